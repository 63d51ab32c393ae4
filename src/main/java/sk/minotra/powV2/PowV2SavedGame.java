/*
 * Keeps everything needed to resume a game and converts it to one flat binary record and back, so
 * the game screen can be rebuilt later. The record store code calls save to write the record, load
 * to refill the fields from it, and setDefault when the store is new. Values pass through the
 * standard data streams as big-endian bytes. The scalars sit at fixed offsets first, and the
 * variable-length arrays come last. The fields are the only state load and save share, so the
 * single contract between them is that both walk the fields in the same sequence.
 */
package sk.minotra.powV2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.rms.RMSHandler;

/**
 * Snapshot of a running game, kept in "savedGame.conf". ScreenGame.saveGame fills the public
 * fields and ScreenGame.loadGame reads them back through the getters. The record holds the ints,
 * then the booleans, then each array as its length followed by its elements, in the order of the
 * declarations below; load, save and setDefault all use that order.
 */
public class PowV2SavedGame implements RMSHandler {

	/**
	 * ScreenGame.initArrays makes its terrain arrays 6 times the canvas width, at most 800.
	 */
	private static final int MAX_COORDS = 6 * 800;

	/**
	 * The 74 int fields from here down to shift each take four bytes in the record, so the ints
	 * fill the first 296 bytes. They are public and are written directly by the game screen; the
	 * matching getters only return them.
	 */
	public int environment;
	public int level;
	public int zoom;
	public int zoomCounter;
	public int goodSlides;
	public int badImpacts;
	public int score;
	public int coins;
	public int maxZoom;
	public int hillsShift;
	public int levelLength;
	public int time;
	public int distance;
	public int acceleration;
	public int move;
	public int movePom;
	public int jumpSpeed;
	public int jumpHeight;
	public int originalAcceleration;
	public int bodyParts;
	public int tailHeight;
	public int tailHeight2;
	public int headHeight;
	public int tailShift;
	public int tailShift2;
	public int headShift;
	public int halfHeadWidth;
	public int dragonHeadShift;
	public int dragonBodyShift;
	public int dragonBallStarter;
	public int dragonBallJumps;
	public int dragonBallJumpsAllowed;
	public int newLevelTimer;
	public int glidingTimer;
	public int postupnost;
	public int achievementTimer;
	public int timerWidth;
	public int level1Timer;
	public int clocksCount;
	public int levelLengthPom;
	public int generatedClocks;
	public int levelCounter;
	public int generatingLastHill;
	public int maxTime;
	public int size0;
	public int size1;
	public int size2;
	public int size3;
	public int size4;
	public int size5;
	public int energyAcceleratingTimer;
	public int hillsPartWidth;
	public int radius;
	public int updateCounter;
	public int direction;
	public int cursorX;
	public int cursorY;
	public int lastX;
	public int gameOverTimer;
	public int ceilingDragon;
	public int sparklerX;
	public int sparklerY;
	public int sparklerStep;
	public int sparklerMaxX;
	public int timeAdd;
	public int floor;
	public int ceiling;
	public int type;
	public int gateX;
	public int gateY;
	public int fallingStep;
	public int dragonShift;
	public int goodSlidingStarter;
	public int shift;

