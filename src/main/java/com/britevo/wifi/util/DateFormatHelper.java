package com.britevo.wifi.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as a news list shows them: "今天" or "昨天" for the last two days, otherwise the date
 * ("M月d日" within the current year, "yyyy年M月d日" before it).
 */
public class DateFormatHelper {

    /**
     * @param millis a time in milliseconds (callers holding seconds multiply by 1000)
     */
    public static CharSequence formatDate(Context context, long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);

        if (startOfDay(time) == startOfDay(now)) {
            return "今天";
        }
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (startOfDay(time) == startOfDay(yesterday)) {
            return "昨天";
        }
        String pattern = now.get(Calendar.YEAR) == time.get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    private static long startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
