/*
 * Caches the game's images, animated sprites, bitmap fonts and text bundles in static arrays
 * indexed by integer ID constants, so drawing code can read resImgs, resSprs, resGFonts and
 * resTexts directly. initGraphicsDirs chooses the folder that image paths are built from, and
 * initLangDirs chooses the folder for text files; both must run before the matching load calls,
 * because paths are built at load time. Each load method maps an ID to a file name, fills the slot
 * only if it is still null (loadText replaces it every time), and leaves it null when loading
 * fails. The free methods null slots so the garbage collector can reclaim them.
 */
package sk.minotra;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import sk.minotra.graphics.GFont;
import sk.minotra.text.ResourceBundle;

public class Resources {

	/**
	 * Public flag shared with the rest of the program; in this class it is only ever set, to
	 * false, by initLangDirs.
	 */
	public static boolean			sysFont;
	
	/**
	 * Each IMG_ value is both a slot in resImgs and a case in loadImage, so a new image needs a
	 * unique ID below TOTAL_IMGS and a matching case. IDs left out of the sequence (16, 17, 20,
	 * 21, 26, 44, 45, 53, 56, 57) have no file, and their slots always stay null.
	 */
	public final static int			IMG_SPLASH			= 0;
	public final static int			IMG_INLOGIC_LOGO	= 1;
	public final static int			IMG_RES_ROTATION	= 2;
	
	public final static int			IMG_LANG_EN			= 3;
	public final static int			IMG_LANG_DE			= 4;
	public final static int			IMG_LANG_FR			= 5;
	public final static int			IMG_LANG_TR			= 6;
	public final static int			IMG_LANG_ES			= 7;
	public final static int			IMG_LANG_PT			= 8;
	public final static int			IMG_LANG_RU			= 9;
	public final static int			IMG_LANG_SK			= 10;
	public final static int			IMG_LOGO			= 11;
	public final static int			IMG_GOLD_OFF		= 12;
	public final static int			IMG_ENERGY_OFF		= 13;
	public final static int			IMG_OFF				= 14;
	public final static int			IMG_SUSHI			= 15;
	public final static int			IMG_PAUSE			= 18;
	public final static int			IMG_ACHIEVEMENT		= 19;
	public final static int			IMG_LISTA			= 22;
	public final static int			IMG_GOLD			= 23;
	public final static int			IMG_ENERGY			= 24;
	public final static int			IMG_CLOCK			= 25;
	
	// SPACE I. THEME
	public final static int			IMG_S1_SKY			= 27;
	public final static int			IMG_S1_MOON			= 28;
	public final static int			IMG_S1_GATE1		= 29;
	public final static int			IMG_S1_GATE2		= 30;
	public final static int			IMG_S1_MOUNTAINS1	= 31;
	public final static int			IMG_S1_MOUNTAINS2	= 32;
	public final static int			IMG_S1_OBJECT1		= 33;
	public final static int			IMG_S1_OBJECT2		= 34;
	public final static int			IMG_S1_OBJECT3		= 35;
	public final static int			IMG_S1_OBJECT4		= 36;
	public final static int			IMG_S1_OBJECT5		= 37;
	public final static int			IMG_S1_OBJECT6		= 38;
	public final static int			IMG_S1_CLOUD1		= 39;
	public final static int			IMG_S1_CLOUD2		= 40;
	public final static int			IMG_S1_CLOUD3		= 41;
	
	// SPACE II. THEME
	public final static int			IMG_S2_SKY			= 42;
	public final static int			IMG_S2_MOON			= 43;
	public final static int			IMG_S2_ISLAND1		= 46;
	public final static int			IMG_S2_ISLAND2		= 47;
	public final static int			IMG_S2_SEA			= 48;
	public final static int			IMG_S2_OBJECT_MASTER1	= 49;
	public final static int			IMG_S2_OBJECT_MASTER2	= 50;
	public final static int			IMG_S2_OBJECT_LEFT	= 51;
	public final static int			IMG_S2_OBJECT_RIGHT	= 52;
	
	// SPACE III. THEME
	public final static int			IMG_S3_SKY			= 54;
	public final static int			IMG_S3_MOON			= 55;
	public final static int			IMG_S3_ISLAND1		= 58;
	public final static int			IMG_S3_ISLAND2		= 59;
	public final static int			IMG_S3_SEA			= 60;
	public final static int			IMG_S3_OBJECT_MASTER1	= 61;
	public final static int			IMG_S3_OBJECT_MASTER2	= 62;
	public final static int			IMG_S3_OBJECT_MASTER3	= 63;
	public final static int			IMG_S3_OBJECT_LEFT	= 64;
	public final static int			IMG_S3_OBJECT_RIGHT	= 65;
	public final static int			IMG_S3_ISLAND_BG	= 66;
	
	public final static int			IMG_HEAD1			= 67;
	public final static int			IMG_HEAD2			= 68;
	public final static int			IMG_HEAD3			= 69;
	public final static int			IMG_HEAD4			= 70;
	public final static int			IMG_HEAD5			= 71;
	public final static int			IMG_HEAD6			= 72;
	public final static int			IMG_HEAD7			= 73;

	public final static int			IMG_DRAGON_BALL1	= 74;
	public final static int			IMG_DRAGON_BALL2	= 75;
	public final static int			IMG_DRAGON_BALL3	= 76;
	public final static int			IMG_DRAGON_BALL4	= 77;
	public final static int			IMG_DRAGON_BALL5	= 78;
	public final static int			IMG_DRAGON_BALL6	= 79;
	public final static int			IMG_DRAGON_BALL7	= 80;

	public final static int			IMG_MNU_BG			= 81;
	public final static int			IMG_MNU_TITLE		= 82;
	public final static int			IMG_MNU_MASTER		= 83;
	public final static int			IMG_MNU_BTN_OFF		= 84;
	public final static int			IMG_MNU_BTN_ON		= 85;
	public final static int			IMG_MNU_CIRCLE		= 86;
	public final static int			IMG_MNU_PATCH		= 87;
	public final static int			IMG_MNU_LOADING		= 88;
	
	/**
	 * Array size for resImgs, equal to the highest IMG_ ID plus one (88 + 1); it must grow if a
	 * larger ID is added, or freeImage and freeImages on that ID throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public final static int			TOTAL_IMGS			= 89;

	/**
	 * Prefix for every image, sprite and font path. It stays at the resource root until
	 * initGraphicsDirs replaces it with a per-resolution folder.
	 */
	private static String			graphicsBaseDir		= "/";
	/**
	 * Holds loaded images by IMG_ ID; a null entry means never loaded, freed, or failed to load.
	 */
	public static Image[]			resImgs				= new Image[TOTAL_IMGS];

