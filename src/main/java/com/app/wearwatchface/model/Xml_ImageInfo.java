/*
 * A named image detail under a theme, with default, focus and lock flags; isDefault starts false.
 */
package com.app.wearwatchface.model;

public class Xml_ImageInfo {

    public int id;
    public long theme_info_id;
    public String name;
    public String image_detail;
    public boolean isDefault = false;
    public boolean isFocus;

    public boolean isLocked;

}
