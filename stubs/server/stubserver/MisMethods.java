package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Web methods of The MIS member forms (Indicators_MisHd_new, Indicators_MisHd). */
class MisMethods extends Methods {

	MisMethods(StubServer server) {
		super(server);
	}

	@Override
	String answer(String method, Map<String, String> p) {
		switch (method) {
		case "getData_JS_New":
			return newRecord(lastForm(p.get("Member_Id"), 31));
		case "getData":
			return oldRecord(lastForm(p.get("Member_Id"), 30));
		case "insert_HDDataCapture_Service":
			return storeMemberForm(method, p);
		default:
			return null;
		}
	}

	/**
	 * The '^' fields of the member's last form of the given length, sent through
	 * Form1_Version2_0 or insert_HDDataCapture_Service: 31 fields is the layout of
	 * Indicators_MisHd_new, 30 that of Indicators_MisHd (whose saved rows Menu sends as Form1).
	 * Null when there is none.
	 */
	String[] lastForm(String memberId, int fields) {
		String[] last = null;
		for (String method : new String[] { "Form1_Version2_0", "insert_HDDataCapture_Service" }) {
			for (Map<String, String> call : server.submitted(method)) {
				String[] f = call.get("finalString").split("\\^", -1);
				if (call.get("MemberId").equals(memberId) && f.length == fields) {
					last = f;
				}
			}
		}
		return last;
	}

	/**
	 * getData_JS_New: {"status":"200","message":..,"getDataJS":[{question: answer}]} from an
	 * Indicators_MisHd_new form, or status "100" when there is none. A Yes of 6.2, 7.2, 8.2 and
	 * 8.3 is "Yes " (with a space), as the screen compares them; lists are arrays of indices.
	 */
	static String newRecord(String[] f) {
		try {
			if (f == null) {
				return status("100", "No Data Found");
			}
			String[] loans = f[26].split("\\|", -1);
			JSONObject r = new JSONObject().put("6.1", f[0]).put("6.2", yes(f[1])).put("6.3", f[2])
					.put("6.4", ids(f[3])).put("7.1", f[4]).put("7.2", yes(f[5])).put("7.3", f[6])
					.put("7.4", ids(f[7])).put("8.1", f[8]).put("8.1.1", ids(f[9])).put("8.2", yes(f[10]))
					.put("8.2.1", ids(f[11])).put("8.2.1.1", f[28]).put("8.3", yes(f[12]))
					.put("8.4", ids(f[13])).put("8.4.1", ids(f[15])).put("8.4.2", ids(f[17]))
					.put("8.4.2.1", ids(f[18])).put("9.1.1", f[19]).put("9.1.2", f[20])
					.put("9.1.3", ids(f[21])).put("9.1.4", f[22]).put("9.2", f[23]).put("9.2.2", f[24])
					.put("10.1", f[25]).put("10.1.1", new JSONArray(loans[0].split("\\*", -1)))
					.put("10.1.2", new JSONArray(loans[1].split(",", -1)));
			return new JSONObject().put("status", "200").put("message", "Data Found")
					.put("getDataJS", new JSONArray().put(r)).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static String yes(String answer) {
		return answer.equals("Yes") ? "Yes " : answer;
	}

	/** The indices of a list answer; none for "null". */
	static JSONArray ids(String list) throws JSONException {
		return list.equals("null") ? new JSONArray() : new JSONArray(list.split(",", -1));
	}

	/**
	 * getData: "$200$" and the '^' record of an Indicators_MisHd form: [0] nutri garden training,
	 * [1] poultry training, [2] enterprise training, [3] loans, [4] set up, [5] shelf-life
	 * products, [6] their marketing position, [7] ready-to-eat products, [8] their marketing
	 * position, [9] toilet built, [10] its funding position, [11] drinking water source position
	 * ("null" for none); "$100-..." when there is none.
	 */
	static String oldRecord(String[] f) {
		if (f == null) {
			return "$100-No Data Found";
		}
		String[] products = { "null", "null", "null", "null" };
		if (f[12].equals("Yes") && f[13].equals("1")) {
			products = new String[] { f[15], f[16], "null", "null" };
		} else if (f[12].equals("Yes") && f[13].equals("2")) {
			products = new String[] { "null", "null", f[18], f[19] };
		} else if (f[12].equals("Yes")) {
			products = new String[] { f[15], f[18], f[17], f[19] };
		}
		return "$200$" + String.join("^", f[0], f[4], f[10], f[11], f[12], products[0], products[1], products[2],
				products[3], f[20], f[22], f[25]);
	}
}
