package com.app.wearwatchface.model;

import java.util.ArrayList;

/**
 * A colour menu of a watch face.
 */
public class Xml_Color {
    public int rank;

    public int menu_id;
    public int menu_config_id;
    public String title;

    /** Config ids, comma separated, whose choice this menu falls back to. */
    public String theme;

    public Lock lockInfo;

    public ArrayList<Xml_ColorInfo> color_list;
}
