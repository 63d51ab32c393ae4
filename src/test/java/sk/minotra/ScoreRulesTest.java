/*
 * Checks the summary's score rule and the local score table without starting the app. score builds
 * a ScreenSummary with no canvas and reads the score that calculateScore sets. item makes a bare
 * score item, which RecordStoresTest also uses. assertScores compares game 0's list with the
 * expected values, best first, and checks each item's 1-based position.
 */
package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Vector;

import org.junit.Test;

import sk.minotra.powV2.PowV2LocalScores;
import sk.minotra.powV2.PowV2ScoreItem;
import sk.minotra.screen.ScreenSummary;

/** The rules jobs 5 and 11 rest on: the summary's score and the ten best local scores. */
public class ScoreRulesTest {

	@Test
	public void scoreIsCoinsTimesTenPlusATenthOfTheDistancePlusTheLevelTimesHundred() {
		// Worked: 5 coins give 50, distance 1234 gives 123, and level 2 gives (2 + 1) * 100 = 300.
		assertEquals(50 + 123 + 300, score(5, 1234, 2));
		assertEquals(0 + 123 + 300, score(0, 1239, 2)); // the last distance digit is dropped
		assertEquals(100, score(0, 9, 0)); // level 1 (counted from 0) still earns 100
	}

	@Test
	public void localScoresKeepTheTenBestInOrderWithTheirPositions() {
		PowV2LocalScores scores = new PowV2LocalScores();
		scores.insertScoreItem(item(100), true);
		scores.insertScoreItem(item(300), true);
		scores.insertScoreItem(item(200), true);
		PowV2ScoreItem tie = item(200);
		scores.insertScoreItem(tie, true);
		assertScores(scores, 300, 200, 200, 100);
		assertSame("a tie stays behind the older score", tie, scores.getScoresForGame(0).elementAt(2));

		for (int value = 10; value <= 70; value += 10)
			scores.insertScoreItem(item(value), true);
		// Eleven scores were inserted, so 10, the lowest, has already dropped out.
		assertScores(scores, 300, 200, 200, 100, 70, 60, 50, 40, 30, 20);
		scores.insertScoreItem(item(5), true); // worse than all ten: not kept
		scores.insertScoreItem(item(250), true);
		// 250 enters second, and 20 falls off the end to keep ten.
		assertScores(scores, 300, 250, 200, 200, 100, 70, 60, 50, 40, 30);
	}

	private static int score(int coins, int distance, int level) {
		ScreenSummary summary = new ScreenSummary(null, coins, distance, level, false, false);
		summary.calculateScore();
		return summary.score;
	}

	static PowV2ScoreItem item(int value) {
		PowV2ScoreItem item = new PowV2ScoreItem();
		item.userName = "";
		item.scoreValue = value;
		return item;
	}

	private static void assertScores(PowV2LocalScores scores, int... values) {
		Vector list = scores.getScoresForGame(0);
		assertEquals(values.length, list.size());
		for (int i = 0; i < values.length; i++) {
			PowV2ScoreItem item = (PowV2ScoreItem) list.elementAt(i);
			assertEquals("value " + (i + 1), values[i], item.scoreValue);
			// Positions must follow each item's new place after every insert, not the order it
			// arrived in.
			assertEquals("position " + (i + 1), i + 1, item.scorePos);
		}
	}
}
