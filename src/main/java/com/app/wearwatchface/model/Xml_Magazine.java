/*
 * Magazine settings: a badge string, a feature on/off flag, events, event results and an API
 * version number.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class Xml_Magazine {

    public String magazine_badge;

    public boolean isMagazineFeatureOn;

    public ArrayList<Xml_Event> event_list;

    public ArrayList<Xml_EventResult> event_result_list;

    public int magazine_api_version;
}
