/*
 * Ends a run by forcing its time to zero. It then checks the GAME OVER text, that the summary's
 * figures and score match the run, and that the local score store holds exactly that one score.
 * Last, the fire key must lead on to the scores screen.
 */
package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import android.view.KeyEvent;

import sk.minotra.gamedefines.GameDefines;
import sk.minotra.powV2.PowV2LocalScores;
import sk.minotra.powV2.PowV2ScoreItem;
import sk.minotra.rms.RMSConnect;
import sk.minotra.screen.ScreenGame;
import sk.minotra.screen.ScreenSummary;

/** Job 5: time out -> GAME OVER -> summary with the score -> local scores -> scores screen. */
public class GameOverTest extends GameCase {

	@Test
	public void timeOutShowsTheSummaryAndSavesTheScore() throws Exception {
		startInEnglish();
		tap(160, 148);
		waitFor("ScreenGame", 20000);
		Object game = screen();
		GameDefines gd = (GameDefines) get(game, "gd");
		// Holding fire first moves the dragon on, so the distance is above zero when the summary
		// check below relies on it.
		holdFire(2000);

		// The time bar has run out (set again until seen: the game's own "time--" may overwrite it).
		waitUntil(() -> {
			gd.time = 0;
			return (Boolean) get(game, "isGameOver");
		}, 5000);
		assertEquals("GAME OVER", text(get(ScreenGame.class, "preparedText")));

		waitFor("ScreenSummary", 10000);
		ScreenSummary summary = (ScreenSummary) screen();
		assertEquals(gd.coins, summary.coins);
		assertEquals(gd.distance, summary.distance);
		assertEquals(gd.levelCounter, summary.level);
		assertTrue(gd.distance > 0);
		// Distance uses integer division: 3 coins, distance 257 and levelCounter 0 give 30 + 25 +
		// 100 = 155.
		int score = gd.coins * 10 + gd.distance / 10 + (gd.levelCounter + 1) * 100;
		assertEquals(score, summary.score);
		String shown = text(get(ScreenSummary.class, "preparedText3"));
		assertTrue(shown, shown.endsWith(" " + score));

		// The local score store holds it.
		PowV2LocalScores stored = new PowV2LocalScores();
		assertTrue(new RMSConnect("localScore.conf", stored).load());
		Vector scores = stored.getScoresForGame(0);
		assertEquals(1, scores.size());
		assertEquals(score, ((PowV2ScoreItem) scores.elementAt(0)).scoreValue);
		// With one stored score, its position is 1.
		assertEquals(1, ((PowV2ScoreItem) scores.elementAt(0)).scorePos);

		key(KeyEvent.KEYCODE_5);
		waitFor("ScreenScore", 10000);
	}
}
