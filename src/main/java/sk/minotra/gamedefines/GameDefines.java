/*
 * Holds the game's tuning constants (animation frame counts, item type ids, timings, per-level
 * time limits and speeds) and a large set of public int fields that carry mutable game state.
 * Nothing in this class assigns the instance fields, so each one starts at zero until other code
 * writes it.
 */
package sk.minotra.gamedefines;

public class GameDefines {
	
	public static final int FRAMES_GOLD=8;
	public static final int FRAMES_CLOCK=5;
	public static final int FRAMES_DRAGON_BALL=4;
	public static final int FRAMES_ENERGY=8;
	public static final int FRAMES_FIRE=3;
	public static final int MAX_ZOOM2=90;
	public static final int MAX_JUMP_SPEED=120;
	public static final int ITEMS_ID_COINS=0;
	public static final int ITEMS_ID_ENERGY=1;
	public static final int ITEMS_ID_SUSHI=2;
	public static final int ITEMS_ID_CLOCKS=3;
	/**
	 * Each disappearing item id is its collectible's id plus 6: coins 0 to 6, energy 1 to 7, sushi
	 * 2 to 8 and clocks 3 to 9.
	 */
	public static final int ITEMS_ID_COINS_DISAPPEAR=6;
	public static final int ITEMS_ID_ENERGY_DISAPPEAR=7;
	public static final int ITEMS_ID_SUSHI_DISAPPEAR=8;
	public static final int ITEMS_ID_CLOCKS_DISAPPEAR=9;
	/**
	 * Ids 10 to 13 follow the disappearing ids, so the collectible, disappearing and hill or
	 * island ids never overlap.
	 */
	public static final int ITEMS_ID_LAST_HILL_START=10;
	public static final int ITEMS_ID_LAST_HILL_TOP=11;
	public static final int ITEMS_ID_LAST_HILL_END=12;
	public static final int ITEMS_ID_ISLAND_END=13;
	public static final int REMOVED_TIME=10;
	public static final int DISAPPEARING_STEPS=5;
	/**
	 * Derived as 0 + 5 * 2, which is 10.
	 */
	public static final int DISAPPEARING_SHIFT=0+DISAPPEARING_STEPS*2;
	/**
	 * The three environment values are spaced 5 apart: 0, 5 and 10.
	 */
	public static final int ENV0 = 0;
	public static final int ENV1 = 5;
	public static final int ENV2 = 10;
	public static final int DB_START_COUNT=2;
	public static final int SPARKLER_POM=100;
	
	// casovy limit pre kazdy level
	public static final int[]
			   LEVEL_TIME = {70, 38, 50, 54, 58, 65, 39, 71, 62, 67, 62, 61, 64, 64, 69};

	/**
	 * LEVELS equals the length of LEVEL_TIME, which has 15 entries.
	 */
	public static final int
		LEVELS=15, 
		STARTING_LEVEL=0,
		
		LEVEL1_INDICATOR_TIME = 10,
		NEW_LEVEL_INDICATOR_TIME = 3,
		
		POSUN_Y_ENV_0 = 10,
		POSUN_Y_ENV_1 = 10,
		POSUN_Y_ENV_2 = 10,
		
		ENVIRONMENTS = 3,

		MAX_DB_JUMPS=3,
		LEVEL_LENGTH=12000,
		
		ACHIEVEMENT_TIME=6,
		
		LEVEL_LENGTH_RESERVE=1000,

		BTN_PAUSE_SHIFT=20,
		UPDATE_TIME=20,
		LEVEL_TIME_ADD=7,
		
		COUNTDOWN_TIME=3,
		HILLS_PART_WIDTH1 = 1,
		HILLS_PART_WIDTH2 = 3,
		ENERGY_ACCELERATION_STEP=1,
		ENERGY_ACCELERATION = 30,
		REQUIRED_COINS=33,
		
		
		SPEED=2,

		
		SPEED_FOR_TAKEOFF=20,
		JUMP_SPEED_STEP_SLOW=1, 
		JUMP_SPEED_STEP=3,
		JUMP_SPEED_STEP_PRESSED=20,
		MAX_ACC=60,
		MAX_ZOOM1=30;
	
	
	/**
	 * The main-prefixed fields share names with constants such as LEVEL_LENGTH, MAX_JUMP_SPEED and
	 * JUMP_SPEED_STEP, but they are plain fields with no initial value, so they hold whatever the
	 * game later assigns.
	 */
	public int
	levelCounter,		
	clocksCount,
	generatedClocks,
	generatingLastHill,
	levelLength, //tu je vzdialenost narastajuca o velkost obrazovky 
	levelLengthPom,
	mainLevelLength, mainMaxJumpSpeed, mainJumpSpeedStep,
	mainJumpSpeedStepSlow, mainJumpSpeedStepPressed, mainMaxAcc, mainMaxZoom1;
	
	public int
	shift,
	distance,  //ako daleko je dragon od gate
	zoom,
	direction,
	energyAcceleratingTimer,
	hillsShift,
	jumpSpeed,
	jumpHeight,
	move,
	movePom,
	coins, //kolko penazi je zozbieranych    			
	acceleration,
	originalAcceleration,
	dragonShift,
	zoomCounter,
	updateCounter,
	
	
	textCoins1, textCoins2, textCoins3, textSlides1, textSlides2, sparklerX,sparklerMaxX, sparklerY, sparklerStep,
	
	
	frameGold,
	frameClock,
	frameDragonBall,
	frameFire,
	frameEnergy,
	hillsPartWidth, 
	
	ceiling,
	floor,
	ceilingDragon,
	fallingStep,
	timerWidth,
	type, badImpacts, goodSlides, goodSlidingStarter, dragonBallJumps, dragonBallJumpsAllowed, dragonBallStarter, 
	gameOverTimer, gateX, gateY, radius,
	postupnost;
	
	
	public int lastX,
	size1,	//velkost prvej casti kopca
	size2;

	public int removedX;

	public int removedY;

	public int removedX1;

	public int removedX2;

	public int removedY1;

	public int removedY2;

	public int removedX3;

	public int removedY3;

	public int removedTime1;
	public int removedTime2;
	public int removedTime3;

	public int collectorX1;

	public int collectorX2;

	public int size0;

	public int size3;

	public int size4;

	public int size5;

	public int
	countdownTimer,
	cursorX, cursorY,
	environment,
	glidingTimer,
	level,
	level1Timer,
	mainLevelLengthReserve, mainMaxZoom2, mainSpeed, mainSpeedForTakeoff,
	maxTime,
	maxZoom,
	newLevelTimer,
	score,
	time,
	timeAdd;
	
}
