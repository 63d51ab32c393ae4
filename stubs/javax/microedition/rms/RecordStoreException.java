// Replacement of the J2ME-on-Android bridge: MIDP's RecordStoreException.
package javax.microedition.rms;

public class RecordStoreException extends Exception {

    public RecordStoreException() {
    }

    public RecordStoreException(String message) {
        super(message);
    }
}
