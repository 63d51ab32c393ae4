package sk.minotra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 15: the quit dialog; NO returns to the menu, YES ends the MIDlet and the activity. */
public class QuitTest extends GameCase {

	@Test
	public void noReturnsToTheMenuAndYesFinishesTheActivity() throws Exception {
		startInEnglish();
		tap(30, 210); // the bottom-left circle
		waitFor("ScreenRealyQuit", 2000);
		tap(160, 211); // NO, the dial's bottom
		waitFor("ScreenMenu", 2000);
		assertFalse(activity().isFinishing());

		tap(30, 210);
		waitFor("ScreenRealyQuit", 2000);
		tap(160, 148); // YES, the centre
		assertTrue(activity().isFinishing());
	}
}
