/*
 * One day of ForecastJsonInfo.list: its values as strings, its temperatures in Forecast_Temp and
 * its conditions in a Weather_Weather list.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class Forecast_DayInfo {
    public String dt;
    public String pressure;
    public String humidity;
    public String speed;
    public String deg;
    public String clouds;
    public String rain;
    public Forecast_Temp temp;
    public ArrayList<Weather_Weather> weather;
}
