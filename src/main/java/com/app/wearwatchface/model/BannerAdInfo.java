package com.app.wearwatchface.model;

/**
 * Banner part of a watch ad.
 */
public class BannerAdInfo {

    public String url;
}