	/**
	 * The 65 flags take one byte each: writeBoolean stores 1 or 0, and readBoolean reads any
	 * nonzero byte as true. Placed after the ints, they occupy bytes 296 to 360, so the first
	 * array length starts at byte 361.
	 */
	public boolean isInfinite;
	public boolean isComplete;
	public boolean isPlaying;
	public boolean isFlying;
	public boolean isLanding;
	public boolean isWaiting;
	public boolean isPause;
	public boolean isTimeAdd;
	public boolean isNewLevelIndicator;
	public boolean isEffect;
	public boolean isGameCompleted;
	public boolean isAccelerating;
	public boolean isSlowingDown;
	public boolean isGameOver;
	public boolean isDragonBall;
	public boolean isTutorial;
	public boolean isTutorialStopped;
	public boolean isTutorialPushed;
	public boolean isNewLevelLoading;
	public boolean isEnergyAccelerating;
	public boolean isSparkling;
	public boolean isStartSparkling;
	public boolean isSparkler;
	public boolean isBigSparkler;
	public boolean isAchievement;
	public boolean isPauseAchievement;
	public boolean isBackToLevel1;
	public boolean isRepeated;
	public boolean isLevel1Indicator;
	public boolean isGeneratingClocks;
	public boolean isAddingClocks;
	public boolean isAddedClocks;
	public boolean isGoodSlides;
	public boolean isFalling;
	public boolean isBg;
	public boolean isMoon;
	public boolean isCloudsA;
	public boolean isMountains1;
	public boolean isMountains2;
	public boolean isCloudsB;
	public boolean isObjects;
	public boolean isCloudsC;
	public boolean isCloudsD;
	public boolean isHills;
	public boolean isCoins;
	public boolean isEnergy;
	public boolean isSushi;
	public boolean isClock;
	public boolean isGeneratingLastHill;
	public boolean isLastHillStart;
	public boolean isLastHillTop;
	public boolean isLastHillEnd;
	public boolean isIslandEnd;
	public boolean isLevelEnd;
	public boolean isGeneratedEnd;
	public boolean isEnd;
	public boolean isTimeUp;
	public boolean isPullingDownLeft;
	public boolean isPullingDownRight;
	public boolean isAddingCoins;
	public boolean isGate;
	public boolean isControllable;
	public boolean isSliding;
	public boolean isLoadingNewLevel;
	public boolean isLastCurve;

	/**
	 * The three terrain arrays start at 4800 entries each, so unless they are resized each one
	 * writes 4 + 4800 * 4 = 19204 bytes. load replaces them with newly allocated arrays, so a
	 * reference taken from these fields before a load keeps pointing at the old data.
	 */
	public int[] COORDS = new int[MAX_COORDS];
	public int[] ITEMS = new int[MAX_COORDS];
	public int[] ITEMS_HEIGHT = new int[MAX_COORDS];

	/**
	 * The body arrays use the dragon's maximum body part count as their starting length, and
	 * readArray never makes them shorter than that after a load.
	 */
	public int[] BODY_HEIGHT = new int[DragonDefines.MAX_BODY_PARTS];
	public int[] BODY_SHIFT = new int[DragonDefines.MAX_BODY_PARTS];
	public int[] BODY_SHIFT2 = new int[DragonDefines.MAX_BODY_PARTS];

	/**
	 * Each getter returns its field exactly as it stands, whether it was filled by load or
	 * assigned directly by the caller; no getter checks or converts anything.
	 */
	public int getEnvironment() {
		return environment;
	}

	public int getLevel() {
		return level;
	}

	public int getZoom() {
		return zoom;
	}

	public int getZoomCounter() {
		return zoomCounter;
	}

	public int getGoodSlides() {
		return goodSlides;
	}

	public int getBadImpacts() {
		return badImpacts;
	}

	public int getScore() {
		return score;
	}

