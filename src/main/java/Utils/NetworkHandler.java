/*
 * Sends one HTTP request and returns the whole body as a string, and separately reads an
 * InputStream into a string. sendCData never throws. Every failure, and an empty reply, comes back
 * as text that starts with $100 and ends with <!, so callers must check for that prefix.
 */
package Utils;

import android.os.Bundle;
import android.os.Message;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NetworkHandler {

		Bundle extra;
		Message msg;

		public static int METHOD_GET = 1, METHOD_POST = 2;

		public String sendCData(String Curl, String Cdata, int method) {
			String strResponse = "";
			System.out.println("Curl:"+Curl);
			System.out.println("Cdata:"+Cdata);
			HttpURLConnection c = null;
			try {
				java.net.URL url = new URL(Curl);
				c = (HttpURLConnection) url.openConnection();
				c.setDoInput(true);
				// Only the value 1 means GET. Any other method number, not just METHOD_POST, sends
				// a POST.
				if (method == 1) {
					c.setRequestMethod("GET");

				} else {
					c.setRequestMethod("POST");

				}
				// only a POST carries Cdata as its body: output on a GET would turn it into a POST
				c.setDoOutput(method != METHOD_GET);
				c.connect();
				if (method != METHOD_GET) {
					OutputStream output = c.getOutputStream();
					try {
						// getBytes uses the platform default charset, and the reader below decodes
						// with it too.
						output.write(Cdata.getBytes());
					} finally {
						output.close();
					}
				}

				BufferedReader br = new BufferedReader(
						new InputStreamReader(c.getInputStream()), 8192);

				String str;
				try {
					while ((str = br.readLine()) != null) {
						// Lines are joined without separators, so line breaks in the reply are
						// lost.
						strResponse = strResponse + str;
					}
				} finally {
					br.close();
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
				strResponse = "$100 Server Not Response<!";
			} catch (FileNotFoundException e) {
				strResponse = "$100 Url Not Working<!";

				e.printStackTrace();
			} catch (ConnectException e) {
				strResponse = "$100 Network is unreachable<!";

				e.printStackTrace();
			} catch (IOException e) {
				strResponse = "$100 No Network Work<!";
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				strResponse = "$100 " + e.getMessage() + "<!";

			} finally {
				if (c != null) {
					c.disconnect();
				}
			}
			System.out.println("Response:"+strResponse);

			if (strResponse.trim().equals("")) {
				strResponse = "$100 Empty Response, Please Try Again!<!";
			}

			return strResponse;
		}

		/**
		 * Returns all lines joined without separators, or null if reading fails. Both streams are
		 * closed on success.
		 */
		public String convertStreamToString(InputStream is) {
			StringBuilder sb = new StringBuilder();
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			try {
				String line;
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				br.close();
				is.close();
				return sb.toString();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} finally {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		}

	}
