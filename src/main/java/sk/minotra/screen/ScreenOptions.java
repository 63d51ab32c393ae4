/*
 * Shows a three-item options dialog (sounds toggle, reset, back) over a tiled background and
 * routes key and pointer input to those items. beforeShow must run before paint or input: it reads
 * the sound state, takes images and the shared icon sprite from Resources, and computes the layout
 * from Coords and the canvas size. Keys move selectedItem around a fixed cycle. A press and
 * release of the confirming key, or a tap inside an icon's square, calls select(), which either
 * toggles sound through the shared sound manager or replaces the active screen.
 */
package sk.minotra.screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.Resources;
import sk.minotra.Sounds;
import sk.minotra.coords.Coords;
import sk.minotra.util.Keys;

public class ScreenOptions implements IScreen {

	/**
	 * Item ids are also the values held by selectedItem, btnUp, btnMain and btnDown; the switches
	 * in keyReleased, setUp, setDown, setIcons and select each handle exactly these three.
	 */
	public static final int COMP_ID_SOUNDS 	 = 0;
	public static final int COMP_ID_RESET 	 = 1;
	public static final int COMP_ID_BACK 	 = 2;
	public static final int TOTAL_COMP_IDS	 = 3;
	
	/**
	 * Frame indexes into the shared icon sprite; paintDialogItems picks one per item, choosing
	 * between the two sound frames by isSoundOn.
	 */
	public static final int SPR_SOUNDS_ON 	 = 7;
	public static final int SPR_SOUNDS_OFF 	 = 8;
	public static final int SPR_RESET	 	 = 9;
	public static final int SPR_BACK	 	 = 10;
	
	/**
	 * Set by press() and cleared by release(); while set, keyPressed ignores further confirming
	 * presses, so one press pairs with one release.
	 */
	boolean isPressed;
	public int timerPressed;
	public int timerReleased;
	public int timerScrolled;
	public int timerSelected;
	public int btnUp;
	public int btnMain;
	public int btnDown;
	public int posX;
	public int posYDown;
	public int posYMain;
	public int posYUp;
	public int posYMaster;
	public int posYTitle;
	boolean isComplete;
	boolean isOnMainBtn;
	Coords coords;
	boolean isSoundOn;
	/**
	 * Focused item, one of the COMP_ID values, starting from the constructor argument.
	 */
	private int selectedItem;
	
	// system
    MainCanvas mainCanvas;
    /**
     * beforeShow binds all three names to the same sprite object, so a frame, position or
     * reference pixel set through one is seen through the others.
     */
    Sprite sprIconUp, sprIconMain, sprIconDown;
    Image imgBtnUp, imgBtnDown, imgBtnMain, imgMaster, imgBg, imgTitle, imgCircle;
    
    public ScreenOptions(MainCanvas mainCanvas, int selectedItem) {
        this.mainCanvas = mainCanvas;
        this.selectedItem = selectedItem;
    }

	public void beforeShow() {
		
		// Must come before the isComplete branch below, because it sets that flag.
		checkLowMem();
		coords = Coords.getInstance();
		
		// sounds
		isSoundOn = false;
		if (MainCanvas.soundManager.IsSoundOn()){
			isSoundOn = true;
		}
		else {
			isSoundOn = false;
		}
		
		// Background and main-button images are taken only for the complete layout, and the title
		// image only when Coords reports a title.
		if (isComplete) {
			imgBg 		 	= Resources.resImgs[81];		
			if(coords.isTitle) imgTitle 	= Resources.resImgs[82];
			imgBtnMain 		= Resources.resImgs[85];	
		}
		imgBtnUp 		= Resources.resImgs[84];		
		imgBtnDown 		= Resources.resImgs[84];	
		imgMaster 		= Resources.resImgs[83];
		imgCircle		= Resources.resImgs[86];
		sprIconUp 		= Resources.resSprs[15];
		sprIconMain 	= Resources.resSprs[15];
		sprIconDown 	= Resources.resSprs[15];
		// Centering the reference pixel lets paintDialogItems and pointerPressed both treat the
		// Coords button values as icon centers.
		sprIconDown.defineReferencePixel(sprIconDown.getWidth()/2, sprIconDown.getHeight()/2);
		sprIconUp.defineReferencePixel(sprIconUp.getWidth()/2, sprIconUp.getHeight()/2);

		// Runs last because it reads the height of imgMaster, assigned above.
		calculatePositions();
	}
    
    public void checkLowMem() {
		// the complete screen is always used
		isComplete = true;
	}

    public void afterHide() {
    }

