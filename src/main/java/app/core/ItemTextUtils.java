/*
 * Static helpers that turn card, stats and club data into display strings. Each returns a fixed
 * fallback ("N/A", "-", "0", "0.00" or null) instead of throwing when an input or nested field is
 * missing. The two price lookups choose the ps or pc price by the card's platform, falling back to
 * the data controller's current-year platform. setStyledText assembles text parts into one styled
 * string and sets it on a TextView.
 */
package app.core;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.renvevan.FbApplication;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

public class ItemTextUtils {

    /**
     * The first stat whose name matches is shown as "x" plus its rank value, so a rank value of 3
     * gives "x3". Locale.ENGLISH keeps the digits ASCII. It returns null when any input is missing
     * or no stat matches.
     */
    public static String findRankLabel(PlayerCard playerCard, String statName) {
        if (playerCard == null || playerCard.getDetails() == null || playerCard.getDetails().getStats() == null || statName == null) {
            return null;
        }
        for (ItemStat statObj : playerCard.getDetails().getStats()) {
            if (statObj != null && statName.equals(statObj.getName())) {
                int rankValue = ViewUtils3.toRankValue(statObj.getValue());
                return String.format(Locale.ENGLISH, "x%d", rankValue);
            }
        }
        return null;
    }

    public static String getRatingText(PlayerCard card) {
        if (card != null && card.getDetails() != null && card.getDetails().getRating() != null) {
            return FormatUtils.formatCompactFloat(card.getDetails().getRating());
        }
        return "N/A";
    }

    public static String getCurrentPrice(PlayerCard card) {
        if (card == null || card.getDetails() == null || card.getDetails().getPrices() == null) {
            return "N/A";
        }
        String platform = card.getPlatform();
        if (platform == null) {
            // When the card has no platform, the platform from
            // getPlatformForCurrentYear() is used.
            platform = FbApplication.getDataController().getPlatformForCurrentYear();
        }
        // Matching ignores case: "PS" and "ps" both select the ps price. Any platform other than
        // ps or pc yields "N/A".
        platform = platform.toLowerCase();
        PriceInfo priceInfo = null;
        if ("ps".equals(platform)) {
            priceInfo = card.getDetails().getPrices().getPs();
        } else if ("pc".equals(platform)) {
            priceInfo = card.getDetails().getPrices().getPc();
        }
        return priceInfo == null ? "N/A" : priceInfo.getPrice();
    }

    public static String formatRatio(Integer gamesPlayed, Integer wins) {
        if (gamesPlayed == null || wins == null || gamesPlayed <= 0) {
            return "0.00";
        }
        // The cast comes before the division, so 3 wins in 4 games gives 0.75, shown as "0.75",
        // rather than integer 0. Locale.US keeps the decimal point a dot.
        double ratio = (double) wins / gamesPlayed;
        return String.format(Locale.US, "%.2f", ratio);
    }

    /**
     * Same computation and output as formatRatio.
     */
    public static String formatRatioAlt(Integer gamesPlayed, Integer wins) {
        if (gamesPlayed == null || wins == null || gamesPlayed <= 0) {
            return "0.00";
        }
        double ratio = (double) wins / gamesPlayed;
        return String.format(Locale.US, "%.2f", ratio);
    }

    public static String toHighlightStyle(String type) {
        // This check comes first because switching on a null String throws NullPointerException.
        // Types with no case also map to null.
        if (type == null) {
            return null;
        }
        switch (type) {
            case "tip":
                return "highlight_insight";
            case "chemistry":
                return "highlight_chem";
            case "evolution":
                return "highlight_evo";
            case "positive":
                return "highlight_positive";
            case "negative":
                return "highlight_negative";
            default:
                return null;
        }
    }

    public static String formatDate(String input) {
        if (input == null) {
            return null;
        }
        try {
            // Expects an ISO-8601 timestamp with an offset and shows the day number, a period and
            // the English month name. Text that fails to parse, for any reason, is returned
            // unchanged.
            OffsetDateTime odt = OffsetDateTime.parse(input);
            return odt.format(DateTimeFormatter.ofPattern("d. MMMM", Locale.ENGLISH));
        } catch (Exception e) {
            return input;
        }
    }

    /**
     * Same platform selection as getCurrentPrice, but it reads the card's market prices rather
     * than the prices under its details.
     */
    public static String getMarketPrice(PlayerCard card) {
        if (card == null || card.getMarketPrices() == null) {
            return "N/A";
        }
        String platform = card.getPlatform();
        if (platform == null) {
            platform = FbApplication.getDataController().getPlatformForCurrentYear();
        }
        platform = platform.toLowerCase();
        PriceInfo priceInfo = null;
        if ("ps".equals(platform)) {
            priceInfo = card.getMarketPrices().getPs();
        } else if ("pc".equals(platform)) {
            priceInfo = card.getMarketPrices().getPc();
        }
        return priceInfo == null ? "N/A" : priceInfo.getPrice();
    }

    public static void setStyledText(TextView textView, List<TextPart> parts,
                                     int emphasizedColor,
                                     int positiveColor,
                                     int negativeColor) {
        if (parts == null || parts.isEmpty()) {
            // Clears the view instead of leaving its earlier text in place.
            textView.setText("");
            return;
        }
        // Parts are appended in order, and each span covers exactly the text just appended.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at a span's edge from taking on that
        // style.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        for (TextPart part : parts) {
            String text = part.getText();
            // A part with null text is skipped entirely, so the next part starts where the
            // previous text ended.
            if (text == null) {
                continue;
            }
            int start = spannable.length();
            spannable.append(text);
            int end = spannable.length();
            String style = part.getStyle();
            if (style != null) {
                switch (style) {
                    case "emphasized":
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // A zero emphasized color leaves emphasized text bold in the view's
                        // default color.
                        if (emphasizedColor != 0) {
                            spannable.setSpan(new ForegroundColorSpan(emphasizedColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    case "positive":
                        spannable.setSpan(new ForegroundColorSpan(positiveColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "negative":
                        spannable.setSpan(new ForegroundColorSpan(negativeColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    // "normal", a null style and any unknown style all add plain text.
                    case "normal":
                    default:
                        break;
                }
            }
        }
        textView.setText(spannable);
    }

    /** The imported club's value as coins, "15,250"; "-" when unknown. */
    public static String getPrice(ConfigData data) {
        if (data == null || data.getValue() == null) {
            return "-";
        }
        return String.format(Locale.US, "%,d", data.getValue());
    }

    /** The club value in short form, "15.3K" or "1.2M". */
    public static String formatClubValue(ConfigData data) {
        if (data == null || data.getValue() == null) {
            return "-";
        }
        return FormatUtils.formatCompactFloat(data.getValue());
    }

    /**
     * Item score with comma grouping, so 1234 becomes "1,234"; "-" when it is missing.
     */
    public static String getItemScore(ConfigData data) {
        if (data == null || data.getItemScore() == null) {
            return "-";
        }
        return String.format(Locale.US, "%,d", data.getItemScore());
    }

    /** How many cards of a kind (bronze, silver, gold, special, holo) the club holds. */
    public static String getLabel(ConfigData data, String kind) {
        // An absent map, kind or count shows "0" rather than the "-" used by the other club
        // fields.
        if (data == null || data.getCards() == null || data.getCards().get(kind) == null) {
            return "0";
        }
        return String.format(Locale.US, "%,d", data.getCards().get(kind));
    }
}
