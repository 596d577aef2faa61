package com.app.wearwatchface.config;

import com.app.wearwatchface.keys.KeysInteger;

/**
 * DEVELOPER picks the branch in every per-developer switch of this package. Only ids 5 and 6 have
 * values; any other id makes those getters return null or an empty string. The non-final counts
 * below can be changed at runtime.
 */
public class ConfigApp {

	/** is free version */
	public static final boolean IS_FREE_VERSION = true;

	/**
	 * Is this normal release or debug(developer) release production wise
	 */
	public static final boolean IS_DEVELOPER_MODE = false;
	
	/** Splash screen delay */
	public static final int DURATION_FOR_SPLASH = 1;

	/**
	 * Define list of dialog to show to user for different occasions
	 */
	public static final int[] LIST_FEEDBACK_DIALOG_TYPE = new int[] {
			KeysInteger.KEY_FEEDBACK_DIALOG_TYPE_ON_APP_EXIT};

	/** total count after which it should be asked to user to submit feedback */
	public static int MAX_COUNT_FOR_FEEDBACK = 5;
	
	/** 
	 * After this count, force feedback should be implemented to user
	 */
	public static int MAX_COUNT_FOR_FORCE_FEEDBACK = 30;
		
	/**
	 * Extra count for feedback
	 */
	public static final int EXTRA_COUNT_FOR_FEEDBACK = 8;
	
	/**
	 * Build the app for Wear or HandHeld
	 */
	public static final int BUILDER_FOR = KeysInteger.KEY_BUILDER_FOR_HANDHELD ;
	
	/**
	 * Developer company id
	 */
	public static final int DEVELOPER = 6;
		
	/**
	 * Hardcoded the package name of Google wear apps
	 */
	public static final String PACKAGE_ANDROID_WEAR_APP = "com.google.android.wearable.app";
	
	/**
	 * APP Lookandfeel and UI type
	 */
	public static final int CURRENT_APP_LOOKANDFEEL_TEMPLATE = 1;
	public static final int CURRENT_APP_UI_TEMPLATE = 1;
	
	/** Directory name of magazine app data workspace */
	public static String DIR_MAGAZINE_WORKSPACE = "watch_magazine_workspace";
}
