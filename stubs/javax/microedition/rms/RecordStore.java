// Replacement of the J2ME-on-Android bridge: MIDP's RecordStore, one file per store in the
// activity's files dir, written on each change.
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.midlet.MIDlet;

/**
 * Unlike MIDP's RecordStore, this stub keeps each store in one file under the activity's files
 * dir, rewritten whole on each change, and has no record deletion, listeners, versions or sizes.
 */
public class RecordStore {

    // File format: next record id, record count, then for each record its id, length and bytes.

    private static final HashMap<String, RecordStore> openStores = new HashMap<String, RecordStore>();

    private final String name;
    private final File file;
    private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();
    private int nextId = 1;
    private int openCount;

    private RecordStore(String name, File file) {
        this.name = name;
        this.file = file;
    }

    private static File fileOf(String name) {
        return new File(MIDlet.DEFAULT_MIDLET.getActivity().getFilesDir(), name + ".rms");
    }

    /**
     * Names are not checked against MIDP's 1 to 32 character rule, which throws
     * IllegalArgumentException there.
     */
    public static RecordStore openRecordStore(String name, boolean createIfNecessary)
            throws RecordStoreException {
        synchronized (openStores) {
            RecordStore store = openStores.get(name);
            if (store == null) {
                store = new RecordStore(name, fileOf(name));
                if (store.file.exists())
                    store.read();
                else if (createIfNecessary)
                    store.write();
                else
                    throw new RecordStoreNotFoundException(name);
                openStores.put(name, store);
            }
            store.openCount++;
            return store;
        }
    }

    public static void deleteRecordStore(String name) throws RecordStoreException {
        synchronized (openStores) {
            if (openStores.containsKey(name))
                throw new RecordStoreException("Record store is open: " + name);
            File f = fileOf(name);
            if (!f.exists())
                throw new RecordStoreNotFoundException(name);
            if (!f.delete())
                throw new RecordStoreException("Cannot delete " + f);
        }
    }

    /** Filter and comparator are not supported (callers pass null); ids in ascending order. */
    public RecordEnumeration enumerateRecords(Object filter, Object comparator, boolean keepUpdated)
            throws RecordStoreNotOpenException {
        synchronized (openStores) {
            checkOpen();
            // keepUpdated is ignored: the ids are copied now, so records added later never show,
            // unlike an enumeration MIDP keeps updated.
            final ArrayList<Integer> ids = new ArrayList<Integer>(records.keySet());
            return new RecordEnumeration() {
                private int next;

                public int nextRecordId() throws InvalidRecordIDException {
                    if (next >= ids.size())
                        throw new InvalidRecordIDException("No more records");
                    return ids.get(next++);
                }
            };
        }
    }

    public int getNumRecords() throws RecordStoreNotOpenException {
        synchronized (openStores) {
            checkOpen();
            return records.size();
        }
    }

    /** A copy of the record's data, null when it is empty. */
    public byte[] getRecord(int recordId) throws RecordStoreException {
        synchronized (openStores) {
            byte[] data = recordOf(recordId);
            return data.length == 0 ? null : data.clone();
        }
    }

    public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
        synchronized (openStores) {
            checkOpen();
            int id = nextId++;
            records.put(id, copy(data, offset, numBytes));
            write();
            return id;
        }
    }

    public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
            throws RecordStoreException {
        synchronized (openStores) {
            recordOf(recordId);
            records.put(recordId, copy(newData, offset, numBytes));
            write();
        }
    }

    public void closeRecordStore() throws RecordStoreException {
        synchronized (openStores) {
            checkOpen();
            if (--openCount == 0)
                openStores.remove(name);
        }
    }

    private void checkOpen() throws RecordStoreNotOpenException {
        if (openCount == 0)
            throw new RecordStoreNotOpenException(name);
    }

    private byte[] recordOf(int recordId) throws RecordStoreException {
        checkOpen();
        byte[] data = records.get(recordId);
        if (data == null)
            throw new InvalidRecordIDException("No record " + recordId + " in " + name);
        return data;
    }

    private static byte[] copy(byte[] data, int offset, int numBytes) {
        byte[] b = new byte[numBytes];
        if (numBytes > 0)
            System.arraycopy(data, offset, b, 0, numBytes);
        return b;
    }

    private void read() throws RecordStoreException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            nextId = in.readInt();
            for (int n = in.readInt(); n > 0; n--) {
                int id = in.readInt();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                records.put(id, data);
            }
        } catch (IOException e) {
            throw new RecordStoreException("Cannot read " + file + ": " + e);
        }
    }

    private void write() throws RecordStoreException {
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(nextId);
            out.writeInt(records.size());
            for (Map.Entry<Integer, byte[]> r : records.entrySet()) {
                out.writeInt(r.getKey());
                out.writeInt(r.getValue().length);
                out.write(r.getValue());
            }
        } catch (IOException e) {
            throw new RecordStoreException("Cannot write " + file + ": " + e);
        }
        if (!tmp.renameTo(file))
            throw new RecordStoreException("Cannot write " + file);
    }
}
