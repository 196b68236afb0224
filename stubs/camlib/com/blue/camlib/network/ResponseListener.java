/*
 * Stand-in for the com.blue.camlib library (not served by any registry): the callback
 * of SoapService, called on the main thread with the request code given to it.
 */
package com.blue.camlib.network;

public interface ResponseListener {

	void onSuccess(int requestCode, String response);

	void onError(int requestCode, String error);
}
