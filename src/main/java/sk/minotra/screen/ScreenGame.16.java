package sk.minotra.screen;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.MainCanvas;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.EnvironmentsDefines;
import sk.minotra.gamedefines.GameDefines;
import sk.minotra.text.PreparedText;
import sk.minotra.util.Rectangle;

// Drawing routines for the environment layers, items, removed-item markers,
// tutorial, achievement, countdown and status bar.
public class ScreenGame implements IScreen {

	public int[] COORDS;
	public int[] ITEMS;
	public int[] ITEMS_DISAPPEARING_STEPS;
	public int[] ITEMS_HEIGHT;

	GameDefines gd;
	EnvironmentsDefines ed;
	DragonDefines dd;

	// sprites
	Sprite sprTabulka;
	Sprite sprGold;
	Sprite sprGoldOff;
	Sprite sprEnergy;
	Sprite sprEnergyOff;
	Sprite sprSushi;
	Sprite sprLista;
	Sprite sprClock;
	Sprite sprOff;
	Sprite sprTutorial;

	// images
	Image imgIsland1;
	Image imgIsland2;
	Image imgIslandBg;
	Image imgGate1;
	Image imgGate2;
	Image imgAchievement;
	Image imgObjectLeft;
	Image imgObjectRight;
	Image imgObjectMaster1;
	Image imgObjectMaster2;
	Image imgObjectMaster3;

	// PreparedText
	private static PreparedText preparedTextCountdown;

	// rectangles
	private Rectangle rectTextCountdown;

	// booleans
	boolean isDragonBall;
	boolean isRemoved1;
	boolean isRemoved2;
	boolean isRemoved3;
	boolean isTutorialPushed;

	int iScaledMul;

	public void paintEnvironment2(Graphics g) {
		// Each of the 30 rows is checked against the table for the current level. Every layout
		// table must hold at least 30 entries.
		for (int i = 0; i < 30; i++) {
			// islands Background
			if ((gd.level == 10
					&& EnvironmentsDefines.ENVIRONMENT2_1[i] == 0) || 
					(gd.level == 11
					&& EnvironmentsDefines.ENVIRONMENT2_2[i] == 0) ||
					(gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT2_3[i] == 0) ||
					(gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT2_4[i] == 0)) {
					
//					 islands small
					if (ed.ENVIRONMENT2_ISLANDS[i] == 0) {
						// Each row is drawn twice, at X1 and X2. Anchor 6 is VCENTER|LEFT.
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos1,
								6);
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos1,
								6);
					}
//					 islands smal scaled two
					if (ed.ENVIRONMENT2_ISLANDS[i] == 1) {
						
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos2,
								6);
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos2,
								6);
					}
//					 islands smal scaled three
					if (ed.ENVIRONMENT2_ISLANDS[i] == 2) {
						
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos3,
								6);
						g.drawImage(imgIsland1, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos3,
								6);
					}
					
//					 islands BIG
					if (ed.ENVIRONMENT2_ISLANDS[i] == 3) {
					
						// Big islands reuse islandsPos2 and islandsPos3. Only the small kind uses
						// islandsPos1.
						g.drawImage(imgIsland2, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos2,
								6);
						g.drawImage(imgIsland2, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos2,
								6);
					}
