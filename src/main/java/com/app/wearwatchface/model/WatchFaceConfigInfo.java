package com.app.wearwatchface.model;

/**
 * A watch face as the app's assets describe it, and as the database stores it.
 */
public class WatchFaceConfigInfo {

    public int id;

    /** Model without hyphens, e.g. "EFD25". */
    public String model;

    /** Model as written, e.g. "EFD-25". */
    public String model_complete;

    public String name;

    public String watch_category;

    public Xml_MenuInfo menu_info;
}
