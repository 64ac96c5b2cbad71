package com.renvevan.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Weekday labels of the price graph pages, counted in days back from today (negative days are
 * ahead), in the app language.
 */
public final class DateUtils {

    private DateUtils() {
    }

    private static Calendar daysBack(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar;
    }

    /** The full weekday name of the day that many days back, e.g. "Monday". */
    public static String getDayLabel(int daysBack) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(daysBack(daysBack).getTime());
    }

    /** The short weekday name of the day that many days back, e.g. "Mon". */
    public static String getShortDay(int daysBack) {
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(daysBack(daysBack).getTime());
    }

    public static String getShortDayLabel(int daysBack) {
        return getShortDay(daysBack);
    }
}
