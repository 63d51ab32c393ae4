package sk.minotra.screen;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.RMSObjects;
import sk.minotra.coords.Coords;
import sk.minotra.fx.SoundManager;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Particles;
import sk.minotra.util.RandomNum;
import sk.minotra.util.Rectangle;

public class ScreenGame implements IScreen {
	// GFX
	private Rectangle rectTextSlides1, rectTextSlides2, rectTextCoins1,
			rectTextCoins2, rectTextCoins3;
	/**
	 * These fields are static, so every ScreenGame instance shares the same prepared texts.
	 */
	private static PreparedText preparedTextSlides1, preparedTextSlides2,
			preparedTextCoins1, preparedTextCoins2, preparedTextCoins3;
	
	Sprite sprSnura, sprLista, sprFire, sprCoinScore;
	Image imgPause;
	Image pImgHillsBuffer;

	AchievementsDefines ad;
	Coords coords;
	DragonDefines dd;
	GameDefines gd;

	boolean isAchievement;
	boolean isBackToLevel1;
	boolean isBigSparkler;
	boolean isCloudsA;
	boolean isCloudsC;
	boolean isCloudsD;
	boolean isCountdown;
	boolean isDragonBall;
	boolean isEffect;
	boolean isEnd;
	boolean isGameCompleted;
	boolean isGameOver;
	boolean isGate;
	boolean isGoodSlides;
	boolean isHills;
	boolean isLevel1Indicator;
	boolean isLoadingFlag;
	boolean isLoadingNewLevel;
	boolean isMountains1;
	boolean isMountains2;
	boolean isNewLevelIndicator;
	boolean isNewLevelLoading;
	boolean isObjects;
	boolean isPauseAchievement;
	boolean isRemovedPart;
	boolean isStartSparkling;
	boolean isTutorial;

	// Dotykovy povel
	boolean isPressedAction;

	boolean isComplete = false;
	int iScroll = 0;
	
	public void paintUkazovatelTime(Graphics g) {
		// The clip width is gd.sparklerX, so the fuse shows only up to the spark's current
		// position.
		g.setClip(coords.statusBar1, 0, gd.sparklerX, MainCanvas.HEIGHT - (gd.sparklerY << 1));

		// The <= bound draws one extra tile, so a final partial tile still covers sparklerMaxX.
		for (int i = 0; i <= gd.sparklerMaxX / sprSnura.getWidth(); i++) {
			if (gd.time > 0 && !isGameCompleted && !isEnd && !isBackToLevel1 && !isLoadingNewLevel) {
				if (gd.time <= 10) {
					// In the last 10 time units the fuse blinks: frame 0 for 10 updates, then
					// frame 1 for 10.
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
		
		// The full-screen clip is restored first, because the flame sits outside the fuse clip.
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		
		sprFire.setFrame(gd.frameFire);
		sprFire.setPosition((coords.statusBar1 + gd.sparklerX) - (sprSnura.getWidth() >> 2), gd.sparklerY - sprSnura.getHeight());
		sprFire.paint(g);
		
		// Spark particles are added on every paint, three per frame, and never during the big
		// sparkler.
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

		// The number of digit slots grows with the coin count. Any count of 100 or more shows all
		// three.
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
		
		// The layer order changes with isComplete: background, sea, then moon, or moon first when
		// the scene is still incomplete.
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

		// The !isGameOver check keeps paintText from running twice in one frame.
		if ((isNewLevelIndicator || isLevel1Indicator) && !isGameOver)
			paintText(g);

		paintPause(g);

		// The countdown is hidden while either level indicator is showing.
		if (isCountdown && gd.countdownTimer > 0 && !isGameOver && !isNewLevelIndicator && !isLevel1Indicator)
			paintCountdown(g);
	}

	public void pointerPressed(int i, int j) {
		// A tap during the level-1 indicator zeroes glidingTimer.
		if (isLevel1Indicator)
			gd.glidingTimer = 0;
		
		// The pause hot spot is the bottom-left corner, with a size of the image plus a quarter
		// plus 20 px. For example, a 40 px image gives 70 px.
		if (i <= (imgPause.getWidth() + (imgPause.getWidth() >> 2) + 20)
				&& j >= MainCanvas.HEIGHT - (imgPause.getHeight() + (imgPause.getHeight() >> 2) + 20)) {
			// Pausing counts toward tier 0 of achievement track 2.
			achievement(2, 0);
			actionPause();
		} else {
			// Firing is blocked while loading, while the sparkler is starting and during the
			// countdown.
			if (!isLoadingFlag && !isStartSparkling && !isCountdown)
				actionFire();		
		}
	}

	public void pointerDragged(int i, int j) {
	}

	public void pointerReleased(int i, int j) {
		isPressedAction = false;
	}

	public int min(int x, int y, int z) {
		// When values tie, the earliest argument is returned, which gives the same value.
		if (x <= y && x <= z)
			return x;
		else if (y <= x && y <= z)
			return y;
		else
			return z;
	}
	
	public void achievement(int aNumber, int aLevel) {
		// Progress counts only when the caller's aLevel, the track's current tier and the dragon
		// level are all equal, so work done for any other tier is ignored.
		if (aNumber == 1) {
			if (aLevel == 0 && ad.achievement1 == 0 && dd.dragonLevel == 0) {
				// Unlocking a tier resets its counter to 0, so aCoins and aDistance, which several
				// tiers share, start fresh for the next tier.
				ad.aGoodSlides++;
				if (ad.aGoodSlides == 15) {
					//0 1
					ad.achievement1++;
					ad.aGoodSlides = 0;
					// Mode 1 also runs checkNewDragonLevel, so the unlock that completes a tier on
					// all three tracks raises the dragon level right away.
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
				// Passes when the remaining time is at least half of aInputTime, e.g. aInputTime
				// 120 needs gd.time of 60 or more.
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
		// Each block needs every track exactly one tier above dragonLevel, so one call raises the
		// level by at most one step. Later steps give a larger time bonus, partly indexed by
		// gd.level.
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
		
		// A record that cannot be loaded is created instead, and the fields below are then read
		// from RMSObjects.achievements.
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

		// The dragon level is the lowest tier reached across the three achievement tracks, so it
		// rises only once all three tracks have unlocked the same tier.
		dd.dragonLevel = min(ad.achievement1, ad.achievement2, ad.achievement3);
	}

	public void saveAchievements(int mode) {
		// The values are copied into RMSObjects.achievements before the connection opens, because
		// that object is what save() writes.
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
		
		// The record is created only when it does not exist yet, so an existing one is overwritten
		// rather than recreated.
		if (!RMSObjects.rmsConnects[2].isExist())
			RMSObjects.rmsConnects[2].create();
		
		RMSObjects.rmsConnects[2].save();
		
		RMSObjects.freeRMSConnect(2);

		if (mode == 1) {
			initAchievement();
			checkNewDragonLevel();
			
			// Head and dragon-ball colours follow the dragon level, but they are updated only when
			// isComplete is set.
			if (isComplete) {
				setHeadColor();
				setDragonBallColor();
			}
		}
	}

	public void deleteAchievements() {
		RMSObjects.createRMSConnect(2);
		// Only the stored record is removed. The values already held in ad stay as they are until
		// they are loaded again.
		RMSObjects.rmsConnects[2].delete();
		RMSObjects.freeRMSConnect(2);
	}
}
