/*
 * Stand-in for com.google.android.gms.wearable.MessageClient of play-services-wearable: a message
 * goes straight into the received list of the connected watch it is sent to.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class MessageClient {

    /** The task's result is the message's request id; it fails when no such watch is reachable. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        for (Node node : Wearable.connected_nodes) {
            if (node.getId().equals(nodeId) && node.reachable) {
                node.received.add(new String[] {path, new String(data, StandardCharsets.UTF_8)});
                return Tasks.forResult(node.received.size());
            }
        }
        return Tasks.forException(new IOException("Watch " + nodeId + " is not reachable"));
    }
}
