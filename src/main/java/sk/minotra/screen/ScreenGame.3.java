package sk.minotra.screen;
import javax.microedition.lcdui.Image;

import sk.minotra.MainCanvas;
import sk.minotra.coords.Coords;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.util.RandomNum;

public class ScreenGame implements IScreen {

	boolean isComplete = false;
	boolean isHills;

	boolean isBg;

	boolean isObjects;
	boolean isControllable;
	boolean isFlying;

	boolean isCloudsA;
	boolean isCloudsB;
	boolean isCloudsC;
	boolean isCloudsD;

	boolean isMountains1;
	boolean isMountains2;

	boolean isSliding;

	boolean isGameOver;
	boolean isGeneratingLastHill;
	boolean isGeneratedEnd;
	boolean isEnd;
	boolean isCoins;

	boolean isSushi;
	boolean isClock;
	boolean isEnergy;
	boolean isTimeAdd;

	boolean isSparkling;
	boolean isEnergyAccelerating;

	boolean isGeneratingClocks;
	boolean isAddingClocks;
	boolean isAddedClocks;

	boolean isAchievement;
	boolean isCountdown;
	boolean isWaiting;
	boolean isBackToLevel1;
	boolean isNewLevelIndicator;
	boolean isLevel1Indicator;
	boolean isGameCompleted;

	boolean isTutorial;
	boolean isTutorialPushed;
	boolean isTutorialStopped;
	boolean isRepeated;

	Image imgObjectLeft;
	Image imgObjectRight;
	Image imgObjectMaster1;
	Image imgObjectMaster2;

	public int[] COORDS;
	public int[] ITEMS;
	public int[] ITEMS_DISAPPEARING_STEPS;
	public int[] ITEMS_HEIGHT;

	int iScaledMul;

