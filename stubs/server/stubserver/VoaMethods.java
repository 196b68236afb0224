package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Map;

/** Web methods of The VOA module (VOA_Members_Form, VOA_VO_Level, VOA_Member_Vo_MainMenu). */
class VoaMethods extends Methods {

	VoaMethods(StubServer server) {
		super(server);
	}

	@Override
	String answer(String method, Map<String, String> p) {
		try {
			switch (method) {
			case "FetchMemberSubmissionDetails":
				return submitted("HDVOA_Ver5_4_Method", "MemberID", p.get("MemberID"), p.get("month"), p.get("year"))
						? status("100", "Already Submitted Data for this month of " + monthName(p.get("month")) + "," + p.get("year"))
						: status("200", "Eligible");
			case "FetchHDVOA_MemberData":
				return memberData(p.get("MemberID"));
			case "HDVOA_Ver5_4_Method":
				return storeOnce(method, p, p.get("MemberID") + "|" + monthYear(p.get("InputString")),
						"Data is already submitted for this member in the selected month");
			case "FetchVOAVoSubmissionDetails":
				return submitted("HDVOA_VO_Ver5_4_Method", "Vo_ID", p.get("VO_ID"), p.get("month"), p.get("year"))
						? status("100", "Already Submitted Data for your selected month")
						: status("200", "Eligible");
			case "HDVOA_VO_Ver5_4_Method":
				return storeOnce(method, p, p.get("Vo_ID") + "|" + monthYear(p.get("InputString")),
						"Data is already submitted for this Vo in current month");
			default:
				return null;
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * {"status":"200","member_economic_status":[{"WB_Status":..}],"flag":"1"} for a member with
	 * nothing submitted, or flag "2" with the last submitted form as message[0]; status "100" for
	 * a member the data file does not hold.
	 */
	String memberData(String memberId) throws JSONException {
		String[] member = masters.find("member", 2, memberId);
		if (member == null) {
			return status("100", "Member not found");
		}
		JSONObject last = server.lastMemberForm(memberId);
		JSONObject reply = new JSONObject().put("status", "200")
				.put("member_economic_status", new JSONArray().put(new JSONObject().put("WB_Status", member[4])))
				.put("flag", last == null ? "1" : "2");
		return reply.put("message", last == null ? new JSONArray() : new JSONArray().put(last)).toString();
	}

	/** Whether a kept call of the method for the id (under idKey) has that SelectedMonth and SelectedYear. */
	boolean submitted(String method, String idKey, String id, String month, String year) throws JSONException {
		for (Map<String, String> call : server.submitted(method)) {
			if (call.get(idKey).equals(id) && monthYear(call.get("InputString")).equals(month + "|" + year)) {
				return true;
			}
		}
		return false;
	}

	static String monthYear(String inputString) throws JSONException {
		JSONObject form = new JSONObject(inputString);
		return form.getString("SelectedMonth") + "|" + form.getString("SelectedYear");
	}

	static String monthName(String month) {
		return new DateFormatSymbols(Locale.ENGLISH).getMonths()[Integer.parseInt(month) - 1];
	}
}
