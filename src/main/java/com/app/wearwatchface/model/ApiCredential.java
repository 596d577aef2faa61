package com.app.wearwatchface.model;

/**
 * One credential id asked of the credential service.
 */
public class ApiCredential {

    public int credentialID;

    public ApiCredential(int credentialID) {
        this.credentialID = credentialID;
    }
}
