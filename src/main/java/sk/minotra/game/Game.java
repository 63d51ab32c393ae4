/*
 * Counts play time in milliseconds and saves it as one int through RMSHandler. runTime must be
 * called repeatedly, and it adds the gap since the previous call.
 */
package sk.minotra.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import sk.minotra.rms.RMSHandler;

public class Game implements RMSHandler{

	private int time;
	private long tmpTime;


	public void restartGame() {
		time = 0;
	}

	public void runTime() {
		long t = System.currentTimeMillis();
		// Only gaps under one second count. Calls at 5000 and 5016 add 16, while a gap of 3000
		// adds nothing but still moves tmpTime.
		if (t-tmpTime < 1000) {
			time += t-tmpTime;
		}
		tmpTime = t;
	}

	public long getTime() {
		return time;
	}

	public void load(DataInputStream in, String rmsName) throws IOException {
		time = in.readInt();
	}

	public void save(DataOutputStream out, String rmsName) throws IOException {
		out.writeInt(time);
	}

	public void setDefault(DataOutputStream out, String rmsName) throws IOException {
		out.writeInt(0);
	}

}
