package stubserver;

import java.util.Map;

/** Web methods of The MIS member forms (Indicators_MisHd_new, Indicators_MisHd). */
class MisMethods extends Methods {

	MisMethods(StubServer server) {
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
