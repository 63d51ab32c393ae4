package sk.minotra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sk.minotra.screen.IScreen;
import sk.minotra.screen.ScreenSummary;

/** Job 11: the scores screen lists the ten best local scores, best first. */
public class ScoresTest extends GameCase {

	@Test
	public void theScoresScreenListsTheTenBestFirst() throws Exception {
		startInEnglish();
		for (int score : new int[] { 500, 1200, 300, 900, 1500, 100, 700, 1100, 400, 800, 1300, 600 })
			saveScore(score);
		// The screen must read them from the store.
		RMSObjects.localScores.setAllToDefaults();

		tap(160, 211); // SCORES
		waitFor("ScreenScore", 10000);
		IScreen screen = screen();
		String[] places = ((String) get(screen, "scoreText1")).split("\n");
		String[] lines = ((String) get(screen, "scoreText2")).split("\n");
		assertArrayEquals(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" }, places);
		int[] shown = new int[lines.length];
		for (int i = 0; i < lines.length; i++)
			shown[i] = Integer.parseInt(lines[i].trim());
		assertArrayEquals(new int[] { 1500, 1300, 1200, 1100, 900, 800, 700, 600, 500, 400 }, shown);
		assertEquals(10, RMSObjects.localScores.getScoresForGame(0).size());
	}

	/** Stores a score as the summary at the end of a run does. */
	private static void saveScore(int score) {
		ScreenSummary summary = new ScreenSummary(X.mainCanvas, 0, 0, 0, false, false);
		summary.score = score;
		summary.loadScore();
		summary.saveScore();
	}
}
