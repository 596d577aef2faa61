/*
 * A text element: layout spec, title, style, and a view_id kept apart from the spec's own.
 */
package com.app.wearwatchface.model;

public class UIElementTextInfo {

    public UIElementBuilderInfo _text_ui_builder;

    public String title;

    public int view_id;

    public AppTextInfo style;
}
