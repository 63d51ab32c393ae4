package sk.minotra.screen;

import sk.minotra.RMSObjects;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.GameDefines;

/**
 * Game screen holding terrain arrays and boolean state flags. loadGame overwrites them, together
 * with fields in gd, dd and ad, from RMSObjects.savedGame.
 */
public class ScreenGame implements IScreen {
    //<editor-fold defaultstate="collapsed" desc=" All Declarations ">
    GameDefines gd;
    /**
     * dd and ad, like gd, are written by loadGame, so they must be assigned before it is called.
     */
    DragonDefines dd;
    AchievementsDefines ad;
    //terrain coordinates and the items placed on it
    public int[] COORDS;
    /**
     * ITEMS and ITEMS_HEIGHT share the index of COORDS, and loadGame fills all three in one pass
     * up to maxCoords, so their lengths must not fall below it.
     */
    public int[] ITEMS;
    public int[] ITEMS_HEIGHT;
    public int maxCoords;
    //variables for views
    boolean isTutorial = false,  isTutorialPushed = false,  isTutorialStopped = false,  isPlaying = false,
            isWaiting = false,  isAccelerating = false,  isGate = false,  isFlying = false,  isSliding = false,
            isFalling = false,  isLanding = false,  isTimeUp = false,  isPause = false,  isTimeAdd = false,  isNewLevelIndicator = false,
            isPullingDownLeft = false,  isPullingDownRight = false,  isEffect = false,  isInfinite = false,  isSlowingDown = false,
            isComplete = false,  isControllable = false,  isGameOver = false,  isDragonBall = false,
            isNewLevelLoading = false,  isEnergyAccelerating = false,  isSparkling = false,  isStartSparkling = false,
            isSparkler = false,  isBigSparkler = false,  isRepeated = false,  isAddingClocks = false,  isAddedClocks = false,
            isAddingCoins = false,  isLevel1Indicator = false,  isGeneratingClocks = false,  isGoodSlides = false,
            isLoadingNewLevel = false,  isGeneratingLastHill = false,  isBackToLevel1 = false,  isEnd = false,
            isGeneratedEnd = false,  isAchievement = false,  isPauseAchievement = false,  isGameCompleted = false,
            isLastCurve = false,  isLevelEnd = false;
    //view order booleans
    boolean isBg = false,  isMoon = false,  isCloudsA = false,  isMountains1 = false,  isMountains2 = false,
            isCloudsB = false,  isObjects = false,  isCloudsC = false,  isCloudsD = false,  isHills = false,
            isEnergy = false,  isCoins = false,  isSushi = false,  isClock = false;
    //variables for the last hill
    boolean isLastHillStart = false,  isLastHillTop = false,  isLastHillEnd = false;
    //variables for the end game rendering
    boolean isIslandEnd = false;
    //</editor-fold> 

    // Restores the game state from the saved game record.
    public void loadGame() {
        // RMSObjects.savedGame, gd, dd and ad must all be set before this runs. A null in any of
        // them throws NullPointerException partway through, so the fields assigned before it are
        // already overwritten and the later ones keep their old values.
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
        // These dragonBall values go into gd, not dd, even though the dragon fields around them
        // belong to dd.
        gd.dragonBallStarter = RMSObjects.savedGame.getDragonBallStarter();
        gd.dragonBallJumps = RMSObjects.savedGame.getDragonBallJumps();
        gd.dragonBallJumpsAllowed = RMSObjects.savedGame.getDragonBallJumpsAllowed();
        gd.newLevelTimer = RMSObjects.savedGame.getNewLevelTimer();
        gd.glidingTimer = RMSObjects.savedGame.getGlidingTimer();
        gd.postupnost = RMSObjects.savedGame.getPostupnost();
        // This is the only value restored into ad, and it comes after most gd and dd fields, so a
        // null ad fails only once those are already loaded.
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
        // From here on every flag declared in this class is restored, including the view order and
        // last hill groups. A flag added to the declarations keeps its previous value after
        // loading unless a matching line is added here.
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
        // The count comes from the current maxCoords, not from the saved record. COORDS, ITEMS and
        // ITEMS_HEIGHT must each hold at least maxCoords entries, or this throws
        // ArrayIndexOutOfBoundsException. With maxCoords at 100, indices 0 to 99 are read into all
        // three arrays. At 0 or below nothing is copied and the terrain keeps whatever it held.
        for (i = 0; i < maxCoords; i++) {
            COORDS[i] = RMSObjects.savedGame.getCoords(i);
            ITEMS[i] = RMSObjects.savedGame.getItems(i);
            ITEMS_HEIGHT[i] = RMSObjects.savedGame.getItemsHeight(i);
        }
        // This loop is fixed at five entries, whatever dd.bodyParts was just restored to.
        // dd.BODY_HEIGHT, BODY_SHIFT and BODY_SHIFT2 therefore need a length of at least 5, and
        // any entries past index 4 are left untouched.
        for (i = 0; i < 5; i++) {
            dd.BODY_HEIGHT[i] = RMSObjects.savedGame.getBodyHeight(i);
            dd.BODY_SHIFT[i] = RMSObjects.savedGame.getBodyShift(i);
            dd.BODY_SHIFT2[i] = RMSObjects.savedGame.getBodyShift2(i);
        }

    }
}
