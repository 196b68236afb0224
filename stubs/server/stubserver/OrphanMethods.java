package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Web methods of The forms that only Android starts (VOIndicators, MSIndicators, AnchorPerson_VOMeeting, AnchorPerson_MandalMeeting, AnchorPerson_DistMeeting, MandalLevelMpr). */
class OrphanMethods extends Methods {

	OrphanMethods(StubServer server) {
		super(server);
	}

	@Override
	String answer(String method, Map<String, String> p) {
		switch (method) {
		case "CCpt_VOMeetings_Method":
			return storeVoMeeting(method, p, p.get("CCpt_VOMeetings"));
		case "APpt_VoMeetings_Method":
			return storeVoMeeting(method, p, p.get("APpt_VoMeetings"));
		case "getMpoultry_Details":
			String[] unit = masters.find("poultry", 1, p.get("mandal_id"));
			return unit == null ? "$100$No mother poultry unit details" : "$200$" + unit[2] + "^" + unit[3];
		case "Fetch_MandalHDIF_Data":
			return mandalHdif(p.get("MandalCode"), p.get("month"), p.get("year"));
		case "Form3_Version2_0":
			return storeTextOnce(method, p, call -> mandalMonth(call.get("finalString")), "mandal");
		default:
			return null;
		}
	}

	/** A VO meeting form (JSON): one a VO and month (its monthValue and yearValue). */
	String storeVoMeeting(String method, Map<String, String> p, String form) {
		try {
			JSONObject f = new JSONObject(form);
			return storeOnce(method, p, f.getString("VO_ID") + "|" + f.optString("monthValue") + "-" + f.optString("yearValue"),
					"Data is already submitted for this Vo in current month");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** finalString fields [1] mandal, [20] month and [21] year of the form sent with Form3. */
	static String mandalMonth(String finalString) {
		String[] f = finalString.split("\\^", -1);
		return f[1] + "|" + f[20] + "-" + f[21];
	}

	/**
	 * The mandal's HDIF figures of the month: those sent with its Form3 of that month, else the
	 * data file's record of that month, else none.
	 */
	String mandalHdif(String mandalCode, String month, String year) {
		try {
			String key = mandalCode + "|" + month + "-" + year;
			JSONArray records = new JSONArray();
			for (Map<String, String> earlier : server.submitted("Form3_Version2_0")) {
				if (mandalMonth(earlier.get("finalString")).equals(key)) {
					records.put(hdifRecord(sentHdif(earlier.get("finalString"))));
				}
			}
			if (records.length() == 0) {
				for (String[] r : masters.where("hdif", 1, mandalCode)) {
					if (r[2].equals(month) && r[3].equals(year)) {
						records.put(hdifRecord(r));
					}
				}
			}
			return new JSONObject().put("status", "200").put("message", records).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A Form3 finalString as a data file hdif record: [8] 6.1 amount, [22] 6.2 loan, and from [12]
	 * ("slots|values", four values a loan type: new loans, null, their amount, amount recovered)
	 * each type's no. of loans, loan amount and amount recovered.
	 */
	static String[] sentHdif(String finalString) {
		String[] f = finalString.split("\\^", -1);
		String[] v = f[12].substring(f[12].indexOf('|') + 1).split(",", -1);
		String[] r = new String[24];
		r[4] = f[8];
		r[5] = f[22];
		for (int n = 1; n <= 6; n++) {
			r[3 + 3 * n] = v[4 * n - 4];
			r[4 + 3 * n] = v[4 * n - 2];
			r[5 + 3 * n] = v[4 * n - 1];
		}
		return r;
	}

	/** The reply record of a data file hdif record. */
	static JSONObject hdifRecord(String[] r) throws JSONException {
		JSONObject record = new JSONObject().put("R6.1", r[4]).put("R6.2", r[5]);
		for (int n = 1; n <= 6; n++) {
			record.put("HDIF_NoofLoans_" + n + "L", r[3 + 3 * n]).put("HDIF_LoansAmnt_" + n + "L", r[4 + 3 * n])
					.put("HDIF_LoansAmnt_" + n + "R", r[5 + 3 * n]);
		}
		return record;
	}
}
