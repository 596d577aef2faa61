/*
 * Reads and writes the app's persistent settings as static calls on the default SharedPreferences,
 * with each value under its own string key. Every getter supplies a fallback for a key that was
 * never written. On a fresh install, the other service addresses and the city read null, the
 * request counters and battery level read 0, and every flag but auto update reads false. Every
 * setter commits with apply, so the next get sees the new value at once while the disk write
 * happens in the background. Two flag groups build their key by appending an id to a prefix, which
 * gives one stored entry per watch face or setting.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.wearwatchface.config.ConfigApp;
import com.app.wearwatchface.config.ConfigAppHttp;

/**
 * The app's stored values, over the default SharedPreferences. Addresses of the services are
 * stored here: the credential service's defaults to ConfigAppHttp.URL_GC_SERVICE_CREDENTIAL, the
 * others come from the credentials and read null until then.
 */
public class AppPreferenceManagerHandler {

	/**
	 * Looked up anew on each call instead of being held in a field, so no Context is kept. The
	 * platform caches one SharedPreferences object per file, so repeated lookups stay cheap and
	 * share state.
	 */
	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/** Key of CredentialRESTUrl. */
	public static final String KEY_CREDENTIAL_REST_URL = "credential_rest_url";

	public static String getCredentialRESTUrl(Context context) {
		return getPreferences(context).getString(KEY_CREDENTIAL_REST_URL, ConfigAppHttp.URL_GC_SERVICE_CREDENTIAL);
	}

	/**
	 * Passing null removes the entry, because putString with a null value acts as remove. The next
	 * read then falls back to the built-in credential address instead of returning null.
	 */
	public static void setCredentialRESTUrl(Context context, String value) {
		getPreferences(context).edit().putString(KEY_CREDENTIAL_REST_URL, value).apply();
	}

	/** Key of WeatherApiRESTUrl. */
	public static final String KEY_WEATHER_API_REST_URL = "weather_api_rest_url";

	/**
	 * Stays null until setWeatheApiRestURL stores a value; that setter writes this same key.
	 * Callers must handle null before building a request from it.
	 */
	public static String getWeatherApiRESTUrl(Context context) {
		return getPreferences(context).getString(KEY_WEATHER_API_REST_URL, null);
	}

	/** Key of IPLocationApiRESTUrl. */
	public static final String KEY_IPLOCATION_API_REST_URL = "iplocation_api_rest_url";

	/**
	 * Null until the setter below runs; storing null through that setter removes the entry, so
	 * reads go back to null.
	 */
	public static String getIPLocationApiRESTUrl(Context context) {
		return getPreferences(context).getString(KEY_IPLOCATION_API_REST_URL, null);
	}

	public static void setIPLocationApiRESTUrl(Context context, String value) {
		getPreferences(context).edit().putString(KEY_IPLOCATION_API_REST_URL, value).apply();
	}

	/** Key of WatchAppsAdsApiURL. */
	public static final String KEY_WATCHAPPS_ADS_API_URL = "watchapps_ads_api_url";

	/**
	 * Same pattern as the other addresses: null before the first write, and a stored null clears
	 * the entry.
	 */
	public static String getWatchAppsAdsApiURL(Context context) {
		return getPreferences(context).getString(KEY_WATCHAPPS_ADS_API_URL, null);
	}

	public static void setWatchAppsAdsApiURL(Context context, String value) {
		getPreferences(context).edit().putString(KEY_WATCHAPPS_ADS_API_URL, value).apply();
	}

	/** Key of TotalCredentialApiHTTPRequestSend. */
	public static final String KEY_TOTAL_CREDENTIAL_API_HTTP_REQUEST_SEND = "total_credential_api_http_request_send";

	/**
	 * Reads 0 before the first write. The class only stores what it is given, so any counting is
	 * done by callers as a get followed by a set, which are two separate steps.
	 */
	public static int getTotalCredentialApiHTTPRequestSend(Context context) {
		return getPreferences(context).getInt(KEY_TOTAL_CREDENTIAL_API_HTTP_REQUEST_SEND, 0);
	}

	/**
	 * No bound is applied, so a negative value or one that has wrapped past Integer.MAX_VALUE is
	 * saved as given.
	 */
	public static void setTotalCredentialApiHTTPRequestSend(Context context, int value) {
		getPreferences(context).edit().putInt(KEY_TOTAL_CREDENTIAL_API_HTTP_REQUEST_SEND, value).apply();
	}

	/** Key of TotalWeatherApiHTTPRequestSend. */
	public static final String KEY_TOTAL_WEATHER_API_HTTP_REQUEST_SEND = "total_weather_api_http_request_send";

