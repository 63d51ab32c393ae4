package sk.minotra.text;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import sk.minotra.graphics.GFont;
import sk.minotra.util.Rectangle;

/**
 * Text wrapped into lines of a given width, drawn into a rectangle with a bitmap font (GFont) or
 * with a system font.
 */
public class PreparedText {

	private GFont gFont = null;

	private Font font = null;

	/**
	 * Colour of the system font; bitmap fonts keep the colours of their image.
	 */
	private int fontColor = 0;

	/**
	 * Wrapped lines; replaced as a whole by prepareText, so a paint on another thread sees either
	 * the old or the new lines.
	 */
	private char[][] lines = new char[0][];

	private final Rectangle view = new Rectangle();

	public PreparedText(GFont gFont) {
		this.gFont = gFont;
	}

	public PreparedText(Font font) {
		this.font = font;
	}

	public void setFontColor(int color) {
		fontColor = color;
	}

	/**
	 * Splits text into lines at '\n' (empty lines count) and wraps each line at spaces so it is
	 * at most maxWidth wide. Spaces inside a line stay; the spaces at a wrap are dropped. A word
	 * wider than maxWidth is broken between characters.
	 */
	public void prepareText(String text, int maxWidth) {
		char[] chars = text.toCharArray();
		Vector result = new Vector();

		int start = 0;
		while (true) {
			int end = start;
			while (end < chars.length && chars[end] != '\n')
				end++;

			wrapLine(chars, start, end, maxWidth, result);

			if (end >= chars.length)
				break;
			start = end + 1;
		}

		char[][] newLines = new char[result.size()][];
		result.copyInto(newLines);
		lines = newLines;
	}

	/**
	 * Adds the line chars[start..end) to result, wrapped to maxWidth.
	 */
	private void wrapLine(char[] chars, int start, int end, int maxWidth, Vector result) {
		int lineStart = start;
		// position of the last space in the current line, -1 if none
		int lastSpace = -1;
		int i = start;

		while (i < end) {
			if (chars[i] == ' ')
				lastSpace = i;

			if (i > lineStart && charsWidth(chars, lineStart, i - lineStart + 1) > maxWidth) {
				// spaces before the wrap are dropped too
				int lineEnd = lastSpace;
				while (lineEnd > lineStart && chars[lineEnd - 1] == ' ')
					lineEnd--;

				int breakAt;
				if (lastSpace > lineStart && lineEnd > lineStart) {
					breakAt = lastSpace;
					result.addElement(copy(chars, lineStart, lineEnd));
				} else {
					breakAt = i;
					result.addElement(copy(chars, lineStart, i));
				}

				lineStart = breakAt;
				while (lineStart < end && chars[lineStart] == ' ')
					lineStart++;
				lastSpace = -1;
				// the rest of the line is measured again from its new start
				i = lineStart;
				continue;
			}
			i++;
		}

		// an empty line is kept, an empty rest after a wrap is not
		if (lineStart < end || lineStart == start)
			result.addElement(copy(chars, lineStart, end));
	}

	private static char[] copy(char[] chars, int from, int to) {
		char[] line = new char[to - from];
		System.arraycopy(chars, from, line, 0, to - from);
		return line;
	}

	private int charsWidth(char[] chars, int offset, int length) {
		if (gFont != null)
			return gFont.charsWidth(chars, offset, length);
		return font.charsWidth(chars, offset, length);
	}

	private int getLineHeight() {
		if (gFont != null)
			return gFont.getHeight();
		return font.getHeight();
	}

	/**
	 * Height of all lines.
	 */
	public int getTextHeight() {
		return lines.length * getLineHeight();
	}

	/**
	 * Draws the text clipped to rect, its top at rect.y - offsetY. The anchor places the lines
	 * the way GFont.drawString does: LEFT at rect.x, BASELINE (or HCENTER) centred in rect, RIGHT
	 * against the right edge; BOTTOM centres the whole text vertically in rect (before offsetY).
	 */
	public void drawText(Graphics g, Rectangle rect, int offsetY, int anchor) {
		char[][] text = lines;
		int lineHeight = getLineHeight();

		view.x = g.getClipX();
		view.y = g.getClipY();
		view.width = g.getClipWidth();
		view.height = g.getClipHeight();

		Rectangle clip = view.getIntersectsRectangle(rect);
		if (clip == null)
			return;
		g.setClip(clip.x, clip.y, clip.width, clip.height);

		int y = rect.y - offsetY;
		if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM)
			y += (rect.height - text.length * lineHeight) / 2;

		// LEFT wins, as in GFont; no horizontal flag means LEFT
		int align = Graphics.LEFT;
		int x = rect.x;
		if ((anchor & Graphics.LEFT) == 0) {
			if ((anchor & (Graphics.BASELINE | Graphics.HCENTER)) != 0) {
				align = Graphics.BASELINE;
				x = rect.x + (rect.width >> 1);
			} else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
				align = Graphics.RIGHT;
				x = rect.getRight();
			}
		}

		if (font != null) {
			g.setFont(font);
			g.setColor(fontColor);
		}

		for (int i = 0; i < text.length; i++, y += lineHeight) {
			// only lines that reach into the clip are drawn
			if (y + lineHeight <= clip.y || y >= clip.getBottom())
				continue;

			if (gFont != null) {
				gFont.drawString(g, text[i], x, y, Graphics.TOP | align);
			} else {
				int lx = x;
				if (align == Graphics.BASELINE)
					lx -= font.charsWidth(text[i], 0, text[i].length) >> 1;
				else if (align == Graphics.RIGHT)
					lx -= font.charsWidth(text[i], 0, text[i].length);
				g.drawString(new String(text[i]), lx, y, Graphics.TOP | Graphics.LEFT);
			}
		}

		// GFont restores the clip it found, which is clip; the caller's clip is restored here
		g.setClip(view.x, view.y, view.width, view.height);
	}
}
