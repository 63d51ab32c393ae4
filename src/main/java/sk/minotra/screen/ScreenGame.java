package sk.minotra.screen;

import android.graphics.Bitmap;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.coords.Coords;
import sk.minotra.fx.SoundManager;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Particles;
import sk.minotra.util.Rectangle;

/**
 * Game screen: its state, and the resource, sprite, array and sound setup.
 */
public class ScreenGame implements IScreen {

    private static PreparedText preparedText;
    private static PreparedText preparedText1;
    private static PreparedText preparedText2;
    private static PreparedText preparedText3;
    private static PreparedText preparedText4;
    private static PreparedText preparedTextSlides1;
    private static PreparedText preparedTextSlides2;
    private static PreparedText preparedTextCoins1;
    private static PreparedText preparedTextCoins2;
    private static PreparedText preparedTextCoins3;
    private static PreparedText preparedTextCountdown;
    private Rectangle rectText;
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
    public static final int INT_NULL = -9999;
    GameDefines gd;
    DragonDefines dd;
    EnvironmentsDefines ed;
    AchievementsDefines ad;
    Coords coords;
    MainCanvas mainCanvas;
    Sprite sprHead;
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
    boolean isInfinite;
    public int[] COORDS;
    public int[] ITEMS;
    public int[] ITEMS_HEIGHT;
    public int[] ITEMS_DISAPPEARING_STEPS;
    public int maxCoords;
    int bbFireCounter = 0;
    Image pImgHillsBuffer;
    boolean bFillHillsBuffer;
    boolean isLoadingNewLevel;
    boolean isCountdown;
    boolean isAddingCoins;
    boolean isAddedClocks;
    boolean isAddingClocks;
    boolean isGeneratingClocks;
    int iScaledMul;
    boolean isRemoved1;
    boolean isRemoved2;
    boolean isRemoved3;
    boolean isRemovedPart;
    int iScroll = 0;
    boolean isGeneratedEnd;
    boolean isAchievement;
    boolean isPauseAchievement;
    boolean isLevelEnd;
    boolean isIslandEnd;
    boolean isBigSparkler;
    boolean isCoins;
    Image imgGate1;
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
    boolean isGoodSlides;
    boolean isDragonBall;
    boolean isTimeUp;
    boolean isSushi;
    boolean isSparkler;
    boolean isSparkling;
    boolean isClock;
    boolean isStartSparkling;
    boolean isGameOver;
    boolean isGameCompleted;
    boolean isPause;
    boolean isNewLevelIndicator;
    boolean isLevel1Indicator;
    boolean isLoadingFlag;
    boolean isPressedAction;
    boolean isLastHillStart;
    boolean isLastHillEnd;
    boolean isLastHillTop;
    boolean isGeneratingLastHill;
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
    boolean isEnd;
    boolean isWaiting;
    boolean isControllable;
    boolean isTimeAdd;
    boolean isBackToLevel1;
    boolean isLastCurve;
    boolean isLowFrameRate;
    boolean isNewLevelLoading;
    boolean isLoadAll;
    boolean isComplete = false;

