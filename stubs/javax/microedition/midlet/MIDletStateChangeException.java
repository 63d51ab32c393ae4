// Replacement of the J2ME-on-Android bridge: MIDP's MIDletStateChangeException.
package javax.microedition.midlet;

public class MIDletStateChangeException extends Exception {

    public MIDletStateChangeException() {
    }

    public MIDletStateChangeException(String message) {
        super(message);
    }
}