//					 islands BIG2
					if (ed.ENVIRONMENT2_ISLANDS[i] == 4) {
					
						g.drawImage(imgIsland2, ed.ENVIRONMENT2_X1[i],
								ed.environment2YShift - ed.islandsPos3,
								6);

						g.drawImage(imgIsland2, ed.ENVIRONMENT2_X2[i],
								ed.environment2YShift - ed.islandsPos3,
								6);
					}
				}

			// left object
			if ((gd.level == 11
					&& EnvironmentsDefines.ENVIRONMENT2_2[i] == 1)
					|| (gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT2_3[i] == 1)
					|| (gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT2_4[i] == 1)) {
				// Scaled size is image size times iScaledMul. For example, width 20 with
				// iScaledMul 2 gives 40.
				int iW = imgObjectLeft.getWidth()*iScaledMul;
				int iH = imgObjectLeft.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectLeft, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectLeft, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}

			// right object
			if ((gd.level == 11
					&& EnvironmentsDefines.ENVIRONMENT2_2[i] == 2)
					|| (gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT2_3[i] == 2)
					|| (gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT2_4[i] == 2)) {
				int iW = imgObjectRight.getWidth()*iScaledMul;
				int iH = imgObjectRight.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectRight, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectRight, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}

			// right object master1
			if ((gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT1_4[i] == 3)
					|| (gd.level == 14
					&& EnvironmentsDefines.ENVIRONMENT1_5[i] == 3)) {
				int iW = imgObjectMaster1.getWidth()*iScaledMul;
				int iH = imgObjectMaster1.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectMaster1, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectMaster1, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}

			// right object master2
			if ((gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT1_3[i] == 4)
					|| (gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT1_4[i] == 4)
					|| (gd.level == 14
					&& EnvironmentsDefines.ENVIRONMENT1_5[i] == 4)) {
				int iW = imgObjectMaster2.getWidth()*iScaledMul;
				int iH = imgObjectMaster2.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectMaster2, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectMaster2, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}

			// right object master3
			if ((gd.level == 12
					&& EnvironmentsDefines.ENVIRONMENT1_3[i] == 5)
					|| (gd.level == 13
					&& EnvironmentsDefines.ENVIRONMENT1_4[i] == 5)
					|| (gd.level == 14
					&& EnvironmentsDefines.ENVIRONMENT1_5[i] == 5)) {
				int iW = imgObjectMaster3.getWidth()*iScaledMul;
				int iH = imgObjectMaster3.getHeight()*iScaledMul;
				g.drawImageScaled(imgObjectMaster3, ed.ENVIRONMENT2_X1[i],
						ed.environment2YShift, iW, iH,
						6);
				g.drawImageScaled(imgObjectMaster3, ed.ENVIRONMENT2_X2[i],
						ed.environment2YShift, iW, iH,
						6);
			}
		}
	}

	public void paintIslandsBg(Graphics g) {
		// Drawn at X1a and X2a with anchor 20 (TOP|LEFT), one copy at each x.
		g
				.drawImage(imgIslandBg, ed.islandsBgX1a, ed.islandsBgYShift,
						20);
		g
				.drawImage(imgIslandBg, ed.islandsBgX2a, ed.islandsBgYShift,
						20);
	}

	public void paintGate(Graphics g, int part) {
		if (part == 1) {
			if (!MainCanvas.isRotated) {
				// zoom << 2 is zoom * 4, so zoom 3 lowers the gate by 12 px. Anchor 10 is
				// VCENTER|RIGHT, while part 2 uses 6 (VCENTER|LEFT), so the two halves meet at
				// gateX.
				g.drawImage(imgGate1, gd.gateX, gd.gateY + (gd.zoom << 2),
						10);
			} else {
				// Rotated mode maps a portrait point (x, y) to (WIDTH - y, x). For example, with
				// WIDTH 240, gateY 100 and zoom 3, the gate lands at x = 240 - 112 = 128, y =
				// gateX.
				g.drawImage(imgGate1, MainCanvas.WIDTH - (gd.gateY + (gd.zoom << 2)), gd.gateX,
						6);
			}
		}
		if (part == 2) {
			if (!MainCanvas.isRotated) {
				g.drawImage(imgGate2, gd.gateX, gd.gateY + (gd.zoom << 2),
						6);
			} else {
				g.drawImage(imgGate2, MainCanvas.WIDTH - (gd.gateY + (gd.zoom << 2)), gd.gateX,
						20);
			}
		}
	}

	public void paintItems(Graphics g) {
		if (!MainCanvas.isRotated) {
			// Runs to WIDTH inclusive, so COORDS, ITEMS and ITEMS_HEIGHT need at least WIDTH+1
			// entries. Index i is the screen x column of the item. Nothing is drawn in rotated
			// mode.
			for (int i = 0; i <= MainCanvas.WIDTH; i++) {
				int y = COORDS[i];
//				 gold
				if (ITEMS[i] == 0) {
					sprGold.setFrame(gd.frameGold);
					// With radius 16, the top edge is y - 32 + 4 = y - 28.
					sprGold.setPosition(i - (sprGold.getWidth() >> 1),
							(y - (gd.radius << 1))
									+ (gd.radius >> 2));
					sprGold.paint(g);
				}
				if (ITEMS[i] == 6) {
					sprGoldOff.setPosition(i - (gd.radius >> 2)
							- (sprGold.getWidth() >> 1),
							(y - (gd.radius)) - (sprGoldOff.getHeight() >> 1));
					sprGoldOff.paint(g);
				}
				// energy
				if (ITEMS[i] == 1) {
					sprEnergy.setFrame(gd.frameEnergy);
					sprEnergy.setPosition((gd.radius >> 2) + i
							- (sprEnergy.getWidth() >> 1),
							(y - (gd.radius << 1)) - (gd.radius >> 2));
					sprEnergy.paint(g);
				}
				if (ITEMS[i] == 7) {
					sprEnergyOff
							.setPosition(
									(gd.radius >> 2) + i
											- (sprEnergy.getWidth() >> 1),
									(y - (gd.radius)) - (gd.radius >> 2)
											- (sprEnergyOff.getHeight() >> 1));
					sprEnergyOff.paint(g);
				}
				// sushi
				if (ITEMS[i] == 2) {
					sprSushi.setPosition(i - (sprSushi.getWidth() >> 2),
							y - sprSushi.getHeight());
					sprSushi.paint(g);
				}
				if (ITEMS[i] == 8) {
					sprOff.setPosition(i - (sprSushi.getWidth() >> 2), y
							- (sprOff.getHeight()));
					sprOff.paint(g);
				}
				// alarm
				if (ITEMS[i] == 3) {
					sprClock.setFrame(gd.frameClock);
					sprClock.setPosition(i
							- (sprClock.getWidth() >> 1)
							- (sprClock.getWidth() >> 2),
							(ITEMS_HEIGHT[i] - (gd.radius << 1) - gd.radius
									- (sprClock.getHeight()) + gd.shift));
					sprClock.paint(g);
				}
				if (ITEMS[i] == 9) {
					sprOff.setPosition(i - (sprClock.getWidth() >> 1),
							(ITEMS_HEIGHT[i] - (gd.radius << 2)
									- (gd.radius << 1) + gd.shift)
									- (sprOff.getHeight()));

					sprOff.paint(g);
				}
			}
		}
	}

	public void paintRemoved(Graphics g) {
		// color of the current dragon level
		if (dd.dragonLevel == 0) {
			g.setColor(DragonDefines.DRAGON_COLORS[0]);
		} else if (dd.dragonLevel == 1) {
			g.setColor(DragonDefines.DRAGON_COLORS0[0]);
		} else if (dd.dragonLevel == 2) {
			g.setColor(DragonDefines.DRAGON_COLORS1[0]);
		} else if (dd.dragonLevel == 3) {
			g.setColor(DragonDefines.DRAGON_COLORS2[0]);
		} else if (dd.dragonLevel == 4) {
			g.setColor(DragonDefines.DRAGON_COLORS3[0]);
		} else if (dd.dragonLevel == 5) {
			g.setColor(DragonDefines.DRAGON_COLORS4[0]);
		} else if (dd.dragonLevel == 6) {
			g.setColor(DragonDefines.DRAGON_COLORS5[0]);
		}
		if (isRemoved1 && !isDragonBall) {
			if (!MainCanvas.isRotated) {
				// Draws a right-pointing triangle. With radius 16, the vertices are (x-8, y),
				// (x-8, y+16) and (x, y+8).
				g.fillTriangle(gd.removedX1 - (gd.radius >> 1),
						gd.removedY1, gd.removedX1
								- (gd.radius >> 1), gd.removedY1
								+ gd.radius, gd.removedX1,
						gd.removedY1 + (gd.radius >> 1));
			} else {
				// Draws the same triangle with each point mapped to (WIDTH - y, x).
				g.fillTriangle(MainCanvas.WIDTH - (gd.removedY1),
						gd.removedX1 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY1 + gd.radius),
						gd.removedX1 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY1 + (gd.radius >> 1)),
						gd.removedX1);
			}
		}

		if (isRemoved2 && !isDragonBall) {
			if (!MainCanvas.isRotated) {
				g.fillTriangle(gd.removedX2 - (gd.radius >> 1),
						gd.removedY2, gd.removedX2
								- (gd.radius >> 1), gd.removedY2
								+ gd.radius, gd.removedX2,
						gd.removedY2 + (gd.radius >> 1));
			} else {
				g.fillTriangle(MainCanvas.WIDTH - (gd.removedY2),
						gd.removedX2 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY2 + gd.radius),
						gd.removedX2 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY2 + (gd.radius >> 1)),
						gd.removedX2);
			}
		}

		if (isRemoved3 && !isDragonBall) {
			if (!MainCanvas.isRotated) {
				g.fillTriangle(gd.removedX3 - (gd.radius >> 1),
						gd.removedY3, gd.removedX3
								- (gd.radius >> 1), gd.removedY3
								+ gd.radius, gd.removedX3,
						gd.removedY3 + (gd.radius >> 1));
			} else {
				g.fillTriangle(MainCanvas.WIDTH - (gd.removedY3),
						gd.removedX3 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY3 + gd.radius),
						gd.removedX3 - (gd.radius >> 1),
						MainCanvas.WIDTH - (gd.removedY3 + (gd.radius >> 1)),
						gd.removedX3);
			}
		}
	}

	public void paintDisappearingItems(Graphics g) {
		// Stops before WIDTH, unlike paintItems. Only code 6 (spent gold) with a positive step
		// count is drawn.
		for (int i = 0; i < MainCanvas.WIDTH; i++) {
			if (ITEMS_DISAPPEARING_STEPS[i] > 0) {
				if (ITEMS[i] == 6) {
					sprGold.setFrame(gd.frameGold);
					if (!MainCanvas.isRotated) {
						sprGold.setPosition(i - (sprGold.getWidth() >> 1),
								((ITEMS_HEIGHT[i] - (sprGold.getHeight() >> 2)
										+ gd.hillsShift)));
					} else {
						// Rotated mode swaps the axes: the item height becomes WIDTH minus the
						// height, and the column i becomes y.
						sprGold.setPosition(MainCanvas.WIDTH - (((ITEMS_HEIGHT[i]
								- (sprGold.getWidth() >> 2) + gd.hillsShift))) ,
								i - (sprGold.getHeight() >> 1));
					}
					sprGold.paint(g);
				}
			}

		}
	}

	public void paintTutorial(Graphics g) {
		if (!MainCanvas.isRotated) {
			if (isTutorialPushed) {
				// Frame 0 shows the pushed state and frame 1 the released state.
				sprTutorial.setFrame(0);
			} else {
				sprTutorial.setFrame(1);
			}
			// Portrait mode puts the button at three quarters of the width, centred vertically.
			// With WIDTH 240, x = 180.
			sprTutorial.setPosition(MainCanvas.WIDTH - (MainCanvas.WIDTH >> 2),
					(MainCanvas.HEIGHT >> 1)
							- (sprTutorial.getHeight() >> 1));
			sprTutorial.paint(g);
		} else {
			if (isTutorialPushed) {
				sprTutorial.setFrame(0);
			} else {
				sprTutorial.setFrame(1);
			}
			// Rotated mode centres the button horizontally at three quarters of the height.
			sprTutorial.setPosition((MainCanvas.WIDTH >> 1)
					- (sprTutorial.getWidth() >> 1),
					MainCanvas.HEIGHT - (MainCanvas.HEIGHT >> 2));
			sprTutorial.paint(g);
		}
	}

	public void paintAchievement(Graphics g) {
		if (!MainCanvas.isRotated) {
			// Rotation makes no difference here.
			g.drawImage(imgAchievement, MainCanvas.WIDTH >> 1,
					MainCanvas.HEIGHT >> 1, 96);
		} else {
			g.drawImage(imgAchievement, MainCanvas.WIDTH >> 1,
					MainCanvas.HEIGHT >> 1, 96);
		}
	}

	public void paintCountdown(Graphics g) {
		if (!MainCanvas.isRotated) {
			// Four frames (0, 2, 6, 8) are laid out as a 2x2 block. Its lower-right tile starts at
			// the screen centre, so the block is centred.
			sprTabulka.setFrame(0);
			sprTabulka.setPosition((MainCanvas.WIDTH >> 1)
					- sprTabulka.getWidth(),
					(MainCanvas.HEIGHT >> 1) - sprTabulka.getHeight());
			sprTabulka.paint(g);

			sprTabulka.setFrame(2);
			sprTabulka.setPosition(MainCanvas.WIDTH >> 1,
					(MainCanvas.HEIGHT >> 1) - sprTabulka.getHeight());
			sprTabulka.paint(g);

			sprTabulka.setFrame(6);
			sprTabulka.setPosition((MainCanvas.WIDTH >> 1)
					- sprTabulka.getWidth(), MainCanvas.HEIGHT >> 1);
			sprTabulka.paint(g);

			sprTabulka.setFrame(8);
			sprTabulka.setPosition(MainCanvas.WIDTH >> 1,
					MainCanvas.HEIGHT >> 1);
			sprTabulka.paint(g);

			// Anchor 20 is TOP|LEFT.
			preparedTextCountdown.drawText(g, rectTextCountdown, 0, 20);
		} else {
			// Rotated mode places the same four frames in the block starting at the centre and
			// extending right and down. Frame 6 sits at the centre and frame 2 is diagonally
			// opposite.
			sprTabulka.setFrame(2);
			sprTabulka.setPosition((MainCanvas.WIDTH >> 1)
					+ sprTabulka.getWidth(),
					(MainCanvas.HEIGHT >> 1) + sprTabulka.getHeight());
			sprTabulka.paint(g);

			sprTabulka.setFrame(8);
			sprTabulka.setPosition(MainCanvas.WIDTH >> 1,
					(MainCanvas.HEIGHT >> 1) + sprTabulka.getHeight());
			sprTabulka.paint(g);

			sprTabulka.setFrame(0);
			sprTabulka.setPosition((MainCanvas.WIDTH >> 1)
					+ sprTabulka.getWidth(), MainCanvas.HEIGHT >> 1);
			sprTabulka.paint(g);

			sprTabulka.setFrame(6);
			sprTabulka.setPosition(MainCanvas.WIDTH >> 1,
					MainCanvas.HEIGHT >> 1);
			sprTabulka.paint(g);

			// Anchor 24 is TOP|RIGHT, the rotated counterpart of TOP|LEFT.
			preparedTextCountdown.drawText(g, rectTextCountdown, 0, 24);
		}
	}

	public void paintStatusBar(Graphics g) {
		int iW = sprLista.getWidth();			
		int iX = 0;
		// The bar is built from equal-width tiles. Frame 0 starts it at x = 0.
		sprLista.setFrame(0);
		sprLista.setPosition(iX, 0);
		sprLista.paint(g);
		iX += iW;

		sprLista.setFrame(1);			
		sprLista.setPosition(iX, 0);
		sprLista.paint(g);
		iX += iW;

		// Frame 1 is still set, so the third tile repeats it at x = 2 * iW.
		sprLista.setPosition(iX, 0);
		sprLista.paint(g);
		int iEnd = iX + iW;
		
		sprLista.setFrame(2);			
		// Frame 2 closes the bar flush with the right edge, whatever the screen width.
		sprLista.setPosition(MainCanvas.WIDTH - iW, 0);
		sprLista.paint(g);		
	}
}
