package Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Calls a method of the .asmx web service through its HTTP POST form: the keys and values go
 * form-encoded to url/method, and the reply is the text of the service's XML string element.
 * NetworkHandler's "$100 ..." failure replies pass through as they are.
 */
public class WebserviceCall {

	public String callCService(String url, String method, String[] keys, String[] values) {
		StringBuilder data = new StringBuilder();
		try {
			for (int i = 0; i < keys.length; i++) {
				data.append(i == 0 ? "" : "&").append(URLEncoder.encode(keys[i], "UTF-8")).append("=")
						.append(URLEncoder.encode(values[i], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String response = new NetworkHandler().sendCData(url + "/" + method, data.toString(), NetworkHandler.METHOD_POST);
		int start = response.indexOf("<string");
		if (start < 0) {
			return response;
		}
		start = response.indexOf('>', start) + 1;
		int end = response.lastIndexOf("</string>");
		if (response.charAt(start - 2) == '/' || end < start) {
			return "";
		}
		return response.substring(start, end).replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}
}
