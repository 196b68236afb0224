package stubserver;

import java.util.Map;

/** Web methods of The forms that only Android starts (VOIndicators, MSIndicators, AnchorPerson_VOMeeting, AnchorPerson_MandalMeeting, AnchorPerson_DistMeeting, MandalLevelMpr). */
class OrphanMethods extends Methods {

	OrphanMethods(StubServer server) {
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
