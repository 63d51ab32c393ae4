/*
 * Chooses and holds pixel offsets, font settings and flags for one supported screen size. The
 * choice is made once, when the shared instance is first built. The constructor calls
 * initialization(), which reads MainCanvas.WIDTH and MainCanvas.HEIGHT and runs exactly one load
 * method to fill the fields. Those canvas sizes must therefore be set before the first
 * getInstance() call. Later changes to them are only picked up if initialization() is called
 * again. The menu button positions are static, so they are shared by every Coords object, and only
 * some load methods write them.
 */
package sk.minotra.coords;

import sk.minotra.MainCanvas;

/*
 *  Resolution-dependent layout offsets and positions.
 */
public class Coords
{

    /**
     * Static, unlike the other fields, so they can be read without an instance. Only load320x240
     * and load800x480 assign them; the other load methods leave them at their default 0 or at
     * whatever an earlier load wrote.
     */
    public static int iMnuBtn1X;
    public static int iMnuBtn1Y;
    public static int iMnuBtn2X;
    public static int iMnuBtn2Y;
    public static int iMnuBtn3X;
    public static int iMnuBtn3Y;
    public static int iMnuBtn4X;
    public static int iMnuBtn4Y;
    public static int iMnuBtnCX;
    public static int iMnuBtnCY;
    /**
     * Per-instance layout values, all overwritten by whichever load method initialization() picks;
     * each load method assigns every one of them except achievementsTextHeight, which only the
     * 320x240 and 640x360 sets write.
     */
    public int shiftMaster;
    public int shiftBtnDown;
    public int shiftBtnMain;
    public int shiftBtnUp;
    public int shiftTabulka;
    public int shiftContent;
    public int shiftTextUp;
    public int shiftTextDown;
    public int shiftScoreUp;
    public int shiftScoreDown;
    public int shiftAboutLogo;
    public int shiftAboutText;
    public int shiftPatch;
    public int shiftDragonName;
    public int achievementsTextHeight;
    public int shiftAchievementsText;
    public int shiftBonus;
    public int shiftArrows;
    public int gfontMain;
    public int gfontMain2;
    public int gfontGame;
    public int shiftTitle;
    public int shiftLine;
    public int shiftPage;
    public int shiftDownCircle;
    public boolean isSummary;
    public boolean isBonus;
    public boolean isTitle;
    public boolean isShortText;
    public boolean isSmallWidth;
    public boolean isSmallHeight;
    public int textOffset;
    public int moonSize;
    public int statusBarShift;
    public int statusBar1;
    public int statusBar2;
    public int sky;
    public int space1Moon;
    public int space2Moon;
    public int space3Moon;
    public int space1Mountains1;
    public int space1CloudsA1;
    public int space1CloudsA2;
    public int space1CloudsB;
    public int space1CloudsC1;
    public int space1CloudsC2;
    public int space1CloudsD;
    public int space2SeaHeight;
    public int space2SeaWidth;
    public int space3Island_bg;
    public int space3SeaHeight;
    public int space3SeaWidth;
    /**
     * Holds the lazily built shared instance; it is public, so code elsewhere can also replace or
     * clear it, and a cleared value makes the next getInstance() build and load a fresh one.
     */
    public static Coords pInstance = null;

    //--------------------------------------------------------------------------------------------------

    public static Coords getInstance()
    {
        // The first call constructs the object, and with it runs the resolution lookup; every
        // later call returns that same object without reading the canvas size again.
        if (pInstance == null)
        {
            pInstance = new Coords();
        }
        return pInstance;
    }

    //--------------------------------------------------------------------------------------------------

    public Coords()
    {
        // Running the lookup here means a new Coords is fully loaded as soon as it exists, but
        // also that constructing one for an unsupported width ends the process inside
        // initialization().
        initialization();
    }

    //--------------------------------------------------------------------------------------------------

    public void initialization()
    {
        // The width picks the set; only a 480-wide screen also looks at the height. Any 800-wide
        // screen gets the 800x480 values whatever its height.
        if (MainCanvas.WIDTH == 320)
        {
            load320x240();
        } else if (MainCanvas.WIDTH == 400)
        {
            // A 400-wide screen reuses the 320x240 set unchanged, except that its statusBar2 is
            // computed from the width.
            load320x240();
        } else if (MainCanvas.WIDTH == 480)
        {
            // Only a height of exactly 320 gets the 480x320 set; every other height at this width,
            // not just 360, falls through to the 480x360 values.
            if (MainCanvas.HEIGHT == 320)
                load480x320();
            else
                load480x360();
        } else if (MainCanvas.WIDTH == 640)
        {
            load640x360();
        } else if (MainCanvas.WIDTH == 800)
        {
            load800x480();
        } else if (MainCanvas.WIDTH == 854)
        {
            load854x480();
        } else
        {
            // Every width not matched above lands here, and System.exit(-1) stops the whole JVM,
            // so supporting a new screen size means adding a branch and a load method.
            System.out.println("Undefined res!!!");
            System.exit(-1);
        }
    }

