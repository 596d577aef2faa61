/*
 * A callback without arguments, signalling that API credentials were received.
 */
package com.app.wearwatchface.interfaces;

public interface IGCApiCredentialListener {

    void onCredentialSuccesfullyRecieve();
}
