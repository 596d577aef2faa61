package com.module.utilityfunctionlib.interfaces;

import org.json.JSONObject;

/**
 * Answers of UtilsRestClient: a 200 brings the body (text or parsed JSON), any other code only
 * the code.
 */
public interface HttpRequestResponseListener {

	void onHttpResponceRecieveJson(int response_code, JSONObject response_in_json);

	void onHttpResponceRecieve(int response_code, String response);

	void onHttpResponceCode(int response_code);
}
