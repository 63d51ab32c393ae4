package sk.minotra.screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.util.Particles;
import sk.minotra.util.RandomNum;

/**
 * Game screen that builds the hill outline in COORDS from random or sequenced curve patterns. It
 * paints the hills, the dust and trail particles, and the dragon ball, with a rotated layout that
 * swaps axes.
 */
public class ScreenGame implements IScreen {

	// filaný krivky
	public int[] COORDS;
	
	GameDefines gd;
	DragonDefines dd;
	
	Sprite sprDragonBall;
	
	boolean isAddingCoins;
	boolean isDragonBall;
	boolean isPlaying;
	
	public void level13b()  {
	    // The branches assume getRandomUInt(n) returns 0..n-1. Each pair of curves shares its
	    // first size, and the second argument is always some size halved.
	    int rozhodnutie = RandomNum.getRandomUInt(3);
	    if(rozhodnutie==0){
	        int rozhodnutie2 = RandomNum.getRandomUInt(3);
	        if(rozhodnutie2==0){
	            generateCurve(gd.size1,gd.size3>>1);
	            generateCurve(gd.size1,gd.size2>>1);
	        }else if(rozhodnutie2==1){
	            generateCurve(gd.size2,gd.size3>>1);
	            generateCurve(gd.size2,gd.size2>>1);
	        }else if(rozhodnutie2==2){
	            generateCurve(gd.size3,gd.size3>>1);
	            generateCurve(gd.size3,gd.size2>>1);
	        }
	    }else if(rozhodnutie==1){
	        int rozhodnutie2 = RandomNum.getRandomUInt(2); 
	        if(rozhodnutie2==0){
	            generateCurve(gd.size1, gd.size2>>1);
	            generateCurve(gd.size1, gd.size1>>1);
	        }else if(rozhodnutie2==1){
	            generateCurve(gd.size2, gd.size2>>1);
	            generateCurve(gd.size2, gd.size1>>1);
	        }
	    }else if(rozhodnutie==2){
	        int rozhodnutie2 = RandomNum.getRandomUInt(2); 
	        if(rozhodnutie2==0){
	            generateCurve(gd.size0, gd.size1>>1);
	            generateCurve(gd.size0, gd.size0>>1);
	        }else if(rozhodnutie2==1){
	            generateCurve(gd.size1, gd.size1>>1);
	            generateCurve(gd.size1, gd.size0>>1);
	        }
	    }
	}  
    
