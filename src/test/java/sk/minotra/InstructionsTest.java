package sk.minotra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import android.view.MotionEvent;

import sk.minotra.screen.ScreenInstructions;
import sk.minotra.text.PreparedText;

/** Job 12: the instructions scroll with the arrows; the button goes back to the menu. */
public class InstructionsTest extends GameCase {

	// At 320x240: the text box (50,43 220x133), the arrows at its right and the button below.
	private static final int TEXT_X = 50, TEXT_Y = 43, TEXT_W = 220, TEXT_H = 133;

	@Test
	public void theArrowsScrollTheTextAndTheButtonReturnsToTheMenu() throws Exception {
		startInEnglish();
		tap(160, 87);
		waitFor("ScreenInstructions", 2000);
		String[] lines = drawnLines(get(ScreenInstructions.class, "preparedText"));
		String touchText = Resources.resTexts[0].getHashedString(3).toUpperCase();
		assertTrue(lines[0], lines[0].length() > 3 && touchText.startsWith(lines[0]));
		int[] top = textBox();

		// Holding the down arrow scrolls; held long enough it stops at the end of the text.
		touch(MotionEvent.ACTION_DOWN, 205, 190);
		idle(300);
		int offset = textOffset();
		assertTrue("offset " + offset, offset > 0);
		assertFalse(Arrays.equals(top, textBox()));
		idle(4000);
		touch(MotionEvent.ACTION_UP, 205, 190);
		int end = textOffset();
		assertEquals(((PreparedText) get(ScreenInstructions.class, "preparedText")).getTextHeight() - TEXT_H, end);
		idle(300);
		assertEquals(end, textOffset()); // released: no more scrolling

		// The up arrow scrolls back to the top, drawn as at first.
		touch(MotionEvent.ACTION_DOWN, 205, 39);
		idle(4000);
		touch(MotionEvent.ACTION_UP, 205, 39);
		assertEquals(0, textOffset());
		assertArrayEquals(top, textBox());

		tap(160, 209);
		waitFor("ScreenMenu", 2000);
	}

	private static int[] textBox() {
		return pixels(TEXT_X, TEXT_Y, TEXT_W, TEXT_H);
	}

	private static int textOffset() throws Exception {
		return intOf(screen(), "textOffsetY");
	}
}
