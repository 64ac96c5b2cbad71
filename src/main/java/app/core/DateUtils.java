/*
 * Parses and formats date strings with Joda-Time and SimpleDateFormat, and builds localized
 * countdown labels through FbApplication's data controller. Most readers expect "yyyy-MM-dd
 * HH:mm:ss". When a 19-character string fails to parse, formatDate and parseDateTime retry by
 * reading only its first ten characters as a date at midnight. Most parse failures become 0, null
 * or "N/A" rather than exceptions. The two countdown methods read the end time through
 * parseDateToMillis, shift the current time by getRawOffsetMillis, and pick a unit from fixed
 * thresholds on the seconds left.
 */
package app.core;

import android.content.Context;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {
    /**
     * Both strings go through parseDateTime with the full date-time pattern, so its date-only
     * fallback also applies here, and the result has the sign of DateTime.compareTo. A null or
     * unreadable input returns 0, which looks the same as two equal dates.
     */
    public static int compareDates(String dateFormat, String dateToCompare) {
        DateTime date1 = parseDateTime("yyyy-MM-dd HH:mm:ss", dateFormat);
        DateTime date2 = parseDateTime("yyyy-MM-dd HH:mm:ss", dateToCompare);

        if (date1 == null || date2 == null) {
            return 0;
        }

        return date1.compareTo(date2);
    }

    /**
     * Parses with the given pattern in the device's default locale and time zone and returns epoch
     * milliseconds. A null string or a ParseException returns 0, the epoch, so the countdown
     * methods treat such input as long past.
     */
    public static long parseDateToMillis(String dateToParse, String inputFormat, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
        Date d;
        try {
            if (dateToParse != null) {
                d = sdf.parse(dateToParse);

                return d.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Tries "yyyy-MM-dd" first, then "MM/dd/yyyy", and returns the complete years from that date
     * to now. Input that neither pattern reads returns 0. Years.yearsBetween drops partial years:
     * "2000-06-15" checked on 2024-06-14 gives 23, and on 2024-06-15 gives 24.
     */
    public static int ageInYears(String date) {
        DateTimeFormatter formatter1 = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTimeFormatter formatter2 = DateTimeFormat.forPattern("MM/dd/yyyy");

        DateTime dt1 = null;

        DateTime presentTime = new DateTime();

        try {
            dt1 = formatter1.parseDateTime(date);
        } catch (Exception e) {
            try {
                dt1 = formatter2.parseDateTime(date);
            } catch (Exception e2) {
                dt1 = null;
            }
        }

        if (dt1 == null) {
            return 0;
        }

        return Years.yearsBetween(dt1, presentTime).getYears();
    }

    /**
     * Reads the input as "yyyy-MM-dd HH:mm:ss" and prints it with outputFormatPattern. If that
     * fails and the string has 19 characters, only the date part is read, so "2024-03-05 25:00:00"
     * prints as 2024-03-05 at midnight. Any other failure returns "N/A".
     */
    public static String formatDate(String outputFormatPattern, String dateToParse) {
        DateTimeFormatter dateFormatter1 = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime dt1 = null;
        try {
            dt1 = dateFormatter1.parseDateTime(dateToParse);
        } catch (Exception e) {
            if (dateToParse != null && dateToParse.length() == 19) {
                String dateWithoutTime = dateToParse.substring(0, 10);

                DateTimeFormatter dateFormatter2 = DateTimeFormat.forPattern("yyyy-MM-dd");

                try {
                    dt1 = dateFormatter2.parseDateTime(dateWithoutTime);
                } catch (Exception e2) {
                    return "N/A";
                }
            }
        }

        return dt1 != null ? DateTimeFormat.forPattern(outputFormatPattern).print(dt1) : "N/A";
    }

    public static String getDayNameDaysAgo(int daysAgo) {
        long todayMillis = new Date().getTime();
        // Steps back in fixed 24-hour spans rather than calendar days: daysAgo 2 subtracts
        // 172,800,000 ms. The weekday is then named in English in the default time zone.
        long targetMillis = todayMillis - daysAgo * 24 * 60 * 60 * 1000L;
        Date target = new Date(targetMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.US);
        String dayName = sdf.format(target);

        if (dayName.length() == 0) {
            return "";
        } else {
            String firstLetter = dayName.substring(0, 1).toUpperCase();
            return firstLetter + dayName.substring(1);
        }
    }

    /**
     * Takes the current time in the Europe/London zone, moves back calendar days with minusDays,
     * and prints the abbreviated weekday in Joda's default locale, so the text follows the device
     * language.
     */
    public static String getWeekdayAbbrev(int daysAgo) {
        DateTime now = null;
        try {
            now = new DateTime(DateTimeZone.forTimeZone(TimeZone.getTimeZone("Europe/London")));
        } catch (Exception e) {
            now = new DateTime(DateTimeZone.forTimeZone(TimeZone.getTimeZone("+01:00")));
        }

        DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE");
        DateTime target = now.minusDays(daysAgo);

        return formatter.print(target);
    }

    /**
     * Returns null for a null or empty endDate. Subtracting the raw zone offset from now matches
     * the local-zone reading of endDate, so the difference is the real time left when endDate is a
     * UTC wall-clock time outside daylight saving. An unreadable endDate parses to 0 and so shows
     * as expired.
     */
    public static String formatTimeRemaining(String endDate, Context context) {
        if (endDate == null || endDate.isEmpty()) {
            return null;
        }

        long currentMillis = new DateTime().getMillis();
        long currentLocalMillis = currentMillis - getRawOffsetMillis();

        long endMillis = parseDateToMillis(endDate, "yyyy-MM-dd HH:mm:ss", context);

        long timeLeftSeconds = (endMillis - currentLocalMillis) / 1000;

        if (timeLeftSeconds <= 0) {
            return FbApplication.getDataController().getLocalizedString(R.string.word_expired);
        }

        int timeLeftDays = (int) Math.floor((double) timeLeftSeconds / (24 * 60 * 60));

        // Below two full days (timeLeftDays 0 or 1, under 172,800 seconds) the label uses seconds,
        // minutes or hours. For example, 100,000 seconds is 1 day, so the label shows floor(100000
        // / 3600) = 27 hours.
        if (timeLeftDays <= 1) {
            // display time units
            if (timeLeftSeconds < 60) {
                return timeLeftSeconds == 1 ? FbApplication.getDataController().getLocalizedString(R.string.time_remaining_sec) : FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_secs, timeLeftSeconds);
            }

            // Every value from 60 to 119 seconds shows the singular minute text.
            if (timeLeftSeconds < 60 * 2) {
                return FbApplication.getDataController().getLocalizedString(R.string.time_remaining_min);
            }

            if (timeLeftSeconds < 60 * 60) {
                // Shows whole minutes, floored: 3,000 seconds shows 50 minutes.
                return FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_mins, (int) Math.floor((double) timeLeftSeconds / 60));
            }

            if (timeLeftSeconds < 60 * 60 * 2) {
                return FbApplication.getDataController().getLocalizedString(R.string.time_remaining_hour);
            }

            return FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_hours, (int) Math.floor((double) timeLeftSeconds / (60 * 60)));
        }

        // display days/weeks

        if (timeLeftDays < 365) {
            // Weeks are rounded up, so 45 days shows as 7 weeks.
            return timeLeftDays < 30 ? FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_days, timeLeftDays) : FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_weeks, (int) Math.ceil(timeLeftDays / 7.0));
        }

        // 365 days or more returns the "never" text rather than a count.
        return FbApplication.getDataController().getLocalizedString(R.string.word_never);
    }

    /**
     * Uses the same thresholds and arithmetic as formatTimeRemaining, including the null return
     * and the expired result for an unreadable endDate, but every label uses the "_remaining"
     * string variants.
     */
    public static String formatTimeRemainingVerbose(String endDate, Context context) {
        if (endDate == null || endDate.isEmpty()) {
            return null;
        }

        long currentMillis = new DateTime().getMillis();
        long currentLocalMillis = currentMillis - getRawOffsetMillis();

        long endMillis = parseDateToMillis(endDate, "yyyy-MM-dd HH:mm:ss", context);

        long timeLeftSeconds = (endMillis - currentLocalMillis) / 1000;

        if (timeLeftSeconds <= 0) {
            return FbApplication.getDataController().getLocalizedString(R.string.word_expired);
        }

        int timeLeftDays = (int) Math.floor((double) timeLeftSeconds / (24 * 60 * 60));

        if (timeLeftDays <= 1) {
            // display time units
            if (timeLeftSeconds < 60) {
                return timeLeftSeconds == 1 ? FbApplication.getDataController().getLocalizedString(R.string.time_remaining_sec_remaining) : FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_secs_remaining, timeLeftSeconds);
            }

            if (timeLeftSeconds < 60 * 2) {
                return FbApplication.getDataController().getLocalizedString(R.string.time_remaining_min_remaining);
            }

            if (timeLeftSeconds < 60 * 60) {
                return FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_mins_remaining, (int) Math.floor((double) timeLeftSeconds / 60));
            }

            if (timeLeftSeconds < 60 * 60 * 2) {
                return FbApplication.getDataController().getLocalizedString(R.string.time_remaining_hour_remaining);
            }

            return FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_hours_remaining, (int) Math.floor((double) timeLeftSeconds / (60 * 60)));
        }

        // display days/weeks

        if (timeLeftDays < 365) {
            // 2 to 29 days show as days. From 30 days, weeks are rounded up, so 30 days shows
            // ceil(30 / 7.0) = 5 weeks.
            return timeLeftDays < 30 ? FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_days_remaining, timeLeftDays) : FbApplication.getDataController().formatLocalizedString(R.string.time_remaining_weeks_remaining, (int) Math.ceil(timeLeftDays / 7.0));
        }

        return FbApplication.getDataController().getLocalizedString(R.string.word_never);
    }

    /**
     * Returns the default zone's standard offset without daylight saving, for example 3,600,000
     * for a zone one hour ahead of UTC.
     */
    private static long getRawOffsetMillis() {
        GregorianCalendar gc = new GregorianCalendar();
        int rawOffset = gc.getTimeZone().getRawOffset();

        return rawOffset;
    }

    /**
     * Maps exact, case-sensitive English month names to three-letter forms. Anything else,
     * including "may" or "Jan", returns an empty string, and a null month throws
     * NullPointerException from the switch.
     */
    public static String getMonthAbbrev(String month) {
        switch (month) {
            case "January":
                return "Jan";
            case "February":
                return "Feb";
            case "March":
                return "Mar";
            case "April":
                return "Apr";
            case "May":
                return "May";
            case "June":
                return "Jun";
            case "July":
                return "Jul";
            case "August":
                return "Aug";
            case "September":
                return "Sep";
            case "October":
                return "Oct";
            case "November":
                return "Nov";
            case "December":
                return "Dec";
            default:
                return "";
        }
    }

    /**
     * Uses the same fallback as formatDate, but the caller picks the first pattern. The retry
     * always reads the first ten characters as "yyyy-MM-dd", whatever that pattern is. Null
     * arguments or unreadable input return null.
     */
    private static DateTime parseDateTime(String pattern, String rawDateTime) {
        if (pattern == null || rawDateTime == null) {
            return null;
        }

        DateTimeFormatter dateFormatter1 = DateTimeFormat.forPattern(pattern);
        DateTime dt1 = null;
        try {
            dt1 = dateFormatter1.parseDateTime(rawDateTime);
        } catch (Exception e) {
            if (rawDateTime != null && rawDateTime.length() == 19) {
                String dateWithoutTime = rawDateTime.substring(0, 10);

                DateTimeFormatter dateFormatter2 = DateTimeFormat.forPattern("yyyy-MM-dd");

                try {
                    dt1 = dateFormatter2.parseDateTime(dateWithoutTime);
                } catch (Exception e2) {
                    return dt1;
                }
            }
        }

        return dt1;
    }

    /**
     * Whole days from the date (in the given pattern) to today, counted as Utils.daysSince does;
     * a date that cannot be read counts as today (0).
     */
    public static int daysSince(String date, String pattern) {
        try {
            // Locale.ENGLISH lets month and day names in the pattern parse whatever the device
            // language is. The long returned by Utils.daysSince is narrowed to int.
            return (int) com.renvevan.utils.Utils.daysSince(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return 0;
        }
    }
}
