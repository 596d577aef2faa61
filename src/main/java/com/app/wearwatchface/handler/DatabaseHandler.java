/*
 * Keeps the single Database object and writes three kinds of data into it: parsed weather, the
 * watch face list from AppContentHandler, and downloaded ad and magazine data. Weather arrives as
 * two JSON objects, current conditions and a by-day forecast. parseCurrentWeather and
 * parseForecastByDayInfo turn these into model objects field by field, and addWeatherDataToDB
 * stores them and broadcasts an update. Key names come from KeysStringHandler, and most lookups
 * sit in their own try block, so a missing key leaves just that field unset. The watch face and
 * weather writes happen only when their count is zero, while ad and magazine data replace earlier
 * rows.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.util.Log;

import com.app.wearwatchface.database.Database;
import com.app.wearwatchface.helper.BroadCastSender;
import com.app.wearwatchface.model.AppMarketingInfo;
import com.app.wearwatchface.model.ForecastJsonInfo;
import com.app.wearwatchface.model.Forecast_DayInfo;
import com.app.wearwatchface.model.Forecast_Temp;
import com.app.wearwatchface.model.WatchFaceConfigInfo;
import com.app.wearwatchface.model.WeatherJsonInfo;
import com.app.wearwatchface.model.Weather_Coord;
import com.app.wearwatchface.model.Weather_Main;
import com.app.wearwatchface.model.Weather_Sys;
import com.app.wearwatchface.model.Weather_Weather;
import com.app.wearwatchface.model.Weather_Wind;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHandler
{
    /**
     * Shared by every method here; created lazily by getDatabaseInstance.
     */
    private static Database database;

    /**
     * Replaces any existing Database object, and unlike getDatabaseInstance it is not
     * synchronized.
     */
    public static void initDatabaseInstance(Context context){
        database = new Database(context);
    }

    /**
     * Synchronized so that two threads asking at once get one Database. The Context is used only
     * when the object is first created.
     */
    public static synchronized Database getDatabaseInstance(Context context){
        if (database==null){
            initDatabaseInstance(context);
        }
        return database;
    }


    /**
     * Parses both objects first, then stores them only when getWeatherCityInfoCount is zero, so
     * rows already stored are not overwritten by this call. Any exception from the parse or the
     * writes is printed and swallowed, including a forecast day without a temp object. As a
     * result, no exception reaches the caller despite the throws clause.
     */
    public static void addWeatherDataToDB(Context context, JSONObject current_weather_data, JSONObject forcast_weather_byday) throws JSONException {

        try {
            /**
             * Current Weather
             */
            WeatherJsonInfo _WeatherJsonInfo = parseCurrentWeather(current_weather_data);

            /**
             * Forecast Byday
             */
            ForecastJsonInfo _ForeCastJsonInfo = parseForecastByDayInfo(forcast_weather_byday);

            /**
             * Finally Add to Db
             */


            if (getDatabaseInstance(context).getWeatherCityInfoCount()==0){

                // The three weather tables are cleared before the insert, so the city, current and
                // forecast rows go in as one fresh set.
                getDatabaseInstance(context).deleteAllWeatherCityInfo();
                getDatabaseInstance(context).deleteAllCurrentWeatherInfo();
                getDatabaseInstance(context).deleteAllWeatherForcastInfo();

                getDatabaseInstance(context).insertWeatherInfo(_WeatherJsonInfo, _ForeCastJsonInfo);


                /**
                 * Weather Updated
                 */

                BroadCastSender.broadCastWeatherUpdate(context);

            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Builds one Forecast_DayInfo per entry of the by-day list array; if that array is missing,
     * the result holds an empty list. Within a day, each scalar and temp field is read in its own
     * try block. The temp object itself is read without one, so a day lacking it ends the whole
     * parse with a JSONException.
     */
    private static ForecastJsonInfo parseForecastByDayInfo(JSONObject forcast_weather_byday) throws JSONException {

        ForecastJsonInfo _ForeCastJsonInfo = new ForecastJsonInfo();

        JSONArray json_forcast_byday_array = null;
        try {
            json_forcast_byday_array = forcast_weather_byday.getJSONArray(KeysStringHandler.getInstance().TAG_JSON_FORECASTINFO_BYDAY_LIST);
        }catch (Exception e){ }

        // Declared outside the loop but reassigned for every day before it is read.
        JSONArray forecast_weather_json_array = null;
        ArrayList<Forecast_DayInfo> forecas_list= new ArrayList<Forecast_DayInfo>();
        if (json_forcast_byday_array!=null){
            for (int j = 0; j < json_forcast_byday_array.length(); j++) {
                Forecast_DayInfo forecast_day_info = new Forecast_DayInfo();
                JSONObject json_forcast_byday = json_forcast_byday_array.getJSONObject(j);
                try {
                    forecast_day_info.dt = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_DT);
                }catch (Exception e){ }
                try {
                    forecast_day_info.pressure = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_PRESSURE);
                }catch (Exception e){ }
                try {
                    forecast_day_info.humidity = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_HUMIDITY);
                }catch (Exception e){ }
                try {
                    forecast_day_info.speed = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_SPEED);
                }catch (Exception e){ }
                try {
                    forecast_day_info.deg = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_DEG);
                }catch (Exception e){ }
                try {
                    forecast_day_info.clouds = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_CLOUDS);
                }catch (Exception e){ }
                try {
                    forecast_day_info.rain = json_forcast_byday.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_RAIN);
                }catch (Exception e){ }




                // Must be an object under the temp key; if it is absent, the exception leaves this
                // method.
                JSONObject json_forcast_byday_temp = json_forcast_byday.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_FORECASTINFO_BYDAY_LIST_TEMP);
                Forecast_Temp forecast_temp = new Forecast_Temp();
                try {
                    forecast_temp.day = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_DAY);
                }catch (Exception e){ }
                try {
                    forecast_temp.night = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_NIGHT);
                }catch (Exception e){ }
                try {
                    forecast_temp.eve = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_EVE);
                }catch (Exception e){ }
                try {
                    forecast_temp.morn = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MORN);
                }catch (Exception e){ }
                try {
                    forecast_temp.min = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MIN);
                }catch (Exception e){ }
                try {
                    forecast_temp.max = json_forcast_byday_temp.getString(KeysStringHandler.getInstance().KEY_JSON_FORECASTINFO_BYDAY_LIST_TEMP_MAX);
                }catch (Exception e){ }
                try {
                    forecast_day_info.temp = forecast_temp;
                }catch (Exception e){ }


                try {
                    // A day without a weather array gets an empty JSONArray, so its weather list
                    // is empty rather than null.
                    forecast_weather_json_array = json_forcast_byday.getJSONArray(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_WEATHER);
                }catch (Exception e){ forecast_weather_json_array = new JSONArray(); }
                ArrayList<Weather_Weather> forecast_weather_list = new ArrayList<Weather_Weather>();
                for (int k = 0; k < forecast_weather_json_array.length(); k++) {
                    JSONObject forecast_weather_json = forecast_weather_json_array.getJSONObject(k);
                    Weather_Weather forecast_weatherObj = new Weather_Weather();
                    try {
                        forecast_weatherObj.main = forecast_weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_MAIN);
                    }catch (Exception e){ }
                    try {
                        forecast_weatherObj.description = forecast_weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_DESCRIPTION);
                    }catch (Exception e){ }
                    try {
                        forecast_weatherObj.icon = forecast_weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_ICON);
                    }catch (Exception e){ }


                    forecast_weather_list.add(forecast_weatherObj);
                }

                forecast_day_info.weather = forecast_weather_list ;

                forecas_list.add(forecast_day_info);

            }
        }


        // Set even when no day was parsed, so callers get a list rather than null.
        _ForeCastJsonInfo.list = forecas_list;

        return _ForeCastJsonInfo;
    }

    /**
     * Reads the five sections of the current weather object first, each left null if absent. A
     * later read from a null section throws a NullPointerException inside its own try block, so
     * the matching field is left unset and the parse goes on.
     */
    private static WeatherJsonInfo parseCurrentWeather(JSONObject current_weather_data) throws JSONException {
        WeatherJsonInfo _WeatherJsonInfo = new WeatherJsonInfo();

        JSONArray weather_json_array = null;
        JSONObject main_json = null;
        JSONObject wind_json = null;
        JSONObject coord_json = null;
        JSONObject sys_json = null;
        try {
            weather_json_array = current_weather_data.getJSONArray(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_WEATHER);
        }catch (Exception e){}
        try {
            main_json = current_weather_data.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_MAIN);
        }catch (Exception e){}
        try {
            wind_json = current_weather_data.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_WIND);
        }catch (Exception e){}
        try {
            coord_json = current_weather_data.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_COORD);
        }catch (Exception e){}
        try {
            sys_json = current_weather_data.getJSONObject(KeysStringHandler.getInstance().TAG_JSON_WEATHERINFO_SYS);
        }catch (Exception e){}


        // An absent weather array gives an empty list.
        ArrayList<Weather_Weather> weather_list = new ArrayList<Weather_Weather>();
        if (weather_json_array!=null){
            for (int k = 0; k < weather_json_array.length(); k++) {
                JSONObject weather_json = weather_json_array.getJSONObject(k);
                Weather_Weather weatherObj = new Weather_Weather();
                try {
                    weatherObj.main = weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_MAIN);
                }catch (Exception e){}
                try {
                    weatherObj.description = weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_DESCRIPTION);
                }catch (Exception e){}
                try {
                    weatherObj.icon = weather_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WEATHER_ICON);
                }catch (Exception e){}


                weather_list.add(weatherObj);
            }
        }


        Weather_Main main = new Weather_Main();
        try {
            main.temp = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP);
        }catch (Exception e){}
        try {
            main.temp_min = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_MIN);
        }catch (Exception e){}
        try {
            main.temp_max = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_MAX);
        }catch (Exception e){}
        try {
            main.pressure = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_PRESSURE);
        }catch (Exception e){}
        try {
            main.sea_level = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_SEA_LEVEL);
        }catch (Exception e){}
        try {
            main.grnd_level = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_GRND_LEVEL);
        }catch (Exception e){}
        try {
            main.humidity = main_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_MAIN_TEMP_HUMIDITY);
        }catch (Exception e){}


        Weather_Wind wind = new Weather_Wind();
        try {
            wind.speed = wind_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WIND_SPEED);
        }catch (Exception e){}
        try {
            wind.deg = wind_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_WIND_DEGREE);
        }catch (Exception e){}

        // City name and date come from the top level of the object; country and coordinates come
        // from the sys and coord sections.
        String city_name = null;
        String country_name = null;
        String latitude = null;
        String longitude = null;
        String weather_date = null;
        try {
            weather_date = current_weather_data.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_DATE);
        }catch (Exception e){}
        try {
            city_name = current_weather_data.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_NAME);
        }catch (Exception e){}
        try {
            country_name = sys_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_SYS_COUNTRY);
        }catch (Exception e){}
        try {
            latitude = coord_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_COORD_LAT);
        }catch (Exception e){}
        try {
            longitude = coord_json.getString(KeysStringHandler.getInstance().KEY_JSON_WEATHERINFO_COORD_LONG);
        }catch (Exception e){}


        _WeatherJsonInfo.weather = weather_list;
        _WeatherJsonInfo.main = main;
        _WeatherJsonInfo.wind = wind;
        _WeatherJsonInfo.name = city_name;
        // Fresh sys and coord objects are made even when those sections were missing, so neither
        // is null in the result.
        _WeatherJsonInfo.sys = new Weather_Sys();
        _WeatherJsonInfo.sys.country = country_name;
        _WeatherJsonInfo.coord = new Weather_Coord();
        _WeatherJsonInfo.coord.lat = latitude;
        _WeatherJsonInfo.coord.lon = longitude;
        _WeatherJsonInfo.dt = weather_date;

        return _WeatherJsonInfo;
    }


    /**
     * Seeds the watch face table from AppContentHandler's list, but only while getWatchFaceCount
     * is zero, so later calls leave stored faces alone. deleteWholeDB runs before the inserts. An
     * exception at any point is logged, and faces after the failing one are not inserted.
     */
    public static void addDataToDB(Context context){
        try {



            if (getDatabaseInstance(context).getWatchFaceCount()==0){


                getDatabaseInstance(context).deleteWholeDB();
                ArrayList<WatchFaceConfigInfo> watchface_info_list = AppContentHandler.getAppContentInfoInstance().getAllWatchFaceInfoList(context);

                for (WatchFaceConfigInfo watchface_info : watchface_info_list){
                    // model is model_complete with every hyphen removed, e.g. "AB-12-C" becomes
                    // "AB12C".
                    watchface_info.model = watchface_info.model_complete.replace("-","");
                    getDatabaseInstance(context).insertWatchFace(watchface_info);
                }

            }


        }catch (Exception e){
            Log.d("Exception", e.toString());
        }
    }

    /**
     * Does nothing for null data, not even the timestamp. The ad list and the magazine info are
     * handled separately. A missing part leaves its stored rows and preferences as they were, and
     * a present part replaces them.
     */
    public static void addWatchAdToDB(Context context, String data) {
        if (data != null) {
            AppMarketingInfo _AppMarketingInfo = AppContentHandler.getAppContentInfoInstance().parseWearWatchAdFile(data);


            if (_AppMarketingInfo!=null){
                // Old ad rows are deleted only when a non-empty replacement list exists, so a
                // download without ads keeps the previous ones.
                if (_AppMarketingInfo.list_watchAdInfo!=null && _AppMarketingInfo.list_watchAdInfo.size()>0){

                    getDatabaseInstance(context).deleteAllWatchfaceAdInfo();
                    getDatabaseInstance(context).insertWatchAdInfo(_AppMarketingInfo.list_watchAdInfo);

                    AppPreferenceManagerHandler.setWatchfaceAdUpdateStatus(context, true);
                }

                // Magazine rows are cleared, and the version, feature flag and badge preferences
                // are written, before the new magazine row is inserted.
                if (_AppMarketingInfo.magazine_info!=null){


                    getDatabaseInstance(context).deleteAllWatchfaceMagazineInfo();

                    AppPreferenceManagerHandler.setMagazineApiVersion(context, _AppMarketingInfo.magazine_info.magazine_api_version);
                    AppPreferenceManagerHandler.setMagazineFeatureAvailableStatus(context, _AppMarketingInfo.magazine_info.isMagazineFeatureOn);
                    AppPreferenceManagerHandler.setMagazineBadge(context, _AppMarketingInfo.magazine_info.magazine_badge);
                    getDatabaseInstance(context).insertWatchMagazineInfo(_AppMarketingInfo.magazine_info);
                }


            }


            // Stamped whenever data is non-null, even if parsing returned null, as a date string
            // in the yyyy/MM/dd pattern.
            AppPreferenceManagerHandler.setLastWatchAdsUpdateDateTime(context, WatchfaceInformationProvider.getCurrentTimeStamp("yyyy/MM/dd"));
        }
    }
}
