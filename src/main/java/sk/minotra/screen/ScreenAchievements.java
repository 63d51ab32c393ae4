/*
 * Shows a paged achievements screen with six pages, numbered 0 to 5, over a tiled dialog frame. On
 * showing, it reads the stored achievement counters from record store connection 2. It sets the
 * dragon level to the smallest of the three achievement values and opens the page for that level.
 * Each page shows a title, an optional bonus line and three achievement lines, each with a mark
 * when done. Pages at or below the dragon level show either the remaining count or the completion
 * text, and higher pages show a lock and "?" lines. Left and right input moves between pages and
 * re-wraps the text; the centre button returns to the menu when it is released.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.RMSObjects;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.coords.Coords;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Keys;
import sk.minotra.util.Rectangle;

public class ScreenAchievements implements IScreen {

	/**
	 * Thresholds the saved counters are compared with when building progress lines; the remaining
	 * amount shown is the threshold minus the counter, e.g. 15 - 9 good slides gives 6.
	 */
	public static final int				A_GOOD_SLIDES		= 15;
	public static final int				A_COINS1			= 200;
	public static final int				A_COINS2			= 300;
	public static final int				A_COINS3			= 500;
	public static final int				A_DISTANCE1			= 5000;
	public static final int				A_DISTANCE2			= 15000;
	public static final int				A_TIMES				= 15;
	public static final int				A_DRAGON_BALLS		= 5;
	public static final int				A_ACCELERATIONS		= 15;
	public static final int				A_SUSHI				= 15;

	// sprite frames
	public static final int				SPR_ARROW3			= 0;
	public static final int				SPR_MARKED3			= 1;
	public static final int				SPR_ARROW3_ROT		= 2;
	public static final int				SPR_LOCK2			= 5;
	public static final int				SPR_YES				= 12;

	MainCanvas							mainCanvas;

	/**
	 * Static, so every instance shares these; prepare() replaces them each time the screen is
	 * shown.
	 */
	private static PreparedText	preparedTextDragon;
	private static PreparedText	preparedTextBonus;

	/**
	 * Screen coordinates filled by calculatePositions() and its helpers; paint and hit testing
	 * read them, so they must be computed before the first paint.
	 */
	public int							posX;
	public int							posYUp;
	public int							posXArrowLeft;
	public int							posXArrowRight;
	public int							posYArrows;
	public int							posXMarkedLeft;
	public int							posXMarkedRight;
	public int							posYMarked;
	public int							posYDown;

	/**
	 * Page on view, kept within 0..5 by confirmLeft and confirmRight; loadAchievements starts it
	 * at the dragon level, capped at 5.
	 */
	public int							page;

	/**
	 * Smallest of achievement1..3; pages up to this value are unlocked.
	 */
	public int							dragonLevel;

	public String						dragonText;
	public String						achievementText1;
	public String						achievementText2;
	public String						achievementText3;

	/**
	 * Per-line level values read from storage; on the current page, a line whose value exceeds
	 * dragonLevel gets its mark.
	 */
	public int							achievement1;
	public int							achievement2;
	public int							achievement3;

	public int							aSushi;
	public int							aGoodSlides;
	public int							aCoins;
	public int							aEnergy;
	public int							aClocks;
	public int							aDragonBalls;
	public int							aSegments;
	public int							aImpacts;
	public int							aInputTime;
	/**
	 * Stored distance divided by 10 when loaded, so it is compared with A_DISTANCE1 and
	 * A_DISTANCE2 in those units.
	 */
	public int							aDistance;

	Coords								coords;

	Sprite								sprTiles;
	Sprite								sprArrow;
	Sprite								sprIconDown;
	Sprite								sprLock;
	Sprite								sprMarked;
	Sprite								sprPage;

	Image								imgBg;
	Image								imgBtnDown;
	Image								imgCircle;
	/**
	 * Hit boxes: [0] left arrow, [1] centre button, [2] right arrow; built in calculatePositions.
	 */
	Rectangle[]							rectItems		= new Rectangle[3];

	/**
	 * isOnBtn says whether the current press still counts as being on the centre button, and
	 * release() only confirms when it does; isPressed blocks paging keys while the button is held.
	 */
	boolean								isOnBtn;
	boolean								isPressed;
	/**
	 * Chooses the tiled background image in paint(); when false the screen is filled black.
	 */
	boolean								isComplete;
	/**
	 * Set by prepareTextAchievements for locked pages; calculatePositionText then widens the text
	 * boxes to the full screen.
	 */
	boolean								isHidden;

	private static PreparedText	preparedText1;
	private static PreparedText	preparedText2;
	private static PreparedText	preparedText3;
	private Rectangle					rectTextDragon;
	private Rectangle					rectTextBonus;
	private Rectangle					rectText1;
	private Rectangle					rectText2;
	private Rectangle					rectText3;

	public ScreenAchievements( MainCanvas mainCanvas ) {
		this.mainCanvas = mainCanvas;
	}

	/**
	 * The order matters: coords must exist before load() reads font ids, fonts and sprites must be
	 * loaded before calculatePositions reads their sizes, and loadAchievements must set page
	 * before prepare() picks the texts.
	 */
	public void beforeShow() {
		checkLowMem();

		coords = Coords.getInstance();

		load();

		if( isComplete ) {
			imgBg = Resources.resImgs[81];
		}

		imgBtnDown = Resources.resImgs[84];
		imgCircle = Resources.resImgs[86];

		sprTiles = Resources.resSprs[0];
		sprArrow = Resources.resSprs[17];
		sprIconDown = Resources.resSprs[15];
		sprLock = Resources.resSprs[16];
		sprMarked = Resources.resSprs[17];
		sprPage = Resources.resSprs[21];

		loadAchievements();
		calculatePositions();
		prepare();
	}

	/**
	 * Opens connection 2, creating the store when loading fails, then frees it; then loads the two
	 * game fonts that afterHide frees again.
	 */
	public void load() {

		RMSObjects.createRMSConnect( 2 );
		if( !RMSObjects.rmsConnects[2].load() ) {
			RMSObjects.rmsConnects[2].create();
		}
		RMSObjects.freeRMSConnect( 2 );

		Resources.loadGFont( coords.gfontMain );
		Resources.loadGFont( coords.gfontMain2 );

	}

	/**
	 * Always marks the screen as complete, so beforeShow loads the background image and paint
	 * tiles it.
	 */
	public void checkLowMem() {
		isComplete = true;
	}

	/**
	 * Frees the two fonts loaded in load(), pairing each load with a free.
	 */
	public void afterHide() {

		Resources.freeGFont( coords.gfontMain );
		Resources.freeGFont( coords.gfontMain2 );

	}

	/**
	 * Stops the sound while the app is interrupted; afterInteruption restarts the menu sound only
	 * if sound is switched on.
	 */
	public void beforeInteruption() {
		MainCanvas.soundManager.Stop();
	}

	public void afterInteruption() {
		if( MainCanvas.soundManager.IsSoundOn() ) {
			MainCanvas.soundManager.Play( Sounds.SOUND_MENU, -1 );
		}
	}

	/**
	 * Lays out the screen from the bottom up: posYDown sits above the bottom margins, and posYUp
	 * is six tile heights above it. For example, with 16 px tiles, posYUp = posYDown - 64 - 32 +
	 * shiftContent, and short screens add 8 more to match the half-tile shift in paintDialog.
	 */
	private void calculatePositions() {
		// The first layout always uses the narrow text column; this holds because loadAchievements
		// leaves dragonLevel >= page, so the first page is never hidden.
		isHidden = false;
		posX = MainCanvas.WIDTH >> 1;

		posYDown = MainCanvas.HEIGHT - (coords.shiftBtnDown + coords.shiftMaster);

		if( coords.isSmallHeight ) {
			int posunY = sprTiles.getHeight() >> 1;
			posYUp = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1) + posunY + coords.shiftContent;
		} else {
			posYUp = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1) + coords.shiftContent;
		}

		// The arrows must be placed before the hit boxes below, which read posXArrowLeft and
		// posXArrowRight; the text boxes need posYMarked from calculatePositionMarked.
		calculatePositionArrows();
		calculatePositionMarked();
		calculatePositionDragonName();
		if( coords.isBonus ) {
			calculatePositionBonus();
		}
		calculatePositionText();

		// Arrow hit boxes are enlarged to 1.5 times the sprite size, start a quarter width to the
		// left of the arrow, and end at posYDown. The centre box matches the button image, centred
		// on (posX, posYDown).
		rectItems[0] = new Rectangle( posXArrowLeft - (sprArrow.getWidth() >> 2), posYDown - (sprArrow.getHeight() + (sprArrow.getHeight() >> 1)),
				sprArrow.getWidth() + (sprArrow.getWidth() >> 1), sprArrow.getHeight() + (sprArrow.getHeight() >> 1) );
		rectItems[1] = new Rectangle( posX - (imgBtnDown.getWidth() >> 1), posYDown - (imgBtnDown.getHeight() >> 1), imgBtnDown.getWidth(), imgBtnDown
				.getHeight() );
		rectItems[2] = new Rectangle( posXArrowRight - (sprArrow.getWidth() >> 2), posYDown - (sprArrow.getHeight() + (sprArrow.getHeight() >> 1)),
				sprArrow.getWidth() + (sprArrow.getWidth() >> 1), sprArrow.getHeight() + (sprArrow.getHeight() >> 1) );

	}

	/**
	 * Puts each arrow just outside the circle, an eighth of its width away. For example, with
	 * WIDTH 240, circle 64 and arrow 16, left = 120 - 32 - 8 - 16 + 2 = 66 and right = 120 + 32 +
	 * 8 - 2 = 158.
	 */
	public void calculatePositionArrows() {
		posXArrowLeft = (MainCanvas.WIDTH >> 1) - (imgCircle.getWidth() >> 1) - (imgCircle.getWidth() >> 3) - sprArrow.getWidth() + 2;
		posXArrowRight = (MainCanvas.WIDTH >> 1) + (imgCircle.getWidth() >> 1) + (imgCircle.getWidth() >> 3) - 2;
		posYArrows = posYDown - coords.shiftArrows;
	}

	/**
	 * Gives the x of the right edge of the check marks; paintDialogItems subtracts the mark width
	 * from it. Wide screens use centre + 2.5 tiles - 1/8 tile, and narrow screens use centre +
	 * 2.75 tiles.
	 */
	public void calculatePositionMarked() {

		if( !coords.isSmallWidth ) {
			posXMarkedRight = (MainCanvas.WIDTH >> 1) + (sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1) - (sprTiles.getWidth() >> 3);
		} else {
			posXMarkedRight = (MainCanvas.WIDTH >> 1) + (sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1) + (sprTiles.getWidth() >> 2);
		}

		posYMarked = posYUp + coords.shiftAchievementsText;
	}

	/**
	 * Centres a title box that is 3 tiles wide on wide screens and 4 tiles wide on narrow ones,
	 * since its width is WIDTH minus twice the left offset. It is two and a half font lines tall,
	 * so a wrapped two-line title fits.
	 */
	public void calculatePositionDragonName() {
		int fontHeight = Resources.resGFonts[coords.gfontMain].getHeight();
		int posunDragonBase;
		if( !coords.isSmallWidth ) {
			posunDragonBase = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() + (sprTiles.getWidth() >> 1));
		} else {
			posunDragonBase = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() << 1);
		}
		int posunDragonFull = MainCanvas.WIDTH - (posunDragonBase << 1);
		int posunDragonTop = posYUp + coords.shiftDragonName;
		int posunDragonHeight = (fontHeight << 1) + (fontHeight >> 1);
		rectTextDragon = new Rectangle( posunDragonBase, posunDragonTop, posunDragonFull, posunDragonHeight );
	}

	/**
	 * Centres a bonus box that is 4 tiles wide on wide screens; on narrow ones the offset is 2.75
	 * tiles, so the box is about 5.5 tiles wide, less any rounding. It is two lines of the second
	 * font tall, placed shiftBonus below posYUp.
	 */
	public void calculatePositionBonus() {
		int posBonusBase;
		int posBonusFull;
		if( !coords.isSmallWidth ) {
			posBonusBase = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() << 1);
		} else {
			posBonusBase = (MainCanvas.WIDTH >> 1) - ((sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1) + (sprTiles.getWidth() >> 2));
		}
		posBonusFull = MainCanvas.WIDTH - (posBonusBase << 1);
		int posBonusTop = posYUp + coords.shiftBonus;
		int posBonusHeight = Resources.resGFonts[coords.gfontMain2].getHeight() << 1;
		rectTextBonus = new Rectangle( posBonusBase, posBonusTop, posBonusFull, posBonusHeight );
	}

	/**
	 * Builds three text boxes, each shiftLine apart. Each box is two font lines tall and its top
	 * is one line above the middle of the matching mark, so a one-line or two-line text centres on
	 * the mark.
	 */
	public void calculatePositionText() {

		int fontHeight = Resources.resGFonts[coords.gfontMain2].getHeight();

		if( !isHidden ) {
			// text column sits left of the marks and leaves room for the mark sprite
			int posunDialogBase;
			if( !coords.isSmallWidth ) {
				posunDialogBase = (MainCanvas.WIDTH >> 1) - ((sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 2));
			} else {
				posunDialogBase = (MainCanvas.WIDTH >> 1)
						- ((sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1) + (sprTiles.getWidth() >> 2));
			}
			// Width is the column span minus the mark width, so text stops before the marks; for
			// example, 2.25 tiles on each side gives 4.5 tiles minus the mark.
			int posunDialogFull = MainCanvas.WIDTH - (posunDialogBase << 1) - sprMarked.getWidth();
			int posunDialogTop1 = posYMarked + (sprMarked.getHeight() >> 1) - fontHeight;
			int posunDialogTop2 = posunDialogTop1 + coords.shiftLine;
			int posunDialogTop3 = posunDialogTop2 + coords.shiftLine;
			int posunDialogHeight = Resources.resGFonts[coords.gfontMain2].getHeight() << 1;
			rectText1 = new Rectangle( posunDialogBase, posunDialogTop1, posunDialogFull, posunDialogHeight );
			rectText2 = new Rectangle( posunDialogBase, posunDialogTop2, posunDialogFull, posunDialogHeight );
			rectText3 = new Rectangle( posunDialogBase, posunDialogTop3, posunDialogFull, posunDialogHeight );
		} else {
			// hidden page: text spans the full screen width
			int posunDialogBase = 0;
			int posunDialogFull = MainCanvas.WIDTH;
			int posunDialogTop1 = posYMarked + (sprMarked.getHeight() >> 1) - fontHeight;
			int posunDialogTop2 = posunDialogTop1 + coords.shiftLine;
			int posunDialogTop3 = posunDialogTop2 + coords.shiftLine;
			int posunDialogHeight = Resources.resGFonts[coords.gfontMain2].getHeight() << 1;
			rectText1 = new Rectangle( posunDialogBase, posunDialogTop1, posunDialogFull, posunDialogHeight );
			rectText2 = new Rectangle( posunDialogBase, posunDialogTop2, posunDialogFull, posunDialogHeight );
			rectText3 = new Rectangle( posunDialogBase, posunDialogTop3, posunDialogFull, posunDialogHeight );
		}

	}

	/**
	 * Creates the text wrappers with the system font in colour 0, or with the game's bitmap fonts.
	 * The bonus wrapper exists only when coords.isBonus is set, matching every other use of it,
	 * which is also guarded by isBonus.
	 */
	private void prepare() {
		if( Resources.sysFont ) {
			preparedTextDragon = new PreparedText( Font.getDefaultFont() );
			preparedTextDragon.setFontColor( 0 );
			if( coords.isBonus ) {
				preparedTextBonus = new PreparedText( Font.getDefaultFont() );
				preparedTextBonus.setFontColor( 0 );
			}
			preparedText1 = new PreparedText( Font.getDefaultFont() );
			preparedText1.setFontColor( 0 );
			preparedText2 = new PreparedText( Font.getDefaultFont() );
			preparedText2.setFontColor( 0 );
			preparedText3 = new PreparedText( Font.getDefaultFont() );
			preparedText3.setFontColor( 0 );
		} else {
			Resources.loadGFont( coords.gfontMain );
			preparedTextDragon = new PreparedText( Resources.resGFonts[coords.gfontMain] );
			Resources.loadGFont( coords.gfontMain2 );
			preparedText1 = new PreparedText( Resources.resGFonts[coords.gfontMain2] );
			preparedText2 = new PreparedText( Resources.resGFonts[coords.gfontMain2] );
			preparedText3 = new PreparedText( Resources.resGFonts[coords.gfontMain2] );
			if( coords.isBonus ) {
				Resources.loadGFont( coords.gfontMain2 );
				preparedTextBonus = new PreparedText( Resources.resGFonts[coords.gfontMain2] );
			}
		}

		prepareText();
	}

	/**
	 * Rebuilds the strings for the current page, then wraps each one to its box width. The
	 * rectangles must already exist, so this depends on calculatePositions or
	 * calculatePositionText having run.
	 */
	public void prepareText() {

		prepareTextAchievements();
		prepareTextDragon();

		preparedTextDragon.prepareText( dragonText, rectTextDragon.width );
		if( coords.isBonus ) {
			preparedTextBonus.prepareText( prepareTextBonus(), rectTextBonus.width );
		}
		preparedText1.prepareText( achievementText1, rectText1.width );
		preparedText2.prepareText( achievementText2, rectText2.width );
		preparedText3.prepareText( achievementText3, rectText3.width );

	}

	/**
	 * Pages 0 to 4 each take their own title entry; any other value, which in practice is page 5,
	 * takes the last one.
	 */
	private void prepareTextDragon() {
		String text = "";

		if( page == 0 ) {
			text = Resources.resTexts[0].getHashedString( 12 ).toUpperCase();
		} else if( page == 1 ) {
			text = Resources.resTexts[0].getHashedString( 13 ).toUpperCase();
		} else if( page == 2 ) {
			text = Resources.resTexts[0].getHashedString( 14 ).toUpperCase();
		} else if( page == 3 ) {
			text = Resources.resTexts[0].getHashedString( 15 ).toUpperCase();
		} else if( page == 4 ) {
			text = Resources.resTexts[0].getHashedString( 16 ).toUpperCase();
		} else {
			text = Resources.resTexts[0].getHashedString( 17 ).toUpperCase();
		}

		this.dragonText = text.toUpperCase();
	}

	/**
	 * Same page-to-entry mapping as the title, but the text is returned and not stored.
	 */
	private String prepareTextBonus() {
		String text = "";

		if( page == 0 ) {
			text = Resources.resTexts[0].getHashedString( 18 ).toUpperCase();
		} else if( page == 1 ) {
			text = Resources.resTexts[0].getHashedString( 19 ).toUpperCase();
		} else if( page == 2 ) {
			text = Resources.resTexts[0].getHashedString( 20 ).toUpperCase();
		} else if( page == 3 ) {
			text = Resources.resTexts[0].getHashedString( 21 ).toUpperCase();
		} else if( page == 4 ) {
			text = Resources.resTexts[0].getHashedString( 22 ).toUpperCase();
		} else {
			text = Resources.resTexts[0].getHashedString( 23 ).toUpperCase();
		}

		return text;
	}

	/**
	 * For an unlocked page, a progress line is shown only when its counter is below its threshold
	 * and dragonLevel <= page. Combined with the outer test, that means only on the page equal to
	 * the dragon level; earlier pages always show the completion text. For example, with page 1,
	 * level 1 and aCoins 150, the line is prefix, " 50 ", suffix. Locked pages get "?" on all
	 * three lines.
	 */
	private void prepareTextAchievements() {
		String text1 = "";
		String text2 = "";
		String text3 = "";

		if( dragonLevel >= page ) {

			isHidden = false;
			if( page == 0 ) {

				if( ( aGoodSlides < A_GOOD_SLIDES ) && ( dragonLevel <= page ) ) {
					text1 = Resources.resTexts[0].getHashedString( 48 ).toUpperCase() + " " + ( A_GOOD_SLIDES - aGoodSlides ) + " " + Resources.resTexts[0].getHashedString( 49 ).toUpperCase();
				} else {
					text1 = Resources.resTexts[0].getHashedString( 24 ).toUpperCase();
				}

				text2 = Resources.resTexts[0].getHashedString( 30 ).toUpperCase();

				text3 = Resources.resTexts[0].getHashedString( 36 ).toUpperCase();

			} else if( page == 1 ) {

				if( ( aCoins < A_COINS1 ) && ( dragonLevel <= page ) ) {
					text1 = Resources.resTexts[0].getHashedString( 50 ).toUpperCase() + " " + ( A_COINS1 - aCoins ) + " " + Resources.resTexts[0].getHashedString( 51 ).toUpperCase();
				} else {
					text1 = Resources.resTexts[0].getHashedString( 25 ).toUpperCase();
				}

				if( ( aDragonBalls < A_DRAGON_BALLS ) && ( dragonLevel <= page ) ) {
					text2 = Resources.resTexts[0].getHashedString( 60 ).toUpperCase() + " " + ( A_DRAGON_BALLS - aDragonBalls ) + " " + Resources.resTexts[0].getHashedString( 61 ).toUpperCase();
				} else {
					text2 = Resources.resTexts[0].getHashedString( 31 ).toUpperCase();
				}

				// The energy line is checked against A_GOOD_SLIDES, so 15 energy pickups clear it.
				if( ( aEnergy < A_GOOD_SLIDES ) && ( dragonLevel <= page ) ) {
					text3 = Resources.resTexts[0].getHashedString( 62 ).toUpperCase() + " " + ( A_GOOD_SLIDES - aEnergy ) + " " + Resources.resTexts[0].getHashedString( 63 ).toUpperCase();
				} else {
					text3 = Resources.resTexts[0].getHashedString( 37 ).toUpperCase();
				}

			} else if( page == 2 ) {

				if( ( aDistance < A_DISTANCE1 ) && ( dragonLevel <= page ) ) {
					text1 = Resources.resTexts[0].getHashedString( 52 ).toUpperCase() + " " + ( A_DISTANCE1 - aDistance ) + " " + Resources.resTexts[0].getHashedString( 53 ).toUpperCase();
				} else {
					text1 = Resources.resTexts[0].getHashedString( 26 ).toUpperCase();
				}

				text2 = Resources.resTexts[0].getHashedString( 32 ).toUpperCase();

				if( ( aClocks < A_TIMES ) && ( dragonLevel <= page ) ) {
					text3 = Resources.resTexts[0].getHashedString( 64 ).toUpperCase() + " " + ( A_TIMES - aClocks ) + " " + Resources.resTexts[0].getHashedString( 65 ).toUpperCase();
				} else {
					text3 = Resources.resTexts[0].getHashedString( 38 ).toUpperCase();
				}

			} else if( page == 3 ) {
				if( ( aCoins < A_COINS2 ) && ( dragonLevel <= page ) ) {
					text1 = Resources.resTexts[0].getHashedString( 54 ).toUpperCase() + " " + ( A_COINS2 - aCoins ) + " " + Resources.resTexts[0].getHashedString( 55 ).toUpperCase();
				} else {
					text1 = Resources.resTexts[0].getHashedString( 27 ).toUpperCase();
				}

				text2 = Resources.resTexts[0].getHashedString( 33 ).toUpperCase();

				if( ( aSushi < A_SUSHI ) && ( dragonLevel <= page ) ) {
					text3 = Resources.resTexts[0].getHashedString( 66 ).toUpperCase() + " " + ( A_SUSHI - aSushi ) + " " + Resources.resTexts[0].getHashedString( 67 ).toUpperCase();
				} else {
					text3 = Resources.resTexts[0].getHashedString( 39 ).toUpperCase();
				}

			} else if( page == 4 ) {

				if( ( aDistance < A_DISTANCE2 ) && ( dragonLevel <= page ) ) {
					text1 = Resources.resTexts[0].getHashedString( 56 ).toUpperCase() + " " + ( A_DISTANCE2 - aDistance ) + " " + Resources.resTexts[0].getHashedString( 57 ).toUpperCase();
				} else {
					text1 = Resources.resTexts[0].getHashedString( 28 ).toUpperCase();
				}

				text2 = Resources.resTexts[0].getHashedString( 34 ).toUpperCase();

				text3 = Resources.resTexts[0].getHashedString( 40 ).toUpperCase();

			} else {

				if( ( aCoins < A_COINS3 ) && ( dragonLevel <= page ) ) {
					text1 = Resources.resTexts[0].getHashedString( 58 ).toUpperCase() + " " + ( A_COINS3 - aCoins ) + " " + Resources.resTexts[0].getHashedString( 59 ).toUpperCase();
				} else {
					text1 = Resources.resTexts[0].getHashedString( 29 ).toUpperCase();
				}

				text2 = Resources.resTexts[0].getHashedString( 35 ).toUpperCase();

				text3 = Resources.resTexts[0].getHashedString( 41 ).toUpperCase();

			}
		} else {
			// The hidden state set here is read by calculatePositionText, which is why the page
			// handlers call that method after this one.
			isHidden = true;
			text1 = "?";
			text2 = "?";
			text3 = "?";
		}

		this.achievementText1 = text1.toUpperCase();
		this.achievementText2 = text2.toUpperCase();
		this.achievementText3 = text3.toUpperCase();
	}

	/**
	 * Reads every counter while connection 2 is open, then frees it. It then derives dragonLevel
	 * and clamps the starting page, e.g. achievements 2, 3, 2 give level 2 and page 2; level 7
	 * gives page 5.
	 */
	public void loadAchievements() {
		RMSObjects.createRMSConnect( 2 );
		if( !RMSObjects.rmsConnects[2].load() ) {
			RMSObjects.rmsConnects[2].create();
		}

		achievement1 = RMSObjects.achievements.getAchievement1();
		achievement2 = RMSObjects.achievements.getAchievement2();
		achievement3 = RMSObjects.achievements.getAchievement3();
		aSushi = RMSObjects.achievements.getASushi();
		aGoodSlides = RMSObjects.achievements.getAGoodSlides();
		aCoins = RMSObjects.achievements.getACoins();
		aEnergy = RMSObjects.achievements.getAEnergy();
		aClocks = RMSObjects.achievements.getAClocks();
		aDragonBalls = RMSObjects.achievements.getADragonBalls();
		aSegments = RMSObjects.achievements.getASegments();
		aImpacts = RMSObjects.achievements.getAImpacts();
		aInputTime = RMSObjects.achievements.getAInputTime();
		aDistance = RMSObjects.achievements.getADistance() / 10;

		RMSObjects.freeRMSConnect( 2 );

		dragonLevel = min( achievement1, achievement2, achievement3 );

		if( dragonLevel < 6 ) {
			page = dragonLevel;
		} else {
			page = 5;
		}
	}

	/**
	 * Returns the first argument that is no larger than both others, e.g. min(3, 1, 2) = 1; on
	 * ties the earlier argument wins, min(2, 2, 5) returns a.
	 */
	public int min( int a, int b, int c ) {
		if( ( a <= b ) && ( a <= c ) ) {
			return a;
		}

		if( ( b <= a ) && ( b <= c ) ) {
			return b;
		} else {
			return c;
		}
	}

	/**
	 * Nothing animates; every redraw comes from repaint calls in the input handlers.
	 */
	public void update( long lastRunLenght ) {
	}

	/**
	 * Loops run while i <= WIDTH / bgWidth, so the last partial column is covered. For example,
	 * 240 / 64 = 3 gives tiles at 0, 64, 128 and 192, reaching 256.
	 */
	public void paint( Graphics g ) {
		if( isComplete ) {
			for( int i = 0; i <= MainCanvas.WIDTH / imgBg.getWidth(); i++ ) {
				for( int j = 0; j <= MainCanvas.HEIGHT / imgBg.getHeight(); j++ ) {
					g.drawImage( imgBg, i * imgBg.getWidth(), j * imgBg.getHeight(), Graphics.TOP | Graphics.LEFT );
				}
			}
		} else {
			g.setColor( 0 );
			g.fillRect( 0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT );
		}

		paintDialog( g );

	}

	/**
	 * Paints the frame as a grid of tiles, six rows high, with the bottom row ending at posYDown.
	 * Wide screens use 5 columns from posX - 2.5 tiles, giving a symmetric span; narrow screens
	 * use 6 columns from posX - 3 tiles. Each row uses a left, middle and right frame: 6-7-8 at
	 * the bottom, 3-4-5 in the middle and 0-1-2 at the top.
	 */
	private void paintDialog( Graphics g ) {
		int posCol1 = 0;
		int posCol2 = 0;
		int posCol3 = 0;
		int posCol4 = 0;
		int posCol5 = 0;
		int posCol6 = 0;

		if( !coords.isSmallWidth ) {
			posCol1 = posX - (sprTiles.getWidth() << 1) - (sprTiles.getWidth() >> 1);
			posCol2 = posX - sprTiles.getWidth() - (sprTiles.getWidth() >> 1);
			posCol3 = posX - (sprTiles.getWidth() >> 1);
			posCol4 = posX + (sprTiles.getWidth() >> 1);
			posCol5 = posX + sprTiles.getWidth() + (sprTiles.getWidth() >> 1);
		} else {
			posCol1 = posX - (sprTiles.getWidth() << 1) - sprTiles.getWidth();
			posCol2 = posX - (sprTiles.getWidth() << 1);
			posCol3 = posX - sprTiles.getWidth();
			posCol4 = posX;
			posCol5 = posX + sprTiles.getWidth();
			posCol6 = posX + (sprTiles.getWidth() << 1);
		}
		int posRow1 = posYDown - sprTiles.getHeight();
		int posRow2 = posYDown - (sprTiles.getHeight() << 1);
		int posRow3 = posYDown - (sprTiles.getHeight() << 1) - sprTiles.getHeight();
		int posRow4 = posYDown - (sprTiles.getHeight() << 2);
		int posRow5 = posYDown - (sprTiles.getHeight() << 2) - sprTiles.getHeight();
		int posRow6 = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1);
		// Short screens shift the top two rows down half a tile, matching the posunY added to
		// posYUp in calculatePositions.
		int posunY = sprTiles.getHeight() >> 1;

		if( !coords.isSmallWidth ) {
			// 1st row
			sprTiles.setFrame( 6 );
			sprTiles.setPosition( posCol1, posRow1 );
			sprTiles.paint( g );
			sprTiles.setFrame( 7 );
			sprTiles.setPosition( posCol2, posRow1 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol3, posRow1 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol4, posRow1 );
			sprTiles.paint( g );
			sprTiles.setFrame( 8 );
			sprTiles.setPosition( posCol5, posRow1 );
			sprTiles.paint( g );
			// 2nd row
			sprTiles.setFrame( 3 );
			sprTiles.setPosition( posCol1, posRow2 );
			sprTiles.paint( g );
			sprTiles.setFrame( 4 );
			sprTiles.setPosition( posCol2, posRow2 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol3, posRow2 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol4, posRow2 );
			sprTiles.paint( g );
			sprTiles.setFrame( 5 );
			sprTiles.setPosition( posCol5, posRow2 );
			sprTiles.paint( g );
			// 3rd row
			sprTiles.setFrame( 3 );
			sprTiles.setPosition( posCol1, posRow3 );
			sprTiles.paint( g );
			sprTiles.setFrame( 4 );
			sprTiles.setPosition( posCol2, posRow3 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol3, posRow3 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol4, posRow3 );
			sprTiles.paint( g );
			sprTiles.setFrame( 5 );
			sprTiles.setPosition( posCol5, posRow3 );
			sprTiles.paint( g );
			// 4th row
			sprTiles.setFrame( 3 );
			sprTiles.setPosition( posCol1, posRow4 );
			sprTiles.paint( g );
			sprTiles.setFrame( 4 );
			sprTiles.setPosition( posCol2, posRow4 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol3, posRow4 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol4, posRow4 );
			sprTiles.paint( g );
			sprTiles.setFrame( 5 );
			sprTiles.setPosition( posCol5, posRow4 );
			sprTiles.paint( g );

			if( coords.isSmallHeight ) {
				// 5th row
				sprTiles.setFrame( 3 );
				sprTiles.setPosition( posCol1, posRow5 + posunY );
				sprTiles.paint( g );
				sprTiles.setFrame( 4 );
				sprTiles.setPosition( posCol2, posRow5 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol3, posRow5 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol4, posRow5 + posunY );
				sprTiles.paint( g );
				sprTiles.setFrame( 5 );
				sprTiles.setPosition( posCol5, posRow5 + posunY );
				sprTiles.paint( g );
				// 6th row
				sprTiles.setFrame( 0 );
				sprTiles.setPosition( posCol1, posRow6 + posunY );
				sprTiles.paint( g );
				sprTiles.setFrame( 1 );
				sprTiles.setPosition( posCol2, posRow6 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol3, posRow6 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol4, posRow6 + posunY );
				sprTiles.paint( g );
				sprTiles.setFrame( 2 );
				sprTiles.setPosition( posCol5, posRow6 + posunY );
				sprTiles.paint( g );
			} else {
				// 5th row
				sprTiles.setFrame( 3 );
				sprTiles.setPosition( posCol1, posRow5 );
				sprTiles.paint( g );
				sprTiles.setFrame( 4 );
				sprTiles.setPosition( posCol2, posRow5 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol3, posRow5 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol4, posRow5 );
				sprTiles.paint( g );
				sprTiles.setFrame( 5 );
				sprTiles.setPosition( posCol5, posRow5 );
				sprTiles.paint( g );
				// 6th row
				sprTiles.setFrame( 0 );
				sprTiles.setPosition( posCol1, posRow6 );
				sprTiles.paint( g );
				sprTiles.setFrame( 1 );
				sprTiles.setPosition( posCol2, posRow6 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol3, posRow6 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol4, posRow6 );
				sprTiles.paint( g );
				sprTiles.setFrame( 2 );
				sprTiles.setPosition( posCol5, posRow6 );
				sprTiles.paint( g );
			}

		} else {
			// 1st row
			sprTiles.setFrame( 6 );
			sprTiles.setPosition( posCol1, posRow1 );
			sprTiles.paint( g );
			sprTiles.setFrame( 7 );
			sprTiles.setPosition( posCol2, posRow1 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol3, posRow1 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol4, posRow1 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol5, posRow1 );
			sprTiles.paint( g );
			sprTiles.setFrame( 8 );
			sprTiles.setPosition( posCol6, posRow1 );
			sprTiles.paint( g );
			// 2nd row
			sprTiles.setFrame( 3 );
			sprTiles.setPosition( posCol1, posRow2 );
			sprTiles.paint( g );
			sprTiles.setFrame( 4 );
			sprTiles.setPosition( posCol2, posRow2 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol3, posRow2 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol4, posRow2 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol5, posRow2 );
			sprTiles.paint( g );
			sprTiles.setFrame( 5 );
			sprTiles.setPosition( posCol6, posRow2 );
			sprTiles.paint( g );
			// 3rd row
			sprTiles.setFrame( 3 );
			sprTiles.setPosition( posCol1, posRow3 );
			sprTiles.paint( g );
			sprTiles.setFrame( 4 );
			sprTiles.setPosition( posCol2, posRow3 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol3, posRow3 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol4, posRow3 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol5, posRow3 );
			sprTiles.paint( g );
			sprTiles.setFrame( 5 );
			sprTiles.setPosition( posCol6, posRow3 );
			sprTiles.paint( g );
			// 4th row
			sprTiles.setFrame( 3 );
			sprTiles.setPosition( posCol1, posRow4 );
			sprTiles.paint( g );
			sprTiles.setFrame( 4 );
			sprTiles.setPosition( posCol2, posRow4 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol3, posRow4 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol4, posRow4 );
			sprTiles.paint( g );
			sprTiles.setPosition( posCol5, posRow4 );
			sprTiles.paint( g );
			sprTiles.setFrame( 5 );
			sprTiles.setPosition( posCol6, posRow4 );
			sprTiles.paint( g );

			if( coords.isSmallHeight ) {
				// 5th row
				sprTiles.setFrame( 3 );
				sprTiles.setPosition( posCol1, posRow5 + posunY );
				sprTiles.paint( g );
				sprTiles.setFrame( 4 );
				sprTiles.setPosition( posCol2, posRow5 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol3, posRow5 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol4, posRow5 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol5, posRow5 + posunY );
				sprTiles.paint( g );
				sprTiles.setFrame( 5 );
				sprTiles.setPosition( posCol6, posRow5 + posunY );
				sprTiles.paint( g );
				// 6th row
				sprTiles.setFrame( 0 );
				sprTiles.setPosition( posCol1, posRow6 + posunY );
				sprTiles.paint( g );
				sprTiles.setFrame( 1 );
				sprTiles.setPosition( posCol2, posRow6 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol3, posRow6 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol4, posRow6 + posunY );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol5, posRow6 + posunY );
				sprTiles.paint( g );
				sprTiles.setFrame( 2 );
				sprTiles.setPosition( posCol6, posRow6 + posunY );
				sprTiles.paint( g );
			} else {
				// 5th row
				sprTiles.setFrame( 3 );
				sprTiles.setPosition( posCol1, posRow5 );
				sprTiles.paint( g );
				sprTiles.setFrame( 4 );
				sprTiles.setPosition( posCol2, posRow5 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol3, posRow5 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol4, posRow5 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol5, posRow5 );
				sprTiles.paint( g );
				sprTiles.setFrame( 5 );
				sprTiles.setPosition( posCol6, posRow5 );
				sprTiles.paint( g );
				// 6th row
				sprTiles.setFrame( 0 );
				sprTiles.setPosition( posCol1, posRow6 );
				sprTiles.paint( g );
				sprTiles.setFrame( 1 );
				sprTiles.setPosition( posCol2, posRow6 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol3, posRow6 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol4, posRow6 );
				sprTiles.paint( g );
				sprTiles.setPosition( posCol5, posRow6 );
				sprTiles.paint( g );
				sprTiles.setFrame( 2 );
				sprTiles.setPosition( posCol6, posRow6 );
				sprTiles.paint( g );
			}

		}

		// The circle is drawn before the button image so the button sits on top of it.
		g.drawImage( imgCircle, posX, posYDown + coords.shiftDownCircle, 96 );
		g.drawImage( imgBtnDown, posX, posYDown, 96 );

		paintDialogItems( g );

	}

	/**
	 * Unlocked pages show the title and bonus text; locked ones show the lock and the page number
	 * sprite instead. The left arrow is hidden on page 0 and the right arrow on page 5, matching
	 * the page bounds in confirmLeft and confirmRight.
	 */
	private void paintDialogItems( Graphics g ) {

		if( dragonLevel >= page ) {
			preparedTextDragon.drawText( g, rectTextDragon, 0, 80 );
			if( coords.isBonus ) {
				preparedTextBonus.drawText( g, rectTextBonus, 0, 80 );
			}
		} else {
			sprLock.setFrame( SPR_LOCK2 );
			sprLock.setTransform( Sprite.TRANS_NONE );
			sprLock.setPosition( ( MainCanvas.WIDTH >> 1 ) - ( sprLock.getWidth() >> 1 ), posYUp );
			sprLock.paint( g );

			sprPage.setFrame( page );
			sprPage.setPosition( ( MainCanvas.WIDTH >> 1 ) - ( sprPage.getWidth() >> 1 ), posYUp + coords.shiftPage );
			sprPage.paint( g );
		}

		if( page == 0 ) {
			sprArrow.setFrame( SPR_ARROW3 );
			sprArrow.setTransform( Sprite.TRANS_ROT180 );
			sprArrow.setPosition( posXArrowRight, posYArrows );
			sprArrow.paint( g );
		} else if( page == 5 ) {
			sprArrow.setFrame( SPR_ARROW3 );
			sprArrow.setTransform( Sprite.TRANS_NONE );
			sprArrow.setPosition( posXArrowLeft, posYArrows );
			sprArrow.paint( g );

		} else {
			sprArrow.setFrame( SPR_ARROW3 );
			sprArrow.setTransform( Sprite.TRANS_NONE );
			sprArrow.setPosition( posXArrowLeft, posYArrows );
			sprArrow.paint( g );
			sprArrow.setFrame( SPR_ARROW3 );
			sprArrow.setTransform( Sprite.TRANS_ROT180 );
			sprArrow.setPosition( posXArrowRight, posYArrows );
			sprArrow.paint( g );
		}

		sprMarked.setFrame( SPR_MARKED3 );
		sprMarked.setTransform( Sprite.TRANS_NONE );

		// Finished pages, below the dragon level, mark all three lines. The current page marks
		// only lines whose own value has passed the level. Locked pages mark none.
		if( dragonLevel > page ) {
			sprMarked.setPosition( posXMarkedRight - sprMarked.getWidth(), posYMarked );
			sprMarked.paint( g );
			sprMarked.setPosition( posXMarkedRight - sprMarked.getWidth(), posYMarked + coords.shiftLine );
			sprMarked.paint( g );
			sprMarked.setPosition( posXMarkedRight - sprMarked.getWidth(), posYMarked + ( coords.shiftLine << 1 ) );
			sprMarked.paint( g );
		} else if( dragonLevel == page ) {
			if( achievement1 > dragonLevel ) {
				sprMarked.setPosition( posXMarkedRight - sprMarked.getWidth(), posYMarked );
				sprMarked.paint( g );
			}
			if( achievement2 > dragonLevel ) {
				sprMarked.setPosition( posXMarkedRight - sprMarked.getWidth(), posYMarked + coords.shiftLine );
				sprMarked.paint( g );
			}
			if( achievement3 > dragonLevel ) {
				sprMarked.setPosition( posXMarkedRight - sprMarked.getWidth(), posYMarked + ( coords.shiftLine << 1 ) );
				sprMarked.paint( g );
			}
		}

		int fontHeight = Resources.resGFonts[coords.gfontMain2].getHeight();

		// With bitmap fonts, a text taller than one line uses anchor 80 and a single line uses 96;
		// the system font always uses 80.
		if( Resources.sysFont ) {
			preparedText1.drawText( g, rectText1, 0, 80 );
			preparedText2.drawText( g, rectText2, 0, 80 );
			preparedText3.drawText( g, rectText3, 0, 80 );
		} else {
			if( preparedText1.getTextHeight() > fontHeight ) {
				preparedText1.drawText( g, rectText1, 0, 80 );
			} else {
				preparedText1.drawText( g, rectText1, 0, 96 );
			}
			if( preparedText2.getTextHeight() > fontHeight ) {
				preparedText2.drawText( g, rectText2, 0, 80 );
			} else {
				preparedText2.drawText( g, rectText2, 0, 96 );
			}
			if( preparedText3.getTextHeight() > fontHeight ) {
				preparedText3.drawText( g, rectText3, 0, 80 );
			} else {
				preparedText3.drawText( g, rectText3, 0, 96 );
			}
		}

		sprIconDown.setFrame( SPR_YES );
		sprIconDown.setTransform( Sprite.TRANS_NONE );
		sprIconDown.setPosition( posX - ( sprIconDown.getWidth() >> 1 ), posYDown - ( sprIconDown.getHeight() >> 1 ) );
		sprIconDown.paint( g );

	}

	/**
	 * Key -7 switches to the menu, with the play item chosen, before the other checks run. Action
	 * 5 presses the centre button, and actions 3 and 4 page left and right. None of these three
	 * actions is handled while the button is held.
	 */
	public void keyPressed( int keyCode ) {

		if( keyCode == -7 ) {
			mainCanvas.changeLastActiveScreen( new ScreenMenu( mainCanvas, ScreenMenu.COMP_ID_PLAY, false ) );
		}

		if( !isPressed ) {
			if( Keys.isActionGeneratedByKey( 5, keyCode ) ) {
				isOnBtn = true;
				press();
			}

			if( Keys.isActionGeneratedByKey( 3, keyCode ) ) {
				isOnBtn = false;
				confirmLeft();
			}
			if( Keys.isActionGeneratedByKey( 4, keyCode ) ) {
				isOnBtn = false;
				confirmRight();
			}
		}

	}

	/**
	 * Releasing action 5 confirms and goes back to the menu. A repaint is requested on every key
	 * release, whatever the key.
	 */
	public void keyReleased( int keyCode ) {

		if( Keys.isActionGeneratedByKey( 5, keyCode ) ) {
			isOnBtn = true;
			release();
		}

		mainCanvas.repaint();

	}

	/**
	 * The centre button is tested first, so if the boxes overlap, a press there never pages.
	 */
	public void pointerPressed( int x, int y ) {
		if( rectItems[1].contains( x, y ) ) {
			isOnBtn = true;
			press();
		} else if( rectItems[0].contains( x, y ) ) {
			isOnBtn = false;
			confirmLeft();
		} else if( rectItems[2].contains( x, y ) ) {
			isOnBtn = false;
			confirmRight();
		}
	}

	/**
	 * Dragging outside the button clears isOnBtn before release(), so the press is cancelled
	 * without confirming.
	 */
	public void pointerDragged( int x, int y ) {
		if( !( rectItems[1].contains( x, y ) ) ) {
			isOnBtn = false;
			release();
		}

	}

	/**
	 * Confirms only if the press started on the button and was not dragged off it; otherwise the
	 * earlier drag already cleared isPressed.
	 */
	public void pointerReleased( int x, int y ) {
		if( rectItems[1].contains( x, y ) ) {
			if( isPressed && isOnBtn ) {
				release();
			}
		}
	}

	public void press() {
		isPressed = true;
	}

	public void release() {
		isPressed = false;
		if( isOnBtn ) {
			confirm();
		}
	}

	/**
	 * The first prepareText sets isHidden for the new page, calculatePositionText resizes the
	 * boxes for that state, and the second prepareText re-wraps the text to the new widths. For
	 * example, moving onto a locked page widens the boxes to the full screen before the "?" lines
	 * are wrapped.
	 */
	public void confirmLeft() {
		if( page > 0 ) {
			page--;
			prepareText();
			calculatePositionText();
			prepareText();
			mainCanvas.repaint();
		}
	}

	/**
	 * Same three steps as confirmLeft; page 5 is the last page.
	 */
	public void confirmRight() {
		if( page < 5 ) {
			page++;
			prepareText();
			calculatePositionText();
			prepareText();
			mainCanvas.repaint();
		}
	}

	/**
	 * Returns to the menu with the achievements item chosen.
	 */
	public void confirm() {
		mainCanvas.changeLastActiveScreen( new ScreenMenu( mainCanvas, ScreenMenu.COMP_ID_ACHIEVEMENTS, false ) );
		mainCanvas.repaint();
	}

}
