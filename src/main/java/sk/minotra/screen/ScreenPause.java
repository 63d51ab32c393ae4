/*
 * Shows the pause dialog with four items (resume, sounds toggle, instructions, menu) over a tiled
 * background. beforeShow loads the needed images and sprites into Resources, starts the menu sound
 * if enabled, binds the images and the shared icon sprite, and computes the layout, while
 * isLoadingFlag blocks confirming key presses. Keys cycle selectedItem, and a confirming press and
 * release, or a tap on an icon, runs select(). Resume frees what loadAll loaded and hands over to
 * a loading screen; the other items toggle sound or switch screens.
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

public class ScreenPause implements IScreen {

	/**
	 * Item ids are also the values held by selectedItem, btnUp, btnMain and btnDown; key
	 * navigation follows the cycle Resume, Sounds, Instructions, Menu.
	 */
	public static final int COMP_ID_RESUME 	 = 0;
	public static final int COMP_ID_SOUNDS 	 = 1;
	public static final int COMP_ID_INSTRUCTIONS = 2;
	public static final int COMP_ID_MENU 	 = 3;
	public static final int TOTAL_COMP_IDS	 = 4;
	
	/**
	 * Frame indexes into the shared icon sprite; isSoundOn chooses between the two sound frames.
	 */
	public static final int SPR_RESUME 	     = 0;
	public static final int SPR_SOUNDS_ON 	 = 7;
	public static final int SPR_SOUNDS_OFF 	 = 8;
	public static final int SPR_INSTRUCTIONS = 3;
	public static final int SPR_MENU	 	 = 11;
	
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
	/**
	 * isLoadingFlag is true only while beforeShow runs; isLoadAll just stores the constructor
	 * argument.
	 */
	boolean isComplete, isLoadingFlag, isLoadAll;
	boolean isOnMainBtn;
	Coords coords;
	boolean isSoundOn;
	
	public int selectedItem;
	
	// system
    MainCanvas mainCanvas;
    /**
     * beforeShow binds all three names to one sprite object, so state set through one is seen
     * through the others.
     */
    Sprite sprIconUp, sprIconMain, sprIconDown;
    Image imgBtnUp, imgBtnDown, imgBtnMain, imgMaster, imgBg, imgTitle, imgCircle;
    
    public ScreenPause(MainCanvas mainCanvas, int selectedItem, boolean isLoadAll) {
        this.mainCanvas = mainCanvas;
        this.selectedItem = selectedItem;
        this.isLoadAll = isLoadAll;
    }

	public void beforeShow() {
		// Raised before loading and cleared at the end, so keyPressed cannot start a press while
		// images are still being bound.
		isLoadingFlag = true;

		checkLowMem();
		coords = Coords.getInstance();
		
		// Loading must happen before the Resources arrays are read below.
		loadAll();
		
		// Besides recording the flag, restarts the menu sound when sound is enabled.
		if (MainCanvas.soundManager.IsSoundOn()) {
			MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
			isSoundOn = true;
		}
		else {
			isSoundOn = false;
		}
		
		if (isComplete) {
			imgBg 		 	= Resources.resImgs[81];
			if(coords.isTitle) 	imgTitle 	= Resources.resImgs[82];	
			imgBtnMain 		= Resources.resImgs[85];
		}
		imgBtnDown 		= Resources.resImgs[84];
		imgCircle		= Resources.resImgs[86];
		imgBtnUp 		= Resources.resImgs[84];		
		imgMaster 		= Resources.resImgs[83];
		sprIconUp 		= Resources.resSprs[15];
		sprIconMain 	= Resources.resSprs[15];
		sprIconDown 	= Resources.resSprs[15];
		// Only sprIconUp gets a reference pixel, but since all three names share one sprite, the
		// centered reference pixel applies to each.
		sprIconUp.defineReferencePixel(sprIconUp.getWidth()/2, sprIconUp.getHeight()/2);

		// Needs imgMaster, assigned above, for its height.
		calculatePositions();
		isLoadingFlag = false;
	}
    
    public void checkLowMem() {
		// the complete screen is always used
		isComplete = true;
	}

    public void afterHide() {
    }

    /**
     * These index lists match freeAll, which releases the same images and sprites; keep the two in
     * step when changing either.
     */
    public void loadAll() {
    	Resources.loadImages(new int[] {83, 87, 84, 86, 1,});
    			     	        
		Resources.loadImages(new int[] {81, 82, 85,});

		Resources.loadSprites(new int[] {0, 15, 16, 17, 21,});
    }

    /**
     * select() calls this on Resume before switching to the loading screen.
     */
    public void freeAll() {
	    Resources.freeImages(new int[] {83, 87, 84, 86, 1,});
	
		Resources.freeSprites(new int[] {0, 15, 16, 17, 21,});
		Resources.freeImages(new int[] {81, 82, 85,});
    }
    
    /**
     * Sound stops during an interruption and returns afterwards only if still enabled.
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
    
	private void paintDialog(Graphics g) {
		if (isComplete) {
		}
	    g.drawImage(imgMaster, posX, posYMaster, 80);	
		paintDialogItems(g);
	}

	public void paintDialogItems(Graphics g) {
    	// Converts the dialog's center X into its left edge, which the Coords button offsets are
    	// measured from.
    	int iX = posX - imgMaster.getWidth()/2;
    	int iY = posYMaster; 

		// instructions
		sprIconUp.setFrame(SPR_INSTRUCTIONS);
		sprIconUp.setRefPixelPosition(Coords.iMnuBtn1X + iX, Coords.iMnuBtn1Y + iY);
		sprIconUp.paint(g);
	   
		// menu
		sprIconUp.setFrame(SPR_MENU);
		sprIconUp.setRefPixelPosition(Coords.iMnuBtn3X + iX, Coords.iMnuBtn3Y + iY);
		sprIconUp.paint(g);
		
		// sounds
		if (isSoundOn){
			sprIconUp.setFrame(SPR_SOUNDS_ON);}
		else{
			sprIconUp.setFrame(SPR_SOUNDS_OFF);}
		sprIconUp.setRefPixelPosition(Coords.iMnuBtn4X + iX, Coords.iMnuBtn4Y + iY);
		sprIconUp.paint(g);		
		
		// resume
		sprIconUp.setFrame(SPR_RESUME);
		sprIconUp.setRefPixelPosition(Coords.iMnuBtnCX + iX, Coords.iMnuBtnCY + iY);
		sprIconUp.paint(g);		

	}
	
	public void keyPressed(int keyCode) {
    	// Key code -7 returns to the game screen, whatever is selected.
    	if(keyCode == -7){
    		mainCanvas.changeLastActiveScreen(new ScreenGame(mainCanvas, true));
		}
		// Only marks the press; the action itself runs from keyReleased.
		if(!isLoadingFlag && !isPressed && Keys.isActionGeneratedByKey(5, keyCode))
	    	press();
	}
    
	public void keyReleased(int keyCode) {
		// Navigation and confirmation act on release: action 1 steps back and action 2 forward
		// through Resume, Sounds, Instructions, Menu, wrapping at the ends; action 5 ends the
		// press and selects the focused item.
		switch (selectedItem) {
			case COMP_ID_RESUME:
				if(Keys.isActionGeneratedByKey(1, keyCode)){
					selectedItem = COMP_ID_MENU;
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
			case COMP_ID_SOUNDS:
				if(Keys.isActionGeneratedByKey(1, keyCode)){
					selectedItem = COMP_ID_RESUME;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(2, keyCode)){
					selectedItem = COMP_ID_INSTRUCTIONS;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(5, keyCode)){						 
					 isOnMainBtn = true;
			         release();
				}
				break;
				
			case COMP_ID_INSTRUCTIONS:
				if(Keys.isActionGeneratedByKey(1, keyCode)){
					selectedItem = COMP_ID_SOUNDS;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(2, keyCode)){
					selectedItem = COMP_ID_MENU;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(5, keyCode)){						 
					 isOnMainBtn = true;
			         release();
				}
				break;			
				
			case COMP_ID_MENU:
				if(Keys.isActionGeneratedByKey(1, keyCode)){
					selectedItem = COMP_ID_INSTRUCTIONS;
					setIcons();
				}
				else if(Keys.isActionGeneratedByKey(2, keyCode)){
					selectedItem = COMP_ID_RESUME;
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
     * Same backward step as action 1 in keyReleased, wrapping from Resume to Menu.
     */
    public void setUp() {
		switch (selectedItem) {
			case COMP_ID_RESUME:
				selectedItem = COMP_ID_MENU;
				break;
			case COMP_ID_SOUNDS:
				selectedItem = COMP_ID_RESUME;
				break;
			case COMP_ID_INSTRUCTIONS:
				selectedItem = COMP_ID_SOUNDS;
				break;
			case COMP_ID_MENU:
				selectedItem = COMP_ID_INSTRUCTIONS;
				break;			
		}
		setIcons();
    }
    
    /**
     * Forward step matching action 2, wrapping from Menu to Resume.
     */
    public void setDown() {
		switch (selectedItem) {
			case COMP_ID_RESUME:
				selectedItem = COMP_ID_SOUNDS;
				break;
			case COMP_ID_SOUNDS:
				selectedItem = COMP_ID_INSTRUCTIONS;
				break;
			case COMP_ID_INSTRUCTIONS:
				selectedItem = COMP_ID_MENU;
				break;
			case COMP_ID_MENU:
				selectedItem = COMP_ID_RESUME;
				break;
		}
		setIcons();
    }

	/**
	 * The half-side of each hit square is the sprite's full width, so a 30-pixel icon accepts taps
	 * up to 30 pixels away on each axis. Icons are tested in the order Instructions, Menu, Sounds,
	 * Resume, and where squares overlap the first one tested wins; a hit selects at once.
	 */
	public void pointerPressed(int x, int y) {
    	int iW = sprIconUp.getWidth();
    	int iX = posX - imgMaster.getWidth()/2;
    	int iY = posYMaster;
    	int iDX, iDY;
		
    	iDX = Math.abs(Coords.iMnuBtn1X + iX - x);
    	iDY = Math.abs(Coords.iMnuBtn1Y + iY - y);
		if (iDX<=iW && iDY<=iW) {
			selectedItem = COMP_ID_INSTRUCTIONS;
			select();
		}
		else {
	    	iDX = Math.abs(Coords.iMnuBtn3X + iX - x);
	    	iDY = Math.abs(Coords.iMnuBtn3Y + iY - y);
			if (iDX<=iW && iDY<=iW) {
				selectedItem = COMP_ID_MENU;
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
						selectedItem = COMP_ID_RESUME;
						select();
					}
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
			
			case COMP_ID_RESUME:
				btnUp 	= COMP_ID_MENU;
				btnMain = COMP_ID_RESUME;
				btnDown = COMP_ID_SOUNDS;				
				break;
	
			case COMP_ID_SOUNDS:
				btnUp 	= COMP_ID_RESUME;
				btnMain = COMP_ID_SOUNDS;
				btnDown = COMP_ID_INSTRUCTIONS;				
				break;
				
			case COMP_ID_INSTRUCTIONS:
				btnUp 	= COMP_ID_SOUNDS;
				btnMain = COMP_ID_INSTRUCTIONS;
				btnDown = COMP_ID_MENU;
				break;
				
			case COMP_ID_MENU:
				btnUp 	= COMP_ID_INSTRUCTIONS;
				btnMain = COMP_ID_MENU;
				btnDown = COMP_ID_RESUME;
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
     * serviceRepaints draws the released state before select() may leave this screen.
     */
    public void release() {
    	isPressed = false;
    	mainCanvas.repaint();
    	mainCanvas.serviceRepaints();

    	if (isOnMainBtn)
    		select();
    }
    
    /**
     * Clears isOnMainBtn first so a later release does not select again; the sound item toggles
     * the local flag and the sound manager together and stays on this screen.
     */
    public void select() {
    	isOnMainBtn = false;
		switch (selectedItem) {
			case COMP_ID_RESUME:
				// Frees what loadAll loaded before handing over to the loading screen.
				freeAll();
				mainCanvas.changeLastActiveScreen(new ScreenLoading(mainCanvas, 0));
				break;
				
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
			
			case COMP_ID_INSTRUCTIONS:
				// Repainting and servicing right away draws the new screen before this handler
				// returns.
				mainCanvas.changeLastActiveScreen(new ScreenInstructions(mainCanvas, false));	
				mainCanvas.repaint();
	        	mainCanvas.serviceRepaints();
				break;
				
			case COMP_ID_MENU:
				mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_PLAY, false));	
				mainCanvas.repaint();
	        	mainCanvas.serviceRepaints();
				break;				
		}
		mainCanvas.repaint();
    }
}
