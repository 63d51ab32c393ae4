package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;

import android.media.MediaPlayer;
import android.media.SoundPool;

import sk.minotra.fx.SoundManager;

/**
 * Job 16: menu and game music reach Android's MediaPlayer through the MIDP Player, the game's
 * effects are loaded from the assets into the SoundPool and played there.
 */
public class SoundTest extends GameCase {

	private static final String[] EFFECTS = { "mince1.wav", "sushi1.wav", "zrychleni1.wav",
			"dobry-slide1.wav", "dobry-slide2.wav", "tvrdy-naraz2.wav", "game-over1.wav",
			"dragonball-start1.wav", "dragonball-naraz1.wav", "dragonball-konec1.wav", "achievement1.wav" };

	@Before
	public void noEffectsLoadedOrPlayed() throws Exception {
		// The effects and their SoundPool are static: start from none loaded, nothing played.
		effects().clear();
		shadowOf(soundPool()).clearPlayed();
	}

	@Test
	public void menuMusicThenGameMusicAndTheEffects() throws Exception {
		startInEnglish();
		MediaPlayer menu = mediaPlayer(Sounds.SOUND_MENU);
		assertEquals(State.STARTED, shadowOf(menu).getState());
		assertTrue(menu.isLooping());

		tap(160, 148); // PLAY
		waitFor("ScreenGame", 20000);
		assertEquals(State.PAUSED, shadowOf(menu).getState());
		MediaPlayer game = mediaPlayer(Sounds.SOUND_GAME1);
		assertEquals(State.STARTED, shadowOf(game).getState());
		assertTrue(game.isLooping());

		// The run loads every effect from the assets and plays each once, silently.
		assertEquals(new HashSet<>(Arrays.asList(EFFECTS)), effects().keySet());
		List<ShadowSoundPool.Playback> played = playbacks();
		assertTrue("played " + played, played.size() >= EFFECTS.length);
		for (int i = 0; i < EFFECTS.length; i++)
			assertEquals(0f, played.get(i).leftVolume, 0f);
	}

	/** The Android player behind the game's Player of that playlist index. */
	private static MediaPlayer mediaPlayer(int index) throws Exception {
		MediaPlayer mediaPlayer = (MediaPlayer) get(players()[index], "mediaPlayer");
		assertTrue("no MediaPlayer for " + index, mediaPlayer != null);
		return mediaPlayer;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Integer> effects() throws Exception {
		return (Map<String, Integer>) get(SoundManager.class, "mapSfxPlayers");
	}

	private static SoundPool soundPool() throws Exception {
		return (SoundPool) get(SoundManager.class, "pSoundPool");
	}

	@SuppressWarnings("unchecked")
	private static List<ShadowSoundPool.Playback> playbacks() throws Exception {
		return (List<ShadowSoundPool.Playback>) get(shadowOf(soundPool()), "playedSounds");
	}
}
