package sk.minotra.screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import sk.minotra.MainCanvas;
import sk.minotra.coords.Coords;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;

// Routines that draw the scenery layers of the game screen: the moon, clouds,
// mountains, objects and islands, each positioned by the environment settings.
public class ScreenGame implements IScreen {
	Coords coords;

	EnvironmentsDefines ed;
	GameDefines gd;

	/**
	 * When false, paintMoon falls back to a filled circle and paintEnvironment1 skips islands.
	 */
	boolean isComplete = false;
	
	Image imgObject1;
	Image imgObject2;
	Image imgObject3;
	Image imgObject4;
	Image imgObject5;
	Image imgObject6;
	Image imgMoon;
	Image imgCloud1;
	Image imgCloud2;
	Image imgCloud3;

	/**
	 * Integer multiplier for the scaled layers. A value of 0 gives zero-size draws.
	 */
	int iScaledMul;
	
		
	Image imgMountains1;
	Image imgMountains2;
	
	Image imgIsland1;
	Image imgIsland2;
	
	Image imgObjectLeft;
	Image imgObjectRight;
	Image imgObjectMaster1;
	Image imgObjectMaster2;
	
	public void paintMoon(Graphics g) {
		// Gap in pixels between the moon and the right screen edge.
		int posunRight = 5;
		// With isComplete set the moon image is drawn. Otherwise a filled circle of MOON_COLOR
		// stands in for it.
		if(isComplete == true){
			if(!MainCanvas.isRotated) {
				if(gd.environment == 0) g.drawImage(imgMoon, MainCanvas.WIDTH - posunRight, coords.space1Moon + gd.shift,  Graphics.RIGHT | Graphics.TOP);
				else if(gd.environment == 1) g.drawImage(imgMoon, MainCanvas.WIDTH - posunRight, coords.space2Moon + gd.shift,  Graphics.RIGHT | Graphics.TOP);
				else if(gd.environment == 2) g.drawImage(imgMoon, MainCanvas.WIDTH - posunRight, coords.space3Moon + gd.shift,  Graphics.RIGHT | Graphics.TOP);
			} else {
				// Rotated, the axes swap: the moon's vertical offset becomes a distance from the
				// right edge, and it sits centred 5 px above the bottom.
				if(gd.environment == 0) g.drawImage(imgMoon,  MainCanvas.WIDTH - coords.space1Moon - gd.shift, MainCanvas.HEIGHT - posunRight, Graphics.VCENTER | Graphics.RIGHT);
				else if(gd.environment == 1) g.drawImage(imgMoon, MainCanvas.WIDTH - coords.space2Moon - gd.shift, MainCanvas.HEIGHT - posunRight, Graphics.VCENTER | Graphics.RIGHT);
				else if(gd.environment == 2) g.drawImage(imgMoon, MainCanvas.WIDTH - coords.space3Moon - gd.shift, MainCanvas.HEIGHT - posunRight, Graphics.VCENTER | Graphics.RIGHT);
			}
		} else {
			// This colour is looked up even when environment is outside 0..2, although no branch
			// below then draws anything.
			g.setColor(EnvironmentsDefines.MOON_COLOR[gd.environment]);	
			if(!MainCanvas.isRotated) {
				// x = WIDTH - moonSize - 5 puts the circle's right edge 5 px from the screen edge,
				// matching the image branch above.
				if(gd.environment == 0) g.fillArc(MainCanvas.WIDTH - coords.moonSize - posunRight, coords.space1Moon + gd.shift,  coords.moonSize,  coords.moonSize, 0, 360);	
				else if(gd.environment == 1) g.fillArc(MainCanvas.WIDTH - coords.moonSize - posunRight, coords.space2Moon + gd.shift,  coords.moonSize,  coords.moonSize, 0, 360);	
				else if(gd.environment == 2) g.fillArc(MainCanvas.WIDTH - coords.moonSize - posunRight, coords.space3Moon + gd.shift,  coords.moonSize,  coords.moonSize, 0, 360);	
			} else {
				// fillArc anchors at the top-left, so moonSize is subtracted to keep the circle's
				// right edge where the image's RIGHT anchor would be. For example, WIDTH 240,
				// space1Moon 20, moonSize 30 and shift 0 give x = 190, so the right edge is at
				// 220.
				if(gd.environment == 0) g.fillArc(MainCanvas.WIDTH  - coords.space1Moon - coords.moonSize - gd.shift,MainCanvas.HEIGHT  - coords.moonSize - posunRight, coords.moonSize,  coords.moonSize, 0, 360);	
				else if(gd.environment == 1) g.fillArc(MainCanvas.WIDTH  - coords.space2Moon - coords.moonSize - gd.shift,MainCanvas.HEIGHT  - coords.moonSize - posunRight, coords.moonSize,  coords.moonSize, 0, 360);	
				else if(gd.environment == 2) g.fillArc(MainCanvas.WIDTH  - coords.space3Moon - coords.moonSize - gd.shift,MainCanvas.HEIGHT  - coords.moonSize - posunRight, coords.moonSize,  coords.moonSize, 0, 360);	
			}
		}
	}
	
