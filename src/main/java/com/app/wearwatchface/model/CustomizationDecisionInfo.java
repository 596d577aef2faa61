/*
 * One stored on/off decision for a menu config, with a description and two lock flags.
 */
package com.app.wearwatchface.model;

public class CustomizationDecisionInfo {

    public int id;

    public int menu_config_id;

    public boolean status;

    public String description;

    public boolean lock_state;
    public boolean isLocked;
}
