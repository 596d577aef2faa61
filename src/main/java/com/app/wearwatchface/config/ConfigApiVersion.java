package com.app.wearwatchface.config;

/**
 * Not final, so any code can change this version for the whole process.
 */
public class ConfigApiVersion 
{
	/** 
	 * Magazine api version
	 */	
	public static int MAGAZINE_API_VERSION = 1;
}
