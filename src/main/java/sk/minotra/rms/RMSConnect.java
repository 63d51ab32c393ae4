/*
 * Stores one data record in a named MIDP record store and leaves the byte format to an RMSHandler,
 * which writes defaults, writes the current state or reads it back through Data streams. create
 * replaces any existing store with a new one holding the handler's defaults. save and load open
 * the store without creating it, so until create has run they print a stack trace and change
 * nothing. delete and isExist use only the store name.
 */
package sk.minotra.rms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class RMSConnect {
	/**
	 * Id of the record last read, written or added; it stays -1 until save, load or create gets
	 * that far.
	 */
	private int rmsId = -1;
	private String rmsName;
	private RMSHandler handler;

	public RMSConnect(String rmsName, RMSHandler handler) {
		this.rmsName = rmsName;
		this.handler = handler;
	}

	public void save() {
		RecordStore rms = null;
		try {
			rms = RecordStore.openRecordStore(rmsName, false);
			// Takes whichever record an unfiltered, unsorted enumeration returns first; if the
			// store is empty, nextRecordId throws and nothing is written.
			RecordEnumeration re = rms.enumerateRecords(null, null, false);
			rmsId = re.nextRecordId();

			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bout);

			handler.save(out, rmsName);

			rms.setRecord(rmsId, bout.toByteArray(), 0, bout.toByteArray().length);
			rms.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rms != null)
					rms.closeRecordStore();
			} catch (Throwable th) {
			}
		}
	}

	public boolean load() {
		boolean result = false;
		RecordStore rms = null;
		try {
			rms = RecordStore.openRecordStore(rmsName, false);

			RecordEnumeration re = rms.enumerateRecords(null, null, false);
			rmsId = re.nextRecordId();
			byte data[] = rms.getRecord(rmsId);

			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));

			handler.load(in, rmsName);

			rms.closeRecordStore();

			// Becomes true only after handler.load has returned without throwing.
			result = true;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rms != null)
					rms.closeRecordStore();
			} catch (Throwable th) {
			}
		}
		return result;
	}

	public final void create() {
		try {
			RecordStore.deleteRecordStore(rmsName);
		} catch (Exception e) {
		}
		RecordStore rms = null;
		try {
			rms = RecordStore.openRecordStore(rmsName, true);

			// Writes defaults only into an empty store; if the delete above failed silently, the
			// existing records are kept.
			if (rms.getNumRecords() == 0) {
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(bout);
				handler.setDefault(out, rmsName);
				rmsId = rms.addRecord(bout.toByteArray(), 0, bout.toByteArray().length);
			}

			rms.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rms != null)
					rms.closeRecordStore();
			} catch (Throwable th) {
			}
		}
	}

	public boolean delete() {
		boolean result = false;
		try {
			// A missing store counts as deleted, so the method returns true; any other
			// RecordStoreException, such as the store still being open, returns false.
			RecordStore.deleteRecordStore(rmsName);
		} catch (RecordStoreNotFoundException notFound) {
		} catch (RecordStoreException rexc) {
			return result;
		}

		return true;
	}

	public boolean isExist() {
		boolean result = false;
		RecordStore rms = null;
		try {
			rms = RecordStore.openRecordStore(rmsName, false);

			if (rms != null) {
				rms.closeRecordStore();
				rms = null;
				return true;
			}

		} catch (RecordStoreNotFoundException e) {

		} catch (Exception e) {
			// Any failure other than not-found is still reported as the store existing.
			return true;
		} finally {
			try {
				if (rms != null)
					rms.closeRecordStore();
			} catch (Throwable th) {
			}
		}
		return result;
	}

}
