package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.function.Function;

/** A group of the stand-in service's web methods. */
public abstract class Methods {

	final StubServer server;
	final Masters masters;

	Methods(StubServer server) {
		this.server = server;
		this.masters = server.masters;
	}

	/** The reply text of the method, or null when this group does not have it. */
	abstract String answer(String method, Map<String, String> p);

	/**
	 * A JSON submit: keeps the call and answers {"status":"200","message":...}, or status "100"
	 * with repeatMessage when a call of the method with the same key was kept before.
	 */
	String storeOnce(String method, Map<String, String> p, String key, String repeatMessage) {
		for (Map<String, String> earlier : server.submitted(method)) {
			if (key.equals(earlier.get(KEY))) {
				return status("100", repeatMessage);
			}
		}
		p.put(KEY, key);
		server.submitted(method).add(p);
		return status("200", "Data Submitted Successfully");
	}

	/**
	 * A '^' form submit: keeps the call and answers "$200$...", or "$100-..." naming what (the
	 * member, the mandal) and when when a kept call has the same key ("who|when").
	 */
	String storeTextOnce(String method, Map<String, String> p, Function<Map<String, String>, String> key, String what) {
		String k = key.apply(p);
		for (Map<String, String> earlier : server.submitted(method)) {
			if (key.apply(earlier).equals(k)) {
				return "$100-Data already submitted for this " + what + " for " + k.substring(k.indexOf('|') + 1);
			}
		}
		server.submitted(method).add(p);
		return "$200$Data Submitted Successfully";
	}

	/**
	 * Form1 and its twin: one form a member and month. The month and year are the last two
	 * '^' fields of finalString.
	 */
	String storeMemberForm(String method, Map<String, String> p) {
		return storeTextOnce(method, p, call -> {
			String[] f = call.get("finalString").split("\\^", -1);
			return call.get("MemberId") + "|" + f[f.length - 2] + "-" + f[f.length - 1];
		}, "member");
	}

	/** {"status":status,"message":message} */
	static String status(String status, String message) {
		try {
			return new JSONObject().put("status", status).put("message", message).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The month (yyyy-MM) of a form's Meeting_Date (yyyy-MM-dd), or its yearValue-monthValue without one. */
	static String month(JSONObject form) {
		String date = form.optString("Meeting_Date");
		return date.length() >= 7 ? date.substring(0, 7) : form.optString("yearValue") + "-" + form.optString("monthValue");
	}

	/** The parameter under which storeOnce keeps a call's key. */
	static final String KEY = "stub.key";
}
