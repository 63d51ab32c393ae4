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
 * break. Blank lines are ignored.
 */
public class ResourceBundle {

	private Hashtable texts = new Hashtable();

	public ResourceBundle(MIDlet midlet, String path) {
		InputStream in = getClass().getResourceAsStream(path);
		if (in == null) {
			System.out.println("ResourceBundle: missing " + path);
			return;
		}

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// a byte order mark at the start of the file is skipped
				if (line.length() > 0 && line.charAt(0) == '\uFEFF')
					line = line.substring(1);
				if (line.trim().length() == 0)
					continue;

				int idx = line.indexOf('=');
				if (idx <= 0)
					continue;
				try {
					int id = Integer.parseInt(line.substring(0, idx).trim());
					texts.put(Integer.valueOf(id), line.substring(idx + 1).replace("\\n", "\n"));
				} catch (NumberFormatException e) {
				}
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
