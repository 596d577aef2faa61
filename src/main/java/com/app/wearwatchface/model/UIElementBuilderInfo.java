/*
 * Layout settings for one view: id, text size, width, height, and int arrays for padding, margin
 * and gravities that start null.
 */
package com.app.wearwatchface.model;

public class UIElementBuilderInfo {


    public int view_id;

    public int text_size;

    public int width;

    public int height;

    public int padding[];

    public int margin[];

    public int gravity[];

    public int layout_gravity[];

}