	/**
	 * SPR_ IDs index resSprs and select a case in loadSprite; ID 7 has no case, so that slot stays
	 * null.
	 */
	public final static int			SPR_MNU_TILES		= 0;
	public final static int			SPR_TABULKA			= 1;
	public final static int			SPR_COIN_SCORE		= 2;
	public final static int			SPR_FIRE			= 3;
	public final static int			SPR_ENERGY			= 4;
	public final static int			SPR_GOLD			= 5;
	public final static int			SPR_CLOCK			= 6;

	public final static int			SPR_DRAGON_BALL1	= 8;
	public final static int			SPR_DRAGON_BALL2	= 9;
	public final static int			SPR_DRAGON_BALL3	= 10;
	public final static int			SPR_DRAGON_BALL4	= 11;
	public final static int			SPR_DRAGON_BALL5	= 12;
	public final static int			SPR_DRAGON_BALL6	= 13;
	public final static int			SPR_DRAGON_BALL7	= 14;
	
	public final static int			SPR_MNU_ICONS		= 15;
	public final static int			SPR_MNU_ICONS2		= 16;
	public final static int			SPR_MNU_ICONS3		= 17;
	
	public final static int			SPR_TUTORIAL		= 18;
	public final static int			SPR_SNURA			= 19;
	public final static int			SPR_ROTATE			= 20;
	public final static int			SPR_PAGE			= 21;
	
	/**
	 * Size of resSprs, one more than the highest SPR_ ID (21).
	 */
	public final static int			TOTAL_SPRS			= 22;

	/**
	 * Sprites are built from their own Image loads, separate from resImgs. For example, SPR_GOLD
	 * and IMG_GOLD both read gold.png, but loading both keeps two independent Image objects in
	 * memory.
	 */
	public static Sprite[]			resSprs				= new Sprite[TOTAL_SPRS];

	/**
	 * Builds the resolution folder from the screen size; for example, w=240 and h=320 give
	 * "/240x320/". Entries that are already loaded are not reloaded when this changes, because
	 * every loader skips non-null slots. To switch sets, free them first.
	 */
	public static void initGraphicsDirs(int w, int h) {
		graphicsBaseDir = "/" + w + "x" + h + "/";
	}

	/**
	 * Loads a resource image from the JAR path and returns null instead of throwing. Catching
	 * Throwable also absorbs OutOfMemoryError, so callers must test the result for null. Each
	 * outcome is logged to standard output.
	 */
	public static Image createImage(String name) {
		Image img = null;
		try {
			img = Image.createImage(name);
			System.out.println("Image : " + name + " loaded");
		} catch (Throwable e) {
			System.out.println("Image : " + name + " LOADING ERROR !!!");
		}
		return img;
	}

	/**
	 * Cuts the image into a grid of equal frames. Frame size uses integer division: a
	 * 160-pixel-wide image with hslices 8 gives 20-pixel frames. Any exception becomes a null
	 * result. This covers a null image, zero slices, and the IllegalArgumentException that MIDP's
	 * Sprite constructor throws when the image size is not an exact multiple of the frame size (a
	 * 161-pixel width with 8 slices gives 20, and 161 is not a multiple of 20).
	 */
	public static Sprite createSprite(Image img, int hslices, int vslices) {
		Sprite spr = null;
		try {
			int frameWidth = img.getWidth() / hslices;
			int frameHeight = img.getHeight() / vslices;
			spr = new Sprite(img, frameWidth, frameHeight);
		} catch (Exception e) {
		}
		return spr;
	}

