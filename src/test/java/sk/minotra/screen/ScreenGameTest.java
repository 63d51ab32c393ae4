package sk.minotra.screen;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import sk.minotra.MainCanvas;
import sk.minotra.MidletRunner;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;

/** The scrolling rules of a run: what moves left with the terrain and the scenery. */
@RunWith(MidletRunner.class)
public class ScreenGameTest {

	private final int width = MainCanvas.WIDTH;
	private final ScreenGame game = new ScreenGame(null, false);

	@After
	public void restoreWidth() {
		MainCanvas.WIDTH = width;
	}

	@Test
	public void aVanishingItemsCounterMovesWithItsColumn() {
		MainCanvas.WIDTH = 320;
		game.gd = new GameDefines();
		game.dd = new DragonDefines();
		game.ad = new AchievementsDefines();
		game.initArrays();
		Arrays.fill(game.ITEMS_DISAPPEARING_STEPS, -9999);
		game.ITEMS_DISAPPEARING_STEPS[100] = 3; // a coin taken at column 100
		game.gd.mainSpeed = 4;

		game.roll0();

		assertEquals(3, game.ITEMS_DISAPPEARING_STEPS[96]);
		assertEquals("nothing came from column 104", -9999, game.ITEMS_DISAPPEARING_STEPS[100]);
	}

	@Test
	public void sceneryStripsKeepTheirSegmentsWhenTheyWrap() {
		game.gd = new GameDefines();
		EnvironmentsDefines ed = game.ed = new EnvironmentsDefines();
		// As initEnvironment2 leaves a strip 100 wide: copy 1 at 0, copy 2 right behind it.
		ed.environment2Shift = 100;
		ed.environment2X2 = 100;
		for (int i = 0; i < 30; i++) {
			ed.ENVIRONMENT2_X1[i] = i * 10;
			ed.ENVIRONMENT2_X2[i] = 100 + i * 10;
		}
		game.gd.move = 80; // 10 px a step at an eighth of the speed

		for (int step = 1; step <= 30; step++) {
			game.setEnvironment2();
			assertEquals("step " + step, ed.environment2X1 + 50, ed.ENVIRONMENT2_X1[5]);
			assertEquals("step " + step, ed.environment2X2 + 50, ed.ENVIRONMENT2_X2[5]);
		}
	}
}
