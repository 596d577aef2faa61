package com.app.wearwatchface.model;

public class CombinationDetailList {

    public int id;
    public int menu_config_id;          // Referance of Menu Option ID ::
    /**
     * This is an index, so it only stays valid while that list keeps its order.
     */
    public int menu_config_index;      // Possition of item in its defualt list
    public String menu_config_info;                 // Detail Info like Sortcut use slot name , Direction press
}