	/**
	 * Resolves the file name for one image ID and stores the result in resImgs. An ID with no
	 * case, including any value outside 0..88, leaves name null, so nothing is loaded and the
	 * array is never indexed.
	 */
	public static void loadImage(int ID) {
		String name = null;
		switch (ID) {
			case IMG_SPLASH:
				name = graphicsBaseDir + "s.png";
				break;
			case IMG_INLOGIC_LOGO:
				name = graphicsBaseDir + "l.png";
				break;
			case IMG_RES_ROTATION:
				name = graphicsBaseDir + "rot.png";
				break;
			case IMG_LANG_EN:
				name = graphicsBaseDir + "lang_en.png";
				break;
			case IMG_LANG_DE:
				name = graphicsBaseDir + "lang_de.png";
				break;
			case IMG_LANG_FR:
				name = graphicsBaseDir + "lang_fr.png";
				break;
			case IMG_LANG_TR:
				name = graphicsBaseDir + "lang_tr.png";
				break;
			case IMG_LANG_ES:
				name = graphicsBaseDir + "lang_es.png";
				break;
			case IMG_LANG_PT:
				name = graphicsBaseDir + "lang_pt.png";
				break;
			case IMG_LANG_RU:
				name = graphicsBaseDir + "lang_ru.png";
				break;
			case IMG_LANG_SK:
				name = graphicsBaseDir + "lang_sk.png";
				break;
			case IMG_LOGO:
				name = graphicsBaseDir + "logo.png";
				break;
			case IMG_GOLD_OFF:
				name = graphicsBaseDir + "gold_off.png";
				break;
			case IMG_ENERGY_OFF:
				name = graphicsBaseDir + "energy_off.png";
				break;
			case IMG_OFF:
				name = graphicsBaseDir + "off.png";
				break;
			case IMG_SUSHI:
				name = graphicsBaseDir + "sushi.png";
				break;
			case IMG_PAUSE:
				name = graphicsBaseDir + "pause.png";
				break;
			case IMG_ACHIEVEMENT:
				name = graphicsBaseDir + "achievement.png";
				break;
			case IMG_LISTA:
				name = graphicsBaseDir + "lista.png";
				break;
			case IMG_GOLD:
				name = graphicsBaseDir + "gold.png";
				break;
			case IMG_ENERGY:
				name = graphicsBaseDir + "energy.png";
				break;
			case IMG_CLOCK:
				name = graphicsBaseDir + "clock.png";
				break;
			case IMG_S1_SKY:
				name = graphicsBaseDir + "space1_sky.png";
				break;
			case IMG_S1_MOON:
				name = graphicsBaseDir + "space1_moon.png";
				break;
			case IMG_S1_GATE1:
				name = graphicsBaseDir + "space1_gate_01.png";
				break;
			case IMG_S1_GATE2:
				name = graphicsBaseDir + "space1_gate_02.png";
				break;
			case IMG_S1_MOUNTAINS1:
				name = graphicsBaseDir + "space1_mountains_01.png";
				break;
			case IMG_S1_MOUNTAINS2:
				name = graphicsBaseDir + "space1_mountains_02.png";
				break;
			case IMG_S1_OBJECT1:
				name = graphicsBaseDir + "space1_object_01.png";
				break;
			case IMG_S1_OBJECT2:
				name = graphicsBaseDir + "space1_object_02.png";
				break;
			case IMG_S1_OBJECT3:
				name = graphicsBaseDir + "space1_object_03.png";
				break;
			case IMG_S1_OBJECT4:
				name = graphicsBaseDir + "space1_object_04.png";
				break;
			case IMG_S1_OBJECT5:
				name = graphicsBaseDir + "space1_object_05.png";
				break;
			case IMG_S1_OBJECT6:
				name = graphicsBaseDir + "space1_object_06.png";
				break;
			case IMG_S1_CLOUD1:
				name = graphicsBaseDir + "space1_cloud_01.png";
				break;
			case IMG_S1_CLOUD2:
				name = graphicsBaseDir + "space1_cloud_02.png";
				break;
			case IMG_S1_CLOUD3:
				name = graphicsBaseDir + "space1_cloud_03.png";
				break;
			case IMG_S2_SKY:
				name = graphicsBaseDir + "space2_sky.png";
				break;
			case IMG_S2_MOON:
				name = graphicsBaseDir + "space2_moon.png";
				break;
			case IMG_S2_ISLAND1:
				name = graphicsBaseDir + "space2_island_01.png";
				break;
			case IMG_S2_ISLAND2:
				name = graphicsBaseDir + "space2_island_02.png";
				break;
			case IMG_S2_SEA:
				name = graphicsBaseDir + "space2_sea.png";
				break;
			case IMG_S2_OBJECT_LEFT:
				name = graphicsBaseDir + "space2_object_left.png";
				break;
			case IMG_S2_OBJECT_RIGHT:
				name = graphicsBaseDir + "space2_object_right.png";
				break;
			case IMG_S2_OBJECT_MASTER1:
				name = graphicsBaseDir + "space2_object_master_01.png";
				break;
			case IMG_S2_OBJECT_MASTER2:
				name = graphicsBaseDir + "space2_object_master_02.png";
				break;
			case IMG_S3_SKY:
				name = graphicsBaseDir + "space3_sky.png";
				break;
			case IMG_S3_MOON:
				name = graphicsBaseDir + "space3_moon.png";
				break;
			case IMG_S3_ISLAND1:
				name = graphicsBaseDir + "space3_island_01.png";
				break;
			case IMG_S3_ISLAND2:
				name = graphicsBaseDir + "space3_island_02.png";
				break;
			case IMG_S3_SEA:
				name = graphicsBaseDir + "space3_sea.png";
				break;
			case IMG_S3_OBJECT_LEFT:
				name = graphicsBaseDir + "space3_object_left.png";
				break;
			case IMG_S3_OBJECT_RIGHT:
				name = graphicsBaseDir + "space3_object_right.png";
				break;
			case IMG_S3_OBJECT_MASTER1:
				name = graphicsBaseDir + "space3_object_master_01.png";
				break;
			case IMG_S3_OBJECT_MASTER2:
				name = graphicsBaseDir + "space3_object_master_02.png";
				break;
			case IMG_S3_OBJECT_MASTER3:
				name = graphicsBaseDir + "space3_object_master_03.png";
				break;
			case IMG_S3_ISLAND_BG:
				name = graphicsBaseDir + "space3_island_bg.png";
				break;
			case IMG_HEAD1:
				name = graphicsBaseDir + "head_01.png";
				break;
			case IMG_HEAD2:
				name = graphicsBaseDir + "head_02.png";
				break;
			case IMG_HEAD3:
				name = graphicsBaseDir + "head_03.png";
				break;
			case IMG_HEAD4:
				name = graphicsBaseDir + "head_04.png";
				break;
			case IMG_HEAD5:
				name = graphicsBaseDir + "head_05.png";
				break;
			case IMG_HEAD6:
				name = graphicsBaseDir + "head_06.png";
				break;
			case IMG_HEAD7:
				name = graphicsBaseDir + "head_07.png";
				break;
			case IMG_DRAGON_BALL1:
				name = graphicsBaseDir + "ball_01.png";
				break;
			case IMG_DRAGON_BALL2:
				name = graphicsBaseDir + "ball_02.png";
				break;
			case IMG_DRAGON_BALL3:
				name = graphicsBaseDir + "ball_03.png";
				break;
			case IMG_DRAGON_BALL4:
				name = graphicsBaseDir + "ball_04.png";
				break;
			case IMG_DRAGON_BALL5:
				name = graphicsBaseDir + "ball_05.png";
				break;
			case IMG_DRAGON_BALL6:
				name = graphicsBaseDir + "ball_06.png";
				break;
			case IMG_DRAGON_BALL7:
				name = graphicsBaseDir + "ball_07.png";
				break;
			case IMG_MNU_BG:
				name = graphicsBaseDir + "bg.png";
				break;
			case IMG_MNU_TITLE:
				name = graphicsBaseDir + "title.png";
				break;
			case IMG_MNU_MASTER:
				name = graphicsBaseDir + "master.png";
				break;
			case IMG_MNU_BTN_OFF:
				name = graphicsBaseDir + "button_off.png";
				break;
			case IMG_MNU_BTN_ON:
				name = graphicsBaseDir + "button_on.png";
				break;
			case IMG_MNU_CIRCLE:
				name = graphicsBaseDir + "circle.png";
				break;
			case IMG_MNU_PATCH:
				name = graphicsBaseDir + "patch.png";
				break;
			case IMG_MNU_LOADING:
				name = graphicsBaseDir + "loading.png";
				break;
		}
		// Skipping non-null slots makes repeated calls cheap and keeps the existing Image. A
		// failed load leaves the slot null, so a later call tries the file again.
		if (name != null && resImgs[ID] == null) {
			resImgs[ID] = createImage(name);
		}
	}

	/**
	 * Drops the cache's reference and asks the VM to collect. The memory is only reclaimed if no
	 * other code still holds the Image.
	 */
	public static void freeImage(int ID) {
		resImgs[ID] = null;
		System.gc();
	}

