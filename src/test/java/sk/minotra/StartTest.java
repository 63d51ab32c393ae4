package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Job 1: the launcher starts the MIDlet, the first paint fixes the size, flags show. */
public class StartTest extends GameCase {

	@Test
	public void launcherShowsTheLanguageScreenAtTheSizeThatFits() throws Exception {
		start(null);
		assertScreen("ScreenLanguage");
		assertEquals(320, MainCanvas.WIDTH);
		assertEquals(240, MainCanvas.HEIGHT);
		// Six flags on black: the first flag's middle is coloured, the gap between columns black.
		assertNotEquals(0, pixel(80, 40));
		assertEquals(0, pixel(160, 40));

		// Larger screens get the larger canvases.
		finish();
		start("w400dp-h240dp-land");
		assertEquals(400, MainCanvas.WIDTH);
		finish();
		start("w800dp-h480dp-land");
		assertEquals(800, MainCanvas.WIDTH);
		assertEquals(480, MainCanvas.HEIGHT);
		assertScreen("ScreenLanguage");
	}
}
