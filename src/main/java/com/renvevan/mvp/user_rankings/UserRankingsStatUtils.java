/*
 * Turns leaderboard numbers into display text and picks the icon for each stat on the rankings
 * row.
 */
package com.renvevan.mvp.user_rankings;

import android.content.res.Resources;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.text.NumberFormat;

import app.core.BoardType;

public final class UserRankingsStatUtils {

    /**
     * Groups digits by the default locale, so 12345 becomes "12,345" in a US locale. For STREAK,
     * value also picks the plural form and the grouped text fills its placeholder.
     */
    static String formatStatValue(Resources resources, BoardType type, int value) {
        String formatted = NumberFormat.getIntegerInstance().format(value);
        if (type == BoardType.STREAK) {
            return resources.getQuantityString(R.plurals.user_rankings_streak_days, value, formatted);
        }
        return formatted;
    }

    static String formatRank(Integer rank) {
        if (rank == null) return FbApplication.getDataController().getString(R.string.user_rankings_dash);
        return FbApplication.getDataController().getString(R.string.user_rankings_rank, rank);
    }

    /**
     * type must be non-null, because switching on a null enum throws. XP and any other unlisted
     * type get the default icon.
     */
    static int getStatIcon(BoardType type) {
        switch (type) {
            case STREAK:
                return R.drawable.ic_longest_streak;
            case KARMA:
                return R.drawable.ic_karma;
            default:
                return R.drawable.ic_objectives_xp;
        }
    }
}
