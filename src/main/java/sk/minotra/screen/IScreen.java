package sk.minotra.screen;

import javax.microedition.lcdui.Graphics;

/**
 * A screen shown by MainCanvas: it gets the updates, paints and input of the canvas while it is
 * the active screen.
 */
public interface IScreen {

	public void beforeShow();

	public void afterHide();

	public void beforeInteruption();

	public void afterInteruption();

	/**
	 * Called on the canvas thread with the milliseconds since the previous update.
	 */
	public void update(long lastRunLenght);

	public void paint(Graphics g);

	public void keyPressed(int keyCode);

	public void keyReleased(int keyCode);

	public void pointerPressed(int x, int y);

	public void pointerDragged(int x, int y);

	public void pointerReleased(int x, int y);
}
