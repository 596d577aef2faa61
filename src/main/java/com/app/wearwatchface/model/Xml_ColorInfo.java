/*
 * A named color value under a theme, with default, focus and lock flags; isDefault starts false.
 */
package com.app.wearwatchface.model;

public class Xml_ColorInfo {

    public int id;
    public long theme_info_id;
    public String name;
    public String value;
    public boolean isDefault=false;
    public boolean isFocus;

    public boolean isLocked;

}
