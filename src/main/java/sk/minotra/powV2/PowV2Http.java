/*
 * Talks to a remote score service over MIDP HttpConnection by building GET query URLs: one submits
 * a score, one fetches the first 20 best players and one fetches this device's best score. Each
 * request method calls waitForConnection, which polls getHttpConnection until it can store a new
 * connection in the shared httpCon field. It then checks for HTTP 200, reads the body through
 * readResponse and releases the field in closeConnection inside finally. The server assigns
 * userDeviceId on the first successful sendScore, and later requests send it along.
 */
package sk.minotra.powV2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class PowV2Http {
	/**
	 * Can be overridden with the pow.url system property; every request appends index.php and its
	 * query parameters to it.
	 */
	private static final String POW_V2_URL = System.getProperty("pow.url", "http://www.scores.example/powV2/1.0/");
	
	/**
	 * Values for the constructor's scoreType, which is sent unchanged in the best-players and
	 * device-best-score queries.
	 */
	public static final int SCORE_TYPE_DESC = 0;
	public static final int SCORE_TYPE_ASC = 1;
	
	private static final int TIMEOUT_FOR_HTTPCONNECTION = 5000;
	
	private static final String HTTP_ERROR = "HTTP error: ";
	
	/**
	 * Scratch buffer used by readResponse when the body length is unknown, so the body is read in
	 * chunks of up to 255 bytes.
	 */
	private byte[] buffer = new byte[255];

	private HttpConnection httpCon = null;
	private Boolean attaching = new Boolean(false);

	private int scoreType;
	private int userDeviceId;
	private int distributorId;
		
	public PowV2Http(int scoreType) {
		this.scoreType = scoreType;
		userDeviceId = 0;
		// Requests send distributor 1 until setDistributorId is called.
		distributorId = 1;
	}
	
	public void setUserDeviceId(int userDeviceId) {
		this.userDeviceId = userDeviceId;
	}

	public int getUserDeviceId() {
		return userDeviceId;
	}
	
	public void setDistributorId(int distributorId) {
		this.distributorId = distributorId;
	}

	/**
	 * Returns null instead of blocking while another open is in progress or while a previous
	 * connection has not been closed. Otherwise it opens url, stores it in httpCon and asks for
	 * the connection to be closed after the response. The flag is reset in finally, so a failing
	 * Connector.open does not leave it set.
	 */
	public HttpConnection getHttpConnection(String url) throws Exception {
		synchronized(attaching) {
			if(attaching || httpCon != null) {
				return null;
			}
			attaching = new Boolean(true);
		}
		try {
			httpCon = (HttpConnection)Connector.open(url);
			httpCon.setRequestProperty("Connection", "close");
			httpCon.setRequestProperty("Content-Encoding", "UTF-8");
		} finally {
			attaching = new Boolean(false);
		}
		return httpCon;
	}

	/**
	 * Retries getHttpConnection, yielding between tries, and throws once more than 5000 ms pass
	 * without a free slot. An exception from Connector.open propagates at once rather than being
	 * retried.
	 */
	public void waitForConnection(String url) throws Exception {
		System.out.println("URL: "+url);

		long startTime = System.currentTimeMillis();
		while(getHttpConnection(url) == null) {
			try {
				Thread.yield();
			} catch (Exception e) { }
			if(startTime+TIMEOUT_FOR_HTTPCONNECTION < System.currentTimeMillis()) {
				throw new Exception("Can't attach connection! (timeout="+TIMEOUT_FOR_HTTPCONNECTION+")");
			}
		}
	}

	/**
	 * Reads the response body of the open connection and returns it trimmed.
	 */
	public String readResponse() throws IOException {
		String result;
		InputStream is = null;
		try {
			is = httpCon.openInputStream();
			// get response
			int count = (int) httpCon.getLength();
			// getLength returns -1 when the server gives no Content-Length, so the stream is read
			// to its end. Otherwise exactly count bytes are read, and readFully throws
			// EOFException if fewer arrive.
			if (count == -1) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				while ((count = is.read(buffer)) != -1){
					baos.write(buffer, 0, count);
				}
				// The body is UTF-8.
				result = new String(baos.toByteArray(), "UTF-8");
			} else {
				byte [] incomingData = new byte[count];
		        new DataInputStream(is).readFully(incomingData);
		        result = new String(incomingData, "UTF-8");
			}
		} finally {
			try {
				is.close();
			} catch(Exception e) { }
		}
		// Trimming lets sendScore parse the body as a bare integer even when it has surrounding
		// whitespace.
		return result == null ? null : result.trim();
	}
	
	/**
	 * Setting httpCon to null is what lets the next waitForConnection attach a new connection.
	 */
	public void closeConnection() {
		try {
			httpCon.close();
			httpCon = null;
		} catch (Exception e) { }
	}

	// Encodes a value for use as a query parameter
	private static String encodeParam(String value) {
		// A null value is sent as the literal text null; if UTF-8 is reported unsupported, the raw
		// value is sent unencoded.
		if(value == null) {
			return "null";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public boolean sendScore(PowV2ScoreItem scoreItem) throws Exception {
		boolean retVal = false;

		// While userDeviceId is still 0, the server replies with a newly assigned id, which is
		// read below.
		String url = POW_V2_URL+"index.php?a=insertScore&userDeviceId="+userDeviceId+"&userName="+encodeParam(scoreItem.userName)+"&gameId="+scoreItem.powGameId+"&distributorId="+distributorId+"&scoreValue="+scoreItem.scoreValue+"&facebookId="+scoreItem.facebookId+"&googleId="+scoreItem.googleId;
		waitForConnection(url);
		try {
			int responseCode = httpCon.getResponseCode();
			if (responseCode != HttpConnection.HTTP_OK) {
				throw new Exception(HTTP_ERROR+responseCode);
			} else {
				retVal = true;
				// The body is parsed as the assigned id. A non-numeric body throws
				// NumberFormatException, which propagates after the finally block has closed the
				// connection.
				if(userDeviceId == 0) {
					userDeviceId = Integer.parseInt(readResponse());
				}
			}
		} catch (Exception httpEx) {
			throw httpEx;
		} finally {
			closeConnection();
		}

		return retVal;
	}

	/**
	 * The body is a run of records made of three '|'-terminated fields: position, name and score.
	 * For example "1|x|500|2|y|420|" gives two items. Parsing stops at the first incomplete
	 * record, and a number that does not parse becomes 0. Returns null rather than an empty Vector
	 * when no complete record is found.
	 */
	private Vector parserBestPlayers(String httpResponseText) {
		Vector retVal = null;

		while(httpResponseText.length() > 0) {
			int idx = httpResponseText.indexOf('|');
			if(idx == -1) {
				break;
			}
			int scorePos = 0;
			try {
				scorePos = Integer.parseInt(httpResponseText.substring(0, idx));
			} catch(Exception e) { }
			httpResponseText = httpResponseText.substring(idx+1);

			idx = httpResponseText.indexOf('|');
			if(idx == -1) {
				break;
			}
			String userName = httpResponseText.substring(0, idx);
			httpResponseText = httpResponseText.substring(idx+1);
			
			int scoreValue = 0;
			idx = httpResponseText.indexOf('|');
			if(idx == -1) {
				break;
			}
			try {
				scoreValue = Integer.parseInt(httpResponseText.substring(0, idx));
			} catch(Exception e) { }
			httpResponseText = httpResponseText.substring(idx+1);
			
			if(retVal == null) {
				retVal = new Vector();
			}
			PowV2ScoreItem scoreItem = new PowV2ScoreItem();
			scoreItem.scorePos = scorePos;
			scoreItem.userName = userName;
			scoreItem.scoreValue = scoreValue;
			retVal.addElement(scoreItem);
		}
		
		return retVal;
	}
	
	public Vector receiveBestPlayers(int gameId, int hoursLimit) throws Exception {
		Vector retVal = null;

		// Always asks for the first page of 20 entries.
		String url = POW_V2_URL+"index.php?a=getBestPlayers&page=0&count=20&scoreType="+scoreType+"&hoursLimit="+hoursLimit+"&gameId="+gameId+"&distributorId="+distributorId;
		waitForConnection(url);
		try {
			int responseCode = httpCon.getResponseCode();
			if (responseCode != HttpConnection.HTTP_OK) {
				throw new Exception(HTTP_ERROR+responseCode);
			} else {
				retVal = parserBestPlayers(readResponse());
			}
		} catch (Exception httpEx) {
			throw httpEx;
		} finally {
			closeConnection();
		}

		return retVal;
	}

	public PowV2ScoreItem receiveDeviceBestScore(int gameId, int hoursLimit) throws Exception {
		Vector retVal = null;

		String url = POW_V2_URL+"index.php?a=getDeviceBestScore&scoreType="+scoreType+"&hoursLimit="+hoursLimit+"&gameId="+gameId+"&userDeviceId="+userDeviceId+"&distributorId="+distributorId;
		waitForConnection(url);
		try {
			int responseCode = httpCon.getResponseCode();
			if (responseCode != HttpConnection.HTTP_OK) {
				throw new Exception(HTTP_ERROR+responseCode);
			} else {
				retVal = parserBestPlayers(readResponse());
			}
		} catch (Exception httpEx) {
			throw httpEx;
		} finally {
			closeConnection();
		}

		// Only the first parsed record is used; null when the response held no complete record.
		return retVal == null ? null : (PowV2ScoreItem)retVal.elementAt(0);
	}
}
