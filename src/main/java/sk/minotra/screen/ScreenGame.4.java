package sk.minotra.screen;
import javax.microedition.lcdui.Image;

import sk.minotra.MainCanvas;
import sk.minotra.coords.Coords;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.util.RandomNum;

public class ScreenGame implements IScreen {

    public void initEnvironment2() {
        //--------------------
        // Environment 2
        //--------------------
        ed.islandsPos1 = coords.space3SeaHeight - (coords.space3SeaHeight >> 2);
        ed.islandsPos2 = coords.space3SeaHeight >> 1;
        ed.islandsPos3 = coords.space3SeaHeight >> 2;

        // -9999 marks a slot that has no position or island yet.
        for (int i = 0; i < 30; i++) {
            ed.ENVIRONMENT2_X1[i] = -9999;
            ed.ENVIRONMENT2_X2[i] = -9999;
            ed.ENVIRONMENT2_ISLANDS[i] = -9999;
        }

        ed.environment2X1Buffer = 0;
        ed.environment2X1Inc = 0;

        ed.environment2X2Buffer = 0;
        ed.environment2X2Inc = 0;

        ed.environment2Y = MainCanvas.HEIGHT;

        ed.sea = coords.space3SeaWidth;
        ed.left = imgObjectLeft.getWidth() * iScaledMul;
        ed.right = imgObjectRight.getWidth() * iScaledMul;
        ed.master1 = imgObjectMaster1.getWidth() * iScaledMul;
        ed.master2 = imgObjectMaster2.getWidth() * iScaledMul;
        ed.master3 = imgObjectMaster3.getWidth() * iScaledMul;

        ed.environment2Shift = 0;

        // The total width of the level's 30 segments. It is the span of one strip copy and the
        // point where a copy wraps. Each level counts only the codes listed for it, and other
        // codes add nothing. Levels outside 10 to 14 give 0.
        for (int i = 0; i < 30; i++) {
            if (gd.level == 10) {
                if (EnvironmentsDefines.ENVIRONMENT2_1[i] == 0) {
                    ed.environment2Shift += ed.sea;
                }
            }

            if (gd.level == 11) {
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 0) {
                    ed.environment2Shift += ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 1) {
                    ed.environment2Shift += ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 2) {
                    ed.environment2Shift += ed.right;
                }
            }

            if (gd.level == 12) {
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 0) {
                    ed.environment2Shift += ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 1) {
                    ed.environment2Shift += ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 2) {
                    ed.environment2Shift += ed.right;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 4) {
                    ed.environment2Shift += ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 5) {
                    ed.environment2Shift += ed.master3;
                }
            }

