/*
 * Holds the shared objects that are saved to storage, and opens their storage connections on
 * demand. Each RMS_ constant is both a slot in rmsConnects and the key that picks the file name
 * and handler object. Call createRMSConnect before using a slot and freeRMSConnect to drop it.
 */
package sk.minotra;

import sk.minotra.game.Game;
import sk.minotra.powV2.PowV2Achievements;
import sk.minotra.powV2.PowV2LocalScores;
import sk.minotra.powV2.PowV2SavedGame;
import sk.minotra.rms.RMSConnect;
import sk.minotra.util.Gallery;

public class RMSObjects {
	public static Game game=new Game();
	public static Settings settings=new Settings();
	public static PowV2LocalScores localScores=new PowV2LocalScores();
	public static PowV2Achievements achievements=new PowV2Achievements();
	public static PowV2SavedGame savedGame = new PowV2SavedGame();
	public static Gallery gallery = new Gallery(6);
	
	public static final int RMS_SETTINGS = 0;
	public static final int RMS_LOCAL_SCORE = 1;
	public static final int RMS_ACHIEVEMENTS = 2;
	public static final int RMS_SAVED_GAME = 3;
	public static final int RMS_GALLERY = 4;
	
	public static final int TOTAL_RMSS = 5;
	
	public static RMSConnect[] rmsConnects = new RMSConnect[TOTAL_RMSS];
	
	public static void createRMSConnect(int rmsIdx)
	{
		// An existing connection is kept, so repeated calls are harmless; an index of TOTAL_RMSS
		// or more throws ArrayIndexOutOfBoundsException.
		if (rmsConnects[rmsIdx] == null)
		{
			switch(rmsIdx)
			{
			case RMS_SETTINGS:		
				rmsConnects[rmsIdx] = new RMSConnect("settings.conf",settings);
				break;
			case RMS_LOCAL_SCORE:	
				rmsConnects[rmsIdx] = new RMSConnect("localScore.conf",localScores);
				break;
			case RMS_ACHIEVEMENTS:	
				rmsConnects[rmsIdx] = new RMSConnect("achievements.conf",achievements);
				break;
			case RMS_SAVED_GAME:	
				rmsConnects[rmsIdx] = new RMSConnect("savedGame.conf",savedGame);
				break;
			case RMS_GALLERY:	
				rmsConnects[rmsIdx] = new RMSConnect("gallery.conf",gallery);
				break;
			}
		}
	}
	
	public static void freeRMSConnect(int rmsIdx)
	{
		// Only clears the slot, so a later createRMSConnect opens a fresh connection to the same
		// file.
		rmsConnects[rmsIdx] = null;
		System.gc();
	}
}
