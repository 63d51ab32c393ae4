/*
 * Shows a logo over a tiled background while texts and the first record store connection load,
 * then hands control to the menu screen after a delay or an action key. beforeShow loads the logo
 * image and starts in loading mode. The first update does the loading and switches to logo mode
 * with a fresh delay. Later updates count that delay down and call nextMode, which frees both
 * images, starts menu music if sound is on and replaces the active screen. Pointer input reaches
 * the same path as key code 12 sent through the canvas.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import sk.minotra.MainCanvas;
import sk.minotra.RMSObjects;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.util.Keys;

public class ScreenSplash implements IScreen {

    private MainCanvas mainCanvas;

    public ScreenSplash(MainCanvas mc) {
        mainCanvas = mc;
    }

    private static final int MODE_LOADING_TEXTS = 0;
    private static final int MODE_COMPANY_LOGO = 1;
    private static final int MODE_SPLASH = 2;

    private static final int MODE_TIME = 500;

    private int mode;
    private long modeDelay;

    public void beforeShow() {
        // Sound is off only while the image loads and the low-memory flag is set, and is switched
        // back on before the screen is shown.
        MainCanvas.soundManager.SetSoundOn(false);

        Resources.loadImage(11);

        modeDelay = MODE_TIME;
        mode = MODE_LOADING_TEXTS;
        checkLowMem();
        MainCanvas.soundManager.SetSoundOn(true);
    }

    public void afterHide() {
    }
    public void beforeInteruption() {
    }
    public void afterInteruption() {
    }
    public void update(long lastRunLenght) {
        switch (mode) {
            case MODE_LOADING_TEXTS:
                // Forcing the paint before the blocking loads below puts the logo on screen while
                // they run.
                mainCanvas.repaint();
                mainCanvas.serviceRepaints();
                Resources.loadText(0);
                RMSObjects.createRMSConnect(0);
                // create() runs only when load() fails.
                if (!RMSObjects.rmsConnects[0].load()) {
                    RMSObjects.rmsConnects[0].create();
                }

                // The delay restarts here, so the logo stays up for a full MODE_TIME after loading
                // ends, however long loading took.
                modeDelay = MODE_TIME;
                mode = MODE_COMPANY_LOGO;
                break;
            case MODE_COMPANY_LOGO:
            case MODE_SPLASH:
                // With MODE_TIME 500 and updates of 100 each, five updates bring the delay to 0
                // and the sixth calls nextMode.
                if (modeDelay > 0) {
                    modeDelay -= lastRunLenght;
                    return;
                }
                nextMode();
                break;
        }
    }
    boolean isComplete;

    /**
     * Setting this flag makes paint tile image 81 instead of filling a flat colour.
     */
    public void checkLowMem() {
    	isComplete = true;
    }

    private void nextMode() {
        switch (mode) {
            case MODE_COMPANY_LOGO:
                Resources.freeImage(1);
                Resources.freeImage(11);

                if (MainCanvas.soundManager.IsSoundOn()) {
                    MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
                }

                // The repaint that follows draws the new screen at once, not on the next frame.
                mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_PLAY, true));
                mainCanvas.repaint();
                mainCanvas.serviceRepaints();
                return;

            case MODE_SPLASH:
                mainCanvas.repaint();
                mainCanvas.serviceRepaints();
                return;
        }
    }
    int iKeyCode = 9999;

    public void keyPressed(int keyCode) {
        iKeyCode = keyCode;
    }

    public void keyReleased(int keyCode) {
        switch (mode) {
            case MODE_COMPANY_LOGO:
            case MODE_SPLASH:
                // An action-5 key skips whatever delay is left.
                if (Keys.isActionGeneratedByKey(5, keyCode)) {
                    nextMode();
                }
                break;
        }
    }

    public void paint(Graphics g) {
        switch (mode) {
            case MODE_LOADING_TEXTS:
            case MODE_COMPANY_LOGO:
            	{
            		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);

                if (isComplete){
                	// tile the background image over the whole screen
                	Resources.loadImage(81);
                	Image imgBg = Resources.resImgs[81];
                	// The <= bounds add one more tile for the remainder: with width 240 and a
                	// 64-pixel tile, 240/64 is 3, so tiles start at 0, 64, 128 and 192 and cover
                	// up to 256.
                	for (int i=0; i<=MainCanvas.WIDTH/imgBg.getWidth();i++){
                		for (int j=0; j<=MainCanvas.HEIGHT/imgBg.getHeight();j++){
                			g.drawImage(imgBg, i*imgBg.getWidth(), j*imgBg.getHeight(), 20);
                		}	
                	}
                }else {
                	g.setColor(0x7F5891);
                	g.fillRect(0,0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
                }
                    
                g.drawImage(Resources.resImgs[11], MainCanvas.WIDTH / 2, MainCanvas.HEIGHT / 2, 96);
                }
                break;
            case MODE_SPLASH:
                g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
                g.setColor(0x7F5891);
                g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);

                g.drawImage(Resources.resImgs[0], 0, 0, 20);
                return;
        }
    }

    public void pointerPressed(int x, int y) {
        switch (mode) {
            case MODE_COMPANY_LOGO:
            case MODE_SPLASH:
                // A touch is turned into key 12 through the canvas, so it follows the key path.
                mainCanvas.keyPressed(12);
        }
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
        switch (mode) {
            case MODE_COMPANY_LOGO:
            case MODE_SPLASH:
                // The release is forwarded only if key 12 is still held, so a release is never
                // sent without its matching press.
                if (Keys.isKeyPressed(12)) {
                    mainCanvas.keyReleased(12);
                }
        }

    }
}
