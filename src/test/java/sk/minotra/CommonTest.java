package sk.minotra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sk.minotra.util.Rectangle;

/** Common.getMenuArea: the menu band between height-dependent margins. */
public class CommonTest {

	@Test
	public void menuAreaBandsChangeAtTheirBoundaries() {
		assertArea(0, 80, 320, 133, Common.getMenuArea(320, 240)); // 240 is the last of its band
		assertArea(0, 85, 320, 136, Common.getMenuArea(320, 241));
		assertArea(0, 120, 480, 195, Common.getMenuArea(480, 320)); // 480 wide has its own margins
		assertArea(0, 100, 240, 200, Common.getMenuArea(240, 320));
		assertArea(0, 140, 800, 315, Common.getMenuArea(800, 480));
		assertArea(0, 0, 800, 1000, Common.getMenuArea(800, 1000)); // past 960: the whole screen
	}

	private static void assertArea(int x, int y, int w, int h, Rectangle r) {
		assertEquals(x + "," + y + " " + w + "x" + h, r.x + "," + r.y + " " + r.width + "x" + r.height);
	}
}
