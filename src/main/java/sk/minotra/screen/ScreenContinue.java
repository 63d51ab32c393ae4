/*
 * Runs a two-choice screen: a dialog made of a master image, a tile frame holding wrapped text,
 * and two icons, one on the main button and one below it. beforeShow loads images and sprites and
 * computes positions and the text box in calculatePositions. It then wraps the text to that box,
 * and paint redraws everything from those fields. Keys flip the choice on action 1 or 2 and
 * confirm on action 5 through press, then release, then select, while a tap on either icon selects
 * it at once. select hands the canvas to a loading or score screen, and on NO it first deletes
 * what RMS connection 3 holds.
 */
package sk.minotra.screen;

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

public class ScreenContinue implements IScreen {
	public static final int	COMP_ID_YES				= 0;
	public static final int	COMP_ID_NO				= 1;
	public static final int	TOTAL_COMP_IDS			= 2;
	
	/**
	 * Frame indices in the icon sprite for each choice; paintDialogItems picks one per icon from
	 * btnMain and btnDown.
	 */
	public static final int	SPR_YES					= 12;
	public static final int	SPR_NO					= 13;
	
	/**
	 * Holds COMP_ID_YES or COMP_ID_NO; calculatePositions starts it at YES, and setIcons derives
	 * btnMain and btnDown from it.
	 */
	private int				selectedItem;
	
	/**
	 * Gates both loading and drawing of the tiled background and the pressed main button image.
	 */
	boolean					isComplete;
	
	Coords					coords;
	Image					imgBg, imgBtnDown, imgBtnMain, imgMaster, imgCircle, imgPatch;
	Sprite					sprTiles, sprIconMain, sprIconDown;
	/**
	 * The vertical positions are measured up from the bottom of the canvas by coords shifts, so
	 * the dialog stays anchored to the bottom edge on any screen height.
	 */
	public int				posX, posYMain, posYDown, posYMaster, posYUp;
	/**
	 * After setIcons, btnMain is the selected item and btnDown the other one.
	 */
	public int				btnMain, btnDown, btnUp;
	boolean					isPressed, isOnMainBtn;
	/**
	 * Static, so one wrapped text is shared by every instance; each beforeShow replaces it.
	 */
	private static PreparedText	preparedText;
	private Rectangle			rectText;
	
	public int				timerPressed, timerReleased, timerSelected,
									timerScrolled;
	/**
	 * True while beforeShow runs; keyPressed ignores action 5 during that time.
	 */
	boolean					isLoadingFlag;
	
	MainCanvas				mainCanvas;
	/**
	 * Decides where a NO choice leads after the deletion in select.
	 */
	boolean					isFromMenu;
	
	public ScreenContinue(MainCanvas mainCanvas, boolean isFromMenu) {
		this.mainCanvas = mainCanvas;
		this.isFromMenu = isFromMenu;
	}
	
	public void beforeShow() {
		isLoadingFlag = true;
		// checkLowMem sets isComplete, so the block below loads the background and pressed-button
		// images that paint needs when isComplete holds.
		checkLowMem();
		coords = Coords.getInstance();
		
		if (isComplete) {
			imgBg = Resources.resImgs[81];
			imgBtnMain = Resources.resImgs[85];
		}
		
		imgBtnDown = Resources.resImgs[84];
		imgMaster = Resources.resImgs[83];
		imgCircle = Resources.resImgs[86];
		imgPatch = Resources.resImgs[87];
		
		sprTiles = Resources.resSprs[0];
		sprIconMain = Resources.resSprs[15];
		// Both icon fields get the same sprite object, so the reference pixel set below applies to
		// both.
		sprIconDown = Resources.resSprs[15];
		// Centring the reference pixel makes setRefPixelPosition place the icon's centre, the same
		// point pointerPressed measures taps from.
		sprIconDown.defineReferencePixel(sprIconDown.getWidth() / 2, sprIconDown
				.getHeight() / 2);
		// Must follow the image and sprite assignments because it reads imgMaster and sprTiles
		// sizes, and must precede prepareText, which wraps to rectText.width.
		calculatePositions();
		
		Resources.loadGFont(coords.gfontMain2);
		preparedText = new PreparedText(
				Resources.resGFonts[coords.gfontMain2]);
		// Short-text layouts use a different text entry, and their box in calculatePositions is
		// two tile rows tall instead of three.
		if (!coords.isShortText)
			preparedText.prepareText(Resources.resTexts[0]
					.getHashedString(10)
					.toUpperCase(), rectText.width);
		else
			preparedText.prepareText(Resources.resTexts[0]
					.getHashedString(74)
					.toUpperCase(), rectText.width);
		isLoadingFlag = false;
	}
	
