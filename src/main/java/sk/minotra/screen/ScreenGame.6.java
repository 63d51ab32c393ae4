package sk.minotra.screen;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.coords.Coords;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;

public class ScreenGame implements IScreen {
	boolean isFlying;
	boolean isSliding;
	boolean isWaiting;
	boolean isAccelerating;
	boolean isSlowingDown;
	boolean isPullingDownLeft;
	boolean isPullingDownRight;
	boolean isDragonBall;
	boolean isLevelEnd;
	boolean isTimeUp;
	boolean isAchievement;
	boolean isPauseAchievement;

	int iScaledMul;
	
	AchievementsDefines ad;
	DragonDefines dd;
	EnvironmentsDefines ed;
	GameDefines gd;
	Coords coords;
	
	public int[] COORDS;

	Image imgSky;
	Image imgMountains1;
	Image imgMountains2;
	Image imgCloud1;
	Image imgCloud2;
	Image imgCloud3;
	Image imgObject1;
	Image imgObject2;
	Image imgObject3;
	Image imgObject4;
	Image imgObject5;
	Sprite sprCollector;

	public void setCollector() {
		if(!MainCanvas.isRotated)
		{
			// The collector spans the sprite's width from headShift, or its height when rotated.
			gd.collectorX1 = dd.headShift;
			gd.collectorX2 = dd.headShift + sprCollector.getWidth();
		}
		else
		{
			gd.collectorX1 = dd.headShift;
			gd.collectorX2 = dd.headShift + sprCollector.getHeight();
		}
	}
	
	public void initBg() {
		// Buffers are cleared so that leftover remainders from a previous run do not shift the
		// first frame.
		ed.bgX1Buffer = 0;
		ed.bgX1Inc = 0;
		ed.bgX2Buffer = 0;
		ed.bgX2Inc = 0;
		ed.bgShift = 0;
		
		int skyWidth = imgSky.getWidth();
		ed.bgShift = skyWidth;
		ed.bgX1 = 0;
		ed.bgX2 = ed.bgShift;
		ed.bgY = coords.sky;
	}
	
	public void setBg() {
		// movement is accumulated in a buffer; the layer scrolls by move / 128 per update
		ed.bgX1Buffer += gd.move;
		// Splits the accumulated movement into whole pixels and a remainder below 128, so no
		// movement is lost. With move 300 from an empty buffer: 2 pixels, remainder 44; the next
		// update has 344, giving 2 pixels and remainder 88.
		ed.bgX1Inc = ed.bgX1Buffer >> 7;
		ed.bgX1Buffer = ed.bgX1Buffer % 128;
		ed.bgX1 -= ed.bgX1Inc;

		ed.bgX2Buffer += gd.move;
		ed.bgX2Inc = ed.bgX2Buffer >> 7;
		ed.bgX2Buffer = ed.bgX2Buffer % 128;
		ed.bgX2 -= ed.bgX2Inc;

		// A copy that has scrolled a full sky width off the left edge jumps to the right edge.
		// initBg places the two copies one sky width apart so they tile seamlessly.
		if (ed.bgX2 <= -ed.bgShift) {
			ed.bgX2 = ed.bgShift;
		}

		// gd.shift is a vertical offset added to every layer's base Y.
		ed.bgYShift = ed.bgY + gd.shift;
	}

