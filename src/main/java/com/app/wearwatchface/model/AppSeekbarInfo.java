/*
 * Holds a seekbar's background and progress colors as strings, null until set.
 */
package com.app.wearwatchface.model;

public class AppSeekbarInfo {

    public String seekbar_background_color;
    public String seekbar_progress_color;
}
