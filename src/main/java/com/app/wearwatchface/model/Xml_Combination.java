/*
 * A combination menu: ids, title, rank, theme and lock info, plus its list of Combination entries.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class Xml_Combination {

    public int menu_id;
    public int menu_config_id;
    public String title;
    public int rank;

    public String theme;

    public Lock lockInfo;

    public ArrayList<Combination> list_combination;
}
