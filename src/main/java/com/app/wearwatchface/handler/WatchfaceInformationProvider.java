/*
 * Formats the current moment with a SimpleDateFormat pattern given by the caller, in the default
 * time zone and locale. Both methods give the same text for the same pattern. RestClientHandler
 * uses the "yyyy/MM/dd" form as a per-day key.
 */
package com.app.wearwatchface.handler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WatchfaceInformationProvider {

    public static String getCurrentDateTimeByFormat(String date_format) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(date_format);
        return simpleDateFormat.format(cal.getTime());
    }

    public static String getCurrentTimeStamp(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date now = new Date();
        return dateFormat.format(now);
    }
}
