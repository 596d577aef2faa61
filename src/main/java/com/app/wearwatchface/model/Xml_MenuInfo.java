/*
 * Collects a menu's five lists of colors, multichoices, decisions, images and combinations; each
 * stays null until assigned.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class Xml_MenuInfo {

    public ArrayList<Xml_Color> color_list;
    public ArrayList<Xml_Multichoice> list_multichoice;
    public ArrayList<Xml_Decision> list_decision;
    public ArrayList<Xml_Image> image_list;
    public ArrayList<Xml_Combination> list_combination;
}
