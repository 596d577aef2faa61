/*
 * Stand-in for com.google.android.gms.wearable.Wearable of play-services-wearable, which needs
 * Google Play services and a paired watch. Its clients reach the watches given to
 * setConnectedNodes, and nothing else.
 */
package com.google.android.gms.wearable;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Wearable {

    static final List<Node> connected_nodes = new CopyOnWriteArrayList<Node>();

    /** Stand-in only: the watches that count as connected from now on (none at first). */
    public static void setConnectedNodes(Node... nodes) {
        connected_nodes.clear();
        connected_nodes.addAll(Arrays.asList(nodes));
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }
}