    //--------------------------------------------------------------------------------------------------

    public void load320x240()
    {
        // Used for both 320- and 400-wide screens; it is also the only set that turns isSmallWidth
        // on and one of two that place the menu buttons.
        shiftMaster = 0;
        shiftBtnDown = 31;
        // Button offsets step by about 61 to 64 pixels here (31, 92, 156), against 83 at 480 width
        // and 125 at 800 and 854 width.
        shiftBtnMain = 92;
        shiftBtnUp = 156;
        shiftDownCircle = 2;
        shiftTabulka = -10;
        shiftContent = 2;
        shiftTextUp = 0;
        shiftTextDown = 4;
        shiftScoreUp = 6;
        shiftScoreDown = 0;
        shiftAboutLogo = 10;
        shiftAboutText = 2;
        shiftPatch = 6;
        textOffset = -16;
        shiftDragonName = 2;
        shiftBonus = 42;
        shiftPage = 16;
        shiftAchievementsText = 72;
        achievementsTextHeight = 26;
        shiftLine = 30;
        shiftArrows = 24;
        gfontMain = 2;
        gfontMain2 = 3;
        gfontGame = 2;
        shiftTitle = 25;

        isSummary = true;
        isBonus = true;
        isTitle = true;

        isShortText = false;
        isSmallWidth = true;
        isSmallHeight = false;

        statusBarShift = 1;
        // For the statusBar2 formula below, a 320-wide screen gives (320 - 320) + 287 = 287, and a
        // 400-wide screen gives 80 + 287 = 367.
        statusBar1 = 53;
        // keeps the right status bar anchored to the screen's right edge on wider screens
        statusBar2 = (MainCanvas.WIDTH - 320) + 287;

        sky = -350;
        space1Mountains1 = 44;
        space1CloudsA1 = 55;
        space1CloudsA2 = 55;
        space1CloudsB = 104;
        space1CloudsC1 = 104;
        space1CloudsC2 = 104;
        space1CloudsD = 164;
        space1Moon = 13;
        space2Moon = 13;
        space3Moon = 11;
        moonSize = 104;
        space3Island_bg = 65;
        space2SeaHeight = 172;
        space2SeaWidth = 80;
        space3SeaHeight = 160;
        space3SeaWidth = 80;

        //menu
        iMnuBtn1X = 160;
        // The four buttons form a cross around the centre point (160, 140): button 1 is 61 pixels
        // above, button 3 is 63 below, button 2 is 62 to the right and button 4 is 63 to the left.
        iMnuBtn1Y = 79;
        iMnuBtn2X = 222;
        iMnuBtn2Y = 141;
        iMnuBtn3X = 160;
        iMnuBtn3Y = 203;
        iMnuBtn4X = 97;
        iMnuBtn4Y = 141;
        iMnuBtnCX = 160;
        iMnuBtnCY = 140;

    }

    //--------------------------------------------------------------------------------------------------

    public void load640x360()
    {
        // The static menu button positions are not touched here, so on a 640-wide screen they keep
        // their default 0 unless another load method already ran.
        shiftMaster = 0;
        shiftBtnDown = 50;
        shiftBtnMain = 152;
        shiftBtnUp = 250;
        shiftDownCircle = 2;
        shiftTabulka = -20;
        shiftContent = 4;
        shiftTextUp = 4;
        shiftTextDown = 6;
        shiftScoreUp = 12;
        shiftScoreDown = 10;
        shiftAboutLogo = 35;
        shiftAboutText = 2;
        shiftPatch = 24;
        textOffset = -16;
        shiftDragonName = 10;
        shiftBonus = 80;
        shiftPage = 40;
        shiftAchievementsText = 150;
        achievementsTextHeight = 60;
        shiftLine = 60;
        shiftArrows = 50;
        gfontMain = 2;
        gfontMain2 = 3;
        gfontGame = 2;
        shiftTitle = 20;

        isSummary = true;
        isBonus = true;
        isTitle = true;

        isShortText = false;
        isSmallWidth = false;
        isSmallHeight = false;

        // statusBar2 is a fixed number here, unlike the width-based formula in the 320x240 set; it
        // only matches a screen exactly 640 wide.
        statusBarShift = 4;
        statusBar1 = 98;
        statusBar2 = 581;

        sky = -340;
        space1Mountains1 = 57;
        space1CloudsA1 = 46;
        space1CloudsA2 = 46;
        space1CloudsB = 124;
        space1CloudsC1 = 124;
        space1CloudsC2 = 124;
        space1CloudsD = 221;
        space1Moon = 15;
        space2Moon = 16;
        space3Moon = 15;
        moonSize = 102;
        space3Island_bg = 97;
        space2SeaHeight = 263;
        space2SeaWidth = 120;
        space3SeaHeight = 240;
        space3SeaWidth = 120;

    }