	/**
	 * Loads each listed image in order and requests garbage collection once after the whole batch
	 * rather than once per image. Duplicate IDs are harmless because loadImage skips filled slots.
	 */
	public static void loadImages(int[] IDs) {
		for (int i = 0; i < IDs.length; i++) {
			loadImage(IDs[i]);
		}
		System.gc();
	}

	/**
	 * Clears the listed slots directly, without calling freeImage, so only one gc request is made
	 * for the batch.
	 */
	public static void freeImages(int[] IDs) {
		for (int i = 0; i < IDs.length; i++) {
			resImgs[IDs[i]] = null;
		}
		System.gc();
	}

	/**
	 * Resolves the file and grid layout for one sprite ID. Both slice counts default to 1, but
	 * every listed case sets its own; unknown IDs leave name null, and nothing happens.
	 */
	public static void loadSprite(int ID) {
		String name = null;
		Image pImg;
		int hslices = 1;
		int vslices = 1;
		switch (ID) {
			case SPR_MNU_TILES:
				name = graphicsBaseDir + "tiles.png";
				// A 3 by 3 grid gives nine frames; MIDP numbers Sprite frames row by row, left to
				// right.
				hslices = 3;
				vslices = 3;
				break;
			case SPR_TABULKA:
				name = graphicsBaseDir + "tabulka.png";
				hslices = 3;
				vslices = 3;
				break;
			case SPR_COIN_SCORE:
				name = graphicsBaseDir + "coin_score.png";
				hslices = 8;
				vslices = 1;
				break;
			case SPR_FIRE:
				name = graphicsBaseDir + "iskra.png";
				hslices = 3;
				vslices = 1;
				break;
			case SPR_ENERGY:
				name = graphicsBaseDir + "energy.png";
				hslices = 8;
				vslices = 1;
				break;
			case SPR_GOLD:
				name = graphicsBaseDir + "gold.png";
				hslices = 8;
				vslices = 1;
				break;
			case SPR_CLOCK:
				name = graphicsBaseDir + "clock.png";
				hslices = 5;
				vslices = 1;
				break;
			case SPR_DRAGON_BALL1:
				name = graphicsBaseDir + "ball_01.png";
				hslices = 4;
				vslices = 1;
				break;
			case SPR_DRAGON_BALL2:
				name = graphicsBaseDir + "ball_02.png";
				hslices = 4;
				vslices = 1;
				break;
			case SPR_DRAGON_BALL3:
				name = graphicsBaseDir + "ball_03.png";
				hslices = 4;
				vslices = 1;
				break;
			case SPR_DRAGON_BALL4:
				name = graphicsBaseDir + "ball_04.png";
				hslices = 4;
				vslices = 1;
				break;
			case SPR_DRAGON_BALL5:
				name = graphicsBaseDir + "ball_05.png";
				hslices = 4;
				vslices = 1;
				break;
			case SPR_DRAGON_BALL6:
				name = graphicsBaseDir + "ball_06.png";
				hslices = 4;
				vslices = 1;
				break;
			case SPR_DRAGON_BALL7:
				name = graphicsBaseDir + "ball_07.png";
				hslices = 4;
				vslices = 1;
				break;
			case SPR_MNU_ICONS:
				name = graphicsBaseDir + "icons.png";
				hslices = 7;
				vslices = 2;
				break;
			case SPR_MNU_ICONS2:
				name = graphicsBaseDir + "icons2.png";
				hslices = 7;
				vslices = 1;
				break;
			case SPR_MNU_ICONS3:
				name = graphicsBaseDir + "icons3.png";
				hslices = 3;
				vslices = 1;
				break;
			case SPR_TUTORIAL:
				name = graphicsBaseDir + "tutorial.png";
				hslices = 2;
				vslices = 1;
				break;
			case SPR_SNURA:
				name = graphicsBaseDir + "snura.png";
				hslices = 2;
				vslices = 1;
				break;
			case SPR_ROTATE:
				name = graphicsBaseDir + "rotate.png";
				hslices = 2;
				vslices = 1;
				break;
			case SPR_PAGE:
				name = graphicsBaseDir + "page.png";
				hslices = 6;
				vslices = 1;
				break;
		}
		// Only empty slots are filled. If createImage returns null, createSprite also returns
		// null, so the slot stays empty and a later call retries.
		if (name != null && resSprs[ID] == null) {
			pImg = createImage(name);
			resSprs[ID] = createSprite(pImg, hslices, vslices);
		}
	}

	/**
	 * Same pattern as freeImage: the sprite and the Image it wraps are only reclaimed once no
	 * other code holds the Sprite.
	 */
	public static void freeSprite(int ID) {
		resSprs[ID] = null;
		System.gc();
	}

	/**
	 * Batch version of loadSprite with one gc request at the end; a failure on one ID does not
	 * stop the rest.
	 */
	public static void loadSprites(int[] IDs) {
		for (int i = 0; i < IDs.length; i++) {
			loadSprite(IDs[i]);
		}
		System.gc();
	}

	/**
	 * Clears each listed sprite slot and then requests a single collection.
	 */
	public static void freeSprites(int[] IDs) {
		for (int i = 0; i < IDs.length; i++) {
			resSprs[IDs[i]] = null;
		}
		System.gc();
	}

	/**
	 * GFONT_ IDs index resGFonts. loadGFont has cases only for GFONT_MAIN, GFONT_MAIN2 and
	 * GFONT_GAME, so the GFONT_NUMS slot is never filled by this class.
	 */
	public final static int	GFONT_NUMS	= 0;
	public final static int	GFONT_GAME	= 1;
	public final static int	GFONT_MAIN	= 2;
	public final static int	GFONT_MAIN2	= 3;

	public final static int	TOTAL_GFONTS= 4;
	/**
	 * Loaded bitmap fonts by GFONT_ ID; a null slot means not loaded or failed to load.
	 */
	public static GFont[]	resGFonts	= new GFont[TOTAL_GFONTS];

