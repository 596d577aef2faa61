/*
 * A named list entry with an image string and selected and locked flags.
 */
package com.app.wearwatchface.model;

public class DefaultListItemInfo {
    public String name;
    public String image;
    public boolean is_selected;
    public boolean isLocked;
}
