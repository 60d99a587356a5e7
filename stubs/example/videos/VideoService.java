// Stand-in for the video service at videos.example: serves the videos it holds on a free port of 127.0.0.1,
// encrypted as MCrypt reads them, and points the JVM's HTTP proxy there.
package example.videos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoService {
	public String updatetime;
	public JSONArray videos;
	private HttpServer server;

	public VideoService(String data) throws Exception {
		JSONObject json = new JSONObject(data);
		updatetime = json.getString("updatetime");
		videos = json.getJSONArray("videos");
	}

	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/service/", this::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws java.io.IOException {
		String path = exchange.getRequestURI().getPath().substring(9), query = exchange.getRequestURI().getQuery();
		String reply = path.equals("youtube_updatetime") ? updatetime : null;
		try {
			JSONArray out = new JSONArray();
			for (int i = 0; i < videos.length(); i++) {
				JSONObject video = videos.getJSONObject(i);
				if (path.equals("youtube.json")
						|| path.equals("loadyoutubepart.php") && video.getLong("youtube_id") > Long.parseLong(query.substring(11)))
					out.put(video);
				else if (path.equals("youtubeext.json"))
					out.put(new JSONObject(video, new String[] { "youtube_id", "enable", "rating_average", "rating_count", "views" }));
			}
			if (path.matches("youtube.json|loadyoutubepart.php|youtubeext.json"))
				reply = encrypt(out.length() == 0 && path.endsWith("php") ? "null" : out.toString());
		} catch (Exception e) {
		}
		exchange.sendResponseHeaders(reply == null ? 404 : 200, 0);
		if (reply != null)
			exchange.getResponseBody().write(reply.getBytes("UTF-8"));
		exchange.close();
	}

	protected String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("k7Vq2mXp9Lr4Tz8w".getBytes(), "AES"),
				new IvParameterSpec("9c4e1a7f3b60d285".getBytes()));
		return HexFormat.of().formatHex(cipher.doFinal(text.getBytes("UTF-8")));
	}
}