	// GFONT MAIN
	private static GFont createGFontMain(Image img) {
		// chars supported in gfont image
		char[] gFontChars = { 'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', '\u00d8', 'P', 'Q', 'R', 'S', 'T', 'U',
				'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5', '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb',
				'\u00ca', '\u011a', '\u00cd', '\u00cc', '\u00cf', '\u00ce', '\u0130', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4', '\u00d5',
				'\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u0154', '\u0158', '\u015a', '\u0160', '\u0164', '\u017d', '\u010c', '\u011e', '\u015e',
				'\u00dd', '\u00df', '$', '\u00a3', '\u00a5', '#', '&', '*', '@', '\\', '\\', '\u20ac', '\u00a9', '\u00ae', '\u2122', '[', '(', '{', '}', ')', ']',
				'|', '%', '\u00b0', '<', '>', '+', '=', '\u00f7', '~', '^', '\u2019', '.', ',', ':', ';', '/', '`', '\u201c', '!', '?', '\u00a1', '\u00bf', '_',
				'-', '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', ' ', '\u00b6' };
		// Chosen below by the font image's pixel height, so one character list serves every
		// resolution folder while glyph widths follow the artwork size.
		short[] gFontCharsWidth;
		short gFontSpaceBetweenChars = 0;
		// Heights 11, 16, 21, 26 and 40 have their own width tables; any other height falls to the
		// default table.
		switch (img.getHeight()) {
			case 11:
				gFontCharsWidth = new short[] { 8, 11, 7, 7, 8, 9, 8, 7, 7, 7, 3, 4, 8, 6, 12, 8, 7, 8, 6, 8, 7, 8, 8, 7, 8, 11, 8, 8, 8, 8, 8, 7, 8, 9, 8, 7, 7, 8,
						8, 7, 9, 7, 8, 4, 4, 5, 4, 4, 3, 6, 8, 8, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 7, 6, 9, 8, 7, 7, 7, 8, 5, 5, 7, 6, 6, 6, 6, 8, 4, 8, 5, 6, 10,
						4, 4, 5, 4, 4, 4, 3, 6, 4, 5, 5, 5, 6, 6, 5, 4, 3, 3, 3, 3, 3, 5, 3, 5, 3, 6, 3, 6, 7, 5, 5, 6, 6, 6, 6, 6, 6, 5, 6, 7, 5 };
				break;
			case 16:
				gFontCharsWidth = new short[] { 11, 16, 9, 10, 12, 12, 11, 11, 9, 11, 4, 4, 10, 8, 17, 11, 10, 9, 10, 12, 12, 9, 13, 10, 12, 16, 11, 12, 12, 11, 11,
						10, 11, 11, 11, 10, 10, 12, 9, 11, 10, 12, 11, 4, 4, 6, 4, 4, 3, 8, 11, 11, 10, 10, 9, 9, 10, 10, 9, 9, 9, 9, 11, 11, 9, 9, 12, 12, 10, 10, 9,
						11, 8, 7, 9, 8, 8, 9, 7, 12, 5, 11, 8, 8, 14, 4, 4, 5, 4, 3, 4, 3, 7, 4, 4, 5, 6, 6, 8, 5, 4, 3, 4, 3, 3, 3, 6, 4, 4, 3, 6, 2, 6, 9, 7, 4, 8, 8,
						9, 8, 8, 8, 8, 7, 10, 8, 4 };
				break;
			case 21:
				gFontCharsWidth = new short[] { 14, 20, 12, 13, 15, 16, 14, 14, 13, 14, 5, 6, 12, 11, 22, 14, 12, 13, 12, 16, 13, 12, 16, 12, 15, 21, 15, 14, 15, 14,
						15, 14, 14, 14, 14, 13, 13, 15, 14, 14, 14, 14, 14, 5, 5, 8, 6, 6, 5, 11, 15, 15, 13, 12, 12, 13, 12, 12, 12, 12, 12, 11, 14, 15, 12, 11, 17,
						15, 13, 13, 11, 15, 8, 9, 11, 10, 10, 11, 10, 15, 7, 13, 10, 10, 18, 6, 4, 8, 6, 5, 5, 4, 9, 5, 5, 6, 8, 8, 10, 8, 5, 4, 4, 3, 4, 4, 6, 5, 6, 3,
						8, 3, 8, 11, 8, 5, 11, 10, 11, 11, 10, 11, 9, 11, 12, 11 };
				break;
			case 26:
				gFontCharsWidth = new short[] { 17, 25, 14, 16, 19, 19, 17, 18, 17, 17, 5, 6, 16, 13, 27, 18, 15, 15, 15, 19, 18, 14, 21, 15, 18, 26, 18, 18, 18, 17,
						17, 17, 18, 17, 17, 16, 16, 18, 17, 18, 18, 17, 17, 5, 7, 11, 7, 7, 6, 14, 17, 18, 15, 15, 17, 14, 15, 14, 14, 14, 14, 15, 18, 18, 15, 14, 21,
						18, 16, 16, 14, 18, 10, 12, 13, 11, 13, 14, 12, 18, 8, 18, 12, 12, 22, 6, 6, 9, 7, 5, 6, 4, 11, 6, 6, 7, 10, 10, 12, 8, 7, 3, 4, 3, 5, 5, 8, 6,
						7, 4, 10, 5, 10, 14, 10, 5, 14, 12, 14, 14, 13, 13, 12, 13, 15, 13 };
				break;
			case 40:
				gFontCharsWidth = new short[] { 27, 39, 23, 25, 29, 29, 27, 29, 25, 27, 8, 9, 26, 21, 44, 27, 24, 24, 25, 30, 28, 22, 32, 23, 29, 41, 29, 29, 29,
						27, 28, 27, 27, 28, 27, 25, 25, 29, 27, 27, 27, 28, 27, 9, 9, 15, 10, 10, 9, 21, 28, 28, 24, 24, 23, 24, 24, 22, 23, 23, 23, 22, 28, 29, 22,
						22, 33, 29, 25, 25, 22, 29, 16, 17, 21, 19, 21, 21, 19, 29, 12, 28, 18, 18, 35, 10, 8, 13, 11, 8, 10, 6, 17, 9, 11, 11, 15, 16, 20, 14, 10, 5,
						7, 5, 6, 6, 12, 9, 10, 6, 16, 6, 16, 22, 15, 8, 22, 20, 23, 21, 20, 21, 17, 19, 23, 20, 5, 8 };
				break;
			default:
				gFontCharsWidth = new short[] { 12, 18, 11, 11, 13, 14, 13, 13, 12, 12, 4, 4, 12, 9, 20, 13, 11, 11, 12, 14, 13, 10, 15, 11, 13, 18, 13, 14, 13,
						13, 13, 13, 13, 13, 13, 12, 12, 13, 12, 13, 12, 12, 13, 4, 4, 6, 5, 4, 12, 13, 11, 11, 11, 11, 11, 11, 11, 10, 11, 10, 14, 12, 13, 10, 11, 15,
						12, 8, 9, 10, 8, 9, 10, 8, 11, 6, 13, 10, 8, 17, 5, 3, 6, 6, 4, 3, 3, 8, 4, 5, 5, 7, 7, 8, 7, 4, 3, 2, 3, 4, 5, 4, 4, 3, 7, 2, 8, 10, 7, 4, 7,
						9, 10, 9, 9, 9, 8, 8, 9, 5, 10 };
				break;
		}
		// The character list, the chosen widths and zero spacing go to GFont. The width of the
		// first entry, 'A', is also passed as the last argument; for example, 8 when the image is
		// 11 pixels high.
		return new GFont(img, gFontChars, gFontCharsWidth, gFontSpaceBetweenChars, gFontCharsWidth[0]);
	}

