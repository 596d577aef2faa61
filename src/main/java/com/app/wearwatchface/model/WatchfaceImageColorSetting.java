package com.app.wearwatchface.model;

/**
 * A stored image or colour choice: type 1 is a colour (with its value), type 2 an image.
 */
public class WatchfaceImageColorSetting {

    public int type;

    public String name;

    public String value;
}
