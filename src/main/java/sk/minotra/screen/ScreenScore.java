/*
 * Shows a ten-row score table for game mode 0 inside a tiled dialog with one confirm button, then
 * returns to ScreenMenu. beforeShow must run before paint or input: it fetches shared images and
 * sprites, computes the layout from the screen size and Coords flags, loads the font, reads scores
 * from record store connection 1 and wraps the two column texts. paint draws the background, then
 * the tile frame, circle and button, and last the icons and text. Key action 5, or a tap released
 * on the button, calls confirm, which replaces this screen; afterHide frees the font that
 * beforeShow loaded.
 */
package sk.minotra.screen;

import java.util.Vector;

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

public class ScreenScore implements IScreen
{
	/**
	 * Frame index for the upper icon sprite; SPR_YES is the frame for the lower icon drawn over
	 * the button.
	 */
	public static final int SPR_SCORE2 = 0;
	public static final int SPR_YES = 12;
	/**
	 * Static, so shared by every instance and replaced on each beforeShow; preparedText1 holds the
	 * position column and preparedText2 the padded name and score column.
	 */
	private static PreparedText preparedText1;
	private static PreparedText preparedText2;
	Coords coords;

	boolean fromMenu;

	/**
	 * Set only by checkLowMem, which always sets it true, so beforeShow loads imgBg and paint
	 * takes the tiled-background branch.
	 */
	boolean isComplete;
	private int gameMode;
	/**
	 * Horizontal centre of the dialog, half the screen width.
	 */
	public int posX;
	/**
	 * Vertical centre of the button, circle and lower icon.
	 */
	public int posYDown;
	MainCanvas mainCanvas;
	Image imgBg;
	Image imgBtnDown;
	Image imgCircle;
	Sprite sprIconUp;
	Sprite sprIconDown;
	Sprite sprTiles;

	String scoreText1;
	String scoreText2;
	/**
	 * Top edge of the upper icon, six tile heights above posYDown plus shifts.
	 */
	public int posYUp;
	/**
	 * Shared by both text columns; its width also sets how far each score line is padded.
	 */
	private Rectangle rectText;
	/**
	 * Bounding box of the button image centred on (posX, posYDown), used for pointer hit tests.
	 */
	Rectangle rectItems;
	/**
	 * Set by press and cleared by release; a pointer release confirms only while it is set.
	 */
	boolean isPressed;
	/**
	 * Decides whether release confirms (true) or only cancels (false).
	 */
	boolean isOnBtn;

	public ScreenScore(MainCanvas mainCanvas, boolean fromMenu)
	{
		this.mainCanvas = mainCanvas;
		this.fromMenu = fromMenu;
	}

	public void beforeShow()
	{
		// Must run before the isComplete test below so imgBg is assigned.
		checkLowMem();
		coords = Coords.getInstance();
		if (isComplete)
		{
			imgBg = Resources.resImgs[81];
		}
		imgBtnDown = Resources.resImgs[84];
		imgCircle = Resources.resImgs[86];
		sprTiles = Resources.resSprs[0];
		sprIconUp = Resources.resSprs[16];
		sprIconUp.setFrame(SPR_SCORE2);
		sprIconDown = Resources.resSprs[15];
		sprIconDown.setFrame(SPR_YES);

		// Needs sprTiles, sprIconUp, imgCircle and imgBtnDown assigned above, since the layout is
		// measured from their sizes.
		calculatePositions();

		// Set before prepareScoreList, which reads the scores for this mode.
		gameMode = 0;

		int textGFont = coords.gfontMain2;
		// The font is loaded before prepareScoreList because the padding loop measures line widths
		// with it; afterHide frees it.
		Resources.loadGFont(textGFont);
		preparedText1 = new PreparedText(Resources.resGFonts[textGFont]);
		preparedText2 = new PreparedText(Resources.resGFonts[textGFont]);
		load();
		prepareScoreList();
		// Both texts are wrapped to the same width as the padding target, so each padded line fits
		// on one row.
		preparedText1.prepareText(scoreText1, rectText.width);
		preparedText2.prepareText(scoreText2, rectText.width);
	}
	
	public void load()
	{
		// Opens connection 1, creates the store when loading fails, and releases the connection.
		RMSObjects.createRMSConnect(1);
		if (!RMSObjects.rmsConnects[1].load())
		{
			RMSObjects.rmsConnects[1].create();
		}
		RMSObjects.freeRMSConnect(1);
	}


