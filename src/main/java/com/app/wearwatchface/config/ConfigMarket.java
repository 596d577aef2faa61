package com.app.wearwatchface.config;

public class ConfigMarket {

	/** Marketplace of this application **/
	public static final int MARKETPLACE = 2;
	
	/**
	 * Define developer names
	 */
	public static String DEVELOPER_NAME_DROIIPD = "Brightdial";
	/**
	 * DEVELOPER_NAME_DROIIPD is not final. The Play search URL below is built from it once, at
	 * class initialisation, so a later change to the name does not update the URL.
	 */
	public static final String DEVELOPER_NAME_ELITEFACE = "Clockcraft";
	
	/**
	 * Store search url for the developer name
	 */	
	public static final String URL_DEVELOPER_DROIIPD_GOOGLEPLAY = "http://play.google.com/store/search?q="+DEVELOPER_NAME_DROIIPD;
		
	/**
	 * Get developer name of the application as per current developer
	 */
	public static String getDeveloperName()
	{
		// Returns an empty string for unknown developer ids, unlike the URL getters, which return
		// null.
		String developer_name = "";
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
		
			developer_name = DEVELOPER_NAME_DROIIPD;
			break;
	
		case 6:

			developer_name = DEVELOPER_NAME_ELITEFACE;
			break;

		default:

			break;
		}
				
		return developer_name;
	}
	
	/**
	 * Get tiny developer url of the application as per current developer
	 */
	public static String getTinyDeveloperUrl()
	{
		// Empty for unknown developer ids, the same as getDeveloperName.
		String developer_tiny_url = "";
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
		
			developer_tiny_url = "http://tinyurl.com/brightdial";
			break;
	
		case 6:

			developer_tiny_url = "http://tinyurl.com/clockcraft";
			break;

		default:

			break;
		}
				
		return developer_tiny_url;
	}
	
	/** Get developer social hashtag**/
	public static String getDeveloperHashtag()
	{
		String developer_hash_tag = "";
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
		
			developer_hash_tag = "#brightdial";
			break;
	
		case 6:

			developer_hash_tag = "#clockcraft";
			break;

		default:

			break;
		}
				
		return developer_hash_tag;
	}
	
	/** Get magazine contest hashtag**/
	public static String getMagazineContestHashtag()
	{
		String contest_hash_tag = "";
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
		
			contest_hash_tag = "#brightdialcontest";
			break;
	
		case 6:

			contest_hash_tag = "#clockcraftcontest";
			break;

		default:

			break;
		}
				
		return contest_hash_tag;
	}
	
	/** Get other smart watches hash tag **/
	public static String getOtherWatchHashtag()
	{
		// Fixed for every developer, independent of DEVELOPER; the tags are separated by spaces.
		return "#moto360 #androidwear #android #lggwatchr";
	}
}
