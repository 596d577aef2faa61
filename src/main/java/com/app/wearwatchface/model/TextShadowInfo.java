package com.app.wearwatchface.model;

/**
 * Shadow layer of a text style.
 */
public class TextShadowInfo {

    public float shadow_radius;
    public float shadow_dx;
    public float shadow_dy;
    public String shadow_color;
}
