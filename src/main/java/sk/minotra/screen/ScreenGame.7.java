package sk.minotra.screen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.Resources;
import sk.minotra.coords.Coords;
import sk.minotra.fx.SoundManager;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.text.PreparedText;
import sk.minotra.util.RandomNum;
import sk.minotra.util.Rectangle;

public class ScreenGame implements IScreen {

	Sprite sprLista;

	Sprite sprHead;

	Sprite sprCoinScore;

	AchievementsDefines ad;

	EnvironmentsDefines ed;

	DragonDefines dd;

	Coords coords;

	GameDefines gd;

	public int maxCoords;

	public int[] COORDS;

	public int[] ITEMS;

	public int[] ITEMS_HEIGHT;

	public int[] ITEMS_DISAPPEARING_STEPS;

	boolean isDragonBall;

	boolean isSparkler;

	boolean isBigSparkler;

	boolean isStartSparkling;

	boolean isSparkling;

	boolean isGate;

	boolean isLoadingNewLevel;

	boolean isRemovedPart;

	boolean isRemoved1;

	boolean isRemoved2;

	boolean isRemoved3;

	boolean isTimeUp;

	boolean isGameOver;

	boolean isPlaying;

	boolean isPause;

	boolean isInfinite;

	boolean isTimeAdd;

	boolean isLevelEnd;

	private Rectangle rectTextSlides1;

	private Rectangle rectTextSlides2;

	private Rectangle rectTextCoins1;

	private Rectangle rectTextCoins2;

	private Rectangle rectTextCoins3;

	private static PreparedText preparedTextSlides1;

	private static PreparedText preparedTextSlides2;

	private static PreparedText preparedTextCoins1;

	private static PreparedText preparedTextCoins2;

	private static PreparedText preparedTextCoins3;

	int iScaledMul;

	Image imgCloud1, imgCloud2, imgCloud3;

	Image imgMountains1;

	Image imgMountains2;

	Image imgGate2;

	public void setTimeAndLevelLength() {

		if (gd.time > 0) {

			// Time drops by one every 20 updates.
			if ((gd.updateCounter % 20) == 0)
				gd.time--;

		} else {

			isTimeUp = true;

			initGameOver();
		}

		// The remaining length is clamped to 0 instead of going negative. isLevelEnd is raised
		// once, when it falls below the reserve.
		if ((gd.levelLength - gd.move) > 0) {

			gd.levelLength -= gd.move;

			if (!isLevelEnd && gd.levelLength < gd.mainLevelLengthReserve)
				isLevelEnd = true;
		} else {
			gd.levelLength = 0;
		}

	}

