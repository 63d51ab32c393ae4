package sk.minotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Arrays;

import inlogic.android.app.InlogicMidletActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import sk.minotra.coords.Coords;
import sk.minotra.screen.IScreen;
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
		// A new process: the canvas of an earlier test (whose thread ends when the new one starts)
		// and the cached images are dropped.
		X.mainCanvas = null;
		Arrays.fill(Resources.resImgs, null);
		Arrays.fill(Resources.resSprs, null);
		Arrays.fill(Resources.resGFonts, null);
		Coords.pInstance = null;
		Keys.resetAllPressedKeysAndActions();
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
		set(MainCanvas.class, null, "mainThread", null);
	}

	/** Reads a field of the game, however private. */
	protected static Object get(Class<?> type, Object owner, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	protected static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}

	protected InlogicMidletActivity activity() {
		return controller.get();
	}

	/** The screen MainCanvas shows now. */
	protected static IScreen screen() throws Exception {
		return (IScreen) get(MainCanvas.class, null, "activeScreen");
	}

	protected static String screenName() throws Exception {
		IScreen s = screen();
		return s == null ? null : s.getClass().getSimpleName();
	}

	/** Runs the game until the named screen shows; fails after timeout ms. */
	protected static void waitFor(String screenName, long timeout) throws Exception {
		long end = System.currentTimeMillis() + timeout;
		while (!screenName.equals(screenName())) {
			if (System.currentTimeMillis() > end)
				fail("expected " + screenName + ", shown " + screenName());
			idle(20);
		}
		idle(100);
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
}
