/*
 * Runs the main menu screen: beforeShow pulls images and one icon sprite from Resources by index,
 * then lays them out from the canvas size and Coords offsets. paint tiles a background and draws a
 * dial of five icons plus two bottom-corner buttons. Keys move selectedItem through a cycle or
 * press and release the dial's main button, and taps hit-test each icon directly. Either path ends
 * in select, which hands the canvas a new screen. beforeShow must run before paint or input, since
 * both dereference the images and sprite it assigns.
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
import sk.minotra.util.Keys;

public class ScreenMenu implements IScreen
{
	/**
	 * Holds the last code passed to keyPressed; it stays 9999 until the first key arrives.
	 */
	int	iKeyCode	= 9999;
	
	MainCanvas	mainCanvas;
	
	/**
	 * Current item, compared against the SPR_ constants; its starting value comes from the
	 * constructor.
	 */
	private int	selectedItem;
	
	/**
	 * When true, beforeShow loads the menu's images and sprites itself before reading them out of
	 * the Resources arrays.
	 */
	boolean	isLoadAll;
	
	public ScreenMenu( MainCanvas mainCanvas, int selectedItem, boolean isLoadAll )
	{
		// Only stores references; no resource is touched until beforeShow.
		this.mainCanvas = mainCanvas;
		this.selectedItem = selectedItem;
		this.isLoadAll = isLoadAll;
	}
	
	/**
	 * These ids have the same values as the SPR_ constants, so either set names the same item;
	 * select and setIcons switch on the SPR_ names.
	 */
	public static final int	COMP_ID_PLAY			= 0;
	public static final int	COMP_ID_SCORE			= 1;
	public static final int	COMP_ID_ACHIEVEMENTS	= 2;
	public static final int	COMP_ID_INSTRUCTIONS	= 3;
	public static final int	COMP_ID_OPTIONS			= 4;
	public static final int	COMP_ID_ABOUT			= 5;
	public static final int	COMP_ID_QUIT			= 6;
	
	public static final int	TOTAL_COMP_IDS			= 7;
	
	/**
	 * Also used as frame indices of the icon sprite in paintDialogItems, so frame order must match
	 * these values.
	 */
	public static final int	SPR_PLAY				= 0;
	public static final int	SPR_SCORE				= 1;
	public static final int	SPR_ACHIEVEMENTS		= 2;
	public static final int	SPR_INSTRUCTIONS		= 3;
	public static final int	SPR_OPTIONS				= 4;
	public static final int	SPR_ABOUT				= 5;
	public static final int	SPR_QUIT				= 6;
	
	Image	imgMaster, imgCircle;
	Image	imgTitle;
	boolean	isComplete;
	
	// memory check is disabled, the full menu is always used
	public void checkLowMem()
	{
		// With isComplete true, beforeShow picks the background, title and main-button images, and
		// paint tiles the background instead of filling black.
		isComplete = true;
	}
	
	Image	imgBg;
	Coords	coords;
	boolean	isLoadingFlag;
	
	public void beforeShow()
	{
		// While raised, keyPressed ignores the action key; the -7 code is handled before that
		// check.
		isLoadingFlag = true;
		checkLowMem();
		coords = Coords.getInstance();
		if( isLoadAll )
		{
			loadAll();
		}
		if( isComplete )
		{
			imgBg = Resources.resImgs[81];
			if( coords.isTitle )
			{
				imgTitle = Resources.resImgs[82];
			}
			imgBtnMain = Resources.resImgs[85];
		}
		imgBtnUp = Resources.resImgs[84];
		imgBtnDown = Resources.resImgs[84];
		imgMaster = Resources.resImgs[83];
		imgCircle = Resources.resImgs[86];
		// All three fields take the same array element, so they reference one Sprite, and setting
		// its reference pixel to its centre makes setRefPixelPosition place icon centres.
		sprIconUp = Resources.resSprs[15];
		sprIconMain = Resources.resSprs[15];
		sprIconDown = Resources.resSprs[15];
		sprIconUp.defineReferencePixel( sprIconUp.getWidth() / 2, sprIconUp.getHeight() / 2 );
		sprIconDown.defineReferencePixel( sprIconDown.getWidth() / 2, sprIconDown.getHeight() / 2 );
		// Needs imgMaster and coords assigned above; it also clears the press flag and timers.
		calculatePositions();
		isLoadingFlag = false;
	}
	
	public void afterHide()
	{}
	
	public void loadAll()
	{
		// The indices here must cover every image and sprite that beforeShow reads from Resources.
		Resources.loadImages( new int[] { 83, 87, 84, 86, 1 } );
		Resources.loadImages( new int[] { 81, 85, 82 } );
		Resources.loadSprites( new int[] { 0, 15, 16, 17, 21 } );
	}
	
	public void freeAll()
	{
		// Called from select just before the loading screen for a new game.
		Resources.freeImages( new int[] { 83, 87, 84, 86, 1 } );
		Resources.freeSprites( new int[] { 0, 15, 16, 17, 21 } );
		Resources.freeImages( new int[] { 82, 85 } );
	}
	
	public void beforeInteruption()
	{
		// Music stops on interruption; afterInteruption restarts the menu sound with a -1 argument
		// only if sound is on, then forces a repaint.
		MainCanvas.soundManager.Stop();
	}
	
	public void afterInteruption()
	{
		System.out.println( "after interruption in screen menu" );
		if( MainCanvas.soundManager.IsSoundOn() )
		{
			MainCanvas.soundManager.Play( Sounds.SOUND_MENU, -1 );
		}
		mainCanvas.repaint();
		mainCanvas.serviceRepaints();
	}
	
	public int		posX, posYMaster, posYDown, posYMain, posYUp, posYTitle;
	public int		btnUp, btnMain, btnDown;
	public int		timerReleased, timerPressed, timerSelected, timerScrolled;
	Sprite	sprIconUp, sprIconDown, sprIconMain;
	Image	imgBtnUp, imgBtnDown, imgBtnMain;
	boolean	isPressed, isSoundOn;
	
	private void calculatePositions()
	{
		setIcons();
		timerPressed = 0;
		timerReleased = 0;
		timerSelected = 0;
		timerScrolled = 0;
		isPressed = false;
		// posX is the screen centre; each y counts up from the bottom, e.g. HEIGHT 320, master
		// height 200, shiftMaster 10 gives posYMaster 110.
		posX = MainCanvas.WIDTH >> 1;
		posYDown = MainCanvas.HEIGHT - ( coords.shiftBtnDown + coords.shiftMaster );
		posYMain = MainCanvas.HEIGHT - ( coords.shiftBtnMain + coords.shiftMaster );
		posYUp = MainCanvas.HEIGHT - ( coords.shiftBtnUp + coords.shiftMaster );
		posYMaster = MainCanvas.HEIGHT - ( imgMaster.getHeight() + coords.shiftMaster );
		if( coords.isTitle )
		{
			posYTitle = MainCanvas.HEIGHT - ( imgMaster.getHeight() + coords.shiftMaster + coords.shiftTitle );
		}
	}
	
	public void update( long lastRunLenght )
	{}
	
	public void paint( Graphics g )
	{
		if( isComplete )
		{
			// The inclusive bound adds one extra tile so partial tiles reach the edge, e.g. width
			// 240 and tile 64 give i 0..3, covering 0..256.
			for( int i = 0; i <= MainCanvas.WIDTH / imgBg.getWidth(); i++ )
			{
				for( int j = 0; j <= MainCanvas.HEIGHT / imgBg.getHeight(); j++ )
				{
					g.drawImage( imgBg, imgBg.getWidth() * i, imgBg.getHeight() * j, 20 );
				}
			}
		}
		else
		{
			g.setColor( 0 );
			g.fillRect( 0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT );
		}
		paintDialog( g );
	}
	
	private void paintDialog( Graphics g )
	{
		if( isComplete )
		{
		}
		g.drawImage( imgMaster, posX, posYMaster, 80 );
		if( isPressed && isComplete )
		{
			// The pressed main-button overlay appears only while the action key is held and the
			// full menu is in use.
			g.drawImage( imgBtnMain, posX, posYMain, 96 );
		}
		paintDialogItems( g );
	}
	
	public void paintDialogItems( Graphics g )
	{
		// posX is the master image's centre, so iX is its left edge; the Coords button offsets are
		// relative to that edge and posYMaster.
		int iX = posX - imgMaster.getWidth() / 2;
		int iY = posYMaster;
		sprIconUp.setFrame( SPR_INSTRUCTIONS );
		sprIconUp.setRefPixelPosition( Coords.iMnuBtn1X + iX, Coords.iMnuBtn1Y + iY );
		sprIconUp.paint( g );
		sprIconUp.setFrame( SPR_ACHIEVEMENTS );
		sprIconUp.setRefPixelPosition( Coords.iMnuBtn2X + iX, Coords.iMnuBtn2Y + iY );
		sprIconUp.paint( g );
		sprIconUp.setFrame( SPR_SCORE );
		sprIconUp.setRefPixelPosition( Coords.iMnuBtn3X + iX, Coords.iMnuBtn3Y + iY );
		sprIconUp.paint( g );
		sprIconUp.setFrame( SPR_OPTIONS );
		sprIconUp.setRefPixelPosition( Coords.iMnuBtn4X + iX, Coords.iMnuBtn4Y + iY );
		sprIconUp.paint( g );
		sprIconUp.setFrame( SPR_PLAY );
		sprIconUp.setRefPixelPosition( Coords.iMnuBtnCX + iX, Coords.iMnuBtnCY + iY );
		sprIconUp.paint( g );
		// corner circles
		g.drawImage( imgCircle, 0, g.getClipHeight(), 6 );
		g.drawImage( imgCircle, g.getClipWidth(), g.getClipHeight(), 10 );
		// buttons
		int iDW = ( imgCircle.getWidth() - imgBtnDown.getWidth() ) / 2;
		int iDH = ( imgCircle.getHeight() - imgBtnDown.getHeight() ) / 2;
		g.drawImage( imgBtnDown, iDW, g.getClipHeight() - iDH, 6 );
		g.drawImage( imgBtnDown, g.getClipWidth() - iDW, g.getClipHeight() - iDH, 10 );
		// ICONS
		iDW = ( imgCircle.getWidth() - sprIconUp.getWidth() ) / 2;
		
		// setPosition takes the top-left corner, so the sprite height is subtracted to sit the
		// icon above the same bottom inset.
		iDH = ( imgCircle.getHeight() - sprIconUp.getHeight() ) / 2;
		sprIconUp.setFrame( SPR_QUIT );
		sprIconUp.setPosition( iDW, g.getClipHeight() - iDH - sprIconUp.getHeight() );
		sprIconUp.paint( g );
		sprIconUp.setFrame( SPR_ABOUT );
		sprIconUp.setPosition( g.getClipWidth() - iDW - sprIconUp.getWidth(), g.getClipHeight() - iDH
				- sprIconUp.getHeight() );
		sprIconUp.paint( g );
	}
	
	public void keyPressed( int keyCode )
	{
		iKeyCode = keyCode;
		// The quit screen is requested even during loading, since this test comes before the
		// loading check.
		if( keyCode == -7 )
		{
			mainCanvas.changeLastActiveScreen( new ScreenRealyQuit( mainCanvas ) );
		}
		if( isLoadingFlag )
			return;
		// Press happens once per hold; repeats are ignored until release clears isPressed.
		if( !isPressed )
		{
			if( Keys.isActionGeneratedByKey( 5, keyCode ) )
			{
				press();
			}
		}
	}
	
	public void keyReleased( int keyCode )
	{
		// Not gated by isLoadingFlag; actions 1 and 2 move the selection, and action 5 marks the
		// main button so release goes on to select.
		if( Keys.isActionGeneratedByKey( 1, keyCode ) )
		{
			setUp();
		}
		else if( Keys.isActionGeneratedByKey( 2, keyCode ) )
		{
			setDown();
		}
		else if( Keys.isActionGeneratedByKey( 5, keyCode ) )
		{
			isOnMainBtn = true;
			release();
		}
		mainCanvas.repaint();
	}
	
	public void setUp()
	{
		// Steps backward through the cycle 0,1,2,3,4,5; any other value, such as SPR_QUIT, is left
		// unchanged.
		switch( selectedItem )
		{
			case SPR_PLAY:
				selectedItem = SPR_ABOUT;
				break;
			case SPR_SCORE:
				selectedItem = SPR_PLAY;
				break;
			case SPR_ACHIEVEMENTS:
				selectedItem = SPR_SCORE;
				break;
			case SPR_INSTRUCTIONS:
				selectedItem = SPR_ACHIEVEMENTS;
				break;
			case SPR_OPTIONS:
				selectedItem = SPR_INSTRUCTIONS;
				break;
			case SPR_ABOUT:
				selectedItem = SPR_OPTIONS;
				break;
		}
		setIcons();
	}
	
	public void setDown()
	{
		// Steps forward through the same cycle, wrapping SPR_ABOUT back to SPR_PLAY.
		switch( selectedItem )
		{
			case SPR_PLAY:
				selectedItem = SPR_SCORE;
				break;
			case SPR_SCORE:
				selectedItem = SPR_ACHIEVEMENTS;
				break;
			case SPR_ACHIEVEMENTS:
				selectedItem = SPR_INSTRUCTIONS;
				break;
			case SPR_INSTRUCTIONS:
				selectedItem = SPR_OPTIONS;
				break;
			case SPR_OPTIONS:
				selectedItem = SPR_ABOUT;
				break;
			case SPR_ABOUT:
				selectedItem = SPR_PLAY;
				break;
		}
		setIcons();
	}
	
	// hit-test the dial icons first, then the two corner circles
	public void pointerPressed( int x, int y )
	{
		// Each icon hits within a square of half the sprite width around its centre, e.g. centre
		// (100,150), iW 12 and tap (110,140) give distances 10 and 10, a hit. Checks run in order
		// and the first hit selects at once, with no press state.
		int iW = sprIconUp.getWidth() / 2;
		int iX = posX - imgMaster.getWidth() / 2;
		int iY = posYMaster;
		int iDX = Math.abs( Coords.iMnuBtn1X + iX - x );
		int iDY = Math.abs( Coords.iMnuBtn1Y + iY - y );
		if( iDX <= iW && iDY <= iW )
		{
			selectedItem = SPR_INSTRUCTIONS;
			select();
		}
		else
		{
			iDX = Math.abs( Coords.iMnuBtn2X + iX - x );
			iDY = Math.abs( Coords.iMnuBtn2Y + iY - y );
			if( iDX <= iW && iDY <= iW )
			{
				selectedItem = SPR_ACHIEVEMENTS;
				select();
			}
			else
			{
				iDX = Math.abs( Coords.iMnuBtn3X + iX - x );
				iDY = Math.abs( Coords.iMnuBtn3Y + iY - y );
				if( iDX <= iW && iDY <= iW )
				{
					selectedItem = SPR_SCORE;
					select();
				}
				else
				{
					iDX = Math.abs( Coords.iMnuBtn4X + iX - x );
					iDY = Math.abs( Coords.iMnuBtn4Y + iY - y );
					if( iDX <= iW && iDY <= iW )
					{
						selectedItem = SPR_OPTIONS;
						select();
					}
					else
					{
						iDX = Math.abs( Coords.iMnuBtnCX + iX - x );
						iDY = Math.abs( Coords.iMnuBtnCY + iY - y );
						if( iDX <= iW && iDY <= iW )
						{
							selectedItem = SPR_PLAY;
							select();
						}
						else
						{
							// The corner test uses half the circle width as both radius and centre
							// offset, centring the square at (iW, HEIGHT - iW).
							iW = imgCircle.getWidth() / 2;
							iDX = Math.abs( iW - x );
							iDY = Math.abs( MainCanvas.HEIGHT - iW - y );
							if( iDX <= iW && iDY <= iW )
							{
								selectedItem = SPR_QUIT;
								select();
							}
							else
							{
								// iDY is reused because both corner circles share the same
								// vertical centre.
								if( Math.abs( MainCanvas.WIDTH - iW - x ) <= iW && iDY <= iW )
								{
									selectedItem = SPR_ABOUT;
									select();
								}
							}
						}
					}
				}
			}
		}
	}
	
	public void pointerDragged( int x, int y )
	{}
	
	public void pointerReleased( int x, int y )
	{}
	
	public void setIcons()
	{
		// icons above, on and below the selected item
		switch( selectedItem )
		{
			case SPR_PLAY:
				btnUp = 6;
				btnMain = 0;
				btnDown = 1;
				break;
			case SPR_SCORE:
				btnUp = 0;
				btnMain = 1;
				btnDown = 2;
				break;
			case SPR_ACHIEVEMENTS:
				btnMain = 2;
				btnDown = 3;
				break;
			case SPR_INSTRUCTIONS:
				btnUp = 2;
				btnMain = 3;
				btnDown = 4;
				break;
			case SPR_OPTIONS:
				btnUp = 3;
				btnMain = 4;
				btnDown = 5;
				break;
			case SPR_ABOUT:
				btnUp = 4;
				btnMain = 5;
				btnDown = 6;
				break;
			case SPR_QUIT:
				btnUp = 5;
				btnMain = 6;
				btnDown = 0;
				break;
		}
		mainCanvas.repaint();
	}
	
	public void press()
	{
		// Only triggers a repaint; nothing is selected until release.
		isPressed = true;
		mainCanvas.repaint();
	}
	
	public void release()
	{
		isPressed = false;
		mainCanvas.repaint();
		// serviceRepaints makes the unpressed dial finish drawing before select may switch
		// screens.
		mainCanvas.serviceRepaints();
		if( isOnMainBtn )
		{
			select();
		}
	}
	
	boolean	isOnMainBtn;
	
	public void select()
	{
		// Cleared first so a later release without the action key cannot select again.
		isOnMainBtn = false;
		switch( selectedItem )
		{
			case SPR_PLAY:
				// continue a saved game if one exists, otherwise start a new one
				RMSObjects.createRMSConnect( 3 );
				if( !RMSObjects.rmsConnects[3].isExist() )
				{
					// Menu resources are freed only on the new-game path; the continue screen is
					// entered with them still loaded.
					freeAll();
					mainCanvas.changeLastActiveScreen( new ScreenLoading( mainCanvas, 0 ) );
				}
				else
				{
					mainCanvas.changeLastActiveScreen( new ScreenContinue( mainCanvas, true ) );
				}
				RMSObjects.freeRMSConnect( 3 );
				break;
			case SPR_SCORE:
				mainCanvas.changeLastActiveScreen( new ScreenScore( mainCanvas, true ) );
				break;
			case SPR_INSTRUCTIONS:
				mainCanvas.changeLastActiveScreen( new ScreenInstructions( mainCanvas, true ) );
				break;
			case SPR_OPTIONS:
				mainCanvas.changeLastActiveScreen( new ScreenOptions( mainCanvas, ScreenOptions.COMP_ID_SOUNDS ) );
				break;
			case SPR_ACHIEVEMENTS:
				mainCanvas.changeLastActiveScreen( new ScreenAchievements( mainCanvas ) );
				break;
			case SPR_ABOUT:
				mainCanvas.changeLastActiveScreen( new ScreenAbout( mainCanvas ) );
				break;
			case SPR_QUIT:
				mainCanvas.changeLastActiveScreen( new ScreenRealyQuit( mainCanvas ) );
				break;
		}
		mainCanvas.repaint();
	}
}
