package sk.minotra.util;

import javax.microedition.lcdui.Canvas;

/**
 * Keeps the key codes that are held down and maps them to game actions: 1 up, 2 down, 3 left,
 * 4 right, 5 fire. Key codes are Android's (the bridge passes them on): the d-pad, and the
 * number keys 2, 8, 4, 6 and 5. Touch injects KEYCODE_5 (12) as fire.
 */
public class Keys {

	/**
	 * Key codes generating each action, indexed by action.
	 */
	private static final int[][] ACTION_KEYS = {
		{},
		{19, 9},		// DPAD_UP, KEYCODE_2
		{20, 15},		// DPAD_DOWN, KEYCODE_8
		{21, 11},		// DPAD_LEFT, KEYCODE_4
		{22, 13},		// DPAD_RIGHT, KEYCODE_6
		{23, 66, 12}	// DPAD_CENTER, ENTER, KEYCODE_5
	};

	private static final int MAX_PRESSED = 16;

	/**
	 * Key codes held down; the first pressedCount entries are valid.
	 */
	private static final int[] pressedKeys = new int[MAX_PRESSED];
	private static int pressedCount = 0;

	public static Canvas canvas;

	public static synchronized void keyPressed(int keyCode) {
		if (indexOfKey(keyCode) == -1 && pressedCount < MAX_PRESSED)
			pressedKeys[pressedCount++] = keyCode;
	}

	public static synchronized void keyReleased(int keyCode) {
		int i = indexOfKey(keyCode);
		if (i != -1)
			pressedKeys[i] = pressedKeys[--pressedCount];
	}

	public static synchronized void resetAllPressedKeysAndActions() {
		pressedCount = 0;
	}

	public static synchronized boolean isKeyPressed(int keyCode) {
		return indexOfKey(keyCode) != -1;
	}

	/**
	 * True while any key generating the action is held down.
	 */
	public static synchronized boolean isActionPressed(int action) {
		for (int i = 0; i < pressedCount; i++) {
			if (isActionGeneratedByKey(action, pressedKeys[i]))
				return true;
		}
		return false;
	}

	public static boolean isActionGeneratedByKey(int action, int keyCode) {
		if (action < 1 || action >= ACTION_KEYS.length)
			return false;
		for (int i = 0; i < ACTION_KEYS[action].length; i++) {
			if (ACTION_KEYS[action][i] == keyCode)
				return true;
		}
		return false;
	}

	private static int indexOfKey(int keyCode) {
		for (int i = 0; i < pressedCount; i++) {
			if (pressedKeys[i] == keyCode)
				return i;
		}
		return -1;
	}
}
