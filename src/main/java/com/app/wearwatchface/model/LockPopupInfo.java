/*
 * Text for a lock popup: a type number plus title, info and description strings.
 */
package com.app.wearwatchface.model;

public class LockPopupInfo {
    public int type;
    public String title;
    public String info;
    public String desc;
}
