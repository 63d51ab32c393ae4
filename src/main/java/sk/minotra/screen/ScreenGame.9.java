package sk.minotra.screen;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.fx.SoundManager;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.GameDefines;

/**
 * Per-tick dragon movement for the game screen. jumpHeight holds ten times headHeight, and the
 * zoom level tracks how high the dragon is in the air.
 */
public class ScreenGame implements IScreen {

	AchievementsDefines	ad;

	public int[]		COORDS;

	DragonDefines		dd;

	GameDefines			gd;

	public int[]		ITEMS;

	public int[]		ITEMS_DISAPPEARING_STEPS;

	public int[]		ITEMS_HEIGHT;

	boolean				isAccelerating;

	boolean				isBackToLevel1;

	boolean				isControllable;

	boolean				isDragonBall;

	boolean				isEnd;

	boolean				isEnergyAccelerating;

	boolean				isFalling;

	boolean				isFlying;

	boolean				isGameCompleted;

	boolean				isInfinite;

	boolean				isIslandEnd;

	boolean				isLanding;

	boolean				isLastHillEnd;

	boolean				isLastHillStart;

	boolean				isLastHillTop;

	boolean				isLoadingNewLevel;

	boolean				isNewLevelLoading;

	boolean				isPressedAction;

	boolean				isPullingDownLeft;

	boolean				isPullingDownRight;

	boolean				isSliding;

	boolean				isSlowingDown;

	boolean				isTutorialStopped;

	boolean				isWaiting;

	Sprite				sprCollector;