    /**
     * Sound stops during an interruption; afterInteruption restarts the menu sound only if sound
     * is still enabled.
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
     * Resets the press state and timers, then measures each Y up from the bottom edge: with HEIGHT
     * 320, shiftMaster 10 and a 200-pixel master image, posYMaster is 320-(200+10)=110; posX is
     * half the width, e.g. 240>>1 = 120.
     */
    private void calculatePositions() {
    	setIcons();
    	timerPressed = 0;
    	timerReleased = 0;
    	timerSelected = 0;
    	timerScrolled = 0;
    	isPressed = false;
    	// initialize master positions
    	posX 		= MainCanvas.WIDTH>>1;
    	posYDown 	= MainCanvas.HEIGHT-(coords.shiftBtnDown  +coords.shiftMaster);
    	posYMain 	= MainCanvas.HEIGHT-(coords.shiftBtnMain  +coords.shiftMaster);
    	posYUp   	= MainCanvas.HEIGHT-(coords.shiftBtnUp    +coords.shiftMaster);
    	posYMaster 	= MainCanvas.HEIGHT-(imgMaster.getHeight()+coords.shiftMaster);
    	if(coords.isTitle){
    	posYTitle  	= MainCanvas.HEIGHT-(imgMaster.getHeight()+coords.shiftMaster+coords.shiftTitle);
    	}
    }

    public void update(long lastRunLength) {    
    }

    public void paint(Graphics g) {
		if (isComplete) {
			// background
			for (int i=0; i<=MainCanvas.WIDTH/imgBg.getWidth(); i++) {
				for(int j=0; j<=MainCanvas.HEIGHT/imgBg.getHeight(); j++){
					g.drawImage(imgBg, (imgBg.getWidth() * i), (imgBg.getHeight() * j), 20);
				}
			}			
		}
		else {
    		g.setColor(0x000000);
    		g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		}
		paintDialog(g);
    }
    
	public void paintDialog(Graphics g) {
		if (isComplete) {
		}
		g.drawImage(imgMaster, posX, posYMaster, 80);	
		paintDialogItems(g);
	}

	public void paintDialogItems(Graphics g) {
    	// Turns posX, the dialog's horizontal center, into its left edge; the Coords button
    	// offsets are relative to that edge and to posYMaster.
    	int iX = posX - imgMaster.getWidth()/2;
    	int iY = posYMaster;

		// reset
		sprIconUp.setFrame(SPR_RESET);
		sprIconUp.setRefPixelPosition(Coords.iMnuBtn2X + iX, Coords.iMnuBtn2Y + iY);
		sprIconUp.paint(g);		
		// sounds
		if (isSoundOn){
			sprIconUp.setFrame(SPR_SOUNDS_ON);}
		else{
			sprIconUp.setFrame(SPR_SOUNDS_OFF);}
		sprIconUp.setRefPixelPosition(Coords.iMnuBtn4X + iX, Coords.iMnuBtn4Y + iY);
		sprIconUp.paint(g);
		
		// back
		sprIconUp.setFrame(SPR_BACK);
		sprIconUp.setRefPixelPosition(Coords.iMnuBtnCX + iX, Coords.iMnuBtnCY + iY);
		sprIconUp.paint(g);
	}
	