	public void checkLowMem()
	{
		isComplete = true;
	}

	public void afterHide()
	{
		// Frees the font loaded in beforeShow; coords was set there, so this assumes beforeShow
		// ran first.
		Resources.freeGFont(coords.gfontMain2);
	}

	public void beforeInteruption()
	{
		// Sound is stopped while the app is interrupted.
		MainCanvas.soundManager.Stop();
	}

	public void afterInteruption()
	{
		// Menu music is restarted only if sound is enabled.
		if (MainCanvas.soundManager.IsSoundOn())
			MainCanvas.soundManager.Play(Sounds.SOUND_MENU, -1);
	}

	private void calculatePositions()
	{
		posX = MainCanvas.WIDTH >> 1;
		// Button centre sits shiftBtnDown plus shiftMaster above the screen bottom.
		posYDown = MainCanvas.HEIGHT
				- (coords.shiftBtnDown + coords.shiftMaster);
		if (coords.isSmallHeight)
		{
			int posunY = sprTiles.getHeight() >> 1;
			// Six tile heights above the button, matching the six tile rows of paintDialog; with
			// 16-pixel tiles that is 96, and a small-height screen adds 8 back to match the
			// half-tile shift of the top rows.
			posYUp = posYDown - (sprTiles.getHeight() << 2)
					- (sprTiles.getHeight() << 1) + posunY + coords.shiftContent;
		}
		else
		{
			posYUp = posYDown - (sprTiles.getHeight() << 2)
					- (sprTiles.getHeight() << 1) + coords.shiftContent;
		}
		int marginLeft;
		// Text is inset inside the frame: with 240 wide and 32-pixel tiles, marginLeft is
		// 120-48=72 (width 96) normally, or 120-64=56 (width 128) on small-width screens.
		if (!coords.isSmallWidth)
			marginLeft = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() + (sprTiles.getWidth() >> 1));
		else
			marginLeft = (MainCanvas.WIDTH >> 1) - (sprTiles.getWidth() << 1);

