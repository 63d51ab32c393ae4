package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.MotionEvent;

import sk.minotra.screen.ScreenInstructions;
import sk.minotra.text.ResourceBundle;

/** Job 2: a flag chooses the language; the splash, then the menu with its music. */
public class LanguageTest extends GameCase {

	// Flags at 320x240: two columns of 120x56 at x 26 and 172, rows at y 18, 92, 166.
	private static final int GERMAN_X = 232, GERMAN_Y = 46;

	@Test
	public void tappingTheGermanFlagShowsTheSplashThenTheMenuInGerman() throws Exception {
		start(null);
		tap(GERMAN_X, GERMAN_Y);
		assertScreen("ScreenSplash");
		// The logo (200x80) is drawn centred.
		Bitmap logo = BitmapFactory.decodeStream(getClass().getResourceAsStream("/320x240/logo.png"));
		int logoPixel = logo.getPixel(20, 20) & 0xFFFFFF;
		for (int i = 0; i < 50 && pixel(80, 100) != logoPixel; i++)
			idle(20); // the first frame of the splash
		assertEquals(logoPixel, pixel(80, 100));
		waitFor("ScreenMenu", 5000);
		assertEquals(Player.STARTED, players()[Sounds.SOUND_MENU].getState());

		ResourceBundle de = new ResourceBundle(null, "/assets/lang/de/m.csr");
		ResourceBundle en = new ResourceBundle(null, "/assets/lang/en/m.csr");
		assertEquals(de.getHashedString(3), Resources.resTexts[0].getHashedString(3));
		// The instructions (the dial's top icon) draw the German text.
		tap(160, 87);
		waitFor("ScreenInstructions", 2000);
		String firstLine = drawnLines(get(ScreenInstructions.class, "preparedText"))[0];
		assertTrue(firstLine, firstLine.length() > 3);
		assertTrue(firstLine, de.getHashedString(3).toUpperCase().startsWith(firstLine));
		assertFalse(firstLine, en.getHashedString(3).toUpperCase().startsWith(firstLine));
	}

	@Test
	public void aPressDraggedOffTheFlagDoesNotConfirmAndTheConfirmKeyTakesEnglish() throws Exception {
		start(null);
		touch(MotionEvent.ACTION_DOWN, GERMAN_X, GERMAN_Y);
		touch(MotionEvent.ACTION_MOVE, 160, GERMAN_Y);
		touch(MotionEvent.ACTION_UP, 160, GERMAN_Y);
		idle(300);
		assertScreen("ScreenLanguage");

		finish();
		start(null);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor("ScreenMenu", 5000);
		assertEquals(new ResourceBundle(null, "/assets/lang/en/m.csr").getHashedString(3),
				Resources.resTexts[0].getHashedString(3));
	}
}
