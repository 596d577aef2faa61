/*
 * The keys are instance fields, not constants, so each one is read through an instance. The values
 * are the literal JSON names of the service responses, the broadcast action and extra names that
 * senders and receivers must agree on, and the separators that build and split stored setting
 * details. Changing a value changes what is looked up or matched on the other side, so both sides
 * must change together.
 */
package com.app.wearwatchface.keys;

/**
 * String keys shared by the app: JSON tags of the services, broadcast actions and extras, view
 * tags and value separators. Reached through KeysStringHandler.getInstance().
 */
public class KeysString {

    // IP location service
    public String CITY = "city";

    // Credential service
    public String HTTP_METHOD_GET_API_CREDENTIAL_POST = "GetApiCredential";
    /**
     * Root key of the credential response and the tags read inside it; renaming any of them stops
     * that response from parsing.
     */
    public String KEY_CREDENTIAL_ROOT_RESULT = "GetApiCredentialResult";
    public String TAG_CREDENTIAL_LIST = "ListCredential";
    public String TAG_CREDENTIAL_NAME = "CredentialID";
    public String TAG_CREDENTIAL_INFO = "CredentialInfo";
    public String TAG_REQUEST_STATUS = "RequestStatus";
    public String KEY_REQUEST_STATUS = "Status";

    // Weather service
    public String HTTP_METHOD_GET_WEATHER_POST = "GetWeatherData";
    /**
     * Root key of the weather response and its two sections, current weather and forecast by day.
     */
    public String KEY_WEATHER_DATA_ROOT_RESULT = "GetWeatherDataResult";
    public String KEY_JSON_WEATHERINFO = "WeatherInfo";
    public String KEY_JSON_FORECASTINFO_BYDAY = "ForecastInfoByDay";

    /**
     * TAG_JSON_WEATHERINFO_MAIN and KEY_JSON_WEATHERINFO_WEATHER_MAIN both read main, but they are
     * separate fields for lookups in different objects, so keep them apart.
     */
    public String TAG_JSON_WEATHERINFO_WEATHER = "weather";
    public String TAG_JSON_WEATHERINFO_MAIN = "main";
    public String TAG_JSON_WEATHERINFO_WIND = "wind";
    public String TAG_JSON_WEATHERINFO_COORD = "coord";
    public String TAG_JSON_WEATHERINFO_SYS = "sys";
    public String KEY_JSON_WEATHERINFO_WEATHER_MAIN = "main";
    public String KEY_JSON_WEATHERINFO_WEATHER_DESCRIPTION = "description";
    public String KEY_JSON_WEATHERINFO_WEATHER_ICON = "icon";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP = "temp";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_MIN = "temp_min";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_MAX = "temp_max";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_PRESSURE = "pressure";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_SEA_LEVEL = "sea_level";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_GRND_LEVEL = "grnd_level";
    public String KEY_JSON_WEATHERINFO_MAIN_TEMP_HUMIDITY = "humidity";
    public String KEY_JSON_WEATHERINFO_WIND_SPEED = "speed";
    public String KEY_JSON_WEATHERINFO_WIND_DEGREE = "deg";
    public String KEY_JSON_WEATHERINFO_DATE = "dt";
    public String KEY_JSON_WEATHERINFO_NAME = "name";
    public String KEY_JSON_WEATHERINFO_SYS_COUNTRY = "country";
    public String KEY_JSON_WEATHERINFO_COORD_LAT = "lat";
    public String KEY_JSON_WEATHERINFO_COORD_LONG = "lon";

    /**
     * The forecast list also uses temp as a tag, separate from the current section's temp key.
     */
    public String TAG_JSON_FORECASTINFO_BYDAY_LIST = "list";
    public String TAG_JSON_FORECASTINFO_BYDAY_LIST_TEMP = "temp";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_DT = "dt";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_PRESSURE = "pressure";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_HUMIDITY = "humidity";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_SPEED = "speed";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_DEG = "deg";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_CLOUDS = "clouds";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_RAIN = "rain";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_DAY = "day";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_NIGHT = "night";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_EVE = "eve";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MORN = "morn";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MIN = "min";
    public String KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MAX = "max";

    // Broadcasts
    public String KEY_BROADCAST_ACTION_WATCHFACE_SETTING = "com.app.wearwatchface.action.WATCHFACE_SETTING";
    /**
     * BroadCastSender puts the model of the setting's watch face under this extra.
     */
    public String KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME = "watchface_model";
    public String KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER = "com.app.wearwatchface.action.DATA_UPDATE";
    public String KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE = "data_update_type";
    /**
     * BroadCastSender's weather and watch-ad broadcasts carry 1 or 2 under this extra.
     */
    public String KEY_BROADCAST_UPDATE_DATA = "update_data";

    // Watch face settings
    public String KEY_AMBIANT_MODE_CUSTOM = "custom";
    /**
     * Joins the parts of a stored detail, so position 0 with status true becomes 0::true;
     * WearDataHandler splits on it quoted as a regex literal.
     */
    public String KEY_WEAR_VALUE_SEPRATOR = "::";
    public String KEY_WEAR_VALUE_SEPRATOR_UNDERSCORE = "_";

    // View tags
    public String TAG_MENUOPTIONS = "tag_menuoptions_";
    /**
     * These tags end in an underscore, ready for a suffix that tells the views apart.
     */
    public String TAG_MENUOPTIONS_INSTANTCHANGE_BUTTONCONTAINER = "tag_instantchange_container_";
    public String KEY_TAG_WATCHFACE_TEXT_FEEDBACK_FORCE_INFO = "tag_feedback_force_info_";
}
