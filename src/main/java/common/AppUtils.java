/*
 * Gives these screens short names for inherited ViewUtils3 helpers and for PriceFormatter, with
 * most methods forwarding a single call, and adds plain arithmetic on epoch milliseconds. Server
 * date text is read in English and in London time, and the other time helpers subtract or divide
 * with truncation. The searching screen's context sits in one static field that every caller
 * shares.
 */
package common;

import android.content.Context;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.core.PriceFormatter;
import app.core.ViewUtils3;

/**
 * ViewUtils3's helpers under the names these screens use, plus their time arithmetic.
 */
public class AppUtils extends ViewUtils3 {

    /**
     * Held weakly so a finished screen can still be collected; get() returns null before
     * setContext is called or once that screen is gone.
     */
    private static WeakReference<Context> screen = new WeakReference<>(null);

    protected AppUtils() {
    }

    /** Remembers the screen that is searching, for the helpers that need a context. */
    public static void setContext(Context context) {
        screen = new WeakReference<>(context);
    }

    /** A server time (London) as epoch milliseconds; 0 when it does not parse. */
    public static long parseDate(String dateTime, String pattern, Context context) {
        if (dateTime == null || pattern == null) {
            return 0L;
        }
        // English month and day names whatever the device locale, and London time, so the server's
        // clock text maps to the same instant on any device.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        try {
            Date date = format.parse(dateTime);
            return date == null ? 0L : date.getTime();
        } catch (java.text.ParseException e) {
            return 0L;
        }
    }

    public static int minutesSince(long timeMillis) {
        // Whole minutes, truncated: 150000 ms ago gives 2, and a time in the future gives a
        // negative count.
        return (int) ((System.currentTimeMillis() - timeMillis) / 60000L);
    }

    public static long difference(long later, long earlier) {
        return later - earlier;
    }

    public static int toSeconds(long millis) {
        // Truncates toward zero: 2999 ms gives 2, and -2999 ms gives -2.
        return (int) (millis / 1000L);
    }

    public static String getDaysAgoDate(int days) {
        return getDateDaysAgo(days);
    }

    public static String joinStrings(List<String> values) {
        return joinList(values);
    }

    public static void updateSmallCard(GenerationsPitchCardView view, SearchPlayer player, boolean fullCard, boolean updatingAllowed, boolean simpleView) {
        bindPlayerCard(view, player, fullCard, updatingAllowed, simpleView);
    }

    public static void showPlayerCard(GenerationsPitchCardView view, app.core.PlayerInformationData data) {
        bindPlayerCard(view, data);
    }

    /** The price, or 0 when there is none. */
    public static long orZero(Object price) {
        return parseLong(price);
    }

    public static String formatCoins(Object coins) {
        return PriceFormatter.format(coins);
    }

    public static void scrollToTab(android.widget.HorizontalScrollView scroll, android.widget.LinearLayout container, int index) {
        scrollTabIntoView(scroll, container, index);
    }
}
