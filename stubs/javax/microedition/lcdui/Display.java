// Replacement of the J2ME-on-Android bridge: MIDP's Display, the MIDlet's activity view.
package javax.microedition.lcdui;

import java.util.HashMap;

import javax.microedition.midlet.MIDlet;

public class Display {

    private static final HashMap<MIDlet, Display> displays = new HashMap<MIDlet, Display>();

    private final MIDlet midlet;
    private volatile Displayable current;

    private Display(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static Display getDisplay(MIDlet midlet) {
        synchronized (displays) {
            Display display = displays.get(midlet);
            if (display == null) {
                display = new Display(midlet);
                displays.put(midlet, display);
            }
            return display;
        }
    }

    public Displayable getCurrent() {
        return current;
    }

    /** Shows the displayable in the activity's view. */
    public void setCurrent(Displayable displayable) {
        // A null argument clears the shown displayable here, whereas MIDP leaves the current one
        // unchanged.
        current = displayable;
        midlet.getActivity().getView().postInvalidate();
    }
}
