/*
 * Stores the music, sound and vibration flags as three booleans. The flags are static, so each new
 * instance resets them to true for all code.
 */
package sk.minotra;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import sk.minotra.rms.RMSHandler;

public class Settings implements RMSHandler{

	
	public static boolean musicOn;
	public static boolean soundsOn;
	public static boolean vibrationOn;

	public Settings()
	{
		musicOn = true;
		soundsOn = true;
		vibrationOn = true;
	}

	@Override
	public void load(DataInputStream dis, String rmsName) throws IOException 
	{
		// Read order must match save and setDefault: music, sounds, vibration.
		musicOn = dis.readBoolean();
		soundsOn = dis.readBoolean();
		vibrationOn = dis.readBoolean();
		
	}

	@Override
	public void save(DataOutputStream dos, String rmsName) throws IOException
	{
		dos.writeBoolean(musicOn);
		dos.writeBoolean(soundsOn);
		dos.writeBoolean(vibrationOn);
	}

	@Override
	public void setDefault(DataOutputStream dos, String rmsName)
			throws IOException {
		// Writes all three flags as on in the same layout that load reads.
		dos.writeBoolean(true);
		dos.writeBoolean(true);
		dos.writeBoolean(true);
		
		
	}
	
	
	
}