		int marginTop = posYUp + sprIconUp.getHeight() + coords.shiftScoreUp;
		int width = MainCanvas.WIDTH - (marginLeft << 1);
		// Height runs from below the upper icon down to the circle, leaving shiftScoreDown and
		// shiftMaster free.
		int height = MainCanvas.HEIGHT - (imgCircle.getHeight() + marginTop + coords.shiftScoreDown + coords.shiftMaster);
		rectText = new Rectangle(marginLeft, marginTop, width, height);
		rectItems = new Rectangle(posX - (imgBtnDown.getWidth() >> 1), posYDown - (imgBtnDown.getHeight() >> 1), imgBtnDown.getWidth(), imgBtnDown.getHeight());
	}

	private void prepareScoreList()
	{
		RMSObjects.createRMSConnect(1);
		// Reopened because localScores is read from this connection; it is released after the
		// loop.
		if (!RMSObjects.rmsConnects[1].load())
		{
			RMSObjects.rmsConnects[1].create();
		}
		scoreText1 = "";
		scoreText2 = "";
		int scoresCount = 0;
		// May be null, in which case only placeholder rows are built.
		Vector scores = RMSObjects.localScores.getScoresForGame(gameMode);
		if (scores != null)
		{
			scoresCount = scores.size();
			for (int i = 0; i < scoresCount; i++)
			{
				PowV2ScoreItem scoreItem = (PowV2ScoreItem) scores.elementAt(i);

				// Row text is the name followed directly by the score value; scoreText1 gets the
				// position on the matching line.
				String user = new String(scoreItem.userName);

				String scoreText = "" + scoreItem.scorePos;
				// pad the name with spaces until the line fills the text width
				String scoreLine = user + scoreItem.scoreValue;
				// Stops once the line plus one space reaches the text width, so the value ends
				// near the right edge; a name already that wide gets no padding.
				while (Resources.resGFonts[coords.gfontMain2].stringWidth((scoreLine + " ").toCharArray()) < rectText.width)
				{
					user = user + " ";
					scoreLine = user + scoreItem.scoreValue;
				}
				// Lines are joined by newline with none after the last, so both texts keep the
				// same number of lines.
				scoreText1 += scoreText + (i == scoresCount - 1 ? "" : "\n");
				scoreText2 += scoreLine + (i == scoresCount - 1 ? "" : "\n");
			}
		}
		RMSObjects.freeRMSConnect(1);
		// Pads the table to ten rows: with three stored scores, rows 4 to 10 are added with
		// position i+1 and a score of 0; with ten or more nothing is added.
		if (scoresCount < 10)
		{
			if (scoresCount > 0)
			{
				// The last stored row had no trailing newline, so one is added before the
				// placeholders.
				scoreText1 += "\n";
				scoreText2 += "\n";
			}
			for (int i = scoresCount; i < 10; i++)
			{
				String user = "";

				String scoreText = "" + (i + 1);
				String scoreLine = user + "0";
				while (Resources.resGFonts[coords.gfontMain2].stringWidth((scoreLine + " ").toCharArray()) < rectText.width)
				{
					user = user + " ";
					scoreLine = user + "0";
				}
				scoreText1 += scoreText + (i == 9 ? "" : "\n");
				scoreText2 += scoreLine + (i == 9 ? "" : "\n");
			}
		}

	}

	/**
	 * The screen is static, so there is no per-frame work.
	 */
	public void update(long deltaTime)
	{
	}

	public void paint(Graphics g)
	{
		if (isComplete)
		{

			// Using <= draws one extra tile to cover a partial edge: width 240 with a 64-pixel
			// image gives x 0 to 3, covering up to 256.
			for (int x = 0; x <= MainCanvas.WIDTH / imgBg.getWidth(); x++)
			{
				for (int y = 0; y <= MainCanvas.HEIGHT / imgBg.getHeight(); y++)
				{
					g.drawImage(imgBg, x * imgBg.getWidth(), y * imgBg.getHeight(), 0x14);
				}
			}
		}
		else
		{
			// Black fill is used only when isComplete is false.
			g.setColor(0x000000);
			g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		}
		paintDialog(g);
	}

	// -------------------------------------------------------------
	private void paintDialog(Graphics g)
	{
		// posX6 is set only in the small-width layout, which draws a sixth column.
		int posX1 = 0;
		int posX2 = 0;
		int posX3 = 0;
		int posX4 = 0;
		int posX5 = 0;
		int posX6 = 0;
		if (coords.isSmallWidth)
		{
			// Six columns of left edges from posX-3w, so the frame spans posX-3w to posX+3w,
			// centred on posX.
			posX1 = posX - (sprTiles.getWidth() << 1) - sprTiles.getWidth();
			posX2 = posX - (sprTiles.getWidth() << 1);
			posX3 = posX - sprTiles.getWidth();
			posX4 = posX;
			posX5 = posX + sprTiles.getWidth();
			posX6 = posX + (sprTiles.getWidth() << 1);
		}
		else
		{
			// Five columns from posX-2.5w, spanning posX-2.5w to posX+2.5w, centred on posX.
			posX1 = posX - (sprTiles.getWidth() << 1)
					- (sprTiles.getWidth() >> 1);
			posX2 = posX - sprTiles.getWidth() - (sprTiles.getWidth() >> 1);
			posX3 = posX - (sprTiles.getWidth() >> 1);
			posX4 = posX + (sprTiles.getWidth() >> 1);
			posX5 = posX + sprTiles.getWidth() + (sprTiles.getWidth() >> 1);
		}

		// Rows count upward from the button centre: row 1 is the bottom row, row 6 the top.
		int posY1 = posYDown - sprTiles.getHeight();
		int posY2 = posYDown - (sprTiles.getHeight() << 1);
		int posY3 = posYDown - (sprTiles.getHeight() << 1) - sprTiles.getHeight();
		int posY4 = posYDown - (sprTiles.getHeight() << 2);
		int posY5 = posYDown - (sprTiles.getHeight() << 2) - sprTiles.getHeight();
		int posY6 = posYDown - (sprTiles.getHeight() << 2)
				- (sprTiles.getHeight() << 1);
		// Half a tile, used on small-height screens to pull the top two rows down.
		int posunY = sprTiles.getHeight() >> 1;
		// ------------------------------------------------------------------
		if (coords.isSmallWidth)
		{
			// 1.riadok
			sprTiles.setFrame(6);
			// The frame set sticks between paints: the bottom row uses 6 at left, 7 for every
			// middle column and 8 at right; rows 2 to 5 use 3, 4, 5 and the top row 0, 1, 2.
			sprTiles.setPosition(posX1, posY1);
			sprTiles.paint(g);

			sprTiles.setFrame(7);
			sprTiles.setPosition(posX2, posY1);
			sprTiles.paint(g);

			sprTiles.setPosition(posX3, posY1);
			sprTiles.paint(g);

			sprTiles.setPosition(posX4, posY1);
			sprTiles.paint(g);
			sprTiles.setPosition(posX5, posY1);
			sprTiles.paint(g);
			sprTiles.setFrame(8);
			sprTiles.setPosition(posX6, posY1);
			sprTiles.paint(g);
			// 2.riadok
			sprTiles.setFrame(3);
			sprTiles.setPosition(posX1, posY2);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(posX2, posY2);
			sprTiles.paint(g);

			sprTiles.setPosition(posX3, posY2);
			sprTiles.paint(g);

			sprTiles.setPosition(posX4, posY2);
			sprTiles.paint(g);
			sprTiles.setPosition(posX5, posY2);
			sprTiles.paint(g);
			sprTiles.setFrame(5);
			sprTiles.setPosition(posX6, posY2);
			sprTiles.paint(g);
			// 3.riadok
			sprTiles.setFrame(3);
			sprTiles.setPosition(posX1, posY3);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(posX2, posY3);
			sprTiles.paint(g);

			sprTiles.setPosition(posX3, posY3);
			sprTiles.paint(g);

			sprTiles.setPosition(posX4, posY3);
			sprTiles.paint(g);
			sprTiles.setPosition(posX5, posY3);
			sprTiles.paint(g);
			sprTiles.setFrame(5);
			sprTiles.setPosition(posX6, posY3);
			sprTiles.paint(g);
			// 4.riadok
			sprTiles.setFrame(3);
			sprTiles.setPosition(posX1, posY4);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(posX2, posY4);
			sprTiles.paint(g);

			sprTiles.setPosition(posX3, posY4);
			sprTiles.paint(g);

			sprTiles.setPosition(posX4, posY4);
			sprTiles.paint(g);
			sprTiles.setPosition(posX5, posY4);
			sprTiles.paint(g);
			sprTiles.setFrame(5);
			sprTiles.setPosition(posX6, posY4);
			sprTiles.paint(g);
			// 5.riadok
			if (coords.isSmallHeight)
			{
				sprTiles.setFrame(3);
				// Rows 5 and 6 are drawn half a tile lower, so row 5 overlaps row 4 and the dialog
				// is half a tile shorter, matching posYUp.
				sprTiles.setPosition(posX1, posY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(4);
				sprTiles.setPosition(posX2, posY5 + posunY);
				sprTiles.paint(g);

				sprTiles.setPosition(posX3, posY5 + posunY);
				sprTiles.paint(g);

				sprTiles.setPosition(posX4, posY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(posX5, posY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(5);
				sprTiles.setPosition(posX6, posY5 + posunY);
				sprTiles.paint(g);
				// 6.riadok
				sprTiles.setFrame(0);
				sprTiles.setPosition(posX1, posY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(1);
				sprTiles.setPosition(posX2, posY6 + posunY);
				sprTiles.paint(g);

				sprTiles.setPosition(posX3, posY6 + posunY);
				sprTiles.paint(g);

				sprTiles.setPosition(posX4, posY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setPosition(posX5, posY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(2);
				sprTiles.setPosition(posX6, posY6 + posunY);
				sprTiles.paint(g);
			}
			else
			{
				sprTiles.setFrame(3);
				sprTiles.setPosition(posX1, posY5);
				sprTiles.paint(g);
				sprTiles.setFrame(4);
				sprTiles.setPosition(posX2, posY5);
				sprTiles.paint(g);

				sprTiles.setPosition(posX3, posY5);
				sprTiles.paint(g);

				sprTiles.setPosition(posX4, posY5);
				sprTiles.paint(g);
				sprTiles.setPosition(posX5, posY5);
				sprTiles.paint(g);
				sprTiles.setFrame(5);
				sprTiles.setPosition(posX6, posY5);
				sprTiles.paint(g);
				// 6.riadok
				sprTiles.setFrame(0);
				sprTiles.setPosition(posX1, posY6);
				sprTiles.paint(g);
				sprTiles.setFrame(1);
				sprTiles.setPosition(posX2, posY6);
				sprTiles.paint(g);

				sprTiles.setPosition(posX3, posY6);
				sprTiles.paint(g);

				sprTiles.setPosition(posX4, posY6);
				sprTiles.paint(g);
				sprTiles.setPosition(posX5, posY6);
				sprTiles.paint(g);
				sprTiles.setFrame(2);
				sprTiles.setPosition(posX6, posY6);
				sprTiles.paint(g);
			}

		}
		// ------------------------------------------------------------------
		else
		{
			// 1.riadok
			sprTiles.setFrame(6);
			// Same row pattern as above but with five columns, so the right-hand frame goes at
			// posX5.
			sprTiles.setPosition(posX1, posY1);
			sprTiles.paint(g);

			sprTiles.setFrame(7);
			sprTiles.setPosition(posX2, posY1);
			sprTiles.paint(g);

			sprTiles.setPosition(posX3, posY1);
			sprTiles.paint(g);

			sprTiles.setPosition(posX4, posY1);
			sprTiles.paint(g);

			sprTiles.setFrame(8);
			sprTiles.setPosition(posX5, posY1);
			sprTiles.paint(g);
			// 2.riadok
			sprTiles.setFrame(3);
			sprTiles.setPosition(posX1, posY2);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(posX2, posY2);
			sprTiles.paint(g);

			sprTiles.setPosition(posX3, posY2);
			sprTiles.paint(g);

			sprTiles.setPosition(posX4, posY2);
			sprTiles.paint(g);

			sprTiles.setFrame(5);
			sprTiles.setPosition(posX5, posY2);
			sprTiles.paint(g);
			// 3.riadok
			sprTiles.setFrame(3);
			sprTiles.setPosition(posX1, posY3);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(posX2, posY3);
			sprTiles.paint(g);

			sprTiles.setPosition(posX3, posY3);
			sprTiles.paint(g);

			sprTiles.setPosition(posX4, posY3);
			sprTiles.paint(g);

			sprTiles.setFrame(5);
			sprTiles.setPosition(posX5, posY3);
			sprTiles.paint(g);
			// 4.riadok
			sprTiles.setFrame(3);
			sprTiles.setPosition(posX1, posY4);
			sprTiles.paint(g);
			sprTiles.setFrame(4);
			sprTiles.setPosition(posX2, posY4);
			sprTiles.paint(g);

			sprTiles.setPosition(posX3, posY4);
			sprTiles.paint(g);

			sprTiles.setPosition(posX4, posY4);
			sprTiles.paint(g);

			sprTiles.setFrame(5);
			sprTiles.setPosition(posX5, posY4);
			sprTiles.paint(g);
			// 5.riadok
			if (coords.isSmallHeight)
			{
				sprTiles.setFrame(3);
				sprTiles.setPosition(posX1, posY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(4);
				sprTiles.setPosition(posX2, posY5 + posunY);
				sprTiles.paint(g);

				sprTiles.setPosition(posX3, posY5 + posunY);
				sprTiles.paint(g);

				sprTiles.setPosition(posX4, posY5 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(5);
				sprTiles.setPosition(posX5, posY5 + posunY);
				sprTiles.paint(g);
				// 6.riadok
				sprTiles.setFrame(0);
				sprTiles.setPosition(posX1, posY6 + posunY);
				sprTiles.paint(g);
				sprTiles.setFrame(1);
				sprTiles.setPosition(posX2, posY6 + posunY);
				sprTiles.paint(g);

				sprTiles.setPosition(posX3, posY6 + posunY);
				sprTiles.paint(g);

				sprTiles.setPosition(posX4, posY6 + posunY);
				sprTiles.paint(g);

				sprTiles.setFrame(2);
				sprTiles.setPosition(posX5, posY6 + posunY);
				sprTiles.paint(g);
			}
			else
			{
				sprTiles.setFrame(3);
				sprTiles.setPosition(posX1, posY5);
				sprTiles.paint(g);
				sprTiles.setFrame(4);
				sprTiles.setPosition(posX2, posY5);
				sprTiles.paint(g);

				sprTiles.setPosition(posX3, posY5);
				sprTiles.paint(g);

				sprTiles.setPosition(posX4, posY5);
				sprTiles.paint(g);

				sprTiles.setFrame(5);
				sprTiles.setPosition(posX5, posY5);
				sprTiles.paint(g);
				// 6.riadok
				sprTiles.setFrame(0);
				sprTiles.setPosition(posX1, posY6);
				sprTiles.paint(g);
				sprTiles.setFrame(1);
				sprTiles.setPosition(posX2, posY6);
				sprTiles.paint(g);

				sprTiles.setPosition(posX3, posY6);
				sprTiles.paint(g);

				sprTiles.setPosition(posX4, posY6);
				sprTiles.paint(g);

				sprTiles.setFrame(2);
				sprTiles.setPosition(posX5, posY6);
				sprTiles.paint(g);
			}

		}
		// The circle is drawn before the button so the button paints over it; the circle is offset
		// down by shiftDownCircle.
		g.drawImage(imgCircle, posX, posYDown + coords.shiftDownCircle, 96);
		g.drawImage(imgBtnDown, posX, posYDown, 96);
		// poutorne vykreslenie nejakych items do dialogu
		paintDialogItems(g);

	}

	// -------------------------------------------------------------
	private void paintDialogItems(Graphics g)
	{
		// Upper icon is centred horizontally with its top at posYUp.
		sprIconUp.setPosition(posX - (sprIconUp.getWidth() >> 1), posYUp);
		sprIconUp.paint(g);
		// Lower icon is centred on the button, the same point rectItems is built around.
		sprIconDown.setPosition(posX - (sprIconDown.getWidth() >> 1), posYDown - (sprIconDown.getHeight() >> 1));
		sprIconDown.paint(g);
		// Both columns draw into the same rectangle with the same font and line count, so row i of
		// positions lines up with row i of names.
		preparedText1.drawText(g, rectText, 0, 20);
		preparedText2.drawText(g, rectText, 0, 24);
	}

	public void keyPressed(int keyCode)
	{ // stlacena nejaka klavesa

		// Key code -7 always opens ScreenMenu with COMP_ID_PLAY, whatever fromMenu says, and the
		// key is still checked for action 5 afterwards.
		if (keyCode == -7)
		{
			mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_PLAY, false));
		}
		// Guarded so a held key does not press again.
		if (!isPressed)
			if (Keys.isActionGeneratedByKey(5, keyCode))
				press();

	}

	public void keyReleased(int keyCode)
	{ // pustena nejaka klavesa

		// Setting isOnBtn here makes every action-5 release confirm, whether or not a press was
		// recorded.
		if (Keys.isActionGeneratedByKey(5, keyCode))
		{
			isOnBtn = true;
			release();
		}
		// Repaints after every key release, even when nothing changed.
		mainCanvas.repaint();
	}

	public void pointerPressed(int x, int y)
	{

		// A tap arms the button only if it starts inside the button bounds.
		if (rectItems.contains(x, y))
		{
			isOnBtn = true;
			press();
		}
	}

	public void pointerDragged(int x, int y)
	{
		// Leaving the button clears isOnBtn before release, so release cancels instead of
		// confirming; moving back in does not re-arm, because isPressed is now false.
		if (!rectItems.contains(x, y))
		{
			isOnBtn = false;
			release();
		}
	}

	public void pointerReleased(int x, int y)
	{
		// Confirms only if the press is still active and the pointer ends on the button.
		if (rectItems.contains(x, y) && isPressed)
		{
			if (isOnBtn)
				release();
		}
	}

	// -------------------------------------------------------------
	public void press()
	{
		isPressed = true;
	}

	public void release()
	{
		isPressed = false;
		// This is the single path to confirm for both keys and pointer.
		if (isOnBtn)
			confirm();
	}

	public void confirm()
	{
		// Screens opened from the menu return with COMP_ID_SCORE, and others return with
		// COMP_ID_PLAY.
		if(fromMenu){
			mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas,
					ScreenMenu.COMP_ID_SCORE, false));
		}else
		mainCanvas.changeLastActiveScreen(new ScreenMenu(mainCanvas, ScreenMenu.COMP_ID_PLAY, false));
		// Requests a redraw after the screen change.
		mainCanvas.repaint();
	}

}
