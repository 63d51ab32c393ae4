package sk.minotra.util;

/**
 * Axis-aligned rectangle; the right and bottom edges are exclusive.
 */
public class Rectangle {
	public int x, y, width, height;

	public Rectangle() {
	}

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * True when x <= px < x + width and y <= py < y + height.
	 */
	public boolean contains(int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	public int getRight() {
		return x + width;
	}

	public int getBottom() {
		return y + height;
	}

	/**
	 * Returns the overlap of the two rectangles as a new rectangle, or null when they do not
	 * overlap (rectangles that only touch do not overlap).
	 */
	public Rectangle getIntersectsRectangle(Rectangle r) {
		int left = Math.max(x, r.x);
		int top = Math.max(y, r.y);
		int right = Math.min(getRight(), r.getRight());
		int bottom = Math.min(getBottom(), r.getBottom());

		if (right <= left || bottom <= top)
			return null;

		return new Rectangle(left, top, right - left, bottom - top);
	}
}
