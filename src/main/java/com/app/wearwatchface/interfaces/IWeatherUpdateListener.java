/*
 * A callback without data, run when new weather data is available.
 */
package com.app.wearwatchface.interfaces;

public interface IWeatherUpdateListener {

    void onWeatherUpdate();
}
