package sk.minotra.screen;

import javax.microedition.lcdui.Font;

import sk.minotra.MainCanvas;
import sk.minotra.RMSObjects;
import sk.minotra.Resources;
import sk.minotra.coords.Coords;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Keys;
import sk.minotra.util.Particles;
import sk.minotra.util.Rectangle;

public class ScreenGame implements IScreen {

	private static PreparedText preparedText;
	private static PreparedText preparedText1;
	private static PreparedText preparedText2;
	private static PreparedText preparedText3;
	private static PreparedText preparedText4;
	private static PreparedText preparedTextCountdown;

	public int[] COORDS;

	MainCanvas mainCanvas;
	Coords coords;
	GameDefines gd;
	DragonDefines dd;
	AchievementsDefines ad;

	private Rectangle rectText;
	private Rectangle rectText1;
	private Rectangle rectText2;
	private Rectangle rectText3;
	private Rectangle rectText4;
	private Rectangle rectTextCountdown;

	boolean isTutorialPushed;
	boolean isTutorialStopped;
	boolean isPressedAction;
	boolean isControllable;

	boolean isAccelerating, isFlying, isSlowingDown, isPlaying, isPause,
		isGameOver, isEnd, isPullingDownLeft, isPullingDownRight, isSliding,
		isLoadingNewLevel, isLoadingFlag, isWaiting, isLanding, isEffect,
		isRepeated, isRemovedPart, isSparkling, isStartSparkling, isAchievement,
		isPauseAchievement, isLastHillStart, isLastHillTop, isLastHillEnd,
		isIslandEnd, isGameCompleted, isCountdown, isComplete, isEnergyAccelerating,
		isGeneratingLastHill, isBackToLevel1, isLevel1Indicator,
		isNewLevelIndicator, isGeneratingClocks, isAddingClocks, isAddedClocks,
		isDragonBall, isGate, isAddingCoins, isGeneratedEnd, isSparkler,
		isBigSparkler, isGoodSlides, isInfinite, isFalling, isTimeUp, isTimeAdd,
		isLowFrameRate;

	/**
	 * Record store 3 holds the saved run. If it loads, the run is restored and waits on a
	 * countdown; if not, a new run starts at level 0. Store 3 is freed in both cases.
	 */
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

			// initTextCountdown sets isCountdown back to true with the timer at 3, so a restored
			// run stays stopped until setTextCountdown calls actionPlay.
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

			// Needs COORDS to be filled by initTerrain above, and must come before setHeights and
			// calculate, which compare against headHeight.
			dd.headHeight = COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift;
			setHeights();
			calculate();
			calculateDragon();