	// GFONT MAIN2
	private static GFont createGFontMain2(Image img) {
		// chars supported in gfont image
		char[] gFontChars = { 'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', '\u00d8', 'P', 'Q', 'R', 'S', 'T',
				'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5', '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8',
				'\u00cb', '\u00ca', '\u011a', '\u00cd', '\u00cc', '\u00cf', '\u00ce', '\u0130', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6',
				'\u00d4', '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u0154', '\u0158', '\u015a', '\u0160', '\u0164', '\u017d', '\u010c',
				'\u011e', '\u015e', '\u00dd', '\u00df', '$', '\u00a3', '\u00a5', '#', '&', '*', '@', '\\', '\\', '\u20ac', '\u00a9', '\u00ae', '\u2122', '[', '(',
				'{', '}', ')', ']', '|', '%', '\u00b0', '<', '>', '+', '=', '\u00f7', '~', '^', '\u2019', '.', ',', ':', ';', '/', '`', '\u201c', '!', '?', '\u00a1',
				'\u00bf', '_', '-', '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', ' ', '\u00b6' };
		// Same character list as the main font, with its own width tables chosen by the height of
		// font_main2.png.
		short[] gFontCharsWidth;
		short gFontSpaceBetweenChars = 0;
		// Unlike createGFontMain, there is no case for height 40, so a 40-pixel image uses the
		// default widths here.
		switch (img.getHeight()) {
			case 11:
				gFontCharsWidth = new short[] { 8, 11, 7, 7, 8, 9, 8, 7, 7, 7, 3, 4, 8, 6, 12, 8, 7, 8, 6, 8, 7, 8, 8, 7, 8, 11, 8, 8, 8, 8, 8, 7, 8, 9, 8, 7, 7, 8,
						8, 7, 9, 7, 8, 4, 4, 5, 4, 4, 3, 6, 8, 8, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 7, 6, 9, 8, 7, 7, 7, 8, 5, 5, 7, 6, 6, 6, 6, 8, 4, 8, 5, 6, 10,
						4, 4, 5, 4, 4, 4, 3, 6, 4, 5, 5, 5, 6, 6, 5, 4, 3, 3, 3, 3, 3, 5, 3, 5, 3, 6, 3, 6, 7, 5, 5, 6, 6, 6, 6, 6, 6, 5, 6, 7, 7, 5 };
				break;
			case 16:
				gFontCharsWidth = new short[] { 11, 16, 9, 10, 12, 12, 11, 11, 9, 11, 4, 4, 10, 8, 17, 11, 10, 9, 10, 12, 12, 9, 13, 10, 12, 16, 11, 12, 12, 11, 11,
						10, 11, 11, 11, 10, 10, 12, 9, 11, 10, 12, 11, 4, 4, 6, 4, 4, 3, 8, 11, 11, 10, 10, 9, 9, 10, 10, 9, 9, 9, 9, 11, 11, 9, 9, 12, 12, 10, 10, 9,
						11, 8, 7, 9, 8, 8, 9, 7, 12, 5, 11, 8, 8, 14, 4, 4, 5, 4, 3, 4, 3, 7, 4, 4, 5, 6, 6, 8, 5, 4, 3, 4, 3, 3, 3, 6, 4, 4, 3, 6, 2, 6, 9, 7, 4, 8, 8,
						9, 8, 8, 8, 8, 7, 10, 9 };
				break;
			case 21:
				gFontCharsWidth = new short[] { 14, 20, 12, 13, 15, 16, 14, 14, 13, 14, 5, 6, 12, 11, 22, 14, 12, 13, 12, 16, 13, 12, 16, 12, 15, 21, 15, 14, 15, 14,
						15, 14, 14, 14, 14, 13, 13, 15, 14, 14, 14, 14, 14, 5, 5, 8, 6, 6, 5, 11, 15, 15, 13, 12, 12, 13, 12, 12, 12, 12, 12, 11, 14, 15, 12, 11, 17,
						15, 13, 13, 11, 15, 8, 9, 11, 10, 10, 11, 10, 15, 7, 13, 10, 10, 18, 6, 4, 8, 6, 5, 5, 4, 9, 5, 5, 6, 8, 8, 10, 8, 5, 4, 4, 3, 4, 4, 6, 5, 6, 3,
						8, 3, 8, 11, 8, 5, 11, 10, 11, 11, 10, 11, 9, 11, 12, 10 };
				break;
			case 26:
				gFontCharsWidth = new short[] { 17, 25, 14, 16, 19, 19, 17, 18, 17, 17, 5, 6, 16, 13, 27, 18, 15, 15, 15, 19, 18, 14, 21, 15, 18, 26, 18, 18, 18, 17,
						17, 17, 18, 17, 17, 16, 16, 18, 17, 18, 18, 17, 17, 5, 7, 11, 7, 7, 6, 14, 17, 18, 15, 15, 17, 14, 15, 14, 14, 14, 14, 15, 18, 18, 15, 14, 21,
						18, 16, 16, 14, 18, 10, 12, 13, 11, 13, 14, 12, 18, 8, 18, 12, 12, 22, 6, 6, 9, 7, 5, 6, 4, 11, 6, 6, 7, 10, 10, 12, 8, 7, 3, 4, 3, 5, 5, 8, 6,
						7, 4, 10, 5, 10, 14, 10, 5, 14, 12, 14, 14, 13, 13, 12, 13, 15, 13, 4 };
				break;
			default:
				gFontCharsWidth = new short[] { 12, 18, 11, 11, 13, 14, 13, 13, 12, 12, 4, 4, 12, 9, 20, 13, 11, 11, 12, 14, 13, 10, 15, 11, 13, 18, 13, 14, 13,
						13, 13, 13, 13, 13, 13, 12, 12, 13, 12, 13, 12, 12, 13, 4, 4, 6, 5, 4, 12, 13, 11, 11, 11, 11, 11, 11, 11, 10, 11, 10, 14, 12, 13, 10, 11, 15,
						12, 8, 9, 10, 8, 9, 10, 8, 11, 6, 13, 10, 8, 17, 5, 3, 6, 6, 4, 3, 3, 8, 4, 5, 5, 7, 7, 8, 7, 4, 3, 2, 3, 4, 5, 4, 4, 3, 7, 2, 8, 10, 7, 4, 7,
						9, 10, 9, 9, 9, 8, 8, 9, 5, 10 };
				break;
		}
		// As in createGFontMain, the first width in the chosen table is passed again as the final
		// argument.
		return new GFont(img, gFontChars, gFontCharsWidth, gFontSpaceBetweenChars, gFontCharsWidth[0]);
	}

