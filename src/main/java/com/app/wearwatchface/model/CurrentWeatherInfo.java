/*
 * Holds one weather reading: a long date, title, description and icon strings, and doubles for
 * temperature, pressure, levels, humidity and wind.
 */
package com.app.wearwatchface.model;

public class CurrentWeatherInfo {
    public int id;
    /**
     * Kept as a raw long; the class does not fix its unit.
     */
    public long date;

    public String weather_title;

    public String weather_desc;
    public String weather_icon;

    public double weather_temp;
    public double ground_level;
    public double weather_temp_max;
    public double weather_temp_min;
    public double sea_level;
    public double weather_pressure;
    public double humidity;
    public double wind_speed;
    public double wind_degree;


}
