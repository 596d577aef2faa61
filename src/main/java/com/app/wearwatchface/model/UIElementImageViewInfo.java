/*
 * Holds just the layout spec used to build one image view.
 */
package com.app.wearwatchface.model;

public class UIElementImageViewInfo {

    public UIElementBuilderInfo _imageview_ui_builder;
}
