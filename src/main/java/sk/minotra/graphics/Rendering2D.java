/*
 * Fills a rectangle by tiling either a single image or the frames of a sprite, where the three-
 * and nine-frame variants draw end or corner frames and repeat middle frames between them. Each
 * method copies the current Graphics clip, narrows the clip to the intersection of that clip with
 * the region it is tiling, paints, and then sets the copied clip back. When
 * Rectangle.getIntersectsRectangle returns null, that step draws nothing. The Sprite variants
 * change the passed sprite's frame and position and leave them at the last values painted.
 */
package sk.minotra.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.util.Rectangle;

/**
 * Custom rendering engine.
 */
public class Rendering2D {

	/**
	 * Paints a horizontal skin: frame 0 is the left end, frame 1 is repeated
	 * in the middle and frame 2 is the right end.
	 */
	public static void paintImageFromSkin3H(Graphics g, Sprite skin, Rectangle bounds)
	{
		final int skinWidth = skin.getWidth();
		skin.setFrame(1);
		// The middle frame covers the span from just past the left end frame to the start of the
		// right end frame; with bounds.x 0, width 50 and a 16-pixel skin, step is 16 and to is 34.
		int step = bounds.x + skin.getWidth();
		int to = bounds.getRight() - skin.getWidth();
		
		Rectangle clip = new Rectangle(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
		Rectangle r = new Rectangle(step, bounds.y, to - step, skin.getHeight());
		Rectangle intersect = clip.getIntersectsRectangle(r);
		
		if (intersect != null)
		{
			// Clipping to the middle strip trims the last tile: in that example tiles go at 16 and
			// 32, and the clip cuts the second off at 34 so it does not run under the right end.
			g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
			while (step < to)
			{
				skin.setPosition(step, bounds.y);
				skin.paint(g);
				step += skinWidth;
			}

			// The clip is restored before the end frames are painted so the middle strip's clip
			// does not cut them off; the right end is placed so that it ends flush with
			// bounds.getRight().
			g.setClip(clip.x, clip.y, clip.width, clip.height);
			skin.setFrame(0);
			skin.setPosition(bounds.x, bounds.y);
			skin.paint(g);
			skin.setFrame(2);
			skin.setPosition(bounds.getRight() - skin.getWidth(), bounds.y);
			skin.paint(g);
			
			g.setClip(clip.x, clip.y, clip.width, clip.height);
		}
	}
	
	/**
	 * Paints a vertical skin: frame 0 is the top end, frame 1 is repeated
	 * in the middle and frame 2 is the bottom end.
	 */
	public static void paintImageFromSkin3V(Graphics g, Sprite skin, Rectangle bounds)
	{
		final int skinHeight = skin.getHeight();
		skin.setFrame(1);
		int step = bounds.y + skin.getHeight();
		int to = bounds.getBottom() - skin.getHeight();
		
		Rectangle clip = new Rectangle(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
		Rectangle r = new Rectangle(bounds.x, step, skin.getWidth(), to - step);
		Rectangle intersect = clip.getIntersectsRectangle(r);
		
		if (intersect != null)
		{
			g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
			while (step < to)
			{
				skin.setPosition(bounds.x, step);
				skin.paint(g);
				step += skinHeight;
			}

			g.setClip(clip.x, clip.y, clip.width, clip.height);
			skin.setFrame(0);
			skin.setPosition(bounds.x, bounds.y);
			skin.paint(g);
			skin.setFrame(2);
			skin.setPosition(bounds.x, bounds.getBottom() - skin.getHeight());
			skin.paint(g);
			
			g.setClip(clip.x, clip.y, clip.width, clip.height);
		}
	}
	
	public static void paintImageFromSkin1H(Graphics g, Image skin, Rectangle bounds)
	{
		final int skinWidth = skin.getWidth();
		
		Rectangle clip = new Rectangle(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
		Rectangle intersect = clip.getIntersectsRectangle(bounds);
		if (intersect != null)
		{
			g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
			
			// Tiles start at bounds.x rather than at the clip's left edge, so the pattern lines up
			// the same way whatever part of bounds is visible; drawing stops at the right edge of
			// the intersection.
			int skinOffset = bounds.x;
			int to = intersect.getRight();
			while (skinOffset < to)
			{
				// Skips tiles that end before the visible area: with bounds.x 0, a 16-pixel skin
				// and intersect.x 40, the tiles at 0 and 16 are skipped and the first one drawn is
				// at 32.
				if (skinOffset + skinWidth >= intersect.x)
					g.drawImage(skin, skinOffset, bounds.y, Graphics.TOP | Graphics.LEFT);
				skinOffset += skinWidth;
			}
			
			g.setClip(clip.x, clip.y, clip.width, clip.height);
		}
	}
	
	/**
	 * Vertical counterpart of paintImageFromSkin1H: tiles are anchored at bounds.x and bounds.y,
	 * so the pattern stays put whatever the clip is.
	 */
	public static void paintImageFromSkin1V(Graphics g, Image skin, Rectangle bounds)
	{
		final int skinHeight = skin.getHeight();
		
		Rectangle clip = new Rectangle(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
		Rectangle intersect = clip.getIntersectsRectangle(bounds);
		if (intersect != null)
		{
			g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
			
			int skinOffset = bounds.y;
			int to = intersect.getBottom();
			while (skinOffset < to)
			{
				// Unlike the horizontal version, every tile from bounds.y downward is drawn,
				// including those above the visible area, and the clip then discards them.
				g.drawImage(skin, bounds.x, skinOffset, Graphics.TOP | Graphics.LEFT);
				skinOffset += skinHeight;
			}
			
			g.setClip(clip.x, clip.y, clip.width, clip.height);
		}
	}
	
	/**
	 * Paints a 3x3 skin: frames 0, 2, 6 and 8 are corners, 1, 3, 5 and 7 are
	 * edges and 4 fills the inside.
	 */
	public static void paintImageFromSkin3HV(Graphics g, Sprite skin, Rectangle bounds)
	{
		final int skinWidth = skin.getWidth();
		final int skinHeight = skin.getHeight();

		int stepX = bounds.x + skinWidth;
		int stepY = bounds.y + skinHeight;
		
		// These mark the left and top coordinates of the right and bottom edge frames, and they
		// serve both as loop limits and as the positions where frames 5 and 7 are drawn.
		final int toHorizontal = bounds.getRight() - skinWidth;
		final int toVertical = bounds.getBottom() - skinHeight;
		
		Rectangle clip = new Rectangle(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
		// The first pass draws the top and bottom edges (frames 1 and 7), clipped to the
		// full-height strip between the corners so the last tile of each row is trimmed.
		Rectangle r = new Rectangle(stepX, bounds.y, bounds.width - skinWidth*2, bounds.height);
		Rectangle intersect = clip.getIntersectsRectangle(r);
		if (intersect != null)
		{
			g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
			while (stepX < toHorizontal)
			{
				skin.setFrame(1);
				skin.setPosition(stepX, bounds.y);
				skin.paint(g);

				skin.setFrame(7);
				skin.setPosition(stepX, toVertical);
				skin.paint(g);
				stepX += skinWidth;
			}
			
			// r is reused for the full-width strip between the top and bottom corners, where the
			// left and right edges (frames 3 and 5) are drawn.
			r.x = bounds.x;
			r.y = stepY;
			r.width = bounds.width;
			r.height = bounds.height - skinHeight*2;
			
			intersect = clip.getIntersectsRectangle(r);
			
			if (intersect != null)
			{
				g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
				while (stepY < toVertical)
				{
					skin.setFrame(3);
					skin.setPosition(bounds.x, stepY);
					skin.paint(g);

					skin.setFrame(5);
					skin.setPosition(toHorizontal, stepY);
					skin.paint(g);
					stepY += skinHeight;
				}
	
				// Corners are drawn under the caller's clip, and they and the fill are painted
				// only when both edge strips intersect that clip.
				g.setClip(clip.x, clip.y, clip.width, clip.height);
				skin.setFrame(0);
				skin.setPosition(bounds.x, bounds.y);
				skin.paint(g);
				skin.setFrame(2);
				skin.setPosition(bounds.getRight() - skinWidth, bounds.y);
				skin.paint(g);
				skin.setFrame(6);
				skin.setPosition(bounds.x, bounds.getBottom() - skinHeight);
				skin.paint(g);
				skin.setFrame(8);
				skin.setPosition(bounds.getRight() - skinWidth, bounds.getBottom() - skinHeight);
				skin.paint(g);
				
				r.x = bounds.x + skinWidth;
				r.y = bounds.y + skinHeight;
				r.width = bounds.width - skinWidth*2;
				r.height = bounds.height - skinHeight*2;
				
				intersect = clip.getIntersectsRectangle(r);
				if (intersect != null)
				{
					g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
					int i = 0;
					// After the edge loops, stepX and stepY are past their limits, so they are
					// reset here; the fill then walks column by column and resets stepY for each
					// column.
					stepX = bounds.x + skinWidth;
					stepY = bounds.y + skinHeight;
					while (stepX < toHorizontal)
					{
						while (stepY < toVertical)
						{
							i++;
							skin.setFrame(4);
							skin.setPosition(stepX, stepY);
							skin.paint(g);
							stepY += skinHeight;			
						}
						stepX += skinWidth;
						stepY = bounds.y + skinHeight;
					}
					g.setClip(clip.x, clip.y, clip.width, clip.height);
				}
			}
		}
		
	}
	
	public static void paintImageFromSkin1HV(Graphics g, Image skin, Rectangle bounds)
	{
		final int skinWidth = skin.getWidth();
		final int skinHeight = skin.getHeight();
		
		Rectangle clip = new Rectangle(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
		Rectangle intersect = clip.getIntersectsRectangle(bounds);
		if (intersect != null)
		{
			g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
			
			// Tiles are laid row by row from bounds.x and bounds.y so the pattern stays anchored
			// to bounds, and a tile is drawn only if it reaches the intersection on both axes.
			int skinOffsetX = bounds.x;
			int skinOffsetY = bounds.y;
			int toX = intersect.getRight();
			int toY = intersect.getBottom();
			while (skinOffsetY < toY)
			{
				while (skinOffsetX < toX)
				{
					if (skinOffsetX + skinWidth >= intersect.x && skinOffsetY + skinHeight >= intersect.y)
						g.drawImage(skin, skinOffsetX, skinOffsetY, Graphics.TOP | Graphics.LEFT);
					
					skinOffsetX += skinWidth;
				}
				
				skinOffsetY += skinHeight;
				skinOffsetX = bounds.x;
			}

			
			g.setClip(clip.x, clip.y, clip.width, clip.height);
		}
	}
	
}
