package com.app.wearwatchface.model;

/**
 * One button of the default dialog: its title and the action it reports.
 */
public class DialogButtonInfo {

    public String title;

    public int action;
}
