// Stands in for the company's services that the app reaches over HTTP, all on 127.0.0.1:
// the credential service (POST /credential/GetApiCredential), the weather service
// (POST /weather/GetWeatherData), the IP-location service (GET /iplocation.json), the weather
// thumbnails (/weather/img/) and the ads host (GET /ads/...: the ads file and magazine images).
// Plain JDK HTTP server over a folder of data files (stubs/data); in its text files "{base}" is
// served as this server's address, and lines starting with "//" are left out.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

	/** Starts the server on the port (0: a free one); its address is http://127.0.0.1:<port>. */
	public static HttpServer start(final File data, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		final String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// credential/<MarketPlace>.json holds the list of credentials of each MarketPlace served.
		server.createContext("/credential/GetApiCredential", x -> {
			File list = new File(data, "credential/" + field(x, "MarketPlace") + ".json");
			send(x, "{\"GetApiCredentialResult\":{" + status(list.isFile())
					+ (list.isFile() ? ",\"ListCredential\":" + read(list, base) : "") + "}}");
		});
		// weather/<city>/ holds weather.json and forecast.json, sent as JSON text.
		server.createContext("/weather/GetWeatherData", x -> {
			File city = new File(data, "weather/" + field(x, "city"));
			boolean known = new File(city, "weather.json").isFile();
			send(x, "{\"GetWeatherDataResult\":{" + status(known) + (known
					? ",\"WeatherInfo\":" + text(read(new File(city, "weather.json"), base))
					+ ",\"ForecastInfoByDay\":" + text(read(new File(city, "forecast.json"), base)) : "") + "}}");
		});
		server.createContext("/", x -> {
			File file = new File(data, x.getRequestURI().getPath());
			if (!file.isFile()) {
				x.sendResponseHeaders(404, -1);
				x.close();
				return;
			}
			send(x, file.getName().endsWith(".png") ? Files.readAllBytes(file.toPath()) : read(file, base).getBytes(StandardCharsets.UTF_8));
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args.length > 1 ? args[1] : "stubs/data"), Integer.parseInt(args[0]));
		System.out.println("Stand-in servers on http://127.0.0.1:" + server.getAddress().getPort()
				+ "; credential service: http://127.0.0.1:" + server.getAddress().getPort() + "/credential/");
	}

	static String field(HttpExchange x, String name) throws IOException {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"")
				.matcher(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		return m.find() ? m.group(1) : "";
	}

	static String status(boolean ok) {
		return "\"RequestStatus\":{\"Status\":" + (ok ? 1 : 0) + "}";
	}

	static String read(File file, String base) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replaceAll("(?m)^//.*\n", "").replace("{base}", base);
	}

	static String text(String json) {
		return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
	}

	static void send(HttpExchange x, String body) throws IOException {
		send(x, body.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange x, byte[] body) throws IOException {
		x.sendResponseHeaders(200, body.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(body);
		}
	}
}