	public void setCloudsD() {
		ed.cloudsDX1Buffer += gd.move;
		// Each layer divides movement by a different power of two, which gives the parallax
		// speeds: D by 2, C by 4, objects by 8, mountains2 by 16, B by 32, mountains1 by 64, A and
		// the sky by 128.
		ed.cloudsDX1Inc = ed.cloudsDX1Buffer >> 1;
		ed.cloudsDX1Buffer = ed.cloudsDX1Buffer % 2;
		ed.cloudsDX1 -= ed.cloudsDX1Inc;

		ed.cloudsDX2Buffer += gd.move;
		ed.cloudsDX2Inc = ed.cloudsDX2Buffer >> 1;
		ed.cloudsDX2Buffer = ed.cloudsDX2Buffer % 2;
		ed.cloudsDX2 -= ed.cloudsDX2Inc;

		// Wraps each copy from -shift back to +shift, so each copy spans twice the layer's shift.
		if (ed.cloudsDX1 <= -ed.cloudsDShift) {
			ed.cloudsDX1 = ed.cloudsDShift;
		}

		if (ed.cloudsDX2 <= -ed.cloudsDShift) {
			ed.cloudsDX2 = ed.cloudsDShift;
		}

		// When rotated, the image's height is its extent along the scroll axis, so heights replace
		// widths in the spacing.
		if(!MainCanvas.isRotated)
		{
			// Cloud positions are spaced in multiples of gd.radius. For example, radius 2 puts the
			// first cloud 32 pixels after the copy's origin.
			ed.cloudsDX1a = ed.cloudsDX1 + (gd.radius << 4);
			ed.cloudsDX1b = ed.cloudsDX1a + imgCloud1.getWidth() + (gd.radius << 3);
	
			ed.cloudsDX2a = ed.cloudsDX2 + (gd.radius << 4);
			ed.cloudsDX2b = ed.cloudsDX2a + imgCloud1.getWidth() + (gd.radius << 3);
		}
		else
		{
			ed.cloudsDX1a = ed.cloudsDX1 + (gd.radius << 4);
			ed.cloudsDX1b = ed.cloudsDX1a + imgCloud1.getHeight() + (gd.radius << 3);
	
			ed.cloudsDX2a = ed.cloudsDX2 + (gd.radius << 4);
			ed.cloudsDX2b = ed.cloudsDX2a + imgCloud1.getHeight() + (gd.radius << 3);
		}
		
		ed.cloudsDYaShift = ed.cloudsDYa + gd.shift;
		ed.cloudsDYbShift = ed.cloudsDYb + gd.shift;
	}

	public void setCloudsC() {
		ed.cloudsCX1Buffer += gd.move;
		ed.cloudsCX1Inc = ed.cloudsCX1Buffer >> 2;
		ed.cloudsCX1Buffer = ed.cloudsCX1Buffer % 4;
		ed.cloudsCX1 -= ed.cloudsCX1Inc;

		ed.cloudsCX2Buffer += gd.move;
		ed.cloudsCX2Inc = ed.cloudsCX2Buffer >> 2;
		ed.cloudsCX2Buffer = ed.cloudsCX2Buffer % 4;
		ed.cloudsCX2 -= ed.cloudsCX2Inc;

		if (ed.cloudsCX1 <= -ed.cloudsCShift) {
			ed.cloudsCX1 = ed.cloudsCShift;
		}

		if (ed.cloudsCX2 <= -ed.cloudsCShift) {
			ed.cloudsCX2 = ed.cloudsCShift;
		}

		if(!MainCanvas.isRotated)
		{
			ed.cloudsCX1a = ed.cloudsCX1 + (gd.radius << 3);
			ed.cloudsCX1b = ed.cloudsCX1a + imgCloud3.getWidth() + (gd.radius << 4);
	
			ed.cloudsCX2a = ed.cloudsCX2 + (gd.radius << 3);
			ed.cloudsCX2b = ed.cloudsCX2a + imgCloud3.getWidth() + (gd.radius << 4);
		}
		else
		{
			ed.cloudsCX1a = ed.cloudsCX1 + (gd.radius << 3);
			ed.cloudsCX1b = ed.cloudsCX1a + imgCloud3.getHeight() + (gd.radius << 4);
	
			ed.cloudsCX2a = ed.cloudsCX2 + (gd.radius << 3);
			ed.cloudsCX2b = ed.cloudsCX2a + imgCloud3.getHeight() + (gd.radius << 4);			
		}
		
		ed.cloudsCYaShift = ed.cloudsCYa + gd.shift;
		ed.cloudsCYbShift = ed.cloudsCYb + gd.shift;
	}

