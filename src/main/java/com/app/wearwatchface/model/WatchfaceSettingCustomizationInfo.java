/*
 * One saved customization choice: type, item id and detail string for a menu config.
 */
package com.app.wearwatchface.model;

public class WatchfaceSettingCustomizationInfo {
    public int id;
    public int customiztion_type;
    public int customiztion_item_id;
    public String customization_detail;

    public int menu_config_id;
    /**
     * A long, unlike the int ids above.
     */
    public long setting_id;

}
