/*
 * Lets the player pick one of six languages from a two-column, three-row grid of flag images, then
 * moves on to the splash screen. beforeShow loads the flags, lays out the grid from the size of
 * image 3 and selects the first flag; afterHide frees the images again. On touch devices a tap on
 * a flag selects it and simulates a press of key code 12, and lifting the finger turns it into a
 * release unless the drag left that flag. Releasing a key mapped to action 5 stores the selected
 * index as the language and starts the splash screen.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import sk.minotra.MainCanvas;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.fx.SoundManager;
import sk.minotra.util.Keys;
import sk.minotra.util.Rectangle;

public class ScreenLanguage implements IScreen{
    /**
     * Offset from a flag's corner to the selector; at zero the selector frame lines up exactly
     * with the flag.
     */
    private static final int selectorPadding = 0;

    // image ids of the flags, in the same order as langCodes
    private static int[] imgsForCompId = new int[]{3, 4, 5, 6, 7, 8};
    /**
     * The selected index is stored as the language number, so this order must match imgsForCompId
     * and the language switch in ScreenLoading.prepareTextLoading.
     */
    private static String []langCodes = new String []{"en", "de", "fr", "tr", "es", "pt"};
    //---------------------------------------------------------------------------------------------------
    //=== references
    private MainCanvas mainCanvas;
    //---------------------------------------------------------------------------------------------------
    //=== componentsRects
    private Rectangle rectItems[] = new Rectangle[imgsForCompId.length];
    /**
     * Sized like image 3; only its position changes with the selection.
     */
    private Rectangle rectSelector;
    //---------------------------------------------------------------------------------------------------
    private int selectedCompId;
    //---------------------------------------------------------------------------------------------------

    public ScreenLanguage(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
    }

    public void beforeShow() {
        // Must run before calculatePositions, which reads the size of image 3.
        Resources.loadImages(new int[]{3, 4, 5, 6, 7, 8});
        calculatePositions();
        selectedCompId = 0;
        calculateSelectorPos();
    }

    public void afterHide() {
        Resources.freeImages(new int[]{3, 4, 5, 6, 7, 8});
    }

    public void beforeInteruption() {
        MainCanvas.soundManager.Stop();
    }

    public void afterInteruption() {
        if (SoundManager.bMusicOn) {
            MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
        }
    }

    private void calculatePositions() {
        int btnWidth = Resources.resImgs[3].getWidth();
        int btnHeight = Resources.resImgs[3].getHeight();

        // Splits the free space into equal gaps around the flags: for a 240-pixel-wide screen and
        // 80-pixel flags, spaceX is (240 - 160) / 3 = 26.
        int spaceX = (MainCanvas.WIDTH - 2 * btnWidth) / 3;
        int spaceY = (MainCanvas.HEIGHT - 3 * btnHeight) / 4;
        for (int i = 0; i < imgsForCompId.length; i++) {
            // Even indices go in the left column and odd ones in the right, two per row: with the
            // numbers above, i = 3 gives x = 1 * (80 + 26) + 26 = 132.
            rectItems[i] = new Rectangle((i % 2) * (btnWidth + spaceX) + spaceX, (i / 2) * (btnHeight + spaceY) + spaceY, btnWidth, btnHeight);
        }
        Image imgFlag = Resources.resImgs[3];
        rectSelector = new Rectangle(0, 0, imgFlag.getWidth(), imgFlag.getHeight());
    }

    private void calculateSelectorPos() {
        // On touch devices the selector is neither moved nor drawn.
        if (!MainCanvas.touchActivated) {
            rectSelector.x = rectItems[selectedCompId].x + selectorPadding;
            rectSelector.y = rectItems[selectedCompId].y + selectorPadding;
        }
    }

    public void update(long lastRunLenght) {
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
        if (Keys.isActionGeneratedByKey(5, keyCode)) {
            MainCanvas.iSelectedLang = selectedCompId;
            // Loads the resources for the chosen code before the splash screen is created, so
            // later screens use that language.
            Resources.initLangDirs(langCodes[selectedCompId]);
            mainCanvas.changeLastActiveScreen(new ScreenSplash(mainCanvas));
        }
        mainCanvas.repaint();
    }

    public void paint(Graphics g) {
        g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
        g.setColor(0x000000);
        g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
        for (int i = 0; i < imgsForCompId.length; i++) {
            g.drawImage(Resources.resImgs[imgsForCompId[i]], rectItems[i].x, rectItems[i].y, Graphics.LEFT | Graphics.TOP);
        }
        if (!MainCanvas.touchActivated) {
            // draw selector if not used on touch device
            g.setColor(0xFFE700);
            g.drawRect(rectSelector.x, rectSelector.y, rectSelector.width, rectSelector.height);
            // The second rectangle lies one pixel outside the first, which makes the border two
            // pixels thick.
            g.drawRect(rectSelector.x - 1, rectSelector.y - 1, rectSelector.width + 2, rectSelector.height + 2);
        }
    }

    public void pointerPressed(int x, int y) {
        for (int i = 0; i < rectItems.length; i++) {
            if (rectItems[i].contains(x, y)) {
                selectedCompId = i;
                // Routed through the canvas as key code 12, so a tap follows the same key path as
                // a key press.
                mainCanvas.keyPressed(12);
            }
        }
    }

    public void pointerDragged(int x, int y) {
        // Dragging off the selected flag releases key 12 directly in Keys, so pointerReleased
        // below no longer confirms the choice.
        if (!rectItems[selectedCompId].contains(x, y)) {
            Keys.keyReleased(12);
        }
    }

    public void pointerReleased(int x, int y) {
        // Confirms only when the press from pointerPressed is still held, that is, the finger
        // stayed on the flag.
        if (Keys.isKeyPressed(12)) {
            mainCanvas.keyReleased(12);
        }
    }
}