	public static int getTotalWeatherApiHTTPRequestSend(Context context) {
		return getPreferences(context).getInt(KEY_TOTAL_WEATHER_API_HTTP_REQUEST_SEND, 0);
	}

	public static void setTotalWeatherApiHTTPRequestSend(Context context, int value) {
		getPreferences(context).edit().putInt(KEY_TOTAL_WEATHER_API_HTTP_REQUEST_SEND, value).apply();
	}

	/** Key of TotalIpLocationApiHTTPRequestSend. */
	public static final String KEY_TOTAL_IPLOCATION_API_HTTP_REQUEST_SEND = "total_iplocation_api_http_request_send";

	public static int getTotalIpLocationApiHTTPRequestSend(Context context) {
		return getPreferences(context).getInt(KEY_TOTAL_IPLOCATION_API_HTTP_REQUEST_SEND, 0);
	}

	public static void setTotalIpLocationApiHTTPRequestSend(Context context, int value) {
		getPreferences(context).edit().putInt(KEY_TOTAL_IPLOCATION_API_HTTP_REQUEST_SEND, value).apply();
	}

	/** Key of TotalAdsApiHTTPRequestSend. */
	public static final String KEY_TOTAL_ADS_API_HTTP_REQUEST_SEND = "total_ads_api_http_request_send";

	public static int getTotalAdsApiHTTPRequestSend(Context context) {
		return getPreferences(context).getInt(KEY_TOTAL_ADS_API_HTTP_REQUEST_SEND, 0);
	}

	public static void setTotalAdsApiHTTPRequestSend(Context context, int value) {
		getPreferences(context).edit().putInt(KEY_TOTAL_ADS_API_HTTP_REQUEST_SEND, value).apply();
	}

	/** Key of RESTServiceCallingStatus. */
	public static final String KEY_REST_SERVICE_CALLING_STATUS = "rest_service_calling_status";

	public static void setRESTServiceCallingStatus(Context context, boolean value) {
		getPreferences(context).edit().putBoolean(KEY_REST_SERVICE_CALLING_STATUS, value).apply();
	}

	/** Key of LastWatchAdsUpdateDateTime. */
	public static final String KEY_LAST_WATCH_ADS_UPDATE_DATE_TIME = "last_watch_ads_update_date_time";

	/**
	 * Falls back to an empty string rather than null, unlike the addresses. The text is stored and
	 * returned exactly as given; no date parsing happens here.
	 */
	public static String getLastWatchAdsUpdateDateTime(Context context) {
		return getPreferences(context).getString(KEY_LAST_WATCH_ADS_UPDATE_DATE_TIME, "");
	}

	public static void setLastWatchAdsUpdateDateTime(Context context, String value) {
		getPreferences(context).edit().putString(KEY_LAST_WATCH_ADS_UPDATE_DATE_TIME, value).apply();
	}

	/** Key of WatchfaceAdUpdateStatus. */
	public static final String KEY_WATCHFACE_AD_UPDATE_STATUS = "watchface_ad_update_status";

	public static void setWatchfaceAdUpdateStatus(Context context, boolean value) {
		getPreferences(context).edit().putBoolean(KEY_WATCHFACE_AD_UPDATE_STATUS, value).apply();
	}

	/** Key of MagazineApiVersion. */
	public static final String KEY_MAGAZINE_API_VERSION = "magazine_api_version";

	public static void setMagazineApiVersion(Context context, int value) {
		getPreferences(context).edit().putInt(KEY_MAGAZINE_API_VERSION, value).apply();
	}

	/** Key of MagazineFeatureAvailableStatus. */
	public static final String KEY_MAGAZINE_FEATURE_AVAILABLE_STATUS = "magazine_feature_available_status";

	/**
	 * False until the setter stores true, so the feature reads as unavailable on a new install.
	 */
	public static boolean getMagazineFeatureAvailableStatus(Context context) {
		return getPreferences(context).getBoolean(KEY_MAGAZINE_FEATURE_AVAILABLE_STATUS, false);
	}

	public static void setMagazineFeatureAvailableStatus(Context context, boolean value) {
		getPreferences(context).edit().putBoolean(KEY_MAGAZINE_FEATURE_AVAILABLE_STATUS, value).apply();
	}

	/** Key of MagazineBadge. */
	public static final String KEY_MAGAZINE_BADGE = "magazine_badge";

	public static void setMagazineBadge(Context context, String value) {
		getPreferences(context).edit().putString(KEY_MAGAZINE_BADGE, value).apply();
	}

	/** Key of LocationCityName. */
	public static final String KEY_LOCATION_CITY_NAME = "location_city_name";

	public static String getLocationCityName(Context context) {
		return getPreferences(context).getString(KEY_LOCATION_CITY_NAME, null);
	}

