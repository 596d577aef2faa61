/*
 * One weather condition, used both in WeatherJsonInfo.weather and in Forecast_DayInfo.weather.
 */
package com.app.wearwatchface.model;

public class Weather_Weather {
    public String main;
    public String description;
    public String icon;
}
