package sk.minotra.screen;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.coords.Coords;
import sk.minotra.fx.SoundManager;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.util.RandomNum;

public class ScreenGame implements IScreen
{
	Coords coords;

	GameDefines gd;//game defines & variables
	DragonDefines dd;//dragon defines & variables
	AchievementsDefines ad;//achievements defines & variables
	EnvironmentsDefines ed;//environments defines & variables

	public void initObjects()
	{
		ed.objectsX1Buffer = 0;
		ed.objectsX1Inc = 0;
		ed.objectsX2Buffer = 0;
		ed.objectsX2Inc = 0;
		if (!MainCanvas.isRotated)
		{
			// The strip holds six objects, each preceded by a 2*radius gap. For radius 4 and 20 px
			// wide objects the shift is 6*(8+20)=168. The second copy starts one shift ahead so
			// the two copies tile.
			ed.objectsShift = (gd.radius << 1) + imgObject1.getWidth() + (gd.radius << 1) + imgObject2.getWidth() + (gd.radius << 1) + imgObject3.getWidth() + (gd.radius << 1) + imgObject4.getWidth() + (gd.radius << 1) + imgObject5.getWidth() + (gd.radius << 1) + imgObject6.getWidth();
			ed.objectsX1 = 0;
			ed.objectsX2 = ed.objectsShift;
			ed.objectsY = MainCanvas.HEIGHT;
		}
		else
		{
			// When rotated, the axes swap, so heights give the strip length and the screen width
			// is the baseline.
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
			// Spacing is 8*radius, a cloud, 16*radius, a cloud. For radius 4 and a 30 px cloud
			// that is 32+30+64+30=156.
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
			// Same as the C clouds with the two gaps swapped: 16*radius first, then 8*radius.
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

	/**
	 * COORDS info:
	 * COORDS[i] = terrain's height
	 */
	public int[] COORDS;//coordinates

	boolean isWaiting;
	boolean isControllable;
	boolean isLevel1Indicator;//"back to level 1" indicator showing
	boolean isNewLevelIndicator;//"new level" indicator showing
	boolean isBackToLevel1;//back to level 1 sign
	boolean isLastHillTop;//specifies if this is top of the last hill
	boolean isLastHillStart;//specifies if last hill is started
	boolean isLastHillEnd;//specifies if last hill is ended
	boolean isIslandEnd;//specifies if island environment is ended
	boolean isInfinite;//infinite level play flag
	boolean isGameCompleted;//game completed flag
	boolean isGeneratingLastHill;//generating flag for the very last hill
	boolean isGeneratingClocks;//generating flag for clocks

	boolean isLoadingNewLevel;
	boolean isFlying;
	boolean isFalling;
	boolean isLanding;
	boolean isSliding;
	boolean isEnd;//ending flag
	boolean isRepeated;
	boolean isGeneratedEnd;
	boolean isPressedAction;//reads pressed key
	boolean isGoodSlides;
	boolean isAddedClocks;
	
	Image imgCloud1;
	Image imgCloud3;
	Image imgObject1;
	Image imgObject2;
	Image imgObject3;
	Image imgObject4;
	Image imgObject5;
	Image imgObject6;
	Sprite sprCollector;
	Sprite sprClock;
	
	/**
	 * ITEMS = collectibles, etc.:
	 * 3:clock
	 * 9:picked up, disappearing
	 */
	public int[] ITEMS;
	/**
	 * Same indexing as ITEMS: one entry per terrain column.
	 */
	public int[] ITEMS_HEIGHT;
	public int[] ITEMS_DISAPPEARING_STEPS;

	public void goodSlidesInc()
	{
		SoundManager.playSfx("dobry-slide2.wav", 0.3f);
		// The count is raised before textSlides so the text shows the new total.
		gd.goodSlides++;
		textSlides();
		isGoodSlides = true;
	}
	public void goodSlidesNull()
	{
		// Only positive counts are cleared, so a negative value stays as it is.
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
		// Clears the completion flag and switches to infinite play before the game-over screen is
		// shown.
		isGameCompleted = false;
		isInfinite = true;
		gameOver(true);
	}
	public void backToLevel1()
	{
		isControllable = true;
		initNewLevel();
		// The flag is cleared only after the new level has been initialised.
		isBackToLevel1 = false;
	}
	//normal level play
	public void initLevel()
	{
		// Counters and flags are reset before images, environment and terrain are loaded. Falling
		// and waiting are set last, so each level starts with the dragon falling.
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
	/**
	 * Runs the same reset sequence as initLevel, so both need to change together.
	 */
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
		// initLevel runs first because it resets the flags that the lines below then set.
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
		// A zero glide timer is used here, and the clock generation flags are not touched.
		gd.glidingTimer = 0;
	}
	public void initBackToLevel1()
	{
		initLevel();
		// Returning to level 1 allows a 10-step glide instead of the usual 3.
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
				// Level 14 takes the branch above, so the modulo only changes the result for
				// levels outside 0..13.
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
			// The timer drops once every 20 updates. The 10 set here therefore lasts about 200
			// updates, and newLevelTimer's 3 lasts about 60.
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
			// Below a third of maxZoom each part eases halfway to its neighbour. Otherwise it
			// snaps to the neighbour, offset by radius/4 when jumpSpeed is outside
			// ±mainJumpSpeedStep.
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
				// Parts are updated from index 0 upward, so each part reads its neighbour's value
				// from the previous frame. Changes therefore move along the body with a lag of one
				// frame per part.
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
				// Moves the last part 3/8 of its gap toward the head each frame. For example, a
				// gap of 16 shrinks by 4+2=6. This needs bodyParts >= 1 or the index is -1.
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
			
			// If the first body part is still clear of its terrain, the tail eases toward it.
			// Otherwise the tail falls toward its own terrain column.
			if ((COORDS[dd.BODY_SHIFT[0]] + dd.dragonBodyShift) > dd.BODY_HEIGHT[0] && dd.tailHeight - ((dd.tailHeight - dd.BODY_HEIGHT[0]) >> 1) < COORDS[dd.tailShift])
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
				// Parts drop by fallingStep and snap exactly onto the terrain once the gap is no
				// larger than one step, so they never overshoot.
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
			// On the ground every part is pinned to the terrain, and both tail heights read the
			// tailShift column.
			dd.tailHeight = COORDS[dd.tailShift] + dd.dragonBodyShift;
			dd.tailHeight2 = COORDS[dd.tailShift] + dd.dragonBodyShift;
			for (int i = 0; i < dd.bodyParts; i++)
			{
				dd.BODY_HEIGHT[i] = COORDS[dd.BODY_SHIFT[i]] + dd.dragonBodyShift;
			}
		}
	}
	//clocks
	public void clocksCollisionDetection()
	{
		// Scans collector columns from collectorX1 up to, but not including, collectorX2.
		for (int i = gd.collectorX1; i < gd.collectorX2; i++)
		{
			if (ITEMS[i] == 3)
			{
				if (!MainCanvas.isRotated)
				{
					// A clock is hit when the head lies inside a window measured from
					// ITEMS_HEIGHT. The window's upper edge is 13/16 of the clock height above it
					// (1/2+1/4+1/16), and its lower edge is 11/8 of the clock height above it (1 +
					// 1/2 - 1/8). For a 16 px clock the head must be above y-13 while head plus
					// collector height stays below y-22, both plus gd.shift.
					if (dd.headHeight < ITEMS_HEIGHT[i] - (sprClock.getHeight() >> 1) - (sprClock.getHeight() >> 2) - (sprClock.getHeight() >> 4) + gd.shift && dd.headHeight + sprCollector.getHeight() > ITEMS_HEIGHT[i] - sprClock.getHeight() - (sprClock.getHeight() >> 1) + (sprClock.getHeight() >> 3) + gd.shift)
					{
						SoundManager.playSfx("dobry-slide1.wav", 0.3f);
						// Setting the cell to 9 stops the next scan from collecting the same clock
						// twice.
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
}
