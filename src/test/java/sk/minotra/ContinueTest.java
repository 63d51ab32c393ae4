package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;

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
		playPauseAndLeaveToMenu();
		PowV2SavedGame saved = new PowV2SavedGame();
		assertTrue(new RMSConnect("savedGame.conf", saved).load());
		assertTrue(saved.distance > 0);

		// PLAY asks; YES (the centre icon) resumes the saved run.
		tap(160, 148);
		assertScreen("ScreenContinue");
		tap(160, 148);
		awaitScreen("ScreenGame");
		Object resumed = screen();
		assertEquals("the saved run's distance", saved.distance, gd(resumed, "distance"));
		assertTrue(get(resumed, "isCountdown", Boolean.class));
		assertEquals(saved.coins, gd(resumed, "coins"));
		idle(300);

		// Saved again; PLAY asks again; NO (the bottom icon) deletes the save and starts anew.
		playPauseAndLeaveToMenu();
		tap(160, 148);
		assertScreen("ScreenContinue");
		tap(160, 211);
		assertFalse(store("savedGame.conf").exists());
		awaitScreen("ScreenGame");
		Object fresh = screen();
		assertEquals(0, gd(fresh, "distance"));
		assertEquals(0, gd(fresh, "coins"));
		assertEquals(0, gd(fresh, "levelCounter"));
		assertFalse(get(fresh, "isCountdown", Boolean.class));
	}

	/** Holds fire for a while, taps the pause icon, then MENU on the pause dial. */
	private void playPauseAndLeaveToMenu() throws Exception {
		keyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5);
		idle(1000);
		keyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
		tap(12, 226);
		waitFor("ScreenPause", 20000);
		tap(160, 211);
		assertScreen("ScreenMenu");
	}

	private static void awaitScreen(String name) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!name.equals(screenName()) && System.currentTimeMillis() < end)
			idle(0);
		assertScreen(name);
	}

	private File store(String name) {
		return new File(activity().getFilesDir(), name + ".rms");
	}

	private static int gd(Object game, String name) throws Exception {
		return get(get(game, "gd", Object.class), name, Integer.class);
	}

	private static <T> T get(Object owner, String name, Class<T> type) throws Exception {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				@SuppressWarnings("unchecked")
				T value = (T) f.get(owner);
				return value;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