	public int getCoins() {
		return coins;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public int getHillsShift() {
		return hillsShift;
	}

	public int getLevelLength() {
		return levelLength;
	}

	public int getTime() {
		return time;
	}

	public int getDistance() {
		return distance;
	}

	public int getAcceleration() {
		return acceleration;
	}

	public int getMove() {
		return move;
	}

	public int getMovePom() {
		return movePom;
	}

	public int getJumpSpeed() {
		return jumpSpeed;
	}

	public int getJumpHeight() {
		return jumpHeight;
	}

	public int getOriginalAcceleration() {
		return originalAcceleration;
	}

	public int getBodyParts() {
		return bodyParts;
	}

	public int getTailHeight() {
		return tailHeight;
	}

	public int getTailHeight2() {
		return tailHeight2;
	}

	public int getHeadHeight() {
		return headHeight;
	}

	public int getTailShift() {
		return tailShift;
	}

	public int getTailShift2() {
		return tailShift2;
	}

	public int getHeadShift() {
		return headShift;
	}

	public int getHalfHeadWidth() {
		return halfHeadWidth;
	}

	public int getDragonHeadShift() {
		return dragonHeadShift;
	}

	public int getDragonBodyShift() {
		return dragonBodyShift;
	}

	public int getDragonBallStarter() {
		return dragonBallStarter;
	}

	public int getDragonBallJumps() {
		return dragonBallJumps;
	}

	public int getDragonBallJumpsAllowed() {
		return dragonBallJumpsAllowed;
	}

	public int getNewLevelTimer() {
		return newLevelTimer;
	}

	public int getGlidingTimer() {
		return glidingTimer;
	}

	public int getPostupnost() {
		return postupnost;
	}

	public int getAchievementTimer() {
		return achievementTimer;
	}

	public int getTimerWidth() {
		return timerWidth;
	}

	public int getLevel1Timer() {
		return level1Timer;
	}

	public int getClocksCount() {
		return clocksCount;
	}

	public int getLevelLengthPom() {
		return levelLengthPom;
	}

	public int getGeneratedClocks() {
		return generatedClocks;
	}

	public int getLevelCounter() {
		return levelCounter;
	}

	public int getGeneratingLastHill() {
		return generatingLastHill;
	}

	public int getMaxTime() {
		return maxTime;
	}

	public int getSize0() {
		return size0;
	}

	public int getSize1() {
		return size1;
	}

	public int getSize2() {
		return size2;
	}

	public int getSize3() {
		return size3;
	}

	public int getSize4() {
		return size4;
	}

	public int getSize5() {
		return size5;
	}

	public int getEnergyAcceleratingTimer() {
		return energyAcceleratingTimer;
	}

	public int getHillsPartWidth() {
		return hillsPartWidth;
	}

	public int getRadius() {
		return radius;
	}

	public int getUpdateCounter() {
		return updateCounter;
	}

	public int getDirection() {
		return direction;
	}

	public int getCursorX() {
		return cursorX;
	}

	public int getCursorY() {
		return cursorY;
	}

	public int getLastX() {
		return lastX;
	}

	public int getGameOverTimer() {
		return gameOverTimer;
	}

	public int getCeilingDragon() {
		return ceilingDragon;
	}

	public int getSparklerX() {
		return sparklerX;
	}

	public int getSparklerY() {
		return sparklerY;
	}

	public int getSparklerStep() {
		return sparklerStep;
	}

	public int getSparklerMaxX() {
		return sparklerMaxX;
	}

	public int getTimeAdd() {
		return timeAdd;
	}

	public int getFloor() {
		return floor;
	}

	public int getCeiling() {
		return ceiling;
	}

	public int getType() {
		return type;
	}

	public int getGateX() {
		return gateX;
	}

	public int getGateY() {
		return gateY;
	}

	public int getFallingStep() {
		return fallingStep;
	}

	public int getDragonShift() {
		return dragonShift;
	}

	public int getGoodSlidingStarter() {
		return goodSlidingStarter;
	}

	public int getShift() {
		return shift;
	}

	/**
	 * The flag getters follow the same pattern with a getIs prefix and return the raw field value.
	 */
	public boolean getIsInfinite() {
		return isInfinite;
	}

	public boolean getIsComplete() {
		return isComplete;
	}

	public boolean getIsPlaying() {
		return isPlaying;
	}

	public boolean getIsFlying() {
		return isFlying;
	}

	public boolean getIsLanding() {
		return isLanding;
	}

	public boolean getIsWaiting() {
		return isWaiting;
	}

	public boolean getIsPause() {
		return isPause;
	}

	public boolean getIsTimeAdd() {
		return isTimeAdd;
	}

	public boolean getIsNewLevelIndicator() {
		return isNewLevelIndicator;
	}

	public boolean getIsEffect() {
		return isEffect;
	}

	public boolean getIsGameCompleted() {
		return isGameCompleted;
	}

	public boolean getIsAccelerating() {
		return isAccelerating;
	}

	public boolean getIsSlowingDown() {
		return isSlowingDown;
	}

	public boolean getIsGameOver() {
		return isGameOver;
	}

	public boolean getIsDragonBall() {
		return isDragonBall;
	}

	public boolean getIsTutorial() {
		return isTutorial;
	}

	public boolean getIsTutorialStopped() {
		return isTutorialStopped;
	}

	public boolean getIsTutorialPushed() {
		return isTutorialPushed;
	}

	public boolean getIsNewLevelLoading() {
		return isNewLevelLoading;
	}

	public boolean getIsEnergyAccelerating() {
		return isEnergyAccelerating;
	}

	public boolean getIsSparkling() {
		return isSparkling;
	}

	public boolean getIsStartSparkling() {
		return isStartSparkling;
	}

	public boolean getIsSparkler() {
		return isSparkler;
	}

	public boolean getIsBigSparkler() {
		return isBigSparkler;
	}

	public boolean getIsAchievement() {
		return isAchievement;
	}

	public boolean getIsPauseAchievement() {
		return isPauseAchievement;
	}

	public boolean getIsBackToLevel1() {
		return isBackToLevel1;
	}

	public boolean getIsRepeated() {
		return isRepeated;
	}

	public boolean getIsLevel1Indicator() {
		return isLevel1Indicator;
	}

	public boolean getIsGeneratingClocks() {
		return isGeneratingClocks;
	}

	public boolean getIsAddingClocks() {
		return isAddingClocks;
	}

	public boolean getIsAddedClocks() {
		return isAddedClocks;
	}

	public boolean getIsGoodSlides() {
		return isGoodSlides;
	}

	public boolean getIsFalling() {
		return isFalling;
	}

	public boolean getIsBg() {
		return isBg;
	}

	public boolean getIsMoon() {
		return isMoon;
	}

	public boolean getIsCloudsA() {
		return isCloudsA;
	}

	public boolean getIsMountains1() {
		return isMountains1;
	}

	public boolean getIsMountains2() {
		return isMountains2;
	}

	public boolean getIsCloudsB() {
		return isCloudsB;
	}

	public boolean getIsObjects() {
		return isObjects;
	}

	public boolean getIsCloudsC() {
		return isCloudsC;
	}

	public boolean getIsCloudsD() {
		return isCloudsD;
	}

	public boolean getIsHills() {
		return isHills;
	}

	public boolean getIsCoins() {
		return isCoins;
	}

	public boolean getIsEnergy() {
		return isEnergy;
	}

	public boolean getIsSushi() {
		return isSushi;
	}

	public boolean getIsClock() {
		return isClock;
	}

	public boolean getIsGeneratingLastHill() {
		return isGeneratingLastHill;
	}

	public boolean getIsLastHillStart() {
		return isLastHillStart;
	}

	public boolean getIsLastHillTop() {
		return isLastHillTop;
	}

	public boolean getIsLastHillEnd() {
		return isLastHillEnd;
	}

	public boolean getIsIslandEnd() {
		return isIslandEnd;
	}

	public boolean getIsLevelEnd() {
		return isLevelEnd;
	}

	public boolean getIsGeneratedEnd() {
		return isGeneratedEnd;
	}

	public boolean getIsEnd() {
		return isEnd;
	}

	public boolean getIsTimeUp() {
		return isTimeUp;
	}

	public boolean getIsPullingDownLeft() {
		return isPullingDownLeft;
	}

	public boolean getIsPullingDownRight() {
		return isPullingDownRight;
	}

	public boolean getIsAddingCoins() {
		return isAddingCoins;
	}

	public boolean getIsGate() {
		return isGate;
	}

	public boolean getIsControllable() {
		return isControllable;
	}

	public boolean getIsSliding() {
		return isSliding;
	}

	public boolean getIsLoadingNewLevel() {
		return isLoadingNewLevel;
	}

	public boolean getIsLastCurve() {
		return isLastCurve;
	}

	/**
	 * The indexed getters read straight from the current array. An index below zero or past the
	 * array's length throws ArrayIndexOutOfBoundsException. After load, the arrays are never
	 * shorter than their starting lengths, so an index valid on a new instance stays valid.
	 */
	public int getCoords(int i) {
		return COORDS[i];
	}

	public int getItems(int i) {
		return ITEMS[i];
	}

	public int getItemsHeight(int i) {
		return ITEMS_HEIGHT[i];
	}

	/**
	 * On a snapshot loaded from a default record, every body entry reads as 0.
	 */
	public int getBodyHeight(int i) {
		return BODY_HEIGHT[i];
	}

	public int getBodyShift(int i) {
		return BODY_SHIFT[i];
	}

	public int getBodyShift2(int i) {
		return BODY_SHIFT2[i];
	}

	/**
	 * Refills every field from a record written by save, reading the same types in the same order;
	 * rmsName is not used. If the record ends early, readInt or readBoolean throws EOFException.
	 * The fields read before that point have already been replaced, and the rest keep their
	 * previous values.
	 */
	@Override
	public void load(DataInputStream dis, String rmsName) throws IOException {
		// A field added to or moved in this list must go in at the same position in save.
		// Otherwise every later value is taken from the wrong bytes, and no error appears as long
		// as the record is still long enough.
		environment = dis.readInt();
		level = dis.readInt();
		zoom = dis.readInt();
		zoomCounter = dis.readInt();
		goodSlides = dis.readInt();
		badImpacts = dis.readInt();
		score = dis.readInt();
		coins = dis.readInt();
		maxZoom = dis.readInt();
		hillsShift = dis.readInt();
		levelLength = dis.readInt();
		time = dis.readInt();
		distance = dis.readInt();
		acceleration = dis.readInt();
		move = dis.readInt();
		movePom = dis.readInt();
		jumpSpeed = dis.readInt();
		jumpHeight = dis.readInt();
		originalAcceleration = dis.readInt();
		bodyParts = dis.readInt();
		tailHeight = dis.readInt();
		tailHeight2 = dis.readInt();
		headHeight = dis.readInt();
		tailShift = dis.readInt();
		tailShift2 = dis.readInt();
		headShift = dis.readInt();
		halfHeadWidth = dis.readInt();
		dragonHeadShift = dis.readInt();
		dragonBodyShift = dis.readInt();
		dragonBallStarter = dis.readInt();
		dragonBallJumps = dis.readInt();
		dragonBallJumpsAllowed = dis.readInt();
		newLevelTimer = dis.readInt();
		glidingTimer = dis.readInt();
		postupnost = dis.readInt();
		achievementTimer = dis.readInt();
		timerWidth = dis.readInt();
		level1Timer = dis.readInt();
		clocksCount = dis.readInt();
		levelLengthPom = dis.readInt();
		generatedClocks = dis.readInt();
		levelCounter = dis.readInt();
		generatingLastHill = dis.readInt();
		maxTime = dis.readInt();
		size0 = dis.readInt();
		size1 = dis.readInt();
		size2 = dis.readInt();
		size3 = dis.readInt();
		size4 = dis.readInt();
		size5 = dis.readInt();
		energyAcceleratingTimer = dis.readInt();
		hillsPartWidth = dis.readInt();
		radius = dis.readInt();
		updateCounter = dis.readInt();
		direction = dis.readInt();
		cursorX = dis.readInt();
		cursorY = dis.readInt();
		lastX = dis.readInt();
		gameOverTimer = dis.readInt();
		ceilingDragon = dis.readInt();
		sparklerX = dis.readInt();
		sparklerY = dis.readInt();
		sparklerStep = dis.readInt();
		sparklerMaxX = dis.readInt();
		timeAdd = dis.readInt();
		floor = dis.readInt();
		ceiling = dis.readInt();
		type = dis.readInt();
		gateX = dis.readInt();
		gateY = dis.readInt();
		fallingStep = dis.readInt();
		dragonShift = dis.readInt();
		goodSlidingStarter = dis.readInt();
		// shift is the last four-byte value; the very next byte already belongs to the first flag.
		shift = dis.readInt();

		// Reading switches from four-byte ints to one-byte booleans at the same point where save
		// switches. If one of the two methods moved that boundary, four flags would be read as one
		// int, or the other way round.
		isInfinite = dis.readBoolean();
		isComplete = dis.readBoolean();
		isPlaying = dis.readBoolean();
		isFlying = dis.readBoolean();
		isLanding = dis.readBoolean();
		isWaiting = dis.readBoolean();
		isPause = dis.readBoolean();
		isTimeAdd = dis.readBoolean();
		isNewLevelIndicator = dis.readBoolean();
		isEffect = dis.readBoolean();
		isGameCompleted = dis.readBoolean();
		isAccelerating = dis.readBoolean();
		isSlowingDown = dis.readBoolean();
		isGameOver = dis.readBoolean();
		isDragonBall = dis.readBoolean();
		isTutorial = dis.readBoolean();
		isTutorialStopped = dis.readBoolean();
		isTutorialPushed = dis.readBoolean();
		isNewLevelLoading = dis.readBoolean();
		isEnergyAccelerating = dis.readBoolean();
		isSparkling = dis.readBoolean();
		isStartSparkling = dis.readBoolean();
		isSparkler = dis.readBoolean();
		isBigSparkler = dis.readBoolean();
		isAchievement = dis.readBoolean();
		isPauseAchievement = dis.readBoolean();
		isBackToLevel1 = dis.readBoolean();
		isRepeated = dis.readBoolean();
		isLevel1Indicator = dis.readBoolean();
		isGeneratingClocks = dis.readBoolean();
		isAddingClocks = dis.readBoolean();
		isAddedClocks = dis.readBoolean();
		isGoodSlides = dis.readBoolean();
		isFalling = dis.readBoolean();
		isBg = dis.readBoolean();
		isMoon = dis.readBoolean();
		isCloudsA = dis.readBoolean();
		isMountains1 = dis.readBoolean();
		isMountains2 = dis.readBoolean();
		isCloudsB = dis.readBoolean();
		isObjects = dis.readBoolean();
		isCloudsC = dis.readBoolean();
		isCloudsD = dis.readBoolean();
		isHills = dis.readBoolean();
		isCoins = dis.readBoolean();
		isEnergy = dis.readBoolean();
		isSushi = dis.readBoolean();
		isClock = dis.readBoolean();
		isGeneratingLastHill = dis.readBoolean();
		isLastHillStart = dis.readBoolean();
		isLastHillTop = dis.readBoolean();
		isLastHillEnd = dis.readBoolean();
		isIslandEnd = dis.readBoolean();
		isLevelEnd = dis.readBoolean();
		isGeneratedEnd = dis.readBoolean();
		isEnd = dis.readBoolean();
		isTimeUp = dis.readBoolean();
		isPullingDownLeft = dis.readBoolean();
		isPullingDownRight = dis.readBoolean();
		isAddingCoins = dis.readBoolean();
		isGate = dis.readBoolean();
		isControllable = dis.readBoolean();
		isSliding = dis.readBoolean();
		isLoadingNewLevel = dis.readBoolean();
		// After the last flag, the next four bytes are the length prefix of COORDS.
		isLastCurve = dis.readBoolean();

		// The arrays come last because their lengths vary; placed earlier, they would shift the
		// offset of every scalar after them. Each call returns a new array that replaces the
		// field, so these assignments must stay in the same order as the writeArray calls in save.
		COORDS = readArray(dis, MAX_COORDS);
		ITEMS = readArray(dis, MAX_COORDS);
		ITEMS_HEIGHT = readArray(dis, MAX_COORDS);
		// The body arrays are grown to at least the maximum body part count, the same length a new
		// instance starts with.
		BODY_HEIGHT = readArray(dis, DragonDefines.MAX_BODY_PARTS);
		BODY_SHIFT = readArray(dis, DragonDefines.MAX_BODY_PARTS);
		BODY_SHIFT2 = readArray(dis, DragonDefines.MAX_BODY_PARTS);
	}

	/**
	 * Writes every field in the order load reads them; rmsName is not used. Because the arrays are
	 * written at their full current length, the record size depends on them. With default lengths
	 * it is 361 bytes of scalars, plus three terrain arrays of 19204 bytes each, plus the three
	 * body arrays.
	 */
	@Override
	public void save(DataOutputStream dos, String rmsName) throws IOException {
		// Keep this sequence identical to the one in load; the record holds no field names or
		// markers, only position.
		dos.writeInt(environment);
		dos.writeInt(level);
		dos.writeInt(zoom);
		dos.writeInt(zoomCounter);
		dos.writeInt(goodSlides);
		dos.writeInt(badImpacts);
		dos.writeInt(score);
		dos.writeInt(coins);
		dos.writeInt(maxZoom);
		dos.writeInt(hillsShift);
		dos.writeInt(levelLength);
		dos.writeInt(time);
		dos.writeInt(distance);
		dos.writeInt(acceleration);
		dos.writeInt(move);
		dos.writeInt(movePom);
		dos.writeInt(jumpSpeed);
		dos.writeInt(jumpHeight);
		dos.writeInt(originalAcceleration);
		dos.writeInt(bodyParts);
		dos.writeInt(tailHeight);
		dos.writeInt(tailHeight2);
		dos.writeInt(headHeight);
		dos.writeInt(tailShift);
		dos.writeInt(tailShift2);
		dos.writeInt(headShift);
		dos.writeInt(halfHeadWidth);
		dos.writeInt(dragonHeadShift);
		dos.writeInt(dragonBodyShift);
		dos.writeInt(dragonBallStarter);
		dos.writeInt(dragonBallJumps);
		dos.writeInt(dragonBallJumpsAllowed);
		dos.writeInt(newLevelTimer);
		dos.writeInt(glidingTimer);
		dos.writeInt(postupnost);
		dos.writeInt(achievementTimer);
		dos.writeInt(timerWidth);
		dos.writeInt(level1Timer);
		dos.writeInt(clocksCount);
		dos.writeInt(levelLengthPom);
		dos.writeInt(generatedClocks);
		dos.writeInt(levelCounter);
		dos.writeInt(generatingLastHill);
		dos.writeInt(maxTime);
		dos.writeInt(size0);
		dos.writeInt(size1);
		dos.writeInt(size2);
		dos.writeInt(size3);
		dos.writeInt(size4);
		dos.writeInt(size5);
		dos.writeInt(energyAcceleratingTimer);
		dos.writeInt(hillsPartWidth);
		dos.writeInt(radius);
		dos.writeInt(updateCounter);
		dos.writeInt(direction);
		dos.writeInt(cursorX);
		dos.writeInt(cursorY);
		dos.writeInt(lastX);
		dos.writeInt(gameOverTimer);
		dos.writeInt(ceilingDragon);
		dos.writeInt(sparklerX);
		dos.writeInt(sparklerY);
		dos.writeInt(sparklerStep);
		dos.writeInt(sparklerMaxX);
		dos.writeInt(timeAdd);
		dos.writeInt(floor);
		dos.writeInt(ceiling);
		dos.writeInt(type);
		dos.writeInt(gateX);
		dos.writeInt(gateY);
		dos.writeInt(fallingStep);
		dos.writeInt(dragonShift);
		dos.writeInt(goodSlidingStarter);
		dos.writeInt(shift);

		// Each flag is written as a single byte, directly after the four bytes of shift.
		dos.writeBoolean(isInfinite);
		dos.writeBoolean(isComplete);
		dos.writeBoolean(isPlaying);
		dos.writeBoolean(isFlying);
		dos.writeBoolean(isLanding);
		dos.writeBoolean(isWaiting);
		dos.writeBoolean(isPause);
		dos.writeBoolean(isTimeAdd);
		dos.writeBoolean(isNewLevelIndicator);
		dos.writeBoolean(isEffect);
		dos.writeBoolean(isGameCompleted);
		dos.writeBoolean(isAccelerating);
		dos.writeBoolean(isSlowingDown);
		dos.writeBoolean(isGameOver);
		dos.writeBoolean(isDragonBall);
		dos.writeBoolean(isTutorial);
		dos.writeBoolean(isTutorialStopped);
		dos.writeBoolean(isTutorialPushed);
		dos.writeBoolean(isNewLevelLoading);
		dos.writeBoolean(isEnergyAccelerating);
		dos.writeBoolean(isSparkling);
		dos.writeBoolean(isStartSparkling);
		dos.writeBoolean(isSparkler);
		dos.writeBoolean(isBigSparkler);
		dos.writeBoolean(isAchievement);
		dos.writeBoolean(isPauseAchievement);
		dos.writeBoolean(isBackToLevel1);
		dos.writeBoolean(isRepeated);
		dos.writeBoolean(isLevel1Indicator);
		dos.writeBoolean(isGeneratingClocks);
		dos.writeBoolean(isAddingClocks);
		dos.writeBoolean(isAddedClocks);
		dos.writeBoolean(isGoodSlides);
		dos.writeBoolean(isFalling);
		dos.writeBoolean(isBg);
		dos.writeBoolean(isMoon);
		dos.writeBoolean(isCloudsA);
		dos.writeBoolean(isMountains1);
		dos.writeBoolean(isMountains2);
		dos.writeBoolean(isCloudsB);
		dos.writeBoolean(isObjects);
		dos.writeBoolean(isCloudsC);
		dos.writeBoolean(isCloudsD);
		dos.writeBoolean(isHills);
		dos.writeBoolean(isCoins);
		dos.writeBoolean(isEnergy);
		dos.writeBoolean(isSushi);
		dos.writeBoolean(isClock);
		dos.writeBoolean(isGeneratingLastHill);
		dos.writeBoolean(isLastHillStart);
		dos.writeBoolean(isLastHillTop);
		dos.writeBoolean(isLastHillEnd);
		dos.writeBoolean(isIslandEnd);
		dos.writeBoolean(isLevelEnd);
		dos.writeBoolean(isGeneratedEnd);
		dos.writeBoolean(isEnd);
		dos.writeBoolean(isTimeUp);
		dos.writeBoolean(isPullingDownLeft);
		dos.writeBoolean(isPullingDownRight);
		dos.writeBoolean(isAddingCoins);
		dos.writeBoolean(isGate);
		dos.writeBoolean(isControllable);
		dos.writeBoolean(isSliding);
		dos.writeBoolean(isLoadingNewLevel);
		dos.writeBoolean(isLastCurve);

		// Each array is written whole, including entries whose values the game may never have set,
		// so that reading it back restores the same length. The six calls must match the six
		// readArray calls in load, one for one.
		writeArray(dos, COORDS);
		writeArray(dos, ITEMS);
		writeArray(dos, ITEMS_HEIGHT);
		writeArray(dos, BODY_HEIGHT);
		writeArray(dos, BODY_SHIFT);
		writeArray(dos, BODY_SHIFT2);
	}

	/**
	 * Writes a fresh snapshot (all zero and false), so the order is the one save uses.
	 */
	@Override
	public void setDefault(DataOutputStream dos, String rmsName) throws IOException {
		// A new instance starts with every int 0, every flag false and zero-filled arrays of
		// default length. The default record therefore has the exact layout load expects and loads
		// as an all-zero snapshot. This instance's own fields are neither read nor changed.
		new PowV2SavedGame().save(dos, rmsName);
	}

	/**
	 * Reads a length and that many ints into an array of at least minLength entries, so saveGame
	 * can always copy its arrays in.
	 */
	private static int[] readArray(DataInputStream dis, int minLength) throws IOException {
		// The stored length decides how many ints are read; minLength only enlarges the
		// allocation. For example, a stored 3 with minLength 4800 gives a 4800-entry array with
		// entries 0 to 2 filled and the rest 0, while a stored 5000 gives a 5000-entry array. A
		// negative stored length allocates minLength entries and reads none.
		int length = dis.readInt();
		int[] array = new int[Math.max(length, minLength)];
		// Exactly length ints are consumed, which leaves the stream positioned at the next array's
		// length prefix.
		for (int i = 0; i < length; i++)
			array[i] = dis.readInt();
		return array;
	}

	/**
	 * The length goes first so readArray knows how many ints follow; an empty array writes only
	 * the four-byte length 0. A null array throws NullPointerException at array.length before
	 * anything is written.
	 */
	private static void writeArray(DataOutputStream dos, int[] array) throws IOException {
		dos.writeInt(array.length);
		// Entries are written in index order, four big-endian bytes each, which is the order
		// readArray fills them back in.
		for (int i = 0; i < array.length; i++)
			dos.writeInt(array[i]);
	}
}
