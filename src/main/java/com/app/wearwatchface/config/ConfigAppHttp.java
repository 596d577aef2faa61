package com.app.wearwatchface.config;

import com.app.wearwatchface.model.ApiCredential;

import java.util.ArrayList;

/**
 * Endpoint constants and retry limits for the app's HTTP services.
 */
public class ConfigAppHttp {

	/**
	 * URL for following app services with api for fetching following data
	 * 
	 * - Credentials: URL of the service that manages credentials for each api
	 * - Weather: Url for the api host for fetching weather details and the default weather thumbnail.
	 * - IP Location: Url for the api host for fetching the ip location
	 */	
	public static final String URL_GC_SERVICE_CREDENTIAL = "https://api-gc.orbitlane.example/OrbitlaneREST.svc/";
	/**
	 * Ends with "q=", so the caller appends the location query straight after it.
	 */
	public static final String URL_HOST_WEATHER_API = "http://api.openweathermap.org/data/2.5/weather?q=";
	public static final String URL_HOST_IPLOCATION = "http://ip-api.com/json";
	/**
	 * Ends with "/", so a file name is appended directly to form the thumbnail URL.
	 */
	public static final String URL_WEATHER_THUMBNAIL_DEFAULT = "http://openweathermap.org/img/w/";	
	
	/**
	 * Maximum number of http request to make when initially fetching credentials from api service
	 */
	public static final int MAX_HTTP_REQUEST_CREDENTIAL_API = 3;
	
	/**
	 * Maximum number of http request to make when initially fetching weather data from api service
	 */
	public static final int MAX_HTTP_REQUEST_WEATHER_API = 3;
	
	/**
	 * Maximum number of http request to make when fetching ip-location api service
	 */
	public static final int MAX_HTTP_REQUEST_IPLOCATION_API = 3;
	
	/**
	 * Maximum number of http request to make when initially checking watchapps ads api
	 */
	public static final int MAX_HTTP_REQUEST_WATCHAPPS_ADS_API = 3;
	
	/**
	 * Configuration of all the list of credential ids requested from the credential service
	 */
	public static ArrayList<ApiCredential> getCredentialRequestList()
	{
		// A new list is built on every call, so a caller can modify it without affecting others.
		// The ids are requested in the order 7, 8, 9.
		ArrayList<ApiCredential> list_credential_id = new ArrayList<ApiCredential>();
		
		list_credential_id.add(new ApiCredential(7));
		
		list_credential_id.add(new ApiCredential(8));
		
		list_credential_id.add(new ApiCredential(9));
		
		return list_credential_id;
	}
}
