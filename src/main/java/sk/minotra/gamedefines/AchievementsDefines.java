/*
 * Pairs public int counters with static thresholds named for the same quantities. The class holds
 * only data and no logic.
 */
package sk.minotra.gamedefines;

public class AchievementsDefines {

    public int
            achievement1,
            achievement2,
            achievement3,
            aDistance,
            aSegments,
            aClocks,
            aCoins,
            aSushi,
            aEnergy,
            aDragonBalls,
            aGoodSlides,
            aImpacts,
            aInputTime,
            achievementTimer;

    public static final int A_TIMES = 15;
    public static final int A_ACCELERATIONS = 15;
    /**
     * The three coin limits 200, 300 and 500 and the two distance limits 5000 and 15000 each rise
     * in order.
     */
    public static final int A_COINS1 = 200;
    public static final int A_COINS2 = 300;
    public static final int A_COINS3 = 500;
    public static final int A_SUSHI = 15;
    public static final int A_DRAGON_BALLS = 5;
    public static final int A_GOOD_SLIDES = 15;
    public static final int A_DISTANCE1 = 5000;
    public static final int A_DISTANCE2 = 15000;

}
