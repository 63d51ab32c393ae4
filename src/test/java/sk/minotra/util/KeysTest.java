package sk.minotra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The key rules every screen reads: Android key codes to actions 1 up .. 5 fire. */
public class KeysTest {

	@Test
	public void androidKeysGiveTheirActionsOnlyWhileHeld() {
		// DPAD_UP/KEYCODE_2, DPAD_DOWN/8, DPAD_LEFT/4, DPAD_RIGHT/6, DPAD_CENTER/ENTER/5.
		int[][] keys = { { 19, 9 }, { 20, 15 }, { 21, 11 }, { 22, 13 }, { 23, 66, 12 } };
		for (int action = 1; action <= 5; action++)
			for (int key : keys[action - 1])
				for (int other = 1; other <= 5; other++)
					assertEquals("action " + other + " key " + key, other == action,
							Keys.isActionGeneratedByKey(other, key));
		assertFalse(Keys.isActionGeneratedByKey(5, 17)); // STAR pauses, it is no fire
		assertFalse(Keys.isActionGeneratedByKey(5, -7));

		Keys.resetAllPressedKeysAndActions();
		Keys.keyPressed(12); // touch's confirm
		Keys.keyPressed(19);
		assertTrue(Keys.isKeyPressed(12));
		assertTrue(Keys.isActionPressed(5));
		assertTrue(Keys.isActionPressed(1));
		assertFalse(Keys.isActionPressed(2));
		Keys.keyReleased(12);
		assertFalse(Keys.isKeyPressed(12));
		assertFalse(Keys.isActionPressed(5));
		assertTrue(Keys.isActionPressed(1)); // the other key is still held
		Keys.keyPressed(23);
		Keys.keyPressed(23);
		Keys.keyReleased(23); // one release undoes a repeated press
		assertFalse(Keys.isActionPressed(5));
		Keys.resetAllPressedKeysAndActions();
		assertFalse(Keys.isActionPressed(1));
	}
}