	public void initTimeAndLevelLength2() {

		isTimeUp = false;

		if (!isInfinite) {

			gd.timeAdd = GameDefines.LEVEL_TIME[gd.level];

		} else {

			// Infinite mode starts with 7 less, the same amount initTimeAdd grants.
			gd.timeAdd = GameDefines.LEVEL_TIME[gd.level] - 7;
		}

		// higher dragon levels get extra time on top of the level time
		if (dd.dragonLevel == 1)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 20);
		else if (dd.dragonLevel == 2)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 20) + (GameDefines.LEVEL_TIME[gd.level] / 20);
		else if (dd.dragonLevel == 3)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 20) + (GameDefines.LEVEL_TIME[gd.level] / 20);
		else if (dd.dragonLevel == 4)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 10) + (GameDefines.LEVEL_TIME[gd.level] / 20);
		else if (dd.dragonLevel == 5)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 10) + (GameDefines.LEVEL_TIME[gd.level] / 10);
		else if (dd.dragonLevel == 6)
			gd.maxTime = gd.time + gd.timeAdd + (GameDefines.LEVEL_TIME[0] / 6) + (GameDefines.LEVEL_TIME[gd.level] / 10);
		else
			gd.maxTime = gd.time + gd.timeAdd;

		isTimeAdd = true;

		isLevelEnd = false;

		gd.levelLength = gd.mainLevelLength;
		gd.levelLengthPom = gd.mainLevelLength;
	}

	public void initTimeAdd() {

		gd.timeAdd += 7;
		isTimeAdd = true;
	}

	public void initTimeNewDragonLevel(int t) {

		gd.timeAdd += t;
		isTimeAdd = true;
	}

	public void setTimeAdd() {

		// One unit moves from timeAdd into time per call, never past maxTime. Any bonus left once
		// the cap is hit is dropped.
		if (gd.timeAdd > 0 && gd.time < gd.maxTime) {

			gd.timeAdd--;

			gd.time++;

			if ((gd.time) == gd.maxTime)
				isTimeAdd = false;

		} else {

			isTimeAdd = false;

			gd.timeAdd = 0;
		}
	}

	public void initTextSlides() {

		int fontWidth = Resources.resGFonts[coords.gfontGame].getSpaceWidth();
		int textMarginLeft = coords.statusBar2 + (gd.radius >> 1);
		int textMarginTop = coords.statusBarShift;
		int textWidth = MainCanvas.WIDTH - textMarginLeft;
		int textHeight = sprLista.getHeight();
		rectTextSlides1 = new Rectangle(textMarginLeft, textMarginTop, textWidth, textHeight);
		// The second slides text sits one space width to the right of the first.
		rectTextSlides2 = new Rectangle(textMarginLeft + fontWidth, textMarginTop, textWidth, textHeight);

		if (Resources.sysFont) {

			preparedTextSlides1 = new PreparedText(Font.getDefaultFont());

			preparedTextSlides1.setFontColor(0x000000);

			preparedTextSlides2 = new PreparedText(Font.getDefaultFont());

			preparedTextSlides2.setFontColor(0x000000);

		} else {

			Resources.loadGFont(coords.gfontGame);

			preparedTextSlides1 = new PreparedText(Resources.resGFonts[coords.gfontGame]);

			preparedTextSlides2 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
		}

		textSlides();
	}

	public void textSlides() {

		// With the dragon ball, this shows jumps left (3, 2, 1). A jump count of 3 or more keeps
		// the previous value.
		if (!isDragonBall)
			gd.textSlides1 = gd.goodSlides;
		else if (gd.dragonBallJumps == 0)
			gd.textSlides1 = 3;
		else if (gd.dragonBallJumps == 1)
			gd.textSlides1 = 2;
		else if (gd.dragonBallJumps == 2)
			gd.textSlides1 = 1;

		preparedTextSlides1.prepareText(gd.textSlides1 + "", rectTextSlides1.width);
		preparedTextSlides2.prepareText("X", rectTextSlides2.width);
	}

	public void initTextCoins() {

		int fontHeight = Resources.resGFonts[coords.gfontGame].getHeight();
		int textMarginLeft = gd.radius - (gd.radius >> 2) + sprCoinScore.getWidth();
		int textMarginTop = coords.statusBarShift;
		int textWidth = coords.statusBar1 - textMarginLeft;
		int textHeight = sprLista.getHeight();
		rectTextCoins1 = new Rectangle(textMarginLeft, textMarginTop, textWidth, textHeight);
		// The coin digits are spaced by fontHeight * 5/8. For example, a height of 16 offsets them
		// by 10 and 20.
		rectTextCoins2 = new Rectangle(textMarginLeft + (fontHeight >> 1) + (fontHeight >> 3), textMarginTop, textWidth,
				textHeight);
		rectTextCoins3 = new Rectangle(textMarginLeft + fontHeight + (fontHeight >> 2), textMarginTop, textWidth,
				textHeight);

		if (Resources.sysFont) {

			preparedTextCoins1 = new PreparedText(Font.getDefaultFont());

			preparedTextCoins1.setFontColor(0x000000);

			preparedTextCoins2 = new PreparedText(Font.getDefaultFont());

			preparedTextCoins2.setFontColor(0x000000);

			preparedTextCoins3 = new PreparedText(Font.getDefaultFont());

			preparedTextCoins3.setFontColor(0x000000);

		} else {

			Resources.loadGFont(coords.gfontGame);

			preparedTextCoins1 = new PreparedText(Resources.resGFonts[coords.gfontGame]);

			preparedTextCoins2 = new PreparedText(Resources.resGFonts[coords.gfontGame]);

			preparedTextCoins3 = new PreparedText(Resources.resGFonts[coords.gfontGame]);
		}

		textCoins();
	}

	public void textCoins() {

		// The counter is capped at 999. For example, 472 splits into digits 4, 7 and 2, and
		// anything from 1000 up shows 9, 9, 9.
		if (gd.coins >= 1000) {

			gd.textCoins1 = 9;
			gd.textCoins2 = 9;
			gd.textCoins3 = 9;

		} else if (gd.coins >= 100) {

			gd.textCoins1 = gd.coins / 100;
			gd.textCoins2 = (gd.coins - (gd.textCoins1 * 100)) / 10;
			gd.textCoins3 = gd.coins - (gd.textCoins1 * 100) - (gd.textCoins2 * 10);

		} else if (gd.coins >= 10) {

			gd.textCoins1 = 0;
			gd.textCoins2 = gd.coins / 10;
			gd.textCoins3 = gd.coins - (gd.textCoins2 * 10);

		} else {

			gd.textCoins1 = 0;
			gd.textCoins2 = 0;
			gd.textCoins3 = gd.coins;
		}

		preparedTextCoins1.prepareText(gd.textCoins1 + "", rectTextCoins1.width);
		preparedTextCoins2.prepareText(gd.textCoins2 + "", rectTextCoins2.width);
		preparedTextCoins3.prepareText(gd.textCoins3 + "", rectTextCoins3.width);
	}

	public void sparklerCalculate() {

		if (!MainCanvas.isRotated) {

			gd.timerWidth = (coords.statusBar2 - coords.statusBar1);

		} else {

			gd.timerWidth = (coords.statusBar2 - coords.statusBar1);

		}

		// Integer percent arithmetic. For example, timerWidth 105 and maxTime 60 give pom 166,
		// sparklerMaxX 99 and sparklerStep 165, so time 60 maps to x 99. A maxTime of zero divides
		// by zero.
		int pom = ((gd.timerWidth - 5) * 100) / gd.maxTime;

		gd.sparklerMaxX = (gd.maxTime * pom) / 100;

		gd.sparklerStep = (gd.sparklerMaxX * 100) / gd.maxTime;
	}

	public void initSparkler() {

		gd.sparklerX = 0;

		gd.sparklerY = sprLista.getHeight() >> 1;

		sparklerCalculate();

		isBigSparkler = false;

		isSparkling = false;

		isStartSparkling = true;
	}

	public void setStartSparkler() {

		// The sparkler sweeps in by a sixteenth of sparklerMaxX per call, then snaps to the
		// current time's position and ends the intro.
		if ((gd.sparklerX + (gd.sparklerMaxX >> 4)) < ((gd.time * gd.sparklerStep) / 100)) {

			gd.sparklerX += gd.sparklerMaxX >> 4;

		} else {

			gd.sparklerX = (gd.time * gd.sparklerStep) / 100;

			isStartSparkling = false;
		}

	}

	public void setSparkler() {

		if (gd.time > 0) {

			// While a new level loads, the sparkler can only move right. Otherwise it always
			// tracks the remaining time.
			if (!isLoadingNewLevel || gd.sparklerX < ((gd.time * gd.sparklerStep) / 100))
				gd.sparklerX = (gd.time * gd.sparklerStep) / 100;

		} else {

			// When time is out, the small sparkler parks at x 1 and the big one takes over.
			gd.sparklerX = 1;

			isSparkler = false;

			isBigSparkler = true;
		}
	}

	public void setGate() {

		if (!MainCanvas.isRotated) {

			if (gd.cursorX > 0) {

				// The gate is centred on cursorX. When rotated, the axes swap, so the image height
				// is used.
				gd.gateX = gd.cursorX - (imgGate2.getWidth() >> 1);

				gd.gateY = MainCanvas.HEIGHT;

				isGate = true;

			} else {

				isGate = false;
			}

		} else {

			if (gd.cursorX > 0) {

				gd.gateX = gd.cursorX - (imgGate2.getHeight() >> 1);

				gd.gateY = MainCanvas.WIDTH;

				isGate = true;

			} else {

				isGate = false;
			}

		}

	}

	public void addBodyPart() {

		if (dd.bodyParts < 5) {

			dd.bodyParts++;

			achievement(3, 0);

			// shiftDragon runs after the increment so the new part gets a position.
			shiftDragon();

			// The new last part copies the height of the part before it. Index bodyParts - 2 is
			// valid because the count is at least 2 here.
			dd.BODY_HEIGHT[dd.bodyParts - 1] = dd.BODY_HEIGHT[dd.bodyParts - 2];
		}

	}

	public void removeBodyPart() {

		// Losing the final part ends the game instead of removing it.
		if (dd.bodyParts > 1) {

			dd.bodyParts--;

			shiftDragon();

			// Each of the three fragments gets its own lifetime, offset by 10, so they vanish at
			// different moments.
			gd.removedTime1 = RandomNum.getRandomUInt(10) + 10;
			gd.removedTime2 = RandomNum.getRandomUInt(10) + 10;
			gd.removedTime3 = RandomNum.getRandomUInt(10) + 10;

			gd.removedX1 = dd.headShift + gd.radius;
			gd.removedY1 = dd.headHeight + gd.radius;

			gd.removedX2 = gd.removedX1;
			gd.removedY2 = gd.removedY1;

			gd.removedX3 = gd.removedX1;
			gd.removedY3 = gd.removedY1;

			isRemoved1 = true;
			isRemoved2 = true;
			isRemoved3 = true;

			isRemovedPart = true;

		} else {

			gd.move = gd.mainSpeed;

			isPlaying = false;
			isPause = true;

			initGameOver();
		}

		// This counts every removal attempt, including the one that ends the game.
		ad.aSegments++;
	}

	/**
	 * Body positions are rebuilt from radius alone. With radius 16 and 3 parts, BODY_SHIFT is 36,
	 * 52, 68 and headShift is 84. This needs bodyParts of at least 1.
	 */
	public void shiftDragon() {

		dd.tailShift = gd.radius >> 1;

		dd.tailShift2 = dd.tailShift + (gd.radius << 1);

		dd.BODY_SHIFT[0] = dd.tailShift2 - (gd.radius >> 2);

		dd.BODY_SHIFT2[0] = dd.BODY_SHIFT[0] + (gd.radius << 1);

		if (dd.bodyParts > 1) {

			for (int i = 1; i < dd.bodyParts; i++) {

				dd.BODY_SHIFT[i] = dd.BODY_SHIFT[i - 1] + gd.radius;
				dd.BODY_SHIFT2[i] = dd.BODY_SHIFT2[i - 1] + gd.radius;
			}
		}

		dd.headShift = dd.BODY_SHIFT[dd.bodyParts - 1] + gd.radius;

		dd.halfHeadWidth = sprHead.getWidth() >> 1;
	}

	public void initGameOver() {

		initText(1);

		// This gives 5 ticks of 20 updates each before gameOver(false) in setGameOver.
		gd.gameOverTimer = 5;

		isGameOver = true;

		SoundManager.playSfx("game-over1.wav", 1.0f);
	}

	public void setGameOver() {

		if (gd.gameOverTimer > 0) {

			if ((gd.updateCounter % 20) == 0)
				gd.gameOverTimer--;

		} else {

			gameOver(false);
		}
	}

	public void initCursorY() {

		// This is 5/8 of the screen height, for example 200 when HEIGHT is 320. Unlike
		// reloadTerrain, it ignores rotation.
		gd.cursorY = (MainCanvas.HEIGHT >> 1) + (MainCanvas.HEIGHT >> 3);
	}

	public void initTerrain() {

		gd.cursorX = dd.headShift;

		initCursorY();

		gd.lastX = gd.cursorX + gd.radius;

		// Flat ground covers 0..lastX inclusive, and -9999 marks empty slots after it. COORDS and
		// ITEMS need at least maxCoords entries.
		for (int i = 0; i <= gd.lastX; i++) {

			COORDS[i] = gd.cursorY;
		}

		// -9999 marks an empty slot
		for (int i = gd.lastX + 1; i < maxCoords; i++) {

			COORDS[i] = -9999;
		}

		for (int i = 0; i < maxCoords; i++) {

			ITEMS[i] = -9999;

			ITEMS_HEIGHT[i] = -9999;
		}

		// The disappearing-steps table spans the screen length along the track, which is HEIGHT
		// when rotated.
		if (!MainCanvas.isRotated) {

			for (int i = 0; i < MainCanvas.WIDTH; i++) {

				ITEMS_DISAPPEARING_STEPS[i] = -9999;
			}

		} else {

			for (int i = 0; i < MainCanvas.HEIGHT; i++) {

				ITEMS_DISAPPEARING_STEPS[i] = -9999;
			}
		}

		gd.direction = 1;

		// A shift binds looser than a minus, so the first argument is (floor - cursorY) << 1,
		// twice the second.
		generateCurve(gd.floor - gd.cursorY << 1, gd.floor - gd.cursorY );
		// Level index 5 gets the extra curves from initLevel6 before the hills.
		if(gd.level==5) {
			initLevel6();
		}
		generateHills();
		generateHills();
	}

	public void reloadTerrain() {

		gd.cursorX = dd.headShift;

		if (!MainCanvas.isRotated) {

			gd.cursorY = (MainCanvas.HEIGHT >> 1) + (MainCanvas.HEIGHT >> 3);

		} else {

			gd.cursorY = (MainCanvas.WIDTH >> 1) + (MainCanvas.WIDTH >> 3);
		}

		gd.lastX = gd.cursorX + gd.radius;

		for (int i = 0; i <= gd.lastX; i++) {

			COORDS[i] = gd.cursorY;
		}

		for (int i = gd.lastX + 1; i < maxCoords; i++) {

			COORDS[i] = -9999;
		}

		for (int i = 0; i < maxCoords; i++) {

			ITEMS[i] = -9999;

			ITEMS_HEIGHT[i] = -9999;
		}

		for (int i = 0; i < MainCanvas.WIDTH; i++) {

			ITEMS_DISAPPEARING_STEPS[i] = -9999;
		}

		gd.direction = 1;

		generateCurve(gd.size4, gd.size4 >> 1);
		if(gd.level==5) {
			initLevel6();
		}
		generateHills();
		generateHills();
	}
	public void initLevel6() {
		// This parses as (cursorY - ceiling) << 1, twice the second argument, the same pattern as
		// initTerrain.
		generateCurve(gd.cursorY-gd.ceiling<<1, gd.cursorY-gd.ceiling );
		generateCurve(gd.size2, gd.size2 >> 1);
	}

	public void setRemovedPart() {

		if (isRemoved1) {

			if (gd.removedTime1 > 0) {

				gd.removedTime1--;

				// Fragments lag behind the scroll at half speed, or quarter speed for the third.
				// The first falls while the other two rise.
				gd.removedX1 -= gd.move >> 1;

				gd.removedY1 += 1;

			} else {

				isRemoved1 = false;
			}
		}

		if (isRemoved2) {

			if (gd.removedTime2 > 0) {

				gd.removedTime2--;

				gd.removedX2 -= gd.move >> 1;

				gd.removedY2 -= 1;

			} else {

				isRemoved2 = false;
			}
		}

		if (isRemoved3) {

			if (gd.removedTime3 > 0) {

				gd.removedTime3--;

				gd.removedX3 -= gd.move >> 2;

				gd.removedY3 -= 1;

			} else {

				isRemoved3 = false;
			}
		}

		if (!isRemoved1 && !isRemoved2 && !isRemoved3)
			isRemovedPart = false;
	}

	public void initCloudsA() {

		ed.cloudsAX1Buffer = 0;
		ed.cloudsAX1Inc = 0;

		ed.cloudsAX2Buffer = 0;
		ed.cloudsAX2Inc = 0;

		if (!MainCanvas.isRotated) {

			// Both cloud copies scroll with one shift between them. The second starts that far to
			// the right. When rotated, heights replace widths.
			ed.cloudsAShift = (gd.radius >> 1) + imgCloud3.getWidth() + gd.radius + imgCloud2.getWidth() + gd.radius
					+ imgCloud3.getWidth() + (gd.radius >> 1) + imgCloud2.getWidth();

			ed.cloudsAX1 = 0;

			ed.cloudsAX2 = ed.cloudsAShift;

			ed.cloudsAYa = coords.space1CloudsA1;

			ed.cloudsAYb = coords.space1CloudsA2;

			ed.cloudsAYc = coords.space1CloudsA1;

			ed.cloudsAYd = coords.space1CloudsA2;

		} else {

			ed.cloudsAShift = (gd.radius >> 1) + imgCloud3.getHeight() + gd.radius + imgCloud2.getHeight() + gd.radius
					+ imgCloud3.getHeight() + (gd.radius >> 1) + imgCloud2.getHeight();

			ed.cloudsAX1 = 0;

			ed.cloudsAX2 = ed.cloudsAShift;

			ed.cloudsAYa = coords.space1CloudsA1;

			ed.cloudsAYb = coords.space1CloudsA2;

			ed.cloudsAYc = coords.space1CloudsA1;

			ed.cloudsAYd = coords.space1CloudsA2;
		}
	}

	public void initMountains1() {

		ed.mountains1X1Buffer = 0;
		ed.mountains1X1Inc = 0;

		ed.mountains1X2Buffer = 0;
		ed.mountains1X2Inc = 0;

		// The spacing is twice the image width, times the scale factor.
		ed.mountains1Shift = (imgMountains1.getWidth() << 1) * iScaledMul;

		ed.mountains1X1 = 0;

		ed.mountains1X2 = ed.mountains1Shift;

		ed.mountains1Ya = coords.space1Mountains1;

		ed.mountains1Yb = coords.space1Mountains1;
	}

	public void initMountains2() {

		ed.mountains2X1Buffer = 0;
		ed.mountains2X1Inc = 0;

		ed.mountains2X2Buffer = 0;
		ed.mountains2X2Inc = 0;

		ed.mountains2Shift = (imgMountains2.getWidth() << 1) * iScaledMul;

		ed.mountains2X1 = 0;

		ed.mountains2X2 = ed.mountains2Shift;

		ed.mountains2Ya = MainCanvas.HEIGHT;

		ed.mountains2Yb = MainCanvas.HEIGHT;
	}

	public void initCloudsB() {

		ed.cloudsBX1Buffer = 0;
		ed.cloudsBX1Inc = 0;

		ed.cloudsBX2Buffer = 0;
		ed.cloudsBX2Inc = 0;

		if (!MainCanvas.isRotated) {

			ed.cloudsBShift = (gd.radius << 1) + imgCloud1.getWidth() + (gd.radius << 2) + imgCloud1.getWidth();

			ed.cloudsBX1 = 0;

			ed.cloudsBX2 = ed.cloudsBShift;

			ed.cloudsBYa = coords.space1CloudsB;

			ed.cloudsBYb = coords.space1CloudsB;

		} else {

			ed.cloudsBShift = (gd.radius << 1) + imgCloud1.getHeight() + (gd.radius << 2) + imgCloud1.getHeight();

			ed.cloudsBX1 = 0;

			ed.cloudsBX2 = ed.cloudsBShift;

			ed.cloudsBYa = coords.space1CloudsB;

			ed.cloudsBYb = coords.space1CloudsB;
		}
	}
}
