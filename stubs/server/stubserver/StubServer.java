package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the HD_Datacapture.asmx web service: a small HTTP server on 127.0.0.1 that answers
 * POST /pop_service/HD_Datacapture.asmx/<method> (form-encoded parameters, the service's HTTP POST
 * form) with its reply in an XML string element. Each reply is computed from the data file and
 * from what was submitted to it.
 *
 * Its methods are grouped by screen in the *Methods classes; each answers the methods it knows.
 *
 * Run: java -cp <test class path> stubserver.StubServer [port]
 * Settings: -Dstub.version=... is the app version it accepts (default the app's Constant.version);
 * -Dstub.data=... the data file (default stubs/server/masters.txt).
 */
public class StubServer {

	public static final String PATH = "/pop_service/HD_Datacapture.asmx/";

	final String version;
	final HttpServer http;
	final Masters masters;
	/** What was submitted, by web method, in arrival order: the parameters of each call. */
	final Map<String, List<Map<String, String>>> submitted = new LinkedHashMap<>();
	final List<Methods> methods = new ArrayList<>();

	public StubServer(int port, String version) throws IOException {
		this.version = version;
		masters = new Masters(Path.of(System.getProperty("stub.data", "stubs/server/masters.txt")));
		methods.add(new RegistrationMethods(this));
		methods.add(new MisMethods(this));
		methods.add(new VoaMethods(this));
		methods.add(new CcMethods(this));
		methods.add(new AnchorMethods(this));
		methods.add(new OrphanMethods(this));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext(PATH, this::handle);
	}

	/** The calls of a web method received so far, oldest first. */
	public List<Map<String, String>> submitted(String method) {
		return submitted.computeIfAbsent(method, k -> new ArrayList<>());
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
		if (method.equals("CheckVersion")) {
			return version.equals(p.get("ver")) ? "$200$Latest version" : "$100$Please update the app";
		}
		for (Methods m : methods) {
			String reply = m.answer(method, p);
			if (reply != null) {
				return reply;
			}
		}
		return null;
	}

	/**
	 * The member's last form sent with HDVOA_Ver5_4_Method, with its month and year as monthValue
	 * and yearValue, or null when none was sent.
	 */
	JSONObject lastMemberForm(String memberId) {
		JSONObject last = null;
		for (Map<String, String> call : submitted("HDVOA_Ver5_4_Method")) {
			if (call.get("MemberID").equals(memberId)) {
				try {
					last = new JSONObject(call.get("InputString"));
					last.put("monthValue", last.getString("SelectedMonth")).put("yearValue", last.getString("SelectedYear"));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return last;
	}

	/**
	 * A VO's counts: its SHGs and members (data file), then, over the last forms of its members,
	 * the members in the 1000-days window and, with the suffix "1", the others, each with how many
	 * of them answered yes to ISL use, backyard garden, backyard poultry, nutri enterprise, hygiene
	 * enterprise, the last nutrition and health day and seed development.
	 */
	JSONObject voaCounts(String voId) {
		try {
			JSONObject counts = new JSONObject().put("TotalShgCount", String.valueOf(masters.where("shg", 1, voId).size()))
					.put("TotalMembersCount", String.valueOf(masters.membersOfVo(voId).size())).put("VO_ID", voId);
			String[][] answers = { { "ISL", "IS_ISL_FamilyUsed" }, { "BackyardGarden", "Is_BackyardGardening_isGrowing" },
					{ "BackyardPoultry", "Is_Backyardpoultry_isGrowing" }, { "NutriEntreprenuer", "Is_NutritionalSBmen_started" },
					{ "Hygiene", "Is_Hygine_isGrowing" }, { "NHD_Yes", "Is_NHD_attended" },
					{ "SeedDevelopment", "Is_SeedDevelopment_LoanTaken" } };
			for (String suffix : new String[] { "", "1" }) {
				String type = suffix.isEmpty() ? "1" : "2";
				int members = 0;
				int[] yes = new int[answers.length];
				for (String[] member : masters.membersOfVo(voId)) {
					JSONObject form = lastMemberForm(member[2]);
					if (form == null || !form.optString("IsMember_In_1000Days").equals(type)) {
						continue;
					}
					members++;
					for (int i = 0; i < answers.length; i++) {
						yes[i] += form.optString(answers[i][1]).equals("1") ? 1 : 0;
					}
				}
				counts.put("TotalVoMembers" + suffix, String.valueOf(members));
				for (int i = 0; i < answers.length; i++) {
					counts.put(answers[i][0] + suffix, String.valueOf(yes[i]));
				}
				counts.put("IsMember1000Days" + suffix, String.valueOf(members));
			}
			return counts;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** "$200$id^name$id^name$" (a trailing '$' after each record), or "$100$..." when there is none. */
	static String list(List<String[]> rows, int id, int name) {
		if (rows.isEmpty()) {
			return "$100$No records found";
		}
		StringBuilder sb = new StringBuilder("$200$");
		for (String[] r : rows) {
			sb.append(r[id]).append('^').append(r[name]).append('$');
		}
		return sb.toString();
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
