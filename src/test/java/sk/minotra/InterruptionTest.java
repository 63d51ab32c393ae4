package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

/**
 * Job 8: the activity pausing hides the canvas (the game pauses, the music stops); resuming shows
 * it again.
 */
public class InterruptionTest extends GameCase {

	@Test
	public void onTheMenuTheMusicStopsAndComesBack() throws Exception {
		startInEnglish();
		assertEquals(Player.STARTED, players()[Sounds.SOUND_MENU].getState());

		controller.pause();
		assertTrue(MainCanvas.interuptionIn);
		assertFalse(anyMusicPlaying());

		controller.resume();
		idle(200);
		assertFalse(MainCanvas.interuptionIn);
		assertScreen("ScreenMenu");
		assertEquals(Player.STARTED, players()[Sounds.SOUND_MENU].getState());
	}

	@Test
	public void duringARunTheGamePausesAndResumesOnThePauseMenu() throws Exception {
		startInEnglish();
		tap(160, 148); // PLAY
		waitFor("ScreenGame", 20000);
		assertEquals(Player.STARTED, players()[Sounds.SOUND_GAME1].getState());

		controller.pause();
		// The run was left (saved) for the pause menu, which stays silent in the background.
		waitFor("ScreenPause", 10000);
		assertFalse(anyMusicPlaying());

		controller.resume();
		idle(200);
		assertScreen("ScreenPause");
		assertEquals(Player.STARTED, players()[Sounds.SOUND_MENU].getState());
		assertEquals(Player.PREFETCHED, players()[Sounds.SOUND_GAME1].getState());
	}

	private static boolean anyMusicPlaying() throws Exception {
		for (Player p : players())
			if (p != null && p.getState() == Player.STARTED)
				return true;
		return false;
	}
}
