package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Test;

import sk.minotra.fx.SoundManager;

/**
 * Job 8: the activity pausing hides the canvas (the game pauses, the music stops); resuming shows
 * it again.
 */
public class InterruptionTest extends GameCase {

	@Test
	public void onTheMenuTheMusicStopsAndComesBack() throws Exception {
		startPatiently();
		assertEquals(Player.STARTED, player(Sounds.SOUND_MENU).getState());

		controller.pause();
		assertTrue(MainCanvas.interuptionIn);
		assertFalse(anyMusicPlaying());

		controller.resume();
		idle(200);
		assertFalse(MainCanvas.interuptionIn);
		assertScreen("ScreenMenu");
		assertEquals(Player.STARTED, player(Sounds.SOUND_MENU).getState());
	}

	@Test
	public void duringARunTheGamePausesAndResumesOnThePauseMenu() throws Exception {
		startPatiently();
		tap(160, 148); // PLAY
		waitFor("ScreenGame", 20000);
		assertEquals(Player.STARTED, player(Sounds.SOUND_GAME1).getState());

		controller.pause();
		// The run was left (saved) for the pause menu, which stays silent in the background.
		waitFor("ScreenPause", 10000);
		assertFalse(anyMusicPlaying());

		controller.resume();
		idle(200);
		assertScreen("ScreenPause");
		assertEquals(Player.STARTED, player(Sounds.SOUND_MENU).getState());
		assertEquals(Player.PREFETCHED, player(Sounds.SOUND_GAME1).getState());
	}

	private static Player player(int index) throws Exception {
		return players()[index];
	}

	private static boolean anyMusicPlaying() throws Exception {
		for (Player p : players())
			if (p != null && p.getState() == Player.STARTED)
				return true;
		return false;
	}

	private static Player[] players() throws Exception {
		Field f = SoundManager.class.getDeclaredField("apPlayers");
		f.setAccessible(true);
		return (Player[]) f.get(MainCanvas.soundManager);
	}

	/** startInEnglish with time for a busy machine: the splash alone can take seconds there. */
	private void startPatiently() throws Exception {
		start(null);
		tap(80, 40); // English
		waitFor("ScreenMenu", 30000);
	}
}
