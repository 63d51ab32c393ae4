package sk.minotra.powV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import scoreserver.ScoreServer;

/**
 * Job 18: the online scores against the stand-in score server on 127.0.0.1. PowV2Http needs no
 * Android (its connections are java.net ones), so this is a plain JUnit test.
 */
public class PowV2HttpTest {

	private static ScoreServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ScoreServer();
		String url = "http://127.0.0.1:" + server.start(0) + "/powV2/1.0/";
		// PowV2Http reads the address once, when it is loaded: that must come after this.
		System.setProperty("pow.url", url);
		Field f = PowV2Http.class.getDeclaredField("POW_V2_URL");
		f.setAccessible(true);
		assertEquals("PowV2Http was loaded before this test", url, f.get(null));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("pow.url");
	}

	@Test
	public void newDevicesGetAnIdAndTheBestScoresComeBack() throws Exception {
		PowV2Http ann = new PowV2Http(PowV2Http.SCORE_TYPE_DESC);
		assertTrue(ann.sendScore(score("Ann & Bo", 500)));
		int annId = ann.getUserDeviceId();
		assertNotEquals(0, annId);
		PowV2Http eve = new PowV2Http(PowV2Http.SCORE_TYPE_DESC);
		assertTrue(eve.sendScore(score("Eve", 800)));
		assertNotEquals(0, eve.getUserDeviceId());
		assertNotEquals(annId, eve.getUserDeviceId());
		// A known device keeps its id; its worse score does not replace its best.
		assertTrue(ann.sendScore(score("Ann & Bo", 300)));
		assertEquals(annId, ann.getUserDeviceId());

		Vector best = ann.receiveBestPlayers(0, 0);
		assertEquals(2, best.size());
		assertScore(1, "Eve", 800, best.elementAt(0));
		assertScore(2, "Ann & Bo", 500, best.elementAt(1));
		assertScore(2, "Ann & Bo", 500, ann.receiveDeviceBestScore(0, 0));
	}

	@Test
	public void anAnswerOtherThan200IsRefused() throws Exception {
		// The server answers 400 to a score type it does not know.
		PowV2Http http = new PowV2Http(7);
		try {
			http.receiveBestPlayers(0, 0);
			fail("a 400 answer was taken");
		} catch (Exception e) {
			assertEquals("HTTP error: 400", e.getMessage());
		}
		// The refused request released its connection: the next one is served (another game's
		// score, which the other test does not read).
		PowV2ScoreItem other = score("Eve", 100);
		other.powGameId = 9;
		assertTrue(http.sendScore(other));
		assertNotEquals(0, http.getUserDeviceId());
	}

	@Test
	public void aBodyThatArrivesInPiecesIsReadWhole() throws Exception {
		byte[] body = "1|Ann|500|2|Bo|300|".getBytes("UTF-8");
		try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread server = new Thread(() -> {
				try (Socket socket = listener.accept()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
					while (!request.readLine().isEmpty()) { }
					OutputStream out = socket.getOutputStream();
					out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes("UTF-8"));
					out.write(body, 0, 9);
					out.flush();
					Thread.sleep(300);
					out.write(body, 9, body.length - 9);
					out.flush();
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			server.start();
			PowV2Http http = new PowV2Http(PowV2Http.SCORE_TYPE_DESC);
			http.waitForConnection("http://127.0.0.1:" + listener.getLocalPort() + "/");
			assertEquals("1|Ann|500|2|Bo|300|", http.readResponse());
			http.closeConnection();
			server.join();
		}
	}

	@Test
	public void aRequestThatTimesOutLeavesTheHeldConnectionAlone() throws Exception {
		PowV2Http http = new PowV2Http(PowV2Http.SCORE_TYPE_DESC);
		// One caller holds the connection (a best-scores request of a game no one plays) ...
		http.waitForConnection(System.getProperty("pow.url")
				+ "index.php?a=getBestPlayers&page=0&count=20&scoreType=0&hoursLimit=0&gameId=8&distributorId=1");
		// ... while another waits for it and gives up after 5 s.
		try {
			http.sendScore(score("Eve", 100));
			fail("a second connection was attached");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Can't attach connection!"));
		}
		// The first caller still reads its answer.
		assertEquals("", http.readResponse());
		http.closeConnection();
	}

	private static PowV2ScoreItem score(String name, int value) {
		PowV2ScoreItem item = new PowV2ScoreItem();
		item.userName = name;
		item.scoreValue = value;
		return item;
	}

	private static void assertScore(int pos, String name, int value, Object item) {
		PowV2ScoreItem s = (PowV2ScoreItem) item;
		assertEquals(pos, s.scorePos);
		assertEquals(name, s.userName);
		assertEquals(value, s.scoreValue);
	}
}