    //--------------------------------------------------------------------------------------------------

    public void load480x320()
    {
        // Same as the 480x360 set apart from shiftMaster (6 against 26), the about offsets, and
        // the moon, mountain, island and sea values. Like that set, it does not assign
        // achievementsTextHeight, so that field keeps its default 0 or an earlier value.
        shiftMaster = 6;
        shiftBtnDown = 41;
        shiftBtnMain = 124;
        shiftBtnUp = 207;
        shiftDownCircle = 1;
        shiftTabulka = -12;
        shiftContent = 2;
        shiftTextUp = 0;
        shiftTextDown = 4;
        shiftScoreUp = 0;
        shiftScoreDown = 2;
        shiftAboutLogo = 8;
        shiftAboutText = 0;
        shiftPatch = 18;
        textOffset = -16;
        shiftDragonName = 2;
        shiftBonus = 48;
        shiftPage = 26;
        shiftAchievementsText = 82;
        shiftLine = 50;
        shiftArrows = 34;
        gfontMain = 2;
        gfontMain2 = 3;
        gfontGame = 2;
        shiftTitle = 25;

        isSummary = true;
        isBonus = false;
        isTitle = true;

        isShortText = false;
        isSmallWidth = false;
        isSmallHeight = false;

        statusBarShift = 1;
        statusBar1 = 100;
        statusBar2 = 424;

        sky = -455;
        space1Mountains1 = 50;
        space1CloudsA1 = 55;
        space1CloudsA2 = 55;
        space1CloudsB = 104;
        space1CloudsC1 = 104;
        space1CloudsC2 = 104;
        space1CloudsD = 164;
        space1Moon = 22;
        space2Moon = 24;
        space3Moon = 15;
        moonSize = 102;
        space3Island_bg = 87;
        space2SeaHeight = 233;
        space2SeaWidth = 100;
        space3SeaHeight = 213;
        space3SeaWidth = 106;

    }

    //--------------------------------------------------------------------------------------------------

    public void load480x360()
    {
        // Reached for any 480-wide screen whose height is not 320. The larger shiftMaster of 26,
        // against 6 for 480x320, is the main positional difference between the two 480-wide sets.
        shiftMaster = 26;
        shiftBtnDown = 41;
        shiftBtnMain = 124;
        shiftBtnUp = 207;
        shiftDownCircle = 1;
        shiftTabulka = -12;
        shiftContent = 2;
        shiftTextUp = 0;
        shiftTextDown = 4;
        shiftScoreUp = 0;
        shiftScoreDown = 2;
        shiftAboutLogo = 26;
        shiftAboutText = 2;
        shiftPatch = 18;
        textOffset = -16;
        shiftDragonName = 2;
        shiftBonus = 48;
        shiftPage = 26;
        shiftAchievementsText = 82;
        shiftLine = 50;
        shiftArrows = 34;
        gfontMain = 2;
        gfontMain2 = 3;
        gfontGame = 2;
        shiftTitle = 25;

        isSummary = true;
        isBonus = false;
        isTitle = true;

        isShortText = false;
        isSmallWidth = false;
        isSmallHeight = false;

        statusBarShift = 1;
        statusBar1 = 100;
        statusBar2 = 424;

        sky = -455;
        space1Mountains1 = 44;
        space1CloudsA1 = 55;
        space1CloudsA2 = 55;
        space1CloudsB = 104;
        space1CloudsC1 = 104;
        space1CloudsC2 = 104;
        space1CloudsD = 164;
        space1Moon = 16;
        space2Moon = 16;
        space3Moon = 15;
        moonSize = 102;
        space3Island_bg = 97;
        space2SeaHeight = 263;
        space2SeaWidth = 120;
        space3SeaHeight = 240;
        space3SeaWidth = 120;

    }

    //--------------------------------------------------------------------------------------------------

