package stubserver;

import java.util.Map;

/** Web methods of The VOA module (VOA_Members_Form, VOA_VO_Level, VOA_Member_Vo_MainMenu). */
class VoaMethods extends Methods {

	VoaMethods(StubServer server) {
		super(server);
	}

	@Override
	String answer(String method, Map<String, String> p) {
		switch (method) {
		default:
			return null;
		}
	}
}
