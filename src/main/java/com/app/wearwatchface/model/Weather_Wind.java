/*
 * Wind of the current weather, held in WeatherJsonInfo.wind, kept as strings.
 */
package com.app.wearwatchface.model;

public class Weather_Wind {
    public String speed;
    public String deg;
}
