package stubserver;

import java.util.Map;

/** Web methods of Anchor person performance (AnchorPersonPerforming and its forms). */
class AnchorMethods extends Methods {

	AnchorMethods(StubServer server) {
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
