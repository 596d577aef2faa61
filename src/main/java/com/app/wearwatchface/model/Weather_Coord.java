/*
 * Coordinates in WeatherJsonInfo.coord, with latitude and longitude kept as strings.
 */
package com.app.wearwatchface.model;

public class Weather_Coord {
    public String lat;
    public String lon;
}
