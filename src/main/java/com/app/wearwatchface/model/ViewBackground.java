package com.app.wearwatchface.model;

/**
 * Style entry of AppLookAndFeel: a background colour, "#RRGGBB".
 */
public class ViewBackground {

    public String color_background;
}
