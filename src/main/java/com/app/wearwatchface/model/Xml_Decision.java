/*
 * A decision menu: rank, ids, title, theme and lock info, plus its list of DecisionItem entries.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class Xml_Decision {
    public int rank;

    public int menu_id;
    public int menu_config_id;
    public String title;

    public String theme;

    public Lock lockInfo;

    public ArrayList<DecisionItem> decision_item_list;
}
