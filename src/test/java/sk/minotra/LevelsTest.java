package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.util.concurrent.Callable;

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
		((DragonDefines) field(game, "dd")).dragonLevel = 2;
		gd.level = 11;
		gd.levelCounter = 11;
		endLevel();
		waitUntil(() -> gd.level != 11 && ((Boolean) field(game, "isLevel1Indicator")
				|| (Boolean) field(game, "isNewLevelIndicator")), 30000);

		assertEquals(0, gd.level);
		assertEquals(0, gd.levelCounter);
		assertEquals(0, gd.environment); // the first scenery (levels 1-5)
		assertTrue((Boolean) field(game, "isLevel1Indicator"));
		assertEquals("YOUR DRAGON IS TOO WEAK", text("preparedText1"));
		assertEquals("FOR THE LAST ISLANDS.", text("preparedText2"));
		assertEquals("EARN THE THIRD DRAGON.", text("preparedText3"));
		assertEquals("BACK TO LEVEL 1!", text("preparedText4"));
		// After the glide (a tap cuts it short) level 1 begins anew.
		tap(200, 120);
		waitUntil(() -> (Boolean) field(game, "isNewLevelIndicator"), 10000);
		assertEquals("LEVEL 1", text("preparedText"));
		assertFalse((Boolean) field(game, "isBackToLevel1"));
	}

	@Test
	public void finishingLevel15ShowsTheEndingThenEndlessPlay() throws Exception {
		startRun();
		// A strong dragon goes on from level 12 into level 13, in the third scenery.
		((DragonDefines) field(game, "dd")).dragonLevel = 3;
		gd.level = 11;
		gd.levelCounter = 11;
		endLevel();
		waitUntil(() -> gd.level != 11 && (Boolean) field(game, "isNewLevelIndicator"), 30000);
		assertEquals(12, gd.level);
		assertEquals(12, gd.levelCounter);
		assertFalse((Boolean) field(game, "isBackToLevel1"));
		assertEquals(2, gd.environment); // the third scenery (levels 11-15)
		assertEquals("LEVEL 13", text("preparedText"));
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
		gd = (GameDefines) field(game, "gd");
		assertTrue("endless mode", (Boolean) field(game, "isInfinite"));
		assertEquals(15, gd.levelCounter);
		assertEquals(coins, gd.coins);
		int resumedAt = gd.distance;
		waitUntil(() -> gd.distance > resumedAt, 10000); // after the count-down the run goes on
	}

	/** Third scenery: the tables of levels 12-14 place master object 3; it is drawn there. */
	private void assertMaster3Drawn() throws Exception {
		keyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
		set(ScreenGame.class, game, "isPause", true); // holds the scenery still while drawn here
		idle(200);
		EnvironmentsDefines ed = (EnvironmentsDefines) field(game, "ed");
		int bottom = ed.environment2YShift;
		Image image = Image.createImage(ed.environment2Shift + MainCanvas.WIDTH, bottom + 1);
		((ScreenGame) game).paintEnvironment2(image.getGraphics());
		Bitmap drawn = (Bitmap) field(image, "bitmap");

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
		gd = (GameDefines) field(game, "gd");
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
			return (Boolean) field(game, "isLevelEnd");
		}, 5000);
		waitUntil(() -> !(Boolean) field(game, "isControllable"), 40000);
		keyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
	}

	private static void waitUntil(Callable<Boolean> condition, long timeout) throws Exception {
		long end = System.currentTimeMillis() + timeout;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				fail("timed out; shown " + screenName());
			idle(20);
		}
	}

	private static Object field(Object o, String name) throws Exception {
		return get(o.getClass(), o, name);
	}

	/** A prepared text of ScreenGame: its wrapped lines joined by spaces. */
	private static String text(String name) throws Exception {
		return lines(get(ScreenGame.class, null, name));
	}

	private static String finalText() throws Exception {
		return lines(get(ScreenFinalText.class, null, "preparedText"));
	}

	private static String lines(Object preparedText) throws Exception {
		StringBuilder b = new StringBuilder();
		for (char[] line : (char[][]) field(preparedText, "lines"))
			b.append(b.length() > 0 ? " " : "").append(line);
		return b.toString();
	}
}
