package com.app.wearwatchface.model;

import android.view.View;

/**
 * Tag of a watch face's auto update button: its status (101 on, 102 off), the watch face and the
 * send control that the button enables and disables.
 */
public class TagAutoUpdation {

    public int auto_updation_status;

    public long watchface_id;

    public View container_fragment_watchface_setting_menu_updation_sendwear;
}
