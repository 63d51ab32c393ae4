package sk.minotra;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The start: launches the app as Android does and follows the script named by -Dplay.script, one
 * step a line: wait MS; tap/down/drag/up X Y (canvas coordinates); key/keydown/keyup NAME (an
 * Android key name or code); pause; resume; shot NAME (writes target/play/NAME.png); # starts a
 * comment. -Dplay.qualifiers picks Robolectric qualifiers (e.g. w400dp-h240dp-land).
 */
public class Play extends GameCase {

	@Test
	public void play() throws Exception {
		start(System.getProperty("play.qualifiers"));
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play.script")))) {
			String[] step = line.trim().split("\\s+");
			if (step[0].isEmpty() || step[0].startsWith("#"))
				continue;
			System.out.println("play: " + line.trim());
			step(step);
		}
		finish();
	}

	private void step(String[] step) throws Exception {
		switch (step[0]) {
			case "wait":
				idle(Long.parseLong(step[1]));
				break;
			case "tap":
				tap(Integer.parseInt(step[1]), Integer.parseInt(step[2]));
				break;
			case "down":
				touch(MotionEvent.ACTION_DOWN, Integer.parseInt(step[1]), Integer.parseInt(step[2]));
				break;
			case "drag":
				touch(MotionEvent.ACTION_MOVE, Integer.parseInt(step[1]), Integer.parseInt(step[2]));
				break;
			case "up":
				touch(MotionEvent.ACTION_UP, Integer.parseInt(step[1]), Integer.parseInt(step[2]));
				break;
			case "key":
				key(keyCode(step[1]));
				break;
			case "keydown":
				keyEvent(KeyEvent.ACTION_DOWN, keyCode(step[1]));
				break;
			case "keyup":
				keyEvent(KeyEvent.ACTION_UP, keyCode(step[1]));
				break;
			case "pause":
				controller.pause();
				break;
			case "resume":
				controller.resume();
				break;
			case "shot":
				File file = new File("target/play/" + step[1] + ".png");
				file.getParentFile().mkdirs();
				Bitmap picture = picture();
				synchronized (picture) {
					try (FileOutputStream out = new FileOutputStream(file)) {
						picture.compress(Bitmap.CompressFormat.PNG, 100, out);
					}
				}
				System.out.println("play: wrote " + file);
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step[0]);
		}
	}

	private static int keyCode(String name) {
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		return code != KeyEvent.KEYCODE_UNKNOWN ? code : Integer.parseInt(name);
	}
}
