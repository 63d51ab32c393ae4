/*
 * Keeps a player's identity (device id, name and two external ids) together with three general and
 * ten per-statistic counters, and persists them through the RMSHandler load/save/setDefault
 * callbacks. load and save handle the same fixed sequence: four identity values, then thirteen
 * ints. setDefault writes a record of that shape filled with zeros and the default name, so
 * loading a default record gives the state setAllToDefaults produces. Adding, removing or
 * reordering a field means changing all three methods in the same order, or older records will be
 * read misaligned.
 */
package sk.minotra.powV2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import sk.minotra.rms.RMSHandler;

public class PowV2Achievements implements RMSHandler {

	/**
	 * Used both for the in-memory reset and for records written by setDefault; writeUTF stores it
	 * with a two-byte length prefix.
	 */
	private final static String DEFAULT_USER_NAME = "";
	
	public int userDeviceId;
	public String userName;
	public int facebookId;
	public int googleId;

	public int achievement1;
	public int achievement2;
	public int achievement3;
	
	public int aSushi;
	public int aGoodSlides;
	public int aCoins;
	public int aEnergy;
	public int aClocks;
	public int aDragonBalls;
	public int aSegments;
	public int aImpacts;
	public int aInputTime;
	public int aDistance;

	public PowV2Achievements() {
		setAllToDefaults();
	}
	
	/**
	 * Resets every field in memory. The constructor calls it, so a new object already matches what
	 * load would read back from a default record.
	 */
	public void setAllToDefaults() {
		userDeviceId = 0;
		userName = DEFAULT_USER_NAME;
		facebookId = 0;
		googleId = 0;
		achievement1 = 0;
		achievement2 = 0;
		achievement3 = 0;
		aSushi = 0;
		aGoodSlides = 0;
		aCoins = 0;
		aEnergy = 0;
		aClocks = 0;
		aDragonBalls = 0;
		aSegments = 0;
		aImpacts = 0;
		aInputTime = 0;
		aDistance = 0;
	}

	public int getAchievement1() {
		return achievement1;
	}
	
	public int getAchievement2() {
		return achievement2;
	}
	
	public int getAchievement3() {
		return achievement3;
	}
	
	public int getASushi() {
		return aSushi;
	}
	
	public int getAGoodSlides() {
		return aGoodSlides;
	}
	
	public int getACoins() {
		return aCoins;
	}
	
	public int getAEnergy() {
		return aEnergy;
	}
	
	public int getAClocks() {
		return aClocks;
	}
	
	public int getADragonBalls() {
		return aDragonBalls;
	}
	
	public int getASegments() {
		return aSegments;
	}
	
	public int getAImpacts() {
		return aImpacts;
	}
	
	public int getAInputTime() {
		return aInputTime;
	}
	
	public int getADistance() {
		return aDistance;
	}
	
	@Override
	public void load(DataInputStream dis, String rmsName) throws IOException {
		userDeviceId = dis.readInt();
		userName = dis.readUTF();
		facebookId = dis.readInt();
		googleId = dis.readInt();

		achievement1 = dis.readInt();
		achievement2 = dis.readInt();
		achievement3 = dis.readInt();

		aSushi = dis.readInt();
		aGoodSlides = dis.readInt();
		aCoins = dis.readInt();
		aEnergy = dis.readInt();
		aClocks = dis.readInt();
		aDragonBalls = dis.readInt();
		aSegments = dis.readInt();
		aImpacts = dis.readInt();
		aInputTime = dis.readInt();
		aDistance = dis.readInt();
	}

	@Override
	public void save(DataOutputStream dos, String rmsName) throws IOException {
		dos.writeInt(userDeviceId);
		dos.writeUTF(userName);
		dos.writeInt(facebookId);
		dos.writeInt(googleId);

		dos.writeInt(achievement1);
		dos.writeInt(achievement2);
		dos.writeInt(achievement3);

		dos.writeInt(aSushi);
		dos.writeInt(aGoodSlides);
		dos.writeInt(aCoins);
		dos.writeInt(aEnergy);
		dos.writeInt(aClocks);
		dos.writeInt(aDragonBalls);
		dos.writeInt(aSegments);
		dos.writeInt(aImpacts);
		dos.writeInt(aInputTime);
		dos.writeInt(aDistance);
	}

	/**
	 * Writes a default record without touching this object's fields: one int for the device id,
	 * the default name, then 15 zeros (2 ids, 3 achievements and 10 counters), giving the same 17
	 * values as save.
	 */
	@Override
	public void setDefault(DataOutputStream dos, String rmsName) throws IOException {
		dos.writeInt(0);
		dos.writeUTF(DEFAULT_USER_NAME);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0);
	}

}
