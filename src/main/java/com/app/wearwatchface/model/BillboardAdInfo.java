package com.app.wearwatchface.model;

/**
 * Billboard part of a watch ad: its image and the package it advertises.
 */
public class BillboardAdInfo {

    public String billboard_logo;

    public String packageID;
}
