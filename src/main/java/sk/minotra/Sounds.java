/*
 * Maps sound ids to files; each id is an index into GAME_SOUND_FILES in the order MainCanvas loads
 * them.
 */
package sk.minotra;

public class Sounds {
	public static int SOUND_MENU = 0;
	public static int SOUND_GAME1 = 1;
	public static int SOUND_GAME2 = 2;
	public static int SOUND_GAME3 = 3;
	
	public static int SOUND_SCORE = 4;
	public static int SOUND_FLIP = 5;
	public static int SOUND_CLICK = 6;
	
	public static final String[] GAME_SOUND_FILES = { "menu.mp3",
		"game1.mp3","game2.mp3","game3.mp3","score.mid","flip.wav","click.wav" };
}
