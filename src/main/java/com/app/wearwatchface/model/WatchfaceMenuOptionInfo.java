/*
 * One watch face menu option, with type, title, theme, color-picker flag, lock info and rank,
 * linked by three ids.
 */
package com.app.wearwatchface.model;

public class WatchfaceMenuOptionInfo {

    public int id;
    public int menu_option_type;
    public String title;

    public String theme;

    public boolean color_picker;
    public Lock lockInfo;
    public int rank;

    public int watchface_id;
    public int menu_id;
    public int menu_config_id;

}