	public void itemsCollisionDetection() {
		// detekcia kolizie a nastavenie vecicky miznucej
		if (!MainCanvas.isRotated) {
			// Head near the collector: coins, tanks and sushi are collected. The quarter-height
			// band is checked first; the wider half-height band below it collects only sushi.
			if (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift - dd.headHeight < sprCollector.getHeight()
					+ (sprCollector.getHeight() >> 2)) {
				// coin, tank or sushi
				// control each itemType to its COORD with for loop
				for (int i = gd.collectorX1; i < gd.collectorX2; i++) {

					// coins
					if (ITEMS[i] == 0) {
						SoundManager.playSfx("mince1.wav", 0.5f);
						// Collected items become their disappearing form (coin 0→6, tank 1→7,
						// sushi 2→8). The later type checks then fail for this index, so each slot
						// is counted at most once per call.
						ITEMS[i] = 6;
						ITEMS_DISAPPEARING_STEPS[i] = 5;
						// set position of disappearing OBJECT
						ITEMS_HEIGHT[i] = COORDS[i] - (gd.radius + (gd.radius >> 2));
						gd.score += 50;
						gd.coins += 1;

						achievement(1, 1);
						achievement(1, 3);
						achievement(1, 5);

						// Every 33rd coin grows the dragon by one body part.
						if (gd.coins % 33 == 0) {
							addBodyPart();
						}
						// Only exactly the 1000th coin counts. The loop below relies on
						// addBodyPart raising dd.bodyParts, or it never ends.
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
			// Rotated screens measure the same bands against the collector width instead of its
			// height.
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
				// -9999 matches no marker, so a consumed marker can't fire again; the flags also
				// guard repeats.
				ITEMS[i] = -9999;
				isTutorialStopped = true;
				isPullingDownLeft = true;
				isControllable = false;
			}
			// top of the last hill
			if (!isLastHillTop && ITEMS[i] == 11) {
				isLastHillTop = true;
				ITEMS[i] = -9999;
				isPullingDownLeft = false;
				isPullingDownRight = true;
				isControllable = false;
			}
			// end of the last hill
			if (!isLastHillEnd && ITEMS[i] == 12) {
				isLastHillEnd = true;
				ITEMS[i] = -9999;
				isControllable = false;
				resetDragonBall();
			}
			// end of the island -> jump to the next level
			if (!isIslandEnd && ITEMS[i] == 13) {
				achievement(2, 3);
				achievement(2, 4);
				achievement(2, 5);
				isIslandEnd = true;
				ITEMS[i] = -9999;
				gd.maxZoom = gd.mainMaxZoom2;
				isSliding = false;
				goodSlidesNull();
				badImpactsNull();
				gd.goodSlidingStarter = 1;
				resetDragonBall();
				isEnd = true;
				// Keep the current speed before forcing it to max, so it can be restored later.
				gd.originalAcceleration = gd.acceleration;
				gd.acceleration = gd.mainMaxAcc;
				setLevelEndJumpSpeed();
				isLanding = false;
				isFlying = true;
				startEffect();
				isLoadingNewLevel = true;
				// This is the same as "level < 14 or infinite mode". Level 14 and above outside
				// infinite mode skip the next-level setup.
				if (gd.level < 14 && !isInfinite || isInfinite) {
					initTimeAndLevelLength2();
					sparklerCalculate();
				}
			}
		}
	}

	public void setLevelEndJumpSpeed() {
		if (!MainCanvas.isRotated) {
			// The jump is 1.25 × screen size; for example a height of 320 gives 400.
			gd.jumpSpeed = MainCanvas.HEIGHT + (MainCanvas.HEIGHT >> 2);
		} else {
			gd.jumpSpeed = MainCanvas.WIDTH + (MainCanvas.WIDTH >> 2);
		}
	}

	public void initEnergyAcceleration() {
		// Lasts 30 ticks. Each tick adds 1 to acceleration, and the boost ends early once the next
		// step would pass mainMaxAcc.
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

	/**
	 * Zoom stays within 0..maxZoom.
	 */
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

		// Walk left from the head while COORDS keeps growing. Setting i to -1 ends the loop at the
		// first drop, so y0 is the nearest local extreme.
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
		// delta is never negative. Below 23 is a flat jump, 23..45 a good one, and above 45 a bad
		// one.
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

		// Fixed point ×10. For example headHeight 100 and jumpSpeed 15 give 985, which the
		// controllers read back as 98.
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
					// Gliding time counts down once every 20 updates.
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
		// Pressing throws away any positive speed at once. The cap check runs before subtracting,
		// so speed can pass -mainMaxJumpSpeed by up to one step.
		if (gd.jumpSpeed > 0) {
			// stop before fall
			gd.jumpSpeed = 0;
		}

		if (gd.jumpSpeed > -gd.mainMaxJumpSpeed) {
			// up
			gd.jumpSpeed -= gd.mainJumpSpeedStepPressed;
		}

		if (gd.acceleration < gd.mainMaxAcc && gd.updateCounter % 2 == 0) {
			// Integer division: screens under 240 high add 0, and 320 adds 1.
			gd.acceleration += MainCanvas.HEIGHT / 240;
		}
	}

	public void jumpPressedAndControllableDragonBall() {
		isWaiting = false;
		// In dragon ball mode a positive speed is only zeroed on this tick. Descent and speed-up
		// start on the next press tick.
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

		// With fewer than 3 good slides, normal jump logic applies. With 3 or more, each descent
		// tick clears bad impacts and keeps the effect running.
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
					// Falling counts as over once zoom drops below half of maxZoom.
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
				// Clear only at exactly 3, so the boosted state lasts one descent.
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

			// On touchdown where the ground ahead and behind (at radius/2 or radius/4) makes a
			// slope against travel, the landing is an impact. This is skipped while being pulled
			// down on the last hill.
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

					// Halves speed while rounding toward the higher value; for example 15 becomes
					// 8. Every third such impact costs a body part.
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

					// A hard landing without a good start stops the dragon completely.
					gd.acceleration = 0;
					gd.goodSlidingStarter = 0;
					resetDragonBall();
					goodSlidesNull();
					stopEffect();
				}
			} else {
				// goodSlidingStarter steps: 1 at takeoff, 2 on a clean landing, then 3, 4 and 5 on
				// later control1 calls. A takeoff at 5 counts a good slide.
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
			// Snap the head onto the ground on a dragon ball bounce.
			dd.headHeight = COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift;

			gd.goodSlidingStarter = 0;
			goodSlidesNull();
			badImpactsNull();

			// The gate stops repeated ground contact from counting more than one bounce. The third
			// bounce ends dragon ball mode.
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
			// Speed-up is flagged every 30 updates on level or falling ground, and slow-down every
			// 5 updates on rising ground.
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

		// Checked in descending order, so each call moves the state by only one step. Ascending
		// order would jump from 2 to 5 at once.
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

			// Takeoff needs the head at ground level, enough speed, ground falling behind and
			// rising somewhere ahead.
			if (gd.goodSlidingStarter == 5) {

				// start up good boost 1 takeOFF
				gd.goodSlidingStarter = 0;
				goodSlidesInc();
				achievement(1, 0);

			} else {

				goodSlidesNull();
			}

			// Every takeoff restarts the slide sequence at 1.
			gd.goodSlidingStarter = 1;

			if (gd.goodSlides >= 3) {

				badImpactsNull();
				gd.dragonBallStarter += 1;
				// Every second takeoff with 3 or more good slides starts dragon ball mode. Tanks
				// add to the same counter.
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
				// Plus one eighth, for example 40 becomes 45, then it is clamped to mainMaxAcc.
				gd.acceleration += (gd.acceleration >> 3);
			}

			if (gd.acceleration > gd.mainMaxAcc) {
				gd.acceleration = gd.mainMaxAcc;
			}

			// Launch speed is 1.5 × acceleration; for example 30 gives 45.
			gd.jumpSpeed = gd.acceleration + (gd.acceleration >> 1);

			if (!isPullingDownLeft && !isPullingDownRight) {
				if (!isSliding) {
					isFlying = true;
				}
			}
			// This is the baseline that waiting descents slow back down to.
			gd.originalAcceleration = gd.acceleration;
		}

	}

}
