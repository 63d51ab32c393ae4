package sk.minotra.text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Texts of one language, read from a UTF-8 class resource with one entry per line:
 * {@code <id>=<text>}, where the two characters backslash and n in the text stand for a line
 * break. Lines without one are ignored.
 */
public class ResourceBundle {

	private Hashtable texts = new Hashtable();

	public ResourceBundle(MIDlet midlet, String path) {
		InputStream in = getClass().getResourceAsStream(path);
		if (in == null)
			return;

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				int idx = line.indexOf('=');
				if (idx > 0)
					texts.put(Integer.valueOf(line.substring(0, idx)), line.substring(idx + 1).replace("\\n", "\n"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Returns the text for id, or "" when there is none.
	 */
	public String getHashedString(int id) {
		String text = (String) texts.get(Integer.valueOf(id));
		return text == null ? "" : text;
	}
}
