/*
 * Displays two pages of text from the first text resource inside a panel built from tiles, then
 * opens ScreenSummary with the coins, distance and level it was built with. beforeShow fetches the
 * images and sprites, computes the layout with calculatePositions and wraps page one. On each
 * update, scrolling is applied from held action keys or from the pointer zones. paint draws the
 * background, the tiled panel, the button and the scrolled text. A press followed by a release on
 * the button, whether by pointer or by action key 5, calls confirm. The first confirm swaps in
 * page two and the second switches to the summary screen.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.coords.Coords;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Keys;
import sk.minotra.util.Rectangle;

public class ScreenFinalText
implements IScreen
{
    public static final int COMP_ID_ON = 0;
    public static final int COMP_ID_OFF = 1;
    public static final int TOTAL_COMP_IDS = 2;
    public static final int SPR_SCORE2 = 0;
    public static final int SPR_YES = 12;
    /**
     * Static, so it is shared by every instance; each beforeShow replaces it, and confirm rewraps
     * it in place for page two.
     */
    private static PreparedText preparedText;
    Image imgBtnDown;
    Image imgBg;
    Image imgCircle;
    Sprite sprTiles;
    Sprite sprIconUp;
    Sprite sprIconDown;
    /**
     * posX is the horizontal centre. posYDown is the vertical centre of the button and the bottom
     * edge of the panel. posYUp is the top of the panel, where the upper icon is drawn.
     */
    public int posX;
    public int posYUp;
    public int posYDown;
    private Rectangle rectText;
    /**
     * Index 0 is the upper scroll zone, index 1 the lower scroll zone and index 2 the button
     * bounds. All are filled by calculatePositions.
     */
    Rectangle[] rectItems = new Rectangle[3];
    Coords coords;
    MainCanvas mainCanvas;
    public int coins;
    public int distance;
    public int level;
    /**
     * Scroll position of the text in pixels, kept between 0 and max(0, text height minus rectText
     * height).
     */
    private int textOffsetY;
    /**
     * 0 while the first text is shown, 1 after the first confirm.
     */
    public int page;
    boolean isPressed;
    boolean isReleased;
    /**
     * Whether the current press still counts as being on the button; release only confirms while
     * this is true.
     */
    boolean isOnBtn;
    boolean fromMenu;
    boolean needRepaint;
    public int timerSelected;
    public int timerReleased;
    public int timerPressed;
    public int timerScrolled;
    boolean isLoadingFlag;
    boolean isUp;
    boolean isDown;
    boolean isLoadAll;
    boolean isComplete;
    boolean isSoundOn;

    /**
     * Only stores the references and the stats that are later handed to ScreenSummary; nothing is
     * loaded until beforeShow.
     */
    public ScreenFinalText(MainCanvas mainCanvas, int coins, int distance, int level, boolean isLoadAll)
    {
        this.mainCanvas = mainCanvas;
        this.coins = coins;
        this.distance = distance;
        this.level = level;
        this.isLoadAll = isLoadAll;
    }

    /**
     * isLoadingFlag makes keyPressed ignore input until the text is prepared at the end of this
     * method.
     */
    public void beforeShow()
    {
        isLoadingFlag = true;
        // checkLowMem sets isComplete to true, so the three extra images in loadAll are loaded and
        // paint tiles imgBg.
        checkLowMem();
        coords = Coords.getInstance();
        // When isLoadAll is false, the images and sprites read below must already be present in
        // Resources.
        if (isLoadAll) {
            loadAll();
        }
        if (MainCanvas.soundManager.IsSoundOn()) {
            MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
            isSoundOn = true;
        } else {
            isSoundOn = false;
        }
        if (isComplete) {
            imgBg = Resources.resImgs[81];
        }
        imgBtnDown = Resources.resImgs[84];
        imgCircle = Resources.resImgs[86];
        sprTiles = Resources.resSprs[0];
        sprIconUp = Resources.resSprs[16];
        // Sprites come from shared Resources slots, so the frame is set again on each show.
        sprIconUp.setFrame(SPR_SCORE2);
        sprIconDown = Resources.resSprs[15];
        sprIconDown.setFrame(SPR_YES);
        page = 0;
        isUp = false;
        isDown = false;
        // Must run after the images and sprites above are assigned, because it reads their sizes.
        // It must also run before prepareText, which needs rectText.width.
        calculatePositions();
        textOffsetY = 0;
        // With the system font the text is drawn in black. Otherwise the bitmap font gfontMain2 is
        // loaded here and released again in afterHide.
        if (Resources.sysFont) {
            preparedText = new PreparedText(Font.getDefaultFont());
            preparedText.setFontColor(0x000000);
        } else {
            Resources.loadGFont(coords.gfontMain2);
            preparedText = new PreparedText(Resources.resGFonts[coords.gfontMain2]);
        }
        // Page one uses hashed string 8, uppercased and wrapped to the width of the text
        // rectangle; confirm later replaces it with string 9.
        preparedText.prepareText(Resources.resTexts[0].getHashedString(8).toUpperCase(), rectText.width);
        isLoadingFlag = false;
    }

    public void checkLowMem()
    {
        isComplete = true;
    }

    /**
     * Releases the bitmap font that beforeShow may have loaded.
     */
    public void afterHide()
    {
        Resources.freeGFont(coords.gfontMain2);
    }

    /**
     * Queues the images and sprites this screen and the summary use. The indices 81, 84 and 86,
     * and sprites 0, 15 and 16, are the ones read in beforeShow.
     */
    public void loadAll()
    {
        Resources.loadImages(new int[]{83, 87, 84, 86, 1});
        if (isComplete) {
            Resources.loadImages(new int[]{81, 82, 85});
        }
        Resources.loadSprites(new int[]{0, 15, 16, 17, 21});
    }

    public void beforeInteruption()
    {
        MainCanvas.soundManager.Stop();
    }

    /**
     * Restarts the menu sound stopped by beforeInteruption, but only if sound is on.
     */
    public void afterInteruption()
    {
        if (MainCanvas.soundManager.IsSoundOn()) {
            MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
        }
    }

    /**
     * Derives every position from the screen size, the Coords shifts and the tile size. For
     * example, with tiles of 16 pixels the panel is six tile rows (96) above posYDown, or 88 on
     * small heights.
     */
    private void calculatePositions()
    {
        posX = MainCanvas.WIDTH >> 1;
        // shiftBtnDown and shiftMaster lift the button centre off the bottom edge of the screen.
        posYDown = MainCanvas.HEIGHT - (coords.shiftBtnDown + coords.shiftMaster);
        // On small heights the top two tile rows are drawn half a tile lower in paintDialog, so
        // posYUp is moved down by halfH to match. It is fullH*6 - halfH, not fullH*6, above
        // posYDown.
        if (coords.isSmallHeight) {
            int fullH = sprTiles.getHeight();
            int halfH = sprTiles.getHeight() >> 1;
            posYUp = posYDown - (fullH << 2) - (fullH << 1) + halfH + coords.shiftContent;
        } else {
            posYUp = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1) + coords.shiftContent;
        }
        int textX;
        // The text spans two tiles on each side of centre normally, and 2.75 tiles on small widths
        // where the panel has six columns. With WIDTH 240 and 16-pixel tiles, textX is 88 or 76,
        // giving widths of 64 or 88.
        if (!coords.isSmallWidth) {
            textX = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() << 1);
        } else {
            textX = (MainCanvas.WIDTH >> 1) - ((sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1) + (sprTiles.getWidth() >> 2));
        }
        int textMarginTop = posYUp + sprIconUp.getHeight() + coords.shiftTextUp;
        // Subtracting textX twice keeps the text rectangle centred on the screen.
        int textWidth = MainCanvas.WIDTH - (textX << 1);
        // The text ends above the circle image and the bottom shifts. A negative result is
        // possible if these exceed the screen height.
        int textHeight = MainCanvas.HEIGHT - (imgCircle.getHeight() + textMarginTop + coords.shiftTextDown + coords.shiftMaster);
        rectText = new Rectangle(textX, textMarginTop, textWidth, textHeight);
        // Zones 0 and 1 are each 5 tiles wide, centred on posX, and 2.5 tiles high. Zone 0 spans
        // posYDown-5h to posYDown-2.5h, and zone 1 continues from there down to posYDown.
        rectItems[0] = new Rectangle(posX - ((sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1)), (posYDown - ((sprTiles.getHeight() << 2) + sprTiles.getHeight())), ((sprTiles.getWidth() << 2) + sprTiles.getWidth()), ((sprTiles.getHeight() << 1) + (sprTiles.getHeight() >> 1)));
        rectItems[1] = new Rectangle(posX - ((sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1)), (posYDown - ((sprTiles.getHeight() << 1) + (sprTiles.getHeight() >> 1))), ((sprTiles.getWidth() << 2) + sprTiles.getWidth()), ((sprTiles.getHeight() << 1) + (sprTiles.getHeight() >> 1)));
        // The button bounds are centred on (posX, posYDown). They overlap the lower half of zone
        // 1, which is why pointerPressed tests index 2 first.
        rectItems[2] = new Rectangle((posX - (imgBtnDown.getWidth() >> 1)), (posYDown - (imgBtnDown.getHeight() >> 1)), imgBtnDown.getWidth(), imgBtnDown.getHeight());
    }

    /**
     * The key scroll and the pointer scroll both apply in one call, so they can add up to two
     * steps per update. Only a change triggers a repaint.
     */
    public void update(long timePassed)
    {
        needRepaint = false;
        textMove();
        if (isUp) {
            textMoveUp();
        }
        if (isDown) {
            textMoveDown();
        }
        if (needRepaint) {
            mainCanvas.repaint();
        }
    }

    /**
     * Moves the text half a font line per update while action 1 or action 2 is pressed. For
     * example, a 12-pixel font gives steps of 6. With text 100 high in a rect 70 high, the offset
     * stops at 30 after five steps down.
     */
    private void textMove()
    {
        int maxOffsetY;
        if (Keys.isActionPressed(1)) {
            if (Resources.sysFont) {
                textOffsetY -= Font.getDefaultFont().getHeight() >> 1;
            } else {
                textOffsetY -= Resources.resGFonts[coords.gfontMain2].getHeight() >> 1;
            }
            if (textOffsetY < 0) {
                textOffsetY = 0;
            }
            needRepaint = true;
        } else if (Keys.isActionPressed(2)) {
            // Scrolling down is only possible when the wrapped text is taller than the rectangle;
            // otherwise the offset stays 0.
            if (preparedText.getTextHeight() > rectText.height) {
                maxOffsetY = preparedText.getTextHeight() - rectText.height;
                if (Resources.sysFont) {
                    textOffsetY += Font.getDefaultFont().getHeight() >> 1;
                } else {
                    textOffsetY += Resources.resGFonts[coords.gfontMain2].getHeight() >> 1;
                }
                if (textOffsetY > maxOffsetY) {
                    textOffsetY = maxOffsetY;
                }
                needRepaint = true;
            }
        }
    }

    /**
     * Pointer-driven scroll towards the start, clamped at 0. It requests a repaint even when
     * already at 0.
     */
    private void textMoveUp()
    {
        if (Resources.sysFont) {
            textOffsetY -= Font.getDefaultFont().getHeight() >> 1;
        } else {
            textOffsetY -= Resources.resGFonts[coords.gfontMain2].getHeight() >> 1;
        }
        if (textOffsetY < 0) {
            textOffsetY = 0;
        }
        needRepaint = true;
    }

    /**
     * Pointer-driven scroll towards the end, using the same step and limit as the key branch of
     * textMove.
     */
    private void textMoveDown()
    {
        int maxOffsetY;
        if (preparedText.getTextHeight() > rectText.height) {
            maxOffsetY = preparedText.getTextHeight() - rectText.height;
            if (Resources.sysFont) {
                textOffsetY += Font.getDefaultFont().getHeight() >> 1;
            } else {
                textOffsetY += Resources.resGFonts[coords.gfontMain2].getHeight() >> 1;
            }
            if (textOffsetY > maxOffsetY) {
                textOffsetY = maxOffsetY;
            }
            needRepaint = true;
        }
    }

    /**
     * The background covers the whole screen before the panel is drawn over it.
     */
    public void paint(Graphics g)
    {
        if (isComplete) {
            // Using <= draws one extra tile per axis to cover any remainder. For example, WIDTH
            // 240 with a 64-pixel image gives i = 0..3, reaching 256. Anchor 20 is TOP|LEFT.
            for (int i = 0; i <= MainCanvas.WIDTH / imgBg.getWidth(); i++) {
                for (int j = 0; j <= MainCanvas.HEIGHT / imgBg.getHeight(); j++) {
                    g.drawImage(imgBg, imgBg.getWidth() * i, imgBg.getHeight() * j, 20);
                }
            }
        } else {
            g.setColor(0x000000);
            g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
        }
        paintDialog(g);
    }

    /**
     * Draws a six-row panel from sprTiles frames, bottom row first. Each row paints its first
     * frame at the left column, repeats the middle frame across, and paints its last frame at the
     * right column. Frames 6-8 form the bottom row, 3-5 the four middle rows, and 0-2 the top row.
     */
    public void paintDialog(Graphics g)
    {
        // columnX6 needs an initializer because only the small-width branch assigns it. Java's
        // definite-assignment rules cannot link that branch to the later isSmallWidth test.
        int columnX1, columnX2, columnX3, columnX4, columnX5, columnX6 = 0;
        int rowY1, rowY2, rowY3, rowY4, rowY5, rowY6;
        if (coords.isSmallWidth) {
            columnX1 = posX - (sprTiles.getWidth() << 1) - sprTiles.getWidth();
            columnX2 = posX - (sprTiles.getWidth() << 1);
            columnX3 = posX - sprTiles.getWidth();
            columnX4 = posX;
            columnX5 = posX + sprTiles.getWidth();
            columnX6 = posX + (sprTiles.getWidth() << 1);
        } else {
            columnX1 = posX - (sprTiles.getWidth() << 1) - (sprTiles.getWidth() >> 1);
            columnX2 = posX - sprTiles.getWidth() - (sprTiles.getWidth() >> 1);
            columnX3 = posX - (sprTiles.getWidth() >> 1);
            columnX4 = posX + (sprTiles.getWidth() >> 1);
            columnX5 = posX + sprTiles.getWidth() + (sprTiles.getWidth() >> 1);
        }
        // rowY1 is the bottom tile row, ending at posYDown, and rowY6 is the top row, six tile
        // heights up.
        rowY1 = posYDown - sprTiles.getHeight();
        rowY2 = posYDown - (sprTiles.getHeight() << 1);
        rowY3 = posYDown - (sprTiles.getHeight() << 1) - sprTiles.getHeight();
        rowY4 = posYDown - (sprTiles.getHeight() << 2);
        rowY5 = posYDown - (sprTiles.getHeight() << 2) - sprTiles.getHeight();
        rowY6 = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1);
        // Half a tile, added to the top two rows on small heights. Rows 4 and 5 then overlap and
        // the panel is h/2 shorter, matching posYUp.
        int posunY = sprTiles.getHeight() >> 1;
        // Small widths use six columns spanning posX-3w to posX+3w. Otherwise five columns span
        // posX-2.5w to posX+2.5w.
        if (coords.isSmallWidth) {
            sprTiles.setFrame(6);
            sprTiles.setPosition(columnX1, rowY1);
            sprTiles.paint(g);
            sprTiles.setFrame(7);
            sprTiles.setPosition(columnX2, rowY1);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX3, rowY1);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX4, rowY1);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX5, rowY1);
            sprTiles.paint(g);
            sprTiles.setFrame(8);
            sprTiles.setPosition(columnX6, rowY1);
            sprTiles.paint(g);
            sprTiles.setFrame(3);
            sprTiles.setPosition(columnX1, rowY2);
            sprTiles.paint(g);
            sprTiles.setFrame(4);
            sprTiles.setPosition(columnX2, rowY2);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX3, rowY2);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX4, rowY2);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX5, rowY2);
            sprTiles.paint(g);
            sprTiles.setFrame(5);
            sprTiles.setPosition(columnX6, rowY2);
            sprTiles.paint(g);
            sprTiles.setFrame(3);
            sprTiles.setPosition(columnX1, rowY3);
            sprTiles.paint(g);
            sprTiles.setFrame(4);
            sprTiles.setPosition(columnX2, rowY3);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX3, rowY3);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX4, rowY3);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX5, rowY3);
            sprTiles.paint(g);
            sprTiles.setFrame(5);
            sprTiles.setPosition(columnX6, rowY3);
            sprTiles.paint(g);
            sprTiles.setFrame(3);
            sprTiles.setPosition(columnX1, rowY4);
            sprTiles.paint(g);
            sprTiles.setFrame(4);
            sprTiles.setPosition(columnX2, rowY4);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX3, rowY4);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX4, rowY4);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX5, rowY4);
            sprTiles.paint(g);
            sprTiles.setFrame(5);
            sprTiles.setPosition(columnX6, rowY4);
            sprTiles.paint(g);
            if (coords.isSmallHeight) {
                sprTiles.setFrame(3);
                sprTiles.setPosition(columnX1, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(4);
                sprTiles.setPosition(columnX2, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX3, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX4, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX5, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(5);
                sprTiles.setPosition(columnX6, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(0);
                sprTiles.setPosition(columnX1, rowY6 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(1);
                sprTiles.setPosition(columnX2, rowY6 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX3, rowY6 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX4, rowY6 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX5, rowY6 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(2);
                sprTiles.setPosition(columnX6, rowY6 + posunY);
                sprTiles.paint(g);
            } else {
                sprTiles.setFrame(3);
                sprTiles.setPosition(columnX1, rowY5);
                sprTiles.paint(g);
                sprTiles.setFrame(4);
                sprTiles.setPosition(columnX2, rowY5);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX3, rowY5);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX4, rowY5);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX5, rowY5);
                sprTiles.paint(g);
                sprTiles.setFrame(5);
                sprTiles.setPosition(columnX6, rowY5);
                sprTiles.paint(g);
                sprTiles.setFrame(0);
                sprTiles.setPosition(columnX1, rowY6);
                sprTiles.paint(g);
                sprTiles.setFrame(1);
                sprTiles.setPosition(columnX2, rowY6);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX3, rowY6);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX4, rowY6);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX5, rowY6);
                sprTiles.paint(g);
                sprTiles.setFrame(2);
                sprTiles.setPosition(columnX6, rowY6);
                sprTiles.paint(g);
            }
        } else {
            sprTiles.setFrame(6);
            sprTiles.setPosition(columnX1, rowY1);
            sprTiles.paint(g);
            sprTiles.setFrame(7);
            sprTiles.setPosition(columnX2, rowY1);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX3, rowY1);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX4, rowY1);
            sprTiles.paint(g);
            sprTiles.setFrame(8);
            sprTiles.setPosition(columnX5, rowY1);
            sprTiles.paint(g);
            sprTiles.setFrame(3);
            sprTiles.setPosition(columnX1, rowY2);
            sprTiles.paint(g);
            sprTiles.setFrame(4);
            sprTiles.setPosition(columnX2, rowY2);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX3, rowY2);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX4, rowY2);
            sprTiles.paint(g);
            sprTiles.setFrame(5);
            sprTiles.setPosition(columnX5, rowY2);
            sprTiles.paint(g);
            sprTiles.setFrame(3);
            sprTiles.setPosition(columnX1, rowY3);
            sprTiles.paint(g);
            sprTiles.setFrame(4);
            sprTiles.setPosition(columnX2, rowY3);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX3, rowY3);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX4, rowY3);
            sprTiles.paint(g);
            sprTiles.setFrame(5);
            sprTiles.setPosition(columnX5, rowY3);
            sprTiles.paint(g);
            sprTiles.setFrame(3);
            sprTiles.setPosition(columnX1, rowY4);
            sprTiles.paint(g);
            sprTiles.setFrame(4);
            sprTiles.setPosition(columnX2, rowY4);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX3, rowY4);
            sprTiles.paint(g);
            sprTiles.setPosition(columnX4, rowY4);
            sprTiles.paint(g);
            sprTiles.setFrame(5);
            sprTiles.setPosition(columnX5, rowY4);
            sprTiles.paint(g);
            if (coords.isSmallHeight) {
                sprTiles.setFrame(3);
                sprTiles.setPosition(columnX1, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(4);
                sprTiles.setPosition(columnX2, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX3, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX4, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(5);
                sprTiles.setPosition(columnX5, rowY5 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(0);
                sprTiles.setPosition(columnX1, rowY6 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(1);
                sprTiles.setPosition(columnX2, rowY6 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX3, rowY6 + posunY);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX4, rowY6 + posunY);
                sprTiles.paint(g);
                sprTiles.setFrame(2);
                sprTiles.setPosition(columnX5, rowY6 + posunY);
                sprTiles.paint(g);
            } else {
                sprTiles.setFrame(3);
                sprTiles.setPosition(columnX1, rowY5);
                sprTiles.paint(g);
                sprTiles.setFrame(4);
                sprTiles.setPosition(columnX2, rowY5);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX3, rowY5);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX4, rowY5);
                sprTiles.paint(g);
                sprTiles.setFrame(5);
                sprTiles.setPosition(columnX5, rowY5);
                sprTiles.paint(g);
                sprTiles.setFrame(0);
                sprTiles.setPosition(columnX1, rowY6);
                sprTiles.paint(g);
                sprTiles.setFrame(1);
                sprTiles.setPosition(columnX2, rowY6);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX3, rowY6);
                sprTiles.paint(g);
                sprTiles.setPosition(columnX4, rowY6);
                sprTiles.paint(g);
                sprTiles.setFrame(2);
                sprTiles.setPosition(columnX5, rowY6);
                sprTiles.paint(g);
            }
        }
        // The circle and button are drawn after the tiles so they sit on top of the panel's lower
        // edge.
        g.drawImage(imgCircle, posX, posYDown + coords.shiftDownCircle, 96);
        g.drawImage(imgBtnDown, posX, posYDown, 96);
        paintDialogItems(g);
    }

    /**
     * The icons and text are painted last, over the panel. sprIconDown is centred on the button,
     * and the text is clipped to rectText, starting textOffsetY pixels into the wrapped lines.
     */
    public void paintDialogItems(Graphics g)
    {
        sprIconUp.setPosition(posX - (sprIconUp.getWidth() >> 1), posYUp);
        sprIconUp.paint(g);
        sprIconDown.setPosition(posX - (sprIconDown.getWidth() >> 1), posYDown - (sprIconDown.getHeight() >> 1));
        sprIconDown.paint(g);
        preparedText.drawText(g, rectText, textOffsetY, 80);
    }

    /**
     * Only starts a press; the page change happens on keyReleased.
     */
    public void keyPressed(int keyCode)
    {
        // Input is ignored while loading, while a press is already pending, or while confirm is
        // running.
        if ((isLoadingFlag) || (isPressed) || (isReleased)) {
            return;
        }
        if (Keys.isActionGeneratedByKey(5, keyCode)) {
            press();
        }
    }

    /**
     * A release of action 5 confirms whether or not keyPressed recorded a press, because isOnBtn
     * is set just before release. The repaint runs for every key.
     */
    public void keyReleased(int keyCode)
    {
        if (Keys.isActionGeneratedByKey(5, keyCode)) {
            isOnBtn = true;
            release();
        }
        mainCanvas.repaint();
    }

    /**
     * Pressing the button only marks it. Pressing a zone starts continuous scrolling in update
     * until pointerReleased or a drag clears it.
     */
    public void pointerPressed(int x, int y)
    {
        if (rectItems[2].contains(x, y)) {
            isOnBtn = true;
            press();
        } else if (rectItems[0].contains(x, y)) {
            isUp = true;
            isDown = false;
        } else if (rectItems[1].contains(x, y)) {
            isUp = false;
            isDown = true;
        }
    }

    /**
     * Dragging onto the button stops scrolling but keeps the press. Dragging anywhere else clears
     * isOnBtn and calls release, which cancels the press without confirming.
     */
    public void pointerDragged(int x, int y)
    {
        if (rectItems[2].contains(x, y)) {
            isUp = false;
            isDown = false;
        } else if (rectItems[0].contains(x, y)) {
            // Dragging into the upper zone stops downward scrolling but does not start upward
            // scrolling; isUp stays as it was.
            isDown = false;
            isOnBtn = false;
            release();
        } else if (rectItems[1].contains(x, y)) {
            isUp = false;
            isOnBtn = false;
            release();
        } else {
            // Outside every zone, the press is cancelled and all scrolling stops.
            isOnBtn = false;
            release();
            isUp = false;
            isDown = false;
        }
    }

    /**
     * Confirms only when the pointer is lifted over the button, a press is pending and no drag has
     * cleared isOnBtn. Scrolling stops on every release.
     */
    public void pointerReleased(int x, int y)
    {
        if (rectItems[2].contains(x, y)) {
            if (isPressed) {
                if (isOnBtn) {
                    release();
                }
            }
        }
        isUp = false;
        isDown = false;
    }

    /**
     * Marks a pending press, which also blocks keyPressed until release clears it.
     */
    public void press()
    {
        isPressed = true;
    }

    /**
     * Clearing isPressed first means a cancelled press, with isOnBtn false, simply ends without
     * calling confirm.
     */
    public void release()
    {
        isPressed = false;
        if (isOnBtn) {
            isReleased = true;
            confirm();
        }
    }

    /**
     * isReleased is set only by release just before this call and is cleared at once. It is
     * therefore true only during confirm.
     */
    public void confirm()
    {
        isReleased = false;
        // From page 0, the text is rewrapped with string 9 and scrolled back to the top. A second
        // confirm replaces this screen with ScreenSummary, passing the stored stats.
        if (page == 0) {
            preparedText.prepareText(Resources.resTexts[0].getHashedString(9).toUpperCase(), rectText.width);
            textOffsetY = 0;
            page = 1;
        } else {
            mainCanvas.changeLastActiveScreen(new ScreenSummary(mainCanvas, coins, distance, level, false, true));
        }
        mainCanvas.repaint();
    }
}