	public void checkLowMem() {
		isComplete = true;
	}
	
	public void afterHide() {
		
	}
	
	public void beforeInteruption() {
		MainCanvas.soundManager.Stop();
	}
	
	public void afterInteruption() {
		if (MainCanvas.soundManager.IsSoundOn())
			MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
	}
	
	/**
	 * Resets the selection to YES along with the press state and timers, then derives anchor
	 * points and the text box from screen size, coords shifts and tile size.
	 */
	private void calculatePositions() {
		selectedItem = COMP_ID_YES;
		setIcons();
		timerPressed = 0;
		timerReleased = 0;
		timerSelected = 0;
		timerScrolled = 0;
		isPressed = false;
		
		posX = MainCanvas.WIDTH >> 1;
		posYDown = MainCanvas.HEIGHT - (coords.shiftBtnDown + coords.shiftMaster);
		posYMain = MainCanvas.HEIGHT - (coords.shiftBtnMain + coords.shiftMaster);
		posYUp = MainCanvas.HEIGHT - (coords.shiftBtnUp + coords.shiftMaster);
		posYMaster = MainCanvas.HEIGHT - (imgMaster.getHeight() + coords.shiftMaster);
				
		final int x;
		final int y;
		final int width;
		final int height;
		
		// The text box sits half a tile inside the frame drawn in paintDialogItems: width 240 and
		// 16-px tiles give x = 120 - 32 = 88 and width 64 (4 tiles), or x = 80 and width 80 (5
		// tiles) on small width.
		if (!coords.isSmallWidth)
			x = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() << 1);
		else
			x = (MainCanvas.WIDTH >> 1)
					- ((sprTiles.getWidth() << 1) + (sprTiles.getWidth() >> 1));
		
		// The top edge matches the frame's highest tile row: posYDown plus shiftTabulka minus six
		// tile heights for three rows, or minus five in the two-row short layout.
		if (!coords.isShortText)
			y = posYDown
					- ((sprTiles.getHeight() << 2) + ((sprTiles.getHeight() << 1)))
					+ coords.shiftTabulka;
		else
			y = posYDown
					- ((sprTiles.getHeight() << 2) + (sprTiles.getHeight()))
					+ coords.shiftTabulka;
		
		width = MainCanvas.WIDTH - (x << 1);
		if (!coords.isShortText)
			height = sprTiles.getHeight() + (sprTiles.getHeight() << 1);
		else
			height = sprTiles.getHeight() << 1;
		
