package sk.minotra.util;

import java.util.Random;

/**
 * Shared random numbers for the game.
 */
public class RandomNum {

	private static final Random random = new Random();

	/**
	 * Returns 0..n-1; 0 when n <= 0.
	 */
	public static int getRandomUInt(int n) {
		if (n <= 0)
			return 0;
		return random.nextInt(n);
	}

	/**
	 * Returns -(n-1)..n-1; 0 when n <= 0.
	 */
	public static int getRandomInt(int n) {
		if (n <= 0)
			return 0;
		return random.nextInt((n << 1) - 1) - (n - 1);
	}
}
