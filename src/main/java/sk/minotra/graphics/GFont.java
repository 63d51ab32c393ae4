package sk.minotra.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import sk.minotra.util.Rectangle;

/**
 * Bitmap font class for MIDP.<br>
 * <br>
 * <u>Usage</u>: To render a string use <tt>drawString</tt> methods. To get
 * width of string or width of string from offset use methods <tt>stringWidth
 * </tt> and <tt>charsWidth</tt>. Spacing chars and string can be set in
 * constructor.<br>
 */
public class GFont {
	/**
	 * Font image.
	 */
	private Image font = null;

	/**
	 * Lenght of char.
	 */
	private short[] charLenght = null;

	/**
	 * x-pos of char in font image.
	 */
	private short[] charXPos = null;

	/**
	 * y-pos of char in font image.
	 */
	private short[] charYPos = null;

	/**
	 * Array of all standard characters.
	 */
	private char[] chrs = null;

	/**
	 * Font height.
	 */
	private int height = 0;

	/**
	 * Height of baseline
	 */
	private int baseLineHeight = 0;

	/**
	 * Space width.
	 */
	private int spaceWidth = 0;

	/**
	 * Space between characters.
	 */
	private int charSpaceWidth = 0;

	Rectangle view = new Rectangle();

	Rectangle charView = new Rectangle();

	/**
	 * Create font.
	 * 
	 * @param fontImg
	 *            - image.
	 * @param chars
	 *            - all characters in font.
	 * @param lenghts
	 *            - array of characters lenghts.
	 * @param charSpaceWidth
	 *            - space between characters.
	 * @param spaceWidth
	 *            - space width.
	 */
	public GFont(Image fontImg, char[] chars, short[] lenghts, int charSpaceWidth, int spaceWidth) {

		// Set the font image
		font = fontImg;
		// The array is kept by reference and indexed by glyph position with newlines skipped, so
		// it needs one entry per non-newline character.
		charLenght = lenghts;

		// Set the space with
		this.spaceWidth = spaceWidth;
		this.charSpaceWidth = charSpaceWidth;

		// Sets the height and baseline

		int lines = 1;
		int i = 0;

		// Each '\n' in chars starts another row of glyphs in the image; n newlines mean n + 1
		// rows.
		for (i = 0; i < chars.length; i++) {
			// Is line end?
			if (chars[i] == '\n')
				lines++;
		}

		// Rows share the image height equally, e.g. a 48 px image with two newlines gives 16 px
		// rows; any remainder is dropped.
		height = fontImg.getHeight() / lines;
		setBaseLineHeight(height); // Default baseline = height

		// Create array with char elements
		chrs = new char[chars.length - (lines - 1)];
		charXPos = new short[chrs.length];
		charYPos = new short[chrs.length];

		int k = 0, xPos = 0, yPos = 0;

		// Get only characters and calculate x-positions and y-positions
		for (i = 0; i < chars.length; i++) {
			if (chars[i] != '\n') {
				// Save character
				chrs[k] = chars[i];

				charXPos[k] = (short) xPos;
				charYPos[k] = (short) yPos;

				// Indexed by k, not i, so lengths line up with glyphs rather than with the raw
				// chars array.
				xPos += lenghts[k]; // Increment for next character
				k++;
			} else {
				// Move to new line
				xPos = 0;
				// A new row restarts at the left edge, one row height lower.
				yPos += height;
			}
		}

	}

	/**
	 * Returns space width.
	 * 
	 * @return space width
	 */
	public int getSpaceWidth() {
		return spaceWidth;
	}

	/**
	 * Draw char to canvas.
	 * 
	 * @param g
	 *            - graphics.
	 * @param x
	 *            - x position of char.
	 * @param y
	 *            - y position of char.
	 * @param ch
	 *            - char to paint.
	 */
	public void drawChar(Graphics g, int x, int y, char ch) {
		// ch must be in the font: an unknown char gives index -1 and the array access throws. The
		// clip is left set to the glyph cell.
		int index = getIndex(ch);

		g.setClip(x, y, charLenght[index], height);
		g.drawImage(font, x - charXPos[index], y - charYPos[index], Graphics.TOP
				| Graphics.LEFT);
	}

	/**
	 * draw string to canvas.
	 * 
	 * @param g
	 *            - graphics.
	 * @param str
	 *            - string to paint.
	 * @param x
	 *            - x position of string.
	 * @param y
	 *            - y position of string.
	 * @param anchor
	 *            - anchor flags
	 */
	public void drawString(Graphics g, char[] str, int x, int y, int anchor) {
		// Lenght of string
		int length = str.length;

		// Write clip to restore
		view.x = g.getClipX();
		// Saved because each glyph narrows the clip; restored after the last glyph.
		view.y = g.getClipY();
		view.width = g.getClipWidth();
		view.height = g.getClipHeight();

		// Check the height
		if ((anchor & Graphics.VCENTER) == Graphics.VCENTER)
			y -= height;
		else if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM)
			y -= height / 2;

