// Replacement of the J2ME-on-Android bridge: MIDP's Graphics over an android.graphics.Canvas.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class Graphics {

    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;

    private final android.graphics.Canvas canvas;
    private final Paint paint = new Paint();
    private final Paint imagePaint = new Paint();
    private Font font = Font.getDefaultFont();
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private int clipX, clipY, clipWidth, clipHeight;
    private int rgb;
    private int alpha = 255;

    /** A Graphics over a target of the given size, clipped to all of it, drawing in black. */
    Graphics(android.graphics.Canvas canvas, int width, int height) {
        this.canvas = canvas;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        imagePaint.setFilterBitmap(false);
        canvas.save();
        setClip(0, 0, width, height);
        setColor(0);
    }

    public void setColor(int rgb) {
        this.rgb = rgb & 0xFFFFFF;
        paint.setColor((alpha << 24) | this.rgb);
    }

    public void setFont(Font font) {
        this.font = font;
    }

    /** MIDP text anchors: TOP, BASELINE or BOTTOM with LEFT, HCENTER or RIGHT. */
    public void drawString(String str, int x, int y, int anchor) {
        Paint text = new Paint(font.paint);
        text.setColor(paint.getColor());
        if ((anchor & HCENTER) != 0)
            x -= (int) text.measureText(str) / 2;
        else if ((anchor & RIGHT) != 0)
            x -= (int) text.measureText(str);
        Paint.FontMetricsInt fm = text.getFontMetricsInt();
        if ((anchor & BOTTOM) != 0)
            y -= fm.descent;
        else if ((anchor & BASELINE) == 0)
            y -= fm.ascent;
        canvas.drawText(str, x, y, text);
    }

    /** Bridge: opacity (0-255) of later drawing. */
    public void setAlpha(int alpha) {
        this.alpha = alpha & 0xFF;
        paint.setColor((this.alpha << 24) | rgb);
        imagePaint.setAlpha(this.alpha);
    }

    /** Replaces the clip, as MIDP's setClip does. */
    public void setClip(int x, int y, int width, int height) {
        canvas.restore();
        canvas.save();
        canvas.clipRect(x, y, x + width, y + height);
        clipX = x;
        clipY = y;
        clipWidth = width;
        clipHeight = height;
    }

    public int getClipX() {
        return clipX;
    }

    public int getClipY() {
        return clipY;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public void fillRect(int x, int y, int width, int height) {
        if (width > 0 && height > 0)
            canvas.drawRect(x, y, x + width, y + height, paint);
    }

    /** The outline covers width + 1 by height + 1 pixels, as in MIDP. */
    public void drawRect(int x, int y, int width, int height) {
        if (width < 0 || height < 0)
            return;
        fillRect(x, y, width + 1, 1);
        fillRect(x, y + height, width + 1, 1);
        fillRect(x, y + 1, 1, height - 1);
        fillRect(x + width, y + 1, 1, height - 1);
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        canvas.drawPath(path, paint);
    }

    /** Angles in degrees, counter-clockwise from three o'clock, as in MIDP. */
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        canvas.drawArc(new RectF(x, y, x + width, y + height), -startAngle, -arcAngle, true, paint);
    }

    public void drawImage(Image img, int x, int y, int anchor) {
        Bitmap b = img.bitmap;
        canvas.drawBitmap(b, anchorX(x, b.getWidth(), anchor), anchorY(y, b.getHeight(), anchor),
                imagePaint);
    }

    /** Bridge: draws the image stretched to width x height, placed by the anchor at that size. */
    public void drawImageScaled(Image img, int x, int y, int width, int height, int anchor) {
        x = anchorX(x, width, anchor);
        y = anchorY(y, height, anchor);
        dst.set(x, y, x + width, y + height);
        canvas.drawBitmap(img.bitmap, null, dst, imagePaint);
    }

    /**
     * Draws a region of the image turned by a Sprite transform (Sprite.TRANS_* values) with its
     * top-left corner at (x_dest, y_dest).
     */
    public void drawRegion(Image img, int x_src, int y_src, int width, int height, int transform,
            int x_dest, int y_dest, int anchor) {
        x_dest = anchorX(x_dest, (transform & 4) != 0 ? height : width, anchor);
        y_dest = anchorY(y_dest, (transform & 4) != 0 ? width : height, anchor);
        // Maps region coordinates (x, y) to X = a x + b y + c, Y = d x + e y + f.
        float a = 1, b = 0, c = 0, d = 0, e = 1, f = 0;
        switch (transform) {
            case 2: // TRANS_MIRROR
                a = -1; c = width;
                break;
            case 1: // TRANS_MIRROR_ROT180
                e = -1; f = height;
                break;
            case 3: // TRANS_ROT180
                a = -1; c = width; e = -1; f = height;
                break;
            case 5: // TRANS_ROT90
                a = 0; b = -1; c = height; d = 1; e = 0;
                break;
            case 6: // TRANS_ROT270
                a = 0; b = 1; d = -1; e = 0; f = width;
                break;
            case 7: // TRANS_MIRROR_ROT90
                a = 0; b = -1; c = height; d = -1; e = 0; f = width;
                break;
            case 4: // TRANS_MIRROR_ROT270
                a = 0; b = 1; d = 1; e = 0;
                break;
        }
        Matrix m = new Matrix();
        m.setValues(new float[] { a, b, c + x_dest, d, e, f + y_dest, 0, 0, 1 });
        canvas.save();
        canvas.concat(m);
        src.set(x_src, y_src, x_src + width, y_src + height);
        dst.set(0, 0, width, height);
        canvas.drawBitmap(img.bitmap, src, dst, imagePaint);
        canvas.restore();
    }

    // The bridge's anchors, as in GFont.drawString: VCENTER puts the bottom at y, BOTTOM centres
    // vertically, BASELINE or HCENTER centre horizontally, RIGHT puts the right edge at x.
    private static int anchorX(int x, int width, int anchor) {
        if ((anchor & (BASELINE | HCENTER)) != 0)
            return x - width / 2;
        if ((anchor & LEFT) == 0 && (anchor & RIGHT) != 0)
            return x - width;
        return x;
    }

    private static int anchorY(int y, int height, int anchor) {
        if ((anchor & VCENTER) != 0)
            return y - height;
        if ((anchor & BOTTOM) != 0)
            return y - height / 2;
        return y;
    }
}
