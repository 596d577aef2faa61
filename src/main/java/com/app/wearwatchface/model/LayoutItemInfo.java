/*
 * Wraps a single UIElementBuilderInfo as the style of a layout item.
 */
package com.app.wearwatchface.model;

public class LayoutItemInfo {

    public UIElementBuilderInfo style;

}
