package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.media.Player;

import org.junit.Test;

import sk.minotra.fx.SoundManager;

/** Job 13: sound on and off; RESET asks, YES deletes scores, achievements and the saved game. */
public class OptionsTest extends GameCase {

	private static final String[] RESET_STORES = { "localScore.conf", "achievements.conf", "savedGame.conf" };

	@Test
	public void soundTogglesAndResetDeletesTheStoresOnlyOnYes() throws Exception {
		startInEnglish();
		// Stores as the game leaves them: scores, achievements and a saved game.
		for (int i = RMSObjects.RMS_LOCAL_SCORE; i <= RMSObjects.RMS_SAVED_GAME; i++) {
			RMSObjects.createRMSConnect(i);
			RMSObjects.rmsConnects[i].create();
			RMSObjects.freeRMSConnect(i);
		}
		tap(97, 149); // the dial's left icon
		waitFor("ScreenOptions", 2000);

		// The sound icon (left) switches the music off and on and shows which.
		int[] soundOn = soundIcon();
		tap(97, 149);
		assertFalse(SoundManager.bMusicOn);
		assertNotEquals(Player.STARTED, players()[Sounds.SOUND_MENU].getState());
		assertFalse(Arrays.equals(soundOn, soundIcon()));
		tap(97, 149);
		assertTrue(SoundManager.bMusicOn);
		assertEquals(Player.STARTED, players()[Sounds.SOUND_MENU].getState());

		// RESET (right) asks; NO (bottom) keeps everything.
		tap(222, 149);
		waitFor("ScreenReset", 2000);
		tap(160, 211);
		waitFor("ScreenOptions", 2000);
		for (String store : RESET_STORES)
			assertTrue(store, storeFile(store).exists());

		// YES (centre) deletes them and returns to the options.
		tap(222, 149);
		waitFor("ScreenReset", 2000);
		tap(160, 148);
		waitFor("ScreenOptions", 2000);
		for (String store : RESET_STORES)
			assertFalse(store, storeFile(store).exists());
		assertTrue(storeFile("settings.conf").exists());

		tap(160, 148); // BACK, the centre
		waitFor("ScreenMenu", 2000);
	}

	private static int[] soundIcon() {
		return pixels(77, 129, 40, 40);
	}
}
