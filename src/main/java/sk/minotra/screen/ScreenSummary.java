/*
 * Shows the end-of-run summary: it turns coins, distance and level into a score, stores that score
 * in the local score list and record store 1, and draws a tiled dialog with three text columns and
 * a confirm button. beforeShow must run before any paint or input, because it fetches the images
 * and sprites, computes every position and rectangle, and wraps the texts. paint tiles the
 * background, paintDialog draws the dialog tiles and button, and paintDialogItems draws the icons
 * and text on top. Key or pointer input sets isPressed and isOnBtn, and release calls confirm,
 * which swaps to the next screen, only when isOnBtn is set.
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
import sk.minotra.powV2.PowV2ScoreItem;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Keys;
import sk.minotra.util.Rectangle;

public class ScreenSummary implements IScreen {

	public static final int SPR_SCORE2 = 0;
	public static final int SPR_YES = 12;
	/**
	 * The three multipliers are used both by calculateScore and by the summary texts, so the
	 * displayed rows always add up to the stored score.
	 */
	public static final int COINS_MULTIPLE = 10;
	public static final int DISTANCE_MULTIPLE = 1;
	public static final int LEVEL_MULTIPLE = 100;
	
	/**
	 * Set by calculatePositions: posX is the horizontal centre, posYDown the centre of the button
	 * and posYUp the top of the upper icon.
	 */
	public int posX, posYUp, posYDown;
	/**
	 * Raw run results taken from the constructor; distance is divided by 10 before it counts
	 * toward the score.
	 */
	public int coins, distance, level;

	Sprite sprTiles, sprIconUp, sprIconDown;

	/**
	 * Static, so a later instance's beforeShow replaces the texts that any earlier instance drew.
	 */
	private static PreparedText preparedText1, preparedText2, preparedText3;

	boolean isOnBtn, isLoadingFlag, isSoundOn, isComplete, isPressed;
	boolean isLoadAll, isInfinite, fromMenu;

	Image imgBg, imgBtnDown, imgCircle;
	
	Rectangle rectItems;
	/**
	 * Area the three text columns are drawn into; its width is also the wrap width passed to
	 * prepareText.
	 */
	private Rectangle rectText;

	public int score, timerReleased, timerScrolled, timerPressed, timerSelected;

	MainCanvas mainCanvas;
	Coords coords;
	/**
	 * Stored as the user name of the saved score item; nothing in this class changes it from
	 * empty.
	 */
	String name = "";;

	/**
	 * Only stores the run results; nothing is loaded or computed until beforeShow.
	 */
	public ScreenSummary(MainCanvas mainCanvas, int coins, int distance, int level, boolean loadAll, boolean isInfinite) {
		this.mainCanvas = mainCanvas;
		this.coins = coins;
		this.distance = distance;
		this.level = level;
		this.isLoadAll = loadAll;
		this.isInfinite = isInfinite;
	}

	/**
	 * The order matters: checkLowMem must set isComplete before loadAll so that images 81, 82 and
	 * 85 get loaded, the resources must be fetched before calculatePositions reads their sizes,
	 * and calculateScore must run before saveScore and before the texts are built. isLoadingFlag
	 * makes keyPressed ignore keys while this runs.
	 */
	public void beforeShow() {
		isLoadingFlag = true;
		checkLowMem();
		coords = Coords.getInstance();
		if (isLoadAll) {
			loadAll();
		}

		if (MainCanvas.soundManager.IsSoundOn()) {
			// afterInteruption calls Play again with the same arguments, so the music resumes
			// after an interruption.
			MainCanvas.soundManager.Play (Sounds.SOUND_MENU, -1);
			isSoundOn = true;
		}
		else {
			isSoundOn = false;
		}
		
		// Always true here, because checkLowMem sets isComplete unconditionally; paint then relies
		// on imgBg not being null.
		if (isComplete) {
			imgBg = Resources.resImgs[81];
		}
		imgBtnDown = Resources.resImgs[84];
		imgCircle = Resources.resImgs[86];
		
		sprTiles = Resources.resSprs[0];
		sprIconUp = Resources.resSprs[16];
		sprIconUp.setFrame(SPR_SCORE2);
		sprIconDown = Resources.resSprs[15];
		sprIconDown.setFrame(SPR_YES);
		
		calculatePositions();
		calculateScore();
		loadScore();
		saveScore();
		
		// The system font path uses black text on the default font; otherwise the bitmap font must
		// be loaded into Resources before the PreparedText objects can use it.
		if (Resources.sysFont) {
			preparedText1 = new PreparedText(Font.getDefaultFont());
			preparedText1.setFontColor(0x00000000);
			preparedText2 = new PreparedText(Font.getDefaultFont());
			preparedText2.setFontColor(0x00000000);
			preparedText3 = new PreparedText(Font.getDefaultFont());
			preparedText3.setFontColor(0x00000000);
		} else {
			Resources.loadGFont(coords.gfontMain2);
			preparedText1 = new PreparedText(Resources.resGFonts[coords.gfontMain2]);
			preparedText2 = new PreparedText(Resources.resGFonts[coords.gfontMain2]);
			preparedText3 = new PreparedText(Resources.resGFonts[coords.gfontMain2]);
		}
		
		preparedText1.prepareText(prepareText1(), rectText.width);
		preparedText2.prepareText(prepareText2(), rectText.width);
		preparedText3.prepareText(prepareText3(), rectText.width);
		
		isLoadingFlag = false;
	}
	
	/**
	 * Always marks the screen as complete, so the tiled background branch of paint and the extra
	 * image loads are always taken.
	 */
	public void checkLowMem() {
		isComplete = true;
	}
	
	/**
	 * Example: 7 coins, distance 253 and level 2 give 7*10 + 253/10*1 + 3*100 = 70 + 25 + 300 =
	 * 395, since the integer division drops the last digit of the distance.
	 */
	public void calculateScore() {
		score = (coins * COINS_MULTIPLE) + (distance/10 * DISTANCE_MULTIPLE) + ((level + 1) * LEVEL_MULTIPLE);
	}
	
	/**
	 * Opens connection 1 and creates its store if load reports failure, then frees the connection
	 * again so saveScore can open it afresh.
	 */
	public void loadScore() {
		RMSObjects.createRMSConnect(1);

		if (!RMSObjects.rmsConnects[1].load()) {
			// Create record store
			RMSObjects.rmsConnects[1].create();
		}
		RMSObjects.freeRMSConnect(1);
	}
	
	/**
	 * Adds a new item carrying the current score and name to the local score list, then writes
	 * record store 1, creating the store first if it does not exist.
	 */
	public void saveScore () {
		PowV2ScoreItem scoreItem = new PowV2ScoreItem();
		scoreItem.powGameId = 0;
		scoreItem.userName = name;
		scoreItem.scoreValue = score;
		scoreItem.scorePos = 0;
		scoreItem.facebookId = 0;
		scoreItem.googleId = 0;
		RMSObjects.localScores.insertScoreItem(scoreItem, true);
		RMSObjects.createRMSConnect(1);
		if (!RMSObjects.rmsConnects[1].isExist()) {
			RMSObjects.rmsConnects[1].create();
		}
		RMSObjects.rmsConnects[1].save();
		RMSObjects.freeRMSConnect(1);
	}

	public void afterHide() {

	}

	/**
	 * Loads every image and sprite index that beforeShow later reads from Resources (images 81, 84
	 * and 86 and sprites 0, 15 and 16), plus further ones.
	 */
	public void loadAll() {
		Resources.loadImages(new int[] { 83, 87, 84, 86, 1 });
		if (isComplete) {
			Resources.loadImages(new int[] { 81, 82, 85 });
		}

		Resources.loadSprites(new int[] { 0, 15, 16, 17, 21 });

	}
	
	/**
	 * Stops all sound when the app is interrupted; afterInteruption restarts only the menu music,
	 * and only if sound is on.
	 */
	public void beforeInteruption()
	{
		MainCanvas.soundManager.Stop();
	}
	
	public void afterInteruption()
	{
		if (MainCanvas.soundManager.IsSoundOn())
			MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
	}
	
	/**
	 * The dialog is six tile rows tall: posYUp sits 4 + 2 = 6 tile heights above posYDown, plus
	 * shiftContent. On small heights it sits half a tile lower, matching the shifted top rows in
	 * paintDialog. With 16-pixel tiles that is 96 pixels above, or 88 on a small height.
	 */
	private void calculatePositions() {
		posX = MainCanvas.WIDTH >> 1;
		posYDown = MainCanvas.HEIGHT - (coords.shiftBtnDown + coords.shiftMaster);
		if (coords.isSmallHeight) {
			int posunY = sprTiles.getHeight() >> 1;
			posYUp = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1) + posunY + coords.shiftContent;
		}
		else {
			posYUp = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1) + coords.shiftContent;
		}
		
		// The text starts 2 tile widths left of centre, or 2.75 on small widths. With WIDTH 240
		// and 16-pixel tiles, x is 120 - 32 = 88, or 120 - 44 = 76.
		int x;
		if (!coords.isSmallWidth) {
			// normal width (&uuml;zko nie)
			x = (MainCanvas.WIDTH>>1) - (sprTiles.getWidth()<<1);
		}
		else {
			// so mal&yacute; display (&uuml;zko)
			x = (MainCanvas.WIDTH>>1) - ((sprTiles.getWidth()<<1) + (sprTiles.getWidth()>>1) + (sprTiles.getWidth()>>2));
		}
		int y = posYUp + sprIconUp.getHeight() + coords.shiftTextUp;
		// The width is symmetric around the centre: 240 - 2*88 = 64, or 88 on small widths. The
		// height runs down to the circle image less the bottom shifts.
		int width = MainCanvas.WIDTH - (x<<1);
		int height = MainCanvas.HEIGHT - (imgCircle.getHeight() + y + coords.shiftTextDown + coords.shiftMaster);
		
		rectText = new Rectangle(x, y, width, height);
		// The bounds of the button image centred on (posX, posYDown); every pointer handler
		// hit-tests against this rectangle.
		rectItems = new Rectangle(posX - (imgBtnDown.getWidth() >> 1), posYDown - (imgBtnDown.getHeight() >> 1), imgBtnDown.getWidth(), imgBtnDown.getHeight());
	}

	/**
	 * The label column: four uppercased strings from text table 0, separated by blank lines. When
	 * coords.isSummary is set, a dashed line is inserted before the last label.
	 */
	private String prepareText1()
	{
		String text = null;
		if(coords.isSummary)
			text = Resources.resTexts[0].getHashedString(71).toUpperCase()+":\n\n"+Resources.resTexts[0].getHashedString(46).toUpperCase()+":\n\n"+Resources.resTexts[0].getHashedString(72).toUpperCase()+": \n--------------------\n"+Resources.resTexts[0].getHashedString(73).toUpperCase()+":";
		else
			text = Resources.resTexts[0].getHashedString(71).toUpperCase()+":\n\n"+Resources.resTexts[0].getHashedString(46).toUpperCase()+":\n\n"+Resources.resTexts[0].getHashedString(72).toUpperCase()+": \n"+Resources.resTexts[0].getHashedString(73).toUpperCase()+":";
		return text.toUpperCase();
	}
	
	/**
	 * The multiplication column for coins and level. It starts with a newline so its rows begin
	 * one line lower, and it carries a dashed line in the summary layout.
	 */
	private String prepareText2()
	{
		String text = null;
		if(coords.isSummary)
			text = "\n"+coins+" X "+COINS_MULTIPLE+" =   \n\n"+(level+1)+" X "+LEVEL_MULTIPLE+" =   \n\n--------------------";
		else
			text = "\n"+coins+" X "+COINS_MULTIPLE+" =   \n\n"+(level+1)+" X "+LEVEL_MULTIPLE+" =   \n\n";
		
		return text.toUpperCase();
	}
	
	/**
	 * The value column: the coin product, level product, distance points and total. Each uses the
	 * same expression as calculateScore, so if the formula changes, these lines must change too.
	 */
	private String prepareText3()
	{
		String text = null;
		if(coords.isSummary)
			text = "\n"+coins*COINS_MULTIPLE+"\n\n"+(level+1)*LEVEL_MULTIPLE+"\n"+distance/10*DISTANCE_MULTIPLE+"\n--------------------\n"+score;
		else
			text = "\n"+coins*COINS_MULTIPLE+"\n\n"+(level+1)*LEVEL_MULTIPLE+"\n"+distance/10*DISTANCE_MULTIPLE+"\n"+score;
		
		return text.toUpperCase();
	}

	/**
	 * Nothing animates; redraws come only from the mainCanvas.repaint calls in keyReleased and
	 * confirm.
	 */
	public void update(long lastRunLenght) {

	}

	public void paint(Graphics g) {
		if (isComplete) {
			// Counting to WIDTH / imageWidth inclusive adds one more tile to cover any remainder.
			// With WIDTH 240 and a 64-pixel image, i runs 0 to 3, so four tiles cover 256 pixels.
			// Anchor 20 is TOP | LEFT.
			for (int i=0;i<=MainCanvas.WIDTH/imgBg.getWidth();i++){
				for (int j=0;j<=MainCanvas.HEIGHT/imgBg.getHeight();j++){
					g.drawImage(imgBg, (imgBg.getWidth() * i), (imgBg.getHeight() * j), 20);
				}
			}
		}
		else {
			g.setColor (0x00000000);
			g.fillRect (0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		}
		paintDialog(g);
	}

	/**
	 * Draws a nine-slice frame from sprTiles: the top row uses frames 0, 1 and 2, the middle rows
	 * 3, 4 and 5, and the bottom row 6, 7 and 8 (left edge, middle, right edge). posY1 is one tile
	 * above posYDown and posY6 six tiles above it.
	 */
	public void paintDialog(Graphics g) {
		// tile
		int posX1, posX2, posX3, posX4, posX5, posX6;
		// On small widths there are six columns starting 3 tiles left of posX. Otherwise there are
		// five columns starting 2.5 tiles left, so the grid stays centred and posX6 is not used.
		if (coords.isSmallWidth) {
			// so mal&yacute; display (&uuml;zko)
			posX1 = posX - (sprTiles.getWidth() << 1) - (sprTiles.getWidth());         
			posX2 = posX - (sprTiles.getWidth() << 1);         
			posX3 = posX - sprTiles.getWidth();         
			posX4 = posX;         
			posX5 = posX + sprTiles.getWidth();  
			posX6 = posX + (sprTiles.getWidth() << 1);
		}
		else {
			// normal width (&uuml;zko nie)
			posX1 = posX - (sprTiles.getWidth() << 1) - (sprTiles.getWidth() >> 1);
			posX2 = posX - sprTiles.getWidth() - (sprTiles.getWidth() >> 1);
			posX3 = posX - (sprTiles.getWidth() >> 1);
			posX4 = posX + (sprTiles.getWidth() >> 1);
			posX5 = posX + sprTiles.getWidth() + (sprTiles.getWidth() >> 1);
			posX6 = 0;
		}
		int posY1 = posYDown - sprTiles.getHeight();
		int posY2 = posYDown - (sprTiles.getHeight() << 1);
		int posY3 = posYDown - (sprTiles.getHeight() << 1) - sprTiles.getHeight();
		int posY4 = posYDown - (sprTiles.getHeight() << 2);
		int posY5 = posYDown - (sprTiles.getHeight() << 2) - sprTiles.getHeight();
		int posY6 = posYDown - (sprTiles.getHeight() << 2) - (sprTiles.getHeight() << 1);
		
		int posunY = sprTiles.getHeight() >> 1;
		
		if (coords.isSmallWidth) {
			// so mal&yacute; display (&uuml;zko)
			sprTiles.setFrame (6);
			sprTiles.setPosition (posX1, posY1);
			sprTiles.paint (g);
			sprTiles.setFrame (7);
			sprTiles.setPosition (posX2, posY1);
			sprTiles.paint (g);
			sprTiles.setPosition (posX3, posY1);
			sprTiles.paint (g);
			sprTiles.setPosition (posX4, posY1);
			sprTiles.paint (g);
			sprTiles.setPosition (posX5, posY1);
			sprTiles.paint (g);
			sprTiles.setFrame (8);
			sprTiles.setPosition (posX6, posY1);
			sprTiles.paint (g);

			sprTiles.setFrame (3);
			sprTiles.setPosition (posX1, posY2);
			sprTiles.paint (g);
			sprTiles.setFrame (4);
			sprTiles.setPosition (posX2, posY2);
			sprTiles.paint (g);
			sprTiles.setPosition (posX3, posY2);
			sprTiles.paint (g);
			sprTiles.setPosition (posX4, posY2);
			sprTiles.paint (g);
			sprTiles.setPosition (posX5, posY2);
			sprTiles.paint (g);
			sprTiles.setFrame (5);
			sprTiles.setPosition (posX6, posY2);
			sprTiles.paint (g);

			sprTiles.setFrame (3);
			sprTiles.setPosition (posX1, posY3);
			sprTiles.paint (g);
			sprTiles.setFrame (4);
			sprTiles.setPosition (posX2, posY3);
			sprTiles.paint (g);
			sprTiles.setPosition (posX3, posY3);
			sprTiles.paint (g);
			sprTiles.setPosition (posX4, posY3);
			sprTiles.paint (g);
			sprTiles.setPosition (posX5, posY3);
			sprTiles.paint (g);
			sprTiles.setFrame (5);
			sprTiles.setPosition (posX6, posY3);
			sprTiles.paint (g);

			sprTiles.setFrame (3);
			sprTiles.setPosition (posX1, posY4);
			sprTiles.paint (g);
			sprTiles.setFrame (4);
			sprTiles.setPosition (posX2, posY4);
			sprTiles.paint (g);
			sprTiles.setPosition (posX3, posY4);
			sprTiles.paint (g);
			sprTiles.setPosition (posX4, posY4);
			sprTiles.paint (g);
			sprTiles.setPosition (posX5, posY4);
			sprTiles.paint (g);
			sprTiles.setFrame (5);
			sprTiles.setPosition (posX6, posY4);
			sprTiles.paint (g);
			
			// On small heights the top two rows move down half a tile, overlapping row four, to
			// match the lower posYUp from calculatePositions.
			if (coords.isSmallHeight) {
				sprTiles.setFrame (3);
				sprTiles.setPosition (posX1, posY5 + posunY);
				sprTiles.paint (g);
				sprTiles.setFrame (4);
				sprTiles.setPosition (posX2, posY5 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX3, posY5 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX4, posY5 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX5, posY5 + posunY);
				sprTiles.paint (g);
				sprTiles.setFrame (5);
				sprTiles.setPosition (posX6, posY5 + posunY);
				sprTiles.paint (g);

				sprTiles.setFrame (0);
				sprTiles.setPosition (posX1, posY6 + posunY);
				sprTiles.paint (g);
				sprTiles.setFrame (1);
				sprTiles.setPosition (posX2, posY6 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX3, posY6 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX4, posY6 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX5, posY6 + posunY);
				sprTiles.paint (g);
				sprTiles.setFrame (2);
				sprTiles.setPosition (posX6, posY6 + posunY);
				sprTiles.paint (g);
			}
			else {
				sprTiles.setFrame (3);
				sprTiles.setPosition (posX1, posY5);
				sprTiles.paint (g);
				sprTiles.setFrame (4);
				sprTiles.setPosition (posX2, posY5);
				sprTiles.paint (g);
				sprTiles.setPosition (posX3, posY5);
				sprTiles.paint (g);
				sprTiles.setPosition (posX4, posY5);
				sprTiles.paint (g);
				sprTiles.setPosition (posX5, posY5);
				sprTiles.paint (g);
				sprTiles.setFrame (5);
				sprTiles.setPosition (posX6, posY5);
				sprTiles.paint (g);

				sprTiles.setFrame (0);
				sprTiles.setPosition (posX1, posY6);
				sprTiles.paint (g);
				sprTiles.setFrame (1);
				sprTiles.setPosition (posX2, posY6);
				sprTiles.paint (g);
				sprTiles.setPosition (posX3, posY6);
				sprTiles.paint (g);
				sprTiles.setPosition (posX4, posY6);
				sprTiles.paint (g);
				sprTiles.setPosition (posX5, posY6);
				sprTiles.paint (g);
				sprTiles.setFrame (2);
				sprTiles.setPosition (posX6, posY6);
				sprTiles.paint (g);
			}
		}
		else {
			// normal width (&uuml;zko nie)
			sprTiles.setFrame (6);
			sprTiles.setPosition (posX1, posY1);
			sprTiles.paint (g);
			sprTiles.setFrame (7);
			sprTiles.setPosition (posX2, posY1);
			sprTiles.paint (g);
			sprTiles.setPosition (posX3, posY1);
			sprTiles.paint (g);
			sprTiles.setPosition (posX4, posY1);
			sprTiles.paint (g);
			sprTiles.setFrame (8);
			sprTiles.setPosition (posX5, posY1);
			sprTiles.paint (g);

			sprTiles.setFrame (3);
			sprTiles.setPosition (posX1, posY2);
			sprTiles.paint (g);
			sprTiles.setFrame (4);
			sprTiles.setPosition (posX2, posY2);
			sprTiles.paint (g);
			sprTiles.setPosition (posX3, posY2);
			sprTiles.paint (g);
			sprTiles.setPosition (posX4, posY2);
			sprTiles.paint (g);
			sprTiles.setFrame (5);
			sprTiles.setPosition (posX5, posY2);
			sprTiles.paint (g);

			sprTiles.setFrame (3);
			sprTiles.setPosition (posX1, posY3);
			sprTiles.paint (g);
			sprTiles.setFrame (4);
			sprTiles.setPosition (posX2, posY3);
			sprTiles.paint (g);
			sprTiles.setPosition (posX3, posY3);
			sprTiles.paint (g);
			sprTiles.setPosition (posX4, posY3);
			sprTiles.paint (g);
			sprTiles.setFrame (5);
			sprTiles.setPosition (posX5, posY3);
			sprTiles.paint (g);

			sprTiles.setFrame (3);
			sprTiles.setPosition (posX1, posY4);
			sprTiles.paint (g);
			sprTiles.setFrame (4);
			sprTiles.setPosition (posX2, posY4);
			sprTiles.paint (g);
			sprTiles.setPosition (posX3, posY4);
			sprTiles.paint (g);
			sprTiles.setPosition (posX4, posY4);
			sprTiles.paint (g);
			sprTiles.setFrame (5);
			sprTiles.setPosition (posX5, posY4);
			sprTiles.paint (g);
			
			if (coords.isSmallHeight) {
				sprTiles.setFrame (3);
				sprTiles.setPosition (posX1, posY5 + posunY);
				sprTiles.paint (g);
				sprTiles.setFrame (4);
				sprTiles.setPosition (posX2, posY5 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX3, posY5 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX4, posY5 + posunY);
				sprTiles.paint (g);
				sprTiles.setFrame (5);
				sprTiles.setPosition (posX5, posY5 + posunY);
				sprTiles.paint (g);

				sprTiles.setFrame (0);
				sprTiles.setPosition (posX1, posY6 + posunY);
				sprTiles.paint (g);
				sprTiles.setFrame (1);
				sprTiles.setPosition (posX2, posY6 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX3, posY6 + posunY);
				sprTiles.paint (g);
				sprTiles.setPosition (posX4, posY6 + posunY);
				sprTiles.paint (g);
				sprTiles.setFrame (2);
				sprTiles.setPosition (posX5, posY6 + posunY);
				sprTiles.paint (g);
			}
			else {
				sprTiles.setFrame (3);
				sprTiles.setPosition (posX1, posY5);
				sprTiles.paint (g);
				sprTiles.setFrame (4);
				sprTiles.setPosition (posX2, posY5);
				sprTiles.paint (g);
				sprTiles.setPosition (posX3, posY5);
				sprTiles.paint (g);
				sprTiles.setPosition (posX4, posY5);
				sprTiles.paint (g);
				sprTiles.setFrame (5);
				sprTiles.setPosition (posX5, posY5);
				sprTiles.paint (g);

				sprTiles.setFrame (0);
				sprTiles.setPosition (posX1, posY6);
				sprTiles.paint (g);
				sprTiles.setFrame (1);
				sprTiles.setPosition (posX2, posY6);
				sprTiles.paint (g);
				sprTiles.setPosition (posX3, posY6);
				sprTiles.paint (g);
				sprTiles.setPosition (posX4, posY6);
				sprTiles.paint (g);
				sprTiles.setFrame (2);
				sprTiles.setPosition (posX5, posY6);
				sprTiles.paint (g);
			}
		}
		
		// The circle and button are drawn after the tiles so they cover the bottom row.
		// paintDialogItems then draws the icons and text above everything.
		g.drawImage(imgCircle, posX, posYDown + coords.shiftDownCircle, 96);
		g.drawImage(imgBtnDown, posX, posYDown, 96);
		paintDialogItems(g);
	}

	public void paintDialogItems(Graphics g) {
		// The upper icon is centred horizontally at posYUp, and the lower icon is centred on the
		// button at (posX, posYDown).
		sprIconUp.setPosition (posX - (sprIconUp.getWidth() >> 1), posYUp);
		sprIconUp.paint (g);

		sprIconDown.setPosition (posX - (sprIconDown.getWidth() >> 1), posYDown - (sprIconDown.getHeight() >> 1));
		sprIconDown.paint (g);
		
		int shift = 0;
		// For bonus layouts the text moves up. With 16-pixel tiles and a first text 40 pixels
		// tall, shift is -(16 + 8 - 20) = -4 on small heights, or -(32 - 20) = -12 otherwise.
		if (coords.isBonus) {
			if (coords.isSmallHeight) {
				shift = -(sprTiles.getHeight() + (sprTiles.getHeight() >> 1) - (preparedText1.getTextHeight() >> 1));
			}
			else {
				shift = -((sprTiles.getHeight() << 1) - (preparedText1.getTextHeight() >> 1));
			}
		}
		preparedText1.drawText(g, rectText, shift, 20);
		preparedText2.drawText(g, rectText, shift, 80);
		preparedText3.drawText(g, rectText, shift, 24);
	}

	/**
	 * Only the first press of the action-5 key counts, and not while beforeShow is still loading.
	 */
	public void keyPressed(int keyCode) {
		if (!isLoadingFlag) {
			if (!isPressed && Keys.isActionGeneratedByKey (5, keyCode)) {
				press();
			}
		}
	}

	/**
	 * Releasing the action-5 key sets isOnBtn and so confirms, whether or not a press was
	 * recorded. Any key release also triggers a repaint.
	 */
	public void keyReleased(int keyCode) {
		if (Keys.isActionGeneratedByKey (5, keyCode)) {
			isOnBtn = true;
			release();
		}
		mainCanvas.repaint();
	}

	/**
	 * A press counts only inside the button rectangle, and it arms isOnBtn for the later release.
	 */
	public void pointerPressed(int x, int y) {
		if (rectItems.contains (x, y)) {
			isOnBtn = true;
			press();
		}
	}

	/**
	 * Dragging outside the button clears isOnBtn before release, so isPressed is reset without
	 * confirming. This happens on every drag event outside the button.
	 */
	public void pointerDragged (int x, int y) {
		if (!rectItems.contains (x, y)) {
			isOnBtn = false;
			release();
		}
	}
	
	/**
	 * Confirms only when the press started on the button and the pointer never left it, since
	 * leaving clears isOnBtn.
	 */
	public void pointerReleased (int x, int y) {
		if (rectItems.contains (x, y)) {
			if (isPressed && isOnBtn)
			{
				release();
			}
		}
	}
	
	public void press() {
		isPressed = true;
	}

	/**
	 * Clears the pressed state in every case; isOnBtn alone decides whether the action goes
	 * through.
	 */
	public void release() {
		isPressed = false;
		if (isOnBtn) {
			confirm();
		}
	}

	/**
	 * Infinite runs go to ScreenContinue and the others to ScreenScore. Either one replaces this
	 * screen through changeLastActiveScreen.
	 */
	public void confirm() {
		if (isInfinite)
			mainCanvas.changeLastActiveScreen(new ScreenContinue(mainCanvas, false));
		else
			mainCanvas.changeLastActiveScreen(new ScreenScore(mainCanvas, false));
		mainCanvas.repaint();
	}
}
