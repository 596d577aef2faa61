/*
 * Links an event_id to the list of its winners.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class Xml_EventResult {
    public int event_id;
    public ArrayList<Xml_Winner> winner_list;
}
