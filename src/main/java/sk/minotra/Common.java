/*
 * Computes the rectangle left for menu content on a screen of the given size. The full screen is
 * shrunk by a top and a bottom margin picked from a ladder of height brackets, and two brackets
 * also check for a width of 480. Heights above 960 fall through every branch and get the whole
 * screen.
 */
package sk.minotra;

import sk.minotra.util.Rectangle;

public class Common
{
	public static Rectangle getMenuArea(int width,int height) {
		int x, y, w, h;
		x = 0;
		y = 0;
		w = width;
		h = height;
		int topSpace = 0;
		int bottomSpace = 0;
		
		// Brackets are checked in rising order, so each one covers heights from the previous limit
		// plus one up to its own limit. For example, 240x320 gives top 100 and bottom 20, so the
		// result is Rectangle(0, 100, 240, 200).
		if (height <= 130)
		{
			 topSpace = 30;
			 bottomSpace = 5;
		}
		else if (height <= 149)
		{
			 topSpace = 45;
			 bottomSpace = 10;
		}
		else if (height <= 160)
		{
			 topSpace = 50;
			 bottomSpace = 25;
		}
		else if (height <= 176)
		{
			 topSpace = 65;
			 bottomSpace = 15;
		}
		else if (height <= 208)
		{
		     topSpace = 65;
		     bottomSpace = 20;
		}
		else if (height <= 220)
		{
		     topSpace = 70;
		     bottomSpace = 20;
		}
		 else if (height <= 240)
		{
			 topSpace = 80;
			 bottomSpace = 27;
		}
	    else if (height <= 260)
		{
			topSpace = 85;
		    bottomSpace = 20;
		}
		else if (height <= 287)
		{
			 topSpace = 85;
			 bottomSpace = 20;
		}
		else if (height <= 320)
		{
			// A 480x320 screen gets a taller top margin and a thinner bottom one than other widths
			// at this height.
			if (width == 480)
			{
				topSpace = 120;
				bottomSpace = 5;
			}
			else
			{
				topSpace = 100;
				bottomSpace = 20;
			}
		}
		
		else if (height <= 348)
        {
             topSpace = 100;
             bottomSpace = 25;
        }
        else if (height <= 360)
        {
             topSpace = 120;
             bottomSpace = 40;
        }
        else if (height <= 416)
        {
             topSpace = 125;
             bottomSpace = 75;
        }
        else if (height <= 432)
        {
             topSpace =  100;
             bottomSpace = 132;
        }
        else if (height <= 480)
        {
            topSpace = 140;
            bottomSpace = 25;
        }
        else if (height <= 640)
        {
			// A 480x640 screen keeps more height (640-180-40=420) than other widths here
			// (640-200-140=300).
			if (width == 480)
			{
				topSpace = 180;
				bottomSpace = 40;
			}
			else
			{
				topSpace = 200;
				bottomSpace = 140;
			}
            
        }
        else if (height <= 696)
        {
             topSpace = 240;
             bottomSpace = 70;
        }
        else if (height <= 854)
        {
             topSpace = 260;
             bottomSpace = 140;
        }
        else if (height <= 960)
        {
             topSpace = 260;
             bottomSpace = 170;
        }
		// Height shrinks by both margins while y shifts by the top margin only, so the rectangle
		// ends bottomSpace above the screen edge.
		return new Rectangle(x,y+topSpace,w,h-topSpace-bottomSpace);
	}
}
