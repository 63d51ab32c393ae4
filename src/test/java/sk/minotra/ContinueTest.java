package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.view.KeyEvent;

import sk.minotra.powV2.PowV2SavedGame;
import sk.minotra.rms.RMSConnect;

/**
 * Job 7: PLAY when a saved game exists asks to continue; YES resumes it, NO deletes it and starts
 * anew.
 */
public class ContinueTest extends GameCase {

	@Test
	public void playWithASavedGameAsksToContinue() throws Exception {
		startInEnglish();
		tap(160, 148); // PLAY: no saved game yet, so the run starts at once
		waitFor("ScreenGame", 20000);
		holdFire(1000);
		pauseAndLeaveToMenu();
		PowV2SavedGame saved = new PowV2SavedGame();
		assertTrue(new RMSConnect("savedGame.conf", saved).load());
		assertTrue(saved.distance > 0);

		// PLAY asks; YES (the centre icon) resumes the saved run.
		tap(160, 148);
		assertScreen("ScreenContinue");
		tap(160, 148);
		awaitScreen("ScreenGame", 20000);
		Object resumed = screen();
		assertEquals("the saved run's distance", saved.distance, gd(resumed, "distance"));
		assertTrue((Boolean) get(resumed, "isCountdown"));
		assertEquals(saved.coins, gd(resumed, "coins"));
		idle(300);

		// Saved again; PLAY asks again; NO (the bottom icon) deletes the save and starts anew.
		holdFire(1000);
		pauseAndLeaveToMenu();
		tap(160, 148);
		assertScreen("ScreenContinue");
		// A key swaps the choice: the one selected sits in the centre.
		int yes = pixel(160, 148), no = pixel(160, 211);
		assertNotEquals(yes, no);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(no, pixel(160, 148));
		assertEquals(yes, pixel(160, 211));
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(yes, pixel(160, 148));
		tap(160, 211);
		assertFalse(storeFile("savedGame.conf").exists());
		awaitScreen("ScreenGame", 20000);
		Object fresh = screen();
		assertEquals(0, gd(fresh, "distance"));
		assertEquals(0, gd(fresh, "coins"));
		assertEquals(0, gd(fresh, "levelCounter"));
		assertFalse((Boolean) get(fresh, "isCountdown"));
	}
}
