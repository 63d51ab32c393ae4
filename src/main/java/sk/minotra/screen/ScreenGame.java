/*
 * Runs the in-game screen of a dragon game. beforeShow loads resources and then either restores a
 * saved run or starts a new one, update advances one tick, and paint draws the scene and the
 * status bar. The terrain lives in the parallel arrays COORDS, ITEMS and ITEMS_HEIGHT: roll0
 * shifts them left each tick, while roll1 and generateCurve append half-wave curves and items on
 * the right. The calculate chain then moves the dragon, scrolls the scenery, handles pickups and
 * the last hill, and calculateDragon turns body heights into triangles for paintDragon. Matching
 * save and load methods copy the achievements and the whole state to and from RMSObjects records.
 */
package sk.minotra.screen;

import android.graphics.Bitmap;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.RMSObjects;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.coords.Coords;
import sk.minotra.fx.SoundManager;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Keys;
import sk.minotra.util.Particles;
import sk.minotra.util.RandomNum;
import sk.minotra.util.Rectangle;

/**
 * Game screen: its state, and the resource, sprite, array and sound setup.
 */
public class ScreenGame implements IScreen {

    // PreparedText
    private static PreparedText preparedText;
    /**
     * preparedText holds the one-line banner or game-over text from initText modes 0 and 1.
     * preparedText1 to preparedText4 hold the four lines of the back-to-level-1 message from mode
     * 2, and paintText chooses between them by isBackToLevel1 and isGameOver. They are static, so
     * every instance of the screen shares and overwrites the same objects.
     */
    private static PreparedText preparedText1;
    private static PreparedText preparedText2;
    private static PreparedText preparedText3;
    private static PreparedText preparedText4;
    /**
     * The slides pair draws the count from textSlides and a fixed "X" one space width further
     * right. They are shown only while isGoodSlides or isDragonBall is set.
     */
    private static PreparedText preparedTextSlides1;
    private static PreparedText preparedTextSlides2;
    /**
     * Each of the three coin texts holds one decimal digit produced by textCoins.
     * paintUkazovatelCoins draws only the slots the current count needs, so leading zeros stay
     * hidden.
     */
    private static PreparedText preparedTextCoins1;
    private static PreparedText preparedTextCoins2;
    private static PreparedText preparedTextCoins3;
    /**
     * The single number drawn inside the 2 by 2 panel of paintCountdown. setTextCountdown prepares
     * it again each time the counter drops.
     */
    private static PreparedText preparedTextCountdown;
    // rectangles
    private Rectangle rectText;
    /**
     * Rectangles that place the texts above. initText, initTextSlides, initTextCoins and
     * initTextCountdown rebuild them from the font size and screen size on every call, so a font
     * or orientation change takes effect on the next call.
     */
    private Rectangle rectText1;
    private Rectangle rectText2;
    private Rectangle rectText3;
    private Rectangle rectText4;
    private Rectangle rectTextSlides1;
    private Rectangle rectTextSlides2;
    private Rectangle rectTextCoins1;
    private Rectangle rectTextCoins2;
    private Rectangle rectTextCoins3;
    private Rectangle rectTextCountdown;
    /**
     * Marks an empty slot in COORDS, ITEMS, ITEMS_HEIGHT, ITEMS_DISAPPEARING_STEPS and the body
     * arrays. paintHills skips terrain columns that hold it. Because it is negative, the fade
     * countdown in calculate5 treats it as neither running nor finished.
     */
    public static final int INT_NULL = -9999;
    GameDefines gd;//game defines & variables
    DragonDefines dd;//dragon defines & variables
    EnvironmentsDefines ed;//environments defines & variables
    AchievementsDefines ad;//achievements defines & variables
    /**
     * Layout values from Coords.getInstance. beforeShow assigns this before loadAll, which needs
     * it for the font ids. It also supplies status-bar positions, sea heights, the moon position
     * and cloud rows to the scenery code.
     */
    Coords coords;
    /**
     * The canvas used to request repaints and to switch to the loading, summary and final screens.
     */
    MainCanvas mainCanvas;
    // sprites
    Sprite sprHead;
    /**
     * Sprites for the dragon, pickups and status bar. They are either built from images in
     * prepareSprites, setHeadColor and setDragonBallColor, or taken from Resources.resSprs in
     * loadAllSprites. sprHead and sprDragonBall are rebuilt whenever saveAchievements(1) runs with
     * isComplete set, so a change of dragon level swaps their images.
     */
    Sprite sprDragonBall;
    Sprite sprClock;
    Sprite sprEnergy;
    Sprite sprGold;
    Sprite sprOff;
    Sprite sprEnergyOff;
    Sprite sprGoldOff;
    Sprite sprCoinScore;
    Sprite sprFire;
    Sprite sprSushi;
    Sprite sprIconGold;
    Sprite sprSnura;
    Sprite sprLista;
    Sprite sprTabulka;
    Sprite sprTutorial;
    Sprite sprCollector;
    /**
     * Once this is true, loadNewLevel picks a random level after every level instead of stepping
     * through 0 to 14, and initTimeAndLevelLength2 grants 7 fewer time units.
     */
    boolean isInfinite;//infinite level play flag
    //terrain coordinates and the items placed on it
    // filaný krivky
    /**
     * COORDS info:
     * COORDS[i] = terrain's height
     * Parallel arrays indexed together. Entry i of each belongs to the same position.
     */
    public int[] COORDS;//coordinates
    /**
     * ITEMS = collectibles, etc.:
     * 3:clock
     * 9:picked up, disappearing
     * ITEMS and ITEMS_HEIGHT share the index of COORDS, and loadGame fills all three in one pass
     * up to maxCoords, so their lengths must not fall below it.
     */
    public int[] ITEMS;
    /**
     * Vertical position for items that do not sit on the terrain. Clocks are drawn and hit-tested
     * relative to it, and a collected coin starts here and is lifted 10 pixels per tick by
     * calculate5.
     */
    public int[] ITEMS_HEIGHT;
    /**
     * Fade countdown per column, sized to one screen width (height when rotated) rather than
     * maxCoords, so only on-screen columns can fade. roll0 shifts it across that width in step
     * with the other arrays. A value of exactly 0 tells calculate5 to clear the collected item.
     */
    public int[] ITEMS_DISAPPEARING_STEPS;
    /**
     * Length of COORDS, ITEMS and ITEMS_HEIGHT: six times the screen width, or the height when
     * rotated. roll1 generates terrain only once the generation cursor has come back into the
     * first half of the arrays.
     */
    public int maxCoords;
    /**
     * While this is positive, update calls actionFire once per tick and counts it down, so it acts
     * like a held fire press.
     */
    int bbFireCounter = 0;
    /**
     * Offscreen image one and a half screens wide holding the painted hills. paint draws it at
     * -iScroll, so it only needs repainting after half a screen of scroll rather than every tick.
     */
    Image pImgHillsBuffer;
    /**
     * Requests a repaint of the hills buffer. beforeShow and roll0 paint the buffer and clear this
     * flag in the same step.
     */
    boolean bFillHillsBuffer;
    /**
     * Set while the end-of-level leap runs. setSparkler then only lets the fuse grow, and the
     * timer rope stops blinking.
     */
    boolean isLoadingNewLevel;
    /**
     * True from initTextCountdown until setTextCountdown reaches zero; fire presses are ignored in
     * the meantime.
     */
    boolean isCountdown;
    /**
     * While true, every column that generateCurve writes gets a coin through generateCoins instead
     * of random items.
     */
    boolean isAddingCoins;
    /**
     * Set by generateClocks after a batch of three clocks, so calculate4 does not request another
     * batch in the same level.
     */
    boolean isAddedClocks;
    /**
     * While true, generateCurve places clocks through generateClocks instead of random items.
     */
    boolean isAddingClocks;
    boolean isGeneratingClocks;//generating flag for clocks
    /**
     * Image scale for large screens: 2 when the screen is wider than 400 pixels, otherwise 1. It
     * multiplies the size of mountains and environment pieces both when they are drawn scaled and
     * when their spacing is computed, so layout and drawing stay in step.
     */
    int iScaledMul;
    /**
     * The three fragments that fly off after removeBodyPart. Each flag clears when its own timer
     * ends, and isRemovedPart clears once all three have.
     */
    boolean isRemoved1;
    boolean isRemoved2;
    boolean isRemoved3;
    boolean isRemovedPart;
    /**
     * Pixels scrolled since the hills buffer was last painted. roll0 resets it to 0 once it
     * reaches half the screen width.
     */
    int iScroll = 0;
    /**
     * Set by generateLastHill3 after the final curve. From then on generateCurve adds nothing, and
     * calculate8 places the gate each tick.
     */
    boolean isGeneratedEnd;
    /**
     * True while the achievement badge blinks; setAchievement clears it when ad.achievementTimer
     * runs out.
     */
    boolean isAchievement;
    /**
     * Set when the pause achievement is earned, so that loadSavedGame shows the badge again after
     * resuming. setAchievement clears it together with the badge.
     */
    boolean isPauseAchievement;
    /**
     * Set by setTimeAndLevelLength once the remaining length drops below the reserve. roll1 then
     * stops random hills and builds the last hill instead.
     */
    boolean isLevelEnd;
    //variables for the end game rendering
    boolean isIslandEnd;//specifies if island environment is ended
    /**
     * Set when time runs out; the status bar then stops emitting sparks at the fuse end.
     */
    boolean isBigSparkler;
    /**
     * Allows coins in generateItems; initThings always sets it.
     */
    boolean isCoins;
    // images
    Image imgGate1;
    /**
     * Images for the current environment, assigned in loadImages from Resources.resImgs.
     * loadImages frees the images of the other environments, so only the fields for the active
     * environment point at loaded images.
     */
    Image imgGate2;
    Image imgObject1;
    Image imgObject2;
    Image imgObject3;
    Image imgObject4;
    Image imgObject5;
    Image imgObject6;
    Image imgMountains1;
    Image imgMountains2;
    Image imgMoon;
    Image imgSky;
    Image imgCloud1;
    Image imgCloud2;
    Image imgCloud3;
    Image imgPause;
    Image imgAchievement;
    Image imgIsland1;
    Image imgIsland2;
    Image imgObjectMaster1;
    Image imgObjectMaster2;
    Image imgObjectMaster3;
    Image imgIslandBg;
    Image imgObjectLeft;
    Image imgObjectRight;
    /**
     * Shows the slides counter in the status bar. goodSlidesInc sets it and goodSlidesNull clears
     * it.
     */
    boolean isGoodSlides;
    /**
     * Dragon-ball mode. The dragon is drawn as a ball and bounces through controllerDragonBall and
     * controlDragonBall, and the mode ends after three counted bounces.
     */
    boolean isDragonBall;
    /**
     * Set when gd.time reaches zero; keyPressed then ignores the pause keys.
     */
    boolean isTimeUp;
    /**
     * Enables sushi in generateItems. Each sushi collected adds a body part.
     */
    boolean isSushi;
    /**
     * Cleared by setSparkler when time reaches zero.
     */
    boolean isSparkler;
    /**
     * Lets setSparkler move the fuse with gd.time. The first fire press or actionPlay sets it.
     */
    boolean isSparkling;
    /**
     * Enables clocks in generateItems and the clock collision check in calculate8.
     */
    boolean isClock;
    /**
     * While true the fuse slides in from the left in setStartSparkler, and fire presses are
     * ignored.
     */
    boolean isStartSparkling;
    /**
     * Game-over state: the simulation stops, setGameOver counts down, and paint shows the
     * game-over panel.
     */
    boolean isGameOver;
    boolean isGameCompleted;//game completed flag
    /**
     * Paused: update skips the simulation, the animation frames and the particles, but still runs
     * set0 and set2.
     */
    boolean isPause;
    boolean isNewLevelIndicator;//"new level" indicator showing
    boolean isLevel1Indicator;//"back to level 1" indicator showing
    /**
     * True while beforeShow loads; update and pointerPressed ignore fire presses in the meantime.
     */
    boolean isLoadingFlag;
    // Dotykovy povel
    boolean isPressedAction;//reads pressed key
    //variables for the last hill
    boolean isLastHillStart;//specifies if last hill is started
    boolean isLastHillEnd;//specifies if last hill is ended
    boolean isLastHillTop;//specifies if this is top of the last hill
    boolean isGeneratingLastHill;//generating flag for the very last hill
    boolean isEffect;
    boolean isRepeated;
    boolean isBg;
    boolean isHills;
    boolean isCloudsA;
    boolean isCloudsB;
    boolean isCloudsC;
    boolean isCloudsD;
    boolean isMountains1;
    boolean isMountains2;
    boolean isMoon;
    boolean isObjects;
    boolean isGate;
    boolean isEnergy;
    boolean isEnergyAccelerating;
    boolean isLanding;
    boolean isFlying;
    boolean isTutorial;
    boolean isTutorialPushed;
    boolean isTutorialStopped;
    boolean isSliding;
    boolean isPullingDownRight;
    boolean isPullingDownLeft;
    boolean isFalling;
    boolean isAccelerating;
    boolean isSlowingDown;
    boolean isPlaying;
    // is the end of the level
    boolean isEnd;//ending flag
    boolean isWaiting;
    boolean isControllable;
    boolean isTimeAdd;
    boolean isBackToLevel1;//back to level 1 sign
    boolean isLastCurve;
    boolean isLowFrameRate;
    boolean isNewLevelLoading;
    boolean isLoadAll;
    /**
     * When false, paintMoon falls back to a filled circle and paintEnvironment1 skips islands.
     * Starts false and is saved with the other flags.
     */
    boolean isComplete = false;

    public ScreenGame(MainCanvas mainCanvas, boolean isLoadAll) {
        this.mainCanvas = mainCanvas;
        this.isLoadAll = isLoadAll;
        isComplete = false;
        if (MainCanvas.WIDTH > 400) {
            iScaledMul = 2;
        } else {
            iScaledMul = 1;
        }
    }

    public void loadAll() {
        Resources.loadGFont(coords.gfontMain);
        Resources.loadGFont(coords.gfontMain2);
        Resources.loadGFont(coords.gfontGame);
        loadAllImages();
        loadAllSprites();
    }

    public void loadAllImages() {
        Resources.loadImages(new int[]{22, 18, 19, 67, 12, 13, 14, 15, 23, 24, 25, 74});
        Resources.loadImages(new int[]{29, 30, 32});
        Resources.loadImages(new int[]{68, 69, 70, 71, 72, 73, 75, 76, 77, 78, 79, 80});
        sprLista = new Sprite(Resources.resImgs[22], Resources.resImgs[22].getWidth() / 3, Resources.resImgs[22].getHeight());
        imgPause = Resources.resImgs[18];
        imgAchievement = Resources.resImgs[19];
    }

    // Frees the images of the other environments and loads those of the current one;
    // the sky is loaded with full colour depth, the rest with ARGB_4444.
    public void loadImages() {
        imgGate1 = Resources.resImgs[29];
        imgGate2 = Resources.resImgs[30];
        if (gd.environment == 0) {
            Resources.freeImages(new int[]{42, 43, 48, 46, 47, 51, 52, 49, 50});
            Resources.freeImages(new int[]{54, 55, 60, 66, 58, 59, 64, 65, 61, 62, 63});
            Image.setImageConfig(Bitmap.Config.ARGB_8888);
            Resources.loadImage(27);
            Image.setImageConfig(Bitmap.Config.ARGB_4444);
            Resources.loadImages(new int[]{28, 33, 34, 35, 36, 37, 38, 39, 40, 41, 31});
            imgMountains1 = Resources.resImgs[31];
            imgMountains2 = Resources.resImgs[32];
            imgSky = Resources.resImgs[27];
            imgMoon = Resources.resImgs[28];
            imgObject1 = Resources.resImgs[33];
            imgObject2 = Resources.resImgs[34];
            imgObject3 = Resources.resImgs[35];
            imgObject4 = Resources.resImgs[36];
            imgObject5 = Resources.resImgs[37];
            imgObject6 = Resources.resImgs[38];
            imgCloud1 = Resources.resImgs[39];
            imgCloud2 = Resources.resImgs[40];
            imgCloud3 = Resources.resImgs[41];
        }
        if (gd.environment == 1) {
            Resources.freeImages(new int[]{27, 28, 33, 34, 35, 36, 37, 38, 39, 40, 41, 31});
            Resources.freeImages(new int[]{54, 55, 60, 66, 58, 59, 64, 65, 61, 62, 63});
            Image.setImageConfig(Bitmap.Config.ARGB_8888);
            Resources.loadImage(42);
            Image.setImageConfig(Bitmap.Config.ARGB_4444);
            Resources.loadImages(new int[]{43, 48, 46, 47, 51, 52, 49, 50});
            imgIsland1 = Resources.resImgs[46];
            imgIsland2 = Resources.resImgs[47];
            imgObjectMaster1 = Resources.resImgs[49];
            imgObjectMaster2 = Resources.resImgs[50];
            imgObjectLeft = Resources.resImgs[51];
            imgObjectRight = Resources.resImgs[52];
            imgSky = Resources.resImgs[42];
            imgMoon = Resources.resImgs[43];
        }
        if (gd.environment == 2) {
            Resources.freeImages(new int[]{27, 28, 33, 34, 35, 36, 37, 38, 39, 40, 41, 31});
            Resources.freeImages(new int[]{42, 43, 48, 46, 47, 51, 52, 49, 50});
            Image.setImageConfig(Bitmap.Config.ARGB_8888);
            Resources.loadImage(54);
            Image.setImageConfig(Bitmap.Config.ARGB_4444);
            Resources.loadImages(new int[]{55, 60, 66, 58, 59, 64, 65, 61, 62, 63});
            imgIsland1 = Resources.resImgs[58];
            imgIsland2 = Resources.resImgs[59];
            imgObjectMaster1 = Resources.resImgs[61];
            imgObjectMaster2 = Resources.resImgs[62];
            imgObjectMaster3 = Resources.resImgs[63];
            imgObjectLeft = Resources.resImgs[64];
            imgObjectRight = Resources.resImgs[65];
            imgSky = Resources.resImgs[54];
            imgMoon = Resources.resImgs[55];
            imgIslandBg = Resources.resImgs[66];
        }
    }

    public void freeAll() {
        gd = null;
        dd = null;
        ed = null;
        ad = null;
        freeAllImages();
        freeAllSprites();
        pImgHillsBuffer = null;
        System.gc();
    }

    private void freeAllSprites() {
        Resources.freeSprites(new int[]{5, 4, 6, 8, 3, 1, 19, 9, 10, 11, 12, 13, 14, 18, 2});
    }

    public void freeAllImages() {
        Resources.freeImages(new int[]{22, 18, 19, 67, 12, 13, 14, 15, 23, 24, 25, 74});
        Resources.freeImages(new int[]{29, 30, 32});
        Resources.freeImages(new int[]{68, 69, 70, 71, 72, 73, 75, 76, 77, 78, 79, 80, 27, 42, 54, 28, 43, 55, 48, 60,
                33, 34, 35, 36, 37, 38, 39, 40, 41, 31, 66, 58, 59, 64, 65, 61, 62, 63, 46, 47, 51, 52, 49, 50});
    }

    public void loadAllSprites() {
        Resources.loadSprites(new int[]{5, 4, 6, 8, 3, 1, 19});
        if (isComplete) {
            Resources.loadSprites(new int[]{9, 10, 11, 12, 13, 14, 18, 2});
        }
        sprIconGold = Resources.resSprs[5];
        sprFire = Resources.resSprs[3];
        if (isComplete) {
            sprCoinScore = Resources.resSprs[2];
        } else {
            sprCoinScore = Resources.resSprs[5];
        }
        sprTabulka = Resources.resSprs[1];
        sprSnura = Resources.resSprs[19];
        if (isComplete) {
            sprTutorial = Resources.resSprs[18];
        }
    }

    @Override
    public void beforeShow() {

        isLoadingFlag = true;
        pImgHillsBuffer = Image.createImage(MainCanvas.WIDTH + MainCanvas.WIDTH / 2, MainCanvas.HEIGHT);
        bFillHillsBuffer = true;
        initArrays();
        checkLowMem();
        checkLowFrameRate();
        coords = Coords.getInstance();
        gd = new GameDefines();
        dd = new DragonDefines();
        ed = new EnvironmentsDefines();
        ad = new AchievementsDefines();
        countParameters();
        loadAll();
        loadSavedAchievements();
        prepareSprites();
        loadSavedAchievements();
        loadSavedGame();
        Particles.resetParticles();
        isLoadingFlag = false;
        if (bFillHillsBuffer) {
            pImgHillsBuffer.clearWithColor(0);
            paintHills(pImgHillsBuffer.getGraphics());
            bFillHillsBuffer = false;
            iScroll = 0;
        }
        loadSounds();
        playSounds();
    }

    // Scales the game parameters to the screen height (base height 240) and keeps them at least 1.
    public void countParameters() {
        gd.mainMaxAcc = MainCanvas.HEIGHT * 60 / 240;
        gd.mainLevelLength = MainCanvas.HEIGHT * 12000 / 240;
        gd.mainSpeedForTakeoff = MainCanvas.HEIGHT * 20 / 240;
        gd.mainMaxZoom1 = MainCanvas.HEIGHT * 30 / 240;
        gd.mainMaxZoom2 = MainCanvas.HEIGHT * 90 / 240;
        gd.mainSpeed = MainCanvas.HEIGHT * 2 / 240;
        gd.mainMaxJumpSpeed = MainCanvas.HEIGHT * 120 / 240;
        gd.mainJumpSpeedStep = (int) (MainCanvas.HEIGHT * 3 / 240 + 0.5);
        gd.mainJumpSpeedStepSlow = (int) (MainCanvas.HEIGHT * 1 / 240 + 0.5);
        gd.mainJumpSpeedStepPressed = (int) (MainCanvas.HEIGHT * 20 / 240 + 0.5);
        gd.mainLevelLengthReserve = MainCanvas.HEIGHT * 1000 / 240;
        if (gd.mainMaxAcc < 1) {
            gd.mainMaxAcc = 1;
        }
        if (gd.mainLevelLength < 1) {
            gd.mainLevelLength = 1;
        }
        if (gd.mainSpeedForTakeoff < 1) {
            gd.mainSpeedForTakeoff = 1;
        }
        if (gd.mainMaxZoom1 < 1) {
            gd.mainMaxZoom1 = 1;
        }
        if (gd.mainMaxZoom2 < 1) {
            gd.mainMaxZoom1 = 1;
        }
        if (gd.mainSpeed < 1) {
            gd.mainSpeed = 1;
        }
        if (gd.mainMaxJumpSpeed < 1) {
            gd.mainMaxJumpSpeed = 1;
        }
        if (gd.mainJumpSpeedStep < 2) {
            gd.mainJumpSpeedStep = 2;
        }
        if (gd.mainJumpSpeedStepSlow < 1) {
            gd.mainJumpSpeedStepSlow = 1;
        }
        if (gd.mainJumpSpeedStepPressed < 1) {
            gd.mainJumpSpeedStepPressed = 1;
        }
        if (gd.mainLevelLengthReserve < 1) {
            gd.mainLevelLengthReserve = 1;
        }
    }

    // Plays each sound effect once at zero volume.
    public void loadSounds() {
        SoundManager.playSfx("mince1.wav", 0.0f);
        SoundManager.playSfx("sushi1.wav", 0.0f);
        SoundManager.playSfx("zrychleni1.wav", 0.0f);
        SoundManager.playSfx("dobry-slide1.wav", 0.0f);
        SoundManager.playSfx("dobry-slide2.wav", 0.0f);
        SoundManager.playSfx("tvrdy-naraz2.wav", 0.0f);
        SoundManager.playSfx("game-over1.wav", 0.0f);
        SoundManager.playSfx("dragonball-start1.wav", 0.0f);
        SoundManager.playSfx("dragonball-naraz1.wav", 0.0f);
        SoundManager.playSfx("dragonball-konec1.wav", 0.0f);
        SoundManager.playSfx("achievement1.wav", 0.0f);
    }

    public void initArrays() {
        if (!MainCanvas.isRotated) {
            maxCoords = (MainCanvas.WIDTH << 2) + (MainCanvas.WIDTH << 1);
            ITEMS_DISAPPEARING_STEPS = new int[MainCanvas.WIDTH];
        } else {
            maxCoords = (MainCanvas.HEIGHT << 2) + (MainCanvas.HEIGHT << 1);
            ITEMS_DISAPPEARING_STEPS = new int[MainCanvas.HEIGHT];
        }
        COORDS = new int[maxCoords];
        ITEMS = new int[maxCoords];
        ITEMS_HEIGHT = new int[maxCoords];
    }

    public void setHeadColor() {
        if (!isComplete) {
            sprHead = new Sprite(Resources.resImgs[DragonDefines.DRAGON_HEADS[0]], Resources.resImgs[DragonDefines.DRAGON_HEADS[0]].getWidth(), Resources.resImgs[DragonDefines.DRAGON_HEADS[0]].getHeight());
        } else {
            sprHead = new Sprite(Resources.resImgs[DragonDefines.DRAGON_HEADS[dd.dragonLevel]], Resources.resImgs[DragonDefines.DRAGON_HEADS[dd.dragonLevel]].getWidth(), Resources.resImgs[DragonDefines.DRAGON_HEADS[dd.dragonLevel]].getHeight());
        }
    }

