package sk.minotra.powV2;

/**
 * One score entry, kept by PowV2LocalScores and sent or received by PowV2Http.
 */
public class PowV2ScoreItem {
	public int powGameId;
	public int scorePos;
	public int scoreValue;
	public int facebookId;
	public int googleId;
	public String userName;

	public PowV2ScoreItem() {
	}
}
