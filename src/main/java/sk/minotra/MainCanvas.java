/*
 * Runs the game loop on its own thread, paints the single active screen and passes key and pointer
 * input to it. On the first paint it reads the real canvas size, sets up graphics for it and
 * installs the language screen. Screen swaps set paintPaused so paint returns early, then wait on
 * paintIn until a paint already running has finished, and only then touch activeScreen. hideNotify
 * and showNotify share the interuptionIn flag so each interruption reaches the screen once on the
 * way out and once on the way back.
 */
package sk.minotra;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import sk.minotra.fx.SoundManager;
import sk.minotra.screen.IScreen;
import sk.minotra.screen.ScreenLanguage;
import sk.minotra.util.Keys;

public class MainCanvas extends GameCanvas implements Runnable {

	/**
	 * Static and volatile because the loop thread, the paint calls and the input callbacks all
	 * read it.
	 */
	private static volatile IScreen activeScreen;
	public static final int FPS = 15;
	private static volatile Thread mainThread;
	public static int WIDTH = 0, HEIGHT = 0,WIDTH_FROM_DC=0,HEIGHT_FROM_DC=0;
	public static boolean interuptionIn, touchActivated = true;
	private volatile boolean bScreenSizeAdjusted,   paintIn;
	public long lLastRun;
	
	public static int iSelectedLang;
	private boolean paintPaused;

	public static boolean isRotated;
	public static SoundManager soundManager;

	public MainCanvas(){
		super(false);
		activeScreen = null;

		
		initCanvas();
		Keys.canvas = this;

		soundManager = new SoundManager();
		soundManager.LoadPlayList(Sounds.GAME_SOUND_FILES);
				
	}
	
	/**
	 * Must be called after construction, since run only loops while the current thread is the one
	 * stored here.
	 */
	public void startCanvas() {
		mainThread = new Thread(this);
		mainThread.start();
	}
	
	private void initCanvas() {
		super.setFullScreenMode(true);
		interuptionIn = false;
		paintIn = false;
		paintPaused = false;
		bScreenSizeAdjusted = false;
		lLastRun = 0;
		isRotated = false;
		
		

	}
	
	/**
	 * Does nothing unless a screen is already active, so the first screen has to come from
	 * addActiveScreen. The old screen gets afterHide before the new one gets beforeShow.
	 */
	public void changeLastActiveScreen(IScreen screen)
	{
		if (screen != null && activeScreen!= null)
		{
			Keys.resetAllPressedKeysAndActions();
			paintPaused = true;
			while(paintIn)
				System.out.println("wait");
			activeScreen.afterHide();
			activeScreen = null;
			System.gc();
			screen.beforeShow();
			activeScreen = screen;
			paintPaused = false;
		}
		
	}
	/**
	 * Installs the screen without pausing paint or calling afterHide on any screen already active.
	 */
	public void addActiveScreen(IScreen screen) {
		if (screen != null) {
			Keys.resetAllPressedKeysAndActions();
			screen.beforeShow();
			activeScreen = screen;
		}
	}
	
	public void removeLastActiveScreen() {
		if (activeScreen != null) {
			Keys.resetAllPressedKeysAndActions();
			paintPaused = true;
			while (paintIn)
				System.out.println("wait");
			activeScreen = null;
			System.gc();
			paintPaused = false;
		}
	}
	
	
	
    public void hideNotify() {
    	
    	System.out.println("volam hide notify");
    	// The guard makes repeated hide calls notify the screen only for the first one, until
    	// showNotify clears the flag.
    	if (!interuptionIn) {
			interuptionIn = true;
			if (activeScreen!= null)
			{
				activeScreen.beforeInteruption();
			}
			System.out.println("tu je koniec hide notify");
		}
    }

