/*
 * Holds one process-wide look-and-feel object, built from a config template the first time it is
 * requested. getAppLookAndFeelInstance builds it on its first call through
 * initAppLookAndFeelHandler and returns the same stored object after that.
 */
package com.app.wearwatchface.handler;

import android.content.Context;

import com.app.wearwatchface.config.ConfigLookAndFeel_DroiipD;
import com.app.wearwatchface.config.ConfigLookAndFeel_Eliteface;
import com.app.wearwatchface.model.AppLookAndFeel;

public class AppLookAndFeelHandler
{

    /**
     * Shared by every caller; stays null until initAppLookAndFeelHandler runs.
     */
    static AppLookAndFeel appLookAndFeel;

    public static void initAppLookAndFeelHandler(Context context){
        /**
         * First
         * What is the application type ?
         */


        switch (6){
            case 5:

                /**
                 * Droiid D
                 */

                switch (1){
                    case 1:

                        switch (1){
                            case 1:
                                appLookAndFeel = ConfigLookAndFeel_DroiipD.getTemplate_1_LookAndFeel_1(context);
                                break;
                        }

                        break;
                }

                break;

            case 6:

                /**
                 * Eliteface
                 */


                switch (1){
                    case 1:
                        switch (1){
                            case 1:
                                appLookAndFeel = ConfigLookAndFeel_Eliteface.getTemplate_1_LookAndFeel_1(context);
                                break;
                        }

                        break;
                }

                break;
        }


    }

    /**
     * Builds only while the stored object is null, so the Context is used on the first call alone
     * and later callers get the same object.
     */
    public static AppLookAndFeel getAppLookAndFeelInstance(Context context){

        if (appLookAndFeel==null){
            initAppLookAndFeelHandler(context);
        }

        return appLookAndFeel;
    }




}
