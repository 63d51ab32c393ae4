// Replacement of the J2ME-on-Android bridge: MIDP's GameCanvas (key states are not kept).
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Canvas;

public abstract class GameCanvas extends Canvas {

    protected GameCanvas(boolean suppressKeyEvents) {
    }
}
