package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.renvevan.R;

/**
 * Formatting helpers for the token store.
 */
public final class TokenStoreFormatter {

    /**
     * Formats the remaining countdown as a count of its unit: a dash for a null timestamp,
     * the expired text when no countdown remains.
     */
    public static String describeCountdown(Context context, Timestamp timestamp) {
        if (timestamp == null) {
            return context.getString(R.string.token_store_dash);
        }
        // Any countdown state other than Remaining is shown as expired.
        if (!(timestamp.getCountdown() instanceof CountdownState.Remaining)) {
            return context.getString(R.string.word_expired);
        }
        CountdownState.Remaining countdown = (CountdownState.Remaining) timestamp.getCountdown();
        int value = countdown.getValue();
        // Only exactly 1 takes the singular text. 0 and other values use the plural format.
        boolean single = value == 1;
        switch (countdown.getUnit()) {
            case SECONDS:
                return single
                        ? context.getString(R.string.token_store_countdown_one_second)
                        : context.getString(R.string.token_store_countdown_seconds, value);
            case MINUTES:
                return single
                        ? context.getString(R.string.token_store_countdown_one_minute)
                        : context.getString(R.string.token_store_countdown_minutes, value);
            case HOURS:
                return single
                        ? context.getString(R.string.token_store_countdown_one_hour)
                        : context.getString(R.string.token_store_countdown_hours, value);
            // Covers DAYS and any other unit.
            default:
                return single
                        ? context.getString(R.string.token_store_countdown_one_day)
                        : context.getString(R.string.token_store_countdown_days, value);
        }
    }

    /**
     * Lists the weekly and total earn limits, one per line. Returns a dash for null limits and
     * the no-limit text when neither limit is set.
     */
    public static String describeEarnLimits(Context context, TokenEarnLimits limits) {
        if (limits == null) {
            return context.getString(R.string.token_store_dash);
        }
        Integer weekly = limits.getWeeklyLimit();
        Integer total = limits.getTotalLimit();
        if (weekly == null && total == null) {
            return context.getString(R.string.token_store_no_earn_limit);
        }
        StringBuilder sb = new StringBuilder();
        if (weekly != null) {
            sb.append(context.getString(R.string.token_store_earn_limit_weekly, PriceFormatter.format(weekly)));
        }
        if (total != null) {
            // A newline goes in only when a weekly line is already there.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(context.getString(R.string.token_store_earn_limit_total, PriceFormatter.format(total)));
        }
        return sb.toString();
    }

    /**
     * Whole-number percentage of partial in total, rounded to nearest. A non-positive total
     * returns 0%.
     */
    public static String percentage(int partial, int total) {
        // Float division keeps the fraction before rounding. 1 of 3 gives 33%, 2 of 3 gives 67%. A
        // partial above total gives more than 100%.
        int pct = (total <= 0) ? 0 : Math.round(partial * 100f / total);
        return pct + "%";
    }

    /**
     * Renders the repeats value. {@code null} -> no label (return null);
     * {@code -1} -> the unlimited text.
     */
    public static String describeRepeats(Context context, Integer repeats) {
        if (repeats == null) {
            return null;
        }
        // -1 is the unlimited value. Every other number, including 0, is shown as is.
        if (repeats == -1) {
            return context.getString(R.string.token_store_repeats_unlimited);
        }
        return context.getString(R.string.token_store_repeats, repeats);
    }

    /**
     * Reward title (falling back to its name), followed by a coloured tradeable or untradeable
     * label when that is known.
     */
    public static CharSequence describeTradeability(Context context, Reward reward) {
        // reward must be non-null.
        String name = reward.getDescription();
        if (name == null || name.isEmpty()) {
            name = reward.getName();
        }
        // Returns "" when there is neither title nor name, even if tradeability is known.
        if (name == null || name.isEmpty()) {
            return "";
        }

        Boolean tradeable = reward.isTradeable();
        if (tradeable == null) {
            return name;
        }

        String badge = context.getString(tradeable ? R.string.sbc_tradeable : R.string.sbc_untradeable);
        int color = ColorHelper.getColor(context, tradeable ? R.color.graph_positive : R.color.graph_negative);

        SpannableStringBuilder sb = new SpannableStringBuilder(name).append(' ');
        int badgeStart = sb.length();
        sb.append(badge);
        // The colour span covers only the badge. EXCLUSIVE_EXCLUSIVE keeps text added later at
        // either edge uncoloured.
        sb.setSpan(new ForegroundColorSpan(color), badgeStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
