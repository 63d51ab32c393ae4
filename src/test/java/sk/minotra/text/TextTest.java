/*
 * Checks the bitmap fonts' glyph widths and clipped drawing, PreparedText's line breaking and
 * clipped drawing, and that each language file fills every text id with characters both fonts
 * hold, all against the real assets. Fonts are loaded through Resources at a chosen screen size
 * and then dropped from its cache, and private fields are read by reflection. Ink is judged by
 * counting non-black pixel columns in an Image's backing Bitmap, which needs Robolectric's native
 * graphics mode.
 */
package sk.minotra.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;

import sk.minotra.MidletRunner;
import sk.minotra.Resources;
import sk.minotra.graphics.GFont;
import sk.minotra.screen.ScreenLanguage;
import sk.minotra.util.Rectangle;

/**
 * The text rules the screens rest on: the bitmap fonts' widths and drawing, PreparedText's
 * wrapping, and the language files read by ResourceBundle.
 */
@RunWith(MidletRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {

	/**
	 * Opaque black, the colour every test image is cleared to; any other pixel counts as ink.
	 */
	private static final int BLACK = 0xFF000000;

	@Test
	public void fontWidthsMatchTheirStripsAndGlyphsDrawInsideTheirCells() throws Exception {
		// The width tables add up to each strip's width, so every glyph is cut where it lies.
		for (String size : new String[] { "320x240", "800x480" })
			for (int id : new int[] { Resources.GFONT_MAIN, Resources.GFONT_MAIN2 }) {
				GFont font = loadFont(size, id);
				short[] widths = (short[]) field(font, "charLenght");
				int sum = 0;
				for (int i = 0; i < ((char[]) field(font, "chrs")).length; i++)
					sum += widths[i];
				assertEquals(size + " font " + id, ((Image) field(font, "font")).getWidth(), sum);
			}

		GFont font = loadFont("320x240", Resources.GFONT_MAIN); // 16 high: A 11, B 9, I 4, W 16
		assertEquals(16, font.getHeight());
		// 11 for A plus 9 for B.
		assertEquals(20, font.stringWidth("AB".toCharArray()));
		// Offset 1 and length 2 skip the W, so only AB is measured: 11 + 9 = 20.
		assertEquals(20, font.charsWidth("WAB".toCharArray(), 1, 2));
		assertEquals(8, font.stringWidth(" ".toCharArray()));
		assertEquals(11, font.stringWidth("a".toCharArray())); // not in the font: the space width

		Image img = Image.createImage(100, 16);
		img.clearWithColor(BLACK);
		Graphics g = img.getGraphics();
		font.drawString(g, "I".toCharArray(), 10, 0, Graphics.TOP | Graphics.LEFT);
		font.drawString(g, "I".toCharArray(), 50, 0, Graphics.TOP | Graphics.RIGHT);
		font.drawString(g, "W".toCharArray(), 80, 0, Graphics.TOP | Graphics.BASELINE); // 80: centred
		assertEquals(100, g.getClipWidth()); // the caller's clip is given back
		// The total equals the sum of the three windows, so no glyph left ink outside its own
		// cell.
		assertEquals(inkColumns(img, 10, 14) + inkColumns(img, 46, 50) + inkColumns(img, 72, 88),
				inkColumns(img, 0, 100));
		assertTrue(inkColumns(img, 10, 14) > 0 && inkColumns(img, 46, 50) > 0 && inkColumns(img, 72, 88) > 0);
	}

	@Test
	public void preparedTextWrapsAtTheWidthAndKeepsLineBreaks() throws Exception {
		PreparedText text = new PreparedText(loadFont("320x240", Resources.GFONT_MAIN));
		// "AAA" is 33 wide, a space 8.
		assertLines(text, "AAA AAA", 74, "AAA AAA");
		// 33 + 8 + 33 = 74, so one pixel less forces the break.
		assertLines(text, "AAA AAA", 73, "AAA", "AAA");
		assertLines(text, "AAA   AAA", 40, "AAA", "AAA"); // spaces at a wrap go
		assertLines(text, "A  B", 100, "A  B"); // spaces inside a line stay
		// Six A's are 66 wide; three (33) fit in 40, a fourth would make 44.
		assertLines(text, "AAAAAA", 40, "AAA", "AAA"); // a word too wide is broken
		assertLines(text, "A\n\nB", 100, "A", "", "B");
		// The height comes from the last prepared text, "A", "" and "B": three lines of 16.
		assertEquals(3 * 16, text.getTextHeight());

		// Drawn inside its rectangle only, from rect.y - offsetY.
		Image img = Image.createImage(100, 48);
		img.clearWithColor(BLACK);
		Graphics g = img.getGraphics();
		text.prepareText("AAA\nAAA\nAAA", 100);
		// The rectangle covers columns 20 to 79 and rows 8 to 31; with offsetY 8, drawing starts
		// at y 0, so the first line is cut at the top and every pixel outside may not change.
		text.drawText(g, new Rectangle(20, 8, 60, 24), 8, Graphics.TOP | Graphics.LEFT);
		assertEquals(48, g.getClipHeight());
		Bitmap b = bitmap(img);
		for (int y = 0; y < 48; y++)
			for (int x = 0; x < 100; x++)
				if (x < 20 || x >= 80 || y < 8 || y >= 32)
					assertEquals(x + "," + y, BLACK, b.getPixel(x, y));
		assertTrue(inkColumns(img, 20, 80) > 0);

		// Anchor 80 (BASELINE | TOP), as About and Reset use: each line centred in the rectangle.
		img.clearWithColor(BLACK);
		text.prepareText("W", 100);
		// W, 16 wide, centred in 20..80 around 50 lands in 42..57.
		text.drawText(g, new Rectangle(20, 0, 60, 16), 0, Graphics.BASELINE | Graphics.TOP);
		assertEquals(inkColumns(img, 42, 58), inkColumns(img, 0, 100));
		assertTrue(inkColumns(img, 42, 58) > 0);
	}

	@Test
	public void everyLanguageHasAllTextsAndTheFontsDrawEveryCharacter() throws Exception {
		char[] main = (char[]) field(loadFont("320x240", Resources.GFONT_MAIN), "chrs");
		char[] main2 = (char[]) field(loadFont("320x240", Resources.GFONT_MAIN2), "chrs");
		Field f = ScreenLanguage.class.getDeclaredField("langCodes");
		f.setAccessible(true);
		// The codes the language screen offers; there are six of them.
		String[] codes = (String[]) f.get(null);
		assertEquals(6, codes.length);
		for (String code : codes) {
			ResourceBundle texts = new ResourceBundle(null, "/assets/lang/" + code + "/m.csr");
			// Ids 0 to 75 are all required to be present and not blank in each language.
			for (int id = 0; id <= 75; id++) {
				String text = texts.getHashedString(id);
				assertFalse(code + " " + id + " is empty", text.trim().isEmpty());
				assertFalse(code + " " + id, text.contains("\\n"));
				// Compared in upper case, the form the test expects both fonts to hold; newlines
				// are line breaks, not glyphs.
				for (char c : text.toUpperCase().toCharArray())
					if (c != '\n')
						assertTrue(code + " " + id + ": '" + c + "' (" + (int) c + ") cannot be drawn",
								contains(main, c) && contains(main2, c));
			}
			assertTrue(code, texts.getHashedString(2).contains("\n\n")); // paragraphs
		}
	}

	private static void assertLines(PreparedText text, String s, int width, String... expected) throws Exception {
		text.prepareText(s, width);
		char[][] lines = (char[][]) field(text, "lines");
		String[] actual = new String[lines.length];
		for (int i = 0; i < lines.length; i++)
			actual[i] = new String(lines[i]);
		assertArrayEquals(s + " at " + width, expected, actual);
	}

	private static GFont loadFont(String size, int id) {
		String[] wh = size.split("x");
		// Sets the graphics folders for this screen size, which decides which font files loadGFont
		// reads.
		Resources.initGraphicsDirs(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]));
		// Cleared first so that loadGFont reads the files for the size just set instead of keeping
		// a cached font, and cleared again after so that the next load, perhaps at another size,
		// does the same.
		Resources.resGFonts[id] = null;
		Resources.loadGFont(id);
		GFont font = Resources.resGFonts[id];
		Resources.resGFonts[id] = null;
		return font;
	}

	/** How many columns in [from, to) hold a pixel that is not black. */
	private static int inkColumns(Image img, int from, int to) throws Exception {
		Bitmap b = bitmap(img);
		int count = 0;
		for (int x = from; x < to; x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (b.getPixel(x, y) != BLACK) {
					count++;
					// One inked pixel is enough, so each column is counted at most once.
					break;
				}
		return count;
	}

	private static Bitmap bitmap(Image img) throws Exception {
		return (Bitmap) field(img, "bitmap");
	}

	private static boolean contains(char[] chars, char c) {
		for (char x : chars)
			if (x == c)
				return true;
		return false;
	}

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
