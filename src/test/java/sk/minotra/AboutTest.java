/*
 * Checks that About shows the upper-cased MIDlet-Name, a comma and a space, then MIDlet-Version,
 * both read from the app.jad asset, and that the button under the text returns to the main menu.
 */
package sk.minotra;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Properties;

import org.junit.Test;

import sk.minotra.screen.ScreenAbout;

/** Job 14: About shows the name and version from the MIDlet attributes. */
public class AboutTest extends GameCase {

	@Test
	public void aboutShowsNameAndVersionFromTheAttributes() throws Exception {
		startInEnglish();
		tap(290, 210); // the bottom-right circle
		waitFor("ScreenAbout", 2000);

		Properties jad = new Properties();
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(activity().getAssets().open("app.jad"), "UTF-8"))) {
			// Each line is split at its first colon into a trimmed key and value; lines with no
			// colon, or starting with one, are skipped.
			for (String line; (line = in.readLine()) != null;)
				if (line.indexOf(':') > 0)
					jad.setProperty(line.substring(0, line.indexOf(':')).trim(),
							line.substring(line.indexOf(':') + 1).trim());
		}
		assertEquals(jad.getProperty("MIDlet-Name").toUpperCase() + ", " + jad.getProperty("MIDlet-Version"),
				text(get(ScreenAbout.class, "preparedText")));

		tap(160, 209); // the button below
		waitFor("ScreenMenu", 2000);
	}
}