	public static void setLocationCityName(Context context, String value) {
		getPreferences(context).edit().putString(KEY_LOCATION_CITY_NAME, value).apply();
	}

	/** Key of FeedbackStatus. */
	public static final String KEY_FEEDBACK_STATUS = "feedback_status";

	public static boolean getFeedbackStatus(Context context) {
		return getPreferences(context).getBoolean(KEY_FEEDBACK_STATUS, false);
	}

	public static void setFeedbackStatus(Context context, boolean value) {
		getPreferences(context).edit().putBoolean(KEY_FEEDBACK_STATUS, value).apply();
	}

	/** Key of SuccessfullyRunWatchfaceStatus. */
	public static final String KEY_SUCCESSFULLY_RUN_WATCHFACE_STATUS = "successfully_run_watchface_status";

	public static boolean getSuccessfullyRunWatchfaceStatus(Context context) {
		return getPreferences(context).getBoolean(KEY_SUCCESSFULLY_RUN_WATCHFACE_STATUS, false);
	}

	/** Key of ForceFeedbackCounter. */
	public static final String KEY_FORCE_FEEDBACK_COUNTER = "force_feedback_counter";

	/**
	 * Before any write this returns ConfigApp.MAX_COUNT_FOR_FORCE_FEEDBACK rather than 0, so a new
	 * install starts at that count.
	 */
	public static int getForceFeedbackCounter(Context context) {
		return getPreferences(context).getInt(KEY_FORCE_FEEDBACK_COUNTER, ConfigApp.MAX_COUNT_FOR_FORCE_FEEDBACK);
	}

	/** Key of ClockShape. */
	public static final String KEY_CLOCK_SHAPE = "clock_shape";

	/**
	 * Defaults to 1, the value the frame and thumbnail lookups in AppUIDrawableHandler treat as
	 * round; any other number gets the rectangular art there. A value of another type stored under
	 * this key makes getInt throw ClassCastException.
	 */
	public static int getClockShape(Context context) {
		return getPreferences(context).getInt(KEY_CLOCK_SHAPE, 1);
	}

	/**
	 * Writes KEY_WEATHER_API_REST_URL, the key getWeatherApiRESTUrl reads.
	 */
	public static void setWeatheApiRestURL(Context context, String value) {
		getPreferences(context).edit().putString(KEY_WEATHER_API_REST_URL, value).apply();
	}

	/**
	 * The key is declared further down. A method body may refer to a static field declared later
	 * in the class, so the order does not matter here.
	 */
	public static void setWeatheThumbnailURL(Context context, String value) {
		getPreferences(context).edit().putString(KEY_WEATHER_THUMBNAIL_URL, value).apply();
	}

	/** Key of the weather thumbnail address. */
	public static final String KEY_WEATHER_THUMBNAIL_URL = "weather_thumbnail_url";

	/** Key prefix of the ambient preview status, followed by the watch face setting id. */
	public static final String KEY_AMBIANT_MODE_STATUS = "ambiant_mode_status_";

	/**
	 * The key is the prefix followed by the id in decimal; for example, id 3 reads
	 * ambiant_mode_status_3. Each setting id has its own flag, which is false until written.
	 */
	public static boolean getAmbiantModeStatus(Context context, int watchface_setting_id) {
		return getPreferences(context).getBoolean(KEY_AMBIANT_MODE_STATUS + watchface_setting_id, false);
	}

	/** Key prefix of the auto update status, followed by the watch face id. */
	public static final String KEY_AUTO_UPDATE_STATUS = "auto_update_status_";

	/**
	 * Unlike every other flag here, this defaults to true, so a watch face with no stored entry
	 * counts as auto-updating. For example, id 42 reads auto_update_status_42.
	 */
	public static boolean getAutoUpdateStatusByWatchfaceID(Context context, long watchface_id) {
		return getPreferences(context).getBoolean(KEY_AUTO_UPDATE_STATUS + watchface_id, true);
	}

	/**
	 * Builds the same prefix-plus-id key as the getter, so a value written for one id is read back
	 * only for that id.
	 */
	public static void setAutoUpdateStatusByWatchfaceID(Context context, long watchface_id, boolean status) {
		getPreferences(context).edit().putBoolean(KEY_AUTO_UPDATE_STATUS + watchface_id, status).apply();
	}

	/** Key of the watch's last reported battery level. */
	public static final String KEY_WEAR_BATTERY_LEVEL = "wear_battery_level";

	/**
	 * Reads 0 until a level is stored. No range check is made, so whatever int was written comes
	 * back unchanged.
	 */
	public static int getWearBatteryLevel(Context context) {
		return getPreferences(context).getInt(KEY_WEAR_BATTERY_LEVEL, 0);
	}
}
