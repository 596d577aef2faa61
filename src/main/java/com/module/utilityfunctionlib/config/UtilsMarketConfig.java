/*
 * Constants naming Android packages of social apps and app stores, plus store web URL prefixes
 * that each end in an open query parameter.
 */
package com.module.utilityfunctionlib.config;

@SuppressWarnings("unused")
public class UtilsMarketConfig {
	/**
	 * Packages for social network
	 */
	public static final String PACKAGE_FACEBOOK			= "com.facebook.katana";
	public static final String PACKAGE_INSTAGRAM		= "com.instagram.android";
	public static final String PACKAGE_GOOGLEPLUS		= "com.google.android.apps.plus";
	public static final String PACKAGE_TWITTER			= "com.twitter.android";
	
	/**
	 * Package names of the store client apps themselves, as opposed to the social apps above.
	 */
	public static final String PACKAGE_GOOGLEPLAY_MARKET= "com.android.vending";
	public static final String PACKAGE_NOOK_MARKET		= "bn.ereader";
	public static final String PACKAGE_AMAZON_MARKET	= "com.amazon.venezia";
	
	/**
	 * Appending a package id completes the link, so "com.example.app" yields
	 * details?id=com.example.app.
	 */
	public static final String URL_APPLICATION_GOOGLEPLAY = "https://play.google.com/store/apps/details?id=";
	public static final String URL_APPLICATION_NOOKSTORE = "";
	public static final String URL_APPLICATION_AMAZON	= "http://www.amazon.com/gp/mas/dl/android?p=";
}
