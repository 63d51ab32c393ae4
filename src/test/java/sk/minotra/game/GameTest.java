package sk.minotra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Game.runTime counts play time; a gap of 1000 ms or more (a pause) is not counted. */
public class GameTest {

	@Test
	public void runTimeAddsShortStepsAndDropsGapsOfASecondOrMore() throws InterruptedException {
		Game game = new Game();
		game.restartGame();
		game.runTime(); // the first call only starts the clock
		assertEquals(0, game.getTime());
		Thread.sleep(100);
		game.runTime();
		long counted = game.getTime();
		assertTrue("a short step counts: " + counted, counted >= 100 && counted < 1000);
		Thread.sleep(1100);
		game.runTime();
		assertEquals("a gap of a second is dropped", counted, game.getTime());
		Thread.sleep(50);
		game.runTime();
		assertTrue("counting goes on after the gap", game.getTime() >= counted + 50);
	}
}
