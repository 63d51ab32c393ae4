package sk.minotra.screen;

import sk.minotra.gamedefines.GameDefines;
import sk.minotra.util.RandomNum;

/**
 * Holds the per-level curve generators. Each call makes a few generateCurve calls. The second
 * argument is mostly half a size tier, gd.sizeN >> 1, which rounds down: a tier of 45 gives 22.
 */
public class ScreenGame implements IScreen
{
    GameDefines gd;
    /**
     * In this code it is true only while the second curve of the ceiling-to-floor pattern in
     * level12a is made, and it is cleared right after that call.
     */
    boolean isAddingCoins;

    /**
     * Picks one second-argument tier (size3, size2 or size1 halved), then makes two curves. Each
     * curve draws its first argument on its own.
     */
    public void level9b() {
        int rand;
        // Each getRandomUInt(n) result is matched only against 0 to n-1. Any other value makes no
        // curve.
        rand = RandomNum.getRandomUInt(3);

        if (rand == 0) {
            for (int i = 0; i < 2; i++) {
                int rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size2, gd.size3 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size3, gd.size3 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size4, gd.size3 >> 1);
                }
            }
        } else if (rand == 1) {
            for (int i = 0; i < 2; i++) {
                int rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }
        } else if (rand == 2) {
            for (int i = 0; i < 2; i++) {
                // The size1 tier offers only two first arguments, so it draws with
                // getRandomUInt(2).
                int rand2 = RandomNum.getRandomUInt(2);
                if (rand2 == 0) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    /**
     * The two smallest tiers of level9b, size2 and size1 halved, with two curves per call.
     */
    public void level9c() {

        int rand = RandomNum.getRandomUInt(2);
        if (rand == 0) {
            for (int i = 0; i < 2; i++) {
                int rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }
        } else if (rand == 1) {

            for (int i = 0; i < 2; i++) {
                int rand2 = RandomNum.getRandomUInt(2);
                if (rand2 == 0) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    /**
     * There is no outer choice here. This always makes two curves with size1 >> 1 as the second
     * argument and size1 or size2 as the first.
     */
    public void level9d() {

            for (int i = 0; i < 2; i++) {
                int rand2 = RandomNum.getRandomUInt(2);
                if (rand2 == 0) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
    }

    /**
     * Four tiers, from size4 down to size1 halved. The size1 tier is the first to use size0 as a
     * first argument. The b, c and d variants drop the largest tier one at a time, so d keeps only
     * the size1 tier.
     */
    public void level10a() {

        int rand2;
        int rand = RandomNum.getRandomUInt(4);
        if (rand == 0) {
            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size2, gd.size4 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size3, gd.size4 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size4, gd.size4 >> 1);
                }
            }


        } else if (rand == 1) {
            for (int i = 0; i < 2; i++) {
                // The size3 tier draws from four first arguments, size1 to size4, so it needs
                // getRandomUInt(4) rather than 3.
                rand2 = RandomNum.getRandomUInt(4);
                if (rand2 == 0) {
                    generateCurve(gd.size1, gd.size3 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size2, gd.size3 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size3, gd.size3 >> 1);
                } else if (rand2 == 3) {
                    generateCurve(gd.size4, gd.size3 >> 1);
                }
            }


        } else if (rand == 2) {
            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }


        } else if (rand == 3) {
            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    /**
     * The same as level10a without the size4 tier.
     */
    public void level10b() {

        int rand2;
        int rand = RandomNum.getRandomUInt(3);
        if (rand == 0) {
                for (int i = 0; i < 2; i++) {
                    rand2 = RandomNum.getRandomUInt(4);
                    if (rand2 == 0) {
                        generateCurve(gd.size1, gd.size3 >> 1);
                    } else if (rand2 == 1) {
                        generateCurve(gd.size2, gd.size3 >> 1);
                    } else if (rand2 == 2) {
                        generateCurve(gd.size3, gd.size3 >> 1);
                    } else if (rand2 == 3) {
                        generateCurve(gd.size4, gd.size3 >> 1);
                    }
                }
        } else if (rand == 1) {
                for (int i = 0; i < 2; i++) {
                    rand2 = RandomNum.getRandomUInt(3);
                    if (rand2 == 0) {
                        generateCurve(gd.size1, gd.size2 >> 1);
                    } else if (rand2 == 1) {
                        generateCurve(gd.size2, gd.size2 >> 1);
                    } else if (rand2 == 2) {
                        generateCurve(gd.size3, gd.size2 >> 1);
                    }
                }
        } else if (rand == 2) {
            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    /**
     * Only the size2 and size1 tiers.
     */
    public void level10c() {
        int rand2;
        int rand = RandomNum.getRandomUInt(2);
        if (rand == 0) {
                for (int i = 0; i < 2; i++) {
                    rand2 = RandomNum.getRandomUInt(3);
                    if (rand2 == 0) {
                        generateCurve(gd.size1, gd.size2 >> 1);
                    } else if (rand2 == 1) {
                        generateCurve(gd.size2, gd.size2 >> 1);
                    } else if (rand2 == 2) {
                        generateCurve(gd.size3, gd.size2 >> 1);
                    }
                }
        } else if (rand == 1) {
                for (int i = 0; i < 2; i++) {
                    rand2 = RandomNum.getRandomUInt(3);
                    if (rand2 == 0) {
                        generateCurve(gd.size0, gd.size1 >> 1);
                    } else if (rand2 == 1) {
                        generateCurve(gd.size1, gd.size1 >> 1);
                    } else if (rand2 == 2) {
                        generateCurve(gd.size2, gd.size1 >> 1);
                    }
                }
        }
    }

    /**
     * Always two curves on the size1 tier, with size0, size1 or size2 as the first argument.
     */
    public void level10d() {
        int rand2;

            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
    }

    // Steps through a fixed sequence of curve pairs, one step per call, wrapping after step 30.
    public void level11() {
        // There are 31 steps, 0 to 30. A postupnost outside that range matches no step, so the
        // call adds no curve. A value above 30 is then reset to 0, while a negative value rises by
        // one per call until it reaches step 0.
        if (gd.postupnost == 0) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 1) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 2) {
            generateCurve(gd.size0, gd.size0 >> 1);
            generateCurve(gd.size0, gd.size0 >> 1);
        } else if (gd.postupnost == 3) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 4) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 5) {
            generateCurve(gd.size0, gd.size0 >> 1);
            generateCurve(gd.size0, gd.size0 >> 1);
        } else if (gd.postupnost == 6) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 7) {
            // Steps 7 to 9 pair size4 curves with a size1 curve. They are repeated unchanged as
            // steps 18 to 20.
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size1, gd.size4 >> 1);
        } else if (gd.postupnost == 8) {
            generateCurve(gd.size4, gd.size4 >> 1);
            // The second argument here is the full distance from the cursor to the floor, not half
            // a tier. It therefore depends on gd.cursorY at the moment of the call, as in step 19.
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 9) {
            generateCurve(gd.size1, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        }
        else if (gd.postupnost == 10) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 11) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 12) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 13) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 14) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 15) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 16) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 17) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 18) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size1, gd.size4 >> 1);
        } else if (gd.postupnost == 19) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 20) {
            generateCurve(gd.size1, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 21) {
            // From step 21 on, the two arguments of a curve often come from different tiers.
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 22) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (gd.postupnost == 23) {
            generateCurve(gd.size4, gd.size2 >> 1);
            generateCurve(gd.size4, gd.size1 >> 1);
        } else if (gd.postupnost == 24) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (gd.postupnost == 25) {
            generateCurve(gd.size3, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (gd.postupnost == 26) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (gd.postupnost == 27) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        } else if (gd.postupnost == 28) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (gd.postupnost == 29) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size4 >> 1);
        } else if (gd.postupnost == 30) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        }
        // The counter advances after the step, so this call used the value it had on entry.
        // Anything above 30 wraps to step 0.
        gd.postupnost++;
        if (gd.postupnost > 30) {
            gd.postupnost = 0;
        }
    }

    /**
     * Six patterns. The first four match level10a. The last two only act on some frames, and on
     * other frames they add nothing for this call.
     */
    public void level12a() {

        int rand2;
        int rand = RandomNum.getRandomUInt(6);
        if (rand == 0) {
            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size2, gd.size4 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size3, gd.size4 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size4, gd.size4 >> 1);
                }
            }


        } else if (rand == 1) {
            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(4);
                if (rand2 == 0) {
                    generateCurve(gd.size1, gd.size3 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size2, gd.size3 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size3, gd.size3 >> 1);
                } else if (rand2 == 3) {
                    generateCurve(gd.size4, gd.size3 >> 1);
                }
            }


        } else if (rand == 2) {
            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }
        } else if (rand == 3) {
            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        } else if (rand == 4) {
            // This acts only when updateCounter is a multiple of 16. On any other frame, picking
            // this branch leaves the call empty.
            if (gd.updateCounter % 16 == 0) {
                // Curve up to the ceiling, then one down to the floor that carries coins.
                generateCurve(gd.cursorY - gd.ceiling << 1, gd.cursorY - gd.ceiling);
                // The flag is raised only for the second curve. Moving either assignment changes
                // which curve is made with it set.
                isAddingCoins = true;
                generateCurve(gd.floor - gd.cursorY << 1, gd.floor - gd.cursorY);
                isAddingCoins = false;
            }
        } else if (rand == 5) {
            // This acts only on multiples of 6. It then makes six identical curves in one call:
            // size2, with half of size4 as the second argument.
            if (gd.updateCounter % 6 == 0) {
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size4 >> 1);
            }
        }
    }

    /**
     * The middle three tiers of level12a (size3, size2 and size1 halved), without the frame-gated
     * patterns.
     */
    public void level12b() {

        int rand2;
        int rand = RandomNum.getRandomUInt(3);
        if (rand == 0) {
                for (int i = 0; i < 2; i++) {
                    rand2 = RandomNum.getRandomUInt(4);
                    if (rand2 == 0) {
                        generateCurve(gd.size1, gd.size3 >> 1);
                    } else if (rand2 == 1) {
                        generateCurve(gd.size2, gd.size3 >> 1);
                    } else if (rand2 == 2) {
                        generateCurve(gd.size3, gd.size3 >> 1);
                    } else if (rand2 == 3) {
                        generateCurve(gd.size4, gd.size3 >> 1);
                    }
                }


        } else if (rand == 1) {
                for (int i = 0; i < 2; i++) {
                    rand2 = RandomNum.getRandomUInt(3);
                    if (rand2 == 0) {
                        generateCurve(gd.size1, gd.size2 >> 1);
                    } else if (rand2 == 1) {
                        generateCurve(gd.size2, gd.size2 >> 1);
                    } else if (rand2 == 2) {
                        generateCurve(gd.size3, gd.size2 >> 1);
                    }
                }

        } else if (rand == 2) {
                for (int i = 0; i < 2; i++) {
                    rand2 = RandomNum.getRandomUInt(3);
                    if (rand2 == 0) {
                        generateCurve(gd.size0, gd.size1 >> 1);
                    } else if (rand2 == 1) {
                        generateCurve(gd.size1, gd.size1 >> 1);
                    } else if (rand2 == 2) {
                        generateCurve(gd.size2, gd.size1 >> 1);
                    }
                }

        }
    }

    /**
     * Only the size2 and size1 tiers.
     */
    public void level12c() {

        int rand2;
        int rand = RandomNum.getRandomUInt(2);
        if (rand == 0) {
                for (int i = 0; i < 2; i++) {
                    rand2 = RandomNum.getRandomUInt(3);
                    if (rand2 == 0) {
                        generateCurve(gd.size1, gd.size2 >> 1);
                    } else if (rand2 == 1) {
                        generateCurve(gd.size2, gd.size2 >> 1);
                    } else if (rand2 == 2) {
                        generateCurve(gd.size3, gd.size2 >> 1);
                    }
                }
        } else if (rand == 1) {

            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

    /**
     * Always two curves on the size1 tier.
     */
    public void level12d() {
        int rand2;

            for (int i = 0; i < 2; i++) {
                rand2 = RandomNum.getRandomUInt(3);
                if (rand2 == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (rand2 == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (rand2 == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
    }

    /**
     * This makes one choice and emits a fixed pair instead of two separate draws. Both curves
     * share the first argument, and the second argument steps down one tier, e.g. size4 >> 1 and
     * then size3 >> 1.
     */
    public void level13a() {

        int rand = RandomNum.getRandomUInt(4);
        int rand2;

        if (rand == 0) {
            rand2 = RandomNum.getRandomUInt(3);
            if (rand2 == 0) {
                generateCurve(gd.size1, gd.size4 >> 1);
                generateCurve(gd.size1, gd.size3 >> 1);
            } else if (rand2 == 1) {
                generateCurve(gd.size2, gd.size4 >> 1);
                generateCurve(gd.size2, gd.size3 >> 1);
            } else if (rand2 == 2) {
                generateCurve(gd.size3, gd.size4 >> 1);
                generateCurve(gd.size3, gd.size3 >> 1);
            }
        } else if (rand == 1) {
            rand2 = RandomNum.getRandomUInt(3);
            if (rand2 == 0) {
                generateCurve(gd.size1, gd.size3 >> 1);
                generateCurve(gd.size1, gd.size2 >> 1);
            } else if (rand2 == 1) {
                generateCurve(gd.size2, gd.size3 >> 1);
                generateCurve(gd.size2, gd.size2 >> 1);
            } else if (rand2 == 2) {
                generateCurve(gd.size3, gd.size3 >> 1);
                generateCurve(gd.size3, gd.size2 >> 1);
            }
        } else if (rand == 2) {
            // The two smallest tiers offer only two first arguments, so they draw with
            // getRandomUInt(2).
            rand2 = RandomNum.getRandomUInt(2);
            if (rand2 == 0) {
                generateCurve(gd.size1, gd.size2 >> 1);
                generateCurve(gd.size1, gd.size1 >> 1);
            } else if (rand2 == 1) {
                generateCurve(gd.size2, gd.size2 >> 1);
                generateCurve(gd.size2, gd.size1 >> 1);
            }
        } else if (rand == 3) {
            rand2 = RandomNum.getRandomUInt(2);
            if (rand2 == 0) {
                generateCurve(gd.size0, gd.size1 >> 1);
                generateCurve(gd.size0, gd.size0 >> 1);
            } else if (rand2 == 1) {
                generateCurve(gd.size1, gd.size1 >> 1);
                generateCurve(gd.size1, gd.size0 >> 1);
            }
        }
    }
}
