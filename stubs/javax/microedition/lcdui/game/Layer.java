// Replacement of the J2ME-on-Android bridge: MIDP's Layer.
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;

/**
 * Unlike MIDP's Layer, no visibility, move, getX or getY here.
 */
public abstract class Layer {

    int x, y, width, height;

    Layer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public abstract void paint(Graphics g);
}
