/*
 * One multichoice entry tied to a menu config id, with selected and locked flags.
 */
package com.app.wearwatchface.model;

public class CustomizationMultiChoiceItemInfo {
    public int id;
    public int menu_config_id;
    public String title;
    public boolean isSelected;
    public boolean isLocked;
}
