/*
 * Stand-in for com.google.android.gms.wearable.Node of play-services-wearable (an interface
 * there, a class here): one watch, which keeps the messages it receives so that a run can read
 * them.
 */
package com.google.android.gms.wearable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Node {

    final String id;
    final String display_name;

    /** Stand-in only: false makes every message to this watch fail. */
    public boolean reachable = true;

    /** Stand-in only: each message received, as its path and its data read as UTF-8 text. */
    public final List<String[]> received = new CopyOnWriteArrayList<String[]>();

    public Node(String id, String display_name) {
        this.id = id;
        this.display_name = display_name;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return display_name;
    }
}
