/*
 * A button built from three layout specs, for its text, its image and the button itself, plus
 * title, image and style.
 */
package com.app.wearwatchface.model;

public class UIElementButtonInfo {

    public UIElementBuilderInfo _text_ui_builder;
    public UIElementBuilderInfo _image_ui_builder;
    public UIElementBuilderInfo _button_ui_builder;


    public String title;
    public String image;
    public AppButtonInfo style;
}
