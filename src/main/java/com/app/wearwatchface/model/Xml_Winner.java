/*
 * One event winner: ids, watch model, position string, rank, message and profile.
 */
package com.app.wearwatchface.model;

public class Xml_Winner {

    public int id;

    public int event_primary_id;


    public String watch_model;

    public String    position;

    public int rank;

    public int winner_id;

    public String message;

    public Xml_WinnerProfile profile;
}
