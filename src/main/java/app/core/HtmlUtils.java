package app.core;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * HTML text for text views, through HtmlCompat.
 */
public final class HtmlUtils {

    private HtmlUtils() {
    }

    /** The styled text of the HTML; flags as Html.FROM_HTML_MODE_*. Null gives empty text. */
    public static Spanned fromHtml(String html, int flags) {
        return HtmlCompat.fromHtml(html == null ? "" : html, flags);
    }

    public static Spanned fromHtml(String html) {
        return fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
