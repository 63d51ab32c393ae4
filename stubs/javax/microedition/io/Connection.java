// Replacement of the J2ME-on-Android bridge: the generic connection that Connector.open returns.
package javax.microedition.io;

import java.io.IOException;

public interface Connection {
	void close() throws IOException;
}
