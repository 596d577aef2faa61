/*
 * A menu box's title together with the layout spec used to build it.
 */
package com.app.wearwatchface.model;

public class UIElementMenuBoxInfo {

    public UIElementBuilderInfo _menubox_ui_builder;

    public String title;
}
