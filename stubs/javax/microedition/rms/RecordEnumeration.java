// Replacement of the J2ME-on-Android bridge: MIDP's RecordEnumeration.
package javax.microedition.rms;

public interface RecordEnumeration {

    /** The next record id; throws InvalidRecordIDException past the end. */
    int nextRecordId() throws InvalidRecordIDException;
}
