package sk.minotra.screen;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.GameDefines;

/**
 * Screen that draws the dragon from the vertex arrays in dd. calculateDragon fills them from
 * gd.radius, gd.dragonShift and MainCanvas.isRotated, so dd holds the values from the last call.
 */
public class ScreenGame implements IScreen {
	DragonDefines dd;
	GameDefines gd;
	Sprite sprHead;

	// Computes the positions of the dragon's tail, body segments, lines and head,
	// mirrored when the screen is rotated.
	public void calculateDragon(){

		// Each tail, body and line array holds three (x, y) vertices in slots 0-1, 2-3 and 4-5. In
		// the rotated branch each point is turned a quarter: new x = WIDTH - old y and new y = old
		// x. For example, with WIDTH 240 the point (30, 100) becomes (140, 30).
		if (!MainCanvas.isRotated) {
			// tail
			dd.tail1[0] = dd.tailShift + (gd.dragonShift << 1);
			dd.tail1[1] = dd.tailHeight + gd.radius - (gd.radius >> 3);
			dd.tail1[2] = dd.tailShift2 + gd.dragonShift;
			dd.tail1[3] = dd.BODY_HEIGHT[0] + gd.radius + gd.dragonShift
					- (gd.dragonShift >> 2);
			dd.tail1[4] = dd.tailShift2 + gd.dragonShift;
			dd.tail1[5] = dd.BODY_HEIGHT[0] + (gd.radius << 1) - (gd.radius >> 2);

			dd.tail2[0] = dd.tailShift + (gd.radius >> 1) + (gd.dragonShift << 1);
			dd.tail2[1] = dd.tailHeight + gd.radius + (gd.radius >> 1)
					- (gd.radius >> 3);
			dd.tail2[2] = dd.tailShift2 + gd.dragonShift;
			dd.tail2[3] = dd.BODY_HEIGHT[0] + gd.radius + (gd.radius >> 2)
					+ (gd.dragonShift >> 1);
			dd.tail2[4] = dd.tailShift2 + gd.dragonShift;
			dd.tail2[5] = dd.BODY_HEIGHT[0] + (gd.radius << 1) - (gd.radius >> 2)
					- (gd.dragonShift >> 1);

			// Segments are filled from the head backwards. body5 uses index bodyParts-1 and its
			// third vertex reaches headHeight; body4 uses bodyParts-2, and so on down to body1.
			// BODY_SHIFT, BODY_SHIFT2 and BODY_HEIGHT need at least bodyParts entries. At most
			// five segments are computed, from the last five entries. Arrays of segments that are
			// skipped keep the values they held before.
			if (dd.bodyParts >= 1) {
				dd.body5[0] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift;
				// The first two vertices share one x. Their y gap shrinks by twice dragonShift:
				// with radius 16 and dragonShift 2, slot 1 is H + 30 and slot 3 is H + 14, a gap
				// of 16 pixels.
				dd.body5[1] = dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.radius << 1) - gd.dragonShift;
				dd.body5[2] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift;
				dd.body5[3] = dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				// The third vertex of the segment next to the head moves by only half of
				// dragonShift. The other segments use the full value.
				dd.body5[4] = dd.BODY_SHIFT2[dd.bodyParts-1] + (gd.dragonShift >> 1);
				dd.body5[5] = dd.headHeight + gd.radius + (gd.radius >> 2);

				// Each line sits a quarter radius in from its body triangle. Vertically it follows
				// half of dragonShift.
				dd.line5[0] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift + (gd.radius >> 2);
				dd.line5[1] = dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.dragonShift >> 1) + gd.radius;
				dd.line5[2] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift + (gd.radius >> 2);
				dd.line5[3] = dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line5[4] = dd.BODY_SHIFT2[dd.bodyParts-1] + (gd.dragonShift >> 1) - (gd.radius >> 2);
				dd.line5[5] = dd.headHeight + gd.radius + (gd.radius >> 1);
			}

