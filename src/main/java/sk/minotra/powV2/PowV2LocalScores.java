/*
 * Keeps a local score table for all games in one Vector of PowV2ScoreItem, plus the same player
 * identity fields as the achievements record, and persists both through RMSHandler.
 * insertScoreItem keeps each game's entries in rank order inside the shared Vector and renumbers
 * their scorePos, and getScoresForGame filters that Vector by game. save writes the identity
 * fields, then an entry count, then four fields per entry; load reads the same layout, and
 * setDefault writes an empty table.
 */
package sk.minotra.powV2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import sk.minotra.rms.RMSHandler;

public class PowV2LocalScores implements RMSHandler {

	private final static String DEFAULT_USER_NAME = "";
	
	public int userDeviceId;
	public String userName;
	public int facebookId;
	public int googleId;
	
	/**
	 * Entries of different games are interleaved, but the entries of one game stay in rank order
	 * relative to each other.
	 */
	private Vector scores = null;
	
	public PowV2LocalScores() {
		setAllToDefaults();
	}
	
	public void setAllToDefaults() {
		userDeviceId = 0;
		userName = DEFAULT_USER_NAME;
		facebookId = 0;
		googleId = 0;
		scores = new Vector();
	}

	/**
	 * Returns null, not an empty Vector, when no entry has gameId; the result holds the same item
	 * objects as the table.
	 */
	public Vector getScoresForGame(int gameId) {
		Vector scoresForGame = null;

		int scoresCount = scores.size();
		for(int i = 0; i<scoresCount; i++) {
			if(((PowV2ScoreItem)scores.elementAt(i)).powGameId == gameId) {
				if(scoresForGame == null) {
					scoresForGame = new Vector();
				}
				scoresForGame.addElement(scores.elementAt(i));
			}
		}

		return scoresForGame;
	}
	
	/**
	 * When desc is true, higher values rank first. The new item goes before the first entry of its
	 * game that it beats, so ties go after existing equal scores. Example with desc: game 7 holds
	 * 500 and 300, and inserting 400 places it before 300, then positions become 1, 2, 3.
	 */
	public void insertScoreItem(PowV2ScoreItem scoreItem, boolean desc) {
		int count = scores.size();
		boolean noScoreForGame = true;
		for(int i = 0; i<count; i++) {
			PowV2ScoreItem siTmp = (PowV2ScoreItem)scores.elementAt(i);
			if(scoreItem.powGameId ==siTmp.powGameId) {
				noScoreForGame = false;
				break;
			}
		}
		
		if(noScoreForGame) {
			scoreItem.scorePos = 1;
			scores.addElement(scoreItem);
		} else {
			boolean inserted = false;
			for(int i = 0; i<count; i++) {
				PowV2ScoreItem siTmp = (PowV2ScoreItem)scores.elementAt(i);
				if(siTmp.powGameId == scoreItem.powGameId) {
					if(desc && siTmp.scoreValue < scoreItem.scoreValue) {
						scores.insertElementAt(scoreItem, i);
						inserted = true;
						break;
					} else if(!desc && siTmp.scoreValue > scoreItem.scoreValue) {
						scores.insertElementAt(scoreItem, i);
						inserted = true;
						break;
					}
				}
			}
			if(!inserted) {
				scores.addElement(scoreItem);
			}
			
			int pos = 1;
			// After exactly one insertion the Vector holds count+1 elements, which this loop
			// covers.
			for(int i = 0; i<count+1; i++) {
				PowV2ScoreItem siTmp = (PowV2ScoreItem)scores.elementAt(i);
				if(siTmp.powGameId == scoreItem.powGameId) {
					siTmp.scorePos = pos++;
				}
			}

			// The limit of 10 counts the whole Vector across all games and always drops the last
			// element, whatever game it belongs to.
			while(scores.size() > 10) {
				scores.removeElementAt(scores.size()-1);
			}
		}
	}
	
	@Override
	public void load(DataInputStream dis, String rmsName) throws IOException {
		userDeviceId = dis.readInt();
		userName = dis.readUTF();
		facebookId = dis.readInt();
		googleId = dis.readInt();

		scores.removeAllElements();
		int localScoresCount = dis.readInt();
		for(int i = 0; i<localScoresCount; i++) {
			PowV2ScoreItem score = new PowV2ScoreItem();
			score.powGameId = dis.readInt();
			score.userName = dis.readUTF();
			score.scorePos = dis.readInt();
			score.scoreValue = dis.readInt();
			scores.addElement(score);
		}
	}

	@Override
	public void save(DataOutputStream dos, String rmsName) throws IOException {
		dos.writeInt(userDeviceId);
		dos.writeUTF(userName);
		dos.writeInt(facebookId);
		dos.writeInt(googleId);
		
		int localScoresCount = scores.size();
		dos.writeInt(localScoresCount);
		for(int i = 0; i<localScoresCount; i++) {
			PowV2ScoreItem score = (PowV2ScoreItem)scores.elementAt(i);
			dos.writeInt(score.powGameId);
			dos.writeUTF(score.userName);
			dos.writeInt(score.scorePos);
			dos.writeInt(score.scoreValue);
		}
	}

	/**
	 * Writes the identity fields followed by a count of 0, so load then produces an empty table.
	 */
	@Override
	public void setDefault(DataOutputStream dos, String rmsName) throws IOException {
		dos.writeInt(0);
		dos.writeUTF(DEFAULT_USER_NAME);
		dos.writeInt(0);
		dos.writeInt(0);
		dos.writeInt(0); // 0 -- scores
	}

}
