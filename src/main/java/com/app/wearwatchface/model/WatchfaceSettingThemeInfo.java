/*
 * One saved theme choice: type, item id and detail for a menu config, linked by a long setting id.
 */
package com.app.wearwatchface.model;

public class WatchfaceSettingThemeInfo {

    public int theme_type;

    public int theme_item_id;

    public String theme_detail;
    public int menu_config_id;
    public long watchface_setting_id;
    public int id;
}