	GameDefines gd;
	Coords coords;
	DragonDefines dd;
	EnvironmentsDefines ed;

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
		// Time and level length advance only during active play, not at an end, pause, completion,
		// game over or return to level 1.
		if (!isEnd && !isWaiting && !isGameCompleted && !isGameOver
				&& !isBackToLevel1) {
			setTimeAndLevelLength();
		}
		if (isGeneratingClocks) {
			// Generation stops once two clocks exist.
			if (gd.clocksCount >= 2) {
				isGeneratingClocks = false;
			}
			// The shift binds tighter than '>', so this tests levelLength > levelLengthPom / 2.
			// The two flag checks let the trigger fire only once.
			if (dd.dragonLevel >= 4 && gd.level >= 10 && gd.time <= 15
					&& gd.levelLength > gd.levelLengthPom >> 1
					&& !isAddingClocks && !isAddedClocks) {
				isAddingClocks = true;
			}
		}
	}

	public void calculate5() {

		// ITEMS and the arrays below are indexed per screen column, so they need at least
		// MainCanvas.WIDTH entries. A positive counter ticks down, and item 6 drops its height by
		// 10 per tick. At exactly 0, items 6 to 9 are cleared to -9999. Negative counters are left
		// alone.
		for (int lastIndex = 0; lastIndex < MainCanvas.WIDTH; ++lastIndex) {
			if (ITEMS_DISAPPEARING_STEPS[lastIndex] > 0) {
				ITEMS_DISAPPEARING_STEPS[lastIndex]--;
				if (ITEMS[lastIndex] == 6) {
					ITEMS_HEIGHT[lastIndex] -= 10;
				}
			} else if (ITEMS_DISAPPEARING_STEPS[lastIndex] == 0) {
				if (ITEMS[lastIndex] == 6 || ITEMS[lastIndex] == 9
						|| ITEMS[lastIndex] == 7 || ITEMS[lastIndex] == 8) {
					ITEMS[lastIndex] = -9999;
				}
			}
		}
	}

	public void calculate8() {
		if (isGeneratingLastHill)
			specialItemsCollisionDetection();
		if (isGeneratedEnd)
			setGate();
		// Item pickups are tested only while zoom is 5 or less.
		if (gd.zoom <= 5)
			itemsCollisionDetection();
		if (isClock)
			clocksCollisionDetection();
	}

	public void calculate6() {
		// Flying while sliding runs neither jump nor control.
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
			// Example with zoom 8: shift 32, hillsShift 12, and dragonShift 1 at mainMaxZoom1,
			// otherwise 0.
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

	/**
	 * Recomputed on every call, so the tutorial switches off as soon as any condition fails.
	 */
	public void setTutorial() {
		if (isComplete && gd.environment == 0 && gd.level == 0
				&& !isTutorialStopped && !isRepeated)
			isTutorial = true;
		else
			isTutorial = false;
	}

	public void setTutorialPushed() {

		// True when the terrain value at the head lies strictly between the values one radius
		// behind and one radius ahead. Those indexes must stay inside COORDS.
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
			// These checks are not else-if, so each higher level keeps the earlier level's flags
			// and overrides some. isCloudsA always ends false here.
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

		// Environments 1 and 2 turn every environment-0 layer off. Any other environment value
		// keeps the previous layer flags.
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
		// The background is initialised only when thisLevelPlus is 0.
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

		// Island rows sit at 3/4, 1/2 and 1/4 of space2SeaHeight; a height of 100 gives 75, 50 and
		// 25.
		ed.islandsPos1 = coords.space2SeaHeight
				- (coords.space2SeaHeight >> 2);
		ed.islandsPos2 = coords.space2SeaHeight >> 1;
		ed.islandsPos3 = coords.space2SeaHeight >> 2;

		for (int i = 0; i < 30; i++) {
			ed.ENVIRONMENT1_X1[i] = -9999;
			ed.ENVIRONMENT1_X2[i] = -9999;
			ed.ENVIRONMENT1_ISLANDS[i] = -9999;
		}
		ed.environment1X1Buffer = 0;
		ed.environment1X1Inc = 0;
		ed.environment1X2Buffer = 0;
		ed.environment1X2Inc = 0;
		ed.environment1Y = MainCanvas.HEIGHT;
		ed.sea = coords.space2SeaWidth;
		// Image widths are multiplied by iScaledMul so segment widths match the scaled drawing.
		ed.left = imgObjectLeft.getWidth() * iScaledMul;
		ed.right = imgObjectRight.getWidth() * iScaledMul;
		ed.master1 = imgObjectMaster1.getWidth() * iScaledMul;
		ed.master2 = imgObjectMaster2.getWidth() * iScaledMul;
		ed.environment1Shift = 0;

		// total width of the level's segment sequence
		for (int i = 0; i < 30; i++) {
			// Each level pair (5/10, 6/11, 7/12, 8/13, 9/14) shares one sequence. Codes 0..4 add
			// sea, left, right, master1 or master2 width, and other codes add nothing. This sum
			// and the start positions below must use the same code-to-width mapping, or the wrap
			// point will not match the layout.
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

		// Start x of each segment is the running sum of the widths before it. Example: sea 40,
		// then left 24, gives 0, 40, 64. The loop stops at 29 because it writes index i + 1. A
		// code the level's branch does not match leaves the next entry at -9999.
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

		// Copy two uses the same segment offsets. Only its base position environment1X2 differs,
		// by one sequence width.
		for (int i = 0; i < 30; i++) {
			ed.ENVIRONMENT1_X2[i] = ed.ENVIRONMENT1_X1[i];
		}
		ed.environment1X1 = 0;
		ed.environment1X2 = ed.environment1Shift;

		for (int i = 0; i < 30; i++) {
			ed.ENVIRONMENT1_ISLANDS[i] = -9999;
		}

		// Only sea segments get a random island value, with a bound that depends on the level
		// pair. Non-sea segments keep -9999.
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
		// Worked example with a move of 5: frame 1 gives buffer 5 and step 0, frame 2 gives buffer
		// 10, step 1 and remainder 2. Slow speeds still scroll instead of being truncated to 0
		// every frame.
		ed.environment1X1Inc = ed.environment1X1Buffer >> 3;
		ed.environment1X1Buffer = ed.environment1X1Buffer % 8;
		ed.environment1X1 -= ed.environment1X1Inc;

		ed.environment1X2Buffer += gd.move;
		ed.environment1X2Inc = ed.environment1X2Buffer >> 3;
		ed.environment1X2Buffer = ed.environment1X2Buffer % 8;
		ed.environment1X2 -= ed.environment1X2Inc;

		// The two copies start one sequence width apart (X1 at 0, X2 at environment1Shift). When
		// one has scrolled a full width off the left, it jumps to +environment1Shift, so the
		// copies leapfrog. If the shift is 0 (a level outside 5..14), X1 is reset to 0 on every
		// call.
		if (ed.environment1X1 <= -ed.environment1Shift) {
			ed.environment1X1 = ed.environment1Shift;
		}
		if (ed.environment1X2 <= -ed.environment1Shift) {
			ed.environment1X2 = ed.environment1Shift;
		}
		for (int i = 0; i < 30; i++) {
			ed.ENVIRONMENT1_X1[i] -= ed.environment1X1Inc;
			ed.ENVIRONMENT1_X2[i] -= ed.environment1X2Inc;
		}

		ed.environment1YShift = ed.environment1Y + gd.shift + 10;
	}
}
