package com.app.wearwatchface.model;

import android.graphics.Typeface;

/**
 * Style of one kind of button.
 */
public class AppButtonInfo {

    public AppTextInfo button_text_info;

    public FlatShadowInfo shadow_button;

    public Typeface typeface_text;
}
