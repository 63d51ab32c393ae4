package sk.minotra.screen;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.coords.Coords;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Rectangle;

/**
 * Paints the in-game layer: the dragon built from triangles, the text panel, the pause icon, the
 * sea band and the scrolling sky. Every method reads shared state from gd, dd, ed and MainCanvas,
 * so those must be set before any paint call.
 */
public class ScreenGame implements IScreen {

    private static final int pauseOffsetX=10;
    /**
     * The pause icon keeps the same margin from the left and the bottom.
     */
    private static final int pauseOffsetY=pauseOffsetX;

    Image imgPause;
    Image imgSky;
    Sprite sprTabulka;
    Sprite sprHead;

    Coords coords;

    GameDefines gd;
    DragonDefines dd;
    EnvironmentsDefines ed;

    /**
     * These are static, so every ScreenGame instance draws the same prepared texts.
     */
    private static PreparedText preparedText;
    private static PreparedText preparedText1;
    private static PreparedText preparedText2;
    private static PreparedText preparedText3;
    private static PreparedText preparedText4;
    
    private Rectangle rectText;
    private Rectangle rectText1;
    private Rectangle rectText2;
    private Rectangle rectText3;
    private Rectangle rectText4;
    
    /**
     * When set, paintText draws a four-row panel with four text blocks instead of the two-row
     * panel with one block.
     */
    boolean isBackToLevel1;

    boolean isGameOver;

    /**
     * Draws from back to front, so each later fill covers the earlier ones. The tail first, then
     * body1 (drawn only when bodyParts is at least 5) down to body5 (drawn when it is at least 1),
     * then the head on top. When bodyParts is 0, only the tail and head are drawn.
     */
    public void paintDragon(Graphics g) {
        // A dragonLevel outside 0..6 matches no branch, so the tail keeps whatever colour g
        // already held. The tail colour is indexed by bodyParts, so each colour array needs more
        // than bodyParts entries.
        if(dd.dragonLevel==0) {
            g.setColor(dd.DRAGON_COLORS[dd.bodyParts]);
        } else if(dd.dragonLevel==1) {
            g.setColor(dd.DRAGON_COLORS0[dd.bodyParts]);
        } else if(dd.dragonLevel==2) {
            g.setColor(dd.DRAGON_COLORS1[dd.bodyParts]);
        } else if(dd.dragonLevel==3) {
            g.setColor(dd.DRAGON_COLORS2[dd.bodyParts]);
        } else if(dd.dragonLevel==4) {
            g.setColor(dd.DRAGON_COLORS3[dd.bodyParts]);
        } else if(dd.dragonLevel==5) {
            g.setColor(dd.DRAGON_COLORS4[dd.bodyParts]);
        } else if(dd.dragonLevel==6) {
            g.setColor(dd.DRAGON_COLORS5[dd.bodyParts]);
        }

        g.fillTriangle(
                dd.tail1[0],
                dd.tail1[1],
                dd.tail1[2],
                dd.tail1[3],
                dd.tail1[4],
                dd.tail1[5]);
        g.fillTriangle(
                dd.tail2[0],
                dd.tail2[1],
                dd.tail2[2],
                dd.tail2[3],
                dd.tail2[4],
                dd.tail2[5]);

        if(5<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[4]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[4]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[4]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[4]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[4]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[4]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[4]);
            }
            g.fillTriangle(
                    dd.body1[0],
                    dd.body1[1],
                    dd.body1[2],
                    dd.body1[3],
                    dd.body1[4],
                    dd.body1[5]);
            
