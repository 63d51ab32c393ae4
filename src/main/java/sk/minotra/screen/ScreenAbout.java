/*
 * Shows an about dialog: a tiled background, a frame built from sprite tiles, an icon, a logo, the
 * application's name and version, and a single confirm button that returns to the menu. beforeShow
 * must run before paint or any input, because it fetches the images and sprites from the shared
 * Resources tables, computes every position in calculatePositions and wraps the text into
 * rectText. Key and pointer events set the isPressed and isOnBtn flags through press and release,
 * and release confirms only while isOnBtn is set. The bitmap font loaded for the text is freed
 * again in afterHide.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.X;
import sk.minotra.coords.Coords;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Keys;
import sk.minotra.util.Rectangle;

public class ScreenAbout implements IScreen {

	public static final int SPR_ABOUT2 = 6;
	public static final int SPR_YES = 12;

	/**
	 * These images and sprites are references into the Resources tables, assigned in beforeShow;
	 * this screen neither loads nor frees them.
	 */
	Image imgBg;
	Image imgLogo;
	Image imgBtnDown;
	Image imgCircle;

	Sprite sprTiles;
	Sprite sprIconUp;
	Sprite sprIconDown;

	/**
	 * posX is the horizontal center, posYUp the top of the upper icon and posYDown the vertical
	 * center of the confirm button, all set by calculatePositions.
	 */
	public int posX;
	public int posYUp;
	public int posYDown;

	/**
	 * Static, so one instance is shared by every ScreenAbout object and is replaced on each
	 * beforeShow.
	 */
	private static PreparedText preparedText;
	MainCanvas mainCanvas;

	/**
	 * isPressed is set by press and cleared by release; isOnBtn tells release whether the current
	 * gesture still counts as a click on the button.
	 */
	boolean isPressed;
	boolean isOnBtn;

	/**
	 * rectItems is the button's pointer hit box, centered on (posX, posYDown); rectText bounds the
	 * wrapped version text.
	 */
	Rectangle rectItems;
	private Rectangle rectText;

	Coords coords;
	/**
	 * Selects the tiled image background in paint instead of a black fill.
	 */
	boolean isComplete;

	public ScreenAbout(MainCanvas mainCanvas) {
		this.mainCanvas = mainCanvas;
	}

	@Override
	public void beforeShow() {
		checkLowMem();
		coords = Coords.getInstance();

		if (isComplete) {
			imgBg = Resources.resImgs[81];
		}

		imgLogo = Resources.resImgs[1];
		imgBtnDown = Resources.resImgs[84];
		imgCircle = Resources.resImgs[86];
		sprTiles = Resources.resSprs[0];
		sprIconUp = Resources.resSprs[16];
		sprIconDown = Resources.resSprs[15];

		// Must follow the resource fetches above, since it measures sprTiles, sprIconUp, imgLogo,
		// imgBtnDown and imgCircle, and must come before prepareText, which needs rectText.width.
		calculatePositions();

		// The system font is used as it is, in black; otherwise the bitmap font coords.gfontMain
		// is loaded here and released in afterHide.
		if (Resources.sysFont) {
			preparedText = new PreparedText(Font.getDefaultFont());
			preparedText.setFontColor(0x00);
		} else {
			Resources.loadGFont(coords.gfontMain);
			preparedText = new PreparedText(Resources.resGFonts[coords.gfontMain]);
		}
		// The text is the MIDlet-Name property in upper case, a comma and the MIDlet-Version
		// property, wrapped to the width of the text rectangle.
		preparedText.prepareText(
				X.singleton.getAppProperty("MIDlet-Name").toUpperCase() + ", " + X.singleton.getAppProperty("MIDlet-Version"),
				rectText.width);
	}

	/**
	 * Sets isComplete unconditionally, so beforeShow always uses the tiled background.
	 */
	public void checkLowMem() {
		isComplete = true;
	}

	@Override
	public void afterHide() {
		Resources.freeGFont(coords.gfontMain);

	}

	@Override
	public void beforeInteruption() {
		MainCanvas.soundManager.Stop();
	}

	@Override
	public void afterInteruption() {
		if (MainCanvas.soundManager.IsSoundOn()) {
			MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
		}
	}

	private void calculatePositions() {
		posX = MainCanvas.WIDTH >> 1;
		posYDown = MainCanvas.HEIGHT - (coords.shiftBtnDown + coords.shiftMaster);

		// posYUp is six tile heights above posYDown, the top of the frame that paintDialog draws;
		// on short screens the top rows move down half a tile, so that half is added back. With
		// 16-pixel tiles it is 64 + 32 = 96 above posYDown, or 88 on a short screen, before
		// shiftContent.
		if (coords.isSmallHeight) {
			posYUp = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1) + (sprTiles.getHeight() >> 1)
					+ coords.shiftContent;
		} else {
			posYUp = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1) + coords.shiftContent;
		}

		int textX;
		// The text is inset from the center by two tile widths, or 2.75 on narrow screens; a
		// 240-pixel screen with 16-pixel tiles gives textX 88 and textW 64, or textX 76 and textW
		// 88.
		if (!coords.isSmallWidth)
			textX = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() << 1);
		else
			textX = (MainCanvas.WIDTH >> 1) - ((sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1) + (sprTiles.getWidth() >> 2));

		// The text starts below the upper icon and the logo, each followed by its coords shift,
		// and reaches down to the circle image's height plus shiftMaster above the bottom edge.
		int textY = posYUp + sprIconUp.getHeight() + coords.shiftAboutLogo + imgLogo.getHeight() + coords.shiftAboutText;
		int textW = MainCanvas.WIDTH - (textX << 1);
		int textH = MainCanvas.HEIGHT - (imgCircle.getHeight() + textY + coords.shiftMaster);

		rectText = new Rectangle(textX, textY, textW, textH);

		rectItems = new Rectangle(posX - (imgBtnDown.getWidth() >> 1), posYDown - (imgBtnDown.getHeight() >> 1), imgBtnDown.getWidth(),
				imgBtnDown.getHeight());
	}

	@Override
	public void update(long Time) {

	}

	@Override
	public void paint(Graphics g) {
		if (isComplete) {
			// The inclusive bounds add one more column and row, so a partial last tile still
			// covers the edge; a width of 240 and a 64-pixel image give i from 0 to 3, covering up
			// to 256.
			for (int i = 0; i <= MainCanvas.WIDTH / imgBg.getWidth(); i++) {
				for (int j = 0; j <= MainCanvas.HEIGHT / imgBg.getHeight(); j++) {
					g.drawImage(imgBg, i * imgBg.getWidth(), j * imgBg.getHeight(), 20);
				}
			}
		} else {
			g.setColor(0x00);
			g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		}

		paintDialog(g);
	}

	private void paintDialog(Graphics g) {
		int tile1X;
		int tile2X;
		int tile3X;
		int tile4X;
		int tile5X;
		// It is assigned only in the narrow branch, which has a sixth column, so it needs a
		// starting value to compile.
		int tile6X = 0;

		// Narrow screens use six columns starting at posX minus three tile widths; wider screens
		// use five columns centered on posX, starting at posX minus 2.5 widths.
		if (coords.isSmallWidth) {
			tile1X = posX - (sprTiles.getWidth() << 1) - sprTiles.getWidth();
			tile2X = posX - (sprTiles.getWidth() << 1);
			tile3X = posX - (sprTiles.getWidth());
			tile4X = posX;
			tile5X = posX + sprTiles.getWidth();
			tile6X = posX + (sprTiles.getWidth() << 1);
		} else {
			tile1X = posX - (sprTiles.getWidth() << 1) - (sprTiles.getWidth() >> 1);
			tile2X = posX - (sprTiles.getWidth()) - (sprTiles.getWidth() >> 1);
			tile3X = posX - (sprTiles.getWidth() >> 1);
			tile4X = posX + (sprTiles.getWidth() >> 1);
			tile5X = posX + (sprTiles.getWidth()) + (sprTiles.getWidth() >> 1);
		}

		// Rows run upward from tile1Y, just above posYDown, to tile6Y, six tile heights above it.
		int tile1Y = (posYDown - sprTiles.getHeight());
		int tile2Y = (posYDown - (sprTiles.getHeight() << 1));
		int tile3Y = (posYDown - (sprTiles.getHeight() << 1) - sprTiles.getHeight());
		int tile4Y = (posYDown - (sprTiles.getHeight() << 2));
		int tile5Y = (posYDown - (sprTiles.getHeight() << 2) - sprTiles.getHeight());
		int tile6Y = (posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1));
		int halfTileH = sprTiles.getHeight() >> 1;

		// Frames 6, 7 and 8 are the left, middle and right tiles of the bottom row, 3, 4 and 5
		// those of the body rows, and 0, 1 and 2 those of the top row.
		if (coords.isSmallWidth) {
			sprTiles.setFrame(6);
			sprTiles.setPosition(tile1X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setFrame(7);
			sprTiles.setPosition(tile2X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile3X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile4X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile5X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setFrame(8);
			sprTiles.setPosition(tile6X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tile1X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setFrame(4);
			sprTiles.setPosition(tile2X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile3X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile4X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile5X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setFrame(5);
			sprTiles.setPosition(tile6X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tile1X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setFrame(4);
			sprTiles.setPosition(tile2X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile3X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile4X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile5X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setFrame(5);
			sprTiles.setPosition(tile6X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tile1X, tile4Y);
			sprTiles.paint(g);

			sprTiles.setFrame(4);
			sprTiles.setPosition(tile2X, tile4Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile3X, tile4Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile4X, tile4Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile5X, tile4Y);
			sprTiles.paint(g);

			sprTiles.setFrame(5);
			sprTiles.setPosition(tile6X, tile4Y);
			sprTiles.paint(g);

			// On short screens the two upper rows move down half a tile and overlap the row below,
			// which matches the half tile added to posYUp.
			if (coords.isSmallHeight) {
				sprTiles.setFrame(3);
				sprTiles.setPosition(tile1X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(4);
				sprTiles.setPosition(tile2X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile3X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile4X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile5X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(5);
				sprTiles.setPosition(tile6X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(0);
				sprTiles.setPosition(tile1X, tile6Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(1);
				sprTiles.setPosition(tile2X, tile6Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile3X, tile6Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile4X, tile6Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile5X, tile6Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(2);
				sprTiles.setPosition(tile6X, tile6Y + halfTileH);
				sprTiles.paint(g);
			} else {
				sprTiles.setFrame(3);
				sprTiles.setPosition(tile1X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setFrame(4);
				sprTiles.setPosition(tile2X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile3X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile4X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile5X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setFrame(5);
				sprTiles.setPosition(tile6X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setFrame(0);
				sprTiles.setPosition(tile1X, tile6Y);
				sprTiles.paint(g);

				sprTiles.setFrame(1);
				sprTiles.setPosition(tile2X, tile6Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile3X, tile6Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile4X, tile6Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile5X, tile6Y);
				sprTiles.paint(g);

				sprTiles.setFrame(2);
				sprTiles.setPosition(tile6X, tile6Y);
				sprTiles.paint(g);
			}
		} else {
			sprTiles.setFrame(6);
			sprTiles.setPosition(tile1X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setFrame(7);
			sprTiles.setPosition(tile2X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile3X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile4X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setFrame(8);
			sprTiles.setPosition(tile5X, tile1Y);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tile1X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setFrame(4);
			sprTiles.setPosition(tile2X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile3X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile4X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setFrame(5);
			sprTiles.setPosition(tile5X, tile2Y);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tile1X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setFrame(4);
			sprTiles.setPosition(tile2X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile3X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile4X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setFrame(5);
			sprTiles.setPosition(tile5X, tile3Y);
			sprTiles.paint(g);

			sprTiles.setFrame(3);
			sprTiles.setPosition(tile1X, tile4Y);
			sprTiles.paint(g);

			sprTiles.setFrame(4);
			sprTiles.setPosition(tile2X, tile4Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile3X, tile4Y);
			sprTiles.paint(g);

			sprTiles.setPosition(tile4X, tile4Y);
			sprTiles.paint(g);

			sprTiles.setFrame(5);
			sprTiles.setPosition(tile5X, tile4Y);
			sprTiles.paint(g);

			if (coords.isSmallHeight) {
				sprTiles.setFrame(3);
				sprTiles.setPosition(tile1X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(4);
				sprTiles.setPosition(tile2X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile3X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile4X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(5);
				sprTiles.setPosition(tile5X, tile5Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(0);
				sprTiles.setPosition(tile1X, tile6Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(1);
				sprTiles.setPosition(tile2X, tile6Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile3X, tile6Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setPosition(tile4X, tile6Y + halfTileH);
				sprTiles.paint(g);

				sprTiles.setFrame(2);
				sprTiles.setPosition(tile5X, tile6Y + halfTileH);
				sprTiles.paint(g);
			} else {
				sprTiles.setFrame(3);
				sprTiles.setPosition(tile1X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setFrame(4);
				sprTiles.setPosition(tile2X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile3X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile4X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setFrame(5);
				sprTiles.setPosition(tile5X, tile5Y);
				sprTiles.paint(g);

				sprTiles.setFrame(0);
				sprTiles.setPosition(tile1X, tile6Y);
				sprTiles.paint(g);

				sprTiles.setFrame(1);
				sprTiles.setPosition(tile2X, tile6Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile3X, tile6Y);
				sprTiles.paint(g);

				sprTiles.setPosition(tile4X, tile6Y);
				sprTiles.paint(g);

				sprTiles.setFrame(2);
				sprTiles.setPosition(tile5X, tile6Y);
				sprTiles.paint(g);
			}
		}

		g.drawImage(imgCircle, posX, posYDown + coords.shiftDownCircle, 96);
		g.drawImage(imgBtnDown, posX, posYDown, 96);
		paintDialogItems(g);
	}

	private void paintDialogItems(Graphics g) {
		sprIconUp.setFrame(SPR_ABOUT2);
		// Both icons are centered horizontally on posX; the lower one is also centered vertically
		// on posYDown, matching rectItems.
		sprIconUp.setPosition(posX - (sprIconUp.getWidth() >> 1), posYUp);
		sprIconUp.paint(g);
		sprIconDown.setFrame(SPR_YES);
		sprIconDown.setPosition(posX - (sprIconDown.getWidth() >> 1), posYDown - (sprIconDown.getHeight() >> 1));
		sprIconDown.paint(g);

		g.drawImage(imgLogo, posX, posYUp + sprIconUp.getHeight() + coords.shiftAboutLogo, 80);

		preparedText.drawText(g, rectText, 0, 80);
	}

	@Override
	public void keyPressed(int keyCode) {
		// Key code -7 returns to the menu with COMP_ID_PLAY; there is no return here, so the
		// action check below still runs for the same key.
		if (keyCode == -7) {
			mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_PLAY, false));
		}
		if (!isPressed) {
			if (Keys.isActionGeneratedByKey(5, keyCode)) {
				press();
			}
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		// Releasing the action key confirms even without an earlier keyPressed, because isOnBtn is
		// forced true and release does not check isPressed.
		if (Keys.isActionGeneratedByKey(5, keyCode)) {
			isOnBtn = true;
			release();
		}
		mainCanvas.repaint();
	}

	@Override
	public void pointerPressed(int x, int y) {
		if (rectItems.contains(x, y)) {
			isOnBtn = true;
			press();
		}
	}

	@Override
	public void pointerDragged(int x, int y) {
		// Dragging off the button cancels the click: isOnBtn is cleared first, so release only
		// resets isPressed, and dragging back onto the button does not set isOnBtn again.
		if (!rectItems.contains(x, y)) {
			isOnBtn = false;
			release();
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		if (rectItems.contains(x, y)) {
			// Confirms only if the gesture started on the button and never left it.
			if (isPressed && isOnBtn) {
				release();
			}
		}
	}

	public void press() {
		isPressed = true;
	}

	public void release() {
		isPressed = false;
		if (isOnBtn) {
			confirm();
		}
	}

	public void confirm() {
		// Confirming returns to the menu with COMP_ID_ABOUT, whereas key code -7 passes
		// COMP_ID_PLAY.
		mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_ABOUT, false));
		mainCanvas.repaint();
	}
}
