/*
 * Puts the stored city name under the city key and passes the request, with the listener, to the
 * REST layer's weather call.
 */
package com.app.wearwatchface.handler;

import android.content.Context;

import com.app.wearwatchface.interfaces.IWeatherUpdateListener;
import com.app.wearwatchface.network.RESTAccessFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherRestClientHandler {

	/**
	 * Asks the weather service for the stored city, on the caller's thread.
	 */
	public static void fetchWeatherDataByCity(Context context, IWeatherUpdateListener _IWeatherUpdateListener) {
		try {
			JSONObject request_json = new JSONObject();
			request_json.put(KeysStringHandler.getInstance().CITY, AppPreferenceManagerHandler.getLocationCityName(context));
			RESTAccessFunction.getWeatherData(context, request_json, _IWeatherUpdateListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