	public void setObjects() {
		ed.objectsX1Buffer += gd.move;
		ed.objectsX1Inc = ed.objectsX1Buffer >> 3;
		ed.objectsX1Buffer = ed.objectsX1Buffer % 8;
		ed.objectsX1 -= ed.objectsX1Inc;

		ed.objectsX2Buffer += gd.move;
		ed.objectsX2Inc = ed.objectsX2Buffer >> 3;
		ed.objectsX2Buffer = ed.objectsX2Buffer % 8;
		ed.objectsX2 -= ed.objectsX2Inc;

		if (ed.objectsX1 <= -ed.objectsShift) {
			ed.objectsX1 = ed.objectsShift;
		}

		if (ed.objectsX2 <= -ed.objectsShift) {
			ed.objectsX2 = ed.objectsShift;
		}
		
		if(!MainCanvas.isRotated)
		{
			ed.objectsX1a = ed.objectsX1 + (gd.radius << 1);
			ed.objectsX1b = ed.objectsX1a + imgObject1.getWidth() + (gd.radius << 1);
			ed.objectsX1c = ed.objectsX1b + imgObject2.getWidth() + (gd.radius << 1);
			ed.objectsX1d = ed.objectsX1c + imgObject3.getWidth() + (gd.radius << 1);
			ed.objectsX1e = ed.objectsX1d + imgObject4.getWidth() + (gd.radius << 1);
			ed.objectsX1f = ed.objectsX1e + imgObject5.getWidth() + (gd.radius << 1);
	
			ed.objectsX2a = ed.objectsX2 + (gd.radius << 1);
			ed.objectsX2b = ed.objectsX2a + imgObject1.getWidth() + (gd.radius << 1);
			ed.objectsX2c = ed.objectsX2b + imgObject2.getWidth() + (gd.radius << 1);
			ed.objectsX2d = ed.objectsX2c + imgObject3.getWidth() + (gd.radius << 1);
			ed.objectsX2e = ed.objectsX2d + imgObject4.getWidth() + (gd.radius << 1);
			ed.objectsX2f = ed.objectsX2e + imgObject5.getWidth() + (gd.radius << 1);
	
		}
		else
		{
			ed.objectsX1a = ed.objectsX1 + (gd.radius << 1);
			ed.objectsX1b = ed.objectsX1a + imgObject1.getHeight() + (gd.radius << 1);
			ed.objectsX1c = ed.objectsX1b + imgObject2.getHeight() + (gd.radius << 1);
			ed.objectsX1d = ed.objectsX1c + imgObject3.getHeight() + (gd.radius << 1);
			ed.objectsX1e = ed.objectsX1d + imgObject4.getHeight() + (gd.radius << 1);
			ed.objectsX1f = ed.objectsX1e + imgObject5.getHeight() + (gd.radius << 1);
	
			ed.objectsX2a = ed.objectsX2 + (gd.radius << 1);
			ed.objectsX2b = ed.objectsX2a + imgObject1.getHeight() + (gd.radius << 1);
			ed.objectsX2c = ed.objectsX2b + imgObject2.getHeight() + (gd.radius << 1);
			ed.objectsX2d = ed.objectsX2c + imgObject3.getHeight() + (gd.radius << 1);
			ed.objectsX2e = ed.objectsX2d + imgObject4.getHeight() + (gd.radius << 1);
			ed.objectsX2f = ed.objectsX2e + imgObject5.getHeight() + (gd.radius << 1);
		}
		
		ed.objectsYShift = ed.objectsY + gd.shift;
	}

