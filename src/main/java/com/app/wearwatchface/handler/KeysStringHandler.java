package com.app.wearwatchface.handler;

import com.app.wearwatchface.keys.KeysString;

/**
 * Holds the one KeysString of the process.
 */
public class KeysStringHandler {

    private static KeysString keysString;

    public static KeysString getInstance() {
        if (keysString == null) {
            keysString = new KeysString();
        }
        return keysString;
    }
}
