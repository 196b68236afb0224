/*
 * Stand-in for the com.blue.camlib library (not served by any registry): runs one
 * server call (the app's Utils.WebserviceCall) on a worker thread and hands the reply
 * to the listener on the main thread. A network failure reply of NetworkHandler
 * ("$100 ...<!") goes to onError, any other reply to onSuccess.
 */
package com.blue.camlib.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import Utils.WebserviceCall;

public class SoapService {

	private final ResponseListener listener;
	private final int requestCode;
	private final String url;
	private final String method;
	private final String[] keys;
	private final String[] values;

	public SoapService(Context context, ResponseListener listener, int requestCode, String url,
			String method, String[] keys, String[] values) {
		this.listener = listener;
		this.requestCode = requestCode;
		this.url = url;
		this.method = method;
		this.keys = keys;
		this.values = values;
	}

	public void execute() {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final String reply = new WebserviceCall().callCService(url, method, keys, values);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (reply == null || (reply.startsWith("$100 ") && reply.endsWith("<!"))) {
							listener.onError(requestCode, reply);
						} else {
							listener.onSuccess(requestCode, reply);
						}
					}
				});
			}
		}.start();
	}
}
