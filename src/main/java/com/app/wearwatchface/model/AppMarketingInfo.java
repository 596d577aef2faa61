/*
 * Groups magazine data with a list of watch ads; both start null.
 */
package com.app.wearwatchface.model;

import java.util.ArrayList;

public class AppMarketingInfo {

    public Xml_Magazine magazine_info;

    public ArrayList<WatchAdInfo> list_watchAdInfo;
}
