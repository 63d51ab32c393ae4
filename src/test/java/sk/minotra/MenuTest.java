package sk.minotra;

import org.junit.Test;

import android.view.KeyEvent;

/** Job 3: the menu dial opens each screen; BACK asks to quit. */
public class MenuTest extends GameCase {

	@Test
	public void eachTargetOpensItsScreenAndBackReturnsToTheMenu() throws Exception {
		startInEnglish();
		// Where the 320x240 menu draws them: the dial's top, right, bottom and left icons, the
		// bottom-left and bottom-right circles.
		int[][] targets = { { 160, 87 }, { 222, 149 }, { 160, 211 }, { 97, 149 }, { 30, 210 }, { 290, 210 } };
		String[] screens = { "ScreenInstructions", "ScreenAchievements", "ScreenScore", "ScreenOptions",
				"ScreenRealyQuit", "ScreenAbout" };
		for (int i = 0; i < targets.length; i++) {
			tap(targets[i][0], targets[i][1]);
			waitFor(screens[i], 2000);
			key(KeyEvent.KEYCODE_BACK);
			waitFor("ScreenMenu", 2000);
		}
		key(KeyEvent.KEYCODE_BACK);
		assertScreen("ScreenRealyQuit");
		key(KeyEvent.KEYCODE_BACK);
		assertScreen("ScreenMenu");

		// Keys: down moves from PLAY to SCORE and fire opens it.
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_5);
		waitFor("ScreenScore", 2000);
		key(KeyEvent.KEYCODE_BACK);
		waitFor("ScreenMenu", 2000);

		// The centre: PLAY with no saved game loads a new run.
		tap(160, 148);
		assertScreen("ScreenLoading");
	}
}
