// Replacement of the J2ME-on-Android bridge: an HTTP connection, implemented in Connector over
// java.net.HttpURLConnection.
package javax.microedition.io;

import java.io.IOException;
import java.io.InputStream;

public interface HttpConnection extends Connection {
	int HTTP_OK = 200;

	void setRequestProperty(String key, String value) throws IOException;

	int getResponseCode() throws IOException;

	/** The Content-Length of the answer, -1 when unknown. */
	long getLength();

	InputStream openInputStream() throws IOException;
}