    public void level13c() {
        // Same two lower groups as the last two of level13b, without the largest sizes.
        int rozhodnutie = RandomNum.getRandomUInt(2);
        if(rozhodnutie==0){
            int rozhodnutie2= RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size1, gd.size2>>1);
                generateCurve(gd.size1, gd.size1>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2, gd.size2>>1);
                generateCurve(gd.size2, gd.size1>>1);
            }
        }else if(rozhodnutie==1){
            int rozhodnutie2= RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size0, gd.size1>>1);
                generateCurve(gd.size0, gd.size0>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size1, gd.size1>>1);
                generateCurve(gd.size1, gd.size0>>1);
            }
        }
    }
    
    public void level13d() {
        // Only the two smallest-size pairs. level14d is the same.
        int rozhodnutie2= RandomNum.getRandomUInt(2);
        if(rozhodnutie2==0){
            generateCurve(gd.size0, gd.size1>>1);
            generateCurve(gd.size0, gd.size0>>1);
        }else if(rozhodnutie2==1){
            generateCurve(gd.size1, gd.size1>>1);
            generateCurve(gd.size1, gd.size0>>1);
        }
    }

    public void level14a() {
        // Seven patterns. 0 to 3 pick sizes at random like level13b. 4 to 6 depend on
        // updateCounter and produce nothing on other ticks.
        int rozhodnutie = RandomNum.getRandomUInt(7);
        if(rozhodnutie==0){
            int rozhodnutie2 = RandomNum.getRandomUInt(3);
            if(rozhodnutie2==0){
                generateCurve(gd.size1,gd.size4>>1);
                generateCurve(gd.size1,gd.size3>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size3>>1);
            }else if(rozhodnutie2==2){
                generateCurve(gd.size3,gd.size4>>1);
                generateCurve(gd.size3,gd.size3>>1);
            }
        }else if(rozhodnutie==1){
            int rozhodnutie2 = RandomNum.getRandomUInt(3);
            if(rozhodnutie2==0){
                generateCurve(gd.size1,gd.size3>>1);
                generateCurve(gd.size1,gd.size2>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2,gd.size3>>1);
                generateCurve(gd.size2,gd.size2>>1);
            }else if(rozhodnutie2==2){
                generateCurve(gd.size3,gd.size3>>1);
                generateCurve(gd.size3,gd.size2>>1);
            }
        }else if(rozhodnutie==2){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size1,gd.size2>>1);
                generateCurve(gd.size1,gd.size1>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2,gd.size2>>1);
                generateCurve(gd.size2,gd.size1>>1);
            }
        }else if(rozhodnutie==3){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size0,gd.size1>>1);
                generateCurve(gd.size0,gd.size0>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size1,gd.size1>>1);
                generateCurve(gd.size1,gd.size0>>1);
            }
        }else if(rozhodnutie==4){  // zuzenie prava
            // Only a call that lands on a multiple of 16 of updateCounter produces anything. On
            // any other tick this branch adds no curve at all.
            if(gd.updateCounter % 16 == 0){
                // Shift binds looser than minus, so this is (cursorY - ceiling) << 1. With cursorY
                // 100 and ceiling 40 the curve gets 120 and 60. The coin flag is on only for this
                // first curve and is cleared after the second.
                generateCurve(gd.cursorY-gd.ceiling<<1,gd.cursorY-gd.ceiling);
                isAddingCoins = true;
                generateCurve(gd.floor-gd.cursorY<<1,gd.floor-gd.cursorY);
                isAddingCoins = false;
            }
        }else if(rozhodnutie==5){
            if(gd.updateCounter % 6 == 0){
                // Six identical curves in one call, only on every sixth update.
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
            }
        }else if(rozhodnutie==6){
            if(gd.updateCounter % 6 == 0){
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size1,gd.size0>>1);
                generateCurve(gd.size1,gd.size0>>1);
                generateCurve(gd.size2,gd.size4>>1);
                generateCurve(gd.size2,gd.size4>>1);
            }
        }
    } 
    
    public void level14b() {
        // Same choices and weights as level13b.
        int rozhodnutie = RandomNum.getRandomUInt(3);
        if(rozhodnutie==0){
            int rozhodnutie2 = RandomNum.getRandomUInt(3);
            if(rozhodnutie2==0){
                generateCurve(gd.size1,gd.size3>>1);
                generateCurve(gd.size1,gd.size2>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2,gd.size3>>1);
                generateCurve(gd.size2,gd.size2>>1);
            }else if(rozhodnutie2==2){
                generateCurve(gd.size3,gd.size3>>1);
                generateCurve(gd.size3,gd.size2>>1);
            }
        }else if(rozhodnutie==1){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size1, gd.size2>>1);
                generateCurve(gd.size1, gd.size1>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2, gd.size2>>1);
                generateCurve(gd.size2, gd.size1>>1);
            }
        }else if(rozhodnutie==2){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size0, gd.size1>>1);
                generateCurve(gd.size0, gd.size0>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size1, gd.size1>>1);
                generateCurve(gd.size1, gd.size0>>1);
            }
        }
    }
    
    public void level14c() {
        // Same choices as level13c.
        int rozhodnutie = RandomNum.getRandomUInt(2);
        if(rozhodnutie==0){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size1, gd.size2>>1);
                generateCurve(gd.size1, gd.size1>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size2, gd.size2>>1);
                generateCurve(gd.size2, gd.size1>>1);
            }
        }else if(rozhodnutie==1){
            int rozhodnutie2 = RandomNum.getRandomUInt(2);
            if(rozhodnutie2==0){
                generateCurve(gd.size0, gd.size1>>1);
                generateCurve(gd.size0, gd.size0>>1);
            }else if(rozhodnutie2==1){
                generateCurve(gd.size1, gd.size1>>1);
                generateCurve(gd.size1, gd.size0>>1);
            }
        }
    }
    
    public void level14d(){
        int rozhodnutie2 = RandomNum.getRandomUInt(2);
        if(rozhodnutie2==0){
            generateCurve(gd.size0, gd.size1>>1);
            generateCurve(gd.size0, gd.size0>>1);
        }else if(rozhodnutie2==1){
            generateCurve(gd.size1, gd.size1>>1);
            generateCurve(gd.size1, gd.size0>>1);
        }
    }
    
    public void level15(){
        // Unlike the level13/14 methods this is a fixed sequence. Each call takes the next step,
        // and several steps size the curve from the cursor's distance to the ceiling or floor.
        if(gd.postupnost == 0){
            generateCurve(gd.size2,gd.size2>>1);
            generateCurve(gd.size2,gd.size2>>1);
        }else if(gd.postupnost== 1){
            generateCurve(gd.size3,gd.size3>>1);
            generateCurve(gd.size2,gd.size3>>1);
        }else if(gd.postupnost== 2){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size3,gd.size2>>1);
        }else if(gd.postupnost== 3){
            generateCurve(gd.size2,gd.size2>>1);
            // This is (floor - cursorY) >> 1, not floor - (cursorY >> 1). With floor 200 and
            // cursorY 120 the first argument is 40 and the second 80.
            generateCurve(gd.floor-gd.cursorY>>1,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 4){
            generateCurve(gd.size4,gd.size4>>1);
            generateCurve(gd.size2,gd.size4>>1);
        }else if(gd.postupnost== 5){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size4,gd.size3>>1);
        }else if(gd.postupnost== 6){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size4,gd.size3>>1);
        }else if(gd.postupnost== 7){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY<<1,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 8){
            generateCurve(gd.size3,gd.size3>>1);
            generateCurve(gd.size1,gd.size2>>1);
        }else if(gd.postupnost== 9){
            generateCurve(gd.size2,gd.size4>>1);
            generateCurve(gd.size4,gd.size4>>1);
        }else if(gd.postupnost== 10){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size2,gd.size2>>1);
        }else if(gd.postupnost== 11){
            generateCurve(gd.size2,gd.size1>>1);
            generateCurve(gd.size1,gd.size2>>1);
        }else if(gd.postupnost== 12){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 13){
            generateCurve(gd.size4,gd.size4>>1);
            generateCurve(gd.size3,gd.size3>>1);
        }else if(gd.postupnost== 14){
            generateCurve(gd.size1,gd.size2>>1);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 15){
            generateCurve(gd.size4,gd.size3>>1);
            generateCurve(gd.size1,gd.size3>>1);
        }else if(gd.postupnost== 16){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size2,gd.size3>>1);
        }else if(gd.postupnost== 17){
            generateCurve(gd.cursorY-gd.ceiling<<1,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY>>1,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 18){
            generateCurve(gd.size1,gd.size1>>1);
            generateCurve(gd.size1,gd.size1>>1);
        }else if(gd.postupnost== 19){
            generateCurve(gd.size2,gd.size2>>1);
            generateCurve(gd.size2,gd.size2>>1);
        }else if(gd.postupnost== 20){
            generateCurve(gd.size3,gd.size3>>1);
            generateCurve(gd.size3,gd.size3>>1);
        }else if(gd.postupnost== 21){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.size3,gd.size4>>1);
        }else if(gd.postupnost== 22){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.size2,gd.size3>>1);
        }else if(gd.postupnost== 23){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.size0,gd.size1>>1);
        }else if(gd.postupnost== 24){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 25){
            generateCurve(gd.size2,gd.size4>>1);
            generateCurve(gd.size2,gd.size4>>1);
        }else if(gd.postupnost== 26){
            generateCurve(gd.cursorY-gd.ceiling>>1,gd.cursorY-gd.ceiling);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }else if(gd.postupnost== 27){
            generateCurve(gd.size1,gd.size2>>1);
            generateCurve(gd.size3,gd.size2>>1);
        }else if(gd.postupnost== 28){
            generateCurve(gd.size2,gd.size4>>1);
            generateCurve(gd.size3,gd.size4>>1);
        }else if(gd.postupnost== 29){
            generateCurve(gd.cursorY-gd.ceiling,gd.cursorY-gd.ceiling);
            generateCurve(gd.size2,gd.size1>>1);
        }else if(gd.postupnost== 30){
            generateCurve(gd.size3,gd.size1>>1);
            generateCurve(gd.floor-gd.cursorY,gd.floor-gd.cursorY);
        }
        // postupnost steps through 31 patterns, 0 to 30, then wraps to 0. A value outside that
        // range matches no branch but is still incremented.
        gd.postupnost += 1;
        if(gd.postupnost > 30){
            gd.postupnost = 0;
        }
    
    }
	
	public void paintHills(Graphics g) {
		//paint hills
		int iW=g.getClipWidth();
		// HILLS_COLOR needs an entry for every gd.level.
		g.setColor(EnvironmentsDefines.HILLS_COLOR[gd.level]);
		// COORDS is indexed by screen x, so it needs at least getClipWidth() entries.
		// hillsPartWidth must be above zero or this loop never ends.
		for (int i = 0; i < iW; i += gd.hillsPartWidth) {
			// -9999 marks a column with no hill. It is skipped rather than filled to the bottom.
			if (COORDS[i] == -9999)
				continue;
			// Fills from the hill top down to the screen bottom. With COORDS 150 and HEIGHT 320
			// the bar is 170 tall.
			g.fillRect(i, COORDS[i], gd.hillsPartWidth, MainCanvas.HEIGHT
					- COORDS[i]);
		}
		// Only a positive zoomCounter is cleared here. A negative value is left as is.
		if (gd.zoomCounter > 0)
			gd.zoomCounter = 0;
	}
	
	public void paintDust(Graphics g){
		// The dragon ball emits from the head, otherwise from each body part.
		if(!isDragonBall){
			// No dust while move is zero or negative, or while not playing.
			if (gd.move > 0 && isPlaying) {
				//paint body dust
				if (!MainCanvas.isRotated) {
					for (int i = 0; i < dd.bodyParts; ++i) {
						// A body part emits dust only where COORDS + dragonHeadShift - BODY_HEIGHT
						// is at most zero.
						if (COORDS[dd.BODY_SHIFT[i]] + dd.dragonHeadShift
								- dd.BODY_HEIGHT[i] <= 0) {
							// The horizontal speed is -(move*8) - (move*2) = -10*move. With move 3
							// it is -30. Size is 3 to 5.
							Particles.createParticle(dd.BODY_SHIFT[i],
									COORDS[dd.BODY_SHIFT[i]],
									-(gd.move << 3) - (gd.move << 1), -gd.move, 0,0,
									RandomNum.getRandomUInt(3) + 3, 0x505070,
									RandomNum.getRandomUInt(7));
						}
					}
				} else {
					for (int i = 0; i < dd.bodyParts; ++i) {
						if (COORDS[dd.BODY_SHIFT[i]] + dd.dragonHeadShift
								- dd.BODY_HEIGHT[i] <= 0) {
							// When rotated, x and y swap, and x is mirrored as WIDTH - COORDS. The
							// speeds swap axes the same way.
							Particles.createParticle(MainCanvas.WIDTH
									- COORDS[dd.BODY_SHIFT[i]], dd.BODY_SHIFT[i], gd.move,
									-(gd.move << 3) - (gd.move << 1), 0,0,
									RandomNum.getRandomUInt(3) + 3, 0x505070,
									RandomNum.getRandomUInt(7));
						}
					}
				}
			}
		//paint head and head-body dust	
		}else{
			if (gd.move > 0 && isPlaying) {
				if (!MainCanvas.isRotated) {
					for (int i = 0; i < dd.bodyParts; ++i) {
						// The test and the emit point use only the head, not i. So either all
						// bodyParts passes emit at the head or none does.
						if (COORDS[dd.headShift] + dd.dragonHeadShift
								- dd.headHeight <= 0) {
							Particles.createParticle(dd.headShift,
									COORDS[dd.headShift],
									-(gd.move << 3) - (gd.move << 1), -gd.move, 0,0,
									RandomNum.getRandomUInt(3) + 3, 0x505070,
									RandomNum.getRandomUInt(7));
						}
					}
				} else {
					for (int i = 0; i < dd.bodyParts; ++i) {
						if (COORDS[dd.headShift] + dd.dragonHeadShift
								- dd.headHeight <= 0) {
							Particles.createParticle(MainCanvas.WIDTH
									- COORDS[dd.headShift], dd.headShift,gd.move,
									-(gd.move << 3) - (gd.move << 1), 0,0,
									RandomNum.getRandomUInt(3) + 3, 0x505070,
									RandomNum.getRandomUInt(7));
						}
					}
				}
			}
		}
	}
	
	public void paintEffects(Graphics g) {
		//! dragon effects
		if (!isDragonBall) {
			if (!MainCanvas.isRotated) {
				// Six particles per frame. x is (tailShift + tailShift2) >> 1 plus zoom >> 4. With
				// tails 20 and 30 and zoom 64 that is 25 + 4 = 29. y is BODY_HEIGHT[0] + 1.5 *
				// radius.
				for (int i = 0; i < 6; ++i)
					Particles.createParticle(
							(dd.tailShift + dd.tailShift2 >> 1) + (gd.zoom >> 4),
							dd.BODY_HEIGHT[0]
									+ gd.radius + (gd.radius>>1),0,
							RandomNum.getRandomInt(gd.move),
							-(gd.move << 1) - RandomNum.getRandomUInt(gd.move << 1), 0,1,
							EnvironmentsDefines.PARTICLES_EFFECTS[gd.environment], RandomNum
									.getRandomUInt(10));
			} else {
				for (int i = 0; i < 6; ++i)
					Particles.createParticle(
							MainCanvas.WIDTH
									- (dd.BODY_HEIGHT[0]
											+ gd.radius + (gd.radius>>1)),
							(dd.tailShift + dd.tailShift2 >> 1)
									+ (gd.zoom >> 4),
							RandomNum.getRandomInt(gd.move), 0, 0,
							-(gd.move << 1) - RandomNum.getRandomUInt(gd.move << 1),1,
							EnvironmentsDefines.PARTICLES_EFFECTS[gd.environment], RandomNum
									.getRandomUInt(10));
			}
		} else {
			if (!MainCanvas.isRotated) {
				for (int i = 0; i < 6; ++i)
					Particles.createParticle(
							dd.headShift + (sprDragonBall.getWidth() >> 3)
									+ (gd.zoom >> 4), dd.headHeight+gd.radius,0,
							RandomNum.getRandomInt(gd.move + (gd.move << 1)),
							-(gd.move << 1) - RandomNum.getRandomUInt(gd.move << 1),0,1,
							EnvironmentsDefines.PARTICLES_EFFECTS[gd.environment], RandomNum
									.getRandomUInt(10));
			} else {
				for (int i = 0; i < 6; ++i)
					Particles.createParticle(
							MainCanvas.WIDTH
									- (dd.headHeight + gd.radius),
							dd.headShift + (sprDragonBall.getHeight() >> 3) + (gd.zoom >> 4),
							RandomNum.getRandomInt(gd.move + (gd.move << 1)), 0, 0,
							-(gd.move << 1) - RandomNum.getRandomUInt(gd.move << 1),1,
							EnvironmentsDefines.PARTICLES_EFFECTS[gd.environment], RandomNum
									.getRandomUInt(10));

			}

		}
	}
	
	/**
	 * dragonball[0] is x and dragonball[1] is y.
	 */
	public void paintDragonBall(Graphics g) {
		// Frame and position come from gd and dd. This method only applies them and paints.
		sprDragonBall.setFrame(gd.frameDragonBall);
		sprDragonBall.setPosition(dd.dragonball[0], dd.dragonball[1]);
		sprDragonBall.paint(g);
	}
	
}
