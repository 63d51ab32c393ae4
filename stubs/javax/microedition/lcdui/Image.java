// Replacement of the J2ME-on-Android bridge: MIDP's Image over an android.graphics.Bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Image {

    private static Bitmap.Config config = Bitmap.Config.ARGB_8888;

    final Bitmap bitmap;
    private final boolean mutable;

    private Image(Bitmap bitmap, boolean mutable) {
        this.bitmap = bitmap;
        this.mutable = mutable;
    }

    /** Bridge: the pixel format of images loaded from now on. */
    public static void setImageConfig(Bitmap.Config c) {
        config = c;
    }

    /** Loads a class-path resource such as "/320x240/s.png" at its own pixel size. */
    public static Image createImage(String name) throws IOException {
        InputStream in = Image.class.getResourceAsStream(name);
        if (in == null)
            throw new IOException("No image " + name);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = config;
            Bitmap b = BitmapFactory.decodeStream(in, null, options);
            if (b == null)
                throw new IOException("Cannot decode image " + name);
            return new Image(b, false);
        } finally {
            in.close();
        }
    }

    /** A mutable image, white as in MIDP. */
    public static Image createImage(int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFFFFF);
        return new Image(b, true);
    }

    public Graphics getGraphics() {
        if (!mutable)
            throw new IllegalStateException("Image is immutable");
        return new Graphics(new android.graphics.Canvas(bitmap), bitmap.getWidth(),
                bitmap.getHeight());
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** Bridge: sets every pixel to the ARGB colour (0 = fully transparent). */
    public void clearWithColor(int argb) {
        bitmap.eraseColor(argb);
    }
}
