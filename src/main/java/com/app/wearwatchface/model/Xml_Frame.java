/*
 * A named frame and its file name, with isDefault starting false.
 */
package com.app.wearwatchface.model;

public class Xml_Frame {
    public int id;
    public boolean isDefault=false;
    public String frame_name;
    public String frame_file_name;
}
