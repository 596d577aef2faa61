package com.module.googleiapurchasev3lib.config;

/**
 * Settings of the in-app purchase module.
 */
public class ConfigGoogleIAPurchase {

	public String base64EncodedPublicKey;

	public boolean developer_mode;

	public boolean debugging;
}
