package sk.minotra.screen;

import sk.minotra.gamedefines.GameDefines;
import sk.minotra.util.RandomNum;

/**
 * Builds the course by calling generateCurve in pairs. Each levelN method picks one pair per call,
 * either by a random draw or by the shared gd.postupnost index. The first argument always comes
 * from gd.size0 to gd.size4. The second is half a size or the gap gd.floor - gd.cursorY.
 */
public class ScreenGame implements IScreen {

    /**
     * Every generating branch reads this, so it must be set before any level method runs.
     * Otherwise the first field access throws NullPointerException.
     */
    GameDefines gd;
    /**
     * Offers the same eight pairs as level5b. The second call's gd.floor - gd.cursorY is evaluated
     * only after the first call returns, so it reflects any change that call made to cursorY.
     */
    public void level4() {
        int radom;
        radom = RandomNum.getRandomUInt(8);
        // Branches cover draws 0 to 7 only; any other value generates nothing.
        if (radom == 0) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 1) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (radom == 2) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 3) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (radom == 4) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 5) {
            generateCurve(gd.size1, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (radom == 6) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 7) {
            generateCurve(gd.size0, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        }
    }

    // Steps through a fixed sequence of 31 patterns, wrapping back to the first.
    public void level5() {
        // gd.postupnost is the same counter level8 uses. Switching between the two methods
        // continues from the current index rather than restarting at 0. An index outside 0 to 30
        // generates nothing but is still advanced below.
        if (gd.postupnost == 0) {
            level5a();
        } else if (gd.postupnost == 1) {
            level5b();
        } else if (gd.postupnost == 2) {
            level5b();
        } else if (gd.postupnost == 3) {
            level5a();
        } else if (gd.postupnost == 4) {
            // These are sized from the cursor's distance to the ceiling and floor. With ceiling 10
            // and cursorY 50 this call passes 80 and 40; with floor 120 the next passes 140 and
            // 35. If cursorY lies outside ceiling..floor the values go negative, and >> then
            // rounds down, so -5 >> 1 is -3.
            generateCurve((gd.cursorY - gd.ceiling) << 1, gd.cursorY - gd.ceiling);
            generateCurve((gd.floor - gd.cursorY) << 1, (gd.floor - gd.cursorY) >> 1);
        } else if (gd.postupnost == 5) {
            generateCurve(gd.cursorY - gd.ceiling, gd.cursorY - gd.ceiling);
            generateCurve(gd.size3, gd.size4 >> 1);
        } else if (gd.postupnost == 6) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 7) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size1, gd.size3 >> 1);
        } else if (gd.postupnost == 8) {
            // Same first call as index 4, but the second call passes the whole floor gap rather
            // than half of it.
            generateCurve((gd.cursorY - gd.ceiling) << 1, gd.cursorY - gd.ceiling);
            generateCurve((gd.floor - gd.cursorY) << 1, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 9) {
            level5b();
        } else if (gd.postupnost == 10) {
            level5b();
        } else if (gd.postupnost == 11) {
            level5b();
        } else if (gd.postupnost == 12) {
            level5a();
        } else if (gd.postupnost == 13) {
            level5a();
        } else if (gd.postupnost == 14) {
            level5b();
        } else if (gd.postupnost == 15) {
            level5a();
        } else if (gd.postupnost == 16) {
            level5b();
        } else if (gd.postupnost == 17) {
            generateCurve((gd.cursorY - gd.ceiling) << 1, gd.cursorY - gd.ceiling);
            generateCurve((gd.floor - gd.cursorY) << 1, (gd.floor - gd.cursorY) >> 1);
        } else if (gd.postupnost == 18) {
            generateCurve(gd.cursorY - gd.ceiling, gd.cursorY - gd.ceiling);
            generateCurve(gd.size3, gd.size4 >> 1);
        } else if (gd.postupnost == 19) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size4 >> 1);
        } else if (gd.postupnost == 20) {
            generateCurve((gd.cursorY - gd.ceiling) << 1, gd.cursorY - gd.ceiling);
            generateCurve((gd.floor - gd.cursorY) << 1, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 21) {
            level5b();
        } else if (gd.postupnost == 22) {
            level5b();
        } else if (gd.postupnost == 23) {
            level5a();
        } else if (gd.postupnost == 24) {
            level5a();
        } else if (gd.postupnost == 25) {
            level5a();
        } else if (gd.postupnost == 26) {
            level5b();
        } else if (gd.postupnost == 27) {
            level5a();
        } else if (gd.postupnost == 28) {
            level5b();
        } else if (gd.postupnost == 29) {
            level5b();
        } else if (gd.postupnost == 30) {
            level5a();
        }
        // Advancing after generating makes the next call play the next index. 30 steps to 31 and
        // is reset to 0 here. A negative index climbs by one per call, generating nothing, until
        // it reaches 0.
        gd.postupnost++;
        if (gd.postupnost > 30) {
            gd.postupnost = 0;
        }
    }

    /**
     * Each of the five pairs uses one first argument for both calls and ends on gd.floor -
     * gd.cursorY.
     */
    public void level5a() {
        int radom;
        // Branches cover draws 0 to 4 only; any other value generates nothing.
        radom = RandomNum.getRandomUInt(5);
        if (radom == 0) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 1) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (radom == 2) {
            generateCurve(gd.size4, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 3) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (radom == 4) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        }
    }

    /**
     * In all eight pairs the second call's first argument is one or two sizes above the first
     * call's, and the second call passes the floor gap.
     */
    public void level5b() {
        int radom;
        radom = RandomNum.getRandomUInt(8);
        if (radom == 0) {
            generateCurve(gd.size3, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 1) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (radom == 2) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 3) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (radom == 4) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 5) {
            generateCurve(gd.size1, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (radom == 6) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (radom == 7) {
            generateCurve(gd.size0, gd.size1 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        }
    }

    /**
     * Both calls share a first argument, and the second call's half-size equals or is one step
     * above the first's. level6b offers six of these ten pairs, none using size4, and level6c
     * offers two of those six.
     */
    public void level6a() {
        int radom;
        // Branches cover draws 0 to 9 only; any other value generates nothing.
        radom = RandomNum.getRandomUInt(10);
        if (radom == 0) {
            generateCurve(gd.size3, gd.size2 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (radom == 1) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (radom == 2) {
            generateCurve(gd.size1, gd.size0 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (radom == 3) {
            generateCurve(gd.size4, gd.size2 >> 1);
            generateCurve(gd.size4, gd.size3 >> 1);
        } else if (radom == 4) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        } else if (radom == 5) {
            generateCurve(gd.size2, gd.size0 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (radom == 6) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (radom == 7) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (radom == 8) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (radom == 9) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        }
    }

    public void level6b() {
        int radom = RandomNum.getRandomUInt(6);
        if (radom == 0) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (radom == 1) {
            generateCurve(gd.size1, gd.size0 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (radom == 2) {
            generateCurve(gd.size3, gd.size1 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        } else if (radom == 3) {
            generateCurve(gd.size2, gd.size0 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (radom == 4) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (radom == 5) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        }
    }

    public void level6c() {
        int radom = RandomNum.getRandomUInt(2);
        if (radom == 0) {
            generateCurve(gd.size1, gd.size0 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (radom == 1) {
            generateCurve(gd.size2, gd.size0 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        }
    }

    /**
     * Mirrors level6a with each pair's two calls in reverse order, so the half-size steps down or
     * stays the same. Branches 6 and 7 instead end on gd.floor - gd.cursorY.
     */
    public void level7a() {
        int radom;
        radom = RandomNum.getRandomUInt(10);
        if (radom == 0) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size2 >> 1);
        } else if (radom == 1) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (radom == 2) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size0 >> 1);
        } else if (radom == 3) {
            generateCurve(gd.size4, gd.size3 >> 1);
            generateCurve(gd.size4, gd.size2 >> 1);
        } else if (radom == 4) {
            generateCurve(gd.size3, gd.size2 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (radom == 5) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size0 >> 1);
        } else if (radom == 6) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.floor - gd.cursorY);
        } else if (radom == 7) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (radom == 8) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (radom == 9) {
            generateCurve(gd.size1, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        }
    }

    /**
     * Mirrors level6b with the calls reversed, except that branch 4 ends on the floor gap.
     */
    public void level7b() {
        int radom = RandomNum.getRandomUInt(6);
        if (radom == 0) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size1 >> 1);
        } else if (radom == 1) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size0 >> 1);
        } else if (radom == 2) {
            generateCurve(gd.size3, gd.size2 >> 1);
            generateCurve(gd.size3, gd.size1 >> 1);
        } else if (radom == 3) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size0 >> 1);
        } else if (radom == 4) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.floor - gd.cursorY);
        } else if (radom == 5) {
            generateCurve(gd.size1, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        }
    }

    /**
     * The same two pairs as level6c with the calls reversed.
     */
    public void level7c() {
        int radom = RandomNum.getRandomUInt(2);
        if (radom == 0) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size0 >> 1);
        } else if (radom == 1) {
            generateCurve(gd.size2, gd.size1 >> 1);
            generateCurve(gd.size2, gd.size0 >> 1);
        }
    }

    // Steps through a fixed sequence of 31 patterns, wrapping back to the first.
    public void level8() {
        // There is no random draw here, so each index always yields the same pair. Indices 12 to
        // 14 and 28 to 30 repeat 4 to 6. Indices 15 to 17 repeat one pair three times, as do 18 to
        // 20.
        if (gd.postupnost == 0) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 1) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 2) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size0, gd.size1 >> 1);
        } else if (gd.postupnost == 3) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 4) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 5) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 6) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size2, gd.size4 >> 1);
        } else if (gd.postupnost == 7) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 8) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 9) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 10) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size2, gd.size2 >> 1);
        } else if (gd.postupnost == 11) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size3, gd.size3 >> 1);
        } else if (gd.postupnost == 12) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 13) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 14) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size2, gd.size4 >> 1);
        } else if (gd.postupnost == 15) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 16) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 17) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 18) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 19) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 20) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 21) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size1, gd.size1 >> 1);
        } else if (gd.postupnost == 22) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 23) {
            generateCurve(gd.size2, gd.size3 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 24) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 25) {
            generateCurve(gd.size3, gd.size3 >> 1);
            generateCurve(gd.size2, gd.size3 >> 1);
        } else if (gd.postupnost == 26) {
            generateCurve(gd.size1, gd.size1 >> 1);
            generateCurve(gd.size0, gd.size1 >> 1);
        } else if (gd.postupnost == 27) {
            generateCurve(gd.size2, gd.size2 >> 1);
            generateCurve(gd.size1, gd.size2 >> 1);
        } else if (gd.postupnost == 28) {
            generateCurve(gd.size2, gd.size4 >> 1);
            generateCurve(gd.size4, gd.size4 >> 1);
        } else if (gd.postupnost == 29) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size4, gd.floor - gd.cursorY);
        } else if (gd.postupnost == 30) {
            generateCurve(gd.size4, gd.size4 >> 1);
            generateCurve(gd.size2, gd.size4 >> 1);
        }
        // Same advance-and-wrap rule as level5, applied to the same counter.
        gd.postupnost++;
        if (gd.postupnost > 30) {
            gd.postupnost = 0;
        }
    }

    /**
     * This draw fixes only the second argument. The loop then draws a fresh first argument for
     * each of its two calls, so both calls may match. Branch 0 allows 4 ordered combinations and
     * the others 9 each.
     */
    public void level9a() {
        int radom = RandomNum.getRandomUInt(4);
        if (radom == 0) {
            for (int i = 0; i < 2; i++) {
                // Only two choices here, so size2 is never paired with size4 >> 1.
                int j = RandomNum.getRandomUInt(2);
                if (j == 0) {
                    generateCurve(gd.size3, gd.size4 >> 1);
                } else if (j == 1) {
                    generateCurve(gd.size4, gd.size4 >> 1);
                }
            }
        } else if (radom == 1) {
            for (int i = 0; i < 2; i++) {
                int j = RandomNum.getRandomUInt(3);
                if (j == 0) {
                    generateCurve(gd.size2, gd.size3 >> 1);
                } else if (j == 1) {
                    generateCurve(gd.size3, gd.size3 >> 1);
                } else if (j == 2) {
                    generateCurve(gd.size4, gd.size3 >> 1);
                }
            }
        } else if (radom == 2) {
            for (int i = 0; i < 2; i++) {
                int j = RandomNum.getRandomUInt(3);
                if (j == 0) {
                    generateCurve(gd.size1, gd.size2 >> 1);
                } else if (j == 1) {
                    generateCurve(gd.size2, gd.size2 >> 1);
                } else if (j == 2) {
                    generateCurve(gd.size3, gd.size2 >> 1);
                }
            }
        } else if (radom == 3) {
            for (int i = 0; i < 2; i++) {
                int j = RandomNum.getRandomUInt(3);
                if (j == 0) {
                    generateCurve(gd.size0, gd.size1 >> 1);
                } else if (j == 1) {
                    generateCurve(gd.size1, gd.size1 >> 1);
                } else if (j == 2) {
                    generateCurve(gd.size2, gd.size1 >> 1);
                }
            }
        }
    }

}