    public void load800x480()
    {
        // Also used for any 800-wide screen regardless of height. It is the only large-screen set
        // that writes the static menu button positions.
        shiftMaster = 0;
        shiftBtnDown = 70;
        shiftBtnMain = 195;
        shiftBtnUp = 320;
        shiftDownCircle = 3;
        shiftTabulka = -20;
        shiftContent = 4;
        shiftTextUp = 4;
        shiftTextDown = 10;
        shiftScoreUp = -6;
        shiftScoreDown = 0;
        shiftAboutLogo = 0;
        shiftAboutText = 10;
        shiftPatch = 6;
        textOffset = -16;
        shiftDragonName = 5;
        shiftBonus = 87;
        shiftPage = 40;
        shiftAchievementsText = 160;
        shiftLine = 60;
        shiftArrows = 50;
        // gfontMain and gfontGame rise from 2 to 3 only in the 800x480 and 854x480 sets;
        // gfontMain2 is 3 in every set.
        gfontMain = 3;
        gfontMain2 = 3;
        gfontGame = 3;
        shiftTitle = 20;

        isSummary = true;
        isBonus = true;
        isTitle = true;

        isShortText = false;
        isSmallWidth = false;
        isSmallHeight = false;

        statusBarShift = 6;
        statusBar1 = 146;
        statusBar2 = 716;

        sky = -500;
        space1Mountains1 = 90;
        space1CloudsA1 = 60;
        space1CloudsA2 = 60;
        space1CloudsB = 174;
        space1CloudsC1 = 174;
        space1CloudsC2 = 174;
        space1CloudsD = 287;
        space1Moon = 35;
        space2Moon = 21;
        space3Moon = 30;
        moonSize = 102;
        space3Island_bg = 130;
        space2SeaHeight = 350;
        space2SeaWidth = 160;
        space3SeaHeight = 320;
        space3SeaWidth = 160;

        // The cross is symmetric around (350, 268) with a 125-pixel arm: 268 - 125 = 143 for
        // button 1, 268 + 125 = 393 for button 3, 350 + 125 = 475 for button 2 and 350 - 125 = 225
        // for button 4.
        iMnuBtn1X = 350;
        iMnuBtn1Y = 143;
        iMnuBtn2X = 475;
        iMnuBtn2Y = 268;
        iMnuBtn3X = 350;
        iMnuBtn3Y = 393;
        iMnuBtn4X = 225;
        iMnuBtn4Y = 268;
        iMnuBtnCX = 350;
        iMnuBtnCY = 268;

    }

    //--------------------------------------------------------------------------------------------------

    public void load854x480()
    {
        // Mostly the 800x480 values, with wider or shifted entries such as shiftTabulka,
        // shiftPatch, shiftPage, shiftArrows and sky. The static menu positions are left
        // unchanged, so an 854-wide screen does not get the 800x480 cross unless that set was
        // loaded earlier.
        shiftMaster = 0;
        shiftBtnDown = 70;
        shiftBtnMain = 195;
        shiftBtnUp = 320;
        shiftDownCircle = 3;
        shiftTabulka = -28;
        shiftContent = 4;
        shiftTextUp = 4;
        shiftTextDown = 10;
        shiftScoreUp = 0;
        shiftScoreDown = 0;
        shiftAboutLogo = 0;
        shiftAboutText = 10;
        shiftPatch = 27;
        textOffset = -16;
        shiftDragonName = 5;
        shiftBonus = 87;
        shiftPage = 54;
        shiftAchievementsText = 150;
        shiftLine = 50;
        shiftArrows = 70;
        gfontMain = 3;
        gfontMain2 = 3;
        gfontGame = 3;
        shiftTitle = 20;

        isSummary = true;
        isBonus = true;
        isTitle = true;

        isShortText = false;
        isSmallWidth = false;
        isSmallHeight = false;

        statusBarShift = 6;
        statusBar1 = 146;
        // 770 is the 800x480 value 716 plus 54, the difference in screen width, so the right
        // status bar keeps the same distance from the right edge.
        statusBar2 = 770;

        // sky is -400 here against -500 in the 800x480 set, even though both screens are 480 high.
        sky = -400;
        space1Mountains1 = 90;
        space1CloudsA1 = 60;
        space1CloudsA2 = 60;
        space1CloudsB = 174;
        space1CloudsC1 = 174;
        space1CloudsC2 = 174;
        space1CloudsD = 287;
        space1Moon = 35;
        space2Moon = 21;
        space3Moon = 30;
        moonSize = 102;
        space3Island_bg = 130;
        space2SeaHeight = 350;
        space2SeaWidth = 160;
        space3SeaHeight = 320;
        space3SeaWidth = 160;

    }

    //--------------------------------------------------------------------------------------------------
}
