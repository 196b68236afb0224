package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The place lookups that many screens share, Registration's registrations and Menu's upload of
 * saved member forms (Form1).
 */
class RegistrationMethods extends Methods {

	RegistrationMethods(StubServer server) {
		super(server);
	}

	@Override
	String answer(String method, Map<String, String> p) {
		switch (method) {
		case "getDistricts":
			return StubServer.list(masters.all("district"), 1, 2);
		case "getmandals":
			return StubServer.list(masters.where("mandal", 1, p.get("dist_id")), 2, 3);
		case "getMandal_Vos":
			List<String[]> vos = new ArrayList<>();
			for (String[] panchayat : masters.where("panchayat", 1, p.get("Mandal_Code"))) {
				vos.addAll(masters.vosOfPanchayat(panchayat[2]));
			}
			return StubServer.list(vos, 2, 3);
		case "getCCs":
			return pair("$200$", masters.find("mandal", 2, p.get("mandal_id")), 4);
		case "getAnchorData":
			return pair("$200$", masters.find("district", 1, p.get("dist_id")), 3);
		case "getVo_VOADetails":
			return pair("$200-", masters.find("vo", 2, p.get("vo_id")), 4);
		case "getPanchayat":
			return StubServer.list(masters.where("panchayat", 1, p.get("mandal_id")), 2, 3);
		case "getVillages":
			return StubServer.list(masters.where("village", 1, p.get("panchayat_id")), 2, 3);
		case "getVos":
			return StubServer.list(masters.where("vo", 1, p.get("village_id")), 2, 3);
		case "get_PanchayatWiseVos":
			return StubServer.list(masters.vosOfPanchayat(p.get("PanchayatCode")), 2, 3);
		case "getSHGS":
		case "getVo_SHGS":
			return StubServer.list(masters.where("shg", 1, p.get("vo_id")), 2, 3);
		case "getMembers":
		case "getShg_Members":
			return StubServer.list(masters.where("member", 1, p.get("shg_id")), 2, 3);
		case "getTotalWomeninVO":
			return "$200$" + masters.membersOfVo(p.get("VO_ID")).size();
		case "getVOWise_SHGCount":
			return "$200$" + masters.where("shg", 1, p.get("vo_id")).size();
		case "MemberRegistration_Version2_0":
		case "MemberRegistration_Version2_0_HDVOA":
			return register(p.get("finalString"));
		case "Form1_Version2_0":
			return storeMemberForm(method, p);
		default:
			return null;
		}
	}

	/** "name^phone" of a record (fields i and i + 1) after the prefix; "^" alone when there is none. */
	static String pair(String prefix, String[] record, int i) {
		return record == null ? prefix + "^" : prefix + record[i] + "^" + record[i + 1];
	}

