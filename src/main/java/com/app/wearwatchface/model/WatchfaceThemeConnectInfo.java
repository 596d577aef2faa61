package com.app.wearwatchface.model;

/**
 * Links an image or colour menu to another menu whose choice it falls back to.
 */
public class WatchfaceThemeConnectInfo {

    public int menu_config_id;

    public int connect_with_config_id;
}