	public void setCloudsB() {
		ed.cloudsBX1Buffer += gd.move;
		ed.cloudsBX1Inc = ed.cloudsBX1Buffer >> 5;
		ed.cloudsBX1Buffer = ed.cloudsBX1Buffer % 32;
		ed.cloudsBX1 -= ed.cloudsBX1Inc;

		ed.cloudsBX2Buffer += gd.move;
		ed.cloudsBX2Inc = ed.cloudsBX2Buffer >> 5;
		ed.cloudsBX2Buffer = ed.cloudsBX2Buffer % 32;
		ed.cloudsBX2 -= ed.cloudsBX2Inc;

		if (ed.cloudsBX1 <= -ed.cloudsBShift) {
			ed.cloudsBX1 = ed.cloudsBShift;
		}

		if (ed.cloudsBX2 <= -ed.cloudsBShift) {
			ed.cloudsBX2 = ed.cloudsBShift;
		}

		if(!MainCanvas.isRotated)
		{
			ed.cloudsBX1a = ed.cloudsBX1 + (gd.radius << 1);
			ed.cloudsBX1b = ed.cloudsBX1a + imgCloud1.getWidth() + (gd.radius << 2);
	
			ed.cloudsBX2a = ed.cloudsBX2 + (gd.radius << 1);
			ed.cloudsBX2b = ed.cloudsBX2a + imgCloud1.getWidth() + (gd.radius << 2);
		}
		else
		{
			ed.cloudsBX1a = ed.cloudsBX1 + (gd.radius << 1);
			ed.cloudsBX1b = ed.cloudsBX1a + imgCloud1.getHeight() + (gd.radius << 2);
	
			ed.cloudsBX2a = ed.cloudsBX2 + (gd.radius << 1);
			ed.cloudsBX2b = ed.cloudsBX2a + imgCloud1.getHeight() + (gd.radius << 2);
		}

		ed.cloudsBYaShift = ed.cloudsBYa + gd.shift;
		ed.cloudsBYbShift = ed.cloudsBYb + gd.shift;
	}

	public void setMountains2() {
		ed.mountains2X1Buffer += gd.move;
		ed.mountains2X1Inc = ed.mountains2X1Buffer >> 4;
		ed.mountains2X1Buffer = ed.mountains2X1Buffer % 16;
		ed.mountains2X1 -= ed.mountains2X1Inc;

		ed.mountains2X2Buffer += gd.move;
		ed.mountains2X2Inc = ed.mountains2X2Buffer >> 4;
		ed.mountains2X2Buffer = ed.mountains2X2Buffer % 16;
		ed.mountains2X2 -= ed.mountains2X2Inc;

		if (ed.mountains2X1 <= -ed.mountains2Shift) {
			// Unlike the other layers, this adds twice the shift instead of resetting to it, which
			// keeps the overshoot. With shift 200 and X at -203, X becomes 197 rather than 200.
			ed.mountains2X1 += ed.mountains2Shift * 2;
		}

		if (ed.mountains2X2 <= -ed.mountains2Shift) {
			ed.mountains2X2 += ed.mountains2Shift * 2;
		}

		ed.mountains2X1a = ed.mountains2X1;
		// Mountain widths are scaled by iScaledMul and have no rotated branch.
		ed.mountains2X1b = ed.mountains2X1a + imgMountains2.getWidth()*iScaledMul;

		ed.mountains2X2a = ed.mountains2X2;
		ed.mountains2X2b = ed.mountains2X2a + imgMountains2.getWidth()*iScaledMul;

		ed.mountains2YaShift = ed.mountains2Ya + gd.shift;
		ed.mountains2YbShift = ed.mountains2Yb + gd.shift;
	}

	public void setMountains1() {
		ed.mountains1X1Buffer += gd.move;
		ed.mountains1X1Inc = ed.mountains1X1Buffer >> 6;
		ed.mountains1X1Buffer = ed.mountains1X1Buffer % 64;
		ed.mountains1X1 -= ed.mountains1X1Inc;

		ed.mountains1X2Buffer += gd.move;
		ed.mountains1X2Inc = ed.mountains1X2Buffer >> 6;
		ed.mountains1X2Buffer = ed.mountains1X2Buffer % 64;
		ed.mountains1X2 -= ed.mountains1X2Inc;

		if (ed.mountains1X1 <= -ed.mountains1Shift) {
			ed.mountains1X1 = ed.mountains1Shift;
		}

		if (ed.mountains1X2 <= -ed.mountains1Shift) {
			ed.mountains1X2 = ed.mountains1Shift;
		}

		ed.mountains1X1a = ed.mountains1X1;
		ed.mountains1X1b = ed.mountains1X1a + imgMountains1.getWidth()*iScaledMul;

		ed.mountains1X2a = ed.mountains1X2;
		ed.mountains1X2b = ed.mountains1X2a + imgMountains1.getWidth()*iScaledMul;

		ed.mountains1YaShift = ed.mountains1Ya + gd.shift;
		ed.mountains1YbShift = ed.mountains1Yb + gd.shift;
	}