            // Each segment's line triangle is filled right after its body triangle so it sits on
            // top of that segment. The next segment can still cover it.
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[4]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[4]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[4]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[4]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[4]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[4]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[4]);
            }
            g.fillTriangle(
                    dd.line1[0],
                    dd.line1[1],
                    dd.line1[2],
                    dd.line1[3],
                    dd.line1[4],
                    dd.line1[5]);
        }
        if(4<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[3]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[3]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[3]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[3]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[3]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[3]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[3]);
            }
            g.fillTriangle(
                    dd.body2[0],
                    dd.body2[1],
                    dd.body2[2],
                    dd.body2[3],
                    dd.body2[4],
                    dd.body2[5]);
            
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[3]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[3]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[3]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[3]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[3]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[3]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[3]);
            }
            g.fillTriangle(
                    dd.line2[0],
                    dd.line2[1],
                    dd.line2[2],
                    dd.line2[3],
                    dd.line2[4],
                    dd.line2[5]);
        }

        if(3<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[2]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[2]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[2]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[2]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[2]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[2]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[2]);
            }
            g.fillTriangle(
                    dd.body3[0],
                    dd.body3[1],
                    dd.body3[2],
                    dd.body3[3],
                    dd.body3[4],
                    dd.body3[5]);
            
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[2]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[2]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[2]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[2]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[2]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[2]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[2]);
            }
            g.fillTriangle(
                    dd.line3[0],
                    dd.line3[1],
                    dd.line3[2],
                    dd.line3[3],
                    dd.line3[4],
                    dd.line3[5]);
        }

        if(2<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[1]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[1]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[1]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[1]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[1]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[1]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[1]);
            }
            g.fillTriangle(
                    dd.body4[0],
                    dd.body4[1],
                    dd.body4[2],
                    dd.body4[3],
                    dd.body4[4],
                    dd.body4[5]);
            
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[1]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[1]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[1]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[1]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[1]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[1]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[1]);
            }
            g.fillTriangle(
                    dd.line4[0],
                    dd.line4[1],
                    dd.line4[2],
                    dd.line4[3],
                    dd.line4[4],
                    dd.line4[5]);
        }

        if(1<=dd.bodyParts) {
            if(dd.dragonLevel==0) {
                g.setColor(dd.DRAGON_COLORS[0]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.DRAGON_COLORS0[0]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.DRAGON_COLORS1[0]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.DRAGON_COLORS2[0]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.DRAGON_COLORS3[0]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.DRAGON_COLORS4[0]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.DRAGON_COLORS5[0]);
            }
            g.fillTriangle(
                    dd.body5[0],
                    dd.body5[1],
                    dd.body5[2],
                    dd.body5[3],
                    dd.body5[4],
                    dd.body5[5]);
            
            if(dd.dragonLevel==0) {
                g.setColor(dd.LINE_COLOR[0]);
            } else if(dd.dragonLevel==1) {
                g.setColor(dd.LINE_COLOR0[0]);
            } else if(dd.dragonLevel==2) {
                g.setColor(dd.LINE_COLOR1[0]);
            } else if(dd.dragonLevel==3) {
                g.setColor(dd.LINE_COLOR2[0]);
            } else if(dd.dragonLevel==4) {
                g.setColor(dd.LINE_COLOR3[0]);
            } else if(dd.dragonLevel==5) {
                g.setColor(dd.LINE_COLOR4[0]);
            } else if(dd.dragonLevel==6) {
                g.setColor(dd.LINE_COLOR5[0]);
            }
            g.fillTriangle(
                    dd.line5[0],
                    dd.line5[1],
                    dd.line5[2],
                    dd.line5[3],
                    dd.line5[4],
                    dd.line5[5]);
        }

        // When rotated, dd.head[0] is treated as the head's right edge. Shifting left by the
        // sprite width keeps the same anchor point.
        if(!MainCanvas.isRotated) {
            sprHead.setPosition(
                    dd.head[0],
                    dd.head[1]);
            sprHead.paint(g);
        } else {
            sprHead.setPosition(
                    dd.head[0]-sprHead.getWidth(),
                    dd.head[1]);
            sprHead.paint(g);
        }
    }

    /**
     * Builds the panel from tiles of sprTabulka laid out as a 3x3 grid of frames. Frames 0-2 are
     * the top row, 3-5 the middle rows and 6-8 the bottom row, each as left cap, fill and right
     * cap.
     */
    public void paintText(Graphics g) {
        if(!isBackToLevel1) {
            int count=7;
            // Each row is 14 tiles wide, centred on WIDTH/2. The left cap is at WIDTH/2-7w, fills
            // run from WIDTH/2-6w to WIDTH/2+5w, and the right cap is at WIDTH/2+6w. For example,
            // with WIDTH 240 and tile width 8, the caps sit at 64 and 168 and the row ends at 176.
            int x=(MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*count;
            int y=(MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*6;

            // With an even HEIGHT this is HEIGHT/2 - tile height, so the two rows meet at the
            // vertical centre. For example, HEIGHT 320 and tile height 16 give 144 and 160.
            int rowA=MainCanvas.HEIGHT-
                    ((MainCanvas.HEIGHT>>1)+sprTabulka.getHeight());
            int rowB=MainCanvas.HEIGHT-
                    (MainCanvas.HEIGHT>>1);
                    
            sprTabulka.setFrame(0);
            sprTabulka.setPosition(x, rowA);
            sprTabulka.paint(g);

            // Fills go leftwards from the centre, with i=0 at WIDTH/2 itself. The loop below
            // starts at i=1 so the centre tile is not drawn twice.
            for(int i=0;
                i<count;
                i++) {
                sprTabulka.setFrame(1);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH >> 1)-sprTabulka.getWidth()*i,
                        rowA);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i<6;
                i++) {
                sprTabulka.setFrame(1);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH >> 1)+sprTabulka.getWidth()*i,
                        rowA);
                sprTabulka.paint(g);
            }

            sprTabulka.setFrame(2);
            sprTabulka.setPosition(y, rowA);
            sprTabulka.paint(g);

            sprTabulka.setFrame(6);
            sprTabulka.setPosition(x, rowB);
            sprTabulka.paint(g);

            for(int i=0;
                i<count;
                i++) {
                sprTabulka.setFrame(7);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH >> 1)-sprTabulka.getWidth()*i,
                        rowB);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i< 6;
                i++) {
                sprTabulka.setFrame(7);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*i,
                        rowB);
                sprTabulka.paint(g);
            }

            sprTabulka.setFrame(8);
            sprTabulka.setPosition(y, rowB);
            sprTabulka.paint(g);

        } else {
            int count=7;
            int x=(MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*count;
            int y=(MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*6;

            // In this branch the names run bottom-up. rowA is the lowest row (HEIGHT/2 + h) and
            // rowD is the top (HEIGHT/2 - 2h), so the frame sets used for the first branch's rowA
            // and rowB are reversed here.
            int rowA=MainCanvas.HEIGHT-
                    ((MainCanvas.HEIGHT>>1)-sprTabulka.getHeight());
            int rowB=MainCanvas.HEIGHT-
                    (MainCanvas.HEIGHT>>1);
            int rowC=MainCanvas.HEIGHT-
                    ((MainCanvas.HEIGHT>>1)+sprTabulka.getHeight());
            int rowD=MainCanvas.HEIGHT-
                    ((MainCanvas.HEIGHT>>1)+(sprTabulka.getHeight()<<1));
    
            sprTabulka.setFrame(0);
            sprTabulka.setPosition(x, rowD);
            sprTabulka.paint(g);
    
            for(int i=0;
                i< count;
                i++) {
                sprTabulka.setFrame(1);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*i,
                        rowD);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i<6;
                i++) {
                sprTabulka.setFrame(1);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*i,
                        rowD);
                sprTabulka.paint(g);
            }
    
            sprTabulka.setFrame(2);
            sprTabulka.setPosition(y, rowD);
            sprTabulka.paint(g);
    
            // The two middle rows both use frames 3-5 so the panel can grow taller without extra
            // artwork.
            sprTabulka.setFrame(3);
            sprTabulka.setPosition(x, rowC);
            sprTabulka.paint(g);
    
            for(int i=0;
                i< count;
                i++) {
                sprTabulka.setFrame(4);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*i,
                        rowC);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i< 6;
                i++) {
                sprTabulka.setFrame(4);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*i,
                        rowC);
                sprTabulka.paint(g);
            }
    
            sprTabulka.setFrame(5);
            sprTabulka.setPosition(y, rowC);
            sprTabulka.paint(g);
    
            sprTabulka.setFrame(3);
            sprTabulka.setPosition(x, rowB);
            sprTabulka.paint(g);
    
            for(int i=0;
                i < count;
                i++) {
                sprTabulka.setFrame(4);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*i,
                        rowB);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i< 6;
                i++) {
                sprTabulka.setFrame(4);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+sprTabulka.getWidth()*i,
                        rowB);
                sprTabulka.paint(g);
            }
    
            sprTabulka.setFrame(5);
            sprTabulka.setPosition(y, rowB);
            sprTabulka.paint(g);
    
            sprTabulka.setFrame(6);
            sprTabulka.setPosition(x, rowA);
            sprTabulka.paint(g);
    
            for(int i=0;
                i< count;
                i++) {
                sprTabulka.setFrame(7);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)-sprTabulka.getWidth()*i,
                        rowA);
                sprTabulka.paint(g);
            }
            for(int i=1;
                i< 6;
                i++) {
                sprTabulka.setFrame(7);
                sprTabulka.setPosition(
                        (MainCanvas.WIDTH>>1)+ sprTabulka.getWidth()*i,
                        rowA);
                sprTabulka.paint(g);
            }
            sprTabulka.setFrame(8);
            sprTabulka.setPosition(y, rowA);
            sprTabulka.paint(g);
        }
        // The text is drawn after all tiles so it lands on top of the panel. rectText1 to
        // rectText4 are expected to line up with the four rows.
        if(isBackToLevel1) {
            preparedText1.drawText(
                    g, 
                    rectText1, 
                    0, 
                    96);
            preparedText2.drawText(
                    g, 
                    rectText2, 
                    0, 
                    96);
            preparedText3.drawText(
                    g, 
                    rectText3, 
                    0, 
                    96);
            preparedText4.drawText(
                    g, 
                    rectText4, 
                    0, 
                    96);
        } else if(isGameOver) {
            preparedText.drawText(
                    g, 
                    rectText, 
                    0, 
                    96);
        } else {
            if((gd.levelCounter+1)<10) {
                preparedText.drawText(
                        g, 
                        rectText, 
                        0, 
                        96);
            } else {
                preparedText.drawText(
                        g, 
                        rectText, 
                        0, 
                        96);
            }
        }
    }

    /**
     * Anchored at its bottom-left corner, the icon's bottom edge sits half its own height plus
     * pauseOffsetY above the screen bottom. For example, with HEIGHT 320 and a 40px image, the
     * bottom is at 290 and the top at 250.
     */
    public void paintPause(Graphics g) {
        if(!MainCanvas.isRotated) {
            g.drawImage(imgPause,
                    pauseOffsetX,
                    MainCanvas.HEIGHT-(imgPause.getHeight()>>1)-pauseOffsetY,
                    Graphics.BOTTOM|Graphics.LEFT);
        } else {
            g.drawImage(imgPause,
                    pauseOffsetX*2,
                    MainCanvas.HEIGHT-(imgPause.getHeight()>>1)-pauseOffsetY,
                    Graphics.BOTTOM|Graphics.BASELINE);
        }
    }

    /**
     * Only environments 1 and 2 have a sea; any other value draws nothing. SEA_COLOR is indexed by
     * the environment number, so it needs at least three entries.
     */
    public void paintSea(Graphics g) {
        if(gd.environment==1) {
            g.setColor(ed.SEA_COLOR[gd.environment]);
            // The top edge is HEIGHT minus (sea height - shift), so a larger gd.shift moves the
            // sea down. For example, with HEIGHT 320, sea height 100 and shift 20, the top is at
            // 240. The fill height of a full HEIGHT runs past the bottom and is clipped there.
            g.fillRect(0, MainCanvas.HEIGHT-
                    (coords.space2SeaHeight-gd.shift),
                    MainCanvas.WIDTH, MainCanvas.HEIGHT);
        }
        if(gd.environment==2) {
            g.setColor(ed.SEA_COLOR[gd.environment]);
            g.fillRect(0, MainCanvas.HEIGHT-
                    (coords.space3SeaHeight-gd.shift),
                    MainCanvas.WIDTH, MainCanvas.HEIGHT);
        }
    }

    /**
     * The sky is drawn twice, WIDTH apart, so the wrap-around offset leaves no gap. This holds
     * only while the doubled image width is at least WIDTH.
     */
    public void paintBg(Graphics g) {
        // Java's % keeps the sign of bgX1, so a negative offset gives posX in (-WIDTH, 0]. For
        // example, with WIDTH 240 and bgX1 -300, posX is -60 and the second copy starts at 180.
        int posX = ed.bgX1 % MainCanvas.WIDTH;
        int size = imgSky.getWidth() * 2;
        g.drawImageScaled(imgSky, posX, ed.bgYShift, size, imgSky.getHeight() * 2, Graphics.TOP|Graphics.LEFT);
        g.drawImageScaled(imgSky, posX + MainCanvas.WIDTH, ed.bgYShift, size, imgSky.getHeight() * 2, Graphics.TOP|Graphics.LEFT);
    }
}
