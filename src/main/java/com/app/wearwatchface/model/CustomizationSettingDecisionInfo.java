package com.app.wearwatchface.model;

/**
 * One stored decision of a watch face setting: the item position and its status.
 */
public class CustomizationSettingDecisionInfo {

    public int position;

    public boolean status;
}