	public void setCloudsA() {
		ed.cloudsAX1Buffer += gd.move;
		ed.cloudsAX1Inc = ed.cloudsAX1Buffer >> 7;
		ed.cloudsAX1Buffer = ed.cloudsAX1Buffer % 128;
		ed.cloudsAX1 -= ed.cloudsAX1Inc;

		ed.cloudsAX2Buffer += gd.move;
		ed.cloudsAX2Inc = ed.cloudsAX2Buffer >> 7;
		ed.cloudsAX2Buffer = ed.cloudsAX2Buffer % 128;
		ed.cloudsAX2 -= ed.cloudsAX2Inc;

		if (ed.cloudsAX1 <= -ed.cloudsAShift) {
			ed.cloudsAX1 = ed.cloudsAShift;
		}

		if (ed.cloudsAX2 <= -ed.cloudsAShift) {
			ed.cloudsAX2 = ed.cloudsAShift;
		}

		if(!MainCanvas.isRotated)
		{
			ed.cloudsAX1a = ed.cloudsAX1 + (gd.radius >> 1);
			ed.cloudsAX1b = ed.cloudsAX1a + imgCloud3.getWidth() + gd.radius;
			ed.cloudsAX1c = ed.cloudsAX1b + imgCloud2.getWidth() + gd.radius;
			ed.cloudsAX1d = ed.cloudsAX1c + imgCloud3.getWidth() + (gd.radius >> 1);
	
			ed.cloudsAX2a = ed.cloudsAX2 + (gd.radius >> 1);
			ed.cloudsAX2b = ed.cloudsAX2a + imgCloud3.getWidth() + gd.radius;
			ed.cloudsAX2c = ed.cloudsAX2b + imgCloud2.getWidth() + gd.radius;
			ed.cloudsAX2d = ed.cloudsAX2c + imgCloud3.getWidth() + (gd.radius >> 1);
		}
		else
		{
			ed.cloudsAX1a = ed.cloudsAX1 + (gd.radius >> 1);
			ed.cloudsAX1b = ed.cloudsAX1a + imgCloud3.getHeight() + gd.radius;
			ed.cloudsAX1c = ed.cloudsAX1b + imgCloud2.getHeight() + gd.radius;
			ed.cloudsAX1d = ed.cloudsAX1c + imgCloud3.getHeight() + (gd.radius >> 1);
	
			ed.cloudsAX2a = ed.cloudsAX2 + (gd.radius >> 1);
			ed.cloudsAX2b = ed.cloudsAX2a + imgCloud3.getHeight() + gd.radius;
			ed.cloudsAX2c = ed.cloudsAX2b + imgCloud2.getHeight() + gd.radius;
			ed.cloudsAX2d = ed.cloudsAX2c + imgCloud3.getHeight() + (gd.radius >> 1);
		}
		
		ed.cloudsAYaShift = ed.cloudsAYa + gd.shift;
		ed.cloudsAYbShift = ed.cloudsAYb + gd.shift;
		ed.cloudsAYcShift = ed.cloudsAYc + gd.shift;
		ed.cloudsAYdShift = ed.cloudsAYd + gd.shift;
	}

	public void sliding() {
		if (gd.acceleration < gd.mainMaxAcc) {
			// The step scales with screen height and uses integer division: 1 at height 320, 2 at
			// 480, and 0 below 240. The cap is checked before adding, so acceleration can exceed
			// mainMaxAcc by up to one step.
			gd.acceleration += MainCanvas.HEIGHT / 240;
		}
	}

	public void accelerate() {
		if (gd.acceleration < gd.mainMaxAcc) {
			gd.acceleration += MainCanvas.HEIGHT / 240;
		}
		isAccelerating = false;
	}

	public void slowdown() {
		if (gd.acceleration > 0) {
			gd.acceleration -= MainCanvas.HEIGHT / 240;
		}
		// Clamps to zero because the last step can go below it.
		if (gd.acceleration < 0) {
			gd.acceleration = 0;
		}
		isSlowingDown = false;
	}

