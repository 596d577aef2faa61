/*
 * Temperatures of one forecast day, held in Forecast_DayInfo.temp, each kept as a string.
 */
package com.app.wearwatchface.model;

public class Forecast_Temp {
    public String day;
    public String night;
    public String eve;
    public String morn;
    public String min;
    public String max;
}
