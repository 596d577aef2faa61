/*
 * One named combination of menu settings with its detail entries and default, lock and focus
 * flags; the list starts null.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class Combination {

    public int id;
    public int menu_info_id;

    public boolean isDefault = false;
    public boolean isLocked;

    public int type;
    public String name;
    public String detail;

    public ArrayList<CombinationDetailList> list_combination_detail;

    public boolean isFocus;
}
