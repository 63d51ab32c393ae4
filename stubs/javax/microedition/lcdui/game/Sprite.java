// Replacement of the J2ME-on-Android bridge: MIDP's Sprite (frames, reference pixel, transforms;
// no collisions or frame sequences).
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    public static final int TRANS_NONE = 0;
    public static final int TRANS_MIRROR_ROT180 = 1;
    public static final int TRANS_MIRROR = 2;
    public static final int TRANS_ROT180 = 3;
    public static final int TRANS_MIRROR_ROT270 = 4;
    public static final int TRANS_ROT90 = 5;
    public static final int TRANS_ROT270 = 6;
    public static final int TRANS_MIRROR_ROT90 = 7;

    private final Image image;
    private final int frameWidth, frameHeight, columns, frameCount;
    private int frame;
    private int refX, refY;
    private int transform = TRANS_NONE;

    /** Frames are numbered left to right, then top to bottom. */
    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(frameWidth, frameHeight);
        if (frameWidth < 1 || frameHeight < 1 || image.getWidth() % frameWidth != 0
                || image.getHeight() % frameHeight != 0)
            throw new IllegalArgumentException("Image is not a whole number of frames");
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        columns = image.getWidth() / frameWidth;
        frameCount = columns * (image.getHeight() / frameHeight);
    }

    public void setFrame(int index) {
        if (index < 0 || index >= frameCount)
            throw new IndexOutOfBoundsException("Frame " + index);
        frame = index;
    }

    /** The reference pixel, in the untransformed frame; the sprite does not move. */
    public void defineReferencePixel(int x, int y) {
        refX = x;
        refY = y;
    }

    /** Moves the sprite so that its (transformed) reference pixel lies at (x, y). */
    public void setRefPixelPosition(int x, int y) {
        this.x = x - transformedRefX(transform);
        this.y = y - transformedRefY(transform);
    }

    /** Turns the frame; the reference pixel stays where it is on the screen. */
    public void setTransform(int transform) {
        x += transformedRefX(this.transform) - transformedRefX(transform);
        y += transformedRefY(this.transform) - transformedRefY(transform);
        boolean swap = (transform & 4) != 0;
        width = swap ? frameHeight : frameWidth;
        height = swap ? frameWidth : frameHeight;
        this.transform = transform;
    }

    public final void paint(Graphics g) {
        g.drawRegion(image, (frame % columns) * frameWidth, (frame / columns) * frameHeight,
                frameWidth, frameHeight, transform, x, y, Graphics.TOP | Graphics.LEFT);
    }

    // Where the reference pixel lies inside the frame under the transform.
    private int transformedRefX(int t) {
        switch (t) {
            case TRANS_MIRROR:
            case TRANS_ROT180:
                return frameWidth - refX - 1;
            case TRANS_ROT90:
            case TRANS_MIRROR_ROT90:
                return frameHeight - refY - 1;
            case TRANS_ROT270:
            case TRANS_MIRROR_ROT270:
                return refY;
            default:
                return refX;
        }
    }

    private int transformedRefY(int t) {
        switch (t) {
            case TRANS_MIRROR_ROT180:
            case TRANS_ROT180:
                return frameHeight - refY - 1;
            case TRANS_ROT90:
            case TRANS_MIRROR_ROT270:
                return refX;
            case TRANS_ROT270:
            case TRANS_MIRROR_ROT90:
                return frameWidth - refX - 1;
            default:
                return refY;
        }
    }
}
