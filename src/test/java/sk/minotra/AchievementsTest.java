package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import org.junit.Test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import sk.minotra.powV2.PowV2Achievements;
import sk.minotra.rms.RMSConnect;

/**
 * Job 10: achievements are earned in play, raise the dragon (head colour, extra time, body part),
 * are saved, and the achievements screen pages through them with progress texts.
 */
public class AchievementsTest extends GameCase {

	@Test
	public void flyingTheLastStretchEarnsTheAchievementAndTheNextDragon() throws Exception {
		startInEnglish();
		// Earlier play: tracks 2 and 3 at tier 3, track 1 at tier 2 and 100 short of its distance
		// (stored in tenths: 49900 of 50000, "FLY A DISTANCE OF 5000").
		PowV2Achievements progress = new PowV2Achievements();
		progress.achievement1 = 2;
		progress.achievement2 = 3;
		progress.achievement3 = 3;
		progress.aDistance = 49900;
		progress.aSushi = 4;
		RMSConnect store = new RMSConnect("achievements.conf", progress);
		store.create();
		store.save();

		tap(160, 148); // PLAY
		waitFor("ScreenGame", 20000);
		Object game = screen();
		Object dd = get(game, "dd");
		// The third dragon (lowest track = 2): its head colour and extra time in every level.
		assertEquals(2, intOf(dd, "dragonLevel"));
		assertEquals(70 + 70 / 20 + 70 / 20, gd(game, "maxTime")); // level 1: 70 s
		assertEquals(3, intOf(dd, "bodyParts"));
		assertTrue(headShows(game, "head_03.png"));

		// Fly: the distance flown completes track 1, tier 3.
		keyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5);
		// The tick that completes it saves, then raises the dragon: wait for its end.
		waitUntil(() -> intOf(dd, "dragonLevel") >= 3, 20000);
		idle(200);
		keyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
		assertEquals(3, intOf(get(game, "ad"), "achievement1"));

		// Saved at once.
		PowV2Achievements saved = new PowV2Achievements();
		assertTrue(new RMSConnect("achievements.conf", saved).load());
		assertEquals(3, saved.achievement1);
		assertEquals(0, saved.aDistance);
		// All three tracks at tier 3: the fourth dragon, with a new head colour and a body part.
		assertEquals(3, intOf(dd, "dragonLevel"));
		assertEquals(4, intOf(dd, "bodyParts"));
		assertTrue(headShows(game, "head_04.png"));

		// Pause, MENU, then the achievements icon of the dial.
		pauseAndLeaveToMenu();
		assertTrue(new RMSConnect("achievements.conf", saved).load());
		tap(222, 148);
		assertScreen("ScreenAchievements");
		Object screen = screen();
		// It opens on the new dragon's page with the counts still to go, split around the number.
		assertEquals(3, intOf(screen, "page"));
		assertEquals("SILVER DRAGON", get(screen, "dragonText"));
		assertEquals("COLLECT " + (300 - saved.aCoins) + " MORE COINS", get(screen, "achievementText1"));
		assertEquals("FINISH A LEVEL IN HALF THE TIME", get(screen, "achievementText2"));
		assertEquals("EAT " + (15 - saved.aSushi) + " MORE SUSHI", get(screen, "achievementText3"));

		// The left arrow: the page just completed shows its goals.
		tap(117, 195);
		assertEquals(2, intOf(screen, "page"));
		assertEquals("GOLDEN DRAGON", get(screen, "dragonText"));
		assertEquals("FLY A DISTANCE OF 5000", get(screen, "achievementText1"));
		// The right arrow twice: the next dragon's page is still locked.
		tap(203, 195);
		tap(203, 195);
		assertEquals(4, intOf(screen, "page"));
		assertEquals("?", get(screen, "achievementText1"));

		// The centre button goes back to the menu.
		tap(160, 209);
		assertScreen("ScreenMenu");
	}

	/**
	 * Whether the head's centre shows the colour of the named head image (sampled a few times: the
	 * dragon moves and sparks fly past).
	 */
	private static boolean headShows(Object game, String image) throws Exception {
		int expected;
		try (InputStream in = AchievementsTest.class.getResourceAsStream("/320x240/" + image)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			expected = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
		}
		int[] head = (int[]) get(get(game, "dd"), "head");
		for (int i = 0; i < 50; i++) {
			int shown = pixel(head[0] + 14, head[1] + 14); // the heads are 28 px at 320x240
			if (close(shown, expected))
				return true;
			idle(20);
		}
		return false;
	}

	private static boolean close(int a, int b) {
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs(((a >> shift) & 0xFF) - ((b >> shift) & 0xFF)) > 24)
				return false;
		return true;
	}
}