    public void showNotify() {
    	System.out.println("Maincanvas -> showNotify()");
    	System.out.println("interuptionIn -> " + interuptionIn);
		// When no interruption is pending, the screen is only repainted and afterInteruption is
		// not called.
		if (!interuptionIn)// the case when showNotify is called as new
							// instance of canvas when hideNotify has been
							// called on previous canvas
		{
			repaint();
			serviceRepaints();
		} else {

			interuptionIn = false;
			if (activeScreen!= null)
			{
				activeScreen.afterInteruption();
			}
			
			
			
			repaint();
			serviceRepaints();
		}
    }
	
	public void run() {
		// Each pass checks whether 15 ms have passed since lLastRun, and passes the screen the ms
		// elapsed since its last update.
		while (Thread.currentThread() == mainThread) {
			
			// update only when at least FPS ms have elapsed since the last run
			if (System.currentTimeMillis() - lLastRun < FPS)
				continue;
			// Until the first paint has measured the canvas there is no screen, so the loop only
			// keeps asking for a repaint.
			if (!bScreenSizeAdjusted) {
				repaint();
				continue;
			}
			
			if (activeScreen != null)
				activeScreen.update(System.currentTimeMillis()-lLastRun);
			
			lLastRun =System.currentTimeMillis();
		}
	}

	public void paint(Graphics g) {
		if (paintPaused)
			return;
		
		// The clip size of the first paint replaces the static default size; for example a 480x800
		// clip sets WIDTH 480 and HEIGHT 800.
		if (!bScreenSizeAdjusted) {
			HEIGHT = g.getClipHeight();
			WIDTH = g.getClipWidth();
			Resources.initGraphicsDirs(WIDTH, HEIGHT);
			bScreenSizeAdjusted = true;
			addActiveScreen(new ScreenLanguage(this));
		}
		
		if (activeScreen!= null) {
			// Swap methods wait while this flag is set, so the screen is not swapped while it is
			// painting.
			paintIn = true;
			activeScreen.paint(g);
			paintIn = false;
		}
		
	}
	
	

	private void paintResRotation(Graphics g) {
		g.setClip(0, 0, WIDTH, HEIGHT);
		
		g.setColor(0);

		g.fillRect(0, 0, WIDTH,HEIGHT);

		if (Resources.resImgs[2] == null)
			Resources.loadImage(2);
		else g.drawImage(Resources.resImgs[2], WIDTH / 2,
					HEIGHT / 2, 96);
				

	}
	
	/**
	 * Keys records the press before the screen sees it, so the screen can read the new key state.
	 */
	public void keyPressed(int keyCode) {
		Keys.keyPressed(keyCode);

		if (activeScreen != null)
			activeScreen.keyPressed(keyCode);
	}
	
	/**
	 * Reverse order to keyPressed: the screen handles the release while Keys still holds the key
	 * as pressed.
	 */
	private void onKeyReleased(int keyCode) {
		
		if (activeScreen != null)
			activeScreen.keyReleased(keyCode);
		
		Keys.keyReleased(keyCode);
		
	}
	public void keyReleased(int keyCode) {
		
		onKeyReleased(keyCode);
		
	}
	
	public void pointerPressed(int x, int y) {	 				
		
		// Any touch sets this flag, and nothing in this class clears it.
		touchActivated = true;
		if (activeScreen != null)
			activeScreen.pointerPressed(x, y);
	}
	
	public void pointerDragged(int x, int y) {
		
		if (activeScreen != null)
			activeScreen.pointerDragged(x, y);
	}
	
	public void pointerReleased(int x, int y) {
		
		if (activeScreen != null)
			activeScreen.pointerReleased(x, y);
	}

	
	
	static
	{
		// Splits the string at the x, so "240x320" gives width 240 and height 320; these stay in
		// place until the first paint measures the real canvas.
		String fullCanvasSize = "240x320";
		try {
			WIDTH_FROM_DC = WIDTH = Integer.valueOf(fullCanvasSize.substring(0,
					fullCanvasSize.indexOf("x")));
			HEIGHT_FROM_DC = HEIGHT = Integer.valueOf(fullCanvasSize
					.substring(fullCanvasSize.indexOf("x") + 1));
		} catch (Exception e) {
		}			
		
	}
}
