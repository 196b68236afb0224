package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the HD_Datacapture.asmx web service: a small HTTP server on 127.0.0.1 that answers
 * POST /pop_service/HD_Datacapture.asmx/<method> (form-encoded parameters, the service's HTTP POST
 * form) with its reply in an XML string element. Each reply is computed from the data file and
 * from what was submitted to it.
 *
 * Run: java -cp target/test-classes stubserver.StubServer [port]
 * Setting: -Dstub.version=... is the app version it accepts (default the app's Constant.version).
 */
public class StubServer {

	public static final String PATH = "/pop_service/HD_Datacapture.asmx/";

	final String version;
	final HttpServer http;

	public StubServer(int port, String version) throws IOException {
		this.version = version;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext(PATH, this::handle);
	}

	public StubServer start() {
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	/** The service address to give the app (Constant.url_registration / the mishd.service.url setting). */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + PATH.substring(0, PATH.length() - 1);
	}

	void handle(HttpExchange ex) throws IOException {
		String method = ex.getRequestURI().getPath().substring(PATH.length());
		Map<String, String> p;
		try (InputStream in = ex.getRequestBody()) {
			p = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		String reply;
		synchronized (this) {
			reply = answer(method, p);
		}
		byte[] body;
		int status = 200;
		if (reply == null) {
			status = 500;
			body = ("Unknown method " + method).getBytes(StandardCharsets.UTF_8);
		} else {
			body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">"
					+ escape(reply) + "</string>").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** The reply text of a web method, or null for a method the service does not have. */
	String answer(String method, Map<String, String> p) {
		switch (method) {
		case "CheckVersion":
			return version.equals(p.get("ver")) ? "$200$Latest version" : "$100$Please update the app";
		default:
			return null;
		}
	}

	static Map<String, String> parseForm(String body) {
		Map<String, String> p = new HashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return p;
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
		StubServer server = new StubServer(port, System.getProperty("stub.version", Utils.Constant.version)).start();
		System.out.println("Stand-in server at " + server.url());
	}
}