    public void prepareSprites() {
        sprSushi = new Sprite(Resources.resImgs[15], Resources.resImgs[15].getWidth(), Resources.resImgs[15].getHeight());
        sprGoldOff = new Sprite(Resources.resImgs[12], Resources.resImgs[12].getWidth(), Resources.resImgs[12].getHeight());
        sprEnergyOff = new Sprite(Resources.resImgs[13], Resources.resImgs[13].getWidth(), Resources.resImgs[13].getHeight());
        sprOff = new Sprite(Resources.resImgs[14], Resources.resImgs[14].getWidth(), Resources.resImgs[14].getHeight());
        sprCollector = new Sprite(Resources.resImgs[67], Resources.resImgs[67].getWidth(), Resources.resImgs[67].getHeight());
        if (!isComplete) {
            sprHead = new Sprite(Resources.resImgs[DragonDefines.DRAGON_HEADS[0]], Resources.resImgs[DragonDefines.DRAGON_HEADS[0]].getWidth(), Resources.resImgs[DragonDefines.DRAGON_HEADS[0]].getHeight());
        } else {
            sprHead = new Sprite(Resources.resImgs[DragonDefines.DRAGON_HEADS[dd.dragonLevel]], Resources.resImgs[DragonDefines.DRAGON_HEADS[dd.dragonLevel]].getWidth(), Resources.resImgs[DragonDefines.DRAGON_HEADS[dd.dragonLevel]].getHeight());
        }
        sprGold = new Sprite(Resources.resImgs[23], Resources.resImgs[23].getWidth() / 8, Resources.resImgs[23].getHeight());
        sprEnergy = new Sprite(Resources.resImgs[24], Resources.resImgs[24].getWidth() / 8, Resources.resImgs[24].getHeight());
        sprClock = new Sprite(Resources.resImgs[25], Resources.resImgs[25].getWidth() / 5, Resources.resImgs[25].getHeight());
        if (!isComplete) {
            sprDragonBall = new Sprite(Resources.resImgs[DragonDefines.DRAGON_BALLS[0]], Resources.resImgs[DragonDefines.DRAGON_BALLS[0]].getWidth(), Resources.resImgs[DragonDefines.DRAGON_BALLS[0]].getHeight());
        } else {
            sprDragonBall = new Sprite(Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]], Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]].getWidth() / 4, Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]].getHeight());
        }
    }

    public void setDragonBallColor() {
        if (!isComplete) {
            sprDragonBall = new Sprite(Resources.resImgs[DragonDefines.DRAGON_BALLS[0]], Resources.resImgs[DragonDefines.DRAGON_BALLS[0]].getWidth(), Resources.resImgs[DragonDefines.DRAGON_BALLS[0]].getHeight());
        } else {
            sprDragonBall = new Sprite(Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]], Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]].getWidth() / 4, Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]].getHeight());
        }
    }

    public void playSounds() {
        MainCanvas.soundManager.Stop();
        if (MainCanvas.soundManager.IsSoundOn()) {
            MainCanvas.soundManager.Stop();
            if (gd.level >= 0 && gd.level < 5) {
                MainCanvas.soundManager.Play(Sounds.SOUND_GAME1, -1);
            } else if (gd.level < 5 || gd.level >= 10) {
                if (gd.level < 10 || gd.level >= 15) {
                    MainCanvas.soundManager.Play(Sounds.SOUND_GAME1, -1);
                } else {
                    MainCanvas.soundManager.Play(Sounds.SOUND_GAME3, -1);
                }
            } else {
                MainCanvas.soundManager.Play(Sounds.SOUND_GAME2, -1);
            }
        }
    }


	public void loadSavedGame() {
		RMSObjects.createRMSConnect(3);
		if (RMSObjects.rmsConnects[3].load()) {
			loadGame();
			initFrames();

			isPause = false;
			isSparkler = true;

			loadImages();
			initThings();
			initEnv(0);
			initSparkler();
			calculate();
			calculateDragon();

			initTexts(0);

			if (isInfinite) {
				isFalling = true;
				isEnd = false;

				if (gd.levelCounter == 15) {
					initNewLevelIndicator();
				} else {
					if (isPauseAchievement) {
						initAchievement();
					}

					if (isGameOver) {
						initText(1);
					} else if (isNewLevelIndicator) {
						initText(0);
					} else if (isLevel1Indicator) {
						initText(2);
					}
				}
			} else {
				if (isPauseAchievement) {
					initAchievement();
				}

				if (isGameOver) {
					initText(1);
				} else if (isNewLevelIndicator) {
					initText(0);
				} else if (isLevel1Indicator) {
					initText(2);
				}
			}

			isCountdown = false;
			isPlaying = false;

			initTextCountdown();
		} else {
			initDragonBody();
			initParams();
			initStartingLevel();
			initFrames();
			initTimeAndLevelLength();

			loadImages();
			shiftDragon();
			initThings();
			initEnv(0);
			initTerrain();
			initSparkler();
			stopEffect();

			dd.headHeight = COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift;
			setHeights();
			calculate();
			calculateDragon();

			initTexts(1);
		}

		RMSObjects.freeRMSConnect(3);
	}

	public void changeEnvironment() {
		if (gd.level >= 0 && gd.level < 5) {
			gd.environment = 0;
		} else if (gd.level >= 5 && gd.level < 10) {
			gd.environment = 1;
		} else if (gd.level >= 10 && gd.level < 15) {
			gd.environment = 2;
		}
	}

	public void initTexts(int mode) {
		if (mode == 0) {
			if (isNewLevelIndicator) {
				initNewLevelIndicator();
			}
		} else if (mode == 1) {
			initNewLevelIndicator();
		}

		initTextCoins();
		initTextSlides();
	}

	public void loadSavedAchievements() {
		RMSObjects.createRMSConnect(2);
		if (RMSObjects.rmsConnects[2].load()) {
			RMSObjects.freeRMSConnect(2);
			loadAchievements();
		} else {
			RMSObjects.rmsConnects[2].create();
			RMSObjects.freeRMSConnect(2);
			initAchievementParams();
		}
	}

	public void initAchievementParams() {
		ad.achievement1 = 0;
		ad.achievement2 = 0;
		ad.achievement3 = 0;
		ad.aSushi = 0;
		ad.aGoodSlides = 0;
		ad.aCoins = 0;
		ad.aEnergy = 0;
		ad.aClocks = 0;
		ad.aDragonBalls = 0;
		ad.aSegments = 0;
		ad.aImpacts = 0;
		ad.aInputTime = 0;
		ad.aDistance = 0;
	}

	public void setFrames() {
		if (gd.updateCounter % 2 == 0) {
			gd.frameGold = (gd.frameGold + 1) % 8;
			gd.frameEnergy = (gd.frameEnergy + 1) % 8;
			gd.frameDragonBall = (gd.frameDragonBall + 1) % 4;
			gd.frameClock = (gd.frameClock + 1) % 5;
			gd.frameFire = (gd.frameFire + 1) % 3;
		}
	}

	public void initFrames() {
		gd.frameGold = 0;
		gd.frameDragonBall = 0;

		if (isComplete) {
			gd.frameEnergy = 2;
			gd.frameClock = 0;
			gd.frameFire = 0;
		} else {
			gd.frameEnergy = 0;
			gd.frameClock = 2;
			gd.frameFire = 2;
		}
	}

	public void initText(int mode) {
		int shift = Resources.resGFonts[coords.gfontGame].getHeight() >> 1;

		int x = 0;
		int y = 0;
		int w = MainCanvas.WIDTH;
		int h = MainCanvas.HEIGHT;

		rectText = new Rectangle(x, y, w, h);

		if (!MainCanvas.isRotated) {
			rectText1 = new Rectangle(x, y - ((shift << 1) + shift), w, h);
			rectText2 = new Rectangle(x, y - shift, w, h);
			rectText3 = new Rectangle(x, y + shift, w, h);
			rectText4 = new Rectangle(x, (shift << 1) + shift + y, w, h);
		} else {
			rectText1 = new Rectangle(x + (shift << 1) + shift, y, w, h);
			rectText2 = new Rectangle(x + shift, y, w, h);
			rectText3 = new Rectangle(x - shift, y, w, h);
			rectText4 = new Rectangle(x - ((shift << 1) + shift), y, w, h);
		}

		// The system font builds all five texts in black. A bitmap font builds only the texts that
		// the mode uses.
		if (Resources.sysFont) {
			preparedText = new PreparedText(Font.getDefaultFont());
			preparedText.setFontColor(0);
			preparedText1 = new PreparedText(Font.getDefaultFont());
			preparedText1.setFontColor(0);
			preparedText2 = new PreparedText(Font.getDefaultFont());
			preparedText2.setFontColor(0);
			preparedText3 = new PreparedText(Font.getDefaultFont());
			preparedText3.setFontColor(0);
			preparedText4 = new PreparedText(Font.getDefaultFont());
			preparedText4.setFontColor(0);
		} else {
			if (mode == 0 || mode == 1) {
				Resources.loadGFont(coords.gfontGame);
				preparedText = new PreparedText(Resources.resGFonts[coords.gfontGame]);
			} else if (mode == 2) {
				Resources.loadGFont(coords.gfontGame);
				preparedText1 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
				preparedText2 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
				preparedText3 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
				preparedText4 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
			}
		}

		if (mode == 0) {
			preparedText.prepareText(Resources.resTexts[0].getHashedString(46).toUpperCase() + " " + (gd.levelCounter + 1), rectText.width);
		} else if (mode == 1) {
			preparedText.prepareText(Resources.resTexts[0].getHashedString(47).toUpperCase(), rectText.width);
		} else if (mode == 2) {
			preparedText1.prepareText(Resources.resTexts[0].getHashedString(42).toUpperCase(), rectText1.width);
			preparedText2.prepareText(Resources.resTexts[0].getHashedString(43).toUpperCase(), rectText2.width);
			preparedText3.prepareText(Resources.resTexts[0].getHashedString(44).toUpperCase(), rectText3.width);
			preparedText4.prepareText(Resources.resTexts[0].getHashedString(45).toUpperCase(), rectText4.width);
		}
	}

	public void initTextCountdown() {
		Resources.loadGFont(coords.gfontGame);
		preparedTextCountdown = new PreparedText(Resources.resGFonts[coords.gfontGame]);
		gd.countdownTimer = 3;

		int shift = Resources.resGFonts[coords.gfontGame].getHeight();
		int x = (MainCanvas.WIDTH >> 1) - (shift >> 2);
		int y = (MainCanvas.HEIGHT >> 1) - (shift >> 1);
		int w = shift;
		int h = shift;
		rectTextCountdown = new Rectangle(x, y, w, h);

		preparedTextCountdown.prepareText("" + gd.countdownTimer, rectTextCountdown.width);

		isCountdown = true;
	}

	public void setTextCountdown() {
		if (gd.countdownTimer > 0) {
			if (gd.updateCounter % 20 == 0) {
				gd.countdownTimer--;
				preparedTextCountdown.prepareText("" + gd.countdownTimer, rectTextCountdown.width);
			}
		} else {
			isCountdown = false;
			actionPlay();
		}
	}

	public void initDragonBody() {
		for (int i = 0; i < 5; i++) {
			dd.BODY_SHIFT[i] = INT_NULL;
			dd.BODY_SHIFT2[i] = INT_NULL;
			dd.BODY_HEIGHT[i] = INT_NULL;
		}
	}

	public void checkLowMem() {
		isComplete = true;
	}

	public void checkLowFrameRate() {
		isLowFrameRate = false;
	}

	@Override
	public void afterHide() {
		MainCanvas.soundManager.Stop();
	}

	@Override
	public void beforeInteruption() {
		MainCanvas.soundManager.Stop();
		actionPause();
		MainCanvas.soundManager.Stop();
	}

	@Override
	public void afterInteruption() {
		loadAchievements();
		loadGame();
		playSounds();
	}

	@Override
	public void keyPressed(int keyCode) {
		if (keyCode == -7) {
			achievement(2, 0);
			actionPause();
		}

		if (!MainCanvas.isRotated) {
			if (Keys.isKeyPressed(17) && !isTimeUp && !isGameOver) {
				achievement(2, 0);
				actionPause();
			}
		} else {
			if (Keys.isKeyPressed(18) && !isTimeUp && !isGameOver) {
				achievement(2, 0);
				actionPause();
			}
		}
	}

	public void gameOver(boolean isCompleted) {
		saveAchievements(0);

		if (isCompleted) {
			isPause = true;
			isPlaying = false;
			isPressedAction = false;

			saveGame();

			mainCanvas.changeLastActiveScreen(new ScreenFinalText(mainCanvas, gd.coins, gd.distance, (gd.levelCounter - 1), true));
			mainCanvas.repaint();
			mainCanvas.serviceRepaints();
		} else {
			deleteSavedGame();

			mainCanvas.changeLastActiveScreen(new ScreenSummary(mainCanvas, gd.coins, gd.distance, gd.levelCounter, true, false));
			mainCanvas.repaint();
			mainCanvas.serviceRepaints();
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		if (Keys.isActionPressed(5)) {
			isPressedAction = false;
		}
	}

	public void actionPause() {
		isPause = true;
		isPlaying = false;
		isPressedAction = false;

		saveAchievements(0);
		saveGame();

		mainCanvas.changeLastActiveScreen(new ScreenLoading(mainCanvas, 1));
	}

	public void actionFire() {
		if (isControllable && !isFalling) {
			isPressedAction = true;
		}

		if (!isPlaying && !isPause) {
			isPlaying = true;
		} else {
			isPause = false;
			isPlaying = true;
		}

		isSparkling = true;
	}

	public void actionPlay() {
		if (!isPlaying && !isPause) {
			isPlaying = true;
		} else {
			isPause = false;
			isPlaying = true;
		}

		isSparkling = true;
	}

	@Override
	public void update(long lastRunLenght) {
		if (bbFireCounter > 0) {
			bbFireCounter--;
			actionFire();
		}

		if (Keys.isActionPressed(5)) {
			if (!isLoadingFlag && !isStartSparkling && !isCountdown) {
				actionFire();
			}

			if (isLevel1Indicator) {
				isLevel1Indicator = false;
				gd.level1Timer = 0;
				gd.glidingTimer = 0;
			}

			if (isGameOver) {
				gameOver(false);
			}
		}

		gd.updateCounter++;

		set0();

		if (!isPause) {
			if (isPlaying && !isGameOver) {
				set1();
			}

			if (isComplete) {
				setFrames();
			}

			Particles.update();
		}

		set2();

		if (gd.updateCounter % 2 == 0) {
			mainCanvas.repaint();
		}
	}

	public void initParams() {
		isInfinite = false;
		isTutorialPushed = true;
		isTutorialStopped = false;

		isPlaying = false;
		isPressedAction = false;
		isFlying = false;
		isAccelerating = false;
		isSlowingDown = false;
		isPause = false;
		isDragonBall = false;
		isGameOver = false;
		isGeneratedEnd = false;
		isEnd = false;
		isAddingCoins = false;
		isGate = false;

		isControllable = true;

		isPullingDownLeft = false;
		isPullingDownRight = false;
		isSliding = false;
		isLoadingNewLevel = false;
		isWaiting = false;
		isLanding = false;
		isEffect = false;
		isRemovedPart = false;
		isEnergyAccelerating = false;

		isSparkling = false;
		isStartSparkling = false;
		isSparkler = true;
		isBigSparkler = false;

		isTimeAdd = false;

		isAchievement = false;
		isLastHillStart = false;
		isLastHillTop = false;
		isLastHillEnd = false;
		isIslandEnd = false;
		isGameCompleted = false;
		isCountdown = false;
		isGeneratingLastHill = false;
		isPauseAchievement = false;
		isBackToLevel1 = false;
		isRepeated = false;
		isLevel1Indicator = false;
		isGeneratingClocks = true;
		isAddingClocks = false;
		isAddedClocks = false;
		isGoodSlides = false;
		isFalling = false;

		gd.hillsPartWidth = isComplete ? 1 : 3;

		if (!MainCanvas.isRotated) {
			gd.floor = MainCanvas.HEIGHT - (MainCanvas.HEIGHT / 24);
			gd.ceiling = MainCanvas.HEIGHT / 3;

			gd.radius = MainCanvas.HEIGHT / 18;

			gd.size0 = MainCanvas.HEIGHT / 6;
			gd.size1 = MainCanvas.HEIGHT / 5;
			gd.size2 = MainCanvas.HEIGHT / 4;
			gd.size3 = MainCanvas.HEIGHT / 3;
			gd.size4 = MainCanvas.HEIGHT / 2;
			gd.size5 = MainCanvas.HEIGHT / 3 << 1;
		} else {
			gd.floor = MainCanvas.WIDTH - (MainCanvas.WIDTH / 24);
			gd.ceiling = MainCanvas.WIDTH / 3;

			gd.radius = MainCanvas.WIDTH / 18;

			gd.size0 = MainCanvas.WIDTH / 6;
			gd.size1 = MainCanvas.WIDTH / 5;
			gd.size2 = MainCanvas.WIDTH / 4;
			gd.size3 = MainCanvas.WIDTH / 3;
			gd.size4 = MainCanvas.WIDTH / 2;
			gd.size5 = MainCanvas.WIDTH / 3 << 1;
		}

		dd.bodyParts = 3;
		dd.dragonHeadShift = !isDragonBall ? -(gd.radius << 1) + (gd.radius >> 3) : 0;
		dd.dragonBodyShift = -(gd.radius << 1) + (gd.radius >> 3);

		gd.ceilingDragon = 20;

		gd.hillsShift = 0;

		gd.acceleration = 0;
		gd.move = 0;
		gd.movePom = 0;

		gd.jumpSpeed = 0;
		gd.jumpHeight = 0;

		gd.originalAcceleration = 0;

		gd.direction = 1;

		gd.updateCounter = 0;

		gd.zoom = 0;
		gd.zoomCounter = 0;

		gd.type = 1;

		resetDragonBall();

		gd.gateX = 0;
		gd.gateY = 0;

		gd.fallingStep = isPressedAction ? gd.radius << 1 : gd.radius >> 1;

		gd.goodSlidingStarter = 0;

		gd.shift = 0;

		gd.gameOverTimer = 0;

		gd.timeAdd = 0;

		gd.maxTime = 0;

		gd.postupnost = 0;

		gd.maxZoom = gd.mainMaxZoom1;

		changeEnvironment();

		gd.coins = 0;
		gd.distance = 0;

		goodSlidesNull();

		badImpactsNull();

		gd.generatingLastHill = 0;

		gd.timerWidth = 0;
		gd.level1Timer = 0;

		gd.clocksCount = 0;

		gd.levelLengthPom = 0;
	}

	public void initStartingLevel() {
		gd.level = 0;
		gd.levelCounter = gd.level;
	}

	public void set0() {
		if (isStartSparkling) {
			setStartSparkler();
		}

		if (!isControllable) {
			isPressedAction = false;
		}
	}

	public void calculate() {
		calculate1();
		calculate2();
		calculate3();
		calculate4();
		calculate5();
		calculate6();
		calculate7();
		calculate8();
	}

	public void calculate1() {
		if (!isEnd) {
			if (dd.headHeight > COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift && isWaiting) {
				isWaiting = false;
			}

			if (isFlying || (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift <= dd.headHeight
				&& COORDS[dd.BODY_SHIFT[0]] + dd.dragonBodyShift <= dd.BODY_HEIGHT[0])) {
				isLanding = false;
			}

			if (dd.headHeight > COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift) {
				dd.headHeight = COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift;
			}
		}
	}

	public void calculate2() {
		if (isAccelerating) {
			accelerate();
		}

		if (isSlowingDown) {
			slowdown();
		}

		if (gd.acceleration > gd.mainMaxAcc) {
			gd.acceleration = gd.mainMaxAcc;
		}
	}

	public void calculate3() {
		if (isPullingDownLeft) {
			pullingDownLeft();
		}

		if (isPullingDownRight) {
			pullingDownRight();
		}

		if (isSliding) {
			sliding();
		}

		if (isRemovedPart) {
			setRemovedPart();
		}
	}

	public void calculate4() {
		setTutorial();
		if (isTutorial) {
			setTutorialPushed();
		}
		if (isEnergyAccelerating) {
			setEnergyAcceleration();
		}
		if (isTimeAdd) {
			setTimeAdd();
		}
		if (isSparkling) {
			setSparkler();
		}
		if (!isEnd && !isWaiting && !isGameCompleted && !isGameOver
				&& !isBackToLevel1) {
			setTimeAndLevelLength();
		}
		if (isGeneratingClocks) {
			if (gd.clocksCount >= 2) {
				isGeneratingClocks = false;
			}
			if (dd.dragonLevel >= 4 && gd.level >= 10 && gd.time <= 15
					&& gd.levelLength > gd.levelLengthPom >> 1
					&& !isAddingClocks && !isAddedClocks) {
				isAddingClocks = true;
			}
		}
	}

	public void calculate5() {

		for (int i = 0; i < MainCanvas.WIDTH; ++i) {
			if (ITEMS_DISAPPEARING_STEPS[i] > 0) {
				ITEMS_DISAPPEARING_STEPS[i]--;
				if (ITEMS[i] == 6) {
					ITEMS_HEIGHT[i] -= 10;
				}
			} else if (ITEMS_DISAPPEARING_STEPS[i] == 0) {
				if (ITEMS[i] == 6 || ITEMS[i] == 9
						|| ITEMS[i] == 7 || ITEMS[i] == 8) {
					ITEMS[i] = INT_NULL;
				}
			}
		}
	}

	public void calculate8() {
		if (isGeneratingLastHill)
			specialItemsCollisionDetection();
		if (isGeneratedEnd)
			setGate();
		if (gd.zoom <= 5)
			itemsCollisionDetection();
		if (isClock)
			clocksCollisionDetection();
	}

	public void calculate6() {
		if (isFlying && !isSliding)
			jump();
		else if (!isFlying)
			control();
	}

	public void calculate7() {
		setShifts();
		setCollector();
		setEnvironment();
		setHeights();
	}

	public void set1() {
		roll0();
		roll1();
		calculate();
		calculateDragon();
	}

	public void set2() {
		if (isAchievement) {
			setAchievement();
		}
		if (isCountdown) {
			setTextCountdown();
		}
		if (isGameOver) {
			setGameOver();
		}
		if (isNewLevelIndicator) {
			setNewLevelIndicator();
		}
		if (isLevel1Indicator) {
			setBackToLevel1Indicator();
		}
	}

	public void setShifts() {
		if (gd.zoom > 0) {
			gd.shift = gd.zoom << 2;
			gd.hillsShift = gd.zoom + (gd.zoom >> 1);
			if (gd.maxZoom == gd.mainMaxZoom1) {
				gd.dragonShift = gd.zoom >> 3;
			} else {
				gd.dragonShift = gd.zoom >> 5;
			}
		} else {
			gd.shift = 0;
			gd.hillsShift = 0;
			gd.dragonShift = 0;
		}
	}

	public void setTutorial() {
		if (isComplete && gd.environment == 0 && gd.level == 0
				&& !isTutorialStopped && !isRepeated)
			isTutorial = true;
		else
			isTutorial = false;
	}

	public void setTutorialPushed() {

		if (isControllable && !isFlying
				&& COORDS[dd.headShift + dd.halfHeadWidth] < COORDS[dd.headShift
						+ dd.halfHeadWidth + gd.radius]
				&& COORDS[dd.headShift + dd.halfHeadWidth] > COORDS[dd.headShift
						+ dd.halfHeadWidth - gd.radius])
			isTutorialPushed = true;
		else
			isTutorialPushed = false;
	}

	public void setEnvironment() {
		if (isComplete)
			setBg();

		if (gd.environment == 0) {
			if (isCloudsA)
				setCloudsA();
			if (isMountains1)
				setMountains1();
			if (isMountains2)
				setMountains2();
			if (isCloudsB)
				setCloudsB();
			if (isObjects)
				setObjects();
			if (isCloudsC)
				setCloudsC();
			if (isCloudsD)
				setCloudsD();
		} else if (gd.environment == 1) {
			setEnvironment1();
		} else if (gd.environment == 2) {
			setEnvironment2();
			if (isComplete)
				setIslandsBg();
		}
	}

	public void initThings() {
		isBg = true;
		isHills = true;
		isCoins = true;

		if (gd.environment == 0) {
			if (gd.level >= 0) {
				isMountains2 = true;
				isEnergy = true;
				isSushi = false;
				isClock = false;

				isCloudsA = false;
				isCloudsB = false;
				isCloudsD = false;

				if (isComplete) {
					isMountains1 = true;
					isObjects = true;
					isCloudsC = true;
				} else {
					isMountains1 = false;
					isObjects = false;
					isCloudsC = false;
				}
			}
			if (gd.level >= 1) {
				isCloudsA = false;
				if (isComplete) {
					isCloudsB = true;
					isClock = true;
				} else {
					isCloudsB = false;
					isClock = false;
				}
			}
			if (gd.level >= 2) {
				isSushi = true;
				if (isComplete) {
					isCloudsD = true;
				} else {
					isCloudsD = false;
				}
			}
		}

		if (gd.environment == 1 || gd.environment == 2) {
			isObjects = false;
			isMountains1 = false;
			isMountains2 = false;
			isCloudsA = false;
			isCloudsB = false;
			isCloudsC = false;
			isCloudsD = false;
			isEnergy = true;
			isSushi = true;
			isClock = true;
		}
	}

	public void initEnv(int thisLevelPlus) {
		if (thisLevelPlus == 0) {
			initBg();
		}

		if (gd.environment == 0) {
			initEnvironment0();
		} else if (gd.environment == 1) {
			initEnvironment1();
		} else if (gd.environment == 2) {
			initEnvironment2();
			if (isComplete)
				initIslandsBg();
		}
	}

	public void initEnvironment0() {
		if (isCloudsA)
			initCloudsA();
		if (isMountains1)
			initMountains1();
		if (isMountains2)
			initMountains2();
		if (isCloudsB)
			initCloudsB();
		if (isObjects)
			initObjects();
		if (isCloudsC)
			initCloudsC();
		if (isCloudsD)
			initCloudsD();
	}

	public void initEnvironment1() {

		ed.islandsPos1 = coords.space2SeaHeight
				- (coords.space2SeaHeight >> 2);
		ed.islandsPos2 = coords.space2SeaHeight >> 1;
		ed.islandsPos3 = coords.space2SeaHeight >> 2;

		for (int i = 0; i < 30; i++) {
			ed.ENVIRONMENT1_X1[i] = INT_NULL;
			ed.ENVIRONMENT1_X2[i] = INT_NULL;
			ed.ENVIRONMENT1_ISLANDS[i] = INT_NULL;
		}
		ed.environment1X1Buffer = 0;
		ed.environment1X1Inc = 0;
		ed.environment1X2Buffer = 0;
		ed.environment1X2Inc = 0;
		ed.environment1Y = MainCanvas.HEIGHT;
		ed.sea = coords.space2SeaWidth;
		ed.left = imgObjectLeft.getWidth() * iScaledMul;
		ed.right = imgObjectRight.getWidth() * iScaledMul;
		ed.master1 = imgObjectMaster1.getWidth() * iScaledMul;
		ed.master2 = imgObjectMaster2.getWidth() * iScaledMul;
		ed.environment1Shift = 0;

		// total width of the level's segment sequence
		for (int i = 0; i < 30; i++) {
			if (gd.level == 5 || gd.level == 10) {
				if (EnvironmentsDefines.ENVIRONMENT1_1[i] == 0) {
					ed.environment1Shift += ed.sea;
				}
			}
			if (gd.level == 6 || gd.level == 11) {
				if (EnvironmentsDefines.ENVIRONMENT1_2[i] == 0) {
					ed.environment1Shift += ed.sea;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_2[i] == 1) {
					ed.environment1Shift += ed.left;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_2[i] == 2) {
					ed.environment1Shift += ed.right;
				}
			}
			if (gd.level == 7 || gd.level == 12) {
				if (EnvironmentsDefines.ENVIRONMENT1_3[i] == 0) {
					ed.environment1Shift += ed.sea;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_3[i] == 1) {
					ed.environment1Shift += ed.left;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_3[i] == 2) {
					ed.environment1Shift += ed.right;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_3[i] == 4) {
					ed.environment1Shift += ed.master2;
				}
			}
			if (gd.level == 8 || gd.level == 13) {
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 0) {
					ed.environment1Shift += ed.sea;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 1) {
					ed.environment1Shift += ed.left;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 2) {
					ed.environment1Shift += ed.right;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 3) {
					ed.environment1Shift += ed.master1;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 4) {
					ed.environment1Shift += ed.master2;
				}
			}
			if (gd.level == 9 || gd.level == 14) {
				if (EnvironmentsDefines.ENVIRONMENT1_5[i] == 3) {
					ed.environment1Shift += ed.master1;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_5[i] == 4) {
					ed.environment1Shift += ed.master2;
				}
			}
		}

		ed.ENVIRONMENT1_X1[0] = 0;
		for (int i = 0; i < 29; i++) {

			if (gd.level == 5 || gd.level == 10) {
				if (EnvironmentsDefines.ENVIRONMENT1_1[i] == 0) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.sea;
				}
			}
			if (gd.level == 6 || gd.level == 11) {
				if (EnvironmentsDefines.ENVIRONMENT1_2[i] == 0) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.sea;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_2[i] == 1) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.left;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_2[i] == 2) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.right;
				}
			}
			if (gd.level == 7 || gd.level == 12) {
				if (EnvironmentsDefines.ENVIRONMENT1_3[i] == 0) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.sea;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_3[i] == 1) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.left;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_3[i] == 2) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.right;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_3[i] == 4) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.master2;
				}
			}
			if (gd.level == 8 || gd.level == 13) {
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 0) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.sea;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 1) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.left;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 2) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.right;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 3) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.master1;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 4) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.master2;
				}
			}
			if (gd.level == 9 || gd.level == 14) {
				if (EnvironmentsDefines.ENVIRONMENT1_5[i] == 3) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.master1;
				}
				if (EnvironmentsDefines.ENVIRONMENT1_5[i] == 4) {
					ed.ENVIRONMENT1_X1[i + 1] = ed.ENVIRONMENT1_X1[i]
							+ ed.master2;
				}
			}
		}

		// Copy two uses the same segment offsets, one sequence width further right, as its base
		// position environment1X2.
		for (int i = 0; i < 30; i++) {
			ed.ENVIRONMENT1_X2[i] = ed.ENVIRONMENT1_X1[i] + ed.environment1Shift;
		}
		ed.environment1X1 = 0;
		ed.environment1X2 = ed.environment1Shift;

		for (int i = 0; i < 30; i++) {
			ed.ENVIRONMENT1_ISLANDS[i] = INT_NULL;
		}

		for (int i = 0; i < 30; i++) {
			if (gd.level == 5 || gd.level == 10) {
				if (EnvironmentsDefines.ENVIRONMENT1_1[i] == 0) {
					ed.ENVIRONMENT1_ISLANDS[i] = RandomNum.getRandomUInt(10);
				}
			}
			if (gd.level == 6 || gd.level == 11) {
				if (EnvironmentsDefines.ENVIRONMENT1_2[i] == 0) {
					ed.ENVIRONMENT1_ISLANDS[i] = RandomNum.getRandomUInt(8);
				}
			}
			if (gd.level == 7 || gd.level == 12) {
				if (EnvironmentsDefines.ENVIRONMENT1_3[i] == 0) {
					ed.ENVIRONMENT1_ISLANDS[i] = RandomNum.getRandomUInt(6);
				}
			}
			if (gd.level == 8 || gd.level == 13) {
				if (EnvironmentsDefines.ENVIRONMENT1_4[i] == 0) {
					ed.ENVIRONMENT1_ISLANDS[i] = RandomNum.getRandomUInt(6);
				}
			}
		}
	}

	public void setEnvironment1() {
		// scroll at 1/8 of the move speed, keeping the remainder
		ed.environment1X1Buffer += gd.move;
		ed.environment1X1Inc = ed.environment1X1Buffer >> 3;
		ed.environment1X1Buffer = ed.environment1X1Buffer % 8;
		ed.environment1X1 -= ed.environment1X1Inc;

		ed.environment1X2Buffer += gd.move;
		ed.environment1X2Inc = ed.environment1X2Buffer >> 3;
		ed.environment1X2Buffer = ed.environment1X2Buffer % 8;
		ed.environment1X2 -= ed.environment1X2Inc;

		// The two copies start one sequence width apart (X1 at 0, X2 at environment1Shift). When
		// one has scrolled a full width off the left, it jumps to +environment1Shift, so the
		// copies leapfrog; the copy's segment edges jump with it. If the shift is 0 (a level
		// outside 5..14), X1 is reset to 0 on every call.
		if (ed.environment1X1 <= -ed.environment1Shift) {
			for (int i = 0; i < 30; i++) {
				ed.ENVIRONMENT1_X1[i] += ed.environment1Shift - ed.environment1X1;
			}
			ed.environment1X1 = ed.environment1Shift;
		}
		if (ed.environment1X2 <= -ed.environment1Shift) {
			for (int i = 0; i < 30; i++) {
				ed.ENVIRONMENT1_X2[i] += ed.environment1Shift - ed.environment1X2;
			}
			ed.environment1X2 = ed.environment1Shift;
		}
		for (int i = 0; i < 30; i++) {
			ed.ENVIRONMENT1_X1[i] -= ed.environment1X1Inc;
			ed.ENVIRONMENT1_X2[i] -= ed.environment1X2Inc;
		}

		ed.environment1YShift = ed.environment1Y + gd.shift + 10;
	}

    public void initEnvironment2() {
        //--------------------
        // Environment 2
        //--------------------
        ed.islandsPos1 = coords.space3SeaHeight - (coords.space3SeaHeight >> 2);
        ed.islandsPos2 = coords.space3SeaHeight >> 1;
        ed.islandsPos3 = coords.space3SeaHeight >> 2;

        for (int i = 0; i < 30; i++) {
            ed.ENVIRONMENT2_X1[i] = INT_NULL;
            ed.ENVIRONMENT2_X2[i] = INT_NULL;
            ed.ENVIRONMENT2_ISLANDS[i] = INT_NULL;
        }

        ed.environment2X1Buffer = 0;
        ed.environment2X1Inc = 0;

        ed.environment2X2Buffer = 0;
        ed.environment2X2Inc = 0;

        ed.environment2Y = MainCanvas.HEIGHT;

        ed.sea = coords.space3SeaWidth;
        ed.left = imgObjectLeft.getWidth() * iScaledMul;
        ed.right = imgObjectRight.getWidth() * iScaledMul;
        ed.master1 = imgObjectMaster1.getWidth() * iScaledMul;
        ed.master2 = imgObjectMaster2.getWidth() * iScaledMul;
        ed.master3 = imgObjectMaster3.getWidth() * iScaledMul;

        ed.environment2Shift = 0;

        for (int i = 0; i < 30; i++) {
            if (gd.level == 10) {
                if (EnvironmentsDefines.ENVIRONMENT2_1[i] == 0) {
                    ed.environment2Shift += ed.sea;
                }
            }

            if (gd.level == 11) {
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 0) {
                    ed.environment2Shift += ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 1) {
                    ed.environment2Shift += ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 2) {
                    ed.environment2Shift += ed.right;
                }
            }

            if (gd.level == 12) {
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 0) {
                    ed.environment2Shift += ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 1) {
                    ed.environment2Shift += ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 2) {
                    ed.environment2Shift += ed.right;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 4) {
                    ed.environment2Shift += ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 5) {
                    ed.environment2Shift += ed.master3;
                }
            }

            if (gd.level == 13) {
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 0) {
                    ed.environment2Shift += ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 1) {
                    ed.environment2Shift += ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 2) {
                    ed.environment2Shift += ed.right;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 3) {
                    ed.environment2Shift += ed.master1;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 4) {
                    ed.environment2Shift += ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 5) {
                    ed.environment2Shift += ed.master3;
                }
            }

            if (gd.level == 14) {
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 3) {
                    ed.environment2Shift += ed.master1;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 4) {
                    ed.environment2Shift += ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 5) {
                    ed.environment2Shift += ed.master3;
                }
            }
        }

        ed.ENVIRONMENT2_X1[0] = 0;

        for (int i = 0; i < 29; i++) {
            if (gd.level == 10) {
                if (EnvironmentsDefines.ENVIRONMENT2_1[i] == 0) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.sea;
                }
            }

            if (gd.level == 11) {
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 0) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 1) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 2) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.right;
                }
            }

            if (gd.level == 12) {
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 0) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 1) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 2) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.right;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 4) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 5) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master3;
                }
            }

            if (gd.level == 13) {
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 0) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 1) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 2) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.right;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 3) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master1;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 4) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 5) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master3;
                }
            }

            if (gd.level == 14) {
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 3) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master1;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 4) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 5) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master3;
                }
            }
        }

        // The second copy uses the same relative layout, one span further right, where
        // environment2X2 starts.
        for (int i = 0; i < 30; i++) {
            ed.ENVIRONMENT2_X2[i] = ed.ENVIRONMENT2_X1[i] + ed.environment2Shift;
        }

        ed.environment2X1 = 0;
        ed.environment2X2 = ed.environment2Shift;

        for (int i = 0; i < 30; i++) {
            ed.ENVIRONMENT2_ISLANDS[i] = INT_NULL;
        }


        for (int i = 0; i < 30; i++) {
            if (gd.level == 10) {
                if (EnvironmentsDefines.ENVIRONMENT2_1[i] == 0) {
                    ed.ENVIRONMENT2_ISLANDS[i] = RandomNum.getRandomUInt(16);
                }
            }

            if (gd.level == 11) {
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 0) {
                    ed.ENVIRONMENT2_ISLANDS[i] = RandomNum.getRandomUInt(12);
                }
            }

            if (gd.level == 12) {
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 0) {
                    ed.ENVIRONMENT2_ISLANDS[i] = RandomNum.getRandomUInt(10);
                }
            }

            if (gd.level == 13) {
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 0) {
                    ed.ENVIRONMENT2_ISLANDS[i] = RandomNum.getRandomUInt(10);
                }
            }
        }
    }

    public void setEnvironment2() {
        //--------------------
        // Environment 2
        //--------------------
        // Scroll by move / 8, carrying the remainder in the buffer
        ed.environment2X1Buffer += gd.move;
        ed.environment2X1Inc = (ed.environment2X1Buffer >> 3);
        ed.environment2X1Buffer = ed.environment2X1Buffer % 8;

        ed.environment2X1 -= ed.environment2X1Inc;

        ed.environment2X2Buffer += gd.move;
        ed.environment2X2Inc = (ed.environment2X2Buffer >> 3);
        ed.environment2X2Buffer = ed.environment2X2Buffer % 8;

        ed.environment2X2 -= ed.environment2X2Inc;

        // A copy that has scrolled a full span off the left jumps one span to the right, behind
        // the other copy. With shift 600, a copy at -600 goes to 600. Its segment edges jump with
        // it.
        if (ed.environment2X1 <= -ed.environment2Shift) {
            for (int i = 0; i < 30; i++) {
                ed.ENVIRONMENT2_X1[i] += ed.environment2Shift - ed.environment2X1;
            }
            ed.environment2X1 = ed.environment2Shift;
        }
        if (ed.environment2X2 <= -ed.environment2Shift) {
            for (int i = 0; i < 30; i++) {
                ed.ENVIRONMENT2_X2[i] += ed.environment2Shift - ed.environment2X2;
            }
            ed.environment2X2 = ed.environment2Shift;
        }

        // Segment edges move by the same step as their copy's origin, so they stay aligned with
        // it.
        for (int i = 0; i < 30; i++) {
            ed.ENVIRONMENT2_X1[i] -= ed.environment2X1Inc;
            ed.ENVIRONMENT2_X2[i] -= ed.environment2X2Inc;
        }

        ed.environment2YShift = ed.environment2Y + gd.shift + 10;

    }

    public void initIslandsBg() {

        ed.islandsBgX1Buffer = 0;
        ed.islandsBgX1Inc = 0;

        ed.islandsBgX2Buffer = 0;
        ed.islandsBgX2Inc = 0;

        if (!MainCanvas.isRotated) {
            ed.islandsBgShift = gd.radius * 2 + imgIslandBg.getWidth();

            ed.islandsBgX1 = 0;
            ed.islandsBgX2 = ed.islandsBgShift;

            ed.islandsBgY = coords.space3Island_bg;

        } else {
            ed.islandsBgShift = gd.radius * 2 + imgIslandBg.getHeight();

            ed.islandsBgX1 = 0;
            ed.islandsBgX2 = ed.islandsBgShift;

            ed.islandsBgY = coords.space3Island_bg;
        }
    }

    public void setIslandsBg() {

        // Scroll by move / 32, carrying the remainder in the buffer
        ed.islandsBgX1Buffer += gd.move;
        ed.islandsBgX1Inc = (ed.islandsBgX1Buffer >> 5);
        ed.islandsBgX1Buffer = ed.islandsBgX1Buffer % 32;

        ed.islandsBgX1 -= ed.islandsBgX1Inc;

        ed.islandsBgX2Buffer += gd.move;
        ed.islandsBgX2Inc = (ed.islandsBgX2Buffer >> 5);
        ed.islandsBgX2Buffer = ed.islandsBgX2Buffer % 32;

        ed.islandsBgX2 -= ed.islandsBgX2Inc;

        if (ed.islandsBgX1 <= -ed.islandsBgShift) {
            ed.islandsBgX1 = ed.islandsBgShift;
        }
        if (ed.islandsBgX2 <= -ed.islandsBgShift) {
            ed.islandsBgX2 = ed.islandsBgShift;
        }

        if (!MainCanvas.isRotated) {
            ed.islandsBgX1a = ed.islandsBgX1 + gd.radius * 2;
            ed.islandsBgX2a = ed.islandsBgX2 + gd.radius * 2;
        } else {
            ed.islandsBgX1a = ed.islandsBgX1 + gd.radius * 2;
            ed.islandsBgX2a = ed.islandsBgX2 + gd.radius * 2;
        }

        ed.islandsBgYShift = ed.islandsBgY + gd.shift;

    }

	/*
	 * Screen that draws the dragon from the vertex arrays in dd. calculateDragon fills them from
	 * gd.radius, gd.dragonShift and MainCanvas.isRotated, so dd holds the values from the last call.
	 */
	// Computes the positions of the dragon's tail, body segments, lines and head,
	// mirrored when the screen is rotated.
	public void calculateDragon(){

		if (!MainCanvas.isRotated) {
			// tail
			dd.tail1[0] = dd.tailShift + (gd.dragonShift << 1);
			dd.tail1[1] = dd.tailHeight + gd.radius - (gd.radius >> 3);
			dd.tail1[2] = dd.tailShift2 + gd.dragonShift;
			dd.tail1[3] = dd.BODY_HEIGHT[0] + gd.radius + gd.dragonShift
					- (gd.dragonShift >> 2);
			dd.tail1[4] = dd.tailShift2 + gd.dragonShift;
			dd.tail1[5] = dd.BODY_HEIGHT[0] + (gd.radius << 1) - (gd.radius >> 2);

			dd.tail2[0] = dd.tailShift + (gd.radius >> 1) + (gd.dragonShift << 1);
			dd.tail2[1] = dd.tailHeight + gd.radius + (gd.radius >> 1)
					- (gd.radius >> 3);
			dd.tail2[2] = dd.tailShift2 + gd.dragonShift;
			dd.tail2[3] = dd.BODY_HEIGHT[0] + gd.radius + (gd.radius >> 2)
					+ (gd.dragonShift >> 1);
			dd.tail2[4] = dd.tailShift2 + gd.dragonShift;
			dd.tail2[5] = dd.BODY_HEIGHT[0] + (gd.radius << 1) - (gd.radius >> 2)
					- (gd.dragonShift >> 1);

			if (dd.bodyParts >= 1) {
				dd.body5[0] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift;
				dd.body5[1] = dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.radius << 1) - gd.dragonShift;
				dd.body5[2] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift;
				dd.body5[3] = dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				dd.body5[4] = dd.BODY_SHIFT2[dd.bodyParts-1] + (gd.dragonShift >> 1);
				dd.body5[5] = dd.headHeight + gd.radius + (gd.radius >> 2);

				dd.line5[0] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift + (gd.radius >> 2);
				dd.line5[1] = dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.dragonShift >> 1) + gd.radius;
				dd.line5[2] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift + (gd.radius >> 2);
				dd.line5[3] = dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line5[4] = dd.BODY_SHIFT2[dd.bodyParts-1] + (gd.dragonShift >> 1) - (gd.radius >> 2);
				dd.line5[5] = dd.headHeight + gd.radius + (gd.radius >> 1);
			}

			if (dd.bodyParts >= 2) {
				dd.body4[0] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift;
				dd.body4[1] = dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.radius << 1) - gd.dragonShift;
				dd.body4[2] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift;
				dd.body4[3] = dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				dd.body4[4] = dd.BODY_SHIFT2[dd.bodyParts-2] + gd.dragonShift;
				dd.body4[5] = ((dd.BODY_HEIGHT[dd.bodyParts-2+1] + dd.headHeight) >> 1)
						+ gd.radius + (gd.radius >> 1);

				dd.line4[0] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift + (gd.radius >> 2);
				dd.line4[1] = dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.dragonShift >> 1) + gd.radius;
				dd.line4[2] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift + (gd.radius >> 2);
				dd.line4[3] = dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line4[4] = dd.BODY_SHIFT2[dd.bodyParts-2] + gd.dragonShift - (gd.radius >> 2);
				dd.line4[5] = ((dd.BODY_HEIGHT[dd.bodyParts-2+1] + dd.headHeight) >> 1)
						+ gd.radius + (gd.radius >> 1);
			}
			if (dd.bodyParts >= 3) {
				dd.body3[0] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift;
				dd.body3[1] = dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.radius << 1) - gd.dragonShift;
				dd.body3[2] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift;
				dd.body3[3] = dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				dd.body3[4] = dd.BODY_SHIFT2[dd.bodyParts-3] + gd.dragonShift;
				dd.body3[5] = ((dd.BODY_HEIGHT[dd.bodyParts-3+1] + dd.BODY_HEIGHT[dd.bodyParts-3+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);

				dd.line3[0] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift + (gd.radius >> 2);
				dd.line3[1] = dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.dragonShift >> 1) + gd.radius;
				dd.line3[2] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift + (gd.radius >> 2);
				dd.line3[3] = dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line3[4] = dd.BODY_SHIFT2[dd.bodyParts-3] + gd.dragonShift - (gd.radius >> 2);
				dd.line3[5] = ((dd.BODY_HEIGHT[dd.bodyParts-3+1]+dd.BODY_HEIGHT[dd.bodyParts-3+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);
			}
			if (dd.bodyParts >= 4) {
				dd.body2[0] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[1] = dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.radius << 1) - gd.dragonShift;
				dd.body2[2] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[3] = dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				dd.body2[4] = dd.BODY_SHIFT2[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[5] = ((dd.BODY_HEIGHT[dd.bodyParts-4+1] + dd.BODY_HEIGHT[dd.bodyParts-4+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);

				dd.line2[0] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift + (gd.radius >> 2);
				dd.line2[1] = dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.dragonShift >> 1) + gd.radius;
				dd.line2[2] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift + (gd.radius >> 2);
				dd.line2[3] = dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line2[4] = dd.BODY_SHIFT2[dd.bodyParts-4] + gd.dragonShift - (gd.radius >> 2);
				dd.line2[5] = ((dd.BODY_HEIGHT[dd.bodyParts-4+1] + dd.BODY_HEIGHT[dd.bodyParts-4+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);
			}
			if (dd.bodyParts >= 5) {
				dd.body1[0] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[1] = dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.radius << 1) - gd.dragonShift;
				dd.body1[2] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[3] = dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				dd.body1[4] = dd.BODY_SHIFT2[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[5] = ((dd.BODY_HEIGHT[dd.bodyParts-5+1] + dd.BODY_HEIGHT[dd.bodyParts-5+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);

				dd.line1[0] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift + (gd.radius >> 2);
				dd.line1[1] = dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.dragonShift >> 1) + gd.radius;
				dd.line1[2] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift + (gd.radius >> 2);
				dd.line1[3] = dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line1[4] = dd.BODY_SHIFT2[dd.bodyParts-5] + gd.dragonShift - (gd.radius >> 2);
				dd.line1[5] = ((dd.BODY_HEIGHT[dd.bodyParts-5+1] + dd.BODY_HEIGHT[dd.bodyParts-5+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);
			}

			// head
			dd.head[0] = dd.headShift - (gd.radius >> 2);
			dd.head[1] = dd.headHeight + (gd.radius >> 3);
			dd.dragonball[0] = dd.head[0] - (sprHead.getWidth() >> 3);
			dd.dragonball[1] = dd.head[1]
					- (sprHead.getHeight() + (sprHead.getHeight() >> 3));
		} else {
			// tail
			dd.tail1[0] = MainCanvas.WIDTH - (dd.tailHeight + gd.radius - (gd.radius >> 3));
			dd.tail1[1] = dd.tailShift + (gd.dragonShift << 1);
			dd.tail1[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[0] + gd.radius + gd.dragonShift
					- (gd.dragonShift >> 2));
			dd.tail1[3] = dd.tailShift2 + gd.dragonShift;
			dd.tail1[4] = 
				MainCanvas.WIDTH - (dd.BODY_HEIGHT[0] + (gd.radius << 1) - (gd.radius >> 2));
			dd.tail1[5] = dd.tailShift2 + gd.dragonShift;

			dd.tail2[0] = MainCanvas.WIDTH - (dd.tailHeight2 + gd.radius + (gd.radius >> 1));
			dd.tail2[1] = dd.tailShift + (gd.radius >> 1) + (gd.dragonShift << 1);
			dd.tail2[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[0] + gd.radius + (gd.radius >> 2)
					+ (gd.dragonShift >> 1));
			dd.tail2[3] = dd.tailShift2 + gd.dragonShift;
			dd.tail2[4] = 
				MainCanvas.WIDTH - (dd.BODY_HEIGHT[0] + (gd.radius << 1) - (gd.radius >> 2)
							- (gd.dragonShift >> 1));
			dd.tail2[5] = dd.tailShift2 + gd.dragonShift;

			if (dd.bodyParts >= 1) {
				dd.body5[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body5[1] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift;
				dd.body5[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body5[3] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift;
				dd.body5[4] = MainCanvas.WIDTH - (dd.headHeight + gd.radius + (gd.radius >> 2));
				dd.body5[5] = dd.BODY_SHIFT2[dd.bodyParts-1] + (gd.dragonShift >> 1);

				dd.line5[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line5[1] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift + (gd.radius >> 2);
				dd.line5[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line5[3] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift + (gd.radius >> 2);
				dd.line5[4] = MainCanvas.WIDTH - (dd.headHeight + gd.radius + (gd.radius >> 1));
				dd.line5[5] = dd.BODY_SHIFT2[dd.bodyParts-1] + (gd.dragonShift >> 1) - (gd.radius >> 2);
			}
			if (dd.bodyParts >= 2) {
				dd.body4[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body4[1] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift;
				dd.body4[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body4[3] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift;
				dd.body4[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-2+1] + dd.headHeight) >> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.body4[5] = dd.BODY_SHIFT2[dd.bodyParts-2] + gd.dragonShift;

				dd.line4[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line4[1] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift + (gd.radius >> 2);
				dd.line4[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line4[3] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift + (gd.radius >> 2);
				dd.line4[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-2+1] + dd.headHeight) >> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.line4[5] = dd.BODY_SHIFT2[dd.bodyParts-2] + gd.dragonShift - (gd.radius >> 2);
			}
			if (dd.bodyParts >= 3) {
				dd.body3[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body3[1] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift;
				dd.body3[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body3[3] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift;
				dd.body3[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-3+1] + dd.BODY_HEIGHT[dd.bodyParts-3+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.body3[5] = dd.BODY_SHIFT2[dd.bodyParts-3] + gd.dragonShift;

				dd.line3[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line3[1] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift + (gd.radius >> 2);
				dd.line3[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line3[3] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift + (gd.radius >> 2);
				dd.line3[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-3+1] + dd.BODY_HEIGHT[dd.bodyParts-3+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.line3[5] = dd.BODY_SHIFT2[dd.bodyParts-3] + gd.dragonShift - (gd.radius >> 2);
			}
			if (dd.bodyParts >= 4) {
				dd.body2[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body2[1] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body2[3] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-4+1] + dd.BODY_HEIGHT[dd.bodyParts-4+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.body2[5] = dd.BODY_SHIFT2[dd.bodyParts-4] + gd.dragonShift;

				dd.line2[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line2[1] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift + (gd.radius >> 2);
				dd.line2[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line2[3] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift + (gd.radius >> 2);
				dd.line2[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-4+1] + dd.BODY_HEIGHT[dd.bodyParts-4+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.line2[5] = dd.BODY_SHIFT2[dd.bodyParts-4] + gd.dragonShift - (gd.radius >> 2);
			}
			if (dd.bodyParts >= 5) {
				dd.body1[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body1[1] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body1[3] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-5+1] + dd.BODY_HEIGHT[dd.bodyParts-5+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.body1[5] = dd.BODY_SHIFT2[dd.bodyParts-5] + gd.dragonShift;

				dd.line1[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line1[1] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift + (gd.radius >> 2);
				dd.line1[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line1[3] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift + (gd.radius >> 2);
				dd.line1[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-5+1] + dd.BODY_HEIGHT[dd.bodyParts-5+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.line1[5] = dd.BODY_SHIFT2[dd.bodyParts-5] + gd.dragonShift - (gd.radius >> 2);
			}

			// head
			dd.head[0] = MainCanvas.WIDTH - (dd.headHeight + (gd.radius >> 3));
			dd.head[1] = dd.headShift - (gd.radius >> 2);
			dd.dragonball[0] = dd.head[0] - (sprHead.getWidth() + (sprHead.getWidth() >> 3));
			dd.dragonball[1] = dd.head[1] - (sprHead.getHeight() >> 3);
		}
	}

	public void setCollector() {
		if(!MainCanvas.isRotated)
		{
			gd.collectorX1 = dd.headShift;
			gd.collectorX2 = dd.headShift + sprCollector.getWidth();
		}
		else
		{
			gd.collectorX1 = dd.headShift;
			gd.collectorX2 = dd.headShift + sprCollector.getHeight();
		}
	}
	
	public void initBg() {
		ed.bgX1Buffer = 0;
		ed.bgX1Inc = 0;
		ed.bgX2Buffer = 0;
		ed.bgX2Inc = 0;
		ed.bgShift = 0;
		
		ed.bgShift = imgSky.getWidth();
		ed.bgX1 = 0;
		ed.bgX2 = ed.bgShift;
		ed.bgY = coords.sky;
	}
	
	public void setBg() {
		// movement is accumulated in a buffer; the layer scrolls by move / 128 per update
		ed.bgX1Buffer += gd.move;
		ed.bgX1Inc = ed.bgX1Buffer >> 7;
		ed.bgX1Buffer = ed.bgX1Buffer % 128;
		ed.bgX1 -= ed.bgX1Inc;

		ed.bgX2Buffer += gd.move;
		ed.bgX2Inc = ed.bgX2Buffer >> 7;
		ed.bgX2Buffer = ed.bgX2Buffer % 128;
		ed.bgX2 -= ed.bgX2Inc;

		if (ed.bgX2 <= -ed.bgShift) {
			ed.bgX2 = ed.bgShift;
		}

		ed.bgYShift = ed.bgY + gd.shift;
	}

	public void setCloudsD() {
		ed.cloudsDX1Buffer += gd.move;
		ed.cloudsDX1Inc = ed.cloudsDX1Buffer >> 1;
		ed.cloudsDX1Buffer = ed.cloudsDX1Buffer % 2;
		ed.cloudsDX1 -= ed.cloudsDX1Inc;

		ed.cloudsDX2Buffer += gd.move;
		ed.cloudsDX2Inc = ed.cloudsDX2Buffer >> 1;
		ed.cloudsDX2Buffer = ed.cloudsDX2Buffer % 2;
		ed.cloudsDX2 -= ed.cloudsDX2Inc;

		if (ed.cloudsDX1 <= -ed.cloudsDShift) {
			ed.cloudsDX1 = ed.cloudsDShift;
		}

		if (ed.cloudsDX2 <= -ed.cloudsDShift) {
			ed.cloudsDX2 = ed.cloudsDShift;
		}

		if(!MainCanvas.isRotated)
		{
			ed.cloudsDX1a = ed.cloudsDX1 + (gd.radius << 4);
			ed.cloudsDX1b = ed.cloudsDX1a + imgCloud1.getWidth() + (gd.radius << 3);
	
			ed.cloudsDX2a = ed.cloudsDX2 + (gd.radius << 4);
			ed.cloudsDX2b = ed.cloudsDX2a + imgCloud1.getWidth() + (gd.radius << 3);
		}
		else
		{
			ed.cloudsDX1a = ed.cloudsDX1 + (gd.radius << 4);
			ed.cloudsDX1b = ed.cloudsDX1a + imgCloud1.getHeight() + (gd.radius << 3);
	
			ed.cloudsDX2a = ed.cloudsDX2 + (gd.radius << 4);
			ed.cloudsDX2b = ed.cloudsDX2a + imgCloud1.getHeight() + (gd.radius << 3);
		}
		
		ed.cloudsDYaShift = ed.cloudsDYa + gd.shift;
		ed.cloudsDYbShift = ed.cloudsDYb + gd.shift;
	}

	public void setCloudsC() {
		ed.cloudsCX1Buffer += gd.move;
		ed.cloudsCX1Inc = ed.cloudsCX1Buffer >> 2;
		ed.cloudsCX1Buffer = ed.cloudsCX1Buffer % 4;
		ed.cloudsCX1 -= ed.cloudsCX1Inc;

		ed.cloudsCX2Buffer += gd.move;
		ed.cloudsCX2Inc = ed.cloudsCX2Buffer >> 2;
		ed.cloudsCX2Buffer = ed.cloudsCX2Buffer % 4;
		ed.cloudsCX2 -= ed.cloudsCX2Inc;

		if (ed.cloudsCX1 <= -ed.cloudsCShift) {
			ed.cloudsCX1 = ed.cloudsCShift;
		}

		if (ed.cloudsCX2 <= -ed.cloudsCShift) {
			ed.cloudsCX2 = ed.cloudsCShift;
		}

		if(!MainCanvas.isRotated)
		{
			ed.cloudsCX1a = ed.cloudsCX1 + (gd.radius << 3);
			ed.cloudsCX1b = ed.cloudsCX1a + imgCloud3.getWidth() + (gd.radius << 4);
	
			ed.cloudsCX2a = ed.cloudsCX2 + (gd.radius << 3);
			ed.cloudsCX2b = ed.cloudsCX2a + imgCloud3.getWidth() + (gd.radius << 4);
		}
		else
		{
			ed.cloudsCX1a = ed.cloudsCX1 + (gd.radius << 3);
			ed.cloudsCX1b = ed.cloudsCX1a + imgCloud3.getHeight() + (gd.radius << 4);
	
			ed.cloudsCX2a = ed.cloudsCX2 + (gd.radius << 3);
			ed.cloudsCX2b = ed.cloudsCX2a + imgCloud3.getHeight() + (gd.radius << 4);			
		}
		
		ed.cloudsCYaShift = ed.cloudsCYa + gd.shift;
		ed.cloudsCYbShift = ed.cloudsCYb + gd.shift;
	}

	public void setObjects() {
		ed.objectsX1Buffer += gd.move;
		ed.objectsX1Inc = ed.objectsX1Buffer >> 3;
		ed.objectsX1Buffer = ed.objectsX1Buffer % 8;
		ed.objectsX1 -= ed.objectsX1Inc;

		ed.objectsX2Buffer += gd.move;
		ed.objectsX2Inc = ed.objectsX2Buffer >> 3;
		ed.objectsX2Buffer = ed.objectsX2Buffer % 8;
		ed.objectsX2 -= ed.objectsX2Inc;

		if (ed.objectsX1 <= -ed.objectsShift) {
			ed.objectsX1 = ed.objectsShift;
		}

		if (ed.objectsX2 <= -ed.objectsShift) {
			ed.objectsX2 = ed.objectsShift;
		}
		
		if(!MainCanvas.isRotated)
		{
			ed.objectsX1a = ed.objectsX1 + (gd.radius << 1);
			ed.objectsX1b = ed.objectsX1a + imgObject1.getWidth() + (gd.radius << 1);
			ed.objectsX1c = ed.objectsX1b + imgObject2.getWidth() + (gd.radius << 1);
			ed.objectsX1d = ed.objectsX1c + imgObject3.getWidth() + (gd.radius << 1);
			ed.objectsX1e = ed.objectsX1d + imgObject4.getWidth() + (gd.radius << 1);
			ed.objectsX1f = ed.objectsX1e + imgObject5.getWidth() + (gd.radius << 1);
	
			ed.objectsX2a = ed.objectsX2 + (gd.radius << 1);
			ed.objectsX2b = ed.objectsX2a + imgObject1.getWidth() + (gd.radius << 1);
			ed.objectsX2c = ed.objectsX2b + imgObject2.getWidth() + (gd.radius << 1);
			ed.objectsX2d = ed.objectsX2c + imgObject3.getWidth() + (gd.radius << 1);
			ed.objectsX2e = ed.objectsX2d + imgObject4.getWidth() + (gd.radius << 1);
			ed.objectsX2f = ed.objectsX2e + imgObject5.getWidth() + (gd.radius << 1);
	
		}
		else
		{
			ed.objectsX1a = ed.objectsX1 + (gd.radius << 1);
			ed.objectsX1b = ed.objectsX1a + imgObject1.getHeight() + (gd.radius << 1);
			ed.objectsX1c = ed.objectsX1b + imgObject2.getHeight() + (gd.radius << 1);
			ed.objectsX1d = ed.objectsX1c + imgObject3.getHeight() + (gd.radius << 1);
			ed.objectsX1e = ed.objectsX1d + imgObject4.getHeight() + (gd.radius << 1);
			ed.objectsX1f = ed.objectsX1e + imgObject5.getHeight() + (gd.radius << 1);
	
			ed.objectsX2a = ed.objectsX2 + (gd.radius << 1);
			ed.objectsX2b = ed.objectsX2a + imgObject1.getHeight() + (gd.radius << 1);
			ed.objectsX2c = ed.objectsX2b + imgObject2.getHeight() + (gd.radius << 1);
			ed.objectsX2d = ed.objectsX2c + imgObject3.getHeight() + (gd.radius << 1);
			ed.objectsX2e = ed.objectsX2d + imgObject4.getHeight() + (gd.radius << 1);
			ed.objectsX2f = ed.objectsX2e + imgObject5.getHeight() + (gd.radius << 1);
		}
		
		ed.objectsYShift = ed.objectsY + gd.shift;
	}

	public void setCloudsB() {
		ed.cloudsBX1Buffer += gd.move;
		ed.cloudsBX1Inc = ed.cloudsBX1Buffer >> 5;
		ed.cloudsBX1Buffer = ed.cloudsBX1Buffer % 32;
		ed.cloudsBX1 -= ed.cloudsBX1Inc;

		ed.cloudsBX2Buffer += gd.move;
		ed.cloudsBX2Inc = ed.cloudsBX2Buffer >> 5;
		ed.cloudsBX2Buffer = ed.cloudsBX2Buffer % 32;
		ed.cloudsBX2 -= ed.cloudsBX2Inc;

		if (ed.cloudsBX1 <= -ed.cloudsBShift) {
			ed.cloudsBX1 = ed.cloudsBShift;
		}

		if (ed.cloudsBX2 <= -ed.cloudsBShift) {
			ed.cloudsBX2 = ed.cloudsBShift;
		}

		if(!MainCanvas.isRotated)
		{
			ed.cloudsBX1a = ed.cloudsBX1 + (gd.radius << 1);
			ed.cloudsBX1b = ed.cloudsBX1a + imgCloud1.getWidth() + (gd.radius << 2);
	
			ed.cloudsBX2a = ed.cloudsBX2 + (gd.radius << 1);
			ed.cloudsBX2b = ed.cloudsBX2a + imgCloud1.getWidth() + (gd.radius << 2);
		}
		else
		{
			ed.cloudsBX1a = ed.cloudsBX1 + (gd.radius << 1);
			ed.cloudsBX1b = ed.cloudsBX1a + imgCloud1.getHeight() + (gd.radius << 2);
	
			ed.cloudsBX2a = ed.cloudsBX2 + (gd.radius << 1);
			ed.cloudsBX2b = ed.cloudsBX2a + imgCloud1.getHeight() + (gd.radius << 2);
		}

		ed.cloudsBYaShift = ed.cloudsBYa + gd.shift;
		ed.cloudsBYbShift = ed.cloudsBYb + gd.shift;
	}

	public void setMountains2() {
		ed.mountains2X1Buffer += gd.move;
		ed.mountains2X1Inc = ed.mountains2X1Buffer >> 4;
		ed.mountains2X1Buffer = ed.mountains2X1Buffer % 16;
		ed.mountains2X1 -= ed.mountains2X1Inc;

		ed.mountains2X2Buffer += gd.move;
		ed.mountains2X2Inc = ed.mountains2X2Buffer >> 4;
		ed.mountains2X2Buffer = ed.mountains2X2Buffer % 16;
		ed.mountains2X2 -= ed.mountains2X2Inc;

		if (ed.mountains2X1 <= -ed.mountains2Shift) {
			ed.mountains2X1 += ed.mountains2Shift * 2;
		}

		if (ed.mountains2X2 <= -ed.mountains2Shift) {
			ed.mountains2X2 += ed.mountains2Shift * 2;
		}

		ed.mountains2X1a = ed.mountains2X1;
		ed.mountains2X1b = ed.mountains2X1a + imgMountains2.getWidth()*iScaledMul;

		ed.mountains2X2a = ed.mountains2X2;
		ed.mountains2X2b = ed.mountains2X2a + imgMountains2.getWidth()*iScaledMul;

		ed.mountains2YaShift = ed.mountains2Ya + gd.shift;
		ed.mountains2YbShift = ed.mountains2Yb + gd.shift;
	}

	public void setMountains1() {
		ed.mountains1X1Buffer += gd.move;
		ed.mountains1X1Inc = ed.mountains1X1Buffer >> 6;
		ed.mountains1X1Buffer = ed.mountains1X1Buffer % 64;
		ed.mountains1X1 -= ed.mountains1X1Inc;

		ed.mountains1X2Buffer += gd.move;
		ed.mountains1X2Inc = ed.mountains1X2Buffer >> 6;
		ed.mountains1X2Buffer = ed.mountains1X2Buffer % 64;
		ed.mountains1X2 -= ed.mountains1X2Inc;

		if (ed.mountains1X1 <= -ed.mountains1Shift) {
			ed.mountains1X1 = ed.mountains1Shift;
		}

		if (ed.mountains1X2 <= -ed.mountains1Shift) {
			ed.mountains1X2 = ed.mountains1Shift;
		}

		ed.mountains1X1a = ed.mountains1X1;
		ed.mountains1X1b = ed.mountains1X1a + imgMountains1.getWidth()*iScaledMul;

		ed.mountains1X2a = ed.mountains1X2;
		ed.mountains1X2b = ed.mountains1X2a + imgMountains1.getWidth()*iScaledMul;

		ed.mountains1YaShift = ed.mountains1Ya + gd.shift;
		ed.mountains1YbShift = ed.mountains1Yb + gd.shift;
	}

	public void setCloudsA() {
		ed.cloudsAX1Buffer += gd.move;
		ed.cloudsAX1Inc = ed.cloudsAX1Buffer >> 7;
		ed.cloudsAX1Buffer = ed.cloudsAX1Buffer % 128;
		ed.cloudsAX1 -= ed.cloudsAX1Inc;

		ed.cloudsAX2Buffer += gd.move;
		ed.cloudsAX2Inc = ed.cloudsAX2Buffer >> 7;
		ed.cloudsAX2Buffer = ed.cloudsAX2Buffer % 128;
		ed.cloudsAX2 -= ed.cloudsAX2Inc;

		if (ed.cloudsAX1 <= -ed.cloudsAShift) {
			ed.cloudsAX1 = ed.cloudsAShift;
		}

		if (ed.cloudsAX2 <= -ed.cloudsAShift) {
			ed.cloudsAX2 = ed.cloudsAShift;
		}

		if(!MainCanvas.isRotated)
		{
			ed.cloudsAX1a = ed.cloudsAX1 + (gd.radius >> 1);
			ed.cloudsAX1b = ed.cloudsAX1a + imgCloud3.getWidth() + gd.radius;
			ed.cloudsAX1c = ed.cloudsAX1b + imgCloud2.getWidth() + gd.radius;
			ed.cloudsAX1d = ed.cloudsAX1c + imgCloud3.getWidth() + (gd.radius >> 1);
	
			ed.cloudsAX2a = ed.cloudsAX2 + (gd.radius >> 1);
			ed.cloudsAX2b = ed.cloudsAX2a + imgCloud3.getWidth() + gd.radius;
			ed.cloudsAX2c = ed.cloudsAX2b + imgCloud2.getWidth() + gd.radius;
			ed.cloudsAX2d = ed.cloudsAX2c + imgCloud3.getWidth() + (gd.radius >> 1);
		}
		else
		{
			ed.cloudsAX1a = ed.cloudsAX1 + (gd.radius >> 1);
			ed.cloudsAX1b = ed.cloudsAX1a + imgCloud3.getHeight() + gd.radius;
			ed.cloudsAX1c = ed.cloudsAX1b + imgCloud2.getHeight() + gd.radius;
			ed.cloudsAX1d = ed.cloudsAX1c + imgCloud3.getHeight() + (gd.radius >> 1);
	
			ed.cloudsAX2a = ed.cloudsAX2 + (gd.radius >> 1);
			ed.cloudsAX2b = ed.cloudsAX2a + imgCloud3.getHeight() + gd.radius;
			ed.cloudsAX2c = ed.cloudsAX2b + imgCloud2.getHeight() + gd.radius;
			ed.cloudsAX2d = ed.cloudsAX2c + imgCloud3.getHeight() + (gd.radius >> 1);
		}
		
		ed.cloudsAYaShift = ed.cloudsAYa + gd.shift;
		ed.cloudsAYbShift = ed.cloudsAYb + gd.shift;
		ed.cloudsAYcShift = ed.cloudsAYc + gd.shift;
		ed.cloudsAYdShift = ed.cloudsAYd + gd.shift;
	}

	public void sliding() {
		if (gd.acceleration < gd.mainMaxAcc) {
			gd.acceleration += MainCanvas.HEIGHT / 240;
		}
	}

	public void accelerate() {
		if (gd.acceleration < gd.mainMaxAcc) {
			gd.acceleration += MainCanvas.HEIGHT / 240;
		}
		isAccelerating = false;
	}

	public void slowdown() {
		if (gd.acceleration > 0) {
			gd.acceleration -= MainCanvas.HEIGHT / 240;
		}
		if (gd.acceleration < 0) {
			gd.acceleration = 0;
		}
		isSlowingDown = false;
	}

	public void pullingDownLeft() {
		
		isWaiting = false;
		resetDragonBall();
		
		if (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift > dd.headHeight) {
			if (gd.jumpSpeed > 0) {
				gd.jumpSpeed = 0;
			}
			gd.jumpSpeed -= gd.mainJumpSpeedStep;
			zoomDec();
		} else {
			isPullingDownLeft = false;
			isFlying = false;
			zoomNull();
			stopEffect();
		}
	}

	public void pullingDownRight() {
		
		isPullingDownLeft = false;
		isWaiting = false;		
		resetDragonBall();
		
		if (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift > dd.headHeight) {
			if (gd.jumpSpeed > 0) {
				gd.jumpSpeed = 0;
			}
			gd.jumpSpeed -= (gd.mainJumpSpeedStepPressed >> 1);
			if (gd.zoom > 0) {
				zoomDec();
			}
		} else {
			isPullingDownRight = false;
			isFlying = false;
			zoomNull();
			stopEffect();
			isSliding = true;
		}
	}
	
	public void resetDragonBall() {
		isDragonBall = false;
		gd.dragonBallStarter = 0;
		gd.dragonBallJumps = 0;
		gd.dragonBallJumpsAllowed = 0;
	}
	
	public void initAchievement() {
		ad.achievementTimer = 6;
		isAchievement = true;
	}
	
	public void setAchievement() {
		if (ad.achievementTimer > 0) {
			if (gd.updateCounter % 10 == 0) {
				ad.achievementTimer--;
			}
		} else {
			isAchievement = false;
			if (isPauseAchievement)
				isPauseAchievement = false;
		}	
	}

	public void initTimeAndLevelLength() {
		isTimeUp = false;

		gd.time = GameDefines.LEVEL_TIME[gd.level];

		// higher dragon levels get extra time
		if (dd.dragonLevel == 1) {
			gd.time += GameDefines.LEVEL_TIME[0] / 20;
		} else if (dd.dragonLevel == 2) {
			gd.time += GameDefines.LEVEL_TIME[0] / 20 + GameDefines.LEVEL_TIME[gd.level] / 20; 
			
		} else if (dd.dragonLevel == 3) {
			gd.time += GameDefines.LEVEL_TIME[0] / 20 + GameDefines.LEVEL_TIME[gd.level] / 20;

		} else if (dd.dragonLevel == 4) {
			gd.time += GameDefines.LEVEL_TIME[0] / 10 + GameDefines.LEVEL_TIME[gd.level] / 20;

		} else if (dd.dragonLevel == 5) {
			gd.time += GameDefines.LEVEL_TIME[0] / 10 + GameDefines.LEVEL_TIME[gd.level] / 10;

		} else if (dd.dragonLevel == 6) {
			gd.time += GameDefines.LEVEL_TIME[0] / 6 + GameDefines.LEVEL_TIME[gd.level] / 10;
		}

		gd.maxTime = gd.time;
		isLevelEnd = false;
		
		gd.levelLength = gd.mainLevelLength;
		gd.levelLengthPom = gd.mainLevelLength;
	}

	public void setTimeAndLevelLength() {

		if (gd.time > 0) {

			if ((gd.updateCounter % 20) == 0)
				gd.time--;

		} else {

			isTimeUp = true;

			initGameOver();
		}

		if ((gd.levelLength - gd.move) > 0) {

			gd.levelLength -= gd.move;

			if (!isLevelEnd && gd.levelLength < gd.mainLevelLengthReserve)
				isLevelEnd = true;
		} else {
			gd.levelLength = 0;
		}

	}

	public void initTimeAndLevelLength2() {

		isTimeUp = false;

		if (!isInfinite) {

			gd.timeAdd = GameDefines.LEVEL_TIME[gd.level];

		} else {

			gd.timeAdd = GameDefines.LEVEL_TIME[gd.level] - 7;
		}

		// higher dragon levels get extra time on top of the level time
		if (dd.dragonLevel == 1)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 20);
		else if (dd.dragonLevel == 2)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 20) + (GameDefines.LEVEL_TIME[gd.level] / 20);
		else if (dd.dragonLevel == 3)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 20) + (GameDefines.LEVEL_TIME[gd.level] / 20);
		else if (dd.dragonLevel == 4)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 10) + (GameDefines.LEVEL_TIME[gd.level] / 20);
		else if (dd.dragonLevel == 5)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 10) + (GameDefines.LEVEL_TIME[gd.level] / 10);
		else if (dd.dragonLevel == 6)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 6) + (GameDefines.LEVEL_TIME[gd.level] / 10);
		else
			gd.maxTime = gd.time + gd.timeAdd;

		isTimeAdd = true;

		isLevelEnd = false;

		gd.levelLength = gd.mainLevelLength;
		gd.levelLengthPom = gd.mainLevelLength;
	}

	public void initTimeAdd() {

		gd.timeAdd += 7;
		isTimeAdd = true;
	}

	public void initTimeNewDragonLevel(int t) {

		gd.timeAdd += t;
		isTimeAdd = true;
	}

	public void setTimeAdd() {

		if (gd.timeAdd > 0 && gd.time < gd.maxTime) {

			gd.timeAdd--;

			gd.time++;

			if ((gd.time) == gd.maxTime)
				isTimeAdd = false;

		} else {

			isTimeAdd = false;

			gd.timeAdd = 0;
		}
	}

	public void initTextSlides() {

		int fontWidth = Resources.resGFonts[coords.gfontGame].getSpaceWidth();
		int textMarginLeft = coords.statusBar2 + (gd.radius >> 1);
		int textMarginTop = coords.statusBarShift;
		int textWidth = MainCanvas.WIDTH - textMarginLeft;
		int textHeight = sprLista.getHeight();
		rectTextSlides1 = new Rectangle(textMarginLeft, textMarginTop, textWidth, textHeight);
		rectTextSlides2 = new Rectangle(textMarginLeft + fontWidth, textMarginTop, textWidth, textHeight);

		if (Resources.sysFont) {

			preparedTextSlides1 = new PreparedText(Font.getDefaultFont());

			preparedTextSlides1.setFontColor(0x000000);

			preparedTextSlides2 = new PreparedText(Font.getDefaultFont());

			preparedTextSlides2.setFontColor(0x000000);

		} else {

			Resources.loadGFont(coords.gfontGame);

			preparedTextSlides1 = new PreparedText(Resources.resGFonts[coords.gfontGame]);

			preparedTextSlides2 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
		}

		textSlides();
	}

	public void textSlides() {

		if (!isDragonBall)
			gd.textSlides1 = gd.goodSlides;
		else if (gd.dragonBallJumps == 0)
			gd.textSlides1 = 3;
		else if (gd.dragonBallJumps == 1)
			gd.textSlides1 = 2;
		else if (gd.dragonBallJumps == 2)
			gd.textSlides1 = 1;

		preparedTextSlides1.prepareText(gd.textSlides1 + "", rectTextSlides1.width);
		preparedTextSlides2.prepareText("X", rectTextSlides2.width);
	}

	public void initTextCoins() {

		int fontHeight = Resources.resGFonts[coords.gfontGame].getHeight();
		int textMarginLeft = gd.radius - (gd.radius >> 2) + sprCoinScore.getWidth();
		int textMarginTop = coords.statusBarShift;
		int textWidth = coords.statusBar1 - textMarginLeft;
		int textHeight = sprLista.getHeight();
		rectTextCoins1 = new Rectangle(textMarginLeft, textMarginTop, textWidth, textHeight);
		rectTextCoins2 = new Rectangle(textMarginLeft + (fontHeight >> 1) + (fontHeight >> 3), textMarginTop, textWidth,
				textHeight);
		rectTextCoins3 = new Rectangle(textMarginLeft + fontHeight + (fontHeight >> 2), textMarginTop, textWidth,
				textHeight);

		if (Resources.sysFont) {

			preparedTextCoins1 = new PreparedText(Font.getDefaultFont());

			preparedTextCoins1.setFontColor(0x000000);

			preparedTextCoins2 = new PreparedText(Font.getDefaultFont());

			preparedTextCoins2.setFontColor(0x000000);

			preparedTextCoins3 = new PreparedText(Font.getDefaultFont());

			preparedTextCoins3.setFontColor(0x000000);

		} else {

			Resources.loadGFont(coords.gfontGame);

			preparedTextCoins1 = new PreparedText(Resources.resGFonts[coords.gfontGame]);

			preparedTextCoins2 = new PreparedText(Resources.resGFonts[coords.gfontGame]);

			preparedTextCoins3 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
		}

		textCoins();
	}

	public void textCoins() {

		if (gd.coins >= 1000) {

			gd.textCoins1 = 9;
			gd.textCoins2 = 9;
			gd.textCoins3 = 9;

		} else if (gd.coins >= 100) {

			gd.textCoins1 = gd.coins / 100;
			gd.textCoins2 = (gd.coins - (gd.textCoins1 * 100)) / 10;
			gd.textCoins3 = gd.coins - (gd.textCoins1 * 100) - (gd.textCoins2 * 10);

		} else if (gd.coins >= 10) {

			gd.textCoins1 = 0;
			gd.textCoins2 = gd.coins / 10;
			gd.textCoins3 = gd.coins - (gd.textCoins2 * 10);

		} else {

			gd.textCoins1 = 0;
			gd.textCoins2 = 0;
			gd.textCoins3 = gd.coins;
		}

		preparedTextCoins1.prepareText(gd.textCoins1 + "", rectTextCoins1.width);
		preparedTextCoins2.prepareText(gd.textCoins2 + "", rectTextCoins2.width);
		preparedTextCoins3.prepareText(gd.textCoins3 + "", rectTextCoins3.width);
	}

	public void sparklerCalculate() {

		if (!MainCanvas.isRotated) {

			gd.timerWidth = (coords.statusBar2 - coords.statusBar1);

		} else {

			gd.timerWidth = (coords.statusBar2 - coords.statusBar1);

		}

		int pom = ((gd.timerWidth - 5) * 100) / gd.maxTime;

		gd.sparklerMaxX = (gd.maxTime * pom) / 100;

		gd.sparklerStep = (gd.sparklerMaxX * 100) / gd.maxTime;
	}

	public void initSparkler() {

		gd.sparklerX = 0;

		gd.sparklerY = sprLista.getHeight() >> 1;

		sparklerCalculate();

		isBigSparkler = false;

		isSparkling = false;

		isStartSparkling = true;
	}

	public void setStartSparkler() {

		if ((gd.sparklerX + (gd.sparklerMaxX >> 4)) < ((gd.time * gd.sparklerStep) / 100)) {

			gd.sparklerX += gd.sparklerMaxX >> 4;

		} else {

			gd.sparklerX = (gd.time * gd.sparklerStep) / 100;

			isStartSparkling = false;
		}

	}

	public void setSparkler() {

		if (gd.time > 0) {

			if (!isLoadingNewLevel || gd.sparklerX < ((gd.time * gd.sparklerStep) / 100))
				gd.sparklerX = (gd.time * gd.sparklerStep) / 100;

		} else {

			gd.sparklerX = 1;

			isSparkler = false;

			isBigSparkler = true;
		}
	}

	public void setGate() {

		if (!MainCanvas.isRotated) {

			if (gd.cursorX > 0) {

				gd.gateX = gd.cursorX - (imgGate2.getWidth() >> 1);

				gd.gateY = MainCanvas.HEIGHT;

				isGate = true;

			} else {

				isGate = false;
			}

		} else {

			if (gd.cursorX > 0) {

				gd.gateX = gd.cursorX - (imgGate2.getHeight() >> 1);

				gd.gateY = MainCanvas.WIDTH;

				isGate = true;

			} else {

				isGate = false;
			}

		}

	}

	public void addBodyPart() {

		if (dd.bodyParts < 5) {

			dd.bodyParts++;

			achievement(3, 0);

			shiftDragon();

			dd.BODY_HEIGHT[dd.bodyParts - 1] = dd.BODY_HEIGHT[dd.bodyParts - 2];
		}

	}

	public void removeBodyPart() {

		if (dd.bodyParts > 1) {

			dd.bodyParts--;

			shiftDragon();

			gd.removedTime1 = RandomNum.getRandomUInt(10) + 10;
			gd.removedTime2 = RandomNum.getRandomUInt(10) + 10;
			gd.removedTime3 = RandomNum.getRandomUInt(10) + 10;

			gd.removedX1 = dd.headShift + gd.radius;
			gd.removedY1 = dd.headHeight + gd.radius;

			gd.removedX2 = gd.removedX1;
			gd.removedY2 = gd.removedY1;

			gd.removedX3 = gd.removedX1;
			gd.removedY3 = gd.removedY1;

			isRemoved1 = true;
			isRemoved2 = true;
			isRemoved3 = true;

			isRemovedPart = true;

		} else {

			gd.move = gd.mainSpeed;

			isPlaying = false;
			isPause = true;

			initGameOver();
		}

		ad.aSegments++;
	}

	public void shiftDragon() {

		dd.tailShift = gd.radius >> 1;

		dd.tailShift2 = dd.tailShift + (gd.radius << 1);

		dd.BODY_SHIFT[0] = dd.tailShift2 - (gd.radius >> 2);

		dd.BODY_SHIFT2[0] = dd.BODY_SHIFT[0] + (gd.radius << 1);

		if (dd.bodyParts > 1) {

			for (int i = 1; i < dd.bodyParts; i++) {

				dd.BODY_SHIFT[i] = dd.BODY_SHIFT[i - 1] + gd.radius;
				dd.BODY_SHIFT2[i] = dd.BODY_SHIFT2[i - 1] + gd.radius;
			}
		}

		dd.headShift = dd.BODY_SHIFT[dd.bodyParts - 1] + gd.radius;

		dd.halfHeadWidth = sprHead.getWidth() >> 1;
	}

	public void initGameOver() {

		initText(1);

		gd.gameOverTimer = 5;

		isGameOver = true;

		SoundManager.playSfx("game-over1.wav", 1.0f);
	}

	public void setGameOver() {

		if (gd.gameOverTimer > 0) {

			if ((gd.updateCounter % 20) == 0)
				gd.gameOverTimer--;

		} else {

			gameOver(false);
		}
	}

	public void initCursorY() {

		gd.cursorY = (MainCanvas.HEIGHT >> 1) + (MainCanvas.HEIGHT >> 3);
	}

	public void initTerrain() {

		gd.cursorX = dd.headShift;

		initCursorY();

		gd.lastX = gd.cursorX + gd.radius;

		for (int i = 0; i <= gd.lastX; i++) {

			COORDS[i] = gd.cursorY;
		}

		// -9999 marks an empty slot
		for (int i = gd.lastX + 1; i < maxCoords; i++) {

			COORDS[i] = INT_NULL;
		}

		for (int i = 0; i < maxCoords; i++) {

			ITEMS[i] = INT_NULL;

			ITEMS_HEIGHT[i] = INT_NULL;
		}

		if (!MainCanvas.isRotated) {

			for (int i = 0; i < MainCanvas.WIDTH; i++) {

				ITEMS_DISAPPEARING_STEPS[i] = INT_NULL;
			}

		} else {

			for (int i = 0; i < MainCanvas.HEIGHT; i++) {

				ITEMS_DISAPPEARING_STEPS[i] = INT_NULL;
			}
		}

		gd.direction = 1;

		generateCurve(gd.floor - gd.cursorY << 1, gd.floor - gd.cursorY );
		if(gd.level==5) {
			initLevel6();
		}
		generateHills();
		generateHills();
	}

	public void reloadTerrain() {

		gd.cursorX = dd.headShift;

		if (!MainCanvas.isRotated) {

			gd.cursorY = (MainCanvas.HEIGHT >> 1) + (MainCanvas.HEIGHT >> 3);

		} else {

			gd.cursorY = (MainCanvas.WIDTH >> 1) + (MainCanvas.WIDTH >> 3);
		}

		gd.lastX = gd.cursorX + gd.radius;

		for (int i = 0; i <= gd.lastX; i++) {

			COORDS[i] = gd.cursorY;
		}

		for (int i = gd.lastX + 1; i < maxCoords; i++) {

			COORDS[i] = INT_NULL;
		}

		for (int i = 0; i < maxCoords; i++) {

			ITEMS[i] = INT_NULL;

			ITEMS_HEIGHT[i] = INT_NULL;
		}

		for (int i = 0; i < ITEMS_DISAPPEARING_STEPS.length; i++) {

			ITEMS_DISAPPEARING_STEPS[i] = INT_NULL;
		}

		gd.direction = 1;

		generateCurve(gd.size4, gd.size4 >> 1);
		if(gd.level==5) {
			initLevel6();
		}
		generateHills();
		generateHills();
	}
	public void initLevel6() {
		generateCurve(gd.cursorY-gd.ceiling<<1, gd.cursorY-gd.ceiling );
		generateCurve(gd.size2, gd.size2 >> 1);
	}

	public void setRemovedPart() {

		if (isRemoved1) {

			if (gd.removedTime1 > 0) {

				gd.removedTime1--;

				gd.removedX1 -= gd.move >> 1;

				gd.removedY1 += 1;

			} else {

				isRemoved1 = false;
			}
		}

		if (isRemoved2) {

			if (gd.removedTime2 > 0) {

				gd.removedTime2--;

				gd.removedX2 -= gd.move >> 1;

				gd.removedY2 -= 1;

			} else {

				isRemoved2 = false;
			}
		}

		if (isRemoved3) {

			if (gd.removedTime3 > 0) {

				gd.removedTime3--;

				gd.removedX3 -= gd.move >> 2;

				gd.removedY3 -= 1;

			} else {

				isRemoved3 = false;
			}
		}

		if (!isRemoved1 && !isRemoved2 && !isRemoved3)
			isRemovedPart = false;
	}

	public void initCloudsA() {

		ed.cloudsAX1Buffer = 0;
		ed.cloudsAX1Inc = 0;

		ed.cloudsAX2Buffer = 0;
		ed.cloudsAX2Inc = 0;

		if (!MainCanvas.isRotated) {

			ed.cloudsAShift = (gd.radius >> 1) + imgCloud3.getWidth() + gd.radius + imgCloud2.getWidth() + gd.radius
					+ imgCloud3.getWidth() + (gd.radius >> 1) + imgCloud2.getWidth();

			ed.cloudsAX1 = 0;

			ed.cloudsAX2 = ed.cloudsAShift;

			ed.cloudsAYa = coords.space1CloudsA1;

			ed.cloudsAYb = coords.space1CloudsA2;

			ed.cloudsAYc = coords.space1CloudsA1;

			ed.cloudsAYd = coords.space1CloudsA2;

		} else {

			ed.cloudsAShift = (gd.radius >> 1) + imgCloud3.getHeight() + gd.radius + imgCloud2.getHeight() + gd.radius
					+ imgCloud3.getHeight() + (gd.radius >> 1) + imgCloud2.getHeight();

			ed.cloudsAX1 = 0;

			ed.cloudsAX2 = ed.cloudsAShift;

			ed.cloudsAYa = coords.space1CloudsA1;

			ed.cloudsAYb = coords.space1CloudsA2;

			ed.cloudsAYc = coords.space1CloudsA1;

			ed.cloudsAYd = coords.space1CloudsA2;
		}
	}

	public void initMountains1() {

		ed.mountains1X1Buffer = 0;
		ed.mountains1X1Inc = 0;

		ed.mountains1X2Buffer = 0;
		ed.mountains1X2Inc = 0;

		ed.mountains1Shift = (imgMountains1.getWidth() << 1) * iScaledMul;

		ed.mountains1X1 = 0;

		ed.mountains1X2 = ed.mountains1Shift;

		ed.mountains1Ya = coords.space1Mountains1;

		ed.mountains1Yb = coords.space1Mountains1;
	}

	public void initMountains2() {

		ed.mountains2X1Buffer = 0;
		ed.mountains2X1Inc = 0;

		ed.mountains2X2Buffer = 0;
		ed.mountains2X2Inc = 0;

		ed.mountains2Shift = (imgMountains2.getWidth() << 1) * iScaledMul;

		ed.mountains2X1 = 0;

		ed.mountains2X2 = ed.mountains2Shift;

		ed.mountains2Ya = MainCanvas.HEIGHT;

		ed.mountains2Yb = MainCanvas.HEIGHT;
	}

	public void initCloudsB() {

		ed.cloudsBX1Buffer = 0;
		ed.cloudsBX1Inc = 0;

		ed.cloudsBX2Buffer = 0;
		ed.cloudsBX2Inc = 0;

		if (!MainCanvas.isRotated) {

			ed.cloudsBShift = (gd.radius << 1) + imgCloud1.getWidth() + (gd.radius << 2) + imgCloud1.getWidth();

			ed.cloudsBX1 = 0;

			ed.cloudsBX2 = ed.cloudsBShift;

			ed.cloudsBYa = coords.space1CloudsB;

			ed.cloudsBYb = coords.space1CloudsB;

		} else {

			ed.cloudsBShift = (gd.radius << 1) + imgCloud1.getHeight() + (gd.radius << 2) + imgCloud1.getHeight();

			ed.cloudsBX1 = 0;

			ed.cloudsBX2 = ed.cloudsBShift;

			ed.cloudsBYa = coords.space1CloudsB;

			ed.cloudsBYb = coords.space1CloudsB;
		}
	}

	public void initObjects()
	{
		ed.objectsX1Buffer = 0;
		ed.objectsX1Inc = 0;
		ed.objectsX2Buffer = 0;
		ed.objectsX2Inc = 0;
		if (!MainCanvas.isRotated)
		{
			ed.objectsShift = (gd.radius << 1) + imgObject1.getWidth() + (gd.radius << 1) + imgObject2.getWidth() + (gd.radius << 1) + imgObject3.getWidth() + (gd.radius << 1) + imgObject4.getWidth() + (gd.radius << 1) + imgObject5.getWidth() + (gd.radius << 1) + imgObject6.getWidth();
			ed.objectsX1 = 0;
			ed.objectsX2 = ed.objectsShift;
			ed.objectsY = MainCanvas.HEIGHT;
		}
		else
		{
			ed.objectsShift = (gd.radius << 1) + imgObject1.getHeight() + (gd.radius << 1) + imgObject2.getHeight() + (gd.radius << 1) + imgObject3.getHeight() + (gd.radius << 1) + imgObject4.getHeight() + (gd.radius << 1) + imgObject5.getHeight() + (gd.radius << 1) + imgObject6.getHeight();
			ed.objectsX1 = 0;
			ed.objectsX2 = ed.objectsShift;
			ed.objectsY = MainCanvas.WIDTH;
		}
	}
	public void initCloudsC()
	{
		ed.cloudsCX1Buffer = 0;
		ed.cloudsCX1Inc = 0;
		ed.cloudsCX2Buffer = 0;
		ed.cloudsCX2Inc = 0;
		if (!MainCanvas.isRotated)
		{
			ed.cloudsCShift = (gd.radius << 3) + imgCloud3.getWidth() + (gd.radius << 4) + imgCloud3.getWidth();
			ed.cloudsCX1 = 0;
			ed.cloudsCX2 = ed.cloudsCShift;
			ed.cloudsCYa = coords.space1CloudsC1;
			ed.cloudsCYb = coords.space1CloudsC2;
		}
		else
		{
			ed.cloudsCShift = (gd.radius << 3) + imgCloud3.getHeight() + (gd.radius << 4) + imgCloud3.getHeight();
			ed.cloudsCX1 = 0;
			ed.cloudsCX2 = ed.cloudsCShift;
			ed.cloudsCYa = coords.space1CloudsC1;
			ed.cloudsCYb = coords.space1CloudsC2;
		}
	}
	public void initCloudsD()
	{
		ed.cloudsDX1Buffer = 0;
		ed.cloudsDX1Inc = 0;
		ed.cloudsDX2Buffer = 0;
		ed.cloudsDX2Inc = 0;
		if (!MainCanvas.isRotated)
		{
			ed.cloudsDShift = (gd.radius << 4) + imgCloud1.getWidth() + (gd.radius << 3) + imgCloud1.getWidth();
			ed.cloudsDX1 = 0;
			ed.cloudsDX2 = ed.cloudsDShift;
			ed.cloudsDYa = coords.space1CloudsD;
			ed.cloudsDYb = coords.space1CloudsD;
		}
		else
		{
			ed.cloudsDShift = (gd.radius << 4) + imgCloud1.getHeight() + (gd.radius << 3) + imgCloud1.getHeight();
			ed.cloudsDX1 = 0;
			ed.cloudsDX2 = ed.cloudsDShift;
			ed.cloudsDYa = coords.space1CloudsD;
			ed.cloudsDYb = coords.space1CloudsD;
		}
	}

	public void goodSlidesInc()
	{
		SoundManager.playSfx("dobry-slide2.wav", 0.3f);
		gd.goodSlides++;
		textSlides();
		isGoodSlides = true;
	}
	public void goodSlidesNull()
	{
		if (gd.goodSlides > 0)gd.goodSlides = 0;
		isGoodSlides = false;
	}
	public void badImpactsNull()
	{
		if (gd.badImpacts > 0)gd.badImpacts = 0;
	}
	public void postupnostNull()
	{
		if (gd.postupnost > 0)gd.postupnost = 0;
	}
	public void gameCompleted()
	{
		isGameCompleted = false;
		isInfinite = true;
		gameOver(true);
	}
	public void backToLevel1()
	{
		isControllable = true;
		initNewLevel();
		isBackToLevel1 = false;
	}
	//normal level play
	public void initLevel()
	{
		isGeneratedEnd = false;
		initCursorY();
		gd.direction = 1;
		postupnostNull();
		goodSlidesNull();
		badImpactsNull();
		resetDragonBall();
		
		gd.goodSlidingStarter = 1;
		isLoadingNewLevel = false;
		isEnd = false;
		isLastHillStart = false;
		isLastHillTop = false;
		isLastHillEnd = false;
		isIslandEnd = false;
		isGeneratingLastHill = false;
		gd.generatingLastHill = 0;
		loadImages();
		initThings();
		initEnv(1);
		setEnvironment();
		reloadTerrain();
		isFalling = true;
		isWaiting = true;
	}
	public void initLevelEnd()
	{
		isGeneratedEnd = false;
		initCursorY();
		gd.direction = 1;
		postupnostNull();
		goodSlidesNull();
		badImpactsNull();
		resetDragonBall();
		
		gd.goodSlidingStarter = 1;
		isLoadingNewLevel = false;
		isEnd = false;
		isLastHillStart = false;
		isLastHillTop = false;
		isLastHillEnd = false;
		isIslandEnd = false;
		isGeneratingLastHill = false;
		gd.generatingLastHill = 0;
		loadImages();
		initThings();
		initEnv(1);
		setEnvironment();
		reloadTerrain();
		isFalling = true;
		isWaiting = true;
	}
	public void initNewLevel()
	{
		initLevel();
		isControllable = true;
		initNewLevelIndicator();
		//level glide duration
		gd.glidingTimer = 3;
		gd.clocksCount = 0;
		isAddedClocks = false;
		isGeneratingClocks = true;
	}
	public void initGameEnd()
	{
		initLevelEnd();
		isControllable = true;
		gd.glidingTimer = 0;
	}
	public void initBackToLevel1()
	{
		initLevel();
		gd.glidingTimer = 10;
		gd.clocksCount = 0;
		isAddedClocks = false;
		isGeneratingClocks = true;
		playSounds();
	}
	public void loadNewLevel()
	{
		if (!isInfinite)
		{
			if (gd.level == 14)//completed
			{
				achievement(3, 5);
				
				initTimeAndLevelLength2();
				sparklerCalculate();
				gd.levelCounter++;
				gd.level = RandomNum.getRandomUInt(15);
				
				changeEnvironment();
				ad.aSegments = 0;
				ad.aImpacts = 0;
				ad.aInputTime = gd.time;
				isGameCompleted = true;
				initGameEnd();
			}
			else if (gd.level == 11 && dd.dragonLevel < 3)//back to level 0
			{
				isRepeated = true;
				gd.level = 0;
				gd.levelCounter = 0;
				
				changeEnvironment();
				isBackToLevel1 = true;
				initBackToLevel1Indicator();
				initBackToLevel1();
			}
			else//next level
			{
				gd.level = (gd.level + 1) % 15;
				gd.levelCounter++;
				ad.aSegments = 0;
				ad.aImpacts = 0;
				ad.aInputTime = gd.time;
				changeEnvironment();
				initNewLevel();
			}
		}
		else
		{
			gd.levelCounter++;
			gd.level = RandomNum.getRandomUInt(15);
			changeEnvironment();
			ad.aSegments = 0;
			ad.aImpacts = 0;
			ad.aInputTime = gd.time;
			initNewLevel();
		}
	}

	public void initBackToLevel1Indicator()
	{
		initText(2);
		gd.level1Timer = 10;
		isLevel1Indicator = true;
	}
	public void setBackToLevel1Indicator()
	{
		if (gd.level1Timer > 0)
		{
			if (gd.updateCounter % 20 == 0)
			gd.level1Timer--;
		}
		else
		{
			isLevel1Indicator = false;
		}
	}
	public void initNewLevelIndicator()
	{
		initText(0);
		gd.newLevelTimer = 3;
		isNewLevelIndicator = true;
	}
	public void setNewLevelIndicator()
	{
		if (gd.newLevelTimer > 0)
		{
			if (gd.updateCounter % 20 == 0)
			gd.newLevelTimer--;
		}
		else
		{
			achievement(2, 2);
			achievement(3, 4);
			isNewLevelIndicator = false;
		}
	}
	public void setHeights()
	{
		if (isEnd)//level end
		{
			if (gd.zoom < gd.maxZoom/3)
			{
				dd.tailHeight -= (dd.tailHeight - dd.BODY_HEIGHT[0]) >> 1;
				dd.tailHeight2 -= (dd.tailHeight2 - dd.BODY_HEIGHT[0]) >> 1;
			}
			else
			{
				if (gd.jumpSpeed > gd.mainJumpSpeedStep)
				{
					dd.tailHeight = dd.BODY_HEIGHT[0] + (gd.radius >> 2);
					dd.tailHeight2 = dd.BODY_HEIGHT[0] + (gd.radius >> 2);
				}
				else if (gd.jumpSpeed < -gd.mainJumpSpeedStep)
				{
					dd.tailHeight = dd.BODY_HEIGHT[0] - (gd.radius >> 2);
					dd.tailHeight2 = dd.BODY_HEIGHT[0] - (gd.radius >> 2);
				}
				else
				{
					dd.tailHeight = dd.BODY_HEIGHT[0];
					dd.tailHeight2 = dd.BODY_HEIGHT[0];
				}
			}
			
			if (dd.bodyParts > 1)
			for (int i = 0; i < dd.bodyParts - 1; i++)
			{
				if (gd.zoom < gd.maxZoom/3)
				{
					dd.BODY_HEIGHT[i] -= (dd.BODY_HEIGHT[i] - dd.BODY_HEIGHT[(i + 1)]) >> 1;
				}
				else
				{
					if (gd.jumpSpeed > gd.mainJumpSpeedStep)
					{
						dd.BODY_HEIGHT[i] = dd.BODY_HEIGHT[(i + 1)] + (gd.radius >> 2);
					}
					else if (gd.jumpSpeed < -gd.mainJumpSpeedStep)
					{
						dd.BODY_HEIGHT[i] = dd.BODY_HEIGHT[(i + 1)] - (gd.radius >> 2);
					}
					else
					{
						dd.BODY_HEIGHT[i] = dd.BODY_HEIGHT[(i + 1)];
					}
				}
			}
			if (gd.zoom < gd.maxZoom/3)
			{
				dd.BODY_HEIGHT[(dd.bodyParts - 1)] -= ((dd.BODY_HEIGHT[(dd.bodyParts - 1)] - dd.headHeight) >> 2) + ((dd.BODY_HEIGHT[(dd.bodyParts - 1)] - dd.headHeight) >> 3);
			}
			else
			{
				if (gd.jumpSpeed > gd.mainJumpSpeedStep)
				{
					dd.BODY_HEIGHT[(dd.bodyParts - 1)] = dd.headHeight + (gd.radius >> 2);
				}
				else if (gd.jumpSpeed < -gd.mainJumpSpeedStep)
				{
					dd.BODY_HEIGHT[(dd.bodyParts - 1)] = dd.headHeight - (gd.radius >> 2);
				}
				else
				{
					dd.BODY_HEIGHT[(dd.bodyParts - 1)] = dd.headHeight;
				}
			}
		}
		else if ((!isSliding && (isFlying || isLanding)))//flying or landing
		{
			//fall check
			gd.fallingStep = (isPressedAction) ? (gd.radius << 1) : (gd.radius >> 1);//faster fall while action is pressed
			
			if ((COORDS[dd.BODY_SHIFT[0]] + dd.dragonBodyShift) > dd.BODY_HEIGHT[0] && dd.tailHeight - ((dd.tailHeight - dd.BODY_HEIGHT[0]) >> 1) < COORDS[dd.tailShift] + dd.dragonBodyShift)
			{//position check & goto next/previous body part
				if (gd.zoom < gd.maxZoom/3)
				{
					dd.tailHeight -= (dd.tailHeight - dd.BODY_HEIGHT[0]) >> 1;
					dd.tailHeight2 -= (dd.tailHeight2 - dd.BODY_HEIGHT[0]) >> 1;
				}
				else
				{
					if (gd.jumpSpeed > gd.mainJumpSpeedStep)
					{
						dd.tailHeight = dd.BODY_HEIGHT[0] + (gd.radius >> 2);
						dd.tailHeight2 = dd.BODY_HEIGHT[0] + (gd.radius >> 2);
					}
					else if (gd.jumpSpeed < -gd.mainJumpSpeedStep)
					{
						dd.tailHeight = dd.BODY_HEIGHT[0] - (gd.radius >> 2);
						dd.tailHeight2 = dd.BODY_HEIGHT[0] - (gd.radius >> 2);
					}
					else
					{
						dd.tailHeight = dd.BODY_HEIGHT[0];
						dd.tailHeight2 = dd.BODY_HEIGHT[0];
					}
				}
			}
			else
			{
				if ((COORDS[dd.tailShift] + dd.dragonBodyShift) - dd.tailHeight > gd.fallingStep)
				{//body parts height adjustment
					dd.tailHeight += gd.fallingStep;
					dd.tailHeight2 += gd.fallingStep;
				}
				else
				{
					dd.tailHeight = COORDS[dd.tailShift] + dd.dragonBodyShift;
					dd.tailHeight2 = COORDS[dd.tailShift2] + dd.dragonBodyShift;
				}
			}
			
			if (dd.bodyParts > 1)
			for (int i = 0; i < dd.bodyParts - 1; i++)
			{
				if ((COORDS[dd.BODY_SHIFT[(i + 1)]] + dd.dragonBodyShift) > dd.BODY_HEIGHT[(i + 1)] && dd.BODY_HEIGHT[i] - ((dd.BODY_HEIGHT[i] - dd.BODY_HEIGHT[(i + 1)]) >> 1) < COORDS[dd.BODY_SHIFT[i]] + dd.dragonBodyShift)
				{//position check & goto next/previous body part
					if (gd.zoom < gd.maxZoom/3)
					{
						dd.BODY_HEIGHT[i] -= (dd.BODY_HEIGHT[i] - dd.BODY_HEIGHT[(i + 1)]) >> 1;
					}
					else
					{
						if (gd.jumpSpeed > gd.mainJumpSpeedStep)
						{
							dd.BODY_HEIGHT[i] = dd.BODY_HEIGHT[(i + 1)] + (gd.radius >> 2);
						}
						else if (gd.jumpSpeed < -gd.mainJumpSpeedStep)
						{
							dd.BODY_HEIGHT[i] = dd.BODY_HEIGHT[(i + 1)] - (gd.radius >> 2);
						}
						else
						{
							dd.BODY_HEIGHT[i] = dd.BODY_HEIGHT[(i + 1)];
						}
					}
				}
				else if ((COORDS[dd.BODY_SHIFT[i]] + dd.dragonBodyShift) - dd.BODY_HEIGHT[i] > gd.fallingStep)
				{//body parts height adjustment
					dd.BODY_HEIGHT[i] += gd.fallingStep;
				}
				else
				{
					dd.BODY_HEIGHT[i] = COORDS[dd.BODY_SHIFT[i]] + dd.dragonBodyShift;
				}
			}
			if ((COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift) > dd.headHeight && dd.BODY_HEIGHT[(dd.bodyParts - 1)] - ((dd.BODY_HEIGHT[(dd.bodyParts - 1)] - dd.headHeight) >> 1) < COORDS[dd.BODY_SHIFT[(dd.bodyParts - 1)]] + dd.dragonBodyShift)
			{//position check & a head position
				//more agressive fall anim for head
				if (dd.BODY_HEIGHT[(dd.bodyParts - 1)] >= dd.headHeight && (COORDS[dd.BODY_SHIFT[(dd.bodyParts - 1)]] + dd.dragonBodyShift) < dd.BODY_HEIGHT[(dd.bodyParts - 1)])
				{
					dd.BODY_HEIGHT[(dd.bodyParts - 1)] -= ((dd.BODY_HEIGHT[(dd.bodyParts - 1)] - dd.headHeight) >> 2) + ((dd.BODY_HEIGHT[(dd.bodyParts - 1)] - dd.headHeight) >> 3);
				}
				else
				{
					if (gd.zoom < gd.maxZoom/3)
					{
						dd.BODY_HEIGHT[(dd.bodyParts - 1)] -= (dd.BODY_HEIGHT[(dd.bodyParts - 1)] - dd.headHeight) >> 1;
					}
					else
					{
						if (gd.jumpSpeed > gd.mainJumpSpeedStep)
						{
							dd.BODY_HEIGHT[(dd.bodyParts - 1)] = dd.headHeight + (gd.radius >> 2);
						}
						else if (gd.jumpSpeed < -gd.mainJumpSpeedStep)
						{
							dd.BODY_HEIGHT[(dd.bodyParts - 1)] = dd.headHeight - (gd.radius >> 2);
						}
						else
						{
							dd.BODY_HEIGHT[(dd.bodyParts - 1)] = dd.headHeight;
						}
					}
				}
			}
			else if ((COORDS[dd.BODY_SHIFT[(dd.bodyParts - 1)]] + dd.dragonBodyShift) - dd.BODY_HEIGHT[(dd.bodyParts - 1)] >= gd.fallingStep)
			{//body parts height adjustment
				dd.BODY_HEIGHT[(dd.bodyParts - 1)] += gd.fallingStep;
			}
			else
			{
				dd.BODY_HEIGHT[(dd.bodyParts - 1)] = COORDS[dd.BODY_SHIFT[(dd.bodyParts - 1)]] + dd.dragonBodyShift;
			}
		}
		else//body follows the terrain
		{
			// On the ground every part is pinned to the terrain, each tail height to its own
			// column.
			dd.tailHeight = COORDS[dd.tailShift] + dd.dragonBodyShift;
			dd.tailHeight2 = COORDS[dd.tailShift2] + dd.dragonBodyShift;
			for (int i = 0; i < dd.bodyParts; i++)
			{
				dd.BODY_HEIGHT[i] = COORDS[dd.BODY_SHIFT[i]] + dd.dragonBodyShift;
			}
		}
	}
	//clocks
	public void clocksCollisionDetection()
	{
		for (int i = gd.collectorX1; i < gd.collectorX2; i++)
		{
			if (ITEMS[i] == 3)
			{
				if (!MainCanvas.isRotated)
				{
					if (dd.headHeight < ITEMS_HEIGHT[i] - (sprClock.getHeight() >> 1) - (sprClock.getHeight() >> 2) - (sprClock.getHeight() >> 4) + gd.shift && dd.headHeight + sprCollector.getHeight() > ITEMS_HEIGHT[i] - sprClock.getHeight() - (sprClock.getHeight() >> 1) + (sprClock.getHeight() >> 3) + gd.shift)
					{
						SoundManager.playSfx("dobry-slide1.wav", 0.3f);
						ITEMS[i] = 9;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						achievement(3, 2);
						initTimeAdd();
					}
				}
				else
				{
					if (dd.headHeight < ITEMS_HEIGHT[i] - (sprClock.getWidth() >> 1) - (sprClock.getWidth() >> 2) - (sprClock.getWidth() >> 4) + gd.shift && dd.headHeight + sprCollector.getWidth() > ITEMS_HEIGHT[i] - sprClock.getWidth() - (sprClock.getWidth() >> 1) + (sprClock.getWidth() >> 3) + gd.shift)
					{
						ITEMS[i] = 9;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						achievement(3, 2);
						initTimeAdd();
					}
				}
			}
		}
	}

	public void itemsCollisionDetection() {
		// detekcia kolizie a nastavenie vecicky miznucej
		if (!MainCanvas.isRotated) {
			if (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift - dd.headHeight < sprCollector.getHeight()
					+ (sprCollector.getHeight() >> 2)) {
				// coin, tank or sushi
				// control each itemType to its COORD with for loop
				for (int i = gd.collectorX1; i < gd.collectorX2; i++) {

					// coins
					if (ITEMS[i] == 0) {
						SoundManager.playSfx("mince1.wav", 0.5f);
						ITEMS[i] = 6;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						// set position of disappearing OBJECT
						ITEMS_HEIGHT[i] = COORDS[i] - (gd.radius + (gd.radius >> 2));
						gd.score += 50;
						gd.coins += 1;

						achievement(1, 1);
						achievement(1, 3);
						achievement(1, 5);

						if (gd.coins % 33 == 0) {
							addBodyPart();
						}
						if (gd.coins == 1000) {
							// dragon is always max size
							initTimeAdd();
							while (dd.bodyParts < 5) {
								addBodyPart();
							}
						}
						textCoins();
					}

					// tank
					if (ITEMS[i] == 1) {
						ITEMS[i] = 7;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						gd.score += 200;

						achievement(3, 1);
						initEnergyAcceleration();
					}

					// sushi
					if (ITEMS[i] == 2) {
						ITEMS[i] = 8;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						gd.score += 100;

						achievement(3, 3);
						addBodyPart();
					}
				}
			} else if (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift - dd.headHeight < sprCollector
					.getHeight()
					+ (sprCollector.getHeight() >> 1)) {

				for (int i = gd.collectorX1; i < gd.collectorX2; i++) {
					// only sushi
					if (ITEMS[i] == 2) {
						ITEMS[i] = 8;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						gd.score += 100;
						achievement(3, 3);
						addBodyPart();
					}
				}
			}
		} else {
			if (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift - dd.headHeight < sprCollector.getWidth()
					+ (sprCollector.getWidth() >> 2)) {
				// coin, tank or sushi

				// control each itemType to its COORD with for loop
				for (int i = gd.collectorX1; i < gd.collectorX2; i++) {

					// coins
					if (ITEMS[i] == 0) {
						SoundManager.playSfx("mince1.wav", 0.5f);
						ITEMS[i] = 6;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						// set position of disappearing OBJECT
						ITEMS_HEIGHT[i] = COORDS[i];
						gd.score += 50;
						gd.coins += 1;

						achievement(1, 1);
						achievement(1, 3);
						achievement(1, 5);

						if (gd.coins % 33 == 0) {
							addBodyPart();
						}
						if (gd.coins == 1000) {
							// dragon is always max size
							initTimeAdd();
							while (dd.bodyParts < 5) {
								addBodyPart();
							}
						}
						textCoins();
					}
					// tank
					if (ITEMS[i] == 1) {
						SoundManager.playSfx("zrychleni1.wav", 0.5f);
						ITEMS[i] = 7;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						gd.score += 200;

						achievement(3, 1);
						initEnergyAcceleration();

					}

					// sushi
					if (ITEMS[i] == 2) {
						SoundManager.playSfx("sushi1.wav", 0.5f);
						ITEMS[i] = 8;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						gd.score += 100;
						achievement(3, 3);
						addBodyPart();
					}
				}
			} else if (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift - dd.headHeight < sprCollector
					.getWidth()
					+ (sprCollector.getWidth() >> 1)) {
				for (int i = gd.collectorX1; i < gd.collectorX2; i++) {
					if (ITEMS[i] == 2) {
						ITEMS[i] = 8;
						SoundManager.playSfx("sushi1.wav", 0.5f);
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						gd.score += 100;
						achievement(3, 3);
						addBodyPart();
					}
				}
			}
		}
	}

	public void specialItemsCollisionDetection() {
		for (int i = gd.collectorX1; i < gd.collectorX2; i++) {
			// start of the last hill
			if (!isLastHillStart && ITEMS[i] == 10) {
				isLastHillStart = true;
				ITEMS[i] = INT_NULL;
				isTutorialStopped = true;
				isPullingDownLeft = true;
				isControllable = false;
			}
			// top of the last hill
			if (!isLastHillTop && ITEMS[i] == 11) {
				isLastHillTop = true;
				ITEMS[i] = INT_NULL;
				isPullingDownLeft = false;
				isPullingDownRight = true;
				isControllable = false;
			}
			// end of the last hill
			if (!isLastHillEnd && ITEMS[i] == 12) {
				isLastHillEnd = true;
				ITEMS[i] = INT_NULL;
				isControllable = false;
				resetDragonBall();
			}
			// end of the island -> jump to the next level
			if (!isIslandEnd && ITEMS[i] == 13) {
				achievement(2, 3);
				achievement(2, 4);
				achievement(2, 5);
				isIslandEnd = true;
				ITEMS[i] = INT_NULL;
				gd.maxZoom = gd.mainMaxZoom2;
				isSliding = false;
				goodSlidesNull();
				badImpactsNull();
				gd.goodSlidingStarter = 1;
				resetDragonBall();
				isEnd = true;
				gd.originalAcceleration = gd.acceleration;
				gd.acceleration = gd.mainMaxAcc;
				setLevelEndJumpSpeed();
				isLanding = false;
				isFlying = true;
				startEffect();
				isLoadingNewLevel = true;
				if (gd.level < 14 && !isInfinite || isInfinite) {
					initTimeAndLevelLength2();
					sparklerCalculate();
				}
			}
		}
	}

	public void setLevelEndJumpSpeed() {
		if (!MainCanvas.isRotated) {
			gd.jumpSpeed = MainCanvas.HEIGHT + (MainCanvas.HEIGHT >> 2);
		} else {
			gd.jumpSpeed = MainCanvas.WIDTH + (MainCanvas.WIDTH >> 2);
		}
	}

	public void initEnergyAcceleration() {
		gd.energyAcceleratingTimer = 30;
		isEnergyAccelerating = true;
		startEffect();
		gd.dragonBallStarter++;
	}

	public void setEnergyAcceleration() {
		if (gd.energyAcceleratingTimer >= 1) {
			gd.energyAcceleratingTimer -= 1;
			if (gd.acceleration + 1 <= gd.mainMaxAcc) {
				gd.acceleration += 1;
			} else {
				isEnergyAccelerating = false;
			}
		} else {
			isEnergyAccelerating = false;
		}
	}

	public void zoomInc() {
		if (gd.zoom < gd.maxZoom) {
			gd.zoom += 1;
		}
	}

	public void zoomDec() {
		if (gd.zoom > 0) {
			gd.zoom -= 1;
		}
	}

	public void zoomNull() {

		gd.zoom = 0;
	}

	public void setDragonBall(boolean isBall) {
		if (isBall) {
			isDragonBall = true;
			SoundManager.playSfx("dragonball-start1.wav", 1);

		} else {
			isDragonBall = false;
		}
	}

	public int calculateJumpType() {

		int y1 = COORDS[dd.headShift + dd.halfHeadWidth];
		int y0 = y1;

		for (int i = dd.headShift + gd.radius - 1; i >= 0; i -= 1) {
			if (COORDS[i] >= y0) {
				y0 = COORDS[i];
			} else {
				i = -1;
			}
		}
		int delta = 0;

		if (y1 >= y0) {
			delta = y1 - y0;
		} else {
			delta = y0 - y1;
		}
		if (delta >= 0 && delta < 23) {
			// FLAT JUMP
			gd.type = 2;

		} else if (delta >= 23 && delta <= 45) {
			// GOOD jump
			gd.type = 1;

		} else if (delta > 45) {
			// BAD JUMP
			gd.type = 0;
		}
		return gd.type;
	}

	public void jump() {

		gd.jumpHeight = dd.headHeight * 10;
		gd.jumpHeight -= gd.jumpSpeed;

		if (isControllable) {

			if (isPressedAction) {

				if (!isDragonBall) {
					jumpPressedAndControllable();

				} else {
					jumpPressedAndControllableDragonBall();
				}
			} else {
				if (!isDragonBall) {
					jumpControllable();
				} else {
					jumpControllableDragonBall();
				}
			}
			// loading new level text...
			if (gd.zoom < gd.maxZoom - 1 && isNewLevelLoading) {
				isNewLevelLoading = false;
			}
		} else {
			jumpEnd();

			// loading new level text...
			if (gd.zoom > gd.maxZoom - 2 && !isNewLevelLoading) {
				isNewLevelLoading = true;
			}

			if (isGameCompleted) {
				if (gd.glidingTimer > 0) {
					if (gd.updateCounter % 20 == 0) {
						gd.glidingTimer--;
					}
				} else {
					gameCompleted();
				}
			}

			if (isBackToLevel1) {
				if (gd.glidingTimer > 0) {
					if (gd.updateCounter % 20 == 0) {
						gd.glidingTimer--;
					}
				} else {
					backToLevel1();
				}

			}
		}
		if (!isEnd) {

			if (!isDragonBall) {
				// bezna
				controller();
			} else {
				// dragonball
				controllerDragonBall();
			}
		} else {
			// end controller
			controllerEnd();
		}
	}

	public void jumpPressedAndControllable() {
		isWaiting = false;
		zoomDec();
		if (gd.jumpSpeed > 0) {
			// stop before fall
			gd.jumpSpeed = 0;
		}

		if (gd.jumpSpeed > -gd.mainMaxJumpSpeed) {
			// up
			gd.jumpSpeed -= gd.mainJumpSpeedStepPressed;
		}

		if (gd.acceleration < gd.mainMaxAcc && gd.updateCounter % 2 == 0) {
			gd.acceleration += MainCanvas.HEIGHT / 240;
		}
	}

	public void jumpPressedAndControllableDragonBall() {
		isWaiting = false;
		if (gd.jumpSpeed > 0) {
			// stop before fall
			gd.jumpSpeed = 0;
		} else {
			zoomDec();
			if (gd.jumpSpeed > -gd.mainMaxJumpSpeed) {
				// up
				gd.jumpSpeed -= gd.mainJumpSpeedStepPressed;
			}

			if (gd.acceleration < gd.mainMaxAcc && gd.updateCounter % 2 == 0) {
				gd.acceleration += MainCanvas.HEIGHT / 240;
			}
		}
	}

	public void jumpControllable() {

		if (gd.goodSlides < 3) {
			// logika skoku
			if (gd.jumpSpeed >= 0) {
				// moznost vyskocit
				gd.jumpSpeed -= gd.mainJumpSpeedStep;

			} else if (gd.jumpSpeed < 0) {
				// clovek dole
				if (isWaiting) {
					if (gd.updateCounter % 2 == 0 && gd.acceleration > gd.originalAcceleration) {
						slowdown();
					}
					// waiting with slowdown->just for special cases
					if (gd.glidingTimer > 0) {
						if (gd.updateCounter % 20 == 0) {
							gd.glidingTimer--;
						}
					} else {
						if (!isGameCompleted && !isBackToLevel1) {
							if (gd.updateCounter % 2 == 0) {
								gd.jumpSpeed -= gd.mainJumpSpeedStepSlow;
								zoomDec();
							}
						}
					}
					if (gd.zoom < gd.maxZoom >> 1) {
						// falling end...
						isFalling = false;
					}

				} else {
					// falling
					isFalling = false;
					gd.jumpSpeed -= gd.mainJumpSpeedStep;
					zoomDec();
				}
			}
		} else {
			if (gd.jumpSpeed >= 0) {
				// moznost vyskocit
				gd.jumpSpeed -= gd.mainJumpSpeedStep;

			} else {
				gd.badImpacts = 0;
				startEffect();
				gd.jumpSpeed -= gd.mainJumpSpeedStep;
				zoomDec();
				if (gd.goodSlides == 3) {
					// stop the speed effect
					goodSlidesNull();
				}
			}
		}
	}

	public void jumpControllableDragonBall() {
		gd.jumpSpeed -= gd.mainJumpSpeedStep;
		if (gd.jumpSpeed < 0) {
			zoomDec();
		}
	}

	public void jumpEnd() {
		if (isEnd) {
			startEffect();
			if (gd.jumpSpeed >= 0) {
				// moznost vyskocit
				gd.jumpSpeed -= gd.mainJumpSpeedStep;
				if (gd.acceleration < gd.mainMaxAcc) {
					accelerate();
				}
			} else {
				loadNewLevel();
			}
		}
	}

	public void controller() {
		// controller of dragon body
		if ((gd.zoom == 0 && COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift > gd.jumpHeight / 10)
				|| gd.zoom > 0) {
			// in air lower and lower

			if (gd.jumpHeight / 10 <= gd.ceilingDragon) {

				// considering layer height -> how low can up to fly
				dd.headHeight = gd.ceilingDragon;
				if (gd.jumpSpeed > 0) {
					// up
					zoomInc();
				}

				if (gd.glidingTimer == 0 && gd.jumpSpeed < 0) {
					// rapidly falling except gliding
					zoomDec();
				}

			} else {

				dd.headHeight = gd.jumpHeight / 10;

				if (gd.jumpSpeed < 0) {
					// falling faster except gliding
					zoomDec();
				}
			}

		} else {

			isWaiting = false;
			zoomNull();
			gd.maxZoom = gd.mainMaxZoom1;

			if (// if still going up
			// vertex cant have no impact
			!isPullingDownLeft
					&& (COORDS[dd.headShift + dd.halfHeadWidth] > COORDS[dd.headShift + dd.halfHeadWidth
							+ (gd.radius >> 1)] || COORDS[dd.headShift + dd.halfHeadWidth] > COORDS[dd.headShift
							+ dd.halfHeadWidth + (gd.radius >> 2)])
					&& (COORDS[dd.headShift + dd.halfHeadWidth] < COORDS[dd.headShift + dd.halfHeadWidth
							- (gd.radius >> 1)] || COORDS[dd.headShift + dd.halfHeadWidth] < COORDS[dd.headShift
							+ dd.halfHeadWidth - (gd.radius >> 2)])) {

				if (gd.goodSlidingStarter == 1 && gd.acceleration > gd.mainMaxAcc >> 1) {

					gd.acceleration -= gd.acceleration >> 1;
					gd.goodSlidingStarter = 0;
					resetDragonBall();
					goodSlidesNull();
					stopEffect();
					gd.badImpacts += 1;
					SoundManager.playSfx("tvrdy-naraz2.wav", 1);

					if (gd.badImpacts == 3) {
						badImpactsNull();
						removeBodyPart();
					}

					ad.aImpacts++;
				} else {

					gd.acceleration = 0;
					gd.goodSlidingStarter = 0;
					resetDragonBall();
					goodSlidesNull();
					stopEffect();
				}
			} else {
				if (gd.goodSlidingStarter == 1) {
					gd.goodSlidingStarter = 2;
				}
				// glidingStarter 2 means it was good start but it is still
				// falling->(1 was the takeOFF!)
			}
			isFlying = false;
			isLanding = true;
		}
	}

	public void controllerDragonBall() {
		// controller of dragon body
		// zaciatok bezi
		if ((gd.zoom == 0 && COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift > gd.jumpHeight / 10)
				|| gd.zoom > 0) {
			// in air lower and lower

			if (gd.jumpHeight / 10 <= gd.ceilingDragon) {

				// layer ma vysku... nejak musime ohranicit nejako drako leta
				dd.headHeight = gd.ceilingDragon;

				if (gd.jumpSpeed > 0) {
					// up
					zoomInc();
				}

				if (gd.jumpSpeed < 0) {
					// rapidly falling
					zoomDec();
				}

			} else {

				dd.headHeight = gd.jumpHeight / 10;

				if (gd.jumpSpeed < 0) {
					// falling faster
					zoomDec();
				}
			}

		} else {
			// dotyk zeme
			SoundManager.playSfx("dragonball-naraz1.wav", 0.5f);
			isWaiting = false;
			zoomNull();
			gd.maxZoom = gd.mainMaxZoom1;
			dd.headHeight = COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift;

			gd.goodSlidingStarter = 0;
			goodSlidesNull();
			badImpactsNull();

			if (gd.dragonBallJumpsAllowed == 1) {
				// disables more than one impact in one half-circle
				gd.dragonBallJumpsAllowed = 0;
				gd.dragonBallJumps++;
				textSlides();
			}

			if (gd.dragonBallJumps >= 3) {
				SoundManager.playSfx("dragonball-konec1.wav", 0.5f);
				isDragonBall = false;
				gd.dragonBallJumps = 0;
				textSlides();
			}
			isFlying = false;
		}
	}

	public void controllerEnd() {
		// konci level
		if (gd.jumpHeight / 10 <= gd.ceilingDragon) {

			// layer ma vysku... nejak musime ohranicit nejako drako leta
			dd.headHeight = gd.ceilingDragon;

			if (gd.jumpSpeed > 0) {
				// up
				zoomInc();
			}

			if (gd.glidingTimer == 0 && gd.jumpSpeed < 0) {
				// rapidly falling except gliding
				zoomDec();
			}

		} else {
			// land to ground
			dd.headHeight = gd.jumpHeight / 10;

			if (gd.jumpSpeed < 0) {
				// falling faster except gliding
				zoomDec();
			}
		}

	}

	public void control1() {

		if (isControllable
				&& COORDS[dd.headShift + dd.halfHeadWidth] <= COORDS[dd.headShift
						+ dd.halfHeadWidth
						+ (gd.radius >> 1)]) {
			if (gd.updateCounter % 30 == 0) {
				// rychlost stehovania layer pozadia
				isAccelerating = true;
			}
		}
		if (isControllable
				&& COORDS[dd.headShift + dd.halfHeadWidth] > COORDS[dd.headShift + dd.halfHeadWidth
						+ (gd.radius >> 1)]) {
			if (gd.updateCounter % 5 == 0) {
				// rychlost stehovania layer pozadia
				isSlowingDown = true;
			}
		}
		// ak sme este pocas good starteru (1)-> za velku impact vynuluje
		if (gd.goodSlidingStarter == 0) {

			goodSlidesNull();
		}

		if (gd.goodSlidingStarter == 1) {

			// za velku impact vynuluje
			gd.goodSlidingStarter = 0;
			goodSlidesNull();
		}

		if (gd.goodSlidingStarter == 4) {
			// ak po good slide ma este vycnieval z pozo
			// vlastne pripocita
			gd.goodSlidingStarter = 5;

		} else if (gd.goodSlidingStarter == 3) {
			gd.goodSlidingStarter = 4;

		} else if (gd.goodSlidingStarter == 2) {
			gd.goodSlidingStarter = 3;

		}

		// takeoff check
		if ((COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift <= dd.headHeight
				&& gd.acceleration > gd.mainSpeedForTakeoff
				&& (COORDS[dd.headShift + dd.halfHeadWidth] < COORDS[dd.headShift + dd.halfHeadWidth - (gd.radius >> 2)]
						|| COORDS[dd.headShift + dd.halfHeadWidth] < COORDS[dd.headShift + dd.halfHeadWidth
								- (gd.radius >> 1)] || COORDS[dd.headShift
						+ dd.halfHeadWidth] < COORDS[dd.headShift + dd.halfHeadWidth - gd.radius]) && (COORDS[dd.headShift
				+ dd.halfHeadWidth] <= COORDS[dd.headShift + dd.halfHeadWidth + gd.radius]
				|| COORDS[dd.headShift + dd.halfHeadWidth] <= COORDS[dd.headShift + dd.halfHeadWidth + (gd.radius << 1)] || COORDS[dd.headShift
				+ dd.halfHeadWidth] <= COORDS[dd.headShift + dd.halfHeadWidth + (gd.radius << 2)]))) {

			if (gd.goodSlidingStarter == 5) {

				// start up good boost 1 takeOFF
				gd.goodSlidingStarter = 0;
				goodSlidesInc();
				achievement(1, 0);

			} else {

				goodSlidesNull();
			}

			gd.goodSlidingStarter = 1;

			if (gd.goodSlides >= 3) {

				badImpactsNull();
				gd.dragonBallStarter += 1;
				if (gd.dragonBallStarter >= 2) {
					gd.dragonBallStarter = 0;
					setDragonBall(true);
					achievement(2, 1);
					controlDragonBall();
				} else {

					startEffect();
				}

			}

			if (gd.goodSlides > 0) {
				gd.acceleration += (gd.acceleration >> 3);
			}

			if (gd.acceleration > gd.mainMaxAcc) {
				gd.acceleration = gd.mainMaxAcc;
			}

			gd.jumpSpeed = gd.acceleration + (gd.acceleration >> 1);

			if (!isPullingDownLeft && !isPullingDownRight) {
				if (!isSliding) {
					isFlying = true;
				}
			}
			gd.originalAcceleration = gd.acceleration;
		}

	}

	public void control2() {
		if (gd.goodSlidingStarter == 0) {
			goodSlidesNull();
		}
		if (gd.goodSlidingStarter == 1) {
			gd.goodSlidingStarter = 0;
			goodSlidesNull();
		}
		if (gd.goodSlidingStarter == 4) {
			gd.goodSlidingStarter = 5;
		} else if (gd.goodSlidingStarter == 3) {
			gd.goodSlidingStarter = 4;
		} else if (gd.goodSlidingStarter == 2) {
			gd.goodSlidingStarter = 3;
		}

		if (isControllable
				&& COORDS[dd.headShift + dd.halfHeadWidth] <= COORDS[dd.headShift + dd.halfHeadWidth + gd.radius]) {
			isAccelerating = true;
		}
		if (isControllable
				&& COORDS[dd.headShift + dd.halfHeadWidth] > COORDS[dd.headShift + dd.halfHeadWidth + gd.radius]
				&& COORDS[dd.headShift + dd.halfHeadWidth] < COORDS[dd.headShift + dd.halfHeadWidth - gd.radius]) {
			if (gd.acceleration >= MainCanvas.HEIGHT * 3 / 240) {
				gd.acceleration -= MainCanvas.HEIGHT * 3 / 240;
			}
		}
	}

	public void controlDragonBall() {
		gd.acceleration += (gd.mainMaxAcc - gd.acceleration) >> 1;
		if (gd.acceleration > gd.mainMaxAcc) {
			gd.acceleration = gd.mainMaxAcc;
		}
		gd.jumpSpeed = gd.acceleration << 1;
		gd.originalAcceleration = gd.acceleration;
		gd.dragonBallJumpsAllowed = 1;
		if (!isPullingDownLeft && !isPullingDownRight && !isSliding) { // fly
			isFlying = true;
		}
	}

	public void control() {
		dd.headHeight = COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift;

		if (!isDragonBall) {
			if (!isPressedAction) { // not pressing new direction
				control1();
			} else { // pressing new direction
				control2();
			}
		} else {
			controlDragonBall();
		}

		if (gd.updateCounter % 120 == 0) { // periodic speed degradation
			if ((gd.acceleration >= 5) && !isEnd && (!isGeneratedEnd)) {
				gd.acceleration -= (MainCanvas.HEIGHT / 240);
			}
		}

	}

	public void startEffect() {
		isEffect = true;
	}

	public void stopEffect() {
		if (!isEnd && !isDragonBall) {
			isEffect = false;
		}
	}

	public void roll0() {
		gd.move = gd.mainSpeed + (gd.acceleration >> 2);
		gd.cursorX = gd.cursorX - gd.move;
		gd.distance += gd.move;

		achievement(1, 2);
		achievement(1, 4);

		int i;
		for (i = gd.move; i < maxCoords; i++) {
			COORDS[i - gd.move] = COORDS[i];
			ITEMS[i - gd.move] = ITEMS[i];
			ITEMS_HEIGHT[i - gd.move] = ITEMS_HEIGHT[i];
		}

		for (i = maxCoords - gd.move; i < maxCoords; i++) {
			COORDS[i] = INT_NULL;
			ITEMS[i] = INT_NULL;
			ITEMS_HEIGHT[i] = INT_NULL;
		}
		
		iScroll += gd.move;
		bFillHillsBuffer = iScroll >= MainCanvas.WIDTH / 2;
		if (bFillHillsBuffer) {
			pImgHillsBuffer.clearWithColor(0x00000000);
			paintHills(pImgHillsBuffer.getGraphics());
			bFillHillsBuffer = false;
			iScroll = 0;
		}

		for (i = gd.move; i < MainCanvas.WIDTH; i++) {
			ITEMS_DISAPPEARING_STEPS[i - gd.move] = ITEMS_DISAPPEARING_STEPS[i];
		}
		for (i = MainCanvas.WIDTH - gd.move; i < MainCanvas.WIDTH; i++) {
			ITEMS_DISAPPEARING_STEPS[i] = INT_NULL;
		}

	}

	public void roll1() {
		if (gd.cursorX <= (maxCoords >> 1)) {
			if (!isLevelEnd) {
				if ((maxCoords - gd.cursorX) > (gd.size5 << 1)) {

					if (gd.direction > 0) { // if the top of the curve is reached
						if (gd.cursorY > gd.floor) {
							gd.direction = -gd.direction;
						}
					} else {
						if (gd.cursorY < gd.ceiling) {
							gd.direction = -gd.direction;
						}
					}
					generateHills();
				}
			} else {

				if (!isGeneratingLastHill) {

					if ((gd.cursorY < gd.floor) && (gd.cursorY > gd.ceiling)) {
						if ((maxCoords - gd.cursorX) > ((gd.floor - gd.cursorY) << 1)) {

							if (gd.direction < 0) {
								if ((gd.floor - gd.cursorY) > gd.size3) {
									gd.direction = 1;
									generateCurve(((gd.floor - gd.cursorY) << 1), (gd.floor - gd.cursorY));
								}
								isGeneratingLastHill = true;
							} else if (gd.direction > 0) {
								generateCurve(((gd.floor - gd.cursorY) << 1), (gd.floor - gd.cursorY));
								isGeneratingLastHill = true;
							}
						}

					} else {
						isGeneratingLastHill = true;
					}
				} else {
					if (gd.generatingLastHill == 0) {
						if ((maxCoords - gd.cursorX) > ((gd.cursorY - gd.ceiling) << 1)) {
							generateLastHill1();
						}

					} else if (gd.generatingLastHill == 1) {
						if ((maxCoords - gd.cursorX) > ((gd.floor - gd.cursorY) << 2)) {
							generateLastHill2();
						}
					} else if (gd.generatingLastHill == 2) {
						if ((maxCoords - gd.cursorX) > (gd.size3 << 2)) {
							generateLastHill3();
						}
					}
				}
			}

		}
	}

	public void generateLastHill1() {

		gd.lastX = gd.cursorX;

		for (int i = 0; i < 12; i++) {
			ITEMS[gd.cursorX + i] = 10;
		}

		generateCurve(((gd.cursorY - gd.ceiling) << 1), (gd.cursorY - gd.ceiling));
		gd.generatingLastHill = 1;

	}

	public void generateLastHill2() {

		gd.lastX = gd.cursorX;
		isAddingCoins = true;

		for (int i = 0; i < 12; i++) {
			ITEMS[gd.cursorX + i] = 11;
		}

		generateCurve(((gd.floor - gd.cursorY) << 2), (gd.floor - gd.cursorY));
		isAddingCoins = false;
		gd.generatingLastHill = 2;

	}

	public void generateLastHill3() {

		gd.lastX = gd.cursorX;

		for (int i = 0; i < 12; i++) {
			ITEMS[gd.cursorX + i] = 12;
		}

		ITEMS[gd.cursorX + (gd.radius << 1)] = 1;

		isLastCurve = true;
		generateCurve((gd.size4 << 2), gd.size5);

		for (int i = 0; i < 12; i++) {
			ITEMS[gd.cursorX + i] = 13;
		}

		isLastCurve = false;
		isGeneratedEnd = true;
		gd.generatingLastHill = 3;

	}

	public void generateCurve(int curveWidth, int curveHeight) {
		int i, j, cWidth, cHeight, ymid, ampl;

		if (!isGeneratedEnd) {
			if (((gd.direction > 0) && (gd.cursorY <= gd.floor) && ((gd.floor - gd.cursorY) >= (curveHeight >> 1)))
					|| ((gd.direction < 0) && (gd.cursorY >= gd.ceiling) && ((gd.cursorY - gd.ceiling) >= (curveHeight >> 1)))) {

				cWidth = curveWidth;
				cHeight = curveHeight;

				if ((cWidth % 2) != 0) {
					cWidth++;
					cHeight++;
				}

				if ((cHeight % 2) != 0) {
					cHeight++;
					cWidth += 2;
				}

				if (gd.direction > 0) {
					ymid = (gd.cursorY + gd.cursorY + cHeight) >> 1;
				} else {
					ymid = (gd.cursorY + gd.cursorY - cHeight) >> 1;
				}

				ampl = cHeight >> 1;

				if (!isLastCurve) {
					for (i = 0; i < cWidth + 1; i += gd.hillsPartWidth) {

						if (gd.direction > 0) {
							gd.cursorY = (int) (ymid - ampl * Math.cos((Math.PI * i) / cWidth));
						} else {
							gd.cursorY = (int) (ymid + ampl * Math.cos((Math.PI * i) / cWidth));
						}

						COORDS[gd.cursorX] = gd.cursorY;

						if (isAddingCoins) {
							generateCoins();
						} else if (isAddingClocks) {
							generateClocks();
						} else if (!isLevelEnd) {
							generateItems();
						}

						if (gd.hillsPartWidth > 1) {
							for (j = 0; j < gd.hillsPartWidth - 1; j++) {
								gd.cursorX += 1;
								COORDS[gd.cursorX] = gd.cursorY;
								if (isAddingCoins) {
									generateCoins();
								} else if (isAddingClocks) {
									generateClocks();
								} else if (!isLevelEnd) {
									generateItems();
								}
							}
						}
						gd.cursorX += 1;

					}
				} else {
					for (i = 0; i < (cWidth >> 1) + 1; i += gd.hillsPartWidth) {

						if (gd.direction > 0) {
							gd.cursorY = (int) (ymid - ampl * Math.cos((Math.PI * i) / cWidth));
						} else {
							gd.cursorY = (int) (ymid + ampl * Math.cos((Math.PI * i) / cWidth));
						}

						COORDS[gd.cursorX] = gd.cursorY;

						if (gd.hillsPartWidth > 1) {
							for (j = 0; j < gd.hillsPartWidth - 1; j++) {
								gd.cursorX += 1;
								COORDS[gd.cursorX] = gd.cursorY;
							}
						}
						gd.cursorX += 1;
					}
				}
				
				gd.direction = -gd.direction;
			}
		}
	}

	public void generateItems() {

		// not adding first items
		if (gd.cursorX > (dd.headShift << 1)) {

			if ((gd.cursorX % (gd.radius + (gd.radius << 1))) == 0) {
				int rozhodnutie = RandomNum.getRandomUInt(10);

				if ((rozhodnutie == 0) && (isCoins)) {
					ITEMS[gd.cursorX] = 0;
				} else if ((rozhodnutie == 1) && (isEnergy)) {
					if (RandomNum.getRandomUInt(16) == 0) {
						ITEMS[gd.cursorX] = 1;
					}
				} else if ((rozhodnutie == 2) && (isSushi)) {
					if (RandomNum.getRandomUInt(24) == 0) {
						ITEMS[gd.cursorX] = 2;
					}
				} else if ((rozhodnutie == 3) && (isClock) && (isGeneratingClocks)) {
					if (RandomNum.getRandomUInt(10) == 0) {
						ITEMS[gd.cursorX] = 3;
						ITEMS_HEIGHT[gd.cursorX] = RandomNum.getRandomUInt((COORDS[gd.cursorX] >> 1) + (COORDS[gd.cursorX] >> 2));
					}
				}

			}
		}
	}

	public void generateCoins() {

		// not adding first items
		if (gd.cursorX > (dd.headShift << 1)) {

			if ((gd.cursorX % (gd.radius + (gd.radius << 1))) == 0) {
				ITEMS[gd.cursorX] = 0;
			}
		}
	}

	public void generateClocks() {

		if (gd.generatedClocks < 3) {
			if (gd.cursorX > (dd.headShift << 1)) {
				if ((gd.cursorX % ((gd.radius << 2) + gd.radius)) == 0) {
					ITEMS[gd.cursorX] = 3;
					ITEMS_HEIGHT[gd.cursorX] = 100;
					gd.generatedClocks++;
				}
			}
		} else {
			isAddedClocks = true;
			isAddingClocks = false;
			gd.generatedClocks = 0;
		}
	}

	public void generateHills() {
		int differenceY;

		if (gd.direction > 0) {
			differenceY = gd.floor - gd.cursorY;
		} else {
			differenceY = gd.cursorY - gd.ceiling;
		}

		gd.lastX = gd.cursorX;

		if (gd.level == 0) {
			if (gd.distance < (gd.mainLevelLength >> 1)) {
				if (differenceY > (gd.size3 >> 1)) {
					level1a();
				}
			} else {
				int rozhodnutie = RandomNum.getRandomUInt(5);
				if (rozhodnutie == 0) {
					if (differenceY > (gd.size4 >> 1)) {
						level1b();
					}
				} else {
					if (differenceY > (gd.size3 >> 1)) {
						level1a();
					}
				}
			}
		}

		if ((gd.level == 1) && (differenceY > (gd.size4 >> 1))) {
			level2();
		}

		if ((gd.level == 2) && (differenceY > (gd.size4 >> 1))) {
			level3();
		}

		if ((gd.level == 3) && (differenceY > (gd.size4 >> 1))) {
			level4();
		}

		if (gd.level == 4) {
			level5();
		}

		if (gd.level == 5) {

			if ((gd.cursorY + (gd.size0 >> 2)) > gd.floor) {
				initLevel6();
			}

			if (gd.direction > 0) {
				differenceY = gd.floor - gd.cursorY;
			}
			if (gd.direction < 0) {
				differenceY = gd.cursorY - gd.ceiling;
			}

			if (differenceY > (gd.size3 >> 1)) {
				level6a();
			} else if (differenceY > (gd.size2 >> 1)) {
				level6b();
			} else if (differenceY > (gd.size1 >> 1)) {
				level6c();
			}

		}

		if (gd.level == 6) {

			if ((gd.direction > 0) && ((gd.cursorY + (gd.size3 >> 1)) > gd.floor)) {
				gd.direction = -1;
				differenceY = gd.cursorY - gd.ceiling;
			}

			if ((gd.direction < 0) && ((gd.cursorY - (gd.size3 >> 1)) < gd.ceiling)) {
				gd.direction = 1;
				differenceY = gd.floor - gd.cursorY;
			}

			if (differenceY > (gd.size3 >> 1)) {
				level7a();
			} else if (differenceY > (gd.size2 >> 1)) {
				level7b();
			} else if (differenceY > (gd.size1 >> 1)) {
				level7c();
			}

		}

		if (gd.level == 7) {
			level8();
		}

		if (gd.level == 8) {

			if ((gd.direction > 0) && ((gd.cursorY + (gd.size4 >> 1)) > gd.floor)) {
				gd.direction = -1;
				differenceY = gd.cursorY - gd.ceiling;
			}

			if ((gd.direction < 0) && ((gd.cursorY - (gd.size4 >> 1)) < gd.ceiling)) {
				gd.direction = 1;
				differenceY = gd.floor - gd.cursorY;
			}

			if (differenceY > (gd.size4 >> 1)) {
				level9a();
			} else if (differenceY > (gd.size3 >> 1)) {
				level9b();
			} else if (differenceY > (gd.size2 >> 1)) {
				level9c();
			} else if (differenceY > (gd.size1 >> 1)) {
				level9d();
			}
		}

		if (gd.level == 9) {

			if ((gd.direction > 0) && ((gd.cursorY + (gd.size4 >> 1)) > gd.floor)) {
				gd.direction = -1;
				differenceY = gd.cursorY - gd.ceiling;
			}

			if ((gd.direction < 0) && ((gd.cursorY - (gd.size4 >> 1)) < gd.ceiling)) {
				gd.direction = 1;
				differenceY = gd.floor - gd.cursorY;
			}

			if (differenceY > (gd.size4 >> 1)) {
				level10a();
			} else if (differenceY > (gd.size3 >> 1)) {
				level10b();
			} else if (differenceY > (gd.size2 >> 1)) {
				level10c();
			} else if (differenceY > (gd.size1 >> 1)) {
				level10d();
			}
		}

		if (gd.level == 10) {
			level11();
		}

		if (gd.level == 11) {

			if ((gd.direction > 0) && ((gd.cursorY + (gd.size4 >> 1)) > gd.floor)) {
				gd.direction = -1;
				differenceY = gd.cursorY - gd.ceiling;
			}

			if ((gd.direction < 0) && ((gd.cursorY - (gd.size4 >> 1)) < gd.ceiling)) {
				gd.direction = 1;
				differenceY = gd.floor - gd.cursorY;
			}

			if (differenceY > (gd.size4 >> 1)) {
				level12a();
			} else if (differenceY > (gd.size3 >> 1)) {
				level12b();
			} else if (differenceY > (gd.size2 >> 1)) {
				level12c();
			} else if (differenceY > (gd.size1 >> 1)) {
				level12d();
			}

		}

		if (gd.level == 12) {

			if ((gd.direction > 0) && ((gd.cursorY + (gd.size3 >> 1)) > gd.floor)) {
				gd.direction = -1;
				differenceY = gd.cursorY - gd.ceiling;
			}

			if ((gd.direction < 0) && ((gd.cursorY - (gd.size3 >> 1)) < gd.ceiling)) {
				gd.direction = 1;
				differenceY = gd.floor - gd.cursorY;
			}

			if (differenceY > (gd.size4 >> 1)) {
				level13a();
			} else if (differenceY > (gd.size3 >> 1)) {
				level13b();
			} else if (differenceY > (gd.size2 >> 1)) {
				level13c();
			} else if (differenceY > (gd.size1 >> 1)) {
				level13d();
			}
		}

		if (gd.level == 13) {

			if ((gd.direction > 0) && ((gd.cursorY + (gd.size3 >> 1)) > gd.floor)) {
				gd.direction = -1;
				differenceY = gd.cursorY - gd.ceiling;
			}

			if ((gd.direction < 0) && ((gd.cursorY - (gd.size3 >> 1)) < gd.ceiling)) {
				gd.direction = 1;
				differenceY = gd.floor - gd.cursorY;
			}

			if (differenceY > (gd.size4 >> 1)) {
				level14a();
			} else if (differenceY > (gd.size3 >> 1)) {
				level14b();
			} else if (differenceY > (gd.size2 >> 1)) {
				level14c();
			} else if (differenceY > (gd.size1 >> 1)) {
				level14d();
			}
		}

		if (gd.level == 14) {
			level15();
		}

	}

	public void level1a() {
		generateCurve(gd.size4, gd.size3 >> 1);
		generateCurve(gd.size4, gd.floor - gd.cursorY);
		generateCurve(gd.size3, gd.size2 >> 1);
		generateCurve(gd.size3, gd.floor - gd.cursorY);
	}

	public void level1b() {
		generateCurve(gd.size4, gd.size4 >> 1);
		generateCurve(gd.size4, gd.floor - gd.cursorY);
	}

	public void level2() {
		int rozhodnutie = RandomNum.getRandomUInt(4);
		if (rozhodnutie == 0) {
			generateCurve(gd.size4, gd.size4 >> 1);
			generateCurve(gd.size4, gd.floor - gd.cursorY);
		} else if (rozhodnutie == 1) {
			generateCurve(gd.size3, gd.size3 >> 1);
			generateCurve(gd.size3, gd.floor - gd.cursorY);
		} else if (rozhodnutie == 2) {
			generateCurve(gd.size4, gd.size3 >> 1);
			generateCurve(gd.size4, gd.floor - gd.cursorY);
		} else if (rozhodnutie == 3) {
			generateCurve(gd.size2, gd.size1 >> 1);
			generateCurve(gd.size2, gd.floor - gd.cursorY);
		}
	}

	public void level3() {
		int rozhodnutie = RandomNum.getRandomUInt(5);
		if (rozhodnutie == 0) {
			generateCurve(gd.size4, gd.size4 >> 1);
			generateCurve(gd.size4, gd.floor - gd.cursorY);
		} else if (rozhodnutie == 1) {
			generateCurve(gd.size3, gd.size3 >> 1);
			generateCurve(gd.size3, gd.floor - gd.cursorY);
		} else if (rozhodnutie == 2) {
			generateCurve(gd.size4, gd.size3 >> 1);
			generateCurve(gd.size4, gd.floor - gd.cursorY);
		} else if (rozhodnutie == 3) {
			generateCurve(gd.size2, gd.size1 >> 1);
			generateCurve(gd.size2, gd.floor - gd.cursorY);
		} else if (rozhodnutie == 4) {
			generateCurve(gd.size3, gd.size4 >> 1);
			generateCurve(gd.size3, gd.floor - gd.cursorY);
		}
	}

    public void level4() {
        int rozhodnutie;
        rozhodnutie = RandomNum.getRandomUInt(8);
        if (rozhodnutie == 0) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 1) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 2) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 3) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 4) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 5) {
            generateCurve(gd.size1, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 6) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 7) {
            generateCurve(gd.size0, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        }
    }

    // Steps through a fixed sequence of 31 patterns, wrapping back to the first.
    public void level5() {
        if (gd.postupnost == 0) {
            level5a();
        } else if (gd.postupnost == 1) {
            level5b();
        } else if (gd.postupnost == 2) {
            level5b();
        } else if (gd.postupnost == 3) {
            level5a();
        } else if (gd.postupnost == 4) {
            generateCurve((gd.cursorY - gd.ceiling) << 1, gd.cursorY - gd.ceiling);
            generateCurve((gd.floor - gd.cursorY) << 1, (gd.floor - gd.cursorY) >> 1);
        } else if (gd.postupnost == 5) {
            generateCurve(gd.cursorY - gd.ceiling, gd.cursorY - gd.ceiling);
            generateCurve(gd.size3, gd.size4 >> 1);
        } else if (gd.postupnost == 6) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 7) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size1, gd.size3 >> 1);
        } else if (gd.postupnost == 8) {
            generateCurve((gd.cursorY - gd.ceiling) << 1, gd.cursorY - gd.ceiling);
            generateCurve((gd.floor - gd.cursorY) << 1, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 9) {
            level5b();
        } else if (gd.postupnost == 10) {
            level5b();
        } else if (gd.postupnost == 11) {
            level5b();
        } else if (gd.postupnost == 12) {
            level5a();
        } else if (gd.postupnost == 13) {
            level5a();
        } else if (gd.postupnost == 14) {
            level5b();
        } else if (gd.postupnost == 15) {
            level5a();
        } else if (gd.postupnost == 16) {
            level5b();
        } else if (gd.postupnost == 17) {
            generateCurve((gd.cursorY - gd.ceiling) << 1, gd.cursorY - gd.ceiling);
            generateCurve((gd.floor - gd.cursorY) << 1, (gd.floor - gd.cursorY) >> 1);
        } else if (gd.postupnost == 18) {
            generateCurve(gd.cursorY - gd.ceiling, gd.cursorY - gd.ceiling);
            generateCurve(gd.size3, gd.size4 >> 1);
        } else if (gd.postupnost == 19) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size4 >> 1);
        } else if (gd.postupnost == 20) {
            generateCurve((gd.cursorY - gd.ceiling) << 1, gd.cursorY - gd.ceiling);
            generateCurve((gd.floor - gd.cursorY) << 1, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 21) {
            level5b();
        } else if (gd.postupnost == 22) {
            level5b();
        } else if (gd.postupnost == 23) {
            level5a();
        } else if (gd.postupnost == 24) {
            level5a();
        } else if (gd.postupnost == 25) {
            level5a();
        } else if (gd.postupnost == 26) {
            level5b();
        } else if (gd.postupnost == 27) {
            level5a();
        } else if (gd.postupnost == 28) {
            level5b();
        } else if (gd.postupnost == 29) {
            level5b();
        } else if (gd.postupnost == 30) {
            level5a();
        }
        gd.postupnost++;
        if (gd.postupnost > 30) {
            gd.postupnost = 0;
        }
    }

    public void level5a() {
        int rozhodnutie;
        rozhodnutie = RandomNum.getRandomUInt(5);
        if (rozhodnutie == 0) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 1) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 2) {
            generateCurve(gd.size4, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 3) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 4) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        }
    }

    public void level5b() {
        int rozhodnutie;
        rozhodnutie = RandomNum.getRandomUInt(8);
        if (rozhodnutie == 0) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 1) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 2) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 3) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 4) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 5) {
            generateCurve(gd.size1, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 6) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 7) {
            generateCurve(gd.size0, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        }
    }

    public void level6a() {
        int rozhodnutie;
        rozhodnutie = RandomNum.getRandomUInt(10);
        if (rozhodnutie == 0) {
            generateCurve(gd.size3, gd.size2 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (rozhodnutie == 1) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (rozhodnutie == 2) {
            generateCurve(gd.size1, gd.size0 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (rozhodnutie == 3) {
            generateCurve(gd.size4, gd.size2 >> 1);
            generateCurve(gd.size4, gd.size3 >> 1);
        } else if (rozhodnutie == 4) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        } else if (rozhodnutie == 5) {
            generateCurve(gd.size2, gd.size0 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (rozhodnutie == 6) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (rozhodnutie == 7) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (rozhodnutie == 8) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (rozhodnutie == 9) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        }
    }

    public void level6b() {
        int rozhodnutie = RandomNum.getRandomUInt(6);
        if (rozhodnutie == 0) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (rozhodnutie == 1) {
            generateCurve(gd.size1, gd.size0 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (rozhodnutie == 2) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        } else if (rozhodnutie == 3) {
            generateCurve(gd.size2, gd.size0 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (rozhodnutie == 4) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (rozhodnutie == 5) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        }
    }

    public void level6c() {
        int rozhodnutie = RandomNum.getRandomUInt(2);
        if (rozhodnutie == 0) {
            generateCurve(gd.size1, gd.size0 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (rozhodnutie == 1) {
            generateCurve(gd.size2, gd.size0 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        }
    }

    public void level7a() {
        int rozhodnutie;
        rozhodnutie = RandomNum.getRandomUInt(10);
        if (rozhodnutie == 0) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        } else if (rozhodnutie == 1) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (rozhodnutie == 2) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size0 >> 1);
        } else if (rozhodnutie == 3) {
            generateCurve(gd.size4, gd.size3 >> 1);
            generateCurve(gd.size4, gd.size2 >> 1);
        } else if (rozhodnutie == 4) {
            generateCurve(gd.size3, gd.size2 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (rozhodnutie == 5) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size0 >> 1);
        } else if (rozhodnutie == 6) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 7) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 8) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (rozhodnutie == 9) {
            generateCurve(gd.size1, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        }
    }

    public void level7b() {
        int rozhodnutie = RandomNum.getRandomUInt(6);
        if (rozhodnutie == 0) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (rozhodnutie == 1) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size0 >> 1);
        } else if (rozhodnutie == 2) {
            generateCurve(gd.size3, gd.size2 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (rozhodnutie == 3) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size0 >> 1);
        } else if (rozhodnutie == 4) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (rozhodnutie == 5) {
            generateCurve(gd.size1, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        }
    }

    public void level7c() {
        int rozhodnutie = RandomNum.getRandomUInt(2);
        if (rozhodnutie == 0) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size0 >> 1);
        } else if (rozhodnutie == 1) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size0 >> 1);
        }
    }

    // Steps through a fixed sequence of 31 patterns, wrapping back to the first.
    public void level8() {
        if (gd.postupnost == 0) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 1) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 2) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size0, gd.size1 >> 1);
        } else if (gd.postupnost == 3) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 4) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 5) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 6) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size2, gd.size4 >> 1);
        } else if (gd.postupnost == 7) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 8) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 9) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 10) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 11) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 12) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 13) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 14) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size2, gd.size4 >> 1);
        } else if (gd.postupnost == 15) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 16) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 17) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 18) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 19) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 20) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 21) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 22) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 23) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 24) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 25) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 26) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size0, gd.size1 >> 1);
        } else if (gd.postupnost == 27) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 28) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 29) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 30) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size2, gd.size4 >> 1);
        }
        gd.postupnost++;
        if (gd.postupnost > 30) {
            gd.postupnost = 0;
        }
    }

    public void level9a() {
        int rozhodnutie = RandomNum.getRandomUInt(4);
        if (rozhodnutie == 0) {
            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(2);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size3, gd.size4 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size4, gd.size4 >> 1);
                }
            }
        } else if (rozhodnutie == 1) {
            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size2, gd.size3 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size3, gd.size3 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size4, gd.size3 >> 1);
                }
            }
        } else if (rozhodnutie == 2) {
            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }
        } else if (rozhodnutie == 3) {
            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    public void level9b() {
        int rozhodnutie;
        rozhodnutie = RandomNum.getRandomUInt(3);

        if (rozhodnutie == 0) {
            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size2, gd.size3 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size3, gd.size3 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size4, gd.size3 >> 1);
                }
            }
        } else if (rozhodnutie == 1) {
            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }
        } else if (rozhodnutie == 2) {
            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(2);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    public void level9c() {

        int rozhodnutie = RandomNum.getRandomUInt(2);
        if (rozhodnutie == 0) {
            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }
        } else if (rozhodnutie == 1) {

            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(2);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    public void level9d() {

            for (int i = 0; i < 2; i++) {
                int rozhodnutie2 = RandomNum.getRandomUInt(2);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
    }

    public void level10a() {

        int rozhodnutie2;
        int rozhodnutie = RandomNum.getRandomUInt(4);
        if (rozhodnutie == 0) {
            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size2, gd.size4 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size3, gd.size4 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size4, gd.size4 >> 1);
                }
            }


        } else if (rozhodnutie == 1) {
            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(4);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size3 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size3 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size3, gd.size3 >> 1);
                } else if (rozhodnutie2 == 3) {
                    generateCurve(gd.size4, gd.size3 >> 1);
                }
            }


        } else if (rozhodnutie == 2) {
            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }


        } else if (rozhodnutie == 3) {
            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    public void level10b() {

        int rozhodnutie2;
        int rozhodnutie = RandomNum.getRandomUInt(3);
        if (rozhodnutie == 0) {
                for (int i = 0; i < 2; i++) {
                    rozhodnutie2 = RandomNum.getRandomUInt(4);
                    if (rozhodnutie2 == 0) {
                        generateCurve(gd.size1, gd.size3 >> 1);
                    } else if (rozhodnutie2 == 1) {
                        generateCurve(gd.size2, gd.size3 >> 1);
                    } else if (rozhodnutie2 == 2) {
                        generateCurve(gd.size3, gd.size3 >> 1);
                    } else if (rozhodnutie2 == 3) {
                        generateCurve(gd.size4, gd.size3 >> 1);
                    }
                }
        } else if (rozhodnutie == 1) {
                for (int i = 0; i < 2; i++) {
                    rozhodnutie2 = RandomNum.getRandomUInt(3);
                    if (rozhodnutie2 == 0) {
                        generateCurve(gd.size1, gd.size2 >> 1);
                    } else if (rozhodnutie2 == 1) {
                        generateCurve(gd.size2, gd.size2 >> 1);
                    } else if (rozhodnutie2 == 2) {
                        generateCurve(gd.size3, gd.size2 >> 1);
                    }
                }
        } else if (rozhodnutie == 2) {
            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    public void level10c() {
        int rozhodnutie2;
        int rozhodnutie = RandomNum.getRandomUInt(2);
        if (rozhodnutie == 0) {
                for (int i = 0; i < 2; i++) {
                    rozhodnutie2 = RandomNum.getRandomUInt(3);
                    if (rozhodnutie2 == 0) {
                        generateCurve(gd.size1, gd.size2 >> 1);
                    } else if (rozhodnutie2 == 1) {
                        generateCurve(gd.size2, gd.size2 >> 1);
                    } else if (rozhodnutie2 == 2) {
                        generateCurve(gd.size3, gd.size2 >> 1);
                    }
                }
        } else if (rozhodnutie == 1) {
                for (int i = 0; i < 2; i++) {
                    rozhodnutie2 = RandomNum.getRandomUInt(3);
                    if (rozhodnutie2 == 0) {
                        generateCurve(gd.size0, gd.size1 >> 1);
                    } else if (rozhodnutie2 == 1) {
                        generateCurve(gd.size1, gd.size1 >> 1);
                    } else if (rozhodnutie2 == 2) {
                        generateCurve(gd.size2, gd.size1 >> 1);
                    }
                }
        }
    }

    public void level10d() {
        int rozhodnutie2;

            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
    }

    // Steps through a fixed sequence of curve pairs, one step per call, wrapping after step 30.
    public void level11() {
        if (gd.postupnost == 0) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 1) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 2) {
            generateCurve(gd.size0, gd.size0 >> 1);
            generateCurve(gd.size0, gd.size0 >> 1);
        } else if (gd.postupnost == 3) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 4) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 5) {
            generateCurve(gd.size0, gd.size0 >> 1);
            generateCurve(gd.size0, gd.size0 >> 1);
        } else if (gd.postupnost == 6) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 7) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size1, gd.size4 >> 1);
        } else if (gd.postupnost == 8) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 9) {
            generateCurve(gd.size1, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        }
        else if (gd.postupnost == 10) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 11) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 12) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 13) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 14) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 15) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 16) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 17) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 18) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size1, gd.size4 >> 1);
        } else if (gd.postupnost == 19) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 20) {
            generateCurve(gd.size1, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 21) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 22) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (gd.postupnost == 23) {
            generateCurve(gd.size4, gd.size2 >> 1);
            generateCurve(gd.size4, gd.size1 >> 1);
        } else if (gd.postupnost == 24) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (gd.postupnost == 25) {
            generateCurve(gd.size3, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (gd.postupnost == 26) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (gd.postupnost == 27) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        } else if (gd.postupnost == 28) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (gd.postupnost == 29) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size4 >> 1);
        } else if (gd.postupnost == 30) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        }
        gd.postupnost++;
        if (gd.postupnost > 30) {
            gd.postupnost = 0;
        }
    }

    public void level12a() {

        int rozhodnutie2;
        int rozhodnutie = RandomNum.getRandomUInt(6);
        if (rozhodnutie == 0) {
            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size2, gd.size4 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size3, gd.size4 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size4, gd.size4 >> 1);
                }
            }


        } else if (rozhodnutie == 1) {
            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(4);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size3 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size3 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size3, gd.size3 >> 1);
                } else if (rozhodnutie2 == 3) {
                    generateCurve(gd.size4, gd.size3 >> 1);
                }
            }


        } else if (rozhodnutie == 2) {
            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }
        } else if (rozhodnutie == 3) {
            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        } else if (rozhodnutie == 4) {
            if (gd.updateCounter % 16 == 0) {
                // Curve up to the ceiling, then one down to the floor that carries coins.
                generateCurve(gd.cursorY - gd.ceiling << 1, gd.cursorY - gd.ceiling);
                isAddingCoins = true;
                generateCurve(gd.floor - gd.cursorY << 1, gd.floor - gd.cursorY);
                isAddingCoins = false;
            }
        } else if (rozhodnutie == 5) {
            if (gd.updateCounter % 6 == 0) {
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
            }
        }
    }

    public void level12b() {

        int rozhodnutie2;
        int rozhodnutie = RandomNum.getRandomUInt(3);
        if (rozhodnutie == 0) {
                for (int i = 0; i < 2; i++) {
                    rozhodnutie2 = RandomNum.getRandomUInt(4);
                    if (rozhodnutie2 == 0) {
                        generateCurve(gd.size1, gd.size3 >> 1);
                    } else if (rozhodnutie2 == 1) {
                        generateCurve(gd.size2, gd.size3 >> 1);
                    } else if (rozhodnutie2 == 2) {
                        generateCurve(gd.size3, gd.size3 >> 1);
                    } else if (rozhodnutie2 == 3) {
                        generateCurve(gd.size4, gd.size3 >> 1);
                    }
                }


        } else if (rozhodnutie == 1) {
                for (int i = 0; i < 2; i++) {
                    rozhodnutie2 = RandomNum.getRandomUInt(3);
                    if (rozhodnutie2 == 0) {
                        generateCurve(gd.size1, gd.size2 >> 1);
                    } else if (rozhodnutie2 == 1) {
                        generateCurve(gd.size2, gd.size2 >> 1);
                    } else if (rozhodnutie2 == 2) {
                        generateCurve(gd.size3, gd.size2 >> 1);
                    }
                }

        } else if (rozhodnutie == 2) {
                for (int i = 0; i < 2; i++) {
                    rozhodnutie2 = RandomNum.getRandomUInt(3);
                    if (rozhodnutie2 == 0) {
                        generateCurve(gd.size0, gd.size1 >> 1);
                    } else if (rozhodnutie2 == 1) {
                        generateCurve(gd.size1, gd.size1 >> 1);
                    } else if (rozhodnutie2 == 2) {
                        generateCurve(gd.size2, gd.size1 >> 1);
                    }
                }

        }
    }

    public void level12c() {

        int rozhodnutie2;
        int rozhodnutie = RandomNum.getRandomUInt(2);
        if (rozhodnutie == 0) {
                for (int i = 0; i < 2; i++) {
                    rozhodnutie2 = RandomNum.getRandomUInt(3);
                    if (rozhodnutie2 == 0) {
                        generateCurve(gd.size1, gd.size2 >> 1);
                    } else if (rozhodnutie2 == 1) {
                        generateCurve(gd.size2, gd.size2 >> 1);
                    } else if (rozhodnutie2 == 2) {
                        generateCurve(gd.size3, gd.size2 >> 1);
                    }
                }
        } else if (rozhodnutie == 1) {

            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    public void level12d() {
        int rozhodnutie2;

            for (int i = 0; i < 2; i++) {
                rozhodnutie2 = RandomNum.getRandomUInt(3);
                if (rozhodnutie2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rozhodnutie2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rozhodnutie2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
    }

    public void level13a() {

        int rozhodnutie = RandomNum.getRandomUInt(4);
        int rozhodnutie2;

        if (rozhodnutie == 0) {
            rozhodnutie2 = RandomNum.getRandomUInt(3);
            if (rozhodnutie2 == 0) {
                generateCurve(gd.size1, gd.size4 >> 1);
                generateCurve(gd.size1, gd.size3 >> 1);
            } else if (rozhodnutie2 == 1) {
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size3 >> 1);
            } else if (rozhodnutie2 == 2) {
                generateCurve(gd.size3, gd.size4 >> 1);
                generateCurve(gd.size3, gd.size3 >> 1);
            }
        } else if (rozhodnutie == 1) {
            rozhodnutie2 = RandomNum.getRandomUInt(3);
            if (rozhodnutie2 == 0) {
                generateCurve(gd.size1, gd.size3 >> 1);
                generateCurve(gd.size1, gd.size2 >> 1);
            } else if (rozhodnutie2 == 1) {
                generateCurve(gd.size2, gd.size3 >> 1);
                generateCurve(gd.size2, gd.size2 >> 1);
            } else if (rozhodnutie2 == 2) {
                generateCurve(gd.size3, gd.size3 >> 1);
                generateCurve(gd.size3, gd.size2 >> 1);
            }
        } else if (rozhodnutie == 2) {
            rozhodnutie2 = RandomNum.getRandomUInt(2);
            if (rozhodnutie2 == 0) {
                generateCurve(gd.size1, gd.size2 >> 1);
                generateCurve(gd.size1, gd.size1 >> 1);
            } else if (rozhodnutie2 == 1) {
                generateCurve(gd.size2, gd.size2 >> 1);
                generateCurve(gd.size2, gd.size1 >> 1);
            }
        } else if (rozhodnutie == 3) {
            rozhodnutie2 = RandomNum.getRandomUInt(2);
            if (rozhodnutie2 == 0) {
                generateCurve(gd.size0, gd.size1 >> 1);
                generateCurve(gd.size0, gd.size0 >> 1);
            } else if (rozhodnutie2 == 1) {
                generateCurve(gd.size1, gd.size1 >> 1);
                generateCurve(gd.size1, gd.size0 >> 1);
            }
        }
    }

	public void level13b()  {
	    int rozhodnutie = RandomNum.getRandomUInt(3);
	    if(rozhodnutie==0){
	        int rozhodnutie2 = RandomNum.getRandomUInt(3);
	        if(rozhodnutie2==0){
	            generateCurve(gd.size1,gd.size3>>1);
	            generateCurve(gd.size1,gd.size2>>1);
	        }else if(rozhodnutie2==1){
	            generateCurve(gd.size2,gd.size3>>1);
	            generateCurve(gd.size2,gd.size2>>1);
	        }else if(rozhodnutie2==2){
	            generateCurve(gd.size3,gd.size3>>1);
	            generateCurve(gd.size3,gd.size2>>1);
	        }
	    }else if(rozhodnutie==1){
	        int rozhodnutie2 = RandomNum.getRandomUInt(2); 
	        if(rozhodnutie2==0){
	            generateCurve(gd.size1, gd.size2>>1);
	            generateCurve(gd.size1, gd.size1>>1);
	        }else if(rozhodnutie2==1){
	            generateCurve(gd.size2, gd.size2>>1);
	            generateCurve(gd.size2, gd.size1>>1);
	        }
	    }else if(rozhodnutie==2){
	        int rozhodnutie2 = RandomNum.getRandomUInt(2); 
	        if(rozhodnutie2==0){
	            generateCurve(gd.size0, gd.size1>>1);
	            generateCurve(gd.size0, gd.size0>>1);
	        }else if(rozhodnutie2==1){
	            generateCurve(gd.size1, gd.size1>>1);
	            generateCurve(gd.size1, gd.size0>>1);
	        }
	    }
	}  
    
    public void level13c() {
        int rozhodnutie = RandomNum.getRandomUInt(2);
        if(rozhodnutie==0){
            int rozhodnutie2= RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size1, gd.size2>>1);
                generateCurve(gd.size1, gd.size1>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2, gd.size2>>1);
                generateCurve(gd.size2, gd.size1>>1);
            }
        }else if(rozhodnutie==1){
            int rozhodnutie2= RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size0, gd.size1>>1);
                generateCurve(gd.size0, gd.size0>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size1, gd.size1>>1);
                generateCurve(gd.size1, gd.size0>>1);
            }
        }
    }
    
    public void level13d() {
        int rozhodnutie2= RandomNum.getRandomUInt(2);
        if(rozhodnutie2==0){
            generateCurve(gd.size0, gd.size1>>1);
            generateCurve(gd.size0, gd.size0>>1);
        }else if(rozhodnutie2==1){
            generateCurve(gd.size1, gd.size1>>1);
            generateCurve(gd.size1, gd.size0>>1);
        }
    }

    public void level14a() {
        int rozhodnutie = RandomNum.getRandomUInt(7);
        if(rozhodnutie==0){
            int rozhodnutie2 = RandomNum.getRandomUInt(3);
            if(rozhodnutie2==0){
                generateCurve(gd.size1,gd.size4>>1);
                generateCurve(gd.size1,gd.size3>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size3>>1);
            }else if(rozhodnutie2==2){
                generateCurve(gd.size3,gd.size4>>1);
                generateCurve(gd.size3,gd.size3>>1);
            }
        }else if(rozhodnutie==1){
            int rozhodnutie2 = RandomNum.getRandomUInt(3);
            if(rozhodnutie2==0){
                generateCurve(gd.size1,gd.size3>>1);
                generateCurve(gd.size1,gd.size2>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2,gd.size3>>1);
                generateCurve(gd.size2,gd.size2>>1);
            }else if(rozhodnutie2==2){
                generateCurve(gd.size3,gd.size3>>1);
                generateCurve(gd.size3,gd.size2>>1);
            }
        }else if(rozhodnutie==2){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size1,gd.size2>>1);
                generateCurve(gd.size1,gd.size1>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2,gd.size2>>1);
                generateCurve(gd.size2,gd.size1>>1);
            }
        }else if(rozhodnutie==3){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size0,gd.size1>>1);
                generateCurve(gd.size0,gd.size0>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size1,gd.size1>>1);
                generateCurve(gd.size1,gd.size0>>1);
            }
        }else if(rozhodnutie==4){  // zuzenie prava
            if(gd.updateCounter % 16 == 0){
                generateCurve(gd.cursorY-gd.ceiling<<1,gd.cursorY-gd.ceiling);
                isAddingCoins = true;
                generateCurve(gd.floor-gd.cursorY<<1,gd.floor-gd.cursorY);
                isAddingCoins = false;
            }
        }else if(rozhodnutie==5){
            if(gd.updateCounter % 6 == 0){
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
            }
        }else if(rozhodnutie==6){
            if(gd.updateCounter % 6 == 0){
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size1,gd.size0>>1);
                generateCurve(gd.size1,gd.size0>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
            }
        }
    } 
    
    public void level14b() {
        int rozhodnutie = RandomNum.getRandomUInt(3);
        if(rozhodnutie==0){
            int rozhodnutie2 = RandomNum.getRandomUInt(3);
            if(rozhodnutie2==0){
                generateCurve(gd.size1,gd.size3>>1);
                generateCurve(gd.size1,gd.size2>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2,gd.size3>>1);
                generateCurve(gd.size2,gd.size2>>1);
            }else if(rozhodnutie2==2){
                generateCurve(gd.size3,gd.size3>>1);
                generateCurve(gd.size3,gd.size2>>1);
            }
        }else if(rozhodnutie==1){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size1, gd.size2>>1);
                generateCurve(gd.size1, gd.size1>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2, gd.size2>>1);
                generateCurve(gd.size2, gd.size1>>1);
            }
        }else if(rozhodnutie==2){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size0, gd.size1>>1);
                generateCurve(gd.size0, gd.size0>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size1, gd.size1>>1);
                generateCurve(gd.size1, gd.size0>>1);
            }
        }
    }
    
    public void level14c() {
        int rozhodnutie = RandomNum.getRandomUInt(2);
        if(rozhodnutie==0){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size1, gd.size2>>1);
                generateCurve(gd.size1, gd.size1>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2, gd.size2>>1);
                generateCurve(gd.size2, gd.size1>>1);
            }
        }else if(rozhodnutie==1){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size0, gd.size1>>1);
                generateCurve(gd.size0, gd.size0>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size1, gd.size1>>1);
                generateCurve(gd.size1, gd.size0>>1);
            }
        }
    }
    
    public void level14d(){
        int rozhodnutie2 = RandomNum.getRandomUInt(2);
        if(rozhodnutie2==0){
            generateCurve(gd.size0, gd.size1>>1);
            generateCurve(gd.size0, gd.size0>>1);
        }else if(rozhodnutie2==1){
            generateCurve(gd.size1, gd.size1>>1);
            generateCurve(gd.size1, gd.size0>>1);
        }
    }
    
    public void level15(){
        if(gd.postupnost == 0){
            generateCurve(gd.size2,gd.size2>>1);
            generateCurve(gd.size2,gd.size2>>1);
        }else if(gd.postupnost== 1){
            generateCurve(gd.size3,gd.size3>>1);
            generateCurve(gd.size2,gd.size3>>1);
        }else if(gd.postupnost== 2){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size3,gd.size2>>1);
        }else if(gd.postupnost== 3){
            generateCurve(gd.size2,gd.size2>>1);
            generateCurve(gd.floor-gd.cursorY>>1,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 4){
            generateCurve(gd.size4,gd.size4>>1);
            generateCurve(gd.size2,gd.size4>>1);
        }else if(gd.postupnost== 5){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size4,gd.size3>>1);
        }else if(gd.postupnost== 6){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size4,gd.size3>>1);
        }else if(gd.postupnost== 7){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY<<1,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 8){
            generateCurve(gd.size3,gd.size3>>1);
            generateCurve(gd.size1,gd.size2>>1);
        }else if(gd.postupnost== 9){
            generateCurve(gd.size2,gd.size4>>1);
            generateCurve(gd.size4,gd.size4>>1);
        }else if(gd.postupnost== 10){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size2,gd.size2>>1);
        }else if(gd.postupnost== 11){
            generateCurve(gd.size2,gd.size1>>1);
            generateCurve(gd.size1,gd.size2>>1);
        }else if(gd.postupnost== 12){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 13){
            generateCurve(gd.size4,gd.size4>>1);
            generateCurve(gd.size3,gd.size3>>1);
        }else if(gd.postupnost== 14){
            generateCurve(gd.size1,gd.size2>>1);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 15){
            generateCurve(gd.size4,gd.size3>>1);
            generateCurve(gd.size1,gd.size3>>1);
        }else if(gd.postupnost== 16){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size2,gd.size3>>1);
        }else if(gd.postupnost== 17){
            generateCurve(gd.cursorY-gd.ceiling<<1,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY>>1,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 18){
            generateCurve(gd.size1,gd.size1>>1);
            generateCurve(gd.size1,gd.size1>>1);
        }else if(gd.postupnost== 19){
            generateCurve(gd.size2,gd.size2>>1);
            generateCurve(gd.size2,gd.size2>>1);
        }else if(gd.postupnost== 20){
            generateCurve(gd.size3,gd.size3>>1);
            generateCurve(gd.size3,gd.size3>>1);
        }else if(gd.postupnost== 21){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.size3,gd.size4>>1);
        }else if(gd.postupnost== 22){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.size2,gd.size3>>1);
        }else if(gd.postupnost== 23){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.size0,gd.size1>>1);
        }else if(gd.postupnost== 24){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 25){
            generateCurve(gd.size2,gd.size4>>1);
            generateCurve(gd.size2,gd.size4>>1);
        }else if(gd.postupnost== 26){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 27){
            generateCurve(gd.size1,gd.size2>>1);
            generateCurve(gd.size3,gd.size2>>1);
        }else if(gd.postupnost== 28){
            generateCurve(gd.size2,gd.size4>>1);
            generateCurve(gd.size3,gd.size4>>1);
        }else if(gd.postupnost== 29){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size2,gd.size1>>1);
        }else if(gd.postupnost== 30){
            generateCurve(gd.size3,gd.size1>>1);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }
        gd.postupnost += 1;
        if(gd.postupnost > 30){
            gd.postupnost = 0;
        }
    
    }
	
	public void paintHills(Graphics g) {
		//paint hills
		int iW=g.getClipWidth();
		g.setColor(EnvironmentsDefines.HILLS_COLOR[gd.level]);
		for (int i = 0; i < iW; i += gd.hillsPartWidth) {
			if (COORDS[i] == INT_NULL)
				continue;
			g.fillRect(i, COORDS[i], gd.hillsPartWidth, MainCanvas.HEIGHT
					- COORDS[i]);
		}
		if (gd.zoomCounter > 0)
			gd.zoomCounter = 0;
	}
	
	public void paintDust(Graphics g){
		if(!isDragonBall){
			if (gd.move > 0 && isPlaying) {
				//paint body dust
				if (!MainCanvas.isRotated) {
					for (int i = 0; i < dd.bodyParts; ++i) {
						if (COORDS[dd.BODY_SHIFT[i]] + dd.dragonHeadShift
								- dd.BODY_HEIGHT[i] <= 0) {
							Particles.createParticle(dd.BODY_SHIFT[i],
									COORDS[dd.BODY_SHIFT[i]],
									-(gd.move << 3) - (gd.move << 1), -gd.move, 0,0,
									RandomNum.getRandomUInt(3) + 3, 0x505070,
									RandomNum.getRandomUInt(7));
						}
					}
				} else {
					for (int i = 0; i < dd.bodyParts; ++i) {
						if (COORDS[dd.BODY_SHIFT[i]] + dd.dragonHeadShift
								- dd.BODY_HEIGHT[i] <= 0) {
							Particles.createParticle(MainCanvas.WIDTH
									- COORDS[dd.BODY_SHIFT[i]], dd.BODY_SHIFT[i], gd.move,
									-(gd.move << 3) - (gd.move << 1), 0,0,
									RandomNum.getRandomUInt(3) + 3, 0x505070,
									RandomNum.getRandomUInt(7));
						}
					}
				}
			}
		//paint head and head-body dust	
		}else{
			if (gd.move > 0 && isPlaying) {
				if (!MainCanvas.isRotated) {
					for (int i = 0; i < dd.bodyParts; ++i) {
						if (COORDS[dd.headShift] + dd.dragonHeadShift
								- dd.headHeight <= 0) {
							Particles.createParticle(dd.headShift,
									COORDS[dd.headShift],
									-(gd.move << 3) - (gd.move << 1), -gd.move, 0,0,
									RandomNum.getRandomUInt(3) + 3, 0x505070,
									RandomNum.getRandomUInt(7));
						}
					}
				} else {
					for (int i = 0; i < dd.bodyParts; ++i) {
						if (COORDS[dd.headShift] + dd.dragonHeadShift
								- dd.headHeight <= 0) {
							Particles.createParticle(MainCanvas.WIDTH
									- COORDS[dd.headShift], dd.headShift,gd.move,
									-(gd.move << 3) - (gd.move << 1), 0,0,
									RandomNum.getRandomUInt(3) + 3, 0x505070,
									RandomNum.getRandomUInt(7));
						}
					}
				}
			}
		}
	}
	
	public void paintEffects(Graphics g) {
		//! dragon effects
		if (!isDragonBall) {
			if (!MainCanvas.isRotated) {
				for (int i = 0; i < 6; ++i)
					Particles.createParticle(
							(dd.tailShift + dd.tailShift2 >> 1) + (gd.zoom >> 4),
							dd.BODY_HEIGHT[0]
									+ gd.radius + (gd.radius>>1),0,
							RandomNum.getRandomInt(gd.move),
							-(gd.move << 1) - RandomNum.getRandomUInt(gd.move << 1), 0,1,
							EnvironmentsDefines.PARTICLES_EFFECTS[gd.environment], RandomNum
									.getRandomUInt(10));
			} else {
				for (int i = 0; i < 6; ++i)
					Particles.createParticle(
							MainCanvas.WIDTH
									- (dd.BODY_HEIGHT[0]
											+ gd.radius + (gd.radius>>1)),
							(dd.tailShift + dd.tailShift2 >> 1)
									+ (gd.zoom >> 4),
							RandomNum.getRandomInt(gd.move), 0, 0,
							-(gd.move << 1) - RandomNum.getRandomUInt(gd.move << 1),1,
							EnvironmentsDefines.PARTICLES_EFFECTS[gd.environment], RandomNum
									.getRandomUInt(10));
			}
		} else {
			if (!MainCanvas.isRotated) {
				for (int i = 0; i < 6; ++i)
					Particles.createParticle(
							dd.headShift + (sprDragonBall.getWidth() >> 3)
									+ (gd.zoom >> 4), dd.headHeight+gd.radius,0,
							RandomNum.getRandomInt(gd.move + (gd.move << 1)),
							-(gd.move << 1) - RandomNum.getRandomUInt(gd.move << 1),0,1,
							EnvironmentsDefines.PARTICLES_EFFECTS[gd.environment], RandomNum
									.getRandomUInt(10));
			} else {
				for (int i = 0; i < 6; ++i)
					Particles.createParticle(
							MainCanvas.WIDTH
									- (dd.headHeight + gd.radius),
							dd.headShift + (sprDragonBall.getHeight() >> 3) + (gd.zoom >> 4),
							RandomNum.getRandomInt(gd.move + (gd.move << 1)), 0, 0,
							-(gd.move << 1) - RandomNum.getRandomUInt(gd.move << 1),1,
							EnvironmentsDefines.PARTICLES_EFFECTS[gd.environment], RandomNum
									.getRandomUInt(10));

			}

		}
	}
	
	public void paintDragonBall(Graphics g) {
		sprDragonBall.setFrame(gd.frameDragonBall);
		sprDragonBall.setPosition(dd.dragonball[0], dd.dragonball[1]);
		sprDragonBall.paint(g);
	}

    private static final int pauseOffsetX=10;
    private static final int pauseOffsetY=pauseOffsetX;

    public void paintDragon(Graphics g) {
        if(dd.dragonLevel==0) {
            g.setColor(dd.DRAGON_COLORS[dd.bodyParts]);
        } else if(dd.dragonLevel==1) {
            g.setColor(dd.DRAGON_COLORS0[dd.bodyParts]);
        } else if(dd.dragonLevel==2) {
            g.setColor(dd.DRAGON_COLORS1[dd.bodyParts]);
        } else if(dd.dragonLevel==3) {
            g.setColor(dd.DRAGON_COLORS2[dd.bodyParts]);
        } else if(dd.dragonLevel==4) {
            g.setColor(dd.DRAGON_COLORS3[dd.bodyParts]);
        } else if(dd.dragonLevel==5) {
            g.setColor(dd.DRAGON_COLORS4[dd.bodyParts]);
        } else if(dd.dragonLevel==6) {
            g.setColor(dd.DRAGON_COLORS5[dd.bodyParts]);
        }

        g.fillTriangle(
                dd.tail1[0],
                dd.tail1[1],
                dd.tail1[2],
                dd.tail1[3],
                dd.tail1[4],
                dd.tail1[5]);
        g.fillTriangle(
                dd.tail2[0],
                dd.tail2[1],
                dd.tail2[2],
                dd.tail2[3],
                dd.tail2[4],
                dd.tail2[5]);

        if(5<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[4]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[4]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[4]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[4]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[4]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[4]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[4]);
            }
            g.fillTriangle(
                    dd.body1[0],
                    dd.body1[1],
                    dd.body1[2],
                    dd.body1[3],
                    dd.body1[4],
                    dd.body1[5]);
            
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[4]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[4]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[4]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[4]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[4]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[4]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[4]);
            }
            g.fillTriangle(
                    dd.line1[0],
                    dd.line1[1],
                    dd.line1[2],
                    dd.line1[3],
                    dd.line1[4],
                    dd.line1[5]);
        }
        if(4<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[3]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[3]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[3]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[3]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[3]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[3]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[3]);
            }
            g.fillTriangle(
                    dd.body2[0],
                    dd.body2[1],
                    dd.body2[2],
                    dd.body2[3],
                    dd.body2[4],
                    dd.body2[5]);
            
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[3]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[3]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[3]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[3]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[3]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[3]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[3]);
            }
            g.fillTriangle(
                    dd.line2[0],
                    dd.line2[1],
                    dd.line2[2],
                    dd.line2[3],
                    dd.line2[4],
                    dd.line2[5]);
        }

        if(3<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[2]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[2]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[2]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[2]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[2]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[2]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[2]);
            }
            g.fillTriangle(
                    dd.body3[0],
                    dd.body3[1],
                    dd.body3[2],
                    dd.body3[3],
                    dd.body3[4],
                    dd.body3[5]);
            
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[2]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[2]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[2]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[2]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[2]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[2]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[2]);
            }
            g.fillTriangle(
                    dd.line3[0],
                    dd.line3[1],
                    dd.line3[2],
                    dd.line3[3],
                    dd.line3[4],
                    dd.line3[5]);
        }

        if(2<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[1]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[1]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[1]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[1]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[1]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[1]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[1]);
            }
            g.fillTriangle(
                    dd.body4[0],
                    dd.body4[1],
                    dd.body4[2],
                    dd.body4[3],
                    dd.body4[4],
                    dd.body4[5]);
            
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[1]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[1]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[1]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[1]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[1]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[1]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[1]);
            }
            g.fillTriangle(
                    dd.line4[0],
                    dd.line4[1],
                    dd.line4[2],
                    dd.line4[3],
                    dd.line4[4],
                    dd.line4[5]);
        }

        if(1<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[0]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[0]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[0]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[0]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[0]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[0]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[0]);
            }
            g.fillTriangle(
                    dd.body5[0],
                    dd.body5[1],
                    dd.body5[2],
                    dd.body5[3],
                    dd.body5[4],
                    dd.body5[5]);
            
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[0]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[0]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[0]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[0]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[0]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[0]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[0]);
            }
            g.fillTriangle(
                    dd.line5[0],
                    dd.line5[1],
                    dd.line5[2],
                    dd.line5[3],
                    dd.line5[4],
                    dd.line5[5]);
        }

        if(!MainCanvas.isRotated) {
            sprHead.setPosition(
                    dd.head[0],
                    dd.head[1]);
            sprHead.paint(g);
        } else {
            sprHead.setPosition(
                    dd.head[0]-sprHead.getWidth(),
                    dd.head[1]);
            sprHead.paint(g);
        }
    }

    public void paintText(Graphics g) {
        if(!isBackToLevel1) {
            int count=7;
            int leftX=(MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*count;
            int rightX=(MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*6;

            int rowA=MainCanvas.HEIGHT-
                    ((MainCanvas.HEIGHT>>1)+sprTabulka.getHeight());
            int rowB=MainCanvas.HEIGHT-
                    (MainCanvas.HEIGHT>>1);
                    
            sprTabulka.setFrame(0);
            sprTabulka.setPosition(leftX, rowA);
            sprTabulka.paint(g);

            for(int i=0;
                i<count;
                i++) {
                sprTabulka.setFrame(1);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH >> 1)-sprTabulka.getWidth()*i,
                        rowA);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i<6;
                i++) {
                sprTabulka.setFrame(1);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH >> 1)+sprTabulka.getWidth()*i,
                        rowA);
                sprTabulka.paint(g);
            }

            sprTabulka.setFrame(2);
            sprTabulka.setPosition(rightX, rowA);
            sprTabulka.paint(g);

            sprTabulka.setFrame(6);
            sprTabulka.setPosition(leftX, rowB);
            sprTabulka.paint(g);

            for(int i=0;
                i<count;
                i++) {
                sprTabulka.setFrame(7);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH >> 1)-sprTabulka.getWidth()*i,
                        rowB);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i< 6;
                i++) {
                sprTabulka.setFrame(7);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*i,
                        rowB);
                sprTabulka.paint(g);
            }

            sprTabulka.setFrame(8);
            sprTabulka.setPosition(rightX, rowB);
            sprTabulka.paint(g);

        } else {
            int count=7;
            int leftX=(MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*count;
            int rightX=(MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*6;

            int rowA=MainCanvas.HEIGHT-
                    ((MainCanvas.HEIGHT>>1)-sprTabulka.getHeight());
            int rowB=MainCanvas.HEIGHT-
                    (MainCanvas.HEIGHT>>1);
            int rowC=MainCanvas.HEIGHT-
                    ((MainCanvas.HEIGHT>>1)+sprTabulka.getHeight());
            int rowD=MainCanvas.HEIGHT-
                    ((MainCanvas.HEIGHT>>1)+(sprTabulka.getHeight()<<1));
    
            sprTabulka.setFrame(0);
            sprTabulka.setPosition(leftX, rowD);
            sprTabulka.paint(g);
    
            for(int i=0;
                i< count;
                i++) {
                sprTabulka.setFrame(1);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*i,
                        rowD);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i<6;
                i++) {
                sprTabulka.setFrame(1);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*i,
                        rowD);
                sprTabulka.paint(g);
            }
    
            sprTabulka.setFrame(2);
            sprTabulka.setPosition(rightX, rowD);
            sprTabulka.paint(g);
    
            sprTabulka.setFrame(3);
            sprTabulka.setPosition(leftX, rowC);
            sprTabulka.paint(g);
    
            for(int i=0;
                i< count;
                i++) {
                sprTabulka.setFrame(4);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*i,
                        rowC);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i< 6;
                i++) {
                sprTabulka.setFrame(4);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*i,
                        rowC);
                sprTabulka.paint(g);
            }
    
            sprTabulka.setFrame(5);
            sprTabulka.setPosition(rightX, rowC);
            sprTabulka.paint(g);
    
            sprTabulka.setFrame(3);
            sprTabulka.setPosition(leftX, rowB);
            sprTabulka.paint(g);
    
            for(int i=0;
                i < count;
                i++) {
                sprTabulka.setFrame(4);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*i,
                        rowB);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i< 6;
                i++) {
                sprTabulka.setFrame(4);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*i,
                        rowB);
                sprTabulka.paint(g);
            }
    
            sprTabulka.setFrame(5);
            sprTabulka.setPosition(rightX, rowB);
            sprTabulka.paint(g);
    
            sprTabulka.setFrame(6);
            sprTabulka.setPosition(leftX, rowA);
            sprTabulka.paint(g);
    
            for(int i=0;
                i< count;
                i++) {
                sprTabulka.setFrame(7);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*i,
                        rowA);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i< 6;
                i++) {
                sprTabulka.setFrame(7);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+ sprTabulka.getWidth()*i,
                        rowA);
                sprTabulka.paint(g);
            }
            sprTabulka.setFrame(8);
            sprTabulka.setPosition(rightX, rowA);
            sprTabulka.paint(g);
        }
        if(isBackToLevel1) {
            preparedText1.drawText(
                    g, 
                    rectText1, 
                    0, 
                    96);
            preparedText2.drawText(
                    g, 
                    rectText2, 
                    0, 
                    96);
            preparedText3.drawText(
                    g, 
                    rectText3, 
                    0, 
                    96);
            preparedText4.drawText(
                    g, 
                    rectText4, 
                    0, 
                    96);
        } else if(isGameOver) {
            preparedText.drawText(
                    g, 
                    rectText, 
                    0, 
                    96);
        } else {
            if((gd.levelCounter+1)<10) {
                preparedText.drawText(
                        g, 
                        rectText, 
                        0, 
                        96);
            } else {
                preparedText.drawText(
                        g, 
                        rectText, 
                        0, 
                        96);
            }
        }
    }

    public void paintPause(Graphics g) {
        if(!MainCanvas.isRotated) {
            g.drawImage(imgPause,
                    pauseOffsetX,
                    MainCanvas.HEIGHT-(imgPause.getHeight()>>1)-pauseOffsetY,
                    Graphics.BOTTOM|Graphics.LEFT);
        } else {
            g.drawImage(imgPause,
                    pauseOffsetX*2,
                    MainCanvas.HEIGHT-(imgPause.getHeight()>>1)-pauseOffsetY,
                    Graphics.BOTTOM|Graphics.BASELINE);
        }
    }

    public void paintSea(Graphics g) {
        if(gd.environment==1) {
            g.setColor(ed.SEA_COLOR[gd.environment]);
            g.fillRect(0, MainCanvas.HEIGHT-
                    (coords.space2SeaHeight-gd.shift),
                    MainCanvas.WIDTH, MainCanvas.HEIGHT);
        }
        if(gd.environment==2) {
            g.setColor(ed.SEA_COLOR[gd.environment]);
            g.fillRect(0, MainCanvas.HEIGHT-
                    (coords.space3SeaHeight-gd.shift),
                    MainCanvas.WIDTH, MainCanvas.HEIGHT);
        }
    }

    public void paintBg(Graphics g) {
        int posX = ed.bgX1 % MainCanvas.WIDTH;
        int size = imgSky.getWidth() * 2;
        g.drawImageScaled(imgSky, posX, ed.bgYShift, size, imgSky.getHeight() * 2, Graphics.TOP|Graphics.LEFT);
        g.drawImageScaled(imgSky, posX + MainCanvas.WIDTH, ed.bgYShift, size, imgSky.getHeight() * 2, Graphics.TOP|Graphics.LEFT);
    }

	// Routines that draw the scenery layers of the game screen: the moon, clouds,
	// mountains, objects and islands, each positioned by the environment settings.
	public void paintMoon(Graphics g) {
		int posunRight = 5;
		if(isComplete == true){
			if(!MainCanvas.isRotated) {
				if(gd.environment == 0) g.drawImage(imgMoon, MainCanvas.WIDTH - posunRight, coords.space1Moon + gd.shift,  Graphics.RIGHT | Graphics.TOP);
				else if(gd.environment == 1) g.drawImage(imgMoon, MainCanvas.WIDTH - posunRight, coords.space2Moon + gd.shift,  Graphics.RIGHT | Graphics.TOP);
				else if(gd.environment == 2) g.drawImage(imgMoon, MainCanvas.WIDTH - posunRight, coords.space3Moon + gd.shift,  Graphics.RIGHT | Graphics.TOP);
			} else {
				if(gd.environment == 0) g.drawImage(imgMoon,  MainCanvas.WIDTH - coords.space1Moon - gd.shift, MainCanvas.HEIGHT - posunRight, Graphics.VCENTER | Graphics.RIGHT);
				else if(gd.environment == 1) g.drawImage(imgMoon, MainCanvas.WIDTH - coords.space2Moon - gd.shift, MainCanvas.HEIGHT - posunRight, Graphics.VCENTER | Graphics.RIGHT);
				else if(gd.environment == 2) g.drawImage(imgMoon, MainCanvas.WIDTH - coords.space3Moon - gd.shift, MainCanvas.HEIGHT - posunRight, Graphics.VCENTER | Graphics.RIGHT);
			}
		} else {
			g.setColor(EnvironmentsDefines.MOON_COLOR[gd.environment]);	
			if(!MainCanvas.isRotated) {
				if(gd.environment == 0) g.fillArc(MainCanvas.WIDTH - coords.moonSize - posunRight, coords.space1Moon + gd.shift,  coords.moonSize,  coords.moonSize, 0, 360);	
				else if(gd.environment == 1) g.fillArc(MainCanvas.WIDTH - coords.moonSize - posunRight, coords.space2Moon + gd.shift,  coords.moonSize,  coords.moonSize, 0, 360);	
				else if(gd.environment == 2) g.fillArc(MainCanvas.WIDTH - coords.moonSize - posunRight, coords.space3Moon + gd.shift,  coords.moonSize,  coords.moonSize, 0, 360);	
			} else {
				if(gd.environment == 0) g.fillArc(MainCanvas.WIDTH  - coords.space1Moon - coords.moonSize - gd.shift,MainCanvas.HEIGHT  - coords.moonSize - posunRight, coords.moonSize,  coords.moonSize, 0, 360);	
				else if(gd.environment == 1) g.fillArc(MainCanvas.WIDTH  - coords.space2Moon - coords.moonSize - gd.shift,MainCanvas.HEIGHT  - coords.moonSize - posunRight, coords.moonSize,  coords.moonSize, 0, 360);	
				else if(gd.environment == 2) g.fillArc(MainCanvas.WIDTH  - coords.space3Moon - coords.moonSize - gd.shift,MainCanvas.HEIGHT  - coords.moonSize - posunRight, coords.moonSize,  coords.moonSize, 0, 360);	
			}
		}
	}
	
	/* e v n i r o n m e n t    1---------------------------------------------------*/
	
	public void paintCloudsA(Graphics g) {
		g.setColor(0xffffff);
		g.setAlpha(255);
		g.drawImage(imgCloud3, ed.cloudsAX1a,  ed.cloudsAYaShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud2, ed.cloudsAX1b,  ed.cloudsAYbShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud3, ed.cloudsAX1c,  ed.cloudsAYcShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud2, ed.cloudsAX1d,  ed.cloudsAYdShift,  Graphics.LEFT | Graphics.BOTTOM);
		
		g.drawImage(imgCloud3, ed.cloudsAX2a,  ed.cloudsAYaShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud2, ed.cloudsAX2b,  ed.cloudsAYbShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud3, ed.cloudsAX2c,  ed.cloudsAYcShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud2, ed.cloudsAX2d,  ed.cloudsAYdShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.setAlpha(255);
	}
	
	public void paintMountains1(Graphics g) {
		int iW = imgMountains1.getWidth() * iScaledMul;
		int iH = imgMountains1.getHeight() * iScaledMul;
		g.drawImageScaled(imgMountains1, ed.mountains1X1a,  ed.mountains1YaShift, iW, iH, Graphics.LEFT | Graphics.TOP);
		g.drawImageScaled(imgMountains1, ed.mountains1X1b,  ed.mountains1YbShift, iW, iH,  Graphics.LEFT | Graphics.TOP);
		
		g.drawImageScaled(imgMountains1,  ed.mountains1X2a, ed.mountains1YaShift, iW, iH,  Graphics.LEFT | Graphics.TOP);
		g.drawImageScaled(imgMountains1,  ed.mountains1X2b, ed.mountains1YbShift, iW, iH,  Graphics.LEFT | Graphics.TOP);
		
	}
	
	public void paintMountains2(Graphics g) {
		int iW = imgMountains2.getWidth() * iScaledMul;
		int iH = imgMountains2.getHeight() * iScaledMul;
		g.drawImageScaled(imgMountains2, ed.mountains2X1a,  ed.mountains2YaShift, iW, iH,  Graphics.LEFT | Graphics.VCENTER);
		g.drawImageScaled(imgMountains2, ed.mountains2X1b,  ed.mountains2YbShift, iW, iH,  Graphics.LEFT | Graphics.VCENTER);
		
		g.drawImageScaled(imgMountains2,  ed.mountains2X2a, ed.mountains2YaShift, iW, iH,  Graphics.LEFT | Graphics.VCENTER);
		g.drawImageScaled(imgMountains2,  ed.mountains2X2b, ed.mountains2YbShift, iW, iH,  Graphics.LEFT | Graphics.VCENTER);
		
	}
	
	public void paintCloudsB(Graphics g) {
		g.setColor(0xffffff);
		g.setAlpha(255);
		g.drawImage(imgCloud1, ed.cloudsBX1a,  ed.cloudsBYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud1, ed.cloudsBX1b,  ed.cloudsBYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.drawImage(imgCloud1,  ed.cloudsBX2a,  ed.cloudsBYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud1,  ed.cloudsBX2b,  ed.cloudsBYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.setAlpha(255);
	}
	
	public void paintObjects(Graphics g) {
		
		if(!MainCanvas.isRotated) {
			
			if(gd.level < 2) {
				g.drawImage(imgObject4,  ed.objectsX1a,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject4,  ed.objectsX1d,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				
				g.drawImage(imgObject4,  ed.objectsX2a,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject4,  ed.objectsX2d,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
			} else {
				g.drawImage(imgObject1,  ed.objectsX1a,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject2,  ed.objectsX1b,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject3,  ed.objectsX1c,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject4,  ed.objectsX1d,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject5,  ed.objectsX1e,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject6,  ed.objectsX1f,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				
				g.drawImage(imgObject1,  ed.objectsX2a,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject2,  ed.objectsX2b,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject3,  ed.objectsX2c,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject4,  ed.objectsX2d,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject5,  ed.objectsX2e,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject6,  ed.objectsX2f,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
			}
			
		} else {
			
			if(gd.level < 2) {
				
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift, ed.objectsX1a,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift, ed.objectsX1d,  Graphics.TOP | Graphics.LEFT);
				
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift, ed.objectsX2a,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift, ed.objectsX2d,  Graphics.TOP | Graphics.LEFT);
			} else {
				
				g.drawImage(imgObject1,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1a,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject2,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1b,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject3,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1c,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1d,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject5,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1e,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject6,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1f,  Graphics.TOP | Graphics.LEFT);
				
				g.drawImage(imgObject1,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2a,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject2,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2b,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject3,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2c,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2d,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject5,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2e,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject6,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2f,  Graphics.TOP | Graphics.LEFT);
			}	
		}
	}
	
	public void paintCloudsC(Graphics g) {
		g.setColor(0xffffff);
		g.setAlpha(255);
		g.drawImage(imgCloud3, ed.cloudsCX1a,  ed.cloudsCYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud3, ed.cloudsCX1b,  ed.cloudsCYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.drawImage(imgCloud3,  ed.cloudsCX2a,  ed.cloudsCYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud3,  ed.cloudsCX2b,  ed.cloudsCYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.setAlpha(255);
	}
	
	public void paintCloudsD(Graphics g) {
		g.setColor(0xffffff);
		g.setAlpha(255);
		g.drawImage(imgCloud2, ed.cloudsDX1a,  ed.cloudsDYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud3, ed.cloudsDX1b,  ed.cloudsDYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.drawImage(imgCloud2,  ed.cloudsDX2a,  ed.cloudsDYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud3,  ed.cloudsDX2b,  ed.cloudsDYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.setAlpha(255);
	}
	
	public void paintEnvironment1(Graphics g) {
		for (int i = 0; i < 30; i++) {
			//islands
			if(isComplete == true && (((gd.level == 5 || gd.level == 10) && EnvironmentsDefines.ENVIRONMENT1_1[i] == 0) 
									|| ((gd.level == 6 || gd.level == 11) && EnvironmentsDefines.ENVIRONMENT1_2[i] == 0) 
									|| ((gd.level == 7 || gd.level == 12) && EnvironmentsDefines.ENVIRONMENT1_3[i] == 0) 
									|| ((gd.level == 8 || gd.level == 13) && EnvironmentsDefines.ENVIRONMENT1_4[i] == 0))) {
				if(ed.ENVIRONMENT1_ISLANDS[i] == 0) {
					g.drawImage(imgIsland1, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos1, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland1, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos1, Graphics.LEFT | Graphics.VCENTER);
				}  
				if(ed.ENVIRONMENT1_ISLANDS[i] == 1) {
					g.drawImage(imgIsland1,  ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos2, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland1,  ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos2, Graphics.LEFT | Graphics.VCENTER);
				}
				if(ed.ENVIRONMENT1_ISLANDS[i] == 2) {
					g.drawImage(imgIsland1,  ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos3, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland1,  ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos3, Graphics.LEFT | Graphics.VCENTER);
				}
				if(ed.ENVIRONMENT1_ISLANDS[i] == 3) {
					g.drawImage(imgIsland2, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos2, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland2, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos2, Graphics.LEFT | Graphics.VCENTER);
				}  
				if(ed.ENVIRONMENT1_ISLANDS[i] == 4) {
					g.drawImage(imgIsland2,  ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos3, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland2,  ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos3, Graphics.LEFT | Graphics.VCENTER);
				}
			}
			//grass
			if( ((gd.level == 6 || gd.level == 11)  && EnvironmentsDefines.ENVIRONMENT1_2[i] == 1)
					|| ((gd.level == 7 || gd.level == 12)  && EnvironmentsDefines.ENVIRONMENT1_3[i] == 1)
					||((gd.level == 8 || gd.level == 13) && EnvironmentsDefines.ENVIRONMENT1_4[i] == 1) ){
				
				int iW = imgObjectLeft.getWidth()  * iScaledMul;
				int iH = imgObjectLeft.getHeight() * iScaledMul;
				g.drawImageScaled(imgObjectLeft, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
				g.drawImageScaled(imgObjectLeft, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
			}
			if(  ((gd.level == 6 || gd.level == 11) && EnvironmentsDefines.ENVIRONMENT1_2[i] == 2) 
					|| ((gd.level == 7 || gd.level == 12) && EnvironmentsDefines.ENVIRONMENT1_3[i] == 2) 
					|| ((gd.level == 8 || gd.level == 13)&& EnvironmentsDefines.ENVIRONMENT1_4[i] == 2) ){
				
				int iW = imgObjectRight.getWidth()  * iScaledMul;
				int iH = imgObjectRight.getHeight() * iScaledMul;
				g.drawImageScaled(imgObjectRight,  ed.ENVIRONMENT1_X1[i],  ed.environment1YShift,  iW, iH,  Graphics.LEFT | Graphics.VCENTER);
				g.drawImageScaled(imgObjectRight,  ed.ENVIRONMENT1_X2[i],  ed.environment1YShift,  iW, iH,  Graphics.LEFT | Graphics.VCENTER);
			}
			if( ((gd.level == 8 || gd.level == 13) && EnvironmentsDefines.ENVIRONMENT1_4[i] == 3) 
					|| ((gd.level == 9 || gd.level == 14) && EnvironmentsDefines.ENVIRONMENT1_5[i] == 3) ){
				
				int iW = imgObjectMaster1.getWidth()  * iScaledMul;
				int iH = imgObjectMaster1.getHeight() * iScaledMul;
				g.drawImageScaled(imgObjectMaster1, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
				g.drawImageScaled(imgObjectMaster1, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
			}
			if( ((gd.level == 7 || gd.level == 12)  && EnvironmentsDefines.ENVIRONMENT1_3[i] == 4) 
					|| ((gd.level == 8 || gd.level == 13) && EnvironmentsDefines.ENVIRONMENT1_4[i] == 4) 
					|| ((gd.level == 9 || gd.level == 14) && EnvironmentsDefines.ENVIRONMENT1_5[i] == 4) ){
				
				int iW = imgObjectMaster2.getWidth()  * iScaledMul;
				int iH = imgObjectMaster2.getHeight() * iScaledMul;
				g.drawImageScaled(imgObjectMaster2, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
				g.drawImageScaled(imgObjectMaster2, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
			}
		}		
	}

	// Drawing routines for the environment layers, items, removed-item markers,
	// tutorial, achievement, countdown and status bar.
	public void paintEnvironment2(Graphics g) {
		for (int i = 0; i < 30; i++) {
			// islands Background
			if ((gd.level == 10
					&& EnvironmentsDefines.ENVIRONMENT2_1[i] == 0) || 
					(gd.level == 11
					&& EnvironmentsDefines.ENVIRONMENT2_2[i] == 0) ||
					(gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT2_3[i] == 0) ||
					(gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT2_4[i] == 0)) {
					
//					 islands small
					if (ed.ENVIRONMENT2_ISLANDS[i] == 0) {
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos1,
								6);
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos1,
								6);
					}
//					 islands smal scaled two
					if (ed.ENVIRONMENT2_ISLANDS[i] == 1) {
						
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos2,
								6);
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos2,
								6);
					}
//					 islands smal scaled three
					if (ed.ENVIRONMENT2_ISLANDS[i] == 2) {
						
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos3,
								6);
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos3,
								6);
					}
					
//					 islands BIG
					if (ed.ENVIRONMENT2_ISLANDS[i] == 3) {
					
						g.drawImage(imgIsland2, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos2,
								6);
						g.drawImage(imgIsland2, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos2,
								6);
					}
//					 islands BIG2
					if (ed.ENVIRONMENT2_ISLANDS[i] == 4) {
					
						g.drawImage(imgIsland2, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos3,
								6);

						g.drawImage(imgIsland2, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos3,
								6);
					}
				}

			// left object
			if ((gd.level == 11
					&& EnvironmentsDefines.ENVIRONMENT2_2[i] == 1)
					|| (gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT2_3[i] == 1)
					|| (gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT2_4[i] == 1)) {
				int iW = imgObjectLeft.getWidth()*iScaledMul;
				int iH = imgObjectLeft.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectLeft, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectLeft, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}

			// right object
			if ((gd.level == 11
					&& EnvironmentsDefines.ENVIRONMENT2_2[i] == 2)
					|| (gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT2_3[i] == 2)
					|| (gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT2_4[i] == 2)) {
				int iW = imgObjectRight.getWidth()*iScaledMul;
				int iH = imgObjectRight.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectRight, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectRight, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}

			// right object master1
			if ((gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT2_4[i] == 3)
					|| (gd.level == 14
					&& EnvironmentsDefines.ENVIRONMENT2_5[i] == 3)) {
				int iW = imgObjectMaster1.getWidth()*iScaledMul;
				int iH = imgObjectMaster1.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectMaster1, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectMaster1, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}

			// right object master2
			if ((gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT2_3[i] == 4)
					|| (gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT2_4[i] == 4)
					|| (gd.level == 14
					&& EnvironmentsDefines.ENVIRONMENT2_5[i] == 4)) {
				int iW = imgObjectMaster2.getWidth()*iScaledMul;
				int iH = imgObjectMaster2.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectMaster2, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectMaster2, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}

			// right object master3
			if ((gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT2_3[i] == 5)
					|| (gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT2_4[i] == 5)
					|| (gd.level == 14
					&& EnvironmentsDefines.ENVIRONMENT2_5[i] == 5)) {
				int iW = imgObjectMaster3.getWidth()*iScaledMul;
				int iH = imgObjectMaster3.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectMaster3, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectMaster3, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}
		}
	}

	public void paintIslandsBg(Graphics g) {
		g
				.drawImage(imgIslandBg, ed.islandsBgX1a, ed.islandsBgYShift,
						20);
		g
				.drawImage(imgIslandBg, ed.islandsBgX2a, ed.islandsBgYShift,
						20);
	}

	public void paintGate(Graphics g, int part) {
		if (part == 1) {
			if (!MainCanvas.isRotated) {
				g.drawImage(imgGate1, gd.gateX, gd.gateY + (gd.zoom << 2),
						10);
			} else {
				g.drawImage(imgGate1, MainCanvas.WIDTH - (gd.gateY + (gd.zoom << 2)), gd.gateX,
						6);
			}
		}
		if (part == 2) {
			if (!MainCanvas.isRotated) {
				g.drawImage(imgGate2, gd.gateX, gd.gateY + (gd.zoom << 2),
						6);
			} else {
				g.drawImage(imgGate2, MainCanvas.WIDTH - (gd.gateY + (gd.zoom << 2)), gd.gateX,
						20);
			}
		}
	}

	public void paintItems(Graphics g) {
		if (!MainCanvas.isRotated) {
			for (int i = 0; i <= MainCanvas.WIDTH; i++) {
				int y = COORDS[i];
//				 gold
				if (ITEMS[i] == 0) {
					sprGold.setFrame(gd.frameGold);
					sprGold.setPosition(i - (sprGold.getWidth() >> 1),
							(y - (gd.radius << 1))
									+ (gd.radius >> 2));
					sprGold.paint(g);
				}
				if (ITEMS[i] == 6) {
					sprGoldOff.setPosition(i - (gd.radius >> 2)
							- (sprGold.getWidth() >> 1),
							(y - (gd.radius)) - (sprGoldOff.getHeight() >> 1));
					sprGoldOff.paint(g);
				}
				// energy
				if (ITEMS[i] == 1) {
					sprEnergy.setFrame(gd.frameEnergy);
					sprEnergy.setPosition((gd.radius >> 2) + i
							- (sprEnergy.getWidth() >> 1),
							(y - (gd.radius << 1)) - (gd.radius >> 2));
					sprEnergy.paint(g);
				}
				if (ITEMS[i] == 7) {
					sprEnergyOff
							.setPosition(
									(gd.radius >> 2) + i
											- (sprEnergy.getWidth() >> 1),
									(y - (gd.radius)) - (gd.radius >> 2)
											- (sprEnergyOff.getHeight() >> 1));
					sprEnergyOff.paint(g);
				}
				// sushi
				if (ITEMS[i] == 2) {
					sprSushi.setPosition(i - (sprSushi.getWidth() >> 2),
							y - sprSushi.getHeight());
					sprSushi.paint(g);
				}
				if (ITEMS[i] == 8) {
					sprOff.setPosition(i - (sprSushi.getWidth() >> 2), y
							- (sprOff.getHeight()));
					sprOff.paint(g);
				}
				// alarm
				if (ITEMS[i] == 3) {
					sprClock.setFrame(gd.frameClock);
					sprClock.setPosition(i
							- (sprClock.getWidth() >> 1)
							- (sprClock.getWidth() >> 2),
							(ITEMS_HEIGHT[i] - (gd.radius << 1) - gd.radius
									- (sprClock.getHeight()) + gd.shift));
					sprClock.paint(g);
				}
				if (ITEMS[i] == 9) {
					sprOff.setPosition(i - (sprClock.getWidth() >> 1),
							(ITEMS_HEIGHT[i] - (gd.radius << 2)
									- (gd.radius << 1) + gd.shift)
									- (sprOff.getHeight()));

					sprOff.paint(g);
				}
			}
		}
	}

	public void paintRemoved(Graphics g) {
		// color of the current dragon level
		if (dd.dragonLevel == 0) {
			g.setColor(DragonDefines.DRAGON_COLORS[0]);
		} else if (dd.dragonLevel == 1) {
			g.setColor(DragonDefines.DRAGON_COLORS0[0]);
		} else if (dd.dragonLevel == 2) {
			g.setColor(DragonDefines.DRAGON_COLORS1[0]);
		} else if (dd.dragonLevel == 3) {
			g.setColor(DragonDefines.DRAGON_COLORS2[0]);
		} else if (dd.dragonLevel == 4) {
			g.setColor(DragonDefines.DRAGON_COLORS3[0]);
		} else if (dd.dragonLevel == 5) {
			g.setColor(DragonDefines.DRAGON_COLORS4[0]);
		} else if (dd.dragonLevel == 6) {
			g.setColor(DragonDefines.DRAGON_COLORS5[0]);
		}
		if (isRemoved1 && !isDragonBall) {
			if (!MainCanvas.isRotated) {
				g.fillTriangle(gd.removedX1 - (gd.radius >> 1),
						gd.removedY1, gd.removedX1
								- (gd.radius >> 1), gd.removedY1
								+ gd.radius, gd.removedX1,
						gd.removedY1 + (gd.radius >> 1));
			} else {
				g.fillTriangle(MainCanvas.WIDTH - (gd.removedY1),
						gd.removedX1 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY1 + gd.radius),
						gd.removedX1 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY1 + (gd.radius >> 1)),
						gd.removedX1);
			}
		}

		if (isRemoved2 && !isDragonBall) {
			if (!MainCanvas.isRotated) {
				g.fillTriangle(gd.removedX2 - (gd.radius >> 1),
						gd.removedY2, gd.removedX2
								- (gd.radius >> 1), gd.removedY2
								+ gd.radius, gd.removedX2,
						gd.removedY2 + (gd.radius >> 1));
			} else {
				g.fillTriangle(MainCanvas.WIDTH - (gd.removedY2),
						gd.removedX2 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY2 + gd.radius),
						gd.removedX2 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY2 + (gd.radius >> 1)),
						gd.removedX2);
			}
		}

		if (isRemoved3 && !isDragonBall) {
			if (!MainCanvas.isRotated) {
				g.fillTriangle(gd.removedX3 - (gd.radius >> 1),
						gd.removedY3, gd.removedX3
								- (gd.radius >> 1), gd.removedY3
								+ gd.radius, gd.removedX3,
						gd.removedY3 + (gd.radius >> 1));
			} else {
				g.fillTriangle(MainCanvas.WIDTH - (gd.removedY3),
						gd.removedX3 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY3 + gd.radius),
						gd.removedX3 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY3 + (gd.radius >> 1)),
						gd.removedX3);
			}
		}
	}

	public void paintDisappearingItems(Graphics g) {
		for (int i = 0; i < MainCanvas.WIDTH; i++) {
			if (ITEMS_DISAPPEARING_STEPS[i] > 0) {
				if (ITEMS[i] == 6) {
					sprGold.setFrame(gd.frameGold);
					if (!MainCanvas.isRotated) {
						sprGold.setPosition(i - (sprGold.getWidth() >> 1),
								((ITEMS_HEIGHT[i] - (sprGold.getHeight() >> 2)
										+ gd.hillsShift)));
					} else {
						sprGold.setPosition(MainCanvas.WIDTH - (((ITEMS_HEIGHT[i]
								- (sprGold.getWidth() >> 2) + gd.hillsShift))) ,
								i - (sprGold.getHeight() >> 1));
					}
					sprGold.paint(g);
				}
			}

		}
	}

	public void paintTutorial(Graphics g) {
		if (!MainCanvas.isRotated) {
			if (isTutorialPushed) {
				sprTutorial.setFrame(0);
			} else {
				sprTutorial.setFrame(1);
			}
			sprTutorial.setPosition(MainCanvas.WIDTH - (MainCanvas.WIDTH >> 2),
					(MainCanvas.HEIGHT >> 1)
							- (sprTutorial.getHeight() >> 1));
			sprTutorial.paint(g);
		} else {
			if (isTutorialPushed) {
				sprTutorial.setFrame(0);
			} else {
				sprTutorial.setFrame(1);
			}
			sprTutorial.setPosition((MainCanvas.WIDTH >> 1)
					- (sprTutorial.getWidth() >> 1),
					MainCanvas.HEIGHT - (MainCanvas.HEIGHT >> 2));
			sprTutorial.paint(g);
		}
	}

	public void paintAchievement(Graphics g) {
		if (!MainCanvas.isRotated) {
			g.drawImage(imgAchievement, MainCanvas.WIDTH >> 1,
					MainCanvas.HEIGHT >> 1, 96);
		} else {
			g.drawImage(imgAchievement, MainCanvas.WIDTH >> 1,
					MainCanvas.HEIGHT >> 1, 96);
		}
	}

	public void paintCountdown(Graphics g) {
		if (!MainCanvas.isRotated) {
			sprTabulka.setFrame(0);
			sprTabulka.setPosition((MainCanvas.WIDTH >> 1)
					- sprTabulka.getWidth(),
					(MainCanvas.HEIGHT >> 1) - sprTabulka.getHeight());
			sprTabulka.paint(g);

			sprTabulka.setFrame(2);
			sprTabulka.setPosition(MainCanvas.WIDTH >> 1,
					(MainCanvas.HEIGHT >> 1) - sprTabulka.getHeight());
			sprTabulka.paint(g);

			sprTabulka.setFrame(6);
			sprTabulka.setPosition((MainCanvas.WIDTH >> 1)
					- sprTabulka.getWidth(), MainCanvas.HEIGHT >> 1);
			sprTabulka.paint(g);

			sprTabulka.setFrame(8);
			sprTabulka.setPosition(MainCanvas.WIDTH >> 1,
					MainCanvas.HEIGHT >> 1);
			sprTabulka.paint(g);

			preparedTextCountdown.drawText(g, rectTextCountdown, 0, 20);
		} else {
			sprTabulka.setFrame(2);
			sprTabulka.setPosition((MainCanvas.WIDTH >> 1)
					+ sprTabulka.getWidth(),
					(MainCanvas.HEIGHT >> 1) + sprTabulka.getHeight());
			sprTabulka.paint(g);

			sprTabulka.setFrame(8);
			sprTabulka.setPosition(MainCanvas.WIDTH >> 1,
					(MainCanvas.HEIGHT >> 1) + sprTabulka.getHeight());
			sprTabulka.paint(g);

			sprTabulka.setFrame(0);
			sprTabulka.setPosition((MainCanvas.WIDTH >> 1)
					+ sprTabulka.getWidth(), MainCanvas.HEIGHT >> 1);
			sprTabulka.paint(g);

			sprTabulka.setFrame(6);
			sprTabulka.setPosition(MainCanvas.WIDTH >> 1,
					MainCanvas.HEIGHT >> 1);
			sprTabulka.paint(g);

			preparedTextCountdown.drawText(g, rectTextCountdown, 0, 24);
		}
	}

	public void paintStatusBar(Graphics g) {
		int iW = sprLista.getWidth();			
		int iX = 0;
		sprLista.setFrame(0);
		sprLista.setPosition(iX, 0);
		sprLista.paint(g);
		iX += iW;

		sprLista.setFrame(1);			
		sprLista.setPosition(iX, 0);
		sprLista.paint(g);
		iX += iW;

		sprLista.setPosition(iX, 0);
		sprLista.paint(g);
		
		sprLista.setFrame(2);			
		sprLista.setPosition(MainCanvas.WIDTH - iW, 0);
		sprLista.paint(g);		
	}

	public void paintUkazovatelTime(Graphics g) {
		g.setClip(coords.statusBar1, 0, gd.sparklerX, MainCanvas.HEIGHT - (gd.sparklerY << 1));

		for (int i = 0; i <= gd.sparklerMaxX / sprSnura.getWidth(); i++) {
			if (gd.time > 0 && !isGameCompleted && !isEnd && !isBackToLevel1 && !isLoadingNewLevel) {
				if (gd.time <= 10) {
					if (gd.updateCounter % 20 < 10)
						sprSnura.setFrame(0);
					else
						sprSnura.setFrame(1);				
				} else
					sprSnura.setFrame(1);				
			} else {
				sprSnura.setFrame(1);
			}

			sprSnura.setPosition(coords.statusBar1 + sprSnura.getWidth() * i, (sprLista.getHeight() >> 1)
					- (sprSnura.getHeight() >> 1));
			sprSnura.paint(g);
		}
		
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		
		sprFire.setFrame(gd.frameFire);
		sprFire.setPosition((coords.statusBar1 + gd.sparklerX) - (sprSnura.getWidth() >> 2), gd.sparklerY - sprSnura.getHeight());
		sprFire.paint(g);
		
		if (isComplete && !isBigSparkler)
			for (int i = 0; i < 3; i++)
				Particles.createParticle(coords.statusBar1 + gd.sparklerX, gd.sparklerY, RandomNum.getRandomInt(30), RandomNum.getRandomInt(30), 0, 0, RandomNum.getRandomUInt(2) + 1, 0xFF7F00, RandomNum.getRandomUInt(5));
	}

	public void paintUkazovatelSlides(Graphics g) {
		if (!MainCanvas.isRotated) {
			preparedTextSlides1.drawText(g, rectTextSlides1, 0, 20);
			preparedTextSlides2.drawText(g, rectTextSlides2, 0, 20);
		} else {
			preparedTextSlides1.drawText(g, rectTextSlides1, 0, 24);
			preparedTextSlides2.drawText(g, rectTextSlides2, 0, 24);
		}
	}

	public void paintUkazovatelCoins(Graphics g) {
		sprCoinScore.setFrame(gd.frameGold);
		sprCoinScore.setPosition(gd.radius >> 1, (sprLista.getHeight() - sprCoinScore.getHeight()) >> 1);
		sprCoinScore.paint(g);

		if (gd.coins >= 100) {
			preparedTextCoins1.drawText(g, rectTextCoins1, 0, 20);
			preparedTextCoins2.drawText(g, rectTextCoins2, 0, 20);
			preparedTextCoins3.drawText(g, rectTextCoins3, 0, 20);
		} else if (gd.coins >= 10) {
			preparedTextCoins2.drawText(g, rectTextCoins2, 0, 20);
			preparedTextCoins3.drawText(g, rectTextCoins3, 0, 20);
		} else
			preparedTextCoins3.drawText(g, rectTextCoins3, 0, 20);
	}

	public void paint(Graphics g) {
		g.setClip(0, 0, MainCanvas.WIDTH , MainCanvas.HEIGHT);
		g.setColor(EnvironmentsDefines.BG_COLOR_GAME[gd.environment]);
		g.fillRect(0, 0, MainCanvas.WIDTH , MainCanvas.HEIGHT);
		
		if (isComplete) {
			paintBg(g);
			
			if (gd.environment >= 1)
				paintSea(g);
			
			paintMoon(g);
		} else {
			paintMoon(g);

			if (gd.environment >= 1)
				paintSea(g);
		}

		if (!isNewLevelLoading) {
			if (gd.environment == 0) {
				// Clouds A
				if (isCloudsA && isComplete)
					paintCloudsA(g);

				// Mountains 1
				if (isMountains1)
					paintMountains1(g);

				// Mountains 2
				if (isMountains2)
					paintMountains2(g);

				// Objects
				if (isObjects && isComplete)
					paintObjects(g);

				// Clouds C
				if (isCloudsC && isComplete)
					paintCloudsC(g);

				// Clouds D
				if (isCloudsD && isComplete)
					paintCloudsD(g);
				
			} else if (gd.environment == 1) {
				paintEnvironment1(g);
			} else if (gd.environment == 2) {
				if (isComplete)
					paintIslandsBg(g);
				
				paintEnvironment2(g);
			}

			// brana
			if (isGate)
				paintGate(g, 1);
			
		 	// HILLS
			if (isHills) {
				if (gd.cursorX >= 0) {
					int y = 0;
					if (gd.zoom > 0)
						y = ((MainCanvas.HEIGHT >> 1) / (gd.maxZoom + 5)) * gd.zoom;
			
					g.drawImage(pImgHillsBuffer, -iScroll, y, 0);
				}
			}
			
			if (isComplete) {
				// Zniknuce objekty
				paintDisappearingItems(g);
			}

			// Items
			paintItems(g);

			// DUST
			if (!isGameOver && isComplete)
				paintDust(g);
		}

		// Status bar
		paintStatusBar(g);

		// Ukazovatel minci
		paintUkazovatelCoins(g);

		// Ukazovatel casu
		paintUkazovatelTime(g);
		
		// Ukazovatel slides
		if (isGoodSlides || isDragonBall)
			paintUkazovatelSlides(g);
		
		// Efekty
		if (isEffect && !isGameOver)
			paintEffects(g);

		// PARTICLES
		Particles.paint(g);
		
		if (!isDragonBall)
			paintDragon(g);
		else
			paintDragonBall(g);
		
		if (!isNewLevelLoading) {
			// oddelene kusky draka
			if (isRemovedPart)
				paintRemoved(g);
			
			// brana
			if (isGate)
				paintGate(g, 2);
			
			// Tutorial
			if (isTutorial && !isGameOver && isComplete)
				paintTutorial(g);

			// Game Over
			if (isGameOver)
				paintText(g);
			else
				if (isAchievement)
					if (ad.achievementTimer % 2 == 1)
						paintAchievement(g);
		}

		if ((isNewLevelIndicator || isLevel1Indicator) && !isGameOver)
			paintText(g);

		paintPause(g);

		if (isCountdown && gd.countdownTimer > 0 && !isGameOver && !isNewLevelIndicator && !isLevel1Indicator)
			paintCountdown(g);
	}

	public void pointerPressed(int x, int y) {
		if (isLevel1Indicator)
			gd.glidingTimer = 0;
		
		if (x <= (imgPause.getWidth() + (imgPause.getWidth() >> 2) + 20)
				&& y >= MainCanvas.HEIGHT - (imgPause.getHeight() + (imgPause.getHeight() >> 2) + 20)) {
			achievement(2, 0);
			actionPause();
		} else {
			if (!isLoadingFlag && !isStartSparkling && !isCountdown)
				actionFire();		
		}
	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
		isPressedAction = false;
	}

	public int min(int x, int y, int z) {
		if (x <= y && x <= z)
			return x;
		else if (y <= x && y <= z)
			return y;
		else
			return z;
	}
	
	public void achievement(int aNumber, int aLevel) {
		if (aNumber == 1) {
			if (aLevel == 0 && ad.achievement1 == 0 && dd.dragonLevel == 0) {
				ad.aGoodSlides++;
				if (ad.aGoodSlides == 15) {
					//0 1
					ad.achievement1++;
					ad.aGoodSlides = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 1 && ad.achievement1 == 1 && dd.dragonLevel == 1) {
				ad.aCoins++;
				if (ad.aCoins == 200) {
					//1 2
					ad.achievement1++;
					ad.aCoins = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 2 && ad.achievement1 == 2 && dd.dragonLevel == 2) {
				ad.aDistance += gd.move;
				if (ad.aDistance >= 50000) {
					//2 3
					ad.achievement1++;
					ad.aDistance = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 3 && ad.achievement1 == 3 && dd.dragonLevel == 3) {
				ad.aCoins++;
				if (ad.aCoins == 300) {
					//3 4
					ad.achievement1++;
					ad.aCoins = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 4 && ad.achievement1 == 4 && dd.dragonLevel == 4) {
				ad.aDistance += gd.move;
				if (ad.aDistance >= 150000) {
					//4 5
					ad.achievement1++;
					ad.aDistance = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 5 && ad.achievement1 == 5 && dd.dragonLevel == 5) {
				ad.aCoins++;
				if (ad.aCoins == 500) {
					//5 6
					ad.achievement1++;
					ad.aCoins = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			}
		} else if (aNumber == 2) {
			if (aLevel == 0 && ad.achievement2 == 0 && dd.dragonLevel == 0) {
				//0 1
				ad.achievement2++;
				isPauseAchievement = true;
				saveAchievements(1);
				SoundManager.playSfx("achievement1.wav", 0.5f);
			} else if (aLevel == 1 && ad.achievement2 == 1 && dd.dragonLevel == 1) {
				ad.aDragonBalls++;
				if (ad.aDragonBalls == 5) {
					//1 2
					ad.achievement2++;
					ad.aDragonBalls = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 2 && ad.achievement2 == 2 && dd.dragonLevel == 2) {
				if (gd.level >= 5) {
					//2 3
					ad.achievement2++;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 3 && ad.achievement2 == 3 && dd.dragonLevel == 3) {
				if (gd.time >= ad.aInputTime >> 1) {
					//3 4
					ad.achievement2++;
					ad.aInputTime = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 4 && ad.achievement2 == 4 && dd.dragonLevel == 4) {
				if (ad.aSegments == 0) {
					//4 5
					ad.achievement2++;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 5 && ad.achievement2 == 5 && dd.dragonLevel == 5) {
				if (ad.aImpacts == 0) {
					//5 6
					ad.achievement2++;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			}
		} else if (aNumber == 3) {
			if (aLevel == 0 && ad.achievement3 == 0 && dd.dragonLevel == 0) {
				if (dd.bodyParts == 5) {
					//0 1
					ad.achievement3++;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 1 && ad.achievement3 == 1 && dd.dragonLevel == 1) {
				ad.aEnergy++;
				if (ad.aEnergy == 15) {
					//1 2
					ad.achievement3++;
					ad.aEnergy = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 2 && ad.achievement3 == 2 && dd.dragonLevel == 2) {
				ad.aClocks++;
				if (ad.aClocks == 15) {
					//2 3
					ad.achievement3++;
					ad.aClocks = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 3 && ad.achievement3 == 3 && dd.dragonLevel == 3) {
				ad.aSushi++;
				if (ad.aSushi == 15) {
					//3 4
					ad.achievement3++;
					ad.aSushi = 0;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 4 && ad.achievement3 == 4 && dd.dragonLevel == 4) {
				if (gd.level >= 10) {
					//4 5
					ad.achievement3++;
					saveAchievements(1);
					SoundManager.playSfx("achievement1.wav", 0.5f);
				}
			} else if (aLevel == 5 && ad.achievement3 == 5 && dd.dragonLevel == 5) {
				//5 6
				ad.achievement3++;
				saveAchievements(1);
				SoundManager.playSfx("achievement1.wav", 0.5f);
			}
		}
	}
	
	public void checkNewDragonLevel() {
		if (ad.achievement1 == 1 && ad.achievement2 == 1 && ad.achievement3 == 1 && dd.dragonLevel == 0) {
			dd.dragonLevel++;
			initTimeNewDragonLevel(GameDefines.LEVEL_TIME[0] / 20);
		}

		if (ad.achievement1 == 2 && ad.achievement2 == 2 && ad.achievement3 == 2 && dd.dragonLevel == 1) {
			dd.dragonLevel++;
			initTimeNewDragonLevel((GameDefines.LEVEL_TIME[0] / 20) + (GameDefines.LEVEL_TIME[gd.level] / 20));
		}

		if (ad.achievement1 == 3 && ad.achievement2 == 3 && ad.achievement3 == 3 && dd.dragonLevel == 2) {
			dd.dragonLevel++;
			addBodyPart();
			initTimeNewDragonLevel((GameDefines.LEVEL_TIME[0] / 20) + (GameDefines.LEVEL_TIME[gd.level] / 20));
		}

		if (ad.achievement1 == 4 && ad.achievement2 == 4 && ad.achievement3 == 4 && dd.dragonLevel == 3) {
			dd.dragonLevel++;
			initTimeNewDragonLevel((GameDefines.LEVEL_TIME[0] / 10) + (GameDefines.LEVEL_TIME[gd.level] / 20));
		}

		if (ad.achievement1 == 5 && ad.achievement2 == 5 && ad.achievement3 == 5 && dd.dragonLevel == 4) {
			dd.dragonLevel++;
			initTimeNewDragonLevel((GameDefines.LEVEL_TIME[0] / 10) + (GameDefines.LEVEL_TIME[gd.level] / 10));
		}

		if (ad.achievement1 == 6 && ad.achievement2 == 6 && ad.achievement3 == 6 && dd.dragonLevel == 5) {
			dd.dragonLevel++;
			addBodyPart();
			initTimeNewDragonLevel((GameDefines.LEVEL_TIME[0] / 6) + (GameDefines.LEVEL_TIME[gd.level] / 10));
		}
	}

	public void loadAchievements() {
		RMSObjects.createRMSConnect(2);
		
		if (!RMSObjects.rmsConnects[2].load())
			RMSObjects.rmsConnects[2].create();

		ad.achievement1 = RMSObjects.achievements.getAchievement1();
		ad.achievement2 = RMSObjects.achievements.getAchievement2();
		ad.achievement3 = RMSObjects.achievements.getAchievement3();
		ad.aSushi = RMSObjects.achievements.getASushi();
		ad.aGoodSlides = RMSObjects.achievements.getAGoodSlides();
		ad.aCoins = RMSObjects.achievements.getACoins();
		ad.aEnergy = RMSObjects.achievements.getAEnergy();
		ad.aClocks = RMSObjects.achievements.getAClocks();
		ad.aDragonBalls = RMSObjects.achievements.getADragonBalls();
		ad.aSegments = RMSObjects.achievements.getASegments();
		ad.aImpacts = RMSObjects.achievements.getAImpacts();
		ad.aInputTime = RMSObjects.achievements.getAInputTime();
		ad.aDistance = RMSObjects.achievements.getADistance();
		
		RMSObjects.freeRMSConnect(2);

		dd.dragonLevel = min(ad.achievement1, ad.achievement2, ad.achievement3);
	}

	public void saveAchievements(int mode) {
		RMSObjects.achievements.achievement1 = ad.achievement1;
		RMSObjects.achievements.achievement2 = ad.achievement2;
		RMSObjects.achievements.achievement3 = ad.achievement3;
		RMSObjects.achievements.aSushi = ad.aSushi;
		RMSObjects.achievements.aGoodSlides = ad.aGoodSlides;
		RMSObjects.achievements.aCoins = ad.aCoins;
		RMSObjects.achievements.aEnergy = ad.aEnergy;
		RMSObjects.achievements.aClocks = ad.aClocks;
		RMSObjects.achievements.aDragonBalls = ad.aDragonBalls;
		RMSObjects.achievements.aSegments = ad.aSegments;
		RMSObjects.achievements.aImpacts = ad.aImpacts;
		RMSObjects.achievements.aInputTime = ad.aInputTime;
		RMSObjects.achievements.aDistance = ad.aDistance;
		
		RMSObjects.createRMSConnect(2);
		
		if (!RMSObjects.rmsConnects[2].isExist())
			RMSObjects.rmsConnects[2].create();
		
		RMSObjects.rmsConnects[2].save();
		
		RMSObjects.freeRMSConnect(2);

		if (mode == 1) {
			initAchievement();
			checkNewDragonLevel();
			
			if (isComplete) {
				setHeadColor();
				setDragonBallColor();
			}
		}
	}

	public void deleteAchievements() {
		RMSObjects.createRMSConnect(2);
		RMSObjects.rmsConnects[2].delete();
		RMSObjects.freeRMSConnect(2);
	}

    /*
     * Game screen holding terrain arrays and boolean state flags. loadGame overwrites them, together
     * with fields in gd, dd and ad, from RMSObjects.savedGame.
     */
    // Restores the game state from the saved game record.
    public void loadGame() {
        gd.environment = RMSObjects.savedGame.getEnvironment();
        gd.level = RMSObjects.savedGame.getLevel();
        gd.zoom = RMSObjects.savedGame.getZoom();
        gd.zoomCounter = RMSObjects.savedGame.getZoomCounter();
        gd.goodSlides = RMSObjects.savedGame.getGoodSlides();
        gd.badImpacts = RMSObjects.savedGame.getBadImpacts();
        gd.score = RMSObjects.savedGame.getScore();
        gd.coins = RMSObjects.savedGame.getCoins();
        gd.maxZoom = RMSObjects.savedGame.getMaxZoom();
        gd.hillsShift = RMSObjects.savedGame.getHillsShift();
        gd.levelLength = RMSObjects.savedGame.getLevelLength();
        gd.time = RMSObjects.savedGame.getTime();
        gd.distance = RMSObjects.savedGame.getDistance();
        gd.acceleration = RMSObjects.savedGame.getAcceleration();
        gd.move = RMSObjects.savedGame.getMove();
        gd.movePom = RMSObjects.savedGame.getMovePom();
        gd.jumpSpeed = RMSObjects.savedGame.getJumpSpeed();
        gd.jumpHeight = RMSObjects.savedGame.getJumpHeight();
        gd.originalAcceleration = RMSObjects.savedGame.getOriginalAcceleration();
        dd.bodyParts = RMSObjects.savedGame.getBodyParts();
        dd.tailHeight = RMSObjects.savedGame.getTailHeight();
        dd.tailHeight2 = RMSObjects.savedGame.getTailHeight2();
        dd.headHeight = RMSObjects.savedGame.getHeadHeight();
        dd.tailShift = RMSObjects.savedGame.getTailShift();
        dd.tailShift2 = RMSObjects.savedGame.getTailShift2();
        dd.headShift = RMSObjects.savedGame.getHeadShift();
        dd.halfHeadWidth = RMSObjects.savedGame.getHalfHeadWidth();
        dd.dragonHeadShift = RMSObjects.savedGame.getDragonHeadShift();
        dd.dragonBodyShift = RMSObjects.savedGame.getDragonBodyShift();
        gd.dragonBallStarter = RMSObjects.savedGame.getDragonBallStarter();
        gd.dragonBallJumps = RMSObjects.savedGame.getDragonBallJumps();
        gd.dragonBallJumpsAllowed = RMSObjects.savedGame.getDragonBallJumpsAllowed();
        gd.newLevelTimer = RMSObjects.savedGame.getNewLevelTimer();
        gd.glidingTimer = RMSObjects.savedGame.getGlidingTimer();
        gd.postupnost = RMSObjects.savedGame.getPostupnost();
        ad.achievementTimer = RMSObjects.savedGame.getAchievementTimer();
        gd.timerWidth = RMSObjects.savedGame.getTimerWidth();
        gd.level1Timer = RMSObjects.savedGame.getLevel1Timer();
        gd.clocksCount = RMSObjects.savedGame.getClocksCount();
        gd.levelLengthPom = RMSObjects.savedGame.getLevelLengthPom();
        gd.generatedClocks = RMSObjects.savedGame.getGeneratedClocks();
        gd.levelCounter = RMSObjects.savedGame.getLevelCounter();
        gd.generatingLastHill = RMSObjects.savedGame.getGeneratingLastHill();
        gd.maxTime = RMSObjects.savedGame.getMaxTime();
        gd.size0 = RMSObjects.savedGame.getSize0();
        gd.size1 = RMSObjects.savedGame.getSize1();
        gd.size2 = RMSObjects.savedGame.getSize2();
        gd.size3 = RMSObjects.savedGame.getSize3();
        gd.size4 = RMSObjects.savedGame.getSize4();
        gd.size5 = RMSObjects.savedGame.getSize5();

        gd.energyAcceleratingTimer = RMSObjects.savedGame.getEnergyAcceleratingTimer();
        gd.hillsPartWidth = RMSObjects.savedGame.getHillsPartWidth();
        gd.radius = RMSObjects.savedGame.getRadius();
        gd.updateCounter = RMSObjects.savedGame.getUpdateCounter();
        gd.direction = RMSObjects.savedGame.getDirection();
        gd.cursorX = RMSObjects.savedGame.getCursorX();
        gd.cursorY = RMSObjects.savedGame.getCursorY();
        gd.lastX = RMSObjects.savedGame.getLastX();
        gd.gameOverTimer = RMSObjects.savedGame.getGameOverTimer();
        gd.ceilingDragon = RMSObjects.savedGame.getCeilingDragon();
        gd.sparklerX = RMSObjects.savedGame.getSparklerX();
        gd.sparklerY = RMSObjects.savedGame.getSparklerY();
        gd.sparklerStep = RMSObjects.savedGame.getSparklerStep();
        gd.sparklerMaxX = RMSObjects.savedGame.getSparklerMaxX();
        gd.timeAdd = RMSObjects.savedGame.getTimeAdd();
        gd.floor = RMSObjects.savedGame.getFloor();
        gd.ceiling = RMSObjects.savedGame.getCeiling();
        gd.type = RMSObjects.savedGame.getType();
        gd.gateX = RMSObjects.savedGame.getGateX();
        gd.gateY = RMSObjects.savedGame.getGateY();
        gd.fallingStep = RMSObjects.savedGame.getFallingStep();
        gd.dragonShift = RMSObjects.savedGame.getDragonShift();
        gd.goodSlidingStarter = RMSObjects.savedGame.getGoodSlidingStarter();
        gd.shift = RMSObjects.savedGame.getShift();
        isInfinite = RMSObjects.savedGame.getIsInfinite();
        isComplete = RMSObjects.savedGame.getIsComplete();
        isPlaying = RMSObjects.savedGame.getIsPlaying();
        isFlying = RMSObjects.savedGame.getIsFlying();
        isLanding = RMSObjects.savedGame.getIsLanding();
        isWaiting = RMSObjects.savedGame.getIsWaiting();
        isPause = RMSObjects.savedGame.getIsPause();
        isTimeAdd = RMSObjects.savedGame.getIsTimeAdd();
        isNewLevelIndicator = RMSObjects.savedGame.getIsNewLevelIndicator();
        isEffect = RMSObjects.savedGame.getIsEffect();
        isGameCompleted = RMSObjects.savedGame.getIsGameCompleted();
        isAccelerating = RMSObjects.savedGame.getIsAccelerating();
        isSlowingDown = RMSObjects.savedGame.getIsSlowingDown();
        isGameOver = RMSObjects.savedGame.getIsGameOver();
        isDragonBall = RMSObjects.savedGame.getIsDragonBall();
        isTutorial = RMSObjects.savedGame.getIsTutorial();
        isTutorialStopped = RMSObjects.savedGame.getIsTutorialStopped();
        isTutorialPushed = RMSObjects.savedGame.getIsTutorialPushed();
        isNewLevelLoading = RMSObjects.savedGame.getIsNewLevelLoading();
        isEnergyAccelerating = RMSObjects.savedGame.getIsEnergyAccelerating();
        isSparkling = RMSObjects.savedGame.getIsSparkling();
        isStartSparkling = RMSObjects.savedGame.getIsStartSparkling();
        isSparkler = RMSObjects.savedGame.getIsSparkler();
        isBigSparkler = RMSObjects.savedGame.getIsBigSparkler();
        isAchievement = RMSObjects.savedGame.getIsAchievement();
        isPauseAchievement = RMSObjects.savedGame.getIsPauseAchievement();
        isBackToLevel1 = RMSObjects.savedGame.getIsBackToLevel1();
        isRepeated = RMSObjects.savedGame.getIsRepeated();
        isLevel1Indicator = RMSObjects.savedGame.getIsLevel1Indicator();
        isGeneratingClocks = RMSObjects.savedGame.getIsGeneratingClocks();
        isAddingClocks = RMSObjects.savedGame.getIsAddingClocks();
        isAddedClocks = RMSObjects.savedGame.getIsAddedClocks();
        isGoodSlides = RMSObjects.savedGame.getIsGoodSlides();
        isFalling = RMSObjects.savedGame.getIsFalling();
        isBg = RMSObjects.savedGame.getIsBg();
        isMoon = RMSObjects.savedGame.getIsMoon();
        isCloudsA = RMSObjects.savedGame.getIsCloudsA();
        isMountains1 = RMSObjects.savedGame.getIsMountains1();
        isMountains2 = RMSObjects.savedGame.getIsMountains2();
        isCloudsB = RMSObjects.savedGame.getIsCloudsB();
        isObjects = RMSObjects.savedGame.getIsObjects();
        isCloudsC = RMSObjects.savedGame.getIsCloudsC();
        isCloudsD = RMSObjects.savedGame.getIsCloudsD();
        isHills = RMSObjects.savedGame.getIsHills();
        isCoins = RMSObjects.savedGame.getIsCoins();
        isEnergy = RMSObjects.savedGame.getIsEnergy();
        isSushi = RMSObjects.savedGame.getIsSushi();
        isClock = RMSObjects.savedGame.getIsClock();
        isGeneratingLastHill = RMSObjects.savedGame.getIsGeneratingLastHill();
        isLastHillStart = RMSObjects.savedGame.getIsLastHillStart();
        isLastHillTop = RMSObjects.savedGame.getIsLastHillTop();
        isLastHillEnd = RMSObjects.savedGame.getIsLastHillEnd();
        isIslandEnd = RMSObjects.savedGame.getIsIslandEnd();
        isLevelEnd = RMSObjects.savedGame.getIsLevelEnd();
        isGeneratedEnd = RMSObjects.savedGame.getIsGeneratedEnd();
        isEnd = RMSObjects.savedGame.getIsEnd();
        isTimeUp = RMSObjects.savedGame.getIsTimeUp();
        isPullingDownLeft = RMSObjects.savedGame.getIsPullingDownLeft();
        isPullingDownRight = RMSObjects.savedGame.getIsPullingDownRight();
        isAddingCoins = RMSObjects.savedGame.getIsAddingCoins();
        isGate = RMSObjects.savedGame.getIsGate();
        isControllable = RMSObjects.savedGame.getIsControllable();
        isSliding = RMSObjects.savedGame.getIsSliding();
        isLoadingNewLevel = RMSObjects.savedGame.getIsLoadingNewLevel();
        isLastCurve = RMSObjects.savedGame.getIsLastCurve();
        int i;
        for (i = 0; i < maxCoords; i++) {
            COORDS[i] = RMSObjects.savedGame.getCoords(i);
            ITEMS[i] = RMSObjects.savedGame.getItems(i);
            ITEMS_HEIGHT[i] = RMSObjects.savedGame.getItemsHeight(i);
        }
        for (i = 0; i < 5; i++) {
            dd.BODY_HEIGHT[i] = RMSObjects.savedGame.getBodyHeight(i);
            dd.BODY_SHIFT[i] = RMSObjects.savedGame.getBodyShift(i);
            dd.BODY_SHIFT2[i] = RMSObjects.savedGame.getBodyShift2(i);
        }

    }

	public void saveGame(){
		//saving all game variables
		deleteSavedGame();
		RMSObjects.savedGame.environment=gd.environment;
		
		RMSObjects.savedGame.level=gd.level;		
		RMSObjects.savedGame.zoom=gd.zoom;
		RMSObjects.savedGame.zoomCounter=gd.zoomCounter;

		RMSObjects.savedGame.goodSlides=gd.goodSlides;
		RMSObjects.savedGame.badImpacts=gd.badImpacts;
		
		RMSObjects.savedGame.score=gd.score;
		RMSObjects.savedGame.coins=gd.coins;
	
		RMSObjects.savedGame.maxZoom=gd.maxZoom;
		RMSObjects.savedGame.hillsShift=gd.hillsShift;
		RMSObjects.savedGame.levelLength=gd.levelLength;
		RMSObjects.savedGame.time=gd.time;
		RMSObjects.savedGame.distance=gd.distance;
		
		RMSObjects.savedGame.acceleration=gd.acceleration;
		RMSObjects.savedGame.move=gd.move;
		RMSObjects.savedGame.movePom=gd.movePom;
		RMSObjects.savedGame.jumpSpeed=gd.jumpSpeed;
		RMSObjects.savedGame.jumpHeight=gd.jumpHeight;
		RMSObjects.savedGame.originalAcceleration=gd.originalAcceleration;
	
		RMSObjects.savedGame.bodyParts=dd.bodyParts;
		RMSObjects.savedGame.tailHeight=dd.tailHeight;
		RMSObjects.savedGame.tailHeight2=dd.tailHeight2;
		RMSObjects.savedGame.headHeight=dd.headHeight;
		RMSObjects.savedGame.tailShift=dd.tailShift;
		RMSObjects.savedGame.tailShift2=dd.tailShift2;
		RMSObjects.savedGame.headShift=dd.headShift;
		RMSObjects.savedGame.halfHeadWidth=dd.halfHeadWidth;
		RMSObjects.savedGame.dragonHeadShift=dd.dragonHeadShift;
		RMSObjects.savedGame.dragonBodyShift=dd.dragonBodyShift;
	
		
		RMSObjects.savedGame.dragonBallStarter=gd.dragonBallStarter;

		RMSObjects.savedGame.dragonBallJumps=gd.dragonBallJumps;
		RMSObjects.savedGame.dragonBallJumpsAllowed=gd.dragonBallJumpsAllowed;

		RMSObjects.savedGame.newLevelTimer=gd.newLevelTimer;
		RMSObjects.savedGame.glidingTimer=gd.glidingTimer;
		RMSObjects.savedGame.postupnost=gd.postupnost;
		//achievements
		RMSObjects.savedGame.achievementTimer=ad.achievementTimer;
		RMSObjects.savedGame.timerWidth=gd.timerWidth;
		RMSObjects.savedGame.level1Timer=gd.level1Timer;
	
		
		
		
		RMSObjects.savedGame.clocksCount=gd.clocksCount;
		RMSObjects.savedGame.levelLengthPom=gd.levelLengthPom;
		RMSObjects.savedGame.generatedClocks=gd.generatedClocks;
		RMSObjects.savedGame.levelCounter=gd.levelCounter;
		RMSObjects.savedGame.generatingLastHill=gd.generatingLastHill;
		RMSObjects.savedGame.maxTime=gd.maxTime;
		
		RMSObjects.savedGame.size0=gd.size0;
		RMSObjects.savedGame.size1=gd.size1;
		RMSObjects.savedGame.size2=gd.size2;
		RMSObjects.savedGame.size3=gd.size3;
		RMSObjects.savedGame.size4=gd.size4;
		RMSObjects.savedGame.size5=gd.size5;
		RMSObjects.savedGame.energyAcceleratingTimer=gd.energyAcceleratingTimer;
		
		
		RMSObjects.savedGame.hillsPartWidth=gd.hillsPartWidth;
		

	
	
		RMSObjects.savedGame.radius=gd.radius;
		RMSObjects.savedGame.updateCounter=gd.updateCounter;
		
		RMSObjects.savedGame.direction=gd.direction;
		RMSObjects.savedGame.cursorX=gd.cursorX;
		RMSObjects.savedGame.cursorY=gd.cursorY;
		RMSObjects.savedGame.lastX=gd.lastX;
		
		RMSObjects.savedGame.gameOverTimer=gd.gameOverTimer;
		
		RMSObjects.savedGame.ceilingDragon=gd.ceilingDragon;
		
		RMSObjects.savedGame.sparklerX=gd.sparklerX;
		RMSObjects.savedGame.sparklerY=gd.sparklerY;
		RMSObjects.savedGame.sparklerStep=gd.sparklerStep;
		RMSObjects.savedGame.sparklerMaxX=gd.sparklerMaxX;

		RMSObjects.savedGame.timeAdd=gd.timeAdd;
		RMSObjects.savedGame.floor=gd.floor;
		RMSObjects.savedGame.ceiling=gd.ceiling;
		RMSObjects.savedGame.type=gd.type;
		
	
		RMSObjects.savedGame.gateX=gd.gateX;
		RMSObjects.savedGame.gateY=gd.gateY;
		RMSObjects.savedGame.fallingStep=gd.fallingStep;
		RMSObjects.savedGame.dragonShift=gd.dragonShift;
		RMSObjects.savedGame.goodSlidingStarter=gd.goodSlidingStarter;
		
		RMSObjects.savedGame.shift=gd.shift;
		
		
		
		
		
		
		//booleans
		RMSObjects.savedGame.isInfinite=isInfinite;
		
		RMSObjects.savedGame.isComplete=isComplete;
		
		RMSObjects.savedGame.isPlaying=isPlaying;
		RMSObjects.savedGame.isFlying=isFlying;
		RMSObjects.savedGame.isLanding=isLanding;
		RMSObjects.savedGame.isWaiting=isWaiting;
		
		RMSObjects.savedGame.isPause=isPause;

		
		RMSObjects.savedGame.isTimeAdd=isTimeAdd;
		

		
		RMSObjects.savedGame.isNewLevelIndicator=isNewLevelIndicator;
		RMSObjects.savedGame.isEffect=isEffect;
	
			
		RMSObjects.savedGame.isGameCompleted=isGameCompleted;
		
		RMSObjects.savedGame.isAccelerating=isAccelerating;
		RMSObjects.savedGame.isSlowingDown=isSlowingDown;
		RMSObjects.savedGame.isGameOver=isGameOver;
		RMSObjects.savedGame.isDragonBall=isDragonBall;
		RMSObjects.savedGame.isTutorial=isTutorial;
		RMSObjects.savedGame.isTutorialStopped=isTutorialStopped;
		RMSObjects.savedGame.isTutorialPushed=isTutorialPushed;
		RMSObjects.savedGame.isNewLevelLoading=isNewLevelLoading;
		RMSObjects.savedGame.isEnergyAccelerating=isEnergyAccelerating;

		RMSObjects.savedGame.isSparkling=isSparkling;
		RMSObjects.savedGame.isStartSparkling=isStartSparkling;
		RMSObjects.savedGame.isSparkler=isSparkler;
		RMSObjects.savedGame.isBigSparkler=isBigSparkler;
		
		//achievements
		RMSObjects.savedGame.isAchievement=isAchievement;
		RMSObjects.savedGame.isPauseAchievement=isPauseAchievement;
		
		RMSObjects.savedGame.isBackToLevel1=isBackToLevel1;
		RMSObjects.savedGame.isRepeated=isRepeated;
		RMSObjects.savedGame.isLevel1Indicator=isLevel1Indicator;
	
		
		
		RMSObjects.savedGame.isGeneratingClocks=isGeneratingClocks;
		RMSObjects.savedGame.isAddingClocks=isAddingClocks;
		RMSObjects.savedGame.isAddedClocks=isAddedClocks;
		
		RMSObjects.savedGame.isGoodSlides=isGoodSlides;
		RMSObjects.savedGame.isFalling=isFalling;

		
		
		
		RMSObjects.savedGame.isBg=isBg;
		RMSObjects.savedGame.isMoon=isMoon;
		RMSObjects.savedGame.isCloudsA=isCloudsA;
		RMSObjects.savedGame.isMountains1=isMountains1;
		RMSObjects.savedGame.isMountains2=isMountains2;
		RMSObjects.savedGame.isCloudsB=isCloudsB;	
		RMSObjects.savedGame.isObjects=isObjects;
		RMSObjects.savedGame.isCloudsC=isCloudsC;
		RMSObjects.savedGame.isCloudsD=isCloudsD;

		
		RMSObjects.savedGame.isHills=isHills;
		RMSObjects.savedGame.isCoins=isCoins;
		RMSObjects.savedGame.isEnergy=isEnergy;
		RMSObjects.savedGame.isSushi=isSushi;
		RMSObjects.savedGame.isClock=isClock;	
		
		RMSObjects.savedGame.isGeneratingLastHill=isGeneratingLastHill;	
		RMSObjects.savedGame.isLastHillStart=isLastHillStart;	
		RMSObjects.savedGame.isLastHillTop=isLastHillTop;	
		RMSObjects.savedGame.isLastHillEnd=isLastHillEnd;	

		RMSObjects.savedGame.isIslandEnd=isIslandEnd;	
		RMSObjects.savedGame.isLevelEnd=isLevelEnd;	
		RMSObjects.savedGame.isGeneratedEnd=isGeneratedEnd;	
		RMSObjects.savedGame.isEnd=isEnd;	
		RMSObjects.savedGame.isTimeUp=isTimeUp;	
		

		RMSObjects.savedGame.isPullingDownLeft=isPullingDownLeft;	
		RMSObjects.savedGame.isPullingDownRight=isPullingDownRight;	
		RMSObjects.savedGame.isAddingCoins=isAddingCoins;	

		RMSObjects.savedGame.isGate=isGate;		
		RMSObjects.savedGame.isControllable=isControllable;		
		RMSObjects.savedGame.isSliding=isSliding;	
		RMSObjects.savedGame.isLoadingNewLevel=isLoadingNewLevel;	
		RMSObjects.savedGame.isLastCurve=isLastCurve;					
		
		
		
		
		
		
		
		
	
		for(int i=0;i<maxCoords;i++){
			RMSObjects.savedGame.COORDS[i]=COORDS[i];
			RMSObjects.savedGame.ITEMS[i]=ITEMS[i];
			RMSObjects.savedGame.ITEMS_HEIGHT[i]=ITEMS_HEIGHT[i];
		
		
			
		}
		for(int i=0;i<5;i++){
			RMSObjects.savedGame.BODY_HEIGHT[i]=dd.BODY_HEIGHT[i];
			RMSObjects.savedGame.BODY_SHIFT[i]=dd.BODY_SHIFT[i];
			RMSObjects.savedGame.BODY_SHIFT2[i]=dd.BODY_SHIFT2[i];
		
			
		}
	
		
		
		
		
		
	
        
        RMSObjects.createRMSConnect(3);
        if (!RMSObjects.rmsConnects[3].isExist()) {
        	RMSObjects.rmsConnects[3].create();
        }
        
		RMSObjects.rmsConnects[3].save();
		RMSObjects.freeRMSConnect(3);
    
	}
	public void deleteSavedGame() {

        RMSObjects.createRMSConnect(3);
        RMSObjects.rmsConnects[3].delete();
		RMSObjects.freeRMSConnect(3);


	}
}
