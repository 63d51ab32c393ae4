package sk.minotra.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Spriter {
	// Sprite frame array
	public Image[] sprite = null;

	// Current frame
	public int frame = 0;
	
	public Spriter (int n)
	{
		// Initialize the frame array
		sprite = new Image[n];
		
	}

	public void saveImage (int place, Image s)
	{
		// Indexes past the end are ignored.
		if (place<sprite.length)
			sprite[place] = s;
	}
	public void paint (Graphics g, int n, int x, int y)
	{
		
		// Empty slots draw nothing.
		if (n<sprite.length && sprite[n]!=null)
			g.drawImage(sprite[n], x, y, Graphics.TOP | Graphics.LEFT);
		
	
	}
}
