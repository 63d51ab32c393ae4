package sk.minotra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.view.KeyEvent;

import sk.minotra.powV2.PowV2Achievements;
import sk.minotra.powV2.PowV2SavedGame;
import sk.minotra.rms.RMSConnect;

/**
 * Job 6: the pause icon, BACK and the star key save achievements and the game and show the pause
 * menu; resume rebuilds the run from the save and counts down 3-2-1.
 */
public class PauseTest extends GameCase {

	@Test
	public void pauseSavesTheRunAndResumeRebuildsItWithACountdown() throws Exception {
		startInEnglish();
		assertFalse(storeFile("savedGame.conf").exists());
		tap(160, 148); // PLAY in the centre of the dial
		waitFor("ScreenGame", 20000);

		// Play a little: hold fire, then glide.
		holdFire(1200);
		idle(300);
		Object played = screen();
		assertTrue((Boolean) get(played, "isPlaying"));

		// The pause icon in the bottom-left corner.
		tap(12, 226);
		waitFor("ScreenPause", 20000);
		int distanceAtPause = gd(played, "distance");
		assertTrue(distanceAtPause > 0);

		// The game was saved: savedGame.conf holds the run as it was when paused.
		PowV2SavedGame saved = new PowV2SavedGame();
		assertTrue(new RMSConnect("savedGame.conf", saved).load());
		assertTrue(saved.distance > 0);
		assertTrue(distanceAtPause - saved.distance <= 100); // an update may run while saving
		assertEquals(gd(played, "coins"), saved.coins);
		assertEquals(gd(played, "levelCounter"), saved.levelCounter);
		assertTrue(saved.isPause);
		// Achievements were saved too; the first pause earns "PAUSE THE GAME" (track 2, tier 1).
		PowV2Achievements achievements = new PowV2Achievements();
		assertTrue(new RMSConnect("achievements.conf", achievements).load());
		assertEquals(1, achievements.achievement2);

		// Resume (PLAY in the pause dial): loading, then the run rebuilt from the save, held on the
		// countdown.
		tap(160, 148);
		awaitScreen("ScreenGame", 20000);
		Object resumed = screen();
		assertNotEquals(played, resumed);
		assertTrue((Boolean) get(resumed, "isCountdown"));
		int countdown = gd(resumed, "countdownTimer");
		assertTrue("countdown " + countdown, countdown >= 1 && countdown <= 3);
		assertFalse((Boolean) get(resumed, "isPlaying"));
		assertEquals(saved.distance, gd(resumed, "distance"));
		assertEquals(saved.coins, gd(resumed, "coins"));
		assertEquals(saved.levelCounter, gd(resumed, "levelCounter"));
		// The rebuild runs one step of the level's clock, which takes a second off when the saved
		// update counter falls on a full second.
		int time = gd(resumed, "time");
		assertTrue("time " + time + ", saved " + saved.time, time == saved.time || time == saved.time - 1);
		assertEquals(saved.bodyParts, intOf(get(resumed, "dd"), "bodyParts"));
		int[] terrain = (int[]) get(resumed, "COORDS");
		int[] savedTerrain = new int[terrain.length];
		System.arraycopy(saved.COORDS, 0, savedTerrain, 0, terrain.length);
		assertArrayEquals(savedTerrain, terrain);

		// 3-2-1, then the run goes on by itself.
		waitUntil(() -> !(Boolean) get(resumed, "isCountdown"), 10000);
		assertFalse((Boolean) get(resumed, "isCountdown"));
		assertTrue((Boolean) get(resumed, "isPlaying"));
		idle(500);
		assertTrue(gd(resumed, "distance") > saved.distance);

		// BACK pauses the same way; BACK on the pause menu goes straight back to the saved run.
		key(KeyEvent.KEYCODE_BACK);
		waitFor("ScreenPause", 20000);
		key(KeyEvent.KEYCODE_BACK);
		assertScreen("ScreenGame");

		// The star key pauses too.
		key(KeyEvent.KEYCODE_STAR);
		waitFor("ScreenPause", 20000);

		// Sound off and on again from the pause menu.
		boolean soundOn = MainCanvas.soundManager.IsSoundOn();
		tap(97, 148);
		assertEquals(!soundOn, MainCanvas.soundManager.IsSoundOn());
		tap(97, 148);
		assertEquals(soundOn, MainCanvas.soundManager.IsSoundOn());

		// The instructions entry, and its confirm back to the pause menu.
		tap(160, 87);
		assertScreen("ScreenInstructions");
		key(KeyEvent.KEYCODE_5);
		assertScreen("ScreenPause");
	}
}
