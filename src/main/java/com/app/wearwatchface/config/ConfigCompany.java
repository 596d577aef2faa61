/*
 * Maps the developer id in ConfigApp.DEVELOPER to the company's web links, social profiles,
 * support email, display name and hashtag. Each static getter runs its own switch over that same
 * id, with branches only for ids 5 and 6, so supporting another id means adding a case to every
 * getter. The link and email getters fall back to null for any other id, while the name and
 * hashtag getters fall back to an empty string, so callers must be ready for both kinds of missing
 * value.
 */
package com.app.wearwatchface.config;

import android.app.Activity;
import android.content.Context;

public class ConfigCompany 
{
	private static Object companyFullName;
	
	/** Company blog Url */
	public static String getCompany_Blog()
	{
		String url = null;

		// ConfigApp.DEVELOPER is a static final constant, so this switch takes the same branch for
		// the whole build; with it set to 6, the case 6 value is what callers get.
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			url = "http://blog.brightdial.example";
			break;
	
		case 6:
			url = "http://blog.orbitlane.example";
			break;

		default:
			break;
		}
		
		return url;
	}
	
	/** Website link of the company **/
	public static String getCompany_Web()
	{
		String url = null;

		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			url = "http://www.brightdial.example";
			break;
	
		case 6:
			url = "http://www.orbitlane.example";

			break;

		default:
			break;
		}
		
		return url;
	}
	
	/** About us link of the company **/
	public static String getCompany_AboutUs()
	{
		// For both ids these strings match getCompany_Web, so a change to one getter leaves the
		// two links different unless the other is changed too.
		String url = null;

		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			url = "http://www.brightdial.example";
			break;
	
		case 6:
			url = "http://www.orbitlane.example";
			break;

		default:
			break;
		}
		
		return url;
	}

	/** Twitter Url */
	public static String getCompany_Twitter()
	{
		String url = null;
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			url = "http://www.twitter.com/brightdial";
			break;
	
		case 6:
			url = "http://www.twitter.com/clockcraftwatch";

			break;

		default:
			break;
		}
		
		return url;
	}
	
	/** Facebook page link **/
	public static String getCompany_Facebook()
	{
		String url = null;
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			url = "http://www.facebook.com/brightdial";
			break;
	
		case 6:
			url = "http://www.facebook.com/clockcraftwatch";

			break;

		default:
			break;
		}
		
		return url;
	}
	
	/** Google plus link **/
	public static String getCompany_GooglePlus()
	{
		String url = null;
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			url = "https://plus.google.com/+Brightdial";
			break;
	
		case 6:
			url = "https://plus.google.com/100000000000000000000";
			break;

		default:
			break;
		}
		
		return url;
	}
	
	/** Instagram link **/
	public static String getCompany_Instagram()
	{
		String url = null;
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			url = "https://www.instagram.com/brightdial";
			break;
	
		case 6:
			url = "https://www.instagram.com/clockcraftwatch";
			break;

		default:
			break;
		}
		
		return url;
	}

	/** Email to our support team **/
	public static String getCompany_SupportEmail()
	{
		// It is null for unknown developer ids.
		String email = null;

		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			email = "brightdial@mail.example";
			break;
	
		case 6:
			email = "clockcraftwatch@mail.example";
			break;

		default:
			break;
		}
		
		return email;
	}
	
	/** Get company full name **/
	public static String getCompanyFullName(Context context) 
	{
		// Starting from an empty string rather than null means an unknown id still yields text
		// that can be shown or joined without a null check.
		String name = "";
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			name = "Brightdial Co";
			break;
			
		case 6:
			name = "Clockcraft Co";
			break;
			
		default:
			break;
		}
		
		return name;
	}
	
	/** Get company social hashtag**/
	public static String getCompanyHashTag(Activity context)
	{
		// As with the name, the empty default lets an unknown id produce a blank hashtag instead
		// of a null.
		String hash_tag = "";
		
		switch (ConfigApp.DEVELOPER)
		{
		case 5:
			hash_tag = "#brightdial";
			break;
			
		case 6:
			hash_tag = "#clockcraft";
			break;
			
		default:
			break;
		}
		
		return hash_tag;
	}
}
