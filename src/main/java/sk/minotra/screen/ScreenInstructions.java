/*
 * Shows a scrollable instructions dialog. It joins three resource strings, wraps them into a box
 * placed over a tiled panel, and lets the player scroll it with keys or with on-screen arrows. A
 * confirm button returns to the menu or the pause screen. beforeShow must run before update or
 * paint, because it loads the images, sprites and font, computes every position and hit rectangle,
 * and builds the wrapped text. update scrolls on every frame while a scroll key or arrow is held.
 * The key and pointer handlers only set the flags that update, release and confirm act on.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.coords.Coords;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Keys;
import sk.minotra.util.Rectangle;

public class ScreenInstructions implements IScreen {

	/**
	 * Frame indices into the arrow and icon sprites. SPR_ARROW3 is the arrow frame drawn for both
	 * scroll arrows, SPR_INSTRUCTIONS2 is the header icon and SPR_YES is the confirm icon.
	 */
	public static final int SPR_ARROW3 = 0;
	public static final int SPR_ARROW3_ROT = 2;

	public static final int SPR_INSTRUCTIONS2 = 3;

	public static final int SPR_YES = 12;

	private Rectangle rectText;

	/**
	 * Static, so every instance shares it, and each beforeShow replaces it with text wrapped for
	 * the current layout.
	 */
	private static PreparedText preparedText;

	/**
	 * Scroll position in pixels handed to drawText. The scroll methods clamp it from above to the
	 * text height minus the box height, and from below to zero.
	 */
	private int textOffsetY;

	/**
	 * posX is the screen centre. posYUp is the top of the dialog, where the header icon sits, and
	 * posYDown is the centre of the confirm button. All of these are set in calculatePositions.
	 */
	public int posX;
	public int posYUp;
	public int posYDown;
	public int posXArrow;
	public int posYArrowUp;
	public int posYArrowDown;

	Coords coords;

	Image imgBtnDown;
	Image imgCircle;
	Image imgBg;

	/**
	 * Touch hit areas: index 0 is the up arrow, 1 is the down arrow and 2 is the confirm button.
	 */
	Rectangle rectItems[] = new Rectangle[3];

	/**
	 * Set by the scroll code during update, so repaint is requested only on frames where the
	 * offset was touched.
	 */
	boolean needRepaint;
	/**
	 * isPressed records that the button is held. isOnBtn decides whether release actually
	 * confirms.
	 */
	boolean isPressed;
	boolean isOnBtn;
	boolean isComplete;
	/**
	 * Set while the pointer holds an arrow, so update keeps scrolling each frame until release or
	 * drag-off.
	 */
	boolean isUp, isDown;

	/** The main canvas of the application */
	MainCanvas mainCanvas;

	Sprite sprArrow;
	Sprite sprTiles;
	Sprite sprIconUp;
	Sprite sprIconDown;

	/**
	 * Picks which screen confirm returns to.
	 */
	boolean fromMenu;

	/**
	 * Only stores its arguments; all resources are fetched later in beforeShow.
	 */
	public ScreenInstructions(MainCanvas mainCanvas, boolean fromMenu) {
		this.mainCanvas = mainCanvas;
		this.fromMenu = fromMenu;

	}

	public void beforeShow() {
		checkLowMem();
		coords = Coords.getInstance();
		// checkLowMem has just set isComplete to true, so the background image is loaded here.
		// paint tiles it only when this flag is set.
		if (isComplete) {
			imgBg = Resources.resImgs[81];
		}
		imgBtnDown = Resources.resImgs[84];
		imgCircle = Resources.resImgs[86];

		sprArrow = Resources.resSprs[17];
		sprTiles = Resources.resSprs[0];
		sprIconUp = Resources.resSprs[16];
		sprIconDown = Resources.resSprs[15];

		isUp = false;
		isDown = false;

		// Must follow the resource lookups above, since the layout reads sprite and image sizes.
		calculatePositions();

		// Each time the screen is shown, the text starts scrolled to the top.
		textOffsetY = 0;

		// The font must be loaded before PreparedText is built on it. afterHide frees it again.
		Resources.loadGFont(coords.gfontMain2);

		preparedText = new PreparedText(
				Resources.resGFonts[coords.gfontMain2]);
		// Touch devices get strings 3 and 69, key devices 2 and 68, and both end with string 70.
		// The parts are separated by two blank lines and wrapped to rectText.width, which
		// calculatePositions has just set.
		if (MainCanvas.touchActivated) {
			preparedText.prepareText(
					Resources.resTexts[0]
							.getHashedString(3)
							.toUpperCase()
							+ "\n\n\n"
							+ Resources.resTexts[0]
									.getHashedString(69)
									.toUpperCase()
							+ "\n\n\n"
							+ Resources.resTexts[0]
									.getHashedString(70)
									.toUpperCase(), rectText.width);
		} else {
			preparedText.prepareText(
					Resources.resTexts[0]
							.getHashedString(2)
							.toUpperCase()
							+ "\n\n\n"
							+ Resources.resTexts[0]
									.getHashedString(68)
									.toUpperCase()
							+ "\n\n\n"
							+ Resources.resTexts[0]
									.getHashedString(70)
									.toUpperCase(), rectText.width);
		}
	}

	/**
	 * Sets isComplete unconditionally, which selects the tiled background in paint.
	 */
	public void checkLowMem() {
		isComplete = true;
	}

	/**
	 * Releases the font that beforeShow loaded, so the two calls must stay paired.
	 */
	public void afterHide() {
		Resources.freeGFont(coords.gfontMain2);
	}

	/**
	 * Stops sound while the app is interrupted. afterInteruption restarts the menu sound only if
	 * sound is enabled.
	 */
	public void beforeInteruption() {
		MainCanvas.soundManager.Stop();
	}

	public void afterInteruption() {
		if (MainCanvas.soundManager.IsSoundOn()) {
			MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
		}
	}

	/**
	 * The arrows sit right of centre, past the circle's half-width plus an eighth of it. With
	 * WIDTH 240 and a 64-pixel circle, posXArrow = 120 + 32 + 8 = 160.
	 */
	public void calculatePositionArrows() {
		posXArrow = (MainCanvas.WIDTH >> 1)
				+ (imgCircle.getWidth() >> 1)
				+ (imgCircle.getWidth() >> 3);
		posYArrowUp = posYUp + (coords.shiftArrows >> 1);
		// The down arrow is raised by shiftArrows plus an eighth of it. rectItems[1] repeats this
		// same expression, so the two must change together.
		posYArrowDown = posYDown
				- coords.shiftArrows - (coords.shiftArrows >> 3);
	}

	/**
	 * Works upward from the bottom button to place the dialog top and the text box, then the
	 * arrows and hit areas.
	 */
	private void calculatePositions() {
		posX = MainCanvas.WIDTH >> 1;
		posYDown = MainCanvas.HEIGHT
				- (coords.shiftBtnDown + coords.shiftMaster);
		int posunY = 0;
		// The dialog is six tile rows tall. With 16-pixel tiles, posYUp = posYDown - 64 - 32 +
		// shiftContent. Small-height screens add half a tile (8), matching the half-tile shift of
		// the top rows in paintDialog.
		if (coords.isSmallHeight) {
			posunY = sprTiles.getHeight() >> 1;
			posYUp = posYDown - (sprTiles.getHeight() << 2)
					- (sprTiles.getHeight() << 1) + posunY
					+ coords.shiftContent;
		} else {
			posYUp = posYDown - (sprTiles.getHeight() << 2)
					- (sprTiles.getHeight() << 1) + coords.shiftContent;
		}
		int left;
		// Left edge of the text box. With WIDTH 240 and 20-pixel tiles it is 120 - 40 = 80
		// normally, or 120 - (40 + 10 + 5) = 65 on small-width screens.
		if (!coords.isSmallWidth)
			left = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() << 1);
		else
			left = (MainCanvas.WIDTH >> 1)
					- ((sprTiles.getWidth() << 1)
							+ (sprTiles.getWidth() >> 1) + (sprTiles
							.getWidth() >> 2));

		int textMarginTop = posYUp + sprIconUp.getHeight()
				+ coords.shiftTextUp;
		// The width is symmetric about the centre: 240 - 2*80 = 80, or 110 on small widths.
		int textWidth = MainCanvas.WIDTH - (left << 1);
		// The box runs from below the header icon down to above the circle, leaving the bottom
		// shifts free.
		int textHeight = MainCanvas.HEIGHT
				- (imgCircle.getHeight() + textMarginTop
						+ coords.shiftTextDown + coords.shiftMaster);

		rectText = new Rectangle(left, textMarginTop, textWidth, textHeight);

		// Must run before rectItems is built, because the arrow hit areas use posXArrow.
		calculatePositionArrows();

		// Each arrow hit area is one and a half times the sprite size and starts a quarter-size up
		// and left. This leaves a quarter-sprite margin on every side of the arrow drawn at
		// posXArrow, posYArrowUp.
		rectItems[0] = new Rectangle(posXArrow
				- (sprArrow.getWidth() >> 2), posYUp
				+ (coords.shiftArrows >> 1)
				- (sprArrow.getHeight() >> 2), sprArrow.getWidth()
				+ (sprArrow.getWidth() >> 1), sprArrow.getHeight()
				+ (sprArrow.getHeight() >> 1));
		rectItems[1] = new Rectangle(posXArrow
				- (sprArrow.getWidth() >> 2), posYDown
				- coords.shiftArrows - (coords.shiftArrows >> 3)
				- (sprArrow.getHeight() >> 2), sprArrow.getWidth()
				+ (sprArrow.getWidth() >> 1), sprArrow.getHeight()
				+ (sprArrow.getHeight() >> 1));
		// The button area is the button image's size, centred on posX, posYDown.
		rectItems[2] = new Rectangle(posX - (imgBtnDown.getWidth() >> 1),
				posYDown - (imgBtnDown.getHeight() >> 1), imgBtnDown
						.getWidth(), imgBtnDown.getHeight());

	}

	/**
	 * Called every frame. Held keys and held touch arrows both apply, so both can move the text in
	 * one frame.
	 */
	public void update(long lastRunLenght) {
		needRepaint = false;
		// Key scrolling runs first. The touch flags then add their own step.
		textMove();
		if (isUp) {
			textMoveUp();
		}
		if (isDown) {
			textMoveDown();
		}

		if (needRepaint) {
			mainCanvas.repaint();
		}
	}

	/**
	 * Action 1 moves the text toward its start and action 2 toward its end. Each moves by half the
	 * height of whichever font is active.
	 */
	private void textMove() {
		if (Keys.isActionPressed(1)) {

			if (Resources.sysFont)
				textOffsetY -= Font.getDefaultFont().getHeight() >> 1;
			else
				textOffsetY -= Resources.resGFonts[coords.gfontMain2]
						.getHeight() >> 1;
			// Clamped at zero so the first line never scrolls below the box top.
			if (textOffsetY < 0)
				textOffsetY = 0;
			needRepaint = true;
		} else if (Keys.isActionPressed(2)) {

			// The furthest offset is the text height minus the box height. For example, 300 - 120
			// = 180 stops scrolling once the last line reaches the box bottom.
			int maxOffsetY = preparedText.getTextHeight()
					- rectText.height;

			if (Resources.sysFont)
				textOffsetY += Font.getDefaultFont().getHeight() >> 1;
			else
				textOffsetY += Resources.resGFonts[coords.gfontMain2]
						.getHeight() >> 1;
			if (textOffsetY > maxOffsetY)
				textOffsetY = maxOffsetY;
			needRepaint = true;
		}
	}

	/**
	 * Same step and clamp as key scrolling toward the start, driven by the held up arrow.
	 */
	private void textMoveUp() {
		if (Resources.sysFont)
			textOffsetY -= Font.getDefaultFont().getHeight() >> 1;
		else
			textOffsetY -= Resources.resGFonts[coords.gfontMain2]
					.getHeight() >> 1;
		if (textOffsetY < 0)
			textOffsetY = 0;
		needRepaint = true;
	}

	/**
	 * Same step and clamp as key scrolling toward the end, driven by the held down arrow.
	 */
	private void textMoveDown() {
		int maxOffsetY = preparedText.getTextHeight() - rectText.height;

		if (Resources.sysFont)
			textOffsetY += Font.getDefaultFont().getHeight() >> 1;
		else
			textOffsetY += Resources.resGFonts[coords.gfontMain2]
					.getHeight() >> 1;
		if (textOffsetY > maxOffsetY)
			textOffsetY = maxOffsetY;
		needRepaint = true;
	}

	/**
	 * The loop bounds are inclusive so the last partial tile is drawn. With WIDTH 240 and a
	 * 64-pixel image, i runs 0 to 3, covering 256 pixels.
	 */
	public void paint(Graphics g) {

		if (isComplete) {
			for (int i = 0; i <= MainCanvas.WIDTH
					/ imgBg.getWidth(); i++) {
				for (int j = 0; j <= MainCanvas.HEIGHT
						/ imgBg.getHeight(); j++) {
					g.drawImage(imgBg, imgBg.getWidth() * i,
							imgBg.getHeight() * j, Graphics.TOP
									| Graphics.LEFT);
				}
			}
		} else {
			g.setColor(0x000000);
			g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		}

		// The dialog is painted after the background so it lies on top.
		paintDialog(g);
	}

	private void paintDialog(Graphics g) {
		int tileX1;
		int tileX2;
		int tileX3;
		int tileX4;
		int tileX5;
		// Given a value here because only the small-width branch assigns it.
		int tileX6 = 0;

		// Small-width screens use six whole-tile columns starting three tiles left of centre.
		// Others use five columns offset by half a tile, so the middle one is centred on posX.
		if (coords.isSmallWidth) {
			tileX1 = posX - (sprTiles.getWidth() << 1)
					- sprTiles.getWidth();
			tileX2 = posX - (sprTiles.getWidth() << 1);
			tileX3 = posX - sprTiles.getWidth();
			tileX4 = posX;
			tileX5 = posX + sprTiles.getWidth();
			tileX6 = posX + (sprTiles.getWidth() << 1);
		} else {
			tileX1 = posX - (sprTiles.getWidth() << 1)
					- (sprTiles.getWidth() >> 1);
			tileX2 = posX - sprTiles.getWidth()
					- (sprTiles.getWidth() >> 1);
			tileX3 = posX - (sprTiles.getWidth() >> 1);
			tileX4 = posX + (sprTiles.getWidth() >> 1);
			tileX5 = posX + sprTiles.getWidth()
					+ (sprTiles.getWidth() >> 1);
		}

		// Rows count upward from posYDown. tileY1 is the bottom row and tileY6 the top, six tiles
		// above posYDown, which matches posYUp before shiftContent.
		int tileY1 = posYDown - sprTiles.getHeight();
		int tileY2 = posYDown - (sprTiles.getHeight() << 1);
		int tileY3 = posYDown - (sprTiles.getHeight() << 1)
				- sprTiles.getHeight();
		int tileY4 = posYDown - (sprTiles.getHeight() << 2);
		int tileY5 = posYDown - (sprTiles.getHeight() << 2)
				- sprTiles.getHeight();
		int tileY6 = posYDown - (sprTiles.getHeight() << 2)
				- (sprTiles.getHeight() << 1);

		// Half a tile. On small-height screens the two top rows move down by this much,
		// overlapping row four, to match posYUp.
		int posunY = sprTiles.getHeight() >> 1;
		// Each row uses a frame triple: the first frame for the left column, the middle one for
		// the inner columns and the last for the right column. The bottom row uses 6 to 8, the
		// middle rows 3 to 5 and the top row 0 to 2.
		if (coords.isSmallWidth) {
			sprTiles.setFrame(6);
			sprTiles.setPosition(tileX1, tileY1);
			sprTiles.paint(g);
			sprTiles.setFrame(7);
			sprTiles.setPosition(tileX2, tileY1);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX3, tileY1);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX4, tileY1);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX5, tileY1);
			sprTiles.paint(g);
			sprTiles.setFrame(8);
			sprTiles.setPosition(tileX6, tileY1);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tileX1, tileY2);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(tileX2, tileY2);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX3, tileY2);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX4, tileY2);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX5, tileY2);
			sprTiles.paint(g);
			sprTiles.setFrame(5);
			sprTiles.setPosition(tileX6, tileY2);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tileX1, tileY3);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(tileX2, tileY3);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX3, tileY3);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX4, tileY3);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX5, tileY3);
			sprTiles.paint(g);
			sprTiles.setFrame(5);
			sprTiles.setPosition(tileX6, tileY3);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tileX1, tileY4);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(tileX2, tileY4);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX3, tileY4);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX4, tileY4);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX5, tileY4);
			sprTiles.paint(g);
			sprTiles.setFrame(5);
			sprTiles.setPosition(tileX6, tileY4);
			sprTiles.paint(g);

			if (coords.isSmallHeight) {
				sprTiles.setFrame(3);
				sprTiles.setPosition(tileX1, tileY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(4);
				sprTiles.setPosition(tileX2, tileY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX3, tileY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX4, tileY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX5, tileY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(5);
				sprTiles.setPosition(tileX6, tileY5 + posunY);
				sprTiles.paint(g);

				sprTiles.setFrame(0);
				sprTiles.setPosition(tileX1, tileY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(1);
				sprTiles.setPosition(tileX2, tileY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX3, tileY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX4, tileY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX5, tileY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(2);
				sprTiles.setPosition(tileX6, tileY6 + posunY);
				sprTiles.paint(g);
			} else {
				sprTiles.setFrame(3);
				sprTiles.setPosition(tileX1, tileY5);
				sprTiles.paint(g);
				sprTiles.setFrame(4);
				sprTiles.setPosition(tileX2, tileY5);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX3, tileY5);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX4, tileY5);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX5, tileY5);
				sprTiles.paint(g);
				sprTiles.setFrame(5);
				sprTiles.setPosition(tileX6, tileY5);
				sprTiles.paint(g);

				sprTiles.setFrame(0);
				sprTiles.setPosition(tileX1, tileY6);
				sprTiles.paint(g);
				sprTiles.setFrame(1);
				sprTiles.setPosition(tileX2, tileY6);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX3, tileY6);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX4, tileY6);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX5, tileY6);
				sprTiles.paint(g);
				sprTiles.setFrame(2);
				sprTiles.setPosition(tileX6, tileY6);
				sprTiles.paint(g);
			}
		} else {
			sprTiles.setFrame(6);
			sprTiles.setPosition(tileX1, tileY1);
			sprTiles.paint(g);
			sprTiles.setFrame(7);
			sprTiles.setPosition(tileX2, tileY1);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX3, tileY1);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX4, tileY1);
			sprTiles.paint(g);
			sprTiles.setFrame(8);
			sprTiles.setPosition(tileX5, tileY1);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tileX1, tileY2);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(tileX2, tileY2);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX3, tileY2);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX4, tileY2);
			sprTiles.paint(g);
			sprTiles.setFrame(5);
			sprTiles.setPosition(tileX5, tileY2);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tileX1, tileY3);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(tileX2, tileY3);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX3, tileY3);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX4, tileY3);
			sprTiles.paint(g);
			sprTiles.setFrame(5);
			sprTiles.setPosition(tileX5, tileY3);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tileX1, tileY4);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(tileX2, tileY4);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX3, tileY4);
			sprTiles.paint(g);
			sprTiles.setPosition(tileX4, tileY4);
			sprTiles.paint(g);
			sprTiles.setFrame(5);
			sprTiles.setPosition(tileX5, tileY4);
			sprTiles.paint(g);

			if (coords.isSmallHeight) {
				sprTiles.setFrame(3);
				sprTiles.setPosition(tileX1, tileY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(4);
				sprTiles.setPosition(tileX2, tileY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX3, tileY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX4, tileY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(5);
				sprTiles.setPosition(tileX5, tileY5 + posunY);
				sprTiles.paint(g);

				sprTiles.setFrame(0);
				sprTiles.setPosition(tileX1, tileY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(1);
				sprTiles.setPosition(tileX2, tileY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX3, tileY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX4, tileY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(2);
				sprTiles.setPosition(tileX5, tileY6 + posunY);
				sprTiles.paint(g);
			} else {
				sprTiles.setFrame(3);
				sprTiles.setPosition(tileX1, tileY5);
				sprTiles.paint(g);
				sprTiles.setFrame(4);
				sprTiles.setPosition(tileX2, tileY5);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX3, tileY5);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX4, tileY5);
				sprTiles.paint(g);
				sprTiles.setFrame(5);
				sprTiles.setPosition(tileX5, tileY5);
				sprTiles.paint(g);

				sprTiles.setFrame(0);
				sprTiles.setPosition(tileX1, tileY6);
				sprTiles.paint(g);
				sprTiles.setFrame(1);
				sprTiles.setPosition(tileX2, tileY6);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX3, tileY6);
				sprTiles.paint(g);
				sprTiles.setPosition(tileX4, tileY6);
				sprTiles.paint(g);
				sprTiles.setFrame(2);
				sprTiles.setPosition(tileX5, tileY6);
				sprTiles.paint(g);
			}
		}
		// The circle is drawn before the button image so the button lies over it.
		g.drawImage(imgCircle, posX, posYDown
				+ coords.shiftDownCircle, 96);
		g.drawImage(imgBtnDown, posX, posYDown, 96);

		// Icons, text and arrows are drawn last so they appear above the tiles.
		paintDialogItems(g);
	}

	private void paintDialogItems(Graphics g) {
		// The header icon is centred horizontally with its top at posYUp, the same point the text
		// box is measured from.
		sprIconUp.setFrame(SPR_INSTRUCTIONS2);
		sprIconUp.setPosition(posX - (sprIconUp.getWidth() >> 1),
				posYUp);
		sprIconUp.paint(g);

		sprIconDown.setFrame(SPR_YES);
		sprIconDown.setPosition(posX
				- (sprIconDown.getWidth() >> 1), posYDown
				- (sprIconDown.getHeight() >> 1));
		sprIconDown.paint(g);

		// The text is clipped to rectText and shifted up by textOffsetY.
		preparedText.drawText(g, rectText, textOffsetY,
				Graphics.LEFT | Graphics.TOP);

		// One arrow frame serves both directions: it is rotated 90 degrees for up and 270 for
		// down. The transform is set again each paint because the sprite is shared.
		sprArrow.setFrame(SPR_ARROW3);
		sprArrow.setTransform(Sprite.TRANS_ROT90);
		sprArrow.setPosition(posXArrow, posYArrowUp);
		sprArrow.paint(g);
		sprArrow.setFrame(SPR_ARROW3);
		sprArrow.setTransform(Sprite.TRANS_NONE);
		sprArrow.setTransform(Sprite.TRANS_ROT270);
		sprArrow.setPosition(posXArrow, posYArrowDown);
		sprArrow.paint(g);
	}

	/**
	 * Key code -7 leaves to the menu with the play item selected. The checks below still run for
	 * the same key.
	 */
	public void keyPressed(int keyCode) {
		if (keyCode == -7) {
			mainCanvas.changeLastActiveScreen(new ScreenMenu(
					mainCanvas, ScreenMenu.COMP_ID_PLAY, false));

		}

		// Action 5 only marks the button pressed. Confirming waits for keyReleased.
		if (!isPressed) {
			if (Keys.isActionGeneratedByKey(5, keyCode)) {
				press();
			}
		}
	}

	/**
	 * Releasing action 5 sets isOnBtn first, so release always confirms from the keypad, whether
	 * or not the press was seen.
	 */
	public void keyReleased(int keyCode) {
		if (Keys.isActionGeneratedByKey(5, keyCode)) {
			isOnBtn = true;
			release();

		}
		mainCanvas.repaint();
	}

	/**
	 * A touch on the button arms it. A touch on an arrow starts continuous scrolling in that
	 * direction only.
	 */
	public void pointerPressed(int x, int y) {
		if (rectItems[2].contains(x, y)) {
			isOnBtn = true;
			press();

		} else if (rectItems[0].contains(x, y)) {
			isUp = true;
			isDown = false;
		} else if (rectItems[1].contains(x, y)) {
			isUp = false;
			isDown = true;
		}
	}

	/**
	 * Dragging onto the button stops scrolling but keeps the press. Dragging onto an arrow cancels
	 * the press without confirming, because isOnBtn is cleared before release, and only clears the
	 * opposite scroll flag. Dragging anywhere else cancels both.
	 */
	public void pointerDragged(int x, int y) {
		if (rectItems[2].contains(x, y)) {
			isUp = false;
			isDown = false;
		} else if (rectItems[0].contains(x, y)) {
			isDown = false;
			isOnBtn = false;
			release();
		} else if (rectItems[1].contains(x, y)) {
			isUp = false;
			isOnBtn = false;
			release();
		} else {
			isOnBtn = false;
			release();
			isUp = false;
			isDown = false;
		}
	}

	/**
	 * Confirms only when lifted on the button after a press that was never dragged away. Scrolling
	 * stops in every case.
	 */
	public void pointerReleased(int x, int y) {
		if (rectItems[2].contains(x, y) && isPressed && isOnBtn) {
			release();
		}
		isUp = false;
		isDown = false;
	}

	/**
	 * Only records the press; nothing changes on screen until release.
	 */
	public void press() {
		isPressed = true;

	}

	/**
	 * Clears the press on every call and confirms only if isOnBtn is set, which lets drag handlers
	 * cancel without leaving the screen.
	 */
	public void release() {
		isPressed = false;
		if (isOnBtn) {
			confirm();
		}

	}

	/**
	 * Returns to whichever screen opened this one, with its instructions item selected.
	 */
	public void confirm() {
		if (fromMenu) {
			mainCanvas.changeLastActiveScreen(new ScreenMenu(
					mainCanvas, ScreenMenu.COMP_ID_INSTRUCTIONS, false));
		} else {
			mainCanvas.changeLastActiveScreen(new ScreenPause(
					mainCanvas, ScreenPause.COMP_ID_INSTRUCTIONS, false));
		}

		mainCanvas.repaint();
	}

}
