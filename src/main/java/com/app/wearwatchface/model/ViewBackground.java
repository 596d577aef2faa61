package com.app.wearwatchface.model;

/**
 * Style entry of AppLookAndFeel.
 */
public class ViewBackground {
}