    public ScreenGame(MainCanvas mainCanvas, boolean isLoadAll) {
        this.mainCanvas = mainCanvas;
        this.isLoadAll = isLoadAll;
        isComplete = false;
        // Screens wider than 400 px get a multiplier of 2, all others 1; the value is fixed for
        // the life of this screen.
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
        // The image ids here must stay in step with freeAllImages, which frees the same groups.
        Resources.loadImages(new int[]{22, 18, 19, 67, 12, 13, 14, 15, 23, 24, 25, 74});
        Resources.loadImages(new int[]{29, 30, 32});
        Resources.loadImages(new int[]{68, 69, 70, 71, 72, 73, 75, 76, 77, 78, 79, 80});
        // The bar image holds 3 frames side by side, so each frame is a third of its width.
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
            // The other two environments' image sets are freed first, so only one set is in memory
            // at a time.
            Resources.freeImages(new int[]{42, 43, 48, 46, 47, 51, 52, 49, 50});
            Resources.freeImages(new int[]{54, 55, 60, 66, 58, 59, 64, 65, 61, 62, 63});
            Image.setImageConfig(Bitmap.Config.ARGB_8888);
            Resources.loadImage(27);
            // Switched back so every later load, in this method and elsewhere, uses ARGB_4444.
            Image.setImageConfig(Bitmap.Config.ARGB_4444);
            Resources.loadImages(new int[]{28, 33, 34, 35, 36, 37, 38, 39, 40, 41, 31});
            imgMountains1 = Resources.resImgs[31];
            // Image 32 is loaded in loadAllImages, not by this branch.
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
        // After this, gd and dd are null, so methods that read them need beforeShow to run again
        // first.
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
        // Includes the sprites that loadAllSprites loads only when isComplete is set.
        Resources.freeSprites(new int[]{5, 4, 6, 8, 3, 1, 19, 9, 10, 11, 12, 13, 14, 18, 2});
    }

    public void freeAllImages() {
        // This frees the images of all three environments, whichever one was loaded, together with
        // the shared ones.
        Resources.freeImages(new int[]{22, 18, 19, 67, 12, 13, 14, 15, 23, 24, 25, 74});
        Resources.freeImages(new int[]{29, 30, 32});
        Resources.freeImages(new int[]{68, 69, 70, 71, 72, 73, 75, 76, 77, 78, 79, 80, 27, 42, 54, 28, 43, 55, 48, 60,
                33, 34, 35, 36, 37, 38, 39, 40, 41, 31, 66, 58, 59, 64, 65, 61, 62, 63, 46, 47, 51, 52, 49, 50});
    }

    public void loadAllSprites() {
        // These sprites are always loaded. The second group and the tutorial sprite depend on
        // isComplete.
        Resources.loadSprites(new int[]{5, 4, 6, 8, 3, 1, 19});
        if (isComplete) {
            Resources.loadSprites(new int[]{9, 10, 11, 12, 13, 14, 18, 2});
        }
        sprIconGold = Resources.resSprs[5];
        sprFire = Resources.resSprs[3];
        // Without the second group, the coin score uses the gold icon sprite 5 instead of sprite
        // 2.
        if (isComplete) {
            sprCoinScore = Resources.resSprs[2];
        } else {
            sprCoinScore = Resources.resSprs[5];
        }
        sprTabulka = Resources.resSprs[1];
        sprSnura = Resources.resSprs[19];
        // When isComplete is false, sprTutorial keeps its previous value, which is null on a fresh
        // screen.
        if (isComplete) {
            sprTutorial = Resources.resSprs[18];
        }
    }

