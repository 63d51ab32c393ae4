/*
 * Shows a confirmation dialog that, on the yes choice, deletes three record stores (saved game,
 * achievements and score) and then returns to the options screen either way. beforeShow must run
 * first: it fetches images, sprites and a font from Resources, calls calculatePositions to lay out
 * the text box, then wraps the prompt text to that box's width. paint tiles the background, then
 * paintDialog draws the panel image, the optional pressed-button image, two icons, a tiled text
 * panel and the prompt. Keys toggle or confirm the selection through press, release and select,
 * while a pointer tap hit-tests the icons and calls select directly.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.RMSObjects;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.coords.Coords;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Keys;
import sk.minotra.util.Rectangle;

public class ScreenReset implements IScreen {

    public static final int SPR_YES = 12;
    public static final int SPR_NO = 13;
    public static final int COMP_ID_YES = 0;
    public static final int COMP_ID_NO = 1;
    public static final int TOTAL_COMP_IDS = 2;
    /**
     * Either COMP_ID_YES or COMP_ID_NO; calculatePositions resets it to COMP_ID_NO, so the dialog
     * opens on the no choice.
     */
    private int selectedItem;
    MainCanvas mainCanvas;
    /**
     * Set by keyReleased just before release, so that release goes on to call select; select
     * clears it again.
     */
    boolean isOnMainBtn;
    public int btnMain, btnDown, btnUp;
    public int timerReleased;
    public int timerPressed;
    public int timerSelected;
    public int timerScrolled;
    /**
     * True between an action-5 key press and its release; it blocks further key presses and makes
     * paintDialog draw imgBtnMain.
     */
    boolean isPressed;
    public int posX, posYMaster, posYUp, posYMain, posYDown;
    Coords coords;
    Image imgBg, imgMaster, imgPatch, imgBtnMain, imgBtnDown, imgCircle;
    Sprite sprIconDown, sprIconMain, sprTiles;
    /**
     * True while beforeShow runs, so keyPressed ignores input until resources and text are ready.
     */
    boolean isLoadingFlag;
    boolean isComplete;
    private Rectangle rectText;
    /**
     * Static, so one instance is shared by every ScreenReset; each beforeShow replaces it with a
     * freshly prepared one.
     */
    private static PreparedText preparedText;

    public ScreenReset(MainCanvas mc) {
        mainCanvas = mc;
    }

    @Override
    public void beforeShow() {

        isLoadingFlag = true;
        // checkLowMem sets isComplete to true, so the background and main button images below are
        // loaded.
        checkLowMem();
        coords = Coords.getInstance();
        
        if(isComplete){
            imgBg  = Resources.resImgs[81];
            imgBtnMain = Resources.resImgs[85];
        }
        imgBtnDown = Resources.resImgs[84];
        imgMaster = Resources.resImgs[83];
        imgCircle = Resources.resImgs[86];
        imgPatch = Resources.resImgs[87];
        sprTiles = Resources.resSprs[0];
        sprIconMain = Resources.resSprs[15];
        // Both icon fields take the same Resources sprite, so the centred reference pixel defined
        // next applies to that shared sprite; paintDialogItems and pointerPressed rely on it to
        // treat icon positions as centres.
        sprIconDown = Resources.resSprs[15];
        sprIconDown.defineReferencePixel(sprIconDown.getWidth() / 2,sprIconDown.getHeight() / 2);
        // Must come before text preparation, because calculatePositions creates rectText, whose
        // width is used for wrapping below.
        calculatePositions();
            
        if (Resources.sysFont) {
            preparedText = new PreparedText(Font.getDefaultFont());
            preparedText.setFontColor(0x000000);
        } else {
            // The bitmap font is loaded into Resources before PreparedText reads it from
            // resGFonts.
            Resources.loadGFont(coords.gfontMain2);
            preparedText = new PreparedText(Resources.resGFonts[coords.gfontMain2]);
        }
        
        // The prompt comes from text table 0: entry 75 on short-text layouts, entry 11 otherwise,
        // upper-cased and wrapped to the box width.
        if(!coords.isShortText)
            preparedText.prepareText(Resources.resTexts[0].getHashedString(11).toUpperCase(), rectText.width);
        else
            preparedText.prepareText(Resources.resTexts[0].getHashedString(75).toUpperCase(), rectText.width);

        isLoadingFlag = false;
    }

    public void checkLowMem() {
        isComplete = true;
    }

    @Override
    public void afterHide() {
    }

    @Override
    public void beforeInteruption() {
        // Silences sound while the app is interrupted; afterInteruption restarts the menu sound,
        // looping with -1, only if sound is switched on.
        MainCanvas.soundManager.Stop();
    }

    @Override
    public void afterInteruption() {
        if (MainCanvas.soundManager.IsSoundOn()) {
            MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
        }
    }

    /**
     * Resets selection and press timers, computes vertical anchors as offsets up from the screen
     * bottom, and builds rectText. The box is centred horizontally, so w equals WIDTH minus twice
     * x. Example with WIDTH 240 and 16-pixel tiles: normal x = 120 - 32 = 88 and w = 64; small
     * width x = 120 - 40 = 80 and w = 80.
     */
    private void calculatePositions() {
        selectedItem = COMP_ID_NO;
        setIcons();

        timerPressed = 0;
        timerReleased = 0;
        timerSelected = 0;
        timerScrolled = 0;
        isPressed = false;

        posX = MainCanvas.WIDTH >> 1;
        posYDown = MainCanvas.HEIGHT - (coords.shiftBtnDown + coords.shiftMaster);
        posYMain = MainCanvas.HEIGHT - (coords.shiftBtnMain + coords.shiftMaster);
        posYUp = MainCanvas.HEIGHT - (coords.shiftBtnUp + coords.shiftMaster);

        posYMaster = MainCanvas.HEIGHT - (imgMaster.getHeight() + coords.shiftMaster);
    
        int x, y;
        int w;

        if(!coords.isSmallWidth) {
            x = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() << 1);
        } else {
            x = (MainCanvas.WIDTH >> 1) - ((sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1));
        }
        
        if(!coords.isShortText) {
            // The box top sits six tile heights above posYDown (five with short text), matching
            // the top tile row drawn in paintDialogItems; with 16-pixel tiles that is 96 or 80
            // pixels up, plus shiftTabulka.
            y = posYDown - ((sprTiles.getHeight() << 2) + (sprTiles.getHeight() << 1)) + coords.shiftTabulka;
        } else {
            y = posYDown - ((sprTiles.getHeight() << 2) + sprTiles.getHeight()) + coords.shiftTabulka;
        }
        w = MainCanvas.WIDTH - (x << 1);

        int h;
        
        if(!coords.isShortText) {
            // The box is three tile rows tall, or two with short text, matching the rows of the
            // tiled panel.
            h = (sprTiles.getHeight() << 1) + sprTiles.getHeight();
        } else {
            h = (sprTiles.getHeight() << 1);
        }
        
        rectText = new Rectangle(x,y,w,h);
    }

    @Override
    public void update(long lastRunLenght) {
    }

    @Override
    public void paint(Graphics g) {
        if(isComplete){
            // tile the background image over the whole screen
            for(int i = 0;i <= MainCanvas.WIDTH/imgBg.getWidth();i++)
                    for(int j = 0;j<= MainCanvas.HEIGHT/imgBg.getHeight();j++)
                            g.drawImage(imgBg, i* imgBg.getWidth(), j*imgBg.getHeight(), Graphics.LEFT | Graphics.TOP);
        }
        else
        {
            g.setColor(0x00000000);
            g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
        }

        paintDialog(g);
    }

    public void paintDialog(Graphics g) {

        // The panel image and patch are centred on posX; imgBtnMain, the pressed look, is drawn
        // only while a key press is held.
        g.drawImage(imgMaster, posX, posYMaster, 80);
        g.drawImage(imgPatch, posX, posYUp + coords.shiftPatch, 80);

        if ((isPressed && isComplete)) {
            g.drawImage(imgBtnMain, posX, posYMain, 96);
        }

        paintDialogItems(g);
    }

    public void paintDialogItems(Graphics g) {

        // iX is the panel's left edge; the Coords icon offsets are measured from it and from the
        // panel top.
        int iX = posX - imgMaster.getWidth() / 2;
        int iY = posYMaster;

        sprIconDown.setFrame(SPR_NO);
        sprIconDown.setRefPixelPosition(Coords.iMnuBtn3X + iX, Coords.iMnuBtn3Y + iY);
        sprIconDown.paint(g);

        sprIconDown.setFrame(SPR_YES);
        sprIconDown.setRefPixelPosition(Coords.iMnuBtnCX + iX, Coords.iMnuBtnCY + iY);
        sprIconDown.paint(g);

        int x1;
        int x2;
        int x3;
        int x4;
        int x5;
        int x6 = 0;

        // Columns are spaced one tile width apart around posX. The normal layout has five columns
        // spanning posX - 2.5 tiles to posX + 2.5 tiles; any short-text or small-width layout has
        // six spanning posX - 3 to posX + 3 tiles, and only that case sets x6.
        if(!coords.isShortText && !coords.isSmallWidth) {
            x1 = posX - (sprTiles.getWidth() << 1) - (sprTiles.getWidth() >> 1);
            x2 = posX - sprTiles.getWidth() - (sprTiles.getWidth() >> 1);
            x3 = posX - (sprTiles.getWidth() >> 1);
            x4 = posX + (sprTiles.getWidth() >> 1);
            x5 = posX + sprTiles.getWidth() + (sprTiles.getWidth() >> 1);
        } else {
            x1 = posX - (sprTiles.getWidth() << 1) - sprTiles.getWidth();
            x2 = posX - (sprTiles.getWidth() << 1);
            x3 = posX - sprTiles.getWidth();
            x4 = posX;
            x5 = posX + sprTiles.getWidth();
            x6 = posX + (sprTiles.getWidth() << 1);
        }
        
        int y1, y2, y3;

        // Rows go upward from posYDown: y1 four tile heights up (the bottom row), y2 five, y3 six.
        y1 = posYDown + coords.shiftTabulka - (sprTiles.getHeight() << 2);
        y2 = posYDown + coords.shiftTabulka - ((sprTiles.getHeight() << 2) + sprTiles.getHeight());
        y3 = posYDown + coords.shiftTabulka - ((sprTiles.getHeight() << 2) + (sprTiles.getHeight() << 1));
        
    // Short text draws two rows: frames 6, 7, 8 on the bottom row and 0, 1, 2 on the top, with the
    // middle frame repeated across the inner columns.
    if (coords.isShortText) {

        sprTiles.setFrame(6);
        sprTiles.setPosition(x1, y1);
        sprTiles.paint(g);

        sprTiles.setFrame(7);
        sprTiles.setPosition(x2, y1);
        sprTiles.paint(g);

        sprTiles.setPosition(x3, y1);
        sprTiles.paint(g);

        sprTiles.setPosition(x4, y1);
        sprTiles.paint(g);

        sprTiles.setPosition(x5, y1);
        sprTiles.paint(g);

        sprTiles.setFrame(8);
        sprTiles.setPosition(x6, y1);
        sprTiles.paint(g);

        sprTiles.setFrame(0);
        sprTiles.setPosition(x1, y2);
        sprTiles.paint(g);

        sprTiles.setFrame(1);
        sprTiles.setPosition(x2, y2);
        sprTiles.paint(g);

        sprTiles.setPosition(x3, y2);
        sprTiles.paint(g);

        sprTiles.setPosition(x4, y2);
        sprTiles.paint(g);

        sprTiles.setPosition(x5, y2);
        sprTiles.paint(g);

        sprTiles.setFrame(2);
        sprTiles.setPosition(x6, y2);
        sprTiles.paint(g);
    } else if (coords.isSmallWidth) {
            sprTiles.setFrame(6);
            sprTiles.setPosition(x1, y1);
            sprTiles.paint(g);
            sprTiles.setFrame(7);
            sprTiles.setPosition(x2, y1);
            sprTiles.paint(g);
            sprTiles.setPosition(x3, y1);
            sprTiles.paint(g);
            sprTiles.setPosition(x4, y1);
            sprTiles.paint(g);
            sprTiles.setPosition(x5, y1);
            sprTiles.paint(g);
            sprTiles.setFrame(8);
            sprTiles.setPosition(x6, y1);
            sprTiles.paint(g);
            
            sprTiles.setFrame(3);
            sprTiles.setPosition(x1, y2);
            sprTiles.paint(g);
            sprTiles.setFrame(4);
            sprTiles.setPosition(x2, y2);
            sprTiles.paint(g);
            sprTiles.setPosition(x3, y2);
            sprTiles.paint(g);
            sprTiles.setPosition(x4, y2);
            sprTiles.paint(g);
            sprTiles.setPosition(x5, y2);
            sprTiles.paint(g);
            sprTiles.setFrame(5);
            sprTiles.setPosition(x6, y2);
            sprTiles.paint(g);

            sprTiles.setFrame(0);
            sprTiles.setPosition(x1, y3);
            sprTiles.paint(g);
            sprTiles.setFrame(1);
            sprTiles.setPosition(x2, y3);
            sprTiles.paint(g);
            sprTiles.setPosition(x3, y3);
            sprTiles.paint(g);
            sprTiles.setPosition(x4, y3);
            sprTiles.paint(g);
            sprTiles.setPosition(x5, y3);
            sprTiles.paint(g);
            sprTiles.setFrame(2);
            sprTiles.setPosition(x6, y3);
            sprTiles.paint(g);
    } else {
            sprTiles.setFrame(6);
            sprTiles.setPosition(x1, y1);
            sprTiles.paint(g);
            sprTiles.setFrame(7);
            sprTiles.setPosition(x2, y1);
            sprTiles.paint(g);
            sprTiles.setPosition(x3, y1);
            sprTiles.paint(g);
            sprTiles.setPosition(x4, y1);
            sprTiles.paint(g);
            sprTiles.setFrame(8);
            sprTiles.setPosition(x5, y1);
            sprTiles.paint(g);

            sprTiles.setFrame(3);
            sprTiles.setPosition(x1, y2);
            sprTiles.paint(g);
            sprTiles.setFrame(4);
            sprTiles.setPosition(x2, y2);
            sprTiles.paint(g);
            sprTiles.setPosition(x3, y2);
            sprTiles.paint(g);
            sprTiles.setPosition(x4, y2);
            sprTiles.paint(g);
            sprTiles.setFrame(5);
            sprTiles.setPosition(x5, y2);
            sprTiles.paint(g);

            sprTiles.setFrame(0);
            sprTiles.setPosition(x1, y3);
            sprTiles.paint(g);
            sprTiles.setFrame(1);
            sprTiles.setPosition(x2, y3);
            sprTiles.paint(g);
            sprTiles.setPosition(x3, y3);
            sprTiles.paint(g);
            sprTiles.setPosition(x4, y3);
            sprTiles.paint(g);
            sprTiles.setFrame(2);
            sprTiles.setPosition(x5, y3);
            sprTiles.paint(g);
    }

    int yPos;
    
        // yPos is the negated gap between half the box height and half the text height: the box is
        // 3 tiles tall here and 2 with short text. Example with 16-pixel tiles and 20-pixel text:
        // -(16 + 8 - 10) = -14, or with short text -(16 - 10) = -6.
        if(!coords.isShortText) {
            yPos = -(sprTiles.getHeight() + (sprTiles.getHeight() >> 1) - (preparedText.getTextHeight() >> 1));
        } else {
            yPos = -(sprTiles.getHeight() - (preparedText.getTextHeight() >> 1));
        }
	
        preparedText.drawText(g, rectText, yPos, 80);
    }

    @Override
    public void keyPressed(int keyCode) {

        if (isLoadingFlag || isPressed) {
            return;
        }

        // Only action 5 starts a press; the choice is acted on later, in keyReleased.
        if (Keys.isActionGeneratedByKey(5, keyCode)) {
            press();
        }
    }

    @Override
    public void keyReleased(int keyCode) {

        // Actions 1 and 2 flip between yes and no; action 5 confirms through release and select;
        // other keys only trigger the repaint below.
        switch (selectedItem) {
            case COMP_ID_NO: {
                if (!Keys.isActionGeneratedByKey(1, keyCode) && !Keys.isActionGeneratedByKey(2, keyCode)) {
                    if (Keys.isActionGeneratedByKey(5, keyCode)) {
                        isOnMainBtn = true;
                        release();
                    }
                    break;
                }
                selectedItem = COMP_ID_YES;
                setIcons();
                break;
            }
            case COMP_ID_YES: {
                if (!Keys.isActionGeneratedByKey(1, keyCode) && !Keys.isActionGeneratedByKey(2, keyCode)) {
                    if (Keys.isActionGeneratedByKey(5, keyCode)) {
                        isOnMainBtn = true;
                        release();
                    }
                    break;
                }
                selectedItem = COMP_ID_NO;
                setIcons();
                break;
            }
        }
        mainCanvas.repaint();
    }

    /**
     * Flips the selection the same way actions 1 and 2 do in keyReleased, then refreshes via
     * setIcons.
     */
    public void setDown() {

        switch (selectedItem) {
            case COMP_ID_NO:
                selectedItem = COMP_ID_YES;
                break;
            case COMP_ID_YES:
                selectedItem = COMP_ID_NO;
                break;
        }

        setIcons();
    }

    @Override
    public void pointerPressed(int x, int y) {

        // Each hit box is a square whose half-size is half the icon width, used for both axes,
        // around the icon centres drawn in paintDialogItems. The no icon is tested first, and a
        // tap selects at once without the press and release step.
        int iW = sprIconDown.getWidth() / 2;
        int iH = iW;
        int iX = posX - imgMaster.getWidth() / 2;
        int iY = posYMaster;
        int iDX = Math.abs((Coords.iMnuBtn3X + iX) - x);
        int iDY = Math.abs((Coords.iMnuBtn3Y + iY) - y);

        if (iDX <= iW && iDY <= iH) {
            selectedItem = COMP_ID_NO;
            select();
        } else {
            iDX = Math.abs(Coords.iMnuBtnCX + iX - x);
            iDY = Math.abs(Coords.iMnuBtnCY + iY - y);
            if (iDX <= iW && iDY <= iH) {
                selectedItem = COMP_ID_YES;
                select();
            }
        }
    }

    @Override
    public void pointerDragged(int x, int y) {
    }

    @Override
    public void pointerReleased(int x, int y) {
    }

    /**
     * Records the selected choice in btnMain and the other one in btnDown, then requests a
     * repaint.
     */
    public void setIcons() {
        switch (selectedItem) {

            case COMP_ID_YES: {
                btnMain = COMP_ID_YES;
                btnDown = COMP_ID_NO;
                break;
            }
            case COMP_ID_NO: {
                btnMain = COMP_ID_NO;
                btnDown = COMP_ID_YES;
                break;
            }
        }

        mainCanvas.repaint();
    }

    public void press() {
        isPressed = true;
        mainCanvas.repaint();
    }

    public void release() {
        isPressed = false;
        mainCanvas.repaint();
        // serviceRepaints forces the unpressed frame to be painted before select may replace this
        // screen.
        mainCanvas.serviceRepaints();
        if (isOnMainBtn) {
            select();
        }
    }

    public void select() {

        // Cleared first so a later release does not select again unless keyReleased sets it anew.
        isOnMainBtn = false;

        switch (selectedItem) {
            case COMP_ID_NO: {
                mainCanvas.changeLastActiveScreen(new ScreenOptions(mainCanvas, ScreenOptions.COMP_ID_RESET));
                break;
            }
            case COMP_ID_YES: {
                // Records are deleted before the screen switches; both choices return to
                // ScreenOptions with COMP_ID_RESET.
                deleteAll();
                mainCanvas.changeLastActiveScreen(new ScreenOptions(mainCanvas, ScreenOptions.COMP_ID_RESET));
                break;
            }
        }
        mainCanvas.repaint();
    }

    public void deleteAll() {
        deleteSavedGame();
        deleteAchievements();
        deleteScore();       
    }

    /**
     * Each delete method follows the same steps: open the connection at its index (3 here, 2 for
     * achievements, 1 for score), delete the store only if it exists, then free the connection.
     */
    public void deleteSavedGame() {
        
        RMSObjects.createRMSConnect(3);
        if(RMSObjects.rmsConnects[3].isExist())
            RMSObjects.rmsConnects[3].delete();
        RMSObjects.freeRMSConnect(3);
    }
    
    public void deleteAchievements() {
        RMSObjects.createRMSConnect(2);
        if(RMSObjects.rmsConnects[2].isExist())
            RMSObjects.rmsConnects[2].delete();
        RMSObjects.freeRMSConnect(2);
    }
    
    public void deleteScore() {
        
        RMSObjects.createRMSConnect(1);
                
        if(RMSObjects.rmsConnects[1].isExist())
            RMSObjects.rmsConnects[1].delete();
            
        RMSObjects.freeRMSConnect(1);
        
    }
}