	public void pullingDownLeft() {
		
		isWaiting = false;
		resetDragonBall();
		
		// Samples the terrain at the centre column of the dragon's head. headShift + halfHeadWidth
		// must be a valid COORDS index. While above headHeight, the dragon is pulled down;
		// otherwise the flight ends.
		if (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift > dd.headHeight) {
			// Cancels any positive speed first, so the pull takes effect on this update.
			if (gd.jumpSpeed > 0) {
				gd.jumpSpeed = 0;
			}
			gd.jumpSpeed -= gd.mainJumpSpeedStep;
			zoomDec();
		} else {
			isPullingDownLeft = false;
			isFlying = false;
			zoomNull();
			stopEffect();
		}
	}

	public void pullingDownRight() {
		
		isPullingDownLeft = false;
		isWaiting = false;		
		resetDragonBall();
		
		if (COORDS[dd.headShift + dd.halfHeadWidth] + dd.dragonHeadShift > dd.headHeight) {
			if (gd.jumpSpeed > 0) {
				gd.jumpSpeed = 0;
			}
			// Pulls at half the pressed step, and zoom is lowered only while still positive.
			gd.jumpSpeed -= (gd.mainJumpSpeedStepPressed >> 1);
			if (gd.zoom > 0) {
				zoomDec();
			}
		} else {
			isPullingDownRight = false;
			isFlying = false;
			zoomNull();
			stopEffect();
			// Unlike the left pull, landing here switches straight into sliding.
			isSliding = true;
		}
	}
	
	public void resetDragonBall() {
		isDragonBall = false;
		gd.dragonBallStarter = 0;
		gd.dragonBallJumps = 0;
		gd.dragonBallJumpsAllowed = 0;
	}
	
	public void initAchievement() {
		// The timer counts down once every 10 updates. So the notice lasts 51 to 60 updates,
		// depending on where updateCounter starts.
		ad.achievementTimer = 6;
		isAchievement = true;
	}
	
	public void setAchievement() {
		if (ad.achievementTimer > 0) {
			if (gd.updateCounter % 10 == 0) {
				ad.achievementTimer--;
			}
		} else {
			// The pause notice is cleared together with the regular one.
			isAchievement = false;
			if (isPauseAchievement)
				isPauseAchievement = false;
		}	
	}

	public void initTimeAndLevelLength() {
		isTimeUp = false;

		// gd.level must be a valid index into LEVEL_TIME.
		gd.time = GameDefines.LEVEL_TIME[gd.level];

		// higher dragon levels get extra time
		if (dd.dragonLevel == 1) {
			// Dragon level 0 or above 6 gets no bonus, and levels 2 and 3 get the same bonus. For
			// example, with LEVEL_TIME[0] at 600 and the current level at 900, dragon level 4 adds
			// 60 + 45 = 105.
			gd.time += GameDefines.LEVEL_TIME[0] / 20;
		} else if (dd.dragonLevel == 2) {
			gd.time += GameDefines.LEVEL_TIME[0] / 20 + GameDefines.LEVEL_TIME[gd.level] / 20; 
			
		} else if (dd.dragonLevel == 3) {
			gd.time += GameDefines.LEVEL_TIME[0] / 20 + GameDefines.LEVEL_TIME[gd.level] / 20;

		} else if (dd.dragonLevel == 4) {
			gd.time += GameDefines.LEVEL_TIME[0] / 10 + GameDefines.LEVEL_TIME[gd.level] / 20;

		} else if (dd.dragonLevel == 5) {
			gd.time += GameDefines.LEVEL_TIME[0] / 10 + GameDefines.LEVEL_TIME[gd.level] / 10;

		} else if (dd.dragonLevel == 6) {
			gd.time += GameDefines.LEVEL_TIME[0] / 6 + GameDefines.LEVEL_TIME[gd.level] / 10;
		}

		// maxTime is taken after the bonus, so it includes the extra time.
		gd.maxTime = gd.time;
		isLevelEnd = false;
		
		gd.levelLength = gd.mainLevelLength;
		gd.levelLengthPom = gd.mainLevelLength;
	}
}
