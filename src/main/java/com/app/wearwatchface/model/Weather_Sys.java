/*
 * Country part of the current weather, held in WeatherJsonInfo.sys.
 */
package com.app.wearwatchface.model;

public class Weather_Sys {
    public String country;
}
