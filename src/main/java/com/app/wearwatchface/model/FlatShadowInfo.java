package com.app.wearwatchface.model;

/**
 * Flat shadow line under a popup, heading or button: its colour and its thickness in design units.
 */
public class FlatShadowInfo {

    public int shadow_color;

    public int shadow_thikhness;
}
