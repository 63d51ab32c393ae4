/*
 * Confirmation dialog shown before the application quits. beforeShow loads images and sprites,
 * then calls calculatePositions, which resets the selection to "no" and places the dialog against
 * the bottom edge of the canvas. paint tiles the background and draws the dialog panel with its
 * icons. Key input toggles the selection and confirms it through press, release and select, while
 * a pointer tap on an icon selects at once. select either calls X.quitApp or replaces this screen
 * with the menu.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.X;
import sk.minotra.coords.Coords;
import sk.minotra.util.Keys;

public class ScreenRealyQuit implements IScreen {
	public static final int TOTAL_COMP_IDS = 2;

	Coords coords;
	private int selectedItem;

	public static final int COMP_ID_YES = 0;
	public static final int COMP_ID_NO = 1;

	boolean isComplete;

	public static final int SPR_QUIT = 6;
	public static final int SPR_YES = 12;
	public static final int SPR_NO = 13;

	public int posX;
	public int posYMaster;
	public int posYTitle;
	public int posYMain;
	public int posYUp;
	public int posYDown;

	public int timerSelected;
	public int timerScrolled;
	public int timerReleased;
	public int timerPressed;

	boolean isPressed;
	boolean isOnMainBtn;
	public int btnUp, btnMain, btnDown;

	Sprite sprIconUp;
	Sprite sprIconMain;
	Sprite sprIconDown;
	MainCanvas mainCanvas;
	/** Konstruktor */
	public ScreenRealyQuit (MainCanvas mainCanvas) {
		this.mainCanvas = mainCanvas;

	}
	Image imgBg, imgTitle, imgMaster, imgBtnMain,imgBtnDown,imgCircle;

	@Override
	public void beforeShow() {
		// checkLowMem always sets isComplete, so the background, title and main-button images
		// below are always loaded.
		checkLowMem();

		coords = Coords.getInstance();

		if (isComplete) {
			imgBg = Resources.resImgs[81];
			if (coords.isTitle) {
				imgTitle = Resources.resImgs[82];
			}

			imgBtnMain = Resources.resImgs[85];
		}
		imgBtnDown = Resources.resImgs[84];
		imgMaster = Resources.resImgs[83];
		imgCircle = Resources.resImgs[86];

		// All three fields take the same array element, so they refer to one Sprite object, and
		// the centred reference pixel defined below applies to all of them.
		sprIconUp = Resources.resSprs[15];
		sprIconMain= Resources.resSprs[15];
		sprIconDown = Resources.resSprs[15];

		sprIconDown.defineReferencePixel(sprIconDown.getWidth()/2, sprIconDown.getHeight()/2);
		sprIconUp.defineReferencePixel(sprIconUp.getWidth()/2, sprIconUp.getHeight()/2);
		calculatePositions();
	}

	public void checkLowMem () {
		isComplete = true;
	}

	@Override
	public void afterHide() {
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

	private void calculatePositions () {

		// Each time the screen is shown, the selection starts on "no", so a stray confirm does not
		// quit.
		selectedItem = COMP_ID_NO;
		setIcons();
		timerPressed = 0;
		timerReleased = 0;
		timerSelected = 0;
		timerScrolled = 0;
		isPressed = false;

		posX = MainCanvas.WIDTH>>1;


		// Y positions are measured up from the bottom edge; with HEIGHT 320, a master image 100
		// high and shiftMaster 10, posYMaster is 210.
		posYDown = MainCanvas.HEIGHT - (coords.shiftBtnDown + coords.shiftMaster);
		posYMain = MainCanvas.HEIGHT - (coords.shiftBtnMain + coords.shiftMaster);
		posYUp = MainCanvas.HEIGHT - (coords.shiftBtnUp + coords.shiftMaster);

		posYMaster = MainCanvas.HEIGHT - (imgMaster.getHeight() + coords.shiftMaster);
		if (coords.isTitle) {
			posYTitle = MainCanvas.HEIGHT - (imgMaster.getHeight() + coords.shiftMaster + coords.shiftTitle);
		}
	}

	@Override
	public void update(long lastRunLenght) {
	}

	@Override
	public void paint(Graphics g) {
		if (isComplete) {

			// The bounds use <= so that one extra tile covers any remainder; with WIDTH 240 and a
			// tile 64 wide, i runs 0..3 and covers 0..256.
			for (int i = 0; i <= MainCanvas.WIDTH / imgBg.getWidth(); i++) {
				for (int j = 0; j <= MainCanvas.HEIGHT / imgBg.getHeight(); j++) {
					g.drawImage(imgBg, imgBg.getWidth() * i, imgBg.getHeight() * j, Graphics.LEFT | Graphics.TOP );
				}
			}

		} else {
			g.setColor(0x000000);
			g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		}

		paintDialog(g);

	}

	public void paintDialog (Graphics g) {

		if (isComplete) {
		}

		g.drawImage(imgMaster, posX, posYMaster, 80);

		// The main button image appears only while the confirm action is held down.
		if (isPressed && isComplete) {
			g.drawImage(imgBtnMain, posX, posYMain, 96);
		}

		paintDialogItems(g);
	}

	public void paintDialogItems (Graphics g) {

		// Icon coordinates from Coords are offsets from the top-left corner of the master image.
		int iX = posX - imgMaster.getWidth()/2;
		int iY = posYMaster;


		sprIconDown.setFrame(SPR_QUIT);
		sprIconDown.setRefPixelPosition(Coords.iMnuBtn1X+iX, Coords.iMnuBtn1Y + iY);
		sprIconDown.paint(g);

		sprIconDown.setFrame(SPR_NO);
		sprIconDown.setRefPixelPosition(Coords.iMnuBtn3X+iX, Coords.iMnuBtn3Y + iY);
		sprIconDown.paint(g);

		sprIconDown.setFrame(SPR_YES);
		sprIconDown.setRefPixelPosition(Coords.iMnuBtnCX+iX, Coords.iMnuBtnCY + iY);
		sprIconDown.paint(g);

	}



	@Override
	public void keyPressed(int keyCode) {
		if (keyCode == -7) {
			mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_PLAY,false));
		}
		// The isPressed check ignores key repeats until the key is released.
		if (!isPressed && Keys.isActionGeneratedByKey(5, keyCode)) {
			press();
		}
	}

	@Override
	public void keyReleased(int keyCode) {
		switch (selectedItem) {
		case COMP_ID_YES:
			// Both actions 1 and 2 just flip the choice, because there are only two items.
			if (Keys.isActionGeneratedByKey(1, keyCode)
					|| Keys.isActionGeneratedByKey(2, keyCode)) {
				selectedItem = COMP_ID_NO;
				setIcons();
			} else {
				if (Keys.isActionGeneratedByKey(5, keyCode)) {
					isOnMainBtn = true;
					release ();
				}
			}
			break;
		case COMP_ID_NO:
			if (Keys.isActionGeneratedByKey(1, keyCode)
					|| Keys.isActionGeneratedByKey(2, keyCode)) {
				selectedItem = COMP_ID_YES;
				setIcons();
			} else {
				if (Keys.isActionGeneratedByKey(5, keyCode)) {
					isOnMainBtn = true;
					release ();
				}
			}
			break;
		}

		// The repaint happens after every release, whether or not the key did anything.
		mainCanvas.repaint();
	}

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

	@Override
	public void pointerPressed(int x, int y) {
		// The hit area is a square reaching half the sprite width from each icon centre; with iW
		// 16 and a centre at (100,200), a tap at (110,190) gives 10 and 10 and hits.
		int iW = sprIconUp.getWidth()/2;

		int iX = posX - imgMaster.getWidth()/2;
		int iY = posYMaster;


		int iDX = Math.abs(Coords.iMnuBtn3X + iX - x);
		int iDY = Math.abs(Coords.iMnuBtn3Y + iY - y);

		// The "no" icon is tested first, so where the two areas overlap, "no" wins.
		if (iDX <= iW && iDY <= iW) {
			selectedItem = COMP_ID_NO;
			select();
		}else {

			iDX = Math.abs(Coords.iMnuBtnCX + iX - x);
			iDY = Math.abs(Coords.iMnuBtnCY + iY - y);

			if (iDX <= iW && iDY <= iW) {
				selectedItem = COMP_ID_YES;
				select();
			}

		}
	}

	@Override
	public void pointerDragged(int x, int y) {
	}

	@Override
	public void pointerReleased(int x, int y) {
	}

	public void setIcons() {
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
		// serviceRepaints makes the released state paint before select switches screens or quits.
		mainCanvas.serviceRepaints();
		if (isOnMainBtn) {
			select();
		}
	}

	public void select() {

		// The flag is cleared first, so a later release does not select again unless action 5 sets
		// it.
		isOnMainBtn = false;
		switch (selectedItem) {
		case COMP_ID_YES:
			X.quitApp();
			break;
		case COMP_ID_NO:
			// Back in the menu, the quit item is preselected.
			mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_QUIT,false));
			break;

		}
		mainCanvas.repaint();
	}
}