		rectText = new Rectangle(x, y, width, height);
	}	
		
	public void update(long lastRunLenght) {
		
	}
	
	public void paint(Graphics g) {
		// The loop bound is inclusive so a partial tile covers the remainder: width 240 with a
		// 64-px image gives i = 0..3, four columns reaching 256.
		if (isComplete) {
			for (int i = 0; i <= MainCanvas.WIDTH / imgBg.getWidth(); i++) {
				for (int j = 0; j <= MainCanvas.HEIGHT / imgBg.getHeight(); j++)
					g.drawImage(imgBg, imgBg.getWidth() * i, imgBg.getHeight()
							* j, Graphics.TOP | Graphics.LEFT);
			}
		} else {
			g.setColor(0);
			g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		}
		paintDialog(g);
	}
	
	public void paintDialog(Graphics g) {
		g.drawImage(imgMaster, posX, posYMaster, 80);
		g.drawImage(imgPatch, posX, posYUp + coords.shiftPatch, 80);
		// The pressed main button shows only between press and release.
		if (isPressed && isComplete) {
			g.drawImage(imgBtnMain, posX, posYMain, 96);
		}
		paintDialogItems(g);
	}
	
	public void paintDialogItems(Graphics g) {
		// Coords icon positions are offsets from the left edge of the centred master image and
		// from posYMaster.
		final int iX = posX - (imgMaster.getWidth() / 2);
		final int iY = posYMaster;
		
		// One sprite draws both icons, so frame and position are set again right before each
		// paint. The selected item (btnMain) sits on the main button, the other below.
		sprIconDown.setFrame(btnDown == COMP_ID_YES ? SPR_YES : SPR_NO);
		sprIconDown.setRefPixelPosition(Coords.iMnuBtn3X + iX, Coords.iMnuBtn3Y
				+ iY);
		sprIconDown.paint(g);
		
		sprIconDown.setFrame(btnMain == COMP_ID_YES ? SPR_YES : SPR_NO);
		sprIconDown
				.setRefPixelPosition(Coords.iMnuBtnCX + iX, Coords.iMnuBtnCY
						+ iY);
		sprIconDown.paint(g);
		
		// Five tile columns for the wide layout, six otherwise
		int off0 = 0, off1 = 0, off2 = 0, off3 = 0, off4 = 0, off5 = 0;
		// Wide columns sit at half-tile offsets from posX, e.g. posX 120 and 16-px tiles give 80,
		// 96, 112, 128, 144; the other layout starts three tiles left of posX.
		if (!coords.isShortText && !coords.isSmallWidth) {
			off0 = posX - (sprTiles.getWidth() << 1) - (sprTiles.getWidth() >> 1);
			off1 = posX - (sprTiles.getWidth()) - (sprTiles.getWidth() >> 1);
			off2 = posX - (sprTiles.getWidth() >> 1);
			off3 = posX + (sprTiles.getWidth() >> 1);
			off4 = posX + (sprTiles.getWidth()) + (sprTiles.getWidth() >> 1);
		} else {
			off0 = posX - (sprTiles.getWidth() << 1) - (sprTiles.getWidth());
			off1 = posX - (sprTiles.getWidth() << 1);
			off2 = posX - (sprTiles.getWidth());
			off3 = posX;
			off4 = posX + (sprTiles.getWidth());
			off5 = posX + (sprTiles.getWidth() << 1);
		}
		// offY0 is the lowest tile row and offY2 the highest, each one tile height above the
		// previous.
		final int offY0 = posYDown + coords.shiftTabulka
				- (sprTiles.getHeight() << 2);
		final int offY1 = posYDown + coords.shiftTabulka
				- ((sprTiles.getHeight() << 2) + sprTiles.getHeight());
		final int offY2 = posYDown
				+ coords.shiftTabulka
				- ((sprTiles.getHeight() << 2) + (sprTiles.getHeight() << 1));
		
		// Frames 6 to 8 form the bottom edge, 3 to 5 the middle and 0 to 2 the top, each as left
		// corner, repeated middle, right corner; short text drops the middle row.
		if (coords.isShortText) {
			sprTiles.setFrame(6);
			sprTiles.setPosition(off0, offY0);
			sprTiles.paint(g);
			
			sprTiles.setFrame(7);
			sprTiles.setPosition(off1, offY0);
			sprTiles.paint(g);
			sprTiles.setPosition(off2, offY0);
			sprTiles.paint(g);
			sprTiles.setPosition(off3, offY0);
			sprTiles.paint(g);
			sprTiles.setPosition(off4, offY0);
			sprTiles.paint(g);
			
			sprTiles.setFrame(8);
			sprTiles.setPosition(off5, offY0);
			sprTiles.paint(g);
			
			sprTiles.setFrame(0);
			sprTiles.setPosition(off0, offY1);
			sprTiles.paint(g);
			
			sprTiles.setFrame(1);
			sprTiles.setPosition(off1, offY1);
			sprTiles.paint(g);
			sprTiles.setPosition(off2, offY1);
			sprTiles.paint(g);
			sprTiles.setPosition(off3, offY1);
			sprTiles.paint(g);
			sprTiles.setPosition(off4, offY1);
			sprTiles.paint(g);
			
			sprTiles.setFrame(2);
			sprTiles.setPosition(off5, offY1);
			sprTiles.paint(g);			
		} else {
			if (coords.isSmallWidth) {
				sprTiles.setFrame(6);
				sprTiles.setPosition(off0, offY0);
				sprTiles.paint(g);
				
				sprTiles.setFrame(7);
				sprTiles.setPosition(off1, offY0);
				sprTiles.paint(g);
				sprTiles.setPosition(off2, offY0);
				sprTiles.paint(g);
				sprTiles.setPosition(off3, offY0);
				sprTiles.paint(g);
				sprTiles.setPosition(off4, offY0);
				sprTiles.paint(g);
				
				sprTiles.setFrame(8);
				sprTiles.setPosition(off5, offY0);
				sprTiles.paint(g);
				
				sprTiles.setFrame(3);
				sprTiles.setPosition(off0, offY1);
				sprTiles.paint(g);
				
				sprTiles.setFrame(4);
				sprTiles.setPosition(off1, offY1);
				sprTiles.paint(g);
				sprTiles.setPosition(off2, offY1);
				sprTiles.paint(g);
				sprTiles.setPosition(off3, offY1);
				sprTiles.paint(g);
				sprTiles.setPosition(off4, offY1);
				sprTiles.paint(g);
				
				sprTiles.setFrame(5);
				sprTiles.setPosition(off5, offY1);
				sprTiles.paint(g);
				
				sprTiles.setFrame(0);
				sprTiles.setPosition(off0, offY2);
				sprTiles.paint(g);
				
				sprTiles.setFrame(1);
				sprTiles.setPosition(off1, offY2);
				sprTiles.paint(g);
				sprTiles.setPosition(off2, offY2);
				sprTiles.paint(g);
				sprTiles.setPosition(off3, offY2);
				sprTiles.paint(g);
				sprTiles.setPosition(off4, offY2);
				sprTiles.paint(g);
				
				sprTiles.setFrame(2);
				sprTiles.setPosition(off5, offY2);
				sprTiles.paint(g);
			} else {
				sprTiles.setFrame(6);
				sprTiles.setPosition(off0, offY0);
				sprTiles.paint(g);
				
				sprTiles.setFrame(7);
				sprTiles.setPosition(off1, offY0);
				sprTiles.paint(g);
				sprTiles.setPosition(off2, offY0);
				sprTiles.paint(g);
				sprTiles.setPosition(off3, offY0);
				sprTiles.paint(g);
				
				sprTiles.setFrame(8);
				sprTiles.setPosition(off4, offY0);
				sprTiles.paint(g);
				
				sprTiles.setFrame(3);
				sprTiles.setPosition(off0, offY1);
				sprTiles.paint(g);
				
				sprTiles.setFrame(4);
				sprTiles.setPosition(off1, offY1);
				sprTiles.paint(g);
				sprTiles.setPosition(off2, offY1);
				sprTiles.paint(g);
				sprTiles.setPosition(off3, offY1);
				sprTiles.paint(g);
				
				sprTiles.setFrame(5);
				sprTiles.setPosition(off4, offY1);
				sprTiles.paint(g);
				
				sprTiles.setFrame(0);
				sprTiles.setPosition(off0, offY2);
				sprTiles.paint(g);
				
				sprTiles.setFrame(1);
				sprTiles.setPosition(off1, offY2);
				sprTiles.paint(g);
				sprTiles.setPosition(off2, offY2);
				sprTiles.paint(g);
				sprTiles.setPosition(off3, offY2);
				sprTiles.paint(g);
				
				sprTiles.setFrame(2);
				sprTiles.setPosition(off4, offY2);
				sprTiles.paint(g);
			}
		}
		
		final int y;
		// The offset is half the text height minus half the box height (1.5 tiles of 3, or 1 of
		// 2); e.g. 16-px tiles and 20-px text give 10 - 24 = -14.
		if (!coords.isShortText)
			y = -(sprTiles.getHeight() + (sprTiles.getHeight() >> 1)
					- (preparedText.getTextHeight() >> 1));
		else
			y = -(sprTiles.getHeight() - (preparedText.getTextHeight() >> 1));
		
		preparedText.drawText(g, rectText, y, 80);
	}
	
	public void keyPressed(int keyCode) {
		// Key code -7 switches to ScreenMenu at once, whatever the loading or press state.
		if (keyCode == -7)
			mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas,
					ScreenMenu.COMP_ID_PLAY, false));
		// A second action 5 is ignored until release clears isPressed.
		if (!isLoadingFlag && !isPressed) {
			if (Keys.isActionGeneratedByKey(5, keyCode)) {
				press();
			}
		}
	}
	
	public void keyReleased(int keyCode) {
		// Actions 1 and 2 both flip the choice; action 5 marks the release as landing on the main
		// button, so release goes on to select.
		switch (selectedItem) {
		case COMP_ID_YES:
			if (Keys.isActionGeneratedByKey(1, keyCode)
					|| Keys.isActionGeneratedByKey(2, keyCode)) {
				selectedItem = COMP_ID_NO;
				setIcons();
			} else if (Keys.isActionGeneratedByKey(5,
					keyCode)) {
				isOnMainBtn = true;
				release();
			}
			break;
		case COMP_ID_NO:
			if (Keys.isActionGeneratedByKey(1, keyCode)
					|| Keys.isActionGeneratedByKey(2, keyCode)) {
				selectedItem = COMP_ID_YES;
				setIcons();
			} else if (Keys.isActionGeneratedByKey(5,
					keyCode)) {
				isOnMainBtn = true;
				release();
			}
			break;
		}
		// Repaints after every release, including keys that changed nothing.
		mainCanvas.repaint();
	}
	
	/**
	 * Flips between YES and NO, the same toggle keyReleased does, and refreshes the icons.
	 */
	public void setDown() {
		switch (selectedItem) {
		case COMP_ID_YES:
			selectedItem = COMP_ID_NO;
			break;
		case COMP_ID_NO:
			selectedItem = COMP_ID_YES;
			break;
		}
		setIcons();
	}
	
	public void pointerPressed(int x, int y) {
		// Each icon is hit-tested as a square reaching half an icon width either side of its
		// centre. The lower icon (btnDown) is tested first. A tap selects at once, skipping
		// press/release.
		final int iW = sprIconDown.getWidth() / 2;
		final int iX = posX - (imgMaster.getWidth() / 2);
		final int iY = posYMaster;
		// With a 30-px wide icon iW is 15, so a tap 10 px right and 14 px below the lower icon's
		// centre counts as a hit.
		int iDX = Math.abs(Coords.iMnuBtn3X + iX - x);
		int iDY = Math.abs(Coords.iMnuBtn3Y + iY - y);
		if ((iDX <= iW) && (iDY <= iW)) {
			// The tapped icon's item becomes the selection before select acts on it.
			selectedItem = btnDown;
			select();
		} else {
			iDX = Math.abs(Coords.iMnuBtnCX + iX - x);
			iDY = Math.abs(Coords.iMnuBtnCY + iY - y);
			if ((iDX <= iW) && (iDY <= iW)) {
				selectedItem = btnMain;
				select();
			}
		}
	}
	
	public void pointerDragged(int x, int y) {
		
	}
	
	public void pointerReleased(int x, int y) {
		
	}
	
	public void setIcons() {
		// Values other than YES or NO leave btnMain and btnDown unchanged.
		switch (selectedItem) {
		case COMP_ID_YES:
			btnMain = COMP_ID_YES;
			btnDown = COMP_ID_NO;
			break;
		case COMP_ID_NO:
			btnMain = COMP_ID_NO;
			btnDown = COMP_ID_YES;
			break;
		}
		mainCanvas.repaint();
	}
	
	public void press() {
		isPressed = true;
		mainCanvas.repaint();
	}
	
	public void release() {
		isPressed = false;
		mainCanvas.repaint();
		// serviceRepaints waits for the unpressed frame to be painted before select may switch
		// screens.
		mainCanvas.serviceRepaints();
		if (isOnMainBtn) {
			select();
		}
	}
	
	public void select() {
		// Cleared first, so a later release selects only if keyReleased sets it again.
		isOnMainBtn = false;
		switch (selectedItem) {
		case COMP_ID_YES: {
			mainCanvas.changeLastActiveScreen(new ScreenLoading(mainCanvas, 0));
			break;
		}
		case COMP_ID_NO: {
			// NO deletes first, then goes to loading when opened from the menu or to the score
			// screen otherwise; YES goes straight to loading.
			deleteSavedGame();
			if (isFromMenu)
				mainCanvas.changeLastActiveScreen(new ScreenLoading(mainCanvas, 0));
			else
				mainCanvas.changeLastActiveScreen(new ScreenScore(mainCanvas, false));
			break;
		}
		}
		mainCanvas.repaint();
	}
	
	public void deleteSavedGame() {
		// Opens RMS connection 3, deletes only if it exists, then frees it whether or not anything
		// was deleted.
		RMSObjects.createRMSConnect(3);
		if (RMSObjects.rmsConnects[3].isExist())
			RMSObjects.rmsConnects[3].delete();
		RMSObjects.freeRMSConnect(3);
	}
}