            if (gd.level == 13) {
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 0) {
                    ed.environment2Shift += ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 1) {
                    ed.environment2Shift += ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 2) {
                    ed.environment2Shift += ed.right;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 3) {
                    ed.environment2Shift += ed.master1;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 4) {
                    ed.environment2Shift += ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 5) {
                    ed.environment2Shift += ed.master3;
                }
            }

            if (gd.level == 14) {
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 3) {
                    ed.environment2Shift += ed.master1;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 4) {
                    ed.environment2Shift += ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 5) {
                    ed.environment2Shift += ed.master3;
                }
            }
        }

        // Each entry is the left edge of its segment: the previous edge plus the previous
        // segment's width. Only 29 steps are needed because the last width is counted only in
        // environment2Shift.
        ed.ENVIRONMENT2_X1[0] = 0;

        for (int i = 0; i < 29; i++) {
            if (gd.level == 10) {
                if (EnvironmentsDefines.ENVIRONMENT2_1[i] == 0) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.sea;
                }
            }

            if (gd.level == 11) {
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 0) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 1) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 2) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.right;
                }
            }

            if (gd.level == 12) {
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 0) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 1) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 2) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.right;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 4) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 5) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master3;
                }
            }

            if (gd.level == 13) {
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 0) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.sea;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 1) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.left;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 2) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.right;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 3) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master1;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 4) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 5) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master3;
                }
            }

            if (gd.level == 14) {
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 3) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master1;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 4) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master2;
                }
                if (EnvironmentsDefines.ENVIRONMENT2_5[i] == 5) {
                    ed.ENVIRONMENT2_X1[i + 1] = ed.ENVIRONMENT2_X1[i] + ed.master3;
                }
            }
        }

        // The second copy uses the same relative layout. It is offset only through environment2X2.
        for (int i = 0; i < 30; i++) {
            ed.ENVIRONMENT2_X2[i] = ed.ENVIRONMENT2_X1[i];
        }

        // The two copies start end to end, so one strip follows the other without a gap.
        ed.environment2X1 = 0;
        ed.environment2X2 = ed.environment2Shift;

        for (int i = 0; i < 30; i++) {
            ed.ENVIRONMENT2_ISLANDS[i] = -9999;
        }


        // Only sea segments (code 0) get a random island value, with a bound set per level. Level
        // 14 and all other codes keep -9999.
        for (int i = 0; i < 30; i++) {
            if (gd.level == 10) {
                if (EnvironmentsDefines.ENVIRONMENT2_1[i] == 0) {
                    ed.ENVIRONMENT2_ISLANDS[i] = RandomNum.getRandomUInt(16);
                }
            }

            if (gd.level == 11) {
                if (EnvironmentsDefines.ENVIRONMENT2_2[i] == 0) {
                    ed.ENVIRONMENT2_ISLANDS[i] = RandomNum.getRandomUInt(12);
                }
            }

            if (gd.level == 12) {
                if (EnvironmentsDefines.ENVIRONMENT2_3[i] == 0) {
                    ed.ENVIRONMENT2_ISLANDS[i] = RandomNum.getRandomUInt(10);
                }
            }

            if (gd.level == 13) {
                if (EnvironmentsDefines.ENVIRONMENT2_4[i] == 0) {
                    ed.ENVIRONMENT2_ISLANDS[i] = RandomNum.getRandomUInt(10);
                }
            }
        }
    }

    public void setEnvironment2() {
        //--------------------
        // Environment 2
        //--------------------
        // Scroll by move / 8, carrying the remainder in the buffer
        ed.environment2X1Buffer += gd.move;
        // For example, with move 13: the buffer becomes 13, the step is 1 and 5 carries over. With
        // the next 13 the buffer is 18, the step is 2 and 2 carries over.
        ed.environment2X1Inc = (ed.environment2X1Buffer >> 3);
        ed.environment2X1Buffer = ed.environment2X1Buffer % 8;

        ed.environment2X1 -= ed.environment2X1Inc;

        // The second copy has its own buffer. It gets the same input, so both copies move by the
        // same step.
        ed.environment2X2Buffer += gd.move;
        ed.environment2X2Inc = (ed.environment2X2Buffer >> 3);
        ed.environment2X2Buffer = ed.environment2X2Buffer % 8;

        ed.environment2X2 -= ed.environment2X2Inc;

        // A copy that has scrolled a full span off the left jumps one span to the right, behind
        // the other copy. With shift 600, a copy at -600 goes to 600.
        if (ed.environment2X1 <= -ed.environment2Shift) {
            ed.environment2X1 = ed.environment2Shift;
        }
        if (ed.environment2X2 <= -ed.environment2Shift) {
            ed.environment2X2 = ed.environment2Shift;
        }

        // Segment edges move by the same step as their copy's origin, so they stay aligned with
        // it. They are not reset on wrap.
        for (int i = 0; i < 30; i++) {
            ed.ENVIRONMENT2_X1[i] -= ed.environment2X1Inc;
            ed.ENVIRONMENT2_X2[i] -= ed.environment2X2Inc;
        }

        // Vertical draw position follows the game's shift, starting 10 below the screen height.
        ed.environment2YShift = ed.environment2Y + gd.shift + 10;

    }

    public void initIslandsBg() {

        ed.islandsBgX1Buffer = 0;
        ed.islandsBgX1Inc = 0;

        ed.islandsBgX2Buffer = 0;
        ed.islandsBgX2Inc = 0;

        if (!MainCanvas.isRotated) {
            // One span is the image plus a gap of twice the radius. When rotated, the image's
            // height is used instead of its width.
            ed.islandsBgShift = gd.radius * 2 + imgIslandBg.getWidth();

            ed.islandsBgX1 = 0;
            // The second copy starts one span after the first, so the two alternate.
            ed.islandsBgX2 = ed.islandsBgShift;

            ed.islandsBgY = coords.space3Island_bg;

        } else {
            ed.islandsBgShift = gd.radius * 2 + imgIslandBg.getHeight();

            ed.islandsBgX1 = 0;
            ed.islandsBgX2 = ed.islandsBgShift;

            ed.islandsBgY = coords.space3Island_bg;
        }
    }

    public void setIslandsBg() {

        // Scroll by move / 32, carrying the remainder in the buffer
        ed.islandsBgX1Buffer += gd.move;
        // The background moves at a quarter of the environment's rate. For example, move 40 gives
        // a step of 1 with 8 carried over.
        ed.islandsBgX1Inc = (ed.islandsBgX1Buffer >> 5);
        ed.islandsBgX1Buffer = ed.islandsBgX1Buffer % 32;

        ed.islandsBgX1 -= ed.islandsBgX1Inc;

        ed.islandsBgX2Buffer += gd.move;
        ed.islandsBgX2Inc = (ed.islandsBgX2Buffer >> 5);
        ed.islandsBgX2Buffer = ed.islandsBgX2Buffer % 32;

        ed.islandsBgX2 -= ed.islandsBgX2Inc;

        // This uses the same wrap as the environment strips: a copy one span off the left
        // reappears one span to the right.
        if (ed.islandsBgX1 <= -ed.islandsBgShift) {
            ed.islandsBgX1 = ed.islandsBgShift;
        }
        if (ed.islandsBgX2 <= -ed.islandsBgShift) {
            ed.islandsBgX2 = ed.islandsBgShift;
        }

        if (!MainCanvas.isRotated) {
            // The drawn x skips the leading gap of twice the radius. Both orientations use the
            // same offset.
            ed.islandsBgX1a = ed.islandsBgX1 + gd.radius * 2;
            ed.islandsBgX2a = ed.islandsBgX2 + gd.radius * 2;
        } else {
            ed.islandsBgX1a = ed.islandsBgX1 + gd.radius * 2;
            ed.islandsBgX2a = ed.islandsBgX2 + gd.radius * 2;
        }

        // Only the vertical position follows the game shift; there is no extra offset.
        ed.islandsBgYShift = ed.islandsBgY + gd.shift;

    }

    EnvironmentsDefines ed;
    GameDefines gd;
    Image imgObjectLeft;
    Image imgObjectMaster1;
    Image imgObjectMaster2;
    Image imgObjectMaster3;
    Image imgObjectRight;
    int iScaledMul;
    Coords coords;
    Image imgIslandBg;
}
