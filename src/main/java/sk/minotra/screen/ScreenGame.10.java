package sk.minotra.screen;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import sk.minotra.MainCanvas;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.util.RandomNum;

public class ScreenGame implements IScreen {
	public int[] COORDS;
	public int   maxCoords;
	public int[] ITEMS;
	public int[] ITEMS_HEIGHT;
	public int[] ITEMS_DISAPPEARING_STEPS;

	boolean      isFlying;
	boolean      isPressedAction;
	boolean      isEffect;
	boolean      isLevelEnd;
	boolean      isAccelerating;
	boolean      isControllable;

	boolean      isEnd; // is the end of the level
	boolean      isGeneratedEnd;
	boolean      isLastCurve;
	boolean      isGeneratingLastHill;

	boolean      isSliding;
	boolean      isDragonBall;

	boolean      isClock;
	boolean      isEnergy;
	boolean      isSushi;
	boolean      isCoins;
	boolean      isAddingClocks;
	boolean      isAddedClocks;
	boolean      isGeneratingClocks;
	boolean      isAddingCoins;
	boolean      isPullingDownLeft;
	boolean      isPullingDownRight;

	DragonDefines dd;
	GameDefines gd;

	int          iScroll  = 0;
	Image pImgHillsBuffer;
	boolean bFillHillsBuffer;

	public void control2() {
		// The starter value 0 or 1 clears good slides, and 1 is reset to 0. Values 2, 3 and 4 each
		// advance by one per call, and 5 stays put.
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

		// COORDS holds terrain y, which grows downward. Terrain ahead of the head at the same or
		// greater y counts as downhill and enables acceleration.
		if (isControllable
				&& COORDS[dd.headShift + dd.halfHeadWidth] <= COORDS[dd.headShift + dd.halfHeadWidth + gd.radius]) {
			isAccelerating = true;
		}
		if (isControllable
				&& COORDS[dd.headShift + dd.halfHeadWidth] > COORDS[dd.headShift + dd.halfHeadWidth + gd.radius]
				&& COORDS[dd.headShift + dd.halfHeadWidth] < COORDS[dd.headShift + dd.halfHeadWidth - gd.radius]) {
			// When climbing, acceleration drops by HEIGHT*3/240 (4 at height 320). The drop only
			// happens when acceleration is at least that much, so it never goes below zero.
			if (gd.acceleration >= MainCanvas.HEIGHT * 3 / 240) {
				gd.acceleration -= MainCanvas.HEIGHT * 3 / 240;
			}
		}
	}

	public void controlDragonBall() {
		// Acceleration moves halfway toward mainMaxAcc on every call. For example, 10 with a
		// maximum of 30 becomes 20, then 25.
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

		// Every 120 updates, acceleration drops by HEIGHT/240 unless the level end has begun.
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
		// The effect stays on through the level end and dragon ball mode.
		if (!isEnd && !isDragonBall) {
			isEffect = false;
		}
	}

	public void roll0() {
		// The scroll step grows with a quarter of acceleration. For example, mainSpeed 3 with
		// acceleration 8 gives move 5.
		gd.move = gd.mainSpeed + (gd.acceleration >> 2);
		gd.cursorX = gd.cursorX - gd.move;
		gd.distance += gd.move;

		achievement(1, 2);
		achievement(1, 4);

		int i;
		// Shifts the terrain left by move columns. The vacated tail is then filled with -9999 as
		// an empty marker. This assumes move is below maxCoords.
		for (i = gd.move; i < maxCoords; i++) {
			COORDS[i - gd.move] = COORDS[i];
			ITEMS[i - gd.move] = ITEMS[i];
			ITEMS_HEIGHT[i - gd.move] = ITEMS_HEIGHT[i];
		}

		for (i = maxCoords - gd.move; i < maxCoords; i++) {
			COORDS[i] = -9999;
			ITEMS[i] = -9999;
			ITEMS_HEIGHT[i] = -9999;
		}
		
		iScroll += gd.move;
		// The hills image is rebuilt once the accumulated scroll reaches half the screen width,
		// for example every 120 pixels on a 240-wide screen. It is cleared to transparent first so
		// old hills do not remain.
		bFillHillsBuffer = iScroll >= MainCanvas.WIDTH / 2;
		if (bFillHillsBuffer) {
			pImgHillsBuffer.clearWithColor(0x00000000);
			Graphics pTmpG = pImgHillsBuffer.getGraphics();
			
			paintHills(pTmpG);
			bFillHillsBuffer = false;
			iScroll = 0;
		}

		// Only the first WIDTH entries are shifted here, so this array must hold at least WIDTH
		// entries.
		for (i = gd.move; i < MainCanvas.WIDTH; i++) {
			if (ITEMS_DISAPPEARING_STEPS[i] != -9999) {
				ITEMS_DISAPPEARING_STEPS[i - gd.move] = ITEMS_DISAPPEARING_STEPS[i];
			}
		}
		for (i = MainCanvas.WIDTH - gd.move; i < MainCanvas.WIDTH; i++) {
			ITEMS_DISAPPEARING_STEPS[i] = -9999;
		}

	}

