package server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** Stand-in for the fusion server: creates orders on 127.0.0.1, made the JVM's HTTP proxy by start(). */
public class FusionServer {
	public static void start() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/fusion/order/create", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next().split("&")) {
				String[] keyValue = pair.split("=", 2);
				form.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
			}
			String orderId = "FS" + System.nanoTime();
			String answer = Double.parseDouble(form.get("payMoney")) > 0
					? "{\"code\":0,\"msg\":\"ok\",\"data\":{\"orderId\":\"" + orderId
					+ "\",\"notifyUrl\":\"http://channel-api.example/fusion/notify/" + orderId
					+ "\",\"ext\":" + JSONObject.quote(form.get("roleId")) + "}}"
					: "{\"code\":1,\"msg\":\"payMoney must be above 0\"}";
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}
}
