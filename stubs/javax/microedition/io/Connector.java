// Replacement of the J2ME-on-Android bridge: opens http(s) URLs as HttpConnection over
// java.net.HttpURLConnection (GET). Nothing is sent before getResponseCode or openInputStream.
package javax.microedition.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class Connector {
	private Connector() { }

	public static Connection open(String name) throws IOException {
		URLConnection con = new URL(name).openConnection();
		// Any scheme but http or https is refused with a plain IOException; MIDP throws
		// ConnectionNotFoundException for a protocol it does not support.
		if(!(con instanceof HttpURLConnection)) {
			throw new IOException("Not an HTTP URL: "+name);
		}
		return new Http((HttpURLConnection)con);
	}

	private static class Http implements HttpConnection {
		private final HttpURLConnection con;

		Http(HttpURLConnection con) {
			this.con = con;
		}

		public void setRequestProperty(String key, String value) throws IOException {
			con.setRequestProperty(key, value);
		}

		public int getResponseCode() throws IOException {
			return con.getResponseCode();
		}

		public long getLength() {
			return con.getContentLengthLong();
		}

		public InputStream openInputStream() throws IOException {
			return con.getInputStream();
		}

		public void close() {
			con.disconnect();
		}
	}
}
