package sk.minotra.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Reads and writes the data record of one record store for RMSConnect. All three methods must
 * keep the same field order.
 */
public interface RMSHandler {

	public void load(DataInputStream dis, String rmsName) throws IOException;

	public void save(DataOutputStream dos, String rmsName) throws IOException;

	/**
	 * Writes the record of a newly created store.
	 */
	public void setDefault(DataOutputStream dos, String rmsName) throws IOException;
}
