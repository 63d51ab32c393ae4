// Replacement of the J2ME-on-Android bridge: MIDP's Font over Android's default typeface.
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

    private static Font defaultFont;

    final Paint paint = new Paint();

    private Font(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public static synchronized Font getDefaultFont() {
        if (defaultFont == null)
            defaultFont = new Font(Typeface.DEFAULT);
        return defaultFont;
    }

    /** Line height in pixels at Paint's default text size. */
    public int getHeight() {
        return paint.getFontMetricsInt(null);
    }

    public int charsWidth(char[] ch, int offset, int length) {
        return (int) Math.ceil(paint.measureText(ch, offset, length));
    }
}
