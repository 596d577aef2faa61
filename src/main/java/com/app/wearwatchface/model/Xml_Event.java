/*
 * One magazine event: code and ids, name, description, hashtag, coming and closed flags, rank and
 * a list of frames.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class Xml_Event {

    public int id;

    public String event_code;

    public int event_id;

    public String event_name;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    public String event_date;
    public String event_desc;
    public String event_hashtag;

    public boolean event_is_comming;
    public boolean event_is_closed;

    public int event_rank;

    public ArrayList<Xml_Frame> frame_list;
}