	/* e v n i r o n m e n t    1---------------------------------------------------*/
	
	public void paintCloudsA(Graphics g) {
		g.setColor(0xffffff);
		// Alpha is forced opaque before drawing and again afterwards, so neither earlier state nor
		// these clouds affect later layers.
		g.setAlpha(255);
		// Every layer is drawn once from the X1 set and once from the X2 set. Matching a/b/c/d
		// copies share one y value.
		g.drawImage(imgCloud3, ed.cloudsAX1a,  ed.cloudsAYaShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud2, ed.cloudsAX1b,  ed.cloudsAYbShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud3, ed.cloudsAX1c,  ed.cloudsAYcShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud2, ed.cloudsAX1d,  ed.cloudsAYdShift,  Graphics.LEFT | Graphics.BOTTOM);
		
		g.drawImage(imgCloud3, ed.cloudsAX2a,  ed.cloudsAYaShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud2, ed.cloudsAX2b,  ed.cloudsAYbShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud3, ed.cloudsAX2c,  ed.cloudsAYcShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(imgCloud2, ed.cloudsAX2d,  ed.cloudsAYdShift,  Graphics.LEFT | Graphics.BOTTOM);
		g.setAlpha(255);
	}
	
	public void paintMountains1(Graphics g) {
		// The image is enlarged by an integer factor. For example, a 60x20 image with iScaledMul 2
		// is drawn at 120x40.
		int iW = imgMountains1.getWidth() * iScaledMul;
		int iH = imgMountains1.getHeight() * iScaledMul;
		g.drawImageScaled(imgMountains1, ed.mountains1X1a,  ed.mountains1YaShift, iW, iH, Graphics.LEFT | Graphics.TOP);
		g.drawImageScaled(imgMountains1, ed.mountains1X1b,  ed.mountains1YbShift, iW, iH,  Graphics.LEFT | Graphics.TOP);
		
		g.drawImageScaled(imgMountains1,  ed.mountains1X2a, ed.mountains1YaShift, iW, iH,  Graphics.LEFT | Graphics.TOP);
		g.drawImageScaled(imgMountains1,  ed.mountains1X2b, ed.mountains1YbShift, iW, iH,  Graphics.LEFT | Graphics.TOP);
		
	}
	
	public void paintMountains2(Graphics g) {
		int iW = imgMountains2.getWidth() * iScaledMul;
		int iH = imgMountains2.getHeight() * iScaledMul;
		// This layer is anchored VCENTER, while paintMountains1 uses TOP. The y values in the two
		// layers are therefore measured differently.
		g.drawImageScaled(imgMountains2, ed.mountains2X1a,  ed.mountains2YaShift, iW, iH,  Graphics.LEFT | Graphics.VCENTER);
		g.drawImageScaled(imgMountains2, ed.mountains2X1b,  ed.mountains2YbShift, iW, iH,  Graphics.LEFT | Graphics.VCENTER);
		
		g.drawImageScaled(imgMountains2,  ed.mountains2X2a, ed.mountains2YaShift, iW, iH,  Graphics.LEFT | Graphics.VCENTER);
		g.drawImageScaled(imgMountains2,  ed.mountains2X2b, ed.mountains2YbShift, iW, iH,  Graphics.LEFT | Graphics.VCENTER);
		
	}
	
	public void paintCloudsB(Graphics g) {
		g.setColor(0xffffff);
		g.setAlpha(255);
		g.drawImage(imgCloud1, ed.cloudsBX1a,  ed.cloudsBYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud1, ed.cloudsBX1b,  ed.cloudsBYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.drawImage(imgCloud1,  ed.cloudsBX2a,  ed.cloudsBYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud1,  ed.cloudsBX2b,  ed.cloudsBYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.setAlpha(255);
	}
	
	public void paintObjects(Graphics g) {
		
		if(!MainCanvas.isRotated) {
			
			// Levels 0 and 1 show only imgObject4, in slots a and d. Higher levels fill all six
			// slots with imgObject1..6.
			if(gd.level < 2) {
				g.drawImage(imgObject4,  ed.objectsX1a,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject4,  ed.objectsX1d,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				
				g.drawImage(imgObject4,  ed.objectsX2a,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject4,  ed.objectsX2d,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
			} else {
				g.drawImage(imgObject1,  ed.objectsX1a,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject2,  ed.objectsX1b,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject3,  ed.objectsX1c,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject4,  ed.objectsX1d,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject5,  ed.objectsX1e,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject6,  ed.objectsX1f,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				
				g.drawImage(imgObject1,  ed.objectsX2a,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject2,  ed.objectsX2b,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject3,  ed.objectsX2c,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject4,  ed.objectsX2d,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject5,  ed.objectsX2e,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
				g.drawImage(imgObject6,  ed.objectsX2f,  ed.objectsYShift, Graphics.LEFT | Graphics.VCENTER);
			}
			
		} else {
			
			if(gd.level < 2) {
				
				// Rotated, the axes swap: the x comes from WIDTH minus objectsYShift, the stored x
				// offsets become y, and the anchor changes to TOP|LEFT.
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift, ed.objectsX1a,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift, ed.objectsX1d,  Graphics.TOP | Graphics.LEFT);
				
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift, ed.objectsX2a,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift, ed.objectsX2d,  Graphics.TOP | Graphics.LEFT);
			} else {
				
				g.drawImage(imgObject1,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1a,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject2,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1b,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject3,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1c,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1d,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject5,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1e,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject6,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX1f,  Graphics.TOP | Graphics.LEFT);
				
				g.drawImage(imgObject1,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2a,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject2,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2b,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject3,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2c,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject4,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2d,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject5,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2e,  Graphics.TOP | Graphics.LEFT);
				g.drawImage(imgObject6,  MainCanvas.WIDTH - ed.objectsYShift,  ed.objectsX2f,  Graphics.TOP | Graphics.LEFT);
			}	
		}
	}
	
	public void paintCloudsC(Graphics g) {
		g.setColor(0xffffff);
		g.setAlpha(255);
		g.drawImage(imgCloud3, ed.cloudsCX1a,  ed.cloudsCYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud3, ed.cloudsCX1b,  ed.cloudsCYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.drawImage(imgCloud3,  ed.cloudsCX2a,  ed.cloudsCYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud3,  ed.cloudsCX2b,  ed.cloudsCYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.setAlpha(255);
	}
	
	public void paintCloudsD(Graphics g) {
		g.setColor(0xffffff);
		g.setAlpha(255);
		g.drawImage(imgCloud2, ed.cloudsDX1a,  ed.cloudsDYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud3, ed.cloudsDX1b,  ed.cloudsDYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.drawImage(imgCloud2,  ed.cloudsDX2a,  ed.cloudsDYaShift, Graphics.LEFT | Graphics.TOP);
		g.drawImage(imgCloud3,  ed.cloudsDX2b,  ed.cloudsDYbShift, Graphics.LEFT | Graphics.TOP);
		
		g.setAlpha(255);
	}
	
	public void paintEnvironment1(Graphics g) {
		// Each of the 30 slots reads index i of ENVIRONMENT1_1..5, ENVIRONMENT1_ISLANDS,
		// ENVIRONMENT1_X1 and ENVIRONMENT1_X2, so all of them need at least 30 entries. Levels n
		// and n+5 (5/10 through 9/14) share one layout table. Any other level draws nothing here.
		for (int i = 0; i < 30; i++) {
			//islands
			if(isComplete == true && (((gd.level == 5 || gd.level == 10) && EnvironmentsDefines.ENVIRONMENT1_1[i] == 0) 
									|| ((gd.level == 6 || gd.level == 11) && EnvironmentsDefines.ENVIRONMENT1_2[i] == 0) 
									|| ((gd.level == 7 || gd.level == 12) && EnvironmentsDefines.ENVIRONMENT1_3[i] == 0) 
									|| ((gd.level == 8 || gd.level == 13) && EnvironmentsDefines.ENVIRONMENT1_4[i] == 0))) {
				// Island code 0 to 2 uses imgIsland1 raised by islandsPos1..3. Codes 3 and 4 use
				// imgIsland2 at islandsPos2 or islandsPos3. Any other code draws no island in this
				// slot.
				if(ed.ENVIRONMENT1_ISLANDS[i] == 0) {
					g.drawImage(imgIsland1, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos1, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland1, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos1, Graphics.LEFT | Graphics.VCENTER);
				}  
				if(ed.ENVIRONMENT1_ISLANDS[i] == 1) {
					g.drawImage(imgIsland1,  ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos2, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland1,  ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos2, Graphics.LEFT | Graphics.VCENTER);
				}
				if(ed.ENVIRONMENT1_ISLANDS[i] == 2) {
					g.drawImage(imgIsland1,  ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos3, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland1,  ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos3, Graphics.LEFT | Graphics.VCENTER);
				}
				if(ed.ENVIRONMENT1_ISLANDS[i] == 3) {
					g.drawImage(imgIsland2, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos2, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland2, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos2, Graphics.LEFT | Graphics.VCENTER);
				}  
				if(ed.ENVIRONMENT1_ISLANDS[i] == 4) {
					g.drawImage(imgIsland2,  ed.ENVIRONMENT1_X1[i],  ed.environment1YShift - ed.islandsPos3, Graphics.LEFT | Graphics.VCENTER);
					g.drawImage(imgIsland2,  ed.ENVIRONMENT1_X2[i],  ed.environment1YShift - ed.islandsPos3, Graphics.LEFT | Graphics.VCENTER);
				}
			}
			//grass
			if( ((gd.level == 6 || gd.level == 11)  && EnvironmentsDefines.ENVIRONMENT1_2[i] == 1)
					|| ((gd.level == 7 || gd.level == 12)  && EnvironmentsDefines.ENVIRONMENT1_3[i] == 1)
					||((gd.level == 8 || gd.level == 13) && EnvironmentsDefines.ENVIRONMENT1_4[i] == 1) ){
				
				// The scaled size is computed per image because each object sprite can differ in
				// size.
				int iW = imgObjectLeft.getWidth()  * iScaledMul;
				int iH = imgObjectLeft.getHeight() * iScaledMul;
				g.drawImageScaled(imgObjectLeft, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
				g.drawImageScaled(imgObjectLeft, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
			}
			if(  ((gd.level == 6 || gd.level == 11) && EnvironmentsDefines.ENVIRONMENT1_2[i] == 2) 
					|| ((gd.level == 7 || gd.level == 12) && EnvironmentsDefines.ENVIRONMENT1_3[i] == 2) 
					|| ((gd.level == 8 || gd.level == 13)&& EnvironmentsDefines.ENVIRONMENT1_4[i] == 2) ){
				
				int iW = imgObjectRight.getWidth()  * iScaledMul;
				int iH = imgObjectRight.getHeight() * iScaledMul;
				g.drawImageScaled(imgObjectRight,  ed.ENVIRONMENT1_X1[i],  ed.environment1YShift,  iW, iH,  Graphics.LEFT | Graphics.VCENTER);
				g.drawImageScaled(imgObjectRight,  ed.ENVIRONMENT1_X2[i],  ed.environment1YShift,  iW, iH,  Graphics.LEFT | Graphics.VCENTER);
			}
			// Code 3 appears only from levels 8/13 onward, and code 4 from 7/12 onward. The same
			// code in an earlier level's table draws nothing.
			if( ((gd.level == 8 || gd.level == 13) && EnvironmentsDefines.ENVIRONMENT1_4[i] == 3) 
					|| ((gd.level == 9 || gd.level == 14) && EnvironmentsDefines.ENVIRONMENT1_5[i] == 3) ){
				
				int iW = imgObjectMaster1.getWidth()  * iScaledMul;
				int iH = imgObjectMaster1.getHeight() * iScaledMul;
				g.drawImageScaled(imgObjectMaster1, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
				g.drawImageScaled(imgObjectMaster1, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
			}
			if( ((gd.level == 7 || gd.level == 12)  && EnvironmentsDefines.ENVIRONMENT1_3[i] == 4) 
					|| ((gd.level == 8 || gd.level == 13) && EnvironmentsDefines.ENVIRONMENT1_4[i] == 4) 
					|| ((gd.level == 9 || gd.level == 14) && EnvironmentsDefines.ENVIRONMENT1_5[i] == 4) ){
				
				int iW = imgObjectMaster2.getWidth()  * iScaledMul;
				int iH = imgObjectMaster2.getHeight() * iScaledMul;
				g.drawImageScaled(imgObjectMaster2, ed.ENVIRONMENT1_X1[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
				g.drawImageScaled(imgObjectMaster2, ed.ENVIRONMENT1_X2[i],  ed.environment1YShift,  iW, iH, Graphics.LEFT | Graphics.VCENTER);
			}
		}		
	}
	
}