	public void roll1() {
		// New terrain is generated only once the cursor has fallen into the left half of the
		// buffer. The first branch also requires size5*2 free columns ahead.
		if (gd.cursorX <= (maxCoords >> 1)) {
			if (!isLevelEnd) {
				if ((maxCoords - gd.cursorX) > (gd.size5 << 1)) {

					// Reverses direction when the cursor has passed the floor or ceiling, so the
					// next hill heads back into range.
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
					// The closing hills are built in stages 0, 1 and 2, and each stage advances
					// generatingLastHill. Each stage waits until the remaining columns exceed the
					// width its curve will use.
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
		// The curve moves cursorX, so the 13 markers below land after the closing half-curve
		// rather than on the 12 markers above.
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
			// A curve is drawn only if at least half its height fits between cursorY and the floor
			// (going down) or the ceiling (going up). Otherwise nothing is written and direction
			// stays as it is.
			if (((gd.direction > 0) && (gd.cursorY <= gd.floor) && ((gd.floor - gd.cursorY) >= (curveHeight >> 1)))
					|| ((gd.direction < 0) && (gd.cursorY >= gd.ceiling) && ((gd.cursorY - gd.ceiling) >= (curveHeight >> 1)))) {

				cWidth = curveWidth;
				cHeight = curveHeight;

				// Both dimensions are made even so that ymid and ampl divide exactly. Width 7 with
				// height 4 becomes 8 and 5, then 10 and 6.
				if ((cWidth % 2) != 0) {
					cWidth++;
					cHeight++;
				}

				if ((cHeight % 2) != 0) {
					cHeight++;
					cWidth += 2;
				}

				if (gd.direction > 0) {
					ymid = (int) ((gd.cursorY + gd.cursorY + cHeight) >> 1);
				} else {
					ymid = (int) ((gd.cursorY + gd.cursorY - cHeight) >> 1);
				}

				ampl = cHeight >> 1;

				if (!isLastCurve) {
					for (i = 0; i < cWidth + 1; i += gd.hillsPartWidth) {

						if (gd.direction > 0) {
							// Half a cosine period. At i = 0 this gives cursorY, and at i = cWidth
							// it gives cursorY + cHeight (or minus cHeight when going up). Each
							// sample fills hillsPartWidth columns with the same height, and the
							// (int) cast truncates.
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
					// The last curve stops at half width, so it ends at ymid, partway along the
					// slope.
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
				
				// Flipping the direction after every drawn curve is what makes consecutive curves
				// alternate between down and up.
				gd.direction = -gd.direction;
			}
		}
	}

	public void generateItems() {

		// not adding first items
		if (gd.cursorX > (dd.headShift << 1)) {

			// Items are considered only on every 3*radius-th column, and never within the first
			// 2*headShift columns.
			if ((gd.cursorX % (gd.radius + (gd.radius << 1))) == 0) {
				// Only selections 0 to 3 place anything. Energy, sushi and clocks also need a
				// second random draw to hit 0.
				int selection = RandomNum.getRandomUInt(10);

				if ((selection == 0) && (isCoins)) {
					ITEMS[gd.cursorX] = 0;
				} else if ((selection == 1) && (isEnergy)) {
					if (RandomNum.getRandomUInt(16) == 0) {
						ITEMS[gd.cursorX] = 1;
					}
				} else if ((selection == 2) && (isSushi)) {
					if (RandomNum.getRandomUInt(24) == 0) {
						ITEMS[gd.cursorX] = 2;
					}
				} else if ((selection == 3) && (isClock) && (isGeneratingClocks)) {
					if (RandomNum.getRandomUInt(10) == 0) {
						ITEMS[gd.cursorX] = 3;
						// The bound passed is three quarters of the terrain y. A y of 200 gives
						// 150.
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

		// The counter is reset on the call after the third clock, not on the third itself.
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

		// differenceY is the room left toward the floor or ceiling in the current direction.
		if (gd.direction > 0) {
			differenceY = gd.floor - gd.cursorY;
		} else {
			differenceY = gd.cursorY - gd.ceiling;
		}

		gd.lastX = gd.cursorX;

		if (gd.level == 0) {
			// In the first half of level 0, only level1a is used. Later, one pick in five tries
			// the taller level1b.
			if (gd.distance < (gd.mainLevelLength >> 1)) {
				if (differenceY > (gd.size3 >> 1)) {
					level1a();
				}
			} else {
				int selection = RandomNum.getRandomUInt(5);
				if (selection == 0) {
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

			// Patterns are tried from largest to smallest. With less room than size1/2, nothing is
			// generated, and roll1 tries again on a later call.
			if (differenceY > (gd.size3 >> 1)) {
				level6a();
			} else if (differenceY > (gd.size2 >> 1)) {
				level6b();
			} else if (differenceY > (gd.size1 >> 1)) {
				level6c();
			}

		}

		if (gd.level == 6) {

			// Near a bound, direction is forced to turn and the room is measured toward the
			// opposite bound.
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
		// The second curve's height is the floor distance measured after the first curve has moved
		// cursorY.
		generateCurve(gd.size4, gd.floor - gd.cursorY);
		generateCurve(gd.size3, gd.size2 >> 1);
		generateCurve(gd.size3, gd.floor - gd.cursorY);
	}

	public void level1b() {
		generateCurve(gd.size4, gd.size4 >> 1);
		generateCurve(gd.size4, gd.floor - gd.cursorY);
	}

	public void level2() {
		int selection = RandomNum.getRandomUInt(4);
		if (selection == 0) {
			generateCurve(gd.size4, gd.size4 >> 1);
			generateCurve(gd.size4, gd.floor - gd.cursorY);
		} else if (selection == 1) {
			generateCurve(gd.size3, gd.size3 >> 1);
			generateCurve(gd.size3, gd.floor - gd.cursorY);
		} else if (selection == 2) {
			generateCurve(gd.size4, gd.size3 >> 1);
			generateCurve(gd.size4, gd.floor - gd.cursorY);
		} else if (selection == 3) {
			generateCurve(gd.size2, gd.size1 >> 1);
			generateCurve(gd.size2, gd.floor - gd.cursorY);
		}
	}

	public void level3() {
		int selection = RandomNum.getRandomUInt(5);
		if (selection == 0) {
			generateCurve(gd.size4, gd.size4 >> 1);
			generateCurve(gd.size4, gd.floor - gd.cursorY);
		} else if (selection == 1) {
			generateCurve(gd.size3, gd.size3 >> 1);
			generateCurve(gd.size3, gd.floor - gd.cursorY);
		} else if (selection == 2) {
			generateCurve(gd.size4, gd.size3 >> 1);
			generateCurve(gd.size4, gd.floor - gd.cursorY);
		} else if (selection == 3) {
			generateCurve(gd.size2, gd.size1 >> 1);
			generateCurve(gd.size2, gd.floor - gd.cursorY);
		} else if (selection == 4) {
			generateCurve(gd.size3, gd.size4 >> 1);
			generateCurve(gd.size3, gd.floor - gd.cursorY);
		}
	}

}
