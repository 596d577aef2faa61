/*
 * Stand-in for com.google.android.gms.wearable.NodeClient of play-services-wearable: the
 * connected watches are those given to Wearable.setConnectedNodes.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class NodeClient {

    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(new ArrayList<Node>(Wearable.connected_nodes));
    }
}
