package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.screen.ScreenFinalText;
import sk.minotra.screen.ScreenGame;
import sk.minotra.screen.ScreenSummary;

/**
 * Job 9 (and job 4's level change): a level ends on its island. The level fields are set in a
 * running game and the remaining length cut short; the terrain's own end, the island and the
 * end-of-level detection then take the run on.
 */
public class LevelsTest extends GameCase {

	private Object game;
	private GameDefines gd;

	@Test
	public void afterLevel12AWeakDragonGoesBackToLevel1() throws Exception {
		startRun();
		((DragonDefines) get(game, "dd")).dragonLevel = 2;
		gd.level = 11;
		gd.levelCounter = 11;
		endLevel();
		waitUntil(() -> gd.level != 11 && ((Boolean) get(game, "isLevel1Indicator")
				|| (Boolean) get(game, "isNewLevelIndicator")), 30000);

		assertEquals(0, gd.level);
		assertEquals(0, gd.levelCounter);
		assertEquals(0, gd.environment); // the first scenery (levels 1-5)
		assertTrue((Boolean) get(game, "isLevel1Indicator"));
		assertEquals("YOUR DRAGON IS TOO WEAK", gameText("preparedText1"));
		assertEquals("FOR THE LAST ISLANDS.", gameText("preparedText2"));
		assertEquals("EARN THE THIRD DRAGON.", gameText("preparedText3"));
		assertEquals("BACK TO LEVEL 1!", gameText("preparedText4"));
		// After the glide (a tap cuts it short) level 1 begins anew.
		tap(200, 120);
		waitUntil(() -> (Boolean) get(game, "isNewLevelIndicator"), 10000);
		assertEquals("LEVEL 1", gameText("preparedText"));
		assertFalse((Boolean) get(game, "isBackToLevel1"));
	}

	@Test
	public void finishingLevel15ShowsTheEndingThenEndlessPlay() throws Exception {
		startRun();
		// A strong dragon goes on from level 12 into level 13, in the third scenery.
		((DragonDefines) get(game, "dd")).dragonLevel = 3;
		gd.level = 11;
		gd.levelCounter = 11;
		endLevel();
		waitUntil(() -> gd.level != 11 && (Boolean) get(game, "isNewLevelIndicator"), 30000);
		assertEquals(12, gd.level);
		assertEquals(12, gd.levelCounter);
		assertFalse((Boolean) get(game, "isBackToLevel1"));
		assertEquals(2, gd.environment); // the third scenery (levels 11-15)
		assertEquals("LEVEL 13", gameText("preparedText"));
		assertMaster3Drawn();

		gd.level = 14;
		gd.levelCounter = 14;
		endLevel();
		waitFor("ScreenFinalText", 30000);
		int coins = gd.coins;
		int distance = gd.distance;
		ScreenFinalText ending = (ScreenFinalText) screen();
		assertTrue(finalText().startsWith("CONGRATULATIONS!"));
		key(KeyEvent.KEYCODE_5);
		assertEquals(1, ending.page);
		assertTrue(finalText().startsWith("BUT THE SKY HAS NO END."));
		key(KeyEvent.KEYCODE_5);

		waitFor("ScreenSummary", 10000);
		ScreenSummary summary = (ScreenSummary) screen();
		assertEquals(14, summary.level);
		assertEquals(coins * 10 + distance / 10 + 15 * 100, summary.score);
		key(KeyEvent.KEYCODE_5);
		waitFor("ScreenContinue", 10000);
		key(KeyEvent.KEYCODE_5); // YES
		waitFor("ScreenGame", 30000);

		game = screen();
		gd = (GameDefines) get(game, "gd");
		assertTrue("endless mode", (Boolean) get(game, "isInfinite"));
		assertEquals(15, gd.levelCounter);
		assertEquals(coins, gd.coins);
		int resumedAt = gd.distance;
		waitUntil(() -> gd.distance > resumedAt, 10000); // after the count-down the run goes on
	}

	/** Third scenery: the tables of levels 12-14 place master object 3; it is drawn there. */
	private void assertMaster3Drawn() throws Exception {
		keyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
		set(game, "isPause", true); // holds the scenery still while drawn here
		idle(200);
		EnvironmentsDefines ed = (EnvironmentsDefines) get(game, "ed");
		int bottom = ed.environment2YShift;
		Image image = Image.createImage(ed.environment2Shift + MainCanvas.WIDTH, bottom + 1);
		((ScreenGame) game).paintEnvironment2(image.getGraphics());
		Bitmap drawn = (Bitmap) get(image, "bitmap");

		Bitmap master3;
		try (InputStream in = getClass().getResourceAsStream(
				"/320x240/space3_object_master_03.png")) {
			master3 = BitmapFactory.decodeStream(in);
		}
		int x = master3.getWidth() / 2;
		int y = master3.getHeight() / 2;
		int checked = 0;
		for (int i = 0; i < 30; i++) {
			if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 5 && ed.ENVIRONMENT2_X1[i] >= 0) {
				assertEquals("master 3 of row " + i, master3.getPixel(x, y),
						drawn.getPixel(ed.ENVIRONMENT2_X1[i] + x, bottom - master3.getHeight() + y));
				checked++;
			}
		}
		assertTrue(checked > 0);
		keyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5); // fire resumes the run
	}

	private void startRun() throws Exception {
		startInEnglish();
		tap(160, 148);
		waitFor("ScreenGame", 20000);
		game = screen();
		gd = (GameDefines) get(game, "gd");
		keyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5); // held: the dragon dives on
		idle(500);
	}

	/**
	 * What is left of the level drops under the reserve: the last hill and the island follow.
	 * Fire is held until the last hill takes the control away (a held key would close at once
	 * the message that follows).
	 */
	private void endLevel() throws Exception {
		// Set again until the game has seen it: its own "levelLength -= move" may overwrite it.
		waitUntil(() -> {
			gd.levelLength = gd.mainLevelLengthReserve / 2;
			return (Boolean) get(game, "isLevelEnd");
		}, 5000);
		waitUntil(() -> !(Boolean) get(game, "isControllable"), 40000);
		keyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
	}

	/** A prepared text of ScreenGame: its wrapped lines joined by spaces. */
	private static String gameText(String name) throws Exception {
		return text(get(ScreenGame.class, name));
	}

	private static String finalText() throws Exception {
		return text(get(ScreenFinalText.class, "preparedText"));
	}
}
