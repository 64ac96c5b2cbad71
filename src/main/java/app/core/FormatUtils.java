/*
 * Turns timestamps, date strings and numbers into short display text. The compact number
 * formatters divide by a thousand or a million and add a K or M suffix, either through string
 * resources read from FbApplication or as a literal. The date formatters return the number, a
 * newline and the name, and return null on any failure.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    /**
     * Removes every ".0" in the text, so "2.0" from the thousands branch becomes "2". Null text
     * and text shorter than two characters are returned unchanged.
     */
    private static String trimTrailingZero(String text) {
        if (text != null && text.length() >= 2 && text.contains(".0")) {
            return text.replace(".0", "");
        } else {
            return text;
        }
    }

    /**
     * Keeps about significantDigits significant digits by counting the integer digits and allowing
     * the rest as optional decimals. For 12.345 with 3 digits, log10 gives 1.09, preDigits is 2
     * and the pattern "0.#" yields "12.3". Zero is handled first because log10 of 0 is negative
     * infinity.
     */
    private static String formatSignificant(double value, int significantDigits) {
        if (value == 0) return "0";
        int preDigits = 1 + (int) Math.floor(Math.log10(Math.abs(value)));
        int numDecimals = Math.max(0, significantDigits - preDigits);
        StringBuilder format = new StringBuilder("0");
        if (numDecimals > 0) {
            format.append(".");
            for (int i = 0; i < numDecimals; i++) {
                format.append("#");
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(format.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        return decimalFormat.format(value);

    }

    /**
     * Uses the default time zone and a 12-hour "hh" field without AM/PM, for example "03\nMon".
     */
    public static String formatWeekdayHour(long time) {
        try {
            Date date = new Date(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String day = new SimpleDateFormat("EEE", Locale.US).format(calendar.getTime());
            String hour = new SimpleDateFormat("hh", Locale.US).format(calendar.getTime());
            return hour + "\n" + day;
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatCompactFloat(float count) {
        String result;
        if (count < 1000) {
            result = trimTrailingZero(String.format(Locale.US, "%.0f", count));
        } else if (count < 999950) {
            int decimals = 1;
            try {
                result = trimTrailingZero(String.format(FbApplication.getInstance()
                        .getString(R.string.favorites_item_k), String.format(Locale.US, "%." + decimals + "f", (count / 1000))));
            } catch (Exception e) {
                // Only this branch catches resource or format errors; it returns an empty string.
                result = "";
            }
        } else {
            int decimals = 1;
            result = trimTrailingZero(String.format(FbApplication.getInstance()
                    .getString(R.string.favorites_item_m), String.format(Locale.US, "%." + decimals + "f", (count / 1000000))));
        }
        return result;
    }

    /**
     * Null or empty input gives null, and non-numeric input is returned unchanged. Numbers follow
     * the same thresholds as formatCompactFloat, without its exception handling.
     */
    public static String formatCompactString(String input) {
        if (input == null || input.length() == 0) return null;
        float count = 0;
        try {
            count = Float.parseFloat(input);
        } catch (NumberFormatException e) {
            return input;
        }

        String result = "";
        if (count < 1000) {
            result = trimTrailingZero(String.format(Locale.US, "%.0f", count));
        } else if (count < 999950) {
            int decimals = 1;
            result = trimTrailingZero(String.format(FbApplication.getInstance()
                    .getString(R.string.favorites_item_k), String.format(Locale.US, "%." + decimals + "f", (count / 1000))));
        } else {
            int decimals = 1;
            result = trimTrailingZero(String.format(FbApplication.getInstance()
                    .getString(R.string.favorites_item_m), String.format(Locale.US, "%." + decimals + "f", (count / 1000000))));
        }
        return result;
    }

    public static String formatCompactDouble(String count, int digits) {
        // Returns an empty string for blank or unparseable input or a non-positive digit count.
        if (count == null || count.trim().isEmpty()) return "";
        if (digits <= 0) return "";

        double number = 0;
        try {
            number = Double.parseDouble(count);
        } catch (NumberFormatException e) {
            return "";
        }
        String showNum;
        if (number < 1000) {
            showNum = formatSignificant(number, digits);
        } else if (number < 1000000) {
            double afterThousands = number / 1000;
            // Values that would round up to 1000K move to the millions. 999700 with 3 digits gives
            // 999.7, which would print as "1000K", so 0.9997 is formatted instead and rounds to
            // "1M".
            if (afterThousands >= 999.5) {
                //transfer to M
                showNum = formatSignificant(number / 1000000, digits) + "M";
            } else {
                showNum = formatSignificant(afterThousands, digits) + "K";
            }
        } else {
            showNum = formatSignificant(number / 1000000, digits) + "M";

        }

        return showNum;
    }

    public static String formatDayMonth(long time) {
        try {
            Date date = new Date(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String monthName = new SimpleDateFormat("MMMM", Locale.US).format(calendar.getTime());
            String day = new SimpleDateFormat("dd", Locale.US).format(calendar.getTime());
            // DateUtils.getMonthAbbrev maps the full English month name; the day is zero-padded,
            // for example "05".
            String month = DateUtils.getMonthAbbrev(monthName);
            return day + "\n" + month;
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatDayMonthFromString(String newsDate) {
        try {
            // Reads a leading yyyy-MM-dd date; null or unparseable input throws inside the try and
            // yields null.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = simpleDateFormat.parse(newsDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String monthName = new SimpleDateFormat("MMMM", Locale.US).format(calendar.getTime());
            String day = new SimpleDateFormat("dd", Locale.US).format(calendar.getTime());
            String month = DateUtils.getMonthAbbrev(monthName);
            return day + "\n" + month;
        } catch (Exception e) {
            return null;
        }
    }


}