		// Check the anchor
		if (((anchor & Graphics.LEFT) == Graphics.LEFT)
				|| ((anchor & Graphics.BASELINE) == Graphics.BASELINE)) {

			// The text is centered?
			if ((anchor & Graphics.BASELINE) == Graphics.BASELINE)
				x -= stringWidth(str) / 2;

			// Go throught string
			for (int i = 0; i < length; i++) {
				// In this branch x is the left edge, and BASELINE centres the text on x instead.
				// LEFT wins over RIGHT; with none of LEFT, BASELINE or RIGHT nothing is drawn.
				// Unknown chars advance by spaceWidth alone, as in stringWidth.
				int index = getIndex(str[i]);

				if (index == -1) // Chars isn't correct => add space
					x += spaceWidth;
				else {
					drawChar(g, view, x, y, index);

					// Increment position
					x += charLenght[index] + charSpaceWidth;
				}
			}

		} else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
			// Go only throught visible characters
			for (int i = length - 1; i >= 0; --i) {
				// Walking from the last char keeps x as the running right edge; each glyph moves
				// left before it is drawn.
				int index = getIndex(str[i]);

				if (index == -1)
					// Chars isn't correct => add space
					x -= spaceWidth;
				else {
					// Decrease position
					x -= charLenght[index];
					drawChar(g, view, x, y, index);

					x -= charSpaceWidth;
				}
			}
		}

		g.setClip(view.x, view.y, view.width, view.height);
	}

	/**
	 * Draws through the intersection of the glyph cell and view, so no glyph paints outside the
	 * caller's clip; fully hidden glyphs are skipped. E.g. an 8 px glyph at x 5 with view.x 10 is
	 * clipped to x 10, width 3.
	 */
	private void drawChar(Graphics g, Rectangle view, int x, int y, int index) {
		// Draw char only if it is at least partly visible, clipped to the view
		if (((charLenght[index] + x) > view.x)
				&& ((x) < (view.x + view.width))
				&& ((height + y) > view.y)
				&& ((y) < (view.y + view.height))) {
			charView.x = x;
			charView.y = y;
			charView.width = charLenght[index];
			charView.height = height;

			if (x < view.x) {
				charView.x = view.x;
				charView.width = charLenght[index] - (view.x - x);
			}
			if (y < view.y) {
				charView.y = view.y;
				charView.height = height - (view.y - y);
			}
			// Right bound
			if (charView.x + charView.width > view.x + view.width) {
				charView.width -= (charView.x + charView.width)
						- (view.x + view.width);
			}
			// Bottom bound
			if (charView.y + charView.height > view.y + view.height) {
				charView.height -= (charView.y + charView.height)
						- (view.y + view.height);
			}
			g.setClip(charView.x, charView.y, charView.width, charView.height);
			g.drawImage(font, x - charXPos[index], y - charYPos[index],
					Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Get index of char in font.
	 * 
	 * @param ch
	 *            - character.
	 * @return index if char exist and -1 if char doesn't exist.
	 */
	private int getIndex(char ch) {
		// Linear search; if a char appears twice in the font, the first glyph wins.
		for (int i = 0; i < chrs.length; i++) {
			if (chrs[i] == ch)
				return i;
		}

		return -1;
	}

	/**
	 * Returns the width of str[offset], str[offset+1],...,str[offset+len-1].
	 * 
	 * @param str
	 *            string.
	 * @param offset
	 *            the beginning of string.
	 * @param length
	 *            the length of string.
	 * @return width of string.
	 */
	public int charsWidth(char[] str, int offset, int length) {
		// Every glyph adds its trailing charSpaceWidth, the last one included: two 5 px glyphs
		// with a 1 px gap measure 12. offset + length must stay within str.
		int width = 0;
		// Go only throught characters
		for (int i = offset + length - 1; i >= offset; --i) {
			int index = getIndex(str[i]);

			if (index == -1) // Chars isn't correct => add space
				width += spaceWidth;
			else
				width += charLenght[index] + charSpaceWidth;
		}

		return width;
	}

	/**
	 * Returns the width of str.
	 * 
	 * @param str
	 *            string.
	 * @return string width.
	 */
	public int stringWidth(char[] str) {
		// Same sum as charsWidth over the whole array; drawString uses it to centre BASELINE text.
		int width = 0;

		// Go only throught characters
		for (int i = str.length - 1; i >= 0; --i) {
			int index = getIndex(str[i]);

			if (index == -1) // Chars isn't correct => add space
				width += spaceWidth;
			else
				width += charLenght[index] + charSpaceWidth;
		}

		return width;
	}

	/**
	 * Height of font
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Return base height
	 */
	public int getBaseLineHeight() {
		return baseLineHeight;
	}

	/**
	 * Set base height
	 */
	public void setBaseLineHeight(int height) {
		// Only stored here; the constructor defaults it to the full font height.
		baseLineHeight = height;
	}
}
