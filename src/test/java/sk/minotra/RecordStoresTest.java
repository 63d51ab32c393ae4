package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import android.view.KeyEvent;

import sk.minotra.powV2.PowV2Achievements;
import sk.minotra.powV2.PowV2LocalScores;
import sk.minotra.powV2.PowV2SavedGame;
import sk.minotra.powV2.PowV2ScoreItem;
import sk.minotra.rms.RMSConnect;

/**
 * Job 17: settings, achievements and the saved game are record stores in the app's files; and the
 * rules of RMSConnect the game's load-or-create, save and delete rest on.
 */
public class RecordStoresTest extends GameCase {

	@Test
	public void settingsAchievementsAndTheSavedGameAreWrittenToTheAppsFiles() throws Exception {
		startInEnglish();
		// The splash creates the settings (all on) when there are none.
		assertTrue(storeFile("settings.conf").exists());
		Settings.musicOn = Settings.soundsOn = Settings.vibrationOn = false;
		assertTrue(new RMSConnect("settings.conf", RMSObjects.settings).load());
		assertTrue(Settings.musicOn && Settings.soundsOn && Settings.vibrationOn);

		tap(160, 148); // PLAY
		waitFor("ScreenGame", 20000);
		holdFire(1500); // dive for a while
		key(KeyEvent.KEYCODE_STAR); // pause: achievements and the run are saved
		waitFor("ScreenPause", 10000);
		assertTrue(storeFile("achievements.conf").exists());
		assertTrue(storeFile("savedGame.conf").exists());

		// Read back from the files, they hold what the pause saved: the run as it went.
		PowV2SavedGame saved = new PowV2SavedGame();
		assertTrue(new RMSConnect("savedGame.conf", saved).load());
		assertTrue("distance " + saved.getDistance(), saved.getDistance() > 0);
		assertEquals(RMSObjects.savedGame.level, saved.getLevel());
		assertEquals(RMSObjects.savedGame.time, saved.getTime());
		assertEquals(RMSObjects.savedGame.distance, saved.getDistance());
		assertEquals(RMSObjects.savedGame.coins, saved.getCoins());
		PowV2Achievements achievements = new PowV2Achievements();
		assertTrue(new RMSConnect("achievements.conf", achievements).load());
		assertEquals(RMSObjects.achievements.aDistance, achievements.getADistance());
		assertEquals(RMSObjects.achievements.aInputTime, achievements.getAInputTime());
	}

	@Test
	public void rmsConnectLoadsCreatesSavesAndDeletes() throws Exception {
		start(null);
		PowV2LocalScores scores = new PowV2LocalScores();
		RMSConnect rms = new RMSConnect("localScore.conf", scores);
		File file = storeFile("localScore.conf");

		// A missing store: nothing to load or save, and deleting it counts as done.
		assertFalse(rms.isExist());
		assertFalse(rms.load());
		rms.save();
		assertFalse(file.exists());
		assertTrue(rms.delete());

		// create writes the defaults; save keeps the handler's data; a new handler loads it back.
		rms.create();
		assertTrue(rms.isExist());
		assertTrue(rms.load());
		assertNull(scores.getScoresForGame(0));
		scores.userDeviceId = 42;
		scores.insertScoreItem(ScoreRulesTest.item(700), true);
		rms.save();
		PowV2LocalScores again = new PowV2LocalScores();
		assertTrue(new RMSConnect("localScore.conf", again).load());
		assertEquals(42, again.userDeviceId);
		assertEquals(700, ((PowV2ScoreItem) again.getScoresForGame(0).elementAt(0)).scoreValue);

		// create on an existing store starts it anew.
		rms.create();
		assertTrue(new RMSConnect("localScore.conf", again).load());
		assertEquals(0, again.userDeviceId);
		assertNull(again.getScoresForGame(0));

		// A damaged store exists but does not load; the game's load-or-create replaces it.
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[] { 1, 2, 3 });
		}
		assertTrue(rms.isExist());
		assertFalse(rms.load());
		rms.create();
		assertTrue(rms.load());

		// Nothing above left the store open: it can be deleted, and is gone.
		assertTrue(rms.delete());
		assertFalse(file.exists());
		assertFalse(rms.isExist());
		assertFalse(rms.load());
	}
}
