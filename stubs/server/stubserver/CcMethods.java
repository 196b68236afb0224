package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Web methods of CC performance tracking (CCPerfomanceTrackingSubmenu and its forms). */
class CcMethods extends Methods {

	CcMethods(StubServer server) {
		super(server);
	}

	@Override
	String answer(String method, Map<String, String> p) {
		try {
			switch (method) {
			case "HDCCVO_FetchVOAMemberData":
				return voaMemberData(p.get("Vo_ID"));
			case "CCpt_HDCCvoLevelPTM_Method":
				// One VO form a VO and month in each table (Dynamictbl_Status: 1 CC, 2 anchor).
				return storeOnce(method, p, p.get("Dynamictbl_Status") + "|" + p.get("Vo_ID") + "|"
						+ month(new JSONObject(p.get("InputString"))), "Data is already submitted for this Vo in current month");
			case "CCpt_MsMeetings_Method":
				// One MS form a mandal and month.
				JSONObject ms = new JSONObject(p.get("CCpt_MsMeetings"));
				return storeOnce(method, p, ms.optString("Mandal_Code") + "|" + month(ms),
						"Data is already submitted for given month");
			case "APpt_StateDistrictMeetings_Method":
				// One state (Dynamictbl_Status 1) or district (2) form a CC's mandal and month.
				JSONObject meeting = new JSONObject(p.get("InputString"));
				return storeOnce(method, p, p.get("Dynamictbl_Status") + "|" + p.get("District_Code") + "|"
						+ meeting.optString("Mandal_Code") + "|" + month(meeting),
						"Data is already submitted for given month");
			default:
				return null;
			}
		} catch (JSONException e) {
			return "{\"status\":\"100\",\"message\":\"Invalid data\"}";
		}
	}

	/**
	 * The VO's counts (StubServer.voaCounts): its members and SHGs, then the counts of its members
	 * in the 1000-days window and, with the suffix "1", of the others.
	 */
	String voaMemberData(String voId) throws JSONException {
		if (masters.find("vo", 2, voId) == null) {
			return status("100", "No VO found");
		}
		JSONObject counts = server.voaCounts(voId);
		String[] details = { "TotalVoMembers", "ISL", "BackyardGarden", "BackyardPoultry", "NutriEntreprenuer",
				"Hygiene", "NHD_Yes", "SeedDevelopment", "IsMember1000Days" };
		JSONObject in1000 = new JSONObject();
		JSONObject non1000 = new JSONObject();
		for (String name : details) {
			in1000.put(name, counts.getString(name));
			non1000.put(name + "1", counts.getString(name + "1"));
		}
		return new JSONObject().put("status", "200")
				.put("Count", new JSONArray().put(new JSONObject().put("TotalMembersCount", counts.getString("TotalMembersCount"))
						.put("TotalShgCount", counts.getString("TotalShgCount"))))
				.put("VOA_Details", new JSONArray().put(in1000)).put("VOA_Details_Non1000", new JSONArray().put(non1000))
				.toString();
	}
}
