package com.app.wearwatchface.model;

import java.util.ArrayList;

/**
 * Current weather as the weather service sends it.
 */
public class WeatherJsonInfo {

    public ArrayList<Weather_Weather> weather;
    public Weather_Main main;
    public Weather_Wind wind;
    public Weather_Sys sys;
    public Weather_Coord coord;
    public String name;
    public String dt;
}
