/*
 * A decision's default on/off status, its description and two separate lock booleans.
 */
package com.app.wearwatchface.model;

public class DecisionItem {
    public boolean default_status;

    public String description;

    public boolean lock_state;
    public boolean isLocked;
}
