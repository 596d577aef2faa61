package com.app.wearwatchface.config;

import android.content.Context;

import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.helper.WatchFaceBuilder;
import com.app.wearwatchface.ui.watchface.EFD25_Builder;

import java.util.ArrayList;

/***
 * Define all Watch Face List to show for particular app
 * 
 * Validation of these lists is based on the watch face models stored in the database
 */
public class ConfigWatchFaceBuilder 
{
	/**
	 * Static context used for database lookups; it holds whichever context was passed last.
	 */
	public static Context context = null;	
	
	public static  ArrayList<WatchFaceBuilder> showcase_watch_builder_list = null;

	public static  ArrayList<WatchFaceBuilder> widget_watch_builder_list = null;
		
	/** Initialise our configured watch faces to provide app with static model data **/
	public static void initWatchFaceShowCaseConfig(Context _context)
	{
		context = _context;
		
		// Replaces the list on each call, so any earlier validation removals are undone.
		showcase_watch_builder_list = new ArrayList<WatchFaceBuilder>();
		
		showcase_watch_builder_list.add(new EFD25_Builder());
	}
	
	/** Store the context for the widget watch face list **/
	private static void initWatchFaceWidgetConfig(Context _context)
	{
		context = _context;
	}
	
	/** Validate that the configured watch face model exists in the database **/

	private static void validateWatchFaceConfigFile() 
	{
		for(int k=0; k < showcase_watch_builder_list.size(); k++)
		{
			// The model key is the builder's simple class name up to the first underscore; for
			// example, EFD25_Builder gives "EFD25". A name without "_" is used whole.
			boolean is_watchface_exist = DatabaseHandler.getDatabaseInstance(context).checkWatchFaceModelAlreadyExist(showcase_watch_builder_list.get(k).getClass().getSimpleName().split("_")[0]);
			
			//If no model is found for the builder then it is not valid
			if(!is_watchface_exist)
			{
				showcase_watch_builder_list.remove(k);
				// Step back after a removal so the element shifted into slot k is also checked.
				k--;
			}
		}		
	}

	/** Validate that the widget watch face model exists in the database **/

	private static void validateWatchFaceWidgetConfigFile() 
	{
		for(int k=0; k < widget_watch_builder_list.size(); k++)
		{
			boolean is_watchface_exist = DatabaseHandler.getDatabaseInstance(context).checkWatchFaceModelAlreadyExist(widget_watch_builder_list.get(k).getClass().getSimpleName().split("_")[0]);
			
			//If no model is found for the builder then it is not valid
			if(!is_watchface_exist)
			{
				widget_watch_builder_list.remove(k);
				k--;
			}
		}		
	}
	
	/** Get all the watch face list which is needed for the app view to show them in showcase**/
	public static  ArrayList<WatchFaceBuilder> getWatchFaceShowCaseList(Context context) 
	{
		
		// An empty list also triggers a rebuild, so if validation removed every builder, the next
		// call re-adds them.
		if(showcase_watch_builder_list == null || showcase_watch_builder_list.size() == 0)
		{
			initWatchFaceShowCaseConfig(context);
			validateWatchFaceConfigFile();
		}
		
		return showcase_watch_builder_list;
	}
	
	/** Get all the watch face list which is needed for the app view to show them as widgets**/
	public static  ArrayList<WatchFaceBuilder> getWatchFaceWidgetList(Context context) 
	{
		
		// The init call here only stores the context; it does not fill widget_watch_builder_list.
		if(widget_watch_builder_list == null || widget_watch_builder_list.size() == 0)
		{
			initWatchFaceWidgetConfig(context);
		}
		
		return widget_watch_builder_list;
	}	
}
