/*
 * Replacement for the stats server that the KPI report posts to, which cannot be had here. It
 * listens on a loopback port, takes the POST to /kpi/activity.nhn, decodes its "data" field
 * (URL-decode, Base64, inflate) back into the JSON array, keeps and prints each array, and
 * answers 200. A run points the stats address at it with the JVM's http.proxyHost and
 * http.proxyPort (127.0.0.1 and port()).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.InflaterInputStream;

public class StatsServer implements HttpHandler {

	/** The JSON arrays received, in order. */
	public final List<String> arrays = Collections.synchronizedList(new ArrayList<String>());

	private final HttpServer server;

	/** Starts the server on a free loopback port. */
	public StatsServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/kpi/activity.nhn", this);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(final HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII);
		for (String pair : body.split("&")) {
			if (pair.startsWith("data=")) {
				byte[] packed = Base64.getDecoder().decode(URLDecoder.decode(pair.substring(5), "US-ASCII"));
				String json = new String(new InflaterInputStream(new ByteArrayInputStream(packed)).readAllBytes(),
						StandardCharsets.UTF_8);
				arrays.add(json);
				System.out.println("stats server received: " + json);
			}
		}
		exchange.sendResponseHeaders(200, -1);
		exchange.close();
	}
}
