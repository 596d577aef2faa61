package com.app.wearwatchface.model;

/**
 * Innovative ad part of a watch ad: its image address.
 */
public class InnovativeAdInfo {

    public String url;
}
