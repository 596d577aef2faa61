/*
 * Carries an instance id alongside a weather JSON string.
 */
package com.app.wearwatchface.model;

public class WeatherJsonObjectInfo {

    public int id;

    /**
     * Static, so all instances share one string; the one-argument constructor overwrites it for
     * every instance.
     */
    public static String weather_info_json;

    public WeatherJsonObjectInfo(String weather_info_json) {
        WeatherJsonObjectInfo.weather_info_json = weather_info_json;
    }

    public WeatherJsonObjectInfo() {
    }
}
