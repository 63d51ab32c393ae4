package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

import android.view.KeyEvent;

import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.screen.ScreenGame;

/** Job 4: PLAY without a saved game loads a new run that held fire drives on. */
public class GameRunTest extends GameCase {

	@Test
	public void playStartsARunThatHeldFireDrivesOn() throws Exception {
		startInEnglish();
		tap(160, 148); // PLAY, the centre of the dial
		assertScreen("ScreenLoading");
		waitFor("ScreenGame", 20000);
		Object game = screen();
		GameDefines gd = (GameDefines) get(game, "gd");
		assertEquals(0, gd.level);
		assertTrue("the hint of level 1", (Boolean) get(game, "isTutorial"));
		int time = gd.time;
		int distance = gd.distance;
		int[] before = pixels();

		// Coins on the empty columns ahead: the real collision code picks up what the dragon meets.
		int[] items = (int[]) get(game, "ITEMS");
		int head = ((DragonDefines) get(game, "dd")).headShift;
		for (int i = head; i < head + 2 * MainCanvas.WIDTH; i += 4)
			if (items[i] == ScreenGame.INT_NULL)
				items[i] = GameDefines.ITEMS_ID_COINS;

		keyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5);
		idle(2500);
		assertTrue("held fire dives", (Boolean) get(game, "isPressedAction"));
		keyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
		idle(300);
		assertFalse("released fire glides", (Boolean) get(game, "isPressedAction"));

		assertTrue("the dragon moves on", gd.distance > distance);
		assertTrue("the time bar runs down", gd.time < time);
		assertTrue("coins picked up", gd.coins > 0);
		assertFalse("the picture changes", Arrays.equals(before, pixels()));
	}

	/** The run's sprites are cut from strips; a strip that is not whole frames gives none. */
	@Test
	public void createSpriteRefusesAStripThatIsNotWholeFrames() {
		assertNull(Resources.createSprite(Image.createImage(250, 20), 8, 1)); // 31-px frames
		assertNull(Resources.createSprite(Image.createImage(32, 50), 1, 4)); // 12-px frames
		Sprite sprite = Resources.createSprite(Image.createImage(256, 20), 8, 1);
		assertEquals(32, sprite.getWidth());
		assertEquals(20, sprite.getHeight());
	}

	private static int[] pixels() {
		return pixels(0, 0, picture().getWidth(), picture().getHeight());
	}
}