	// GFONT GAME
	private static GFont createGFontGame(Image img) {
		// Smaller character set than the main fonts; widths come from the table chosen by the
		// image height below.
		char[] gFontChars = { 'A', 'B', 'E', 'G', 'L', 'M', 'O', 'R', 'V', 'K', 'N', 'I', 'C', 'F', 'D', 'J', 'U', 'S', 'P', '\u00dc', 'Z', 'Y', '\u00cd',
				'\u00dd', '\u00d4', '\u017d', '\u010c', 'H', 'T', '\u0164', 'W', 'S', '\u00d3', '?', '\u2019', '1', '2', '3', '4', '5', '6', '7', '8', '9', '0',
				'X', ' ' };
		short[] gFontCharsWidth;
		short gFontSpaceBetweenChars = 0;
		switch (img.getHeight()) {
			case 8:
				// Assigning zero here matches the initializer, so all heights pass the same
				// spacing to GFont.
				gFontSpaceBetweenChars = 0;
				gFontCharsWidth = new short[] { 5, 7, 6, 7, 6, 7, 6, 7, 6, 6, 6, 6, 6, 8, 6, 8, 6, 6, 7, 7, 7, 8, 7, 10, 7, 8, 8, 7, 6, 9, 5, 6, 7, 8, 6, 8, 6, 7, 6,
						5, 7, 6, 6, 6, 6, 7, 5, 7 };
				break;
			case 12:
				gFontCharsWidth = new short[] { 8, 9, 9, 10, 9, 8, 8, 10, 9, 9, 9, 9, 8, 11, 9, 11, 9, 8, 10, 11, 8, 13, 11, 14, 11, 11, 10, 9, 9, 11, 9, 8, 12,
						10, 10, 8, 9, 8, 9, 9, 9, 9, 9, 9, 10, 10, 8, 10 };
				break;
			case 16:
				gFontCharsWidth = new short[] { 10, 9, 10, 9, 8, 9, 9, 9, 9, 9, 9, 4, 11, 11, 9, 9, 10, 11, 11, 11, 15, 12, 12, 9, 12, 10, 8, 9, 11, 9, 12, 8, 9,
						9, 8, 9, 10, 8, 9, 9, 10, 9, 8, 9, 10, 10 };
				break;
			case 22:
				gFontCharsWidth = new short[] { 15, 16, 16, 19, 16, 17, 15, 18, 16, 16, 16, 16, 16, 21, 16, 22, 16, 16, 20, 22, 16, 23, 22, 28, 20, 20, 20, 16,
						16, 21, 15, 15, 21, 20, 18, 17, 17, 16, 16, 16, 16, 17, 17, 17, 17, 17, 15, 16 };
				break;
			case 30:
				gFontCharsWidth = new short[] { 16, 17, 17, 17, 17, 16, 16, 16, 16, 17, 23, 20, 21, 15, 17, 21, 20, 20, 20, 28, 21, 24, 16, 22, 20, 16, 16, 22,
						15, 22, 15, 16, 16, 16, 16, 18, 16, 17, 16, 19, 16, 16, 15, 16 };
				break;
			case 31:
				gFontCharsWidth = new short[] { 22, 21, 22, 26, 22, 22, 22, 26, 23, 22, 22, 23, 21, 29, 23, 31, 22, 22, 27, 30, 22, 33, 30, 39, 28, 29, 28, 24,
						22, 29, 23, 22, 30, 28, 27, 23, 24, 22, 22, 23, 22, 23, 22, 24, 22, 24, 22, 22 };
				break;
			// Any height other than 8, 12, 16, 22, 30 or 31 uses this table.
			default:
				gFontCharsWidth = new short[] { 14, 20, 20, 22, 20, 21, 21, 21, 21 };
				break;
		}
		// The width of 'A' from the chosen table, for example 5 for an 8-pixel-high image, is
		// passed again as the final argument.
		return new GFont(img, gFontChars, gFontCharsWidth, gFontSpaceBetweenChars, gFontCharsWidth[0]);
	}

	/**
	 * Loads a font image from the resolution folder and builds the matching GFont, only when the
	 * slot is empty. If the image fails to load, the builder is never called and the slot stays
	 * null.
	 */
	public static void loadGFont(int ID) {
		if (resGFonts[ID] == null) {
			Image img;
			// An ID without a case, such as GFONT_NUMS, falls through the switch and loads
			// nothing.
			switch (ID) {
				case GFONT_MAIN:
					img = createImage(graphicsBaseDir + "font_main.png");
					if (img != null) {
						resGFonts[ID] = createGFontMain(img);
					}
					break;
				case GFONT_MAIN2:
					img = createImage(graphicsBaseDir + "font_main2.png");
					if (img != null) {
						resGFonts[ID] = createGFontMain2(img);
					}
					break;
				case GFONT_GAME:
					img = createImage(graphicsBaseDir + "font_game.png");
					if (img != null) {
						resGFonts[ID] = createGFontGame(img);
					}
					break;
			}
		}
	}

	/**
	 * Unlike freeImage and freeSprite, this makes no gc request; memory is reclaimed at the VM's
	 * next collection.
	 */
	public static void freeGFont(int ID) {
		resGFonts[ID] = null;
	}

	/**
	 * Loads the listed fonts in order; fonts already present are skipped by loadGFont.
	 */
	public static void loadGFonts(int[] IDs) {
		for (int i = 0; i < IDs.length; i++) {
			loadGFont(IDs[i]);
		}
	}

	/**
	 * Clears the listed font slots without requesting a collection.
	 */
	public static void freeGFonts(int[] IDs) {
		for (int i = 0; i < IDs.length; i++) {
			resGFonts[IDs[i]] = null;
		}
	}

