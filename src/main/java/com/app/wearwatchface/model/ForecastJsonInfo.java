package com.app.wearwatchface.model;

import java.util.ArrayList;

/**
 * Forecast by day as the weather service sends it.
 */
public class ForecastJsonInfo {
    public ArrayList<Forecast_DayInfo> list;
}