    @Override
    public void beforeShow() {

        // Raised for the whole load sequence and cleared only once saved data and particles are
        // ready.
        isLoadingFlag = true;
        // The hills buffer is one and a half screens wide, e.g. 480 px for a 320 px screen, and
        // full screen height.
        pImgHillsBuffer = Image.createImage(MainCanvas.WIDTH + MainCanvas.WIDTH / 2, MainCanvas.HEIGHT);
        bFillHillsBuffer = true;
        // The coordinate arrays are sized here, before the hills buffer is painted further down.
        initArrays();
        checkLowMem();
        checkLowFrameRate();
        // Must run before loadAll, which reads the font ids from coords.
        coords = Coords.getInstance();
        // The define objects are recreated on every show, so values from a previous session are
        // dropped unless reloaded from saved data.
        gd = new GameDefines();
        dd = new DragonDefines();
        ed = new EnvironmentsDefines();
        ad = new AchievementsDefines();
        // Needs gd from the line above and writes its scaled values before any saved game is
        // loaded.
        countParameters();
        loadAll();
        loadSavedAchievements();
        // Reads Resources.resImgs, so it must follow loadAll.
        prepareSprites();
        loadSavedAchievements();
        loadSavedGame();
        Particles.resetParticles();
        isLoadingFlag = false;
        // bFillHillsBuffer was set true above, so the buffer is always cleared and painted once
        // per show, and the scroll restarts at 0.
        if (bFillHillsBuffer) {
            pImgHillsBuffer.clearWithColor(0);
            Graphics pTmpG = pImgHillsBuffer.getGraphics();
            paintHills(pTmpG);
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
        // The jump step has a floor of 2, unlike the other values, whose floor is 1.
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
        // The array length follows the long screen side. It is 6 times the side, e.g. 320 gives
        // 1280 + 640 = 1920 entries.
        if (!MainCanvas.isRotated) {
            maxCoords = (MainCanvas.WIDTH << 2) + (MainCanvas.WIDTH << 1);
            ITEMS_DISAPPEARING_STEPS = new int[MainCanvas.WIDTH];
        } else {
            maxCoords = (MainCanvas.HEIGHT << 2) + (MainCanvas.HEIGHT << 1);
            ITEMS_DISAPPEARING_STEPS = new int[MainCanvas.HEIGHT];
        }
        // COORDS, ITEMS and ITEMS_HEIGHT share the same length maxCoords, so one index addresses
        // all three.
        COORDS = new int[maxCoords];
        ITEMS = new int[maxCoords];
        ITEMS_HEIGHT = new int[maxCoords];
    }

    /**
     * Rebuilds only the head sprite, with the same rule as in prepareSprites. dd.dragonLevel must
     * be a valid index into DRAGON_HEADS.
     */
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
        // The gold and energy strips have 8 frames each and the clock strip has 5.
        sprGold = new Sprite(Resources.resImgs[23], Resources.resImgs[23].getWidth() / 8, Resources.resImgs[23].getHeight());
        sprEnergy = new Sprite(Resources.resImgs[24], Resources.resImgs[24].getWidth() / 8, Resources.resImgs[24].getHeight());
        sprClock = new Sprite(Resources.resImgs[25], Resources.resImgs[25].getWidth() / 5, Resources.resImgs[25].getHeight());
        // The first ball image is used whole as a single frame. A dragon-level ball image is split
        // into 4 frames.
        if (!isComplete) {
            sprDragonBall = new Sprite(Resources.resImgs[DragonDefines.DRAGON_BALLS[0]], Resources.resImgs[DragonDefines.DRAGON_BALLS[0]].getWidth(), Resources.resImgs[DragonDefines.DRAGON_BALLS[0]].getHeight());
        } else {
            sprDragonBall = new Sprite(Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]], Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]].getWidth() / 4, Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]].getHeight());
        }
    }

    /**
     * Must use the same frame split as prepareSprites, so frame indices stay valid after a colour
     * change.
     */
    public void setDragonBallColor() {
        if (!isComplete) {
            sprDragonBall = new Sprite(Resources.resImgs[DragonDefines.DRAGON_BALLS[0]], Resources.resImgs[DragonDefines.DRAGON_BALLS[0]].getWidth(), Resources.resImgs[DragonDefines.DRAGON_BALLS[0]].getHeight());
        } else {
            sprDragonBall = new Sprite(Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]], Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]].getWidth() / 4, Resources.resImgs[DragonDefines.DRAGON_BALLS[dd.dragonLevel]].getHeight());
        }
    }

    /**
     * Music is stopped even when sound is off, so no track is left running.
     */
    public void playSounds() {
        MainCanvas.soundManager.Stop();
        if (MainCanvas.soundManager.IsSoundOn()) {
            MainCanvas.soundManager.Stop();
            // Levels 0 to 4 and 15 and up, as well as negative levels, play GAME1. Levels 5 to 9
            // play GAME2 and 10 to 14 play GAME3.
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
}
