package com.app.wearwatchface.model;

import android.graphics.Typeface;

/**
 * Style of one kind of text: colour string, optional shadow and typeface.
 */
public class AppTextInfo {

    public String color_text;

    public TextShadowInfo shadow_text;

    public Typeface typeface_text;
}
