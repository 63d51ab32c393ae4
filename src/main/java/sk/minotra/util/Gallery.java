/*
 * Keeps one unlocked flag per gallery item and passes it through the RMSHandler callbacks. load,
 * save and setDefault share one layout, an int length and then that many booleans, so all three
 * must change together.
 */
package sk.minotra.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import sk.minotra.rms.RMSHandler;

/**
 * Which of the gallery's items are unlocked, kept in "gallery.conf": the item count, then one
 * boolean per item.
 */
public class Gallery implements RMSHandler {

	private boolean[] unlocked;

	public Gallery(int count) {
		unlocked = new boolean[count];
	}

	@Override
	public void load(DataInputStream dis, String rmsName) throws IOException {
		int count = dis.readInt();
		// This replaces the array, so after a load the stored count sets the size, not the
		// constructor's.
		unlocked = new boolean[count];
		for (int i = 0; i < count; i++)
			unlocked[i] = dis.readBoolean();
	}

	@Override
	public void save(DataOutputStream dos, String rmsName) throws IOException {
		dos.writeInt(unlocked.length);
		for (int i = 0; i < unlocked.length; i++)
			dos.writeBoolean(unlocked[i]);
	}

	@Override
	public void setDefault(DataOutputStream dos, String rmsName) throws IOException {
		dos.writeInt(unlocked.length);
		for (int i = 0; i < unlocked.length; i++)
			dos.writeBoolean(false);
	}
}
