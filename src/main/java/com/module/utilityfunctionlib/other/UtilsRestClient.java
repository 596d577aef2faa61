/*
 * Opens each request with HttpURLConnection and routes the answer through the listener.
 * fetchXMLFromURL passes the raw body on as text, while the JSON POST and GET both end in
 * answerJson, which parses the body before the callback. Every body is read through readBody,
 * which decodes the whole stream as UTF-8. A 200 whose body is not a JSON object surfaces from
 * answerJson as a JSONException instead of a callback.
 */
package com.module.utilityfunctionlib.other;

import com.module.utilityfunctionlib.interfaces.HttpRequestResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP over HttpURLConnection, run on the caller's thread. A 200 hands the body to the listener,
 * any other code goes to onHttpResponceCode; a failed connection throws to the caller.
 */
public class UtilsRestClient {

	public static void fetchXMLFromURL(String url, HttpRequestResponseListener _HttpRequestResponseListener) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// getResponseCode is what sends the request, and it blocks until the status line arrives.
		int response_code = connection.getResponseCode();
		if (response_code == HttpURLConnection.HTTP_OK) {
			_HttpRequestResponseListener.onHttpResponceRecieve(response_code, readBody(connection));
		} else {
			_HttpRequestResponseListener.onHttpResponceCode(response_code);
		}
	}

	/** Posts the JSON text to url followed by the method name. */
	public static void sendHTTPRequestJsonPOST(String request_json, String method_name, String url, HttpRequestResponseListener _HttpRequestResponseListener) throws IOException, JSONException {
		// method_name is appended with no separator, so url must end with a slash for it to become
		// a path segment: ".../api/" plus "Login" gives ".../api/Login".
		HttpURLConnection connection = (HttpURLConnection) new URL(url + method_name).openConnection();
		connection.setRequestMethod("POST");
		// setDoOutput must be set before getOutputStream. The stream is then closed before
		// answerJson asks for the response code, so the whole body is written first.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request_json.getBytes(StandardCharsets.UTF_8));
		}
		answerJson(connection, _HttpRequestResponseListener);
	}

	/** Gets url followed by the method name. */
	public static void sendHTTPRequestJsonGET(String method_name, String url, HttpRequestResponseListener _HttpRequestResponseListener) throws IOException, JSONException {
		// No request method is set, so this goes out as HttpURLConnection's default GET.
		answerJson((HttpURLConnection) new URL(url + method_name).openConnection(), _HttpRequestResponseListener);
	}

	private static void answerJson(HttpURLConnection connection, HttpRequestResponseListener _HttpRequestResponseListener) throws IOException, JSONException {
		int response_code = connection.getResponseCode();
		if (response_code == HttpURLConnection.HTTP_OK) {
			_HttpRequestResponseListener.onHttpResponceRecieveJson(response_code, new JSONObject(readBody(connection)));
		} else {
			_HttpRequestResponseListener.onHttpResponceCode(response_code);
		}
	}

	private static String readBody(HttpURLConnection connection) throws IOException {
		// The whole body is held in memory as one byte array before it is decoded.
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