	/**
	 * finalString: distId^mandalId^name^phone^^date^designation[^^voId]. The reply is 32
	 * characters, then one JSON object with the master arrays of the registered role and place.
	 */
	String register(String finalString) {
		String[] f = finalString.split("\\^", -1);
		try {
			String[] district = masters.find("district", 1, f[0]);
			String designation = f.length > 6 ? f[6] : "";
			String[] mandal = masters.find("mandal", 2, f[1]);
			String[] vo = f.length > 8 ? masters.find("vo", 2, f[8]) : null;
			boolean placeKnown = district != null && (designation.equals("2")
					|| mandal != null && mandal[1].equals(f[0]) && (designation.equals("1") || designation.equals("3")
							&& vo != null && masters.find("panchayat", 2, masters.panchayatOfVo(vo[2]))[1].equals(f[1])));
			if (!placeKnown) {
				return "$100 Registration Not Done......" + new JSONObject().put("status", "100")
						.put("message", "Unknown designation or place").toString();
			}
			JSONObject reply = new JSONObject().put("status", "200");
			reply.put("District_Master", new JSONArray().put(new JSONObject()
					.put("District_Code", district[1]).put("District_Name", district[2])));
			List<String[]> mandals = designation.equals("2") ? masters.where("mandal", 1, f[0]) : List.of(new String[][] { mandal });
			JSONArray mandalMaster = new JSONArray();
			JSONArray panchayatMaster = new JSONArray();
			JSONArray voMaster = new JSONArray();
			JSONArray counts = new JSONArray();
			JSONArray ccMaster = new JSONArray();
			for (String[] m : mandals) {
				mandalMaster.put(new JSONObject().put("Mandal_Code", m[2]).put("Mandal_Name", m[3]));
				ccMaster.put(new JSONObject().put("Mandal_Code", m[2]).put("CCName", m[4]).put("PhoneNo", m[5]));
				for (String[] panchayat : masters.where("panchayat", 1, m[2])) {
					panchayatMaster.put(new JSONObject().put("Mandal_Code", m[2])
							.put("Panchayat_Code", panchayat[2]).put("Panchayat_Name", panchayat[3]));
					for (String[] v : masters.vosOfPanchayat(panchayat[2])) {
						voMaster.put(new JSONObject().put("Panchayat_Code", panchayat[2])
								.put("VO_ID", v[2]).put("Vo_Name", v[3]));
						counts.put(server.voaCounts(v[2]));
					}
				}
			}
			reply.put("Mandal_Master", mandalMaster).put("Panchayat_Master", panchayatMaster).put("Vo_Master", voMaster);
			if (designation.equals("2")) {
				reply.put("HD_Anchor_Master", new JSONArray().put(new JSONObject()
						.put("District_Code", district[1]).put("hd_Coordinator", district[3]).put("MobileNo", district[4])));
			} else {
				reply.put("HD_CC_Master", ccMaster);
			}
			if (designation.equals("3")) {
				reply.put("Shg_Master", shgMaster(vo[2])).put("Member_Master", memberMaster(vo[2]))
						.put("VOA_VO_Master", voUpdatedMaster(vo[2]));
			} else {
				reply.put("Count_VOA_Details_VOA_Details_Non1000", counts);
			}
			return "$200 Registered Successfully...." + reply;
		} catch (JSONException | ArrayIndexOutOfBoundsException e) {
			return "$100 Registration Not Done......{\"status\":\"100\",\"message\":\"" + e.getMessage() + "\"}";
		}
	}

	JSONArray shgMaster(String voId) throws JSONException {
		JSONArray shgs = new JSONArray();
		for (String[] shg : masters.where("shg", 1, voId)) {
			shgs.put(new JSONObject().put("VO_ID", voId).put("Shg_ID", shg[2]).put("Shg_Name", shg[3]));
		}
		return shgs;
	}

	/**
	 * Each member of the VO with its last submitted form (HDVOA_Ver5_4_Method): Flag "2" with that
	 * form and its month, or Flag "1" when nothing was submitted.
	 */
	JSONArray memberMaster(String voId) throws JSONException {
		JSONArray members = new JSONArray();
		for (String[] shg : masters.where("shg", 1, voId)) {
			for (String[] member : masters.where("member", 1, shg[2])) {
				JSONObject last = server.lastMemberForm(member[2]);
				JSONObject row = new JSONObject().put("Shg_ID", shg[2]).put("Member_ID", member[2])
						.put("Member_Name", member[3]).put("WB_Status", member[4]).put("Shg_Name", shg[3]);
				if (last == null) {
					row.put("monthValue", "").put("yearValue", "").put("Flag", "1").put("DataString",
							new JSONArray().put(new JSONObject().put("IsMember_In_1000Days", "")
									.put("IS_ISL_There", "").put("IS_ISL_FamilyUsed", "").put("monthValue", "")));
				} else {
					row.put("monthValue", last.getString("monthValue")).put("yearValue", last.getString("yearValue"))
							.put("Flag", "2").put("DataString", new JSONArray().put(last));
				}
				members.put(row);
			}
		}
		return members;
	}

	/** The VO's last submitted month (HDVOA_VO_Ver5_4_Method), if any. */
	JSONArray voUpdatedMaster(String voId) throws JSONException {
		JSONArray rows = new JSONArray();
		for (Map<String, String> call : server.submitted("HDVOA_VO_Ver5_4_Method")) {
			if (call.get("Vo_ID").equals(voId)) {
				JSONObject form = new JSONObject(call.get("InputString"));
				rows = new JSONArray().put(new JSONObject().put("Vo_ID", voId)
						.put("MonthValue", form.getString("SelectedMonth")).put("YearValue", form.getString("SelectedYear")));
			}
		}
		return rows;
	}
}