			initTexts(1);
		}

		RMSObjects.freeRMSConnect(3);
	}

	public void changeEnvironment() {
		// Levels 0-4 give environment 0, 5-9 give 1 and 10-14 give 2. Any other level leaves the
		// environment unchanged.
		if (gd.level >= 0 && gd.level < 5) {
			gd.environment = 0;
		} else if (gd.level >= 5 && gd.level < 10) {
			gd.environment = 1;
		} else if (gd.level >= 10 && gd.level < 15) {
			gd.environment = 2;
		}
	}

	/**
	 * Mode 0 (restored run) builds the level indicator only if one was showing. Mode 1 (new run)
	 * always builds it.
	 */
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

	/**
	 * If store 2 cannot be loaded, it is created and all counters start at zero.
	 */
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
		// Advances animations on every second tick only. Each frame wraps at its own count: 8, 8,
		// 4, 5 and 3.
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

	public void initText(int i) {
		// Half the font height. The four lines sit at -3, -1, +1 and +3 times this, so they are
		// one font height apart. For a 20 px font the offsets are -30, -10, 10 and 30.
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
		// mode i uses.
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
			if (i == 0 || i == 1) {
				Resources.loadGFont(coords.gfontGame);
				preparedText = new PreparedText(Resources.resGFonts[coords.gfontGame]);
			} else if (i == 2) {
				Resources.loadGFont(coords.gfontGame);
				preparedText1 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
				preparedText2 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
				preparedText3 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
				preparedText4 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
			}
		}

		if (i == 0) {
			// Adds 1 to the zero-based levelCounter, so the first level is shown as 1.
			preparedText.prepareText(Resources.resTexts[0].getHashedString(46).toUpperCase() + " " + (gd.levelCounter + 1), rectText.width);
		} else if (i == 1) {
			preparedText.prepareText(Resources.resTexts[0].getHashedString(47).toUpperCase(), rectText.width);
		} else if (i == 2) {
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
		// The box is one font height square. It starts a quarter height left of the centre and
		// half a height above it.
		int x = (MainCanvas.WIDTH >> 1) - (shift >> 2);
		int y = (MainCanvas.HEIGHT >> 1) - (shift >> 1);
		int w = shift;
		int h = shift;
		rectTextCountdown = new Rectangle(x, y, w, h);

		preparedTextCountdown.prepareText("" + gd.countdownTimer, rectTextCountdown.width);

		isCountdown = true;
	}

	/**
	 * The timer only drops on ticks where updateCounter is a multiple of 20, so the first step can
	 * come early. "0" is shown for one call, and play starts on the call after it.
	 */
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
			dd.BODY_SHIFT[i] = -9999;
			dd.BODY_SHIFT2[i] = -9999;
			dd.BODY_HEIGHT[i] = -9999;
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
		// Sound is stopped both before and after actionPause, which saves and changes the screen.
		MainCanvas.soundManager.Stop();
		actionPause();
		MainCanvas.soundManager.Stop();
	}

	@Override
	public void afterInteruption() {
		// Reloads state from the stores written by actionPause before sound resumes.
		loadAchievements();
		loadGame();
		playSounds();
	}

	@Override
	public void keyPressed(int keyCode) {
		// Key -7 pauses in every state. The mapped key below is ignored once time is up or the
		// game is over.
		if (keyCode == -7) {
			achievement(2, 0);
			actionPause();
		}

		// Pause uses key 17 in normal orientation and key 18 when rotated.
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

		// A completed run is saved and leads to the final text with levelCounter - 1. A failed run
		// deletes the save, so it cannot be resumed.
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

	/**
	 * While this counter is positive, each update fires once and counts it down.
	 */
	int bbFireCounter = 0;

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

		// Both branches end with isPlaying true and isPause false.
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

	/**
	 * Runs once per tick in a fixed order: queued fire, action key, tick counter, set0, gameplay,
	 * set2, then a repaint on every second tick only.
	 */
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

			// Pressing action on the game-over screen ends the run as failed.
			if (isGameOver) {
				gameOver(false);
			}
		}

		gd.updateCounter++;

		set0();

		// Gameplay, animation and particles are frozen while paused. set0 and set2 still run.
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

		// Uses 1 when isComplete is set, otherwise 3.
		gd.hillsPartWidth = isComplete ? 1 : 3;

		// When rotated, the playfield's vertical axis is the screen width. For a height of 320:
		// floor 307, ceiling 106, radius 17, sizes 53, 64, 80, 106, 160 and 212.
		if (!MainCanvas.isRotated) {
			gd.floor = MainCanvas.HEIGHT - (MainCanvas.HEIGHT / 24);
			gd.ceiling = MainCanvas.HEIGHT / 3;

			gd.radius = MainCanvas.HEIGHT / 18;

			gd.size0 = MainCanvas.HEIGHT / 6;
			gd.size1 = MainCanvas.HEIGHT / 5;
			gd.size2 = MainCanvas.HEIGHT / 4;
			gd.size3 = MainCanvas.HEIGHT / 3;
			gd.size4 = MainCanvas.HEIGHT / 2;
			// Division binds tighter than the shift, so this is (HEIGHT / 3) * 2.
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
		// isDragonBall was cleared above, so this always takes the first form. For radius 17 it is
		// -34 + 2 = -32.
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

		// isPressedAction was cleared above, so this always takes radius >> 1.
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

		// Runs even while paused, so a held key is dropped whenever control is taken away.
		if (!isControllable) {
			isPressedAction = false;
		}
	}

	/**
	 * The steps run in this fixed order each time.
	 */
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

			// Keeps headHeight from going past the terrain value plus the head shift.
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

		// The cap is applied after accelerate and slowdown, so neither can leave acceleration
		// above mainMaxAcc.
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

}
