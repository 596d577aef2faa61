/*
 * A choice entry with one layout spec, a title, a selected flag and an id.
 */
package com.app.wearwatchface.model;

public class UIElementChoiceItemInfo {

    public UIElementBuilderInfo _ui_builder;

    public String title;

    public boolean isSelected;

    //unique
    public int unique_choice_id;
}
