/*
 * Holds per-instance dragon layout sizes and slot arrays, plus static colour and index tables.
 * There are no methods, and every per-instance array starts zero-filled.
 */
package sk.minotra.gamedefines;

public class DragonDefines {

    /**
     * These three arrays have five slots, matching MAX_BODY_PARTS.
     */
    public int[] BODY_HEIGHT = new int[5];
    public int[] BODY_SHIFT = new int[5];
    public int[] BODY_SHIFT2 = new int[5];
    public int tailHeight,
            tailHeight2,
            headHeight,
            tailShift,
            tailShift2,
            headShift,
            halfHeadWidth,
            dragonLevel,
            dragonHeadShift,
            dragonBodyShift,
            bodyParts;
    /**
     * bodyParts ranges between DEFAULT_BODY_PARTS and MAX_BODY_PARTS according to these names, but
     * nothing here enforces that.
     */
    public static final int DEFAULT_BODY_PARTS = 3;
    public static final int MAX_BODY_PARTS = 5;
    /**
     * Every colour table has six entries set in pairs, so indices 0–1, 2–3 and 4–5 share a value.
     * The unsuffixed table plus suffixes 0 to 5 give seven body tables.
     */
    public static final int[] DRAGON_COLORS = {0xFF0000,
        0xFF0000,
        0xD1002E,
        0xD1002E,
        0xB50040,
        0xB50040};

    public static final int[] DRAGON_COLORS0 = {0x74522D,
        0x74522D,
        0x9B6D3C,
        0x9B6D3C,
        0xCA8F4F,
        0xCA8F4F};

    public static final int[] DRAGON_COLORS1 = {0xFF7800,
        0xFF7800,
        0xFF570A,
        0xFF570A,
        0xFF3B0A,
        0xFF3B0A};

    public static final int[] DRAGON_COLORS2 = {0xFFE600,
        0xFFE600,
        0xF0BF00,
        0xF0BF00,
        0xE8AB00,
        0xE8AB00};

    public static final int[] DRAGON_COLORS3 = {0xFFFFFF,
        0xFFFFFF,
        0x9C9E9F,
        0x9C9E9F,
        0x707173,
        0x707173};

    public static final int[] DRAGON_COLORS4 = {0xFF0000,
        0xFF0000,
        0xFF7800,
        0xFF7800,
        0xFFE600,
        0xFFE600};

    public static final int[] DRAGON_COLORS5 = {0x118C50,
        0x118C50,
        0x299971,
        0x299971,
        0x4BAB8D,
        0x4BAB8D};

    /**
     * There are also seven line tables of six entries. Only LINE_COLOR3 differs across its
     * entries, with its first two unlike the rest. The 0X prefix in LINE_COLOR0 means the same as
     * 0x.
     */
    public static final int[] LINE_COLOR = {0xFF2E00, 0xFF2E00, 0xFF2E00,
        0xFF2E00, 0xFF2E00, 0xFF2E00};

    public static final int[] LINE_COLOR0 = {0XE2C19D, 0XE2C19D, 0XE2C19D,
        0XE2C19D, 0XE2C19D, 0XE2C19D};

    public static final int[] LINE_COLOR1 = {0xC90000, 0xC90000, 0xC90000,
        0xC90000, 0xC90000, 0xC90000};

    public static final int[] LINE_COLOR2 = {0xFFFFFF, 0xFFFFFF, 0xFFFFFF,
        0xFFFFFF, 0xFFFFFF, 0xFFFFFF};

    public static final int[] LINE_COLOR3 = {0x9C9E9F, 0x9C9E9F, 0xFFFFFF,
        0xFFFFFF, 0xFFFFFF, 0xFFFFFF};

    public static final int[] LINE_COLOR4 = {0xFFFFFF, 0xFFFFFF, 0xFFFFFF,
        0xFFFFFF, 0xFFFFFF, 0xFFFFFF};

    public static final int[] LINE_COLOR5 = {0xAAE6E1, 0xAAE6E1, 0xAAE6E1,
        0xAAE6E1, 0xAAE6E1, 0xAAE6E1};

    //tail
    public int[] tail1 = new int[6];
    /**
     * The tail, body and line arrays each have six slots, the length of a colour table, so their
     * indices line up with the table entries.
     */
    public int[] tail2 = new int[6];
    //body
    public int[] body1 = new int[6];
    public int[] body2 = new int[6];
    public int[] body3 = new int[6];
    public int[] body4 = new int[6];
    public int[] body5 = new int[6];
    //lines
    public int[] line1 = new int[6];
    public int[] line2 = new int[6];
    public int[] line3 = new int[6];
    public int[] line4 = new int[6];
    public int[] line5 = new int[6];
    //head & ball
    public static final int[] DRAGON_HEADS = {67, 68, 69, 70, 71, 72, 73};
    /**
     * head and dragonball each hold two ints.
     */
    public int[] head = new int[2];
    public static final int[] DRAGON_BALLS = {74, 75, 76, 77, 78, 79, 80};
    public int[] dragonball = new int[2];

}
