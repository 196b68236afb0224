package stubserver;

import java.util.Map;

/** Web methods of CC performance tracking (CCPerfomanceTrackingSubmenu and its forms). */
class CcMethods extends Methods {

	CcMethods(StubServer server) {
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