			if (dd.bodyParts >= 2) {
				dd.body4[0] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift;
				dd.body4[1] = dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.radius << 1) - gd.dragonShift;
				dd.body4[2] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift;
				dd.body4[3] = dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				dd.body4[4] = dd.BODY_SHIFT2[dd.bodyParts-2] + gd.dragonShift;
				// The third vertex lies halfway between the next segment's height and the head.
				// With BODY_HEIGHT[bodyParts-1] at 40, headHeight at 60 and radius 16, this gives
				// 50 + 16 + 8 = 74.
				dd.body4[5] = ((dd.BODY_HEIGHT[dd.bodyParts-2+1] + dd.headHeight) >> 1)
						+ gd.radius + (gd.radius >> 1);

				dd.line4[0] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift + (gd.radius >> 2);
				dd.line4[1] = dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.dragonShift >> 1) + gd.radius;
				dd.line4[2] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift + (gd.radius >> 2);
				dd.line4[3] = dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line4[4] = dd.BODY_SHIFT2[dd.bodyParts-2] + gd.dragonShift - (gd.radius >> 2);
				dd.line4[5] = ((dd.BODY_HEIGHT[dd.bodyParts-2+1] + dd.headHeight) >> 1)
						+ gd.radius + (gd.radius >> 1);
			}
			if (dd.bodyParts >= 3) {
				dd.body3[0] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift;
				dd.body3[1] = dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.radius << 1) - gd.dragonShift;
				dd.body3[2] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift;
				dd.body3[3] = dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				dd.body3[4] = dd.BODY_SHIFT2[dd.bodyParts-3] + gd.dragonShift;
				// The third vertex is the midpoint of the two following entries, so index
				// bodyParts-1 is the highest one read.
				dd.body3[5] = ((dd.BODY_HEIGHT[dd.bodyParts-3+1] + dd.BODY_HEIGHT[dd.bodyParts-3+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);

				dd.line3[0] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift + (gd.radius >> 2);
				dd.line3[1] = dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.dragonShift >> 1) + gd.radius;
				dd.line3[2] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift + (gd.radius >> 2);
				dd.line3[3] = dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line3[4] = dd.BODY_SHIFT2[dd.bodyParts-3] + gd.dragonShift - (gd.radius >> 2);
				dd.line3[5] = ((dd.BODY_HEIGHT[dd.bodyParts-3+1]+dd.BODY_HEIGHT[dd.bodyParts-3+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);
			}
			if (dd.bodyParts >= 4) {
				dd.body2[0] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[1] = dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.radius << 1) - gd.dragonShift;
				dd.body2[2] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[3] = dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				dd.body2[4] = dd.BODY_SHIFT2[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[5] = ((dd.BODY_HEIGHT[dd.bodyParts-4+1] + dd.BODY_HEIGHT[dd.bodyParts-4+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);

				dd.line2[0] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift + (gd.radius >> 2);
				dd.line2[1] = dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.dragonShift >> 1) + gd.radius;
				dd.line2[2] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift + (gd.radius >> 2);
				dd.line2[3] = dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line2[4] = dd.BODY_SHIFT2[dd.bodyParts-4] + gd.dragonShift - (gd.radius >> 2);
				dd.line2[5] = ((dd.BODY_HEIGHT[dd.bodyParts-4+1] + dd.BODY_HEIGHT[dd.bodyParts-4+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);
			}
			if (dd.bodyParts >= 5) {
				dd.body1[0] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[1] = dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.radius << 1) - gd.dragonShift;
				dd.body1[2] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[3] = dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift;
				dd.body1[4] = dd.BODY_SHIFT2[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[5] = ((dd.BODY_HEIGHT[dd.bodyParts-5+1] + dd.BODY_HEIGHT[dd.bodyParts-5+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);

				dd.line1[0] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift + (gd.radius >> 2);
				dd.line1[1] = dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.dragonShift >> 1) + gd.radius;
				dd.line1[2] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift + (gd.radius >> 2);
				dd.line1[3] = dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.dragonShift >> 1) + gd.radius
						+ (gd.radius >> 2);
				dd.line1[4] = dd.BODY_SHIFT2[dd.bodyParts-5] + gd.dragonShift - (gd.radius >> 2);
				dd.line1[5] = ((dd.BODY_HEIGHT[dd.bodyParts-5+1] + dd.BODY_HEIGHT[dd.bodyParts-5+2]) >> 1)
						+ gd.radius + (gd.radius >> 1);
			}

			// head
			dd.head[0] = dd.headShift - (gd.radius >> 2);
			dd.head[1] = dd.headHeight + (gd.radius >> 3);
			// dragonball is placed from the head point just computed, so head must be set first.
			// sprHead must be non-null here or this throws NullPointerException. With a 32×32 head
			// sprite, the ball sits 4 pixels left of the head point and 36 pixels above it.
			dd.dragonball[0] = dd.head[0] - (sprHead.getWidth() >> 3);
			dd.dragonball[1] = dd.head[1]
					- (sprHead.getHeight() + (sprHead.getHeight() >> 3));
		} else {
			// tail
			dd.tail1[0] = MainCanvas.WIDTH - (dd.tailHeight + gd.radius - (gd.radius >> 2));
			dd.tail1[1] = dd.tailShift + (gd.dragonShift << 1);
			dd.tail1[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[0] + gd.radius + gd.dragonShift
					- (gd.dragonShift >> 2));
			dd.tail1[3] = dd.tailShift2 + gd.dragonShift;
			dd.tail1[4] = 
				MainCanvas.WIDTH - (dd.BODY_HEIGHT[0] + (gd.radius << 1) - (gd.radius >> 2));
			dd.tail1[5] = dd.tailShift2 + gd.dragonShift;

			dd.tail2[0] = MainCanvas.WIDTH - (dd.tailHeight2 + gd.radius + (gd.radius >> 1));
			dd.tail2[1] = dd.tailShift + (gd.radius >> 1) + (gd.dragonShift << 1);
			dd.tail2[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[0] + gd.radius + (gd.radius >> 2)
					+ (gd.dragonShift >> 1));
			dd.tail2[3] = dd.tailShift2 + gd.dragonShift;
			dd.tail2[4] = 
				MainCanvas.WIDTH - (dd.BODY_HEIGHT[0] + (gd.radius << 1) - (gd.radius >> 2)
							- (gd.dragonShift >> 1));
			dd.tail2[5] = dd.tailShift2 + gd.dragonShift;

			// The segment order and indexes match the upright branch, with the coordinates swapped
			// and mirrored against WIDTH.
			if (dd.bodyParts >= 1) {
				dd.body5[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body5[1] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift;
				dd.body5[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body5[3] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift;
				dd.body5[4] = MainCanvas.WIDTH - (dd.headHeight + gd.radius + (gd.radius >> 2));
				dd.body5[5] = dd.BODY_SHIFT2[dd.bodyParts-1] + (gd.dragonShift >> 1);

				dd.line5[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line5[1] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift + (gd.radius >> 2);
				dd.line5[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-1] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line5[3] = dd.BODY_SHIFT[dd.bodyParts-1] + gd.dragonShift + (gd.radius >> 2);
				dd.line5[4] = MainCanvas.WIDTH - (dd.headHeight + gd.radius + (gd.radius >> 1));
				dd.line5[5] = dd.BODY_SHIFT2[dd.bodyParts-1] + (gd.dragonShift >> 1) - (gd.radius >> 2);
			}
			if (dd.bodyParts >= 2) {
				dd.body4[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body4[1] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift;
				dd.body4[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body4[3] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift;
				dd.body4[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-2+1] + dd.headHeight) >> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.body4[5] = dd.BODY_SHIFT2[dd.bodyParts-2] + gd.dragonShift;

				dd.line4[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line4[1] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift + (gd.radius >> 2);
				dd.line4[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-2] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line4[3] = dd.BODY_SHIFT[dd.bodyParts-2] + gd.dragonShift + (gd.radius >> 2);
				dd.line4[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-2+1] + dd.headHeight) >> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.line4[5] = dd.BODY_SHIFT2[dd.bodyParts-2] + gd.dragonShift - (gd.radius >> 2);
			}
			if (dd.bodyParts >= 3) {
				dd.body3[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body3[1] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift;
				dd.body3[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body3[3] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift;
				dd.body3[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-3+1] + dd.BODY_HEIGHT[dd.bodyParts-3+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.body3[5] = dd.BODY_SHIFT2[dd.bodyParts-3] + gd.dragonShift;

				dd.line3[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line3[1] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift + (gd.radius >> 2);
				dd.line3[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-3] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line3[3] = dd.BODY_SHIFT[dd.bodyParts-3] + gd.dragonShift + (gd.radius >> 2);
				dd.line3[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-3+1] + dd.BODY_HEIGHT[dd.bodyParts-3+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.line3[5] = dd.BODY_SHIFT2[dd.bodyParts-3] + gd.dragonShift - (gd.radius >> 2);
			}
			if (dd.bodyParts >= 4) {
				dd.body2[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body2[1] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body2[3] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift;
				dd.body2[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-4+1] + dd.BODY_HEIGHT[dd.bodyParts-4+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.body2[5] = dd.BODY_SHIFT2[dd.bodyParts-4] + gd.dragonShift;

				dd.line2[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line2[1] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift + (gd.radius >> 2);
				dd.line2[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-4] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line2[3] = dd.BODY_SHIFT[dd.bodyParts-4] + gd.dragonShift + (gd.radius >> 2);
				dd.line2[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-4+1] + dd.BODY_HEIGHT[dd.bodyParts-4+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.line2[5] = dd.BODY_SHIFT2[dd.bodyParts-4] + gd.dragonShift - (gd.radius >> 2);
			}
			if (dd.bodyParts >= 5) {
				dd.body1[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.radius << 1)
						- gd.dragonShift);
				dd.body1[1] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.radius >> 1)
						+ (gd.radius >> 2) + gd.dragonShift);
				dd.body1[3] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift;
				dd.body1[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-5+1] + dd.BODY_HEIGHT[dd.bodyParts-5+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.body1[5] = dd.BODY_SHIFT2[dd.bodyParts-5] + gd.dragonShift;

				dd.line1[0] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.dragonShift >> 1)
						+ gd.radius);
				dd.line1[1] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift + (gd.radius >> 2);
				dd.line1[2] = MainCanvas.WIDTH - (dd.BODY_HEIGHT[dd.bodyParts-5] + (gd.dragonShift >> 1)
						+ gd.radius + (gd.radius >> 2));
				dd.line1[3] = dd.BODY_SHIFT[dd.bodyParts-5] + gd.dragonShift + (gd.radius >> 2);
				dd.line1[4] = MainCanvas.WIDTH - (((dd.BODY_HEIGHT[dd.bodyParts-5+1] + dd.BODY_HEIGHT[dd.bodyParts-5+2])
						>> 1)
						+ gd.radius + (gd.radius >> 1));
				dd.line1[5] = dd.BODY_SHIFT2[dd.bodyParts-5] + gd.dragonShift - (gd.radius >> 2);
			}

			// head
			dd.head[0] = MainCanvas.WIDTH - (dd.headHeight + (gd.radius >> 3));
			dd.head[1] = dd.headShift - (gd.radius >> 2);
			// This is the rotated counterpart of the upright offset. With a 32×32 sprite, the ball
			// sits 36 pixels left of the head point and 4 pixels up.
			dd.dragonball[0] = dd.head[0] - (sprHead.getWidth() + (sprHead.getWidth() >> 3));
			dd.dragonball[1] = dd.head[1] - (sprHead.getHeight() >> 3);
		}
	}

}
