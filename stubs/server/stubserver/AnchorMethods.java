package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Web methods of Anchor person performance (AnchorPersonPerforming and its forms). */
class AnchorMethods extends Methods {

	AnchorMethods(StubServer server) {
		super(server);
	}

	@Override
	String answer(String method, Map<String, String> p) {
		switch (method) {
		case "APpt_StateMeetings_Method":
			return storeMeeting(method, p, "AApt_StateMeetings", false);
		case "APpt_DistrictMeetings_Method":
			return storeMeeting(method, p, "AApt_DistrictMeetings", false);
		case "APpt_MandalMeetings_Method":
			return storeMeeting(method, p, "AApt_MandalMeetings", true);
		default:
			return null;
		}
	}

	/**
	 * One meeting form a place and month: the district (with the mandal for a mandal meeting) and
	 * the month of Meeting_Date ("yyyy-MM-dd"), or monthValue/yearValue when it has no date. A
	 * payload that is not a JSON object is refused with status "100".
	 */
	String storeMeeting(String method, Map<String, String> p, String param, boolean mandal) {
		try {
			JSONObject form = new JSONObject(p.get(param));
			String place = form.optString("District_Code") + (mandal ? "/" + form.optString("Mandal_Code") : "");
			return storeOnce(method, p, place + "/" + month(form), "Data is already submitted for given month");
		} catch (JSONException e) {
			return "{\"status\":\"100\",\"message\":\"Invalid " + param + "\"}";
		}
	}
}
