package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.microedition.media.Player;

import inlogic.android.app.InlogicMidletActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import sk.minotra.coords.Coords;
import sk.minotra.game.Game;
import sk.minotra.powV2.PowV2Achievements;
import sk.minotra.powV2.PowV2LocalScores;
import sk.minotra.powV2.PowV2SavedGame;
import sk.minotra.screen.IScreen;
import sk.minotra.util.Gallery;
import sk.minotra.util.Keys;

/**
 * Starts the app as Android's launcher does and drives it as a player: touches on the activity's
 * view in canvas coordinates, keys through the activity, real time for the game thread.
 */
@RunWith(MidletRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameCase {

	protected ActivityController<InlogicMidletActivity> controller;

	/** Starts the launcher activity; the qualifiers (may be null) choose the screen. */
	protected void start(String qualifiers) throws InterruptedException {
		if (qualifiers != null && !qualifiers.isEmpty())
			RuntimeEnvironment.setQualifiers(qualifiers);
		// A new process: the canvas of an earlier test (whose thread ends when the new one starts),
		// the cached images and texts, the layout, the held keys and the record-store handlers are new.
		X.mainCanvas = null;
		Arrays.fill(Resources.resImgs, null);
		Arrays.fill(Resources.resSprs, null);
		Arrays.fill(Resources.resGFonts, null);
		Arrays.fill(Resources.resTexts, null);
		Coords.pInstance = null;
		Keys.resetAllPressedKeysAndActions();
		RMSObjects.game = new Game();
		RMSObjects.settings = new Settings();
		RMSObjects.localScores = new PowV2LocalScores();
		RMSObjects.achievements = new PowV2Achievements();
		RMSObjects.savedGame = new PowV2SavedGame();
		RMSObjects.gallery = new Gallery(6);
		Arrays.fill(RMSObjects.rmsConnects, null);
		// Robolectric's MediaPlayer plays only the media it is told about: a minute of sound each.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(InlogicMidletActivity.class).setup();
		idle(200);
	}

	/** Starts at 320x240, taps the English flag and waits for the main menu. */
	protected void startInEnglish() throws Exception {
		start(null);
		tap(80, 40);
		waitFor("ScreenMenu", 30000);
	}

	/** Destroys the activity and ends the canvas thread, as the process's end would. */
	@After
	public void finish() throws Exception {
		if (controller != null && !controller.get().isDestroyed())
			controller.pause().stop().destroy();
		set(MainCanvas.class, "mainThread", null);
	}

	/**
	 * Reads a field of the game, however private: the owner's own or inherited one, or where the
	 * owner is a class, that class's static field.
	 */
	protected static Object get(Object owner, String name) throws Exception {
		return field(owner, name).get(owner instanceof Class ? null : owner);
	}

	/** Writes a field as get reads it. */
	protected static void set(Object owner, String name, Object value) throws Exception {
		field(owner, name).set(owner instanceof Class ? null : owner, value);
	}

	private static Field field(Object owner, String name) throws NoSuchFieldException {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	protected static int intOf(Object owner, String name) throws Exception {
		return (Integer) get(owner, name);
	}

	/** An int of the run's GameDefines (ScreenGame.gd). */
	protected static int gd(Object game, String name) throws Exception {
		return intOf(get(game, "gd"), name);
	}

	/** The lines a PreparedText draws (wrapped). */
	protected static String[] drawnLines(Object preparedText) throws Exception {
		char[][] lines = (char[][]) get(preparedText, "lines");
		String[] result = new String[lines.length];
		for (int i = 0; i < lines.length; i++)
			result[i] = new String(lines[i]);
		return result;
	}

	/** The wrapped lines of a PreparedText, joined by spaces. */
	protected static String text(Object preparedText) throws Exception {
		return String.join(" ", drawnLines(preparedText));
	}

	/** The music players of the game's SoundManager, by playlist index (Sounds.SOUND_*). */
	protected static Player[] players() throws Exception {
		return (Player[]) get(MainCanvas.soundManager, "apPlayers");
	}

	/** The file of a record store in the app's files. */
	protected File storeFile(String name) {
		return new File(activity().getFilesDir(), name + ".rms");
	}

	protected InlogicMidletActivity activity() {
		return controller.get();
	}

	/** The screen MainCanvas shows now. */
	protected static IScreen screen() throws Exception {
		return (IScreen) get(MainCanvas.class, "activeScreen");
	}

	protected static String screenName() throws Exception {
		IScreen s = screen();
		return s == null ? null : s.getClass().getSimpleName();
	}

	/** Runs the game until the named screen shows; fails after timeout ms. */
	protected static void waitFor(String screenName, long timeout) throws Exception {
		awaitScreen(screenName, timeout);
		idle(100);
	}

	/** Waits for the screen and returns at once: for a countdown that runs in real time. */
	protected static void awaitScreen(String screenName, long timeout) throws Exception {
		waitUntil(() -> screenName.equals(screenName()), timeout);
	}

	/** Runs the game until the condition holds; fails after timeout ms. */
	protected static void waitUntil(Callable<Boolean> condition, long timeout) throws Exception {
		long end = System.currentTimeMillis() + timeout;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end)
				fail("timed out; shown " + screenName());
			idle(20);
		}
	}

	protected static void assertScreen(String screenName) throws Exception {
		assertEquals(screenName, screenName());
	}

	protected void tap(int x, int y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A touch at canvas coordinates, given to the activity's view in its own pixels. */
	protected void touch(int action, int x, int y) throws InterruptedException {
		InlogicMidletActivity activity = activity();
		View view = activity.getView();
		float vx = x * (float) view.getWidth() / activity.getCanvasWidth();
		float vy = y * (float) view.getHeight() / activity.getCanvasHeight();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		idle(50);
	}

	protected void key(int keyCode) throws InterruptedException {
		keyEvent(KeyEvent.ACTION_DOWN, keyCode);
		keyEvent(KeyEvent.ACTION_UP, keyCode);
	}

	protected void keyEvent(int action, int keyCode) throws InterruptedException {
		activity().dispatchKeyEvent(new KeyEvent(action, keyCode));
		idle(50);
	}

	/** Holds fire (the dragon dives) for ms, then lets go (it glides). */
	protected void holdFire(long ms) throws InterruptedException {
		keyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5);
		idle(ms);
		keyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5);
	}

	/** In a run: the pause icon, then MENU on the pause dial. */
	protected void pauseAndLeaveToMenu() throws Exception {
		tap(12, 226);
		waitFor("ScreenPause", 20000);
		tap(160, 211);
		assertScreen("ScreenMenu");
	}

	/** Lets the game thread run in real time while the main looper handles its requests. */
	protected static void idle(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Bitmap picture() {
		return X.mainCanvas.getBitmap();
	}

	protected static int pixel(int x, int y) {
		Bitmap picture = picture();
		synchronized (picture) {
			return picture.getPixel(x, y) & 0xFFFFFF;
		}
	}

	/** The pixels of a rectangle of the picture, row by row. */
	protected static int[] pixels(int x, int y, int width, int height) {
		Bitmap picture = picture();
		int[] pixels = new int[width * height];
		synchronized (picture) {
			picture.getPixels(pixels, 0, width, x, y, width, height);
		}
		return pixels;
	}
}
