/*
 * Shows a timed loading screen: a tiled background, a horizontal frame built from sprite frames
 * and a localised word with animated dots, then hands over to the next screen. beforeShow loads
 * the background, the frame sprite and the main font, resets the timer to DELAY_TIME and builds
 * the text area before preparing the text, because prepareText needs both coords and rectText.
 * Each update subtracts the elapsed time from delay and, in mode 0, advances the dots on every
 * second call. Once delay is zero or below, confirm switches to the game in mode 0 or the pause
 * screen in mode 1.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.coords.Coords;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Rectangle;

public class ScreenLoading implements IScreen {

    public static final int COUNTER_ROTATE = 12;
    public static final int FRAMES_ROTATE = 2;
    public static final int COUNTER_LOADING = 2;
    Image imgBg;
    private long delay;
    /**
     * Milliseconds the screen stays up: with 50 ms updates, delay reaches 0 after 20 calls and the
     * 21st calls confirm.
     */
    public static final int DELAY_TIME = 1000;
    public int frameRotate = 0;
    boolean isLoading;
    public int counter = 0;
    public int loadingCounter = 0;
    /**
     * 0 leads to the game and animates the dots; 1 leads to the pause screen without animation.
     */
    int mode;
    boolean isComplete;
    public static final int[] IMAGES = new int[]{
        22, 18, 19, 67, 12, 13, 14, 15, 23, 24, 25, 74, 29, 30, 32
    };
    public static final int[] IMAGES2 = new int[]{
        68, 69, 70, 71, 72, 73, 75, 76, 77, 78, 79, 80, 27, 42, 54, 28, 43, 55, 48, 60,
        33, 34, 35, 36, 37, 38, 39, 40, 41, 31, 46, 47, 51, 52, 49, 50, 66, 58, 59, 64, 65, 61, 62, 63
    };
    public static final int[] SPRITES = new int[]{
        5, 4, 6, 8, 3, 1, 19};

    public static final int[] SPRITES2 = new int[]{
        9, 10, 11, 12, 13, 14, 18, 2};
    Coords coords;
    MainCanvas mainCanvas;
    private Rectangle rectText;

    public ScreenLoading(MainCanvas mainCanvas, int mode) {
        this.mainCanvas = mainCanvas;
        this.mode = mode;
    }

    public void beforeShow() {
        // checkLowMem sets isComplete, so the background is assigned below and paint tiles it.
        checkLowMem();
        Resources.loadImages(new int[]{81});
        Resources.loadSprites(new int[]{1});
        coords = Coords.getInstance();
        Resources.loadGFont(coords.gfontMain);
        if (isComplete) {
            imgBg = Resources.resImgs[81];
        }
        frameRotate = 0;
        updateCounter = 0;
        delay = DELAY_TIME;

        calculatePositions();
        prepareText();
    }

    public void loadAll() {
    }

    /**
     * serviceRepaints forces the new dots onto the screen at once instead of waiting for the next
     * paint cycle.
     */
    public void loading() {
        prepareText();
        loadingCounter++;
        mainCanvas.repaint();
        mainCanvas.serviceRepaints();
    }

    public void checkLowMem() {
        isComplete = true;
    }

    public void afterHide() {
    }

    public void beforeInteruption() {
        MainCanvas.soundManager.Stop();
    }

    public void afterInteruption() {
        if (MainCanvas.soundManager.IsSoundOn()) {
            MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
        }
    }

    public void prepareText() {
        Resources.loadGFont(coords.gfontMain);
        // A new PreparedText is built for every dot step, wrapped to the width of rectText.
        preparedText = new PreparedText(Resources.resGFonts[coords.gfontMain]);

        preparedText.prepareText(
                prepareTextLoading(),
                rectText.width);
    }

    public String prepareTextLoading() {
        String text = "LOADING";
        // Indices follow langCodes in ScreenLanguage; index 0 or any unmatched value keeps the
        // English word.
        switch (MainCanvas.iSelectedLang) {
            case 1:
                text = "LADEN";
                break;
            case 2:
                text = "CHARGEMENT";
                break;
            case 3:
                text = "YÜKLENİYOR";
                break;
            case 4:
                text = "CARGANDO";
                break;
            case 5:
                text = "A CARREGAR";
                break;
        }
        // animated dots, padded with placeholder characters
        switch (loadingCounter % 6) {

            case 0:
                text += "¶¶¶";
                break;
            case 1:
                text += ".¶¶";
                break;
            case 2:
                text += "..¶";
                break;
            case 3:
                text += "...";
                break;
            case 4:
                text += "¶..";
                break;
            case 5:
                text += "¶¶.";
                break;
            default:
                text += "¶¶¶";
                break;
        }
        return text;
    }

    private void calculatePositions() {
        isLoading = false;
        counter = 0;
        loadingCounter = 0;

        int textMarginLeft = 0;
        int textMarginTop = 0;
        int textWidth = MainCanvas.WIDTH ;
        int textHeight = MainCanvas.HEIGHT ;

        // == rects
        rectText = new Rectangle(
                textMarginLeft,
                textMarginTop,
                textWidth,
                textHeight);
        // == end--rects
    }
    //---------------------------------------------------------------------------------------------------
    private static PreparedText preparedText;
    int updateCounter;

    public void update(long lastRunLenght) {
        updateCounter++;
        // In mode 0 the dots advance on every second update; mode 1 keeps the text fixed.
        if (updateCounter % COUNTER_LOADING == 0 && mode == 0) {
            loading();
        }
        loadAll();
        if (delay > 0) {
            // Elapsed time is subtracted before the check, so confirm runs on the first update
            // after delay has dropped to zero or below.
            delay -= lastRunLenght;
        } else {
            confirm();
        }
    }

    public void paint(Graphics g) {
        g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
        Sprite sprTabulka = Resources.resSprs[1];

        if (isComplete) {
            // tile the background over the whole screen
            for (int i = 0; i <= MainCanvas.WIDTH / imgBg.getWidth(); i++) {
                for (int j = 0; j <= MainCanvas.HEIGHT / imgBg.getHeight(); j++) {
                    g.drawImage(imgBg, imgBg.getWidth() * i, imgBg.getHeight() * j, 0x14);
                }
            }
        } else {
            g.setColor(0x00);
            g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
        }
        int count = 7;
        // The frame spans 14 sprite widths around the centre: frame 0 at the left end, frame 1
        // repeated in between and frame 2 at the right end. For a 240-pixel screen and 8-pixel
        // sprites, x1 is 64, x2 is 168 and the frame ends at 176.
        int x1 = (MainCanvas.WIDTH >> 1) - sprTabulka.getWidth() * count;
        int x2 = (MainCanvas.WIDTH >> 1) + sprTabulka.getWidth() * 6;
        // The top row ends one sprite height above the screen's middle and the bottom row starts
        // at the middle.
        int y1 = MainCanvas.HEIGHT - ((MainCanvas.HEIGHT >> 1) + sprTabulka.getHeight());
        int y2 = (MainCanvas.HEIGHT - (MainCanvas.HEIGHT >> 1));
        sprTabulka.setFrame(0);
        sprTabulka.setPosition(x1, y1);
        sprTabulka.paint(g);
        int i;
        for (i = 0; i < count; i++) {
            sprTabulka.setFrame(1);
            // i = 0 puts a tile at the centre and i = 6 one width right of the left end at x1.
            sprTabulka.setPosition((MainCanvas.WIDTH >> 1) - sprTabulka.getWidth() * i, y1);
            sprTabulka.paint(g);
        }
        for (i = 1; i < 6; i++) {
            sprTabulka.setFrame(1);
            sprTabulka.setPosition((MainCanvas.WIDTH >> 1) + sprTabulka.getWidth() * i, y1);
            sprTabulka.paint(g);
        }
        sprTabulka.setFrame(2);
        sprTabulka.setPosition(x2, y1);
        sprTabulka.paint(g);
        // The bottom row uses frames 6, 7 and 8 at the same x positions as the top row.
        sprTabulka.setFrame(6);
        sprTabulka.setPosition(x1, y2);
        sprTabulka.paint(g);
        for (i = 0; i < count; i++) {
            sprTabulka.setFrame(7);
            sprTabulka.setPosition((MainCanvas.WIDTH >> 1) - sprTabulka.getWidth() * i, y2);
            sprTabulka.paint(g);
        }
        for (i = 1; i < 6; i++) {
            sprTabulka.setFrame(7);
            sprTabulka.setPosition((MainCanvas.WIDTH >> 1) + sprTabulka.getWidth() * i, y2);
            sprTabulka.paint(g);
        }
        sprTabulka.setFrame(8);
        sprTabulka.setPosition(x2, y2);
        sprTabulka.paint(g);


        // Half the screen minus half the text height: for a 320-pixel screen and 20-pixel text,
        // offsetY is 150.
        int offsetY = (MainCanvas.HEIGHT >> 1) - (preparedText.getTextHeight() >> 1);
        preparedText.drawText(g, rectText, -offsetY, 80);
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void confirm() {
        // Any other mode changes no screen and only repaints.
        switch (mode) {
            case 0:
                mainCanvas.changeLastActiveScreen(new ScreenGame(mainCanvas, false));
                break;
            case 1:
                mainCanvas.changeLastActiveScreen(new ScreenPause(mainCanvas, ScreenPause.COMP_ID_RESUME, true));
                break;
        }
        mainCanvas.repaint();
    }
}
