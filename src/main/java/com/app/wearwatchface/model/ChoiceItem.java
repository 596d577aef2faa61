/*
 * One named choice; isDefault starts false explicitly, and isLocked defaults to false.
 */
package com.app.wearwatchface.model;

public class ChoiceItem {
    public String name;
    public boolean isDefault=false;

    public boolean isLocked;
}
