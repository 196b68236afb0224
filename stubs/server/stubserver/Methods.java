package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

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
		try {
			for (Map<String, String> earlier : server.submitted(method)) {
				if (key.equals(earlier.get(KEY))) {
					return new JSONObject().put("status", "100").put("message", repeatMessage).toString();
				}
			}
			p.put(KEY, key);
			server.submitted(method).add(p);
			return new JSONObject().put("status", "200").put("message", "Data Submitted Successfully").toString();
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