	public void keyPressed(int keyCode) {
    	// Key code -7 goes straight to the main menu with its play item focused, whatever is
    	// selected.
    	if(keyCode == -7){
    		mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_PLAY, false));		
		}
		if(!isPressed && Keys.isActionGeneratedByKey(5, keyCode))	press();
	}
    
	public void keyReleased(int keyCode) {
		// Navigation and confirmation act on release: action 1 steps back and action 2 forward
		// through the cycle Sounds, Reset, Back, wrapping at the ends; action 5 ends the press and
		// selects the focused item.
		switch (selectedItem) {
			case COMP_ID_SOUNDS:
				if(Keys.isActionGeneratedByKey(1, keyCode)){
					selectedItem = COMP_ID_BACK;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(2, keyCode)){
					selectedItem = COMP_ID_RESET;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(5, keyCode)){					
					 isOnMainBtn = true;
			         release();
				}
				break;
				
			case COMP_ID_RESET:
				if(Keys.isActionGeneratedByKey(1, keyCode)){
					selectedItem = COMP_ID_SOUNDS;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(2, keyCode)){
					selectedItem = COMP_ID_BACK;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(5, keyCode)){	
					isOnMainBtn = true;
			        release();
				}
				break;
				
			case COMP_ID_BACK:
				if(Keys.isActionGeneratedByKey(1, keyCode)){
					selectedItem = COMP_ID_RESET;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(2, keyCode)){
					selectedItem = COMP_ID_SOUNDS;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(5, keyCode)){	
					 isOnMainBtn = true;
			         release();
				}
				break;
    	}
		mainCanvas.repaint();
    }
	
    /**
     * Same backward step as action 1 in keyReleased, wrapping from Sounds to Back.
     */
    public void setUp() {
		switch (selectedItem) {
			case COMP_ID_SOUNDS:
				selectedItem = COMP_ID_BACK;
				break;
			case COMP_ID_RESET:
				selectedItem = COMP_ID_SOUNDS;
				break;
			case COMP_ID_BACK:
				selectedItem = COMP_ID_RESET;
				break;
		}
		setIcons();
    }
    
    /**
     * Forward step matching action 2, wrapping from Back to Sounds.
     */
    public void setDown() {
		switch (selectedItem) {
			case COMP_ID_SOUNDS:
				selectedItem = COMP_ID_RESET;
				break;
			case COMP_ID_RESET:
				selectedItem = COMP_ID_BACK;
				break;
			case COMP_ID_BACK:
				selectedItem = COMP_ID_SOUNDS;
				break;
		}
		setIcons();
    }
	
	/**
	 * Tests each icon as a square centered on its Coords point whose half-side is half the button
	 * image width, in the order Reset, Sounds, Back. The first hit is focused and selected at
	 * once, with no press/release step; with a 40-pixel button image, a tap up to 20 pixels off on
	 * both axes counts.
	 */
	public void pointerPressed(int x, int y) {
    	int iW = imgBtnDown.getWidth()/2;
    	int iX = posX - imgMaster.getWidth()/2;
    	int iY = posYMaster;
    	int iDX, iDY;
		
    	iDX = Math.abs(Coords.iMnuBtn2X + iX - x);
    	iDY = Math.abs(Coords.iMnuBtn2Y + iY - y);
		if (iDX<=iW && iDY<=iW) {
			selectedItem = COMP_ID_RESET;
			select();
		}
		else {
	    	iDX = Math.abs(Coords.iMnuBtn4X + iX - x);
	    	iDY = Math.abs(Coords.iMnuBtn4Y + iY - y);
			if (iDX<=iW && iDY<=iW) {
				selectedItem = COMP_ID_SOUNDS;
				select();
			}
			else {
				iDX = Math.abs(Coords.iMnuBtnCX + iX - x);
				iDY = Math.abs(Coords.iMnuBtnCY + iY - y);
				if (iDX<=iW && iDY<=iW) {
					selectedItem = COMP_ID_BACK;
					select();
				}
			}
		}
    }
	
	public void pointerDragged(int x, int y) {
    }

	public void pointerReleased(int x, int y) {
    }
	
	/**
	 * Derives the items before and after the focused one in the cycle, then repaints.
	 */
	public void setIcons() {
		switch (selectedItem) {
			case COMP_ID_SOUNDS:
				btnUp 	= COMP_ID_BACK;
				btnMain = COMP_ID_SOUNDS;
				btnDown = COMP_ID_RESET;
				break;
				
			case COMP_ID_RESET:
				btnUp 	= COMP_ID_SOUNDS;
				btnMain = COMP_ID_RESET;
				btnDown = COMP_ID_BACK;				
				break;
				
			case COMP_ID_BACK:
				btnUp 	= COMP_ID_RESET;
				btnMain = COMP_ID_BACK;
				btnDown = COMP_ID_SOUNDS;				
				break;
		}
		mainCanvas.repaint();
    }
    
	// ----------------------------------------------------------------------
    // actions
    // ----------------------------------------------------------------------
    
    public void press() {
    	isPressed = true;
    	mainCanvas.repaint();
    }
    
    /**
     * serviceRepaints forces the released look onto the screen before select() may switch to
     * another screen.
     */
    public void release() {
    	isPressed = false;
    	mainCanvas.repaint();
    	mainCanvas.serviceRepaints();

    	if (isOnMainBtn)
    		select();
    }
    
    /**
     * Clears isOnMainBtn first so a later release does not select again. Sounds flips both the
     * local flag and the sound manager and stays on this screen; Reset and Back replace the active
     * screen, Back returning to the menu with its options item focused.
     */
    public void select() {
    	isOnMainBtn = false;
		switch (selectedItem) {
		
		// sounds
		case COMP_ID_SOUNDS:
			if (!isSoundOn){
				isSoundOn = true;
				setIcons();
				MainCanvas.soundManager.SetSoundOn(true);
				MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
			}else{
				isSoundOn = false;
				setIcons();
				MainCanvas.soundManager.SetSoundOn(false);
				MainCanvas.soundManager.Stop();
			}
			break;
		
		// reset
		case COMP_ID_RESET:
			mainCanvas.changeLastActiveScreen(new ScreenReset(mainCanvas));

			break;
			
		// back	
		case COMP_ID_BACK:
			mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_OPTIONS, false));
			break;
		}
		mainCanvas.repaint();
    }
}