	// resource texts
	private static String						langDir			= "/";
	/**
	 * TEXT_MAIN is the only slot in resTexts and the only ID loadText maps to a file.
	 */
	public final static int						TEXT_MAIN				= 0;

	public final static int						TOTAL_TEXTS				= 1;
	/**
	 * Holds one loaded bundle per TEXT_ slot; its length is TOTAL_TEXTS, which is 1.
	 */
	public static sk.minotra.text.ResourceBundle[]	resTexts				= new sk.minotra.text.ResourceBundle[TOTAL_TEXTS];

	/**
	 * These IDs start at 2, so they are not slots of resTexts. Passing one to loadText or freeText
	 * indexes past the one-element array and throws ArrayIndexOutOfBoundsException.
	 */
	public final static int						TEXT_INSTRUCTIONS_NOTOUCH	= 2;
	public final static int						TEXT_INSTRUCTIONS_TOUCH	= 3;
	public final static int						TEXT_REALY_QUIT			= 4;
	public final static int						TEXT_ENABLE_MUSIC		= 5;
	public final static int						TEXT_MAIN_YES			= 6;
	public final static int						TEXT_MAIN_NO			= 7;
	public final static int						TEXT_GAME_OVER1			= 8;
	public final static int						TEXT_GAME_OVER2			= 9;
	public final static int						TEXT_CONTINUE			= 10;
	public final static int						TEXT_RESET				= 11;
	public final static int						TEXT_DRAGON1			= 12;
	public final static int						TEXT_DRAGON2			= 13;
	public final static int						TEXT_DRAGON3			= 14;
	public final static int						TEXT_DRAGON4			= 15;
	public final static int						TEXT_DRAGON5			= 16;
	public final static int						TEXT_DRAGON6			= 17;
	public final static int						TEXT_BONUS1				= 18;
	public final static int						TEXT_BONUS2				= 19;
	public final static int						TEXT_BONUS3				= 20;
	public final static int						TEXT_BONUS4				= 21;
	public final static int						TEXT_BONUS5				= 22;
	public final static int						TEXT_BONUS6				= 23;
	public final static int						TEXT_A1_LVL0			= 24;
	public final static int						TEXT_A1_LVL1			= 25;
	public final static int						TEXT_A1_LVL2			= 26;
	public final static int						TEXT_A1_LVL3			= 27;
	public final static int						TEXT_A1_LVL4			= 28;
	public final static int						TEXT_A1_LVL5			= 29;
	public final static int						TEXT_A2_LVL0			= 30;
	public final static int						TEXT_A2_LVL1			= 31;
	public final static int						TEXT_A2_LVL2			= 32;
	public final static int						TEXT_A2_LVL3			= 33;
	public final static int						TEXT_A2_LVL4			= 34;
	public final static int						TEXT_A2_LVL5			= 35;
	public final static int						TEXT_A3_LVL0			= 36;
	public final static int						TEXT_A3_LVL1			= 37;
	public final static int						TEXT_A3_LVL2			= 38;
	public final static int						TEXT_A3_LVL3			= 39;
	public final static int						TEXT_A3_LVL4			= 40;
	public final static int						TEXT_A3_LVL5			= 41;
	public final static int						TEXT_LOCKED1			= 42;
	public final static int						TEXT_LOCKED2			= 43;
	public final static int						TEXT_LOCKED3			= 44;
	public final static int						TEXT_LOCKED4			= 45;
	public final static int						TEXT_LEVEL				= 46;
	public final static int						TEXT_GAME_OVER			= 47;
	public final static int						TEXT_A1_LVL0_1			= 48;
	public final static int						TEXT_A1_LVL0_2			= 49;
	public final static int						TEXT_A1_LVL1_1			= 50;
	public final static int						TEXT_A1_LVL1_2			= 51;
	public final static int						TEXT_A1_LVL2_1			= 52;
	public final static int						TEXT_A1_LVL2_2			= 53;
	public final static int						TEXT_A1_LVL3_1			= 54;
	public final static int						TEXT_A1_LVL3_2			= 55;
	public final static int						TEXT_A1_LVL4_1			= 56;
	public final static int						TEXT_A1_LVL4_2			= 57;
	public final static int						TEXT_A1_LVL5_1			= 58;
	public final static int						TEXT_A1_LVL5_2			= 59;
	public final static int						TEXT_A2_LVL1_1			= 60;
	public final static int						TEXT_A2_LVL1_2			= 61;
	public final static int						TEXT_A3_LVL1_1			= 62;
	public final static int						TEXT_A3_LVL1_2			= 63;
	public final static int						TEXT_A3_LVL2_1			= 64;
	public final static int						TEXT_A3_LVL2_2			= 65;
	public final static int						TEXT_A3_LVL3_1			= 66;
	public final static int						TEXT_A3_LVL3_2			= 67;
	public final static int						TEXT_CONTROLS_NOTOUCH	= 68;
	public final static int						TEXT_CONTROLS_TOUCH		= 69;
	public final static int						TEXT_MENU_ITEMS			= 70;
	public final static int						TEXT_COINS				= 71;
	public final static int						TEXT_DISTANCE			= 72;
	public final static int						TEXT_SCORE				= 73;
	public final static int						TEXT_CONTINUE_SHORT		= 74;
	public final static int						TEXT_RESET_SHORT		= 75;

	/**
	 * Sets the folder that loadText reads from; for example, "en" gives "/assets/lang/en/". Call
	 * it before loadText, because the path is read only when a text is loaded. It also resets
	 * sysFont to false and logs the chosen folder.
	 */
	public static void initLangDirs(String lang) {
		langDir = "/assets/lang/" + lang + "/";
		sk.minotra.Resources.sysFont = false;
		System.out.println("LOADING LANGUAGE : " + langDir);
	}

	/**
	 * Builds the path from langDir and always constructs a new bundle, replacing any existing one,
	 * unlike the image, sprite and font loaders. For TEXT_MAIN with langDir "/assets/lang/en/",
	 * the path is "/assets/lang/en/m.csr".
	 */
	public static void loadText(int ID) {
		String text = null;
		switch (ID) {
			case TEXT_MAIN:
				text = langDir + "m.csr";
				break;
		}
		// For an ID with no case, text is still null when the bundle is constructed.
		resTexts[ID] = new sk.minotra.text.ResourceBundle(sk.minotra.X.singleton, text);
	}

	/**
	 * Drops the bundle reference without a gc request; call loadText again to reload.
	 */
	public static void freeText(int ID) {
		resTexts[ID] = null;
	}
}
