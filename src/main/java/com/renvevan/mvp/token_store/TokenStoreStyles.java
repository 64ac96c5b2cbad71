/*
 * Styles token store widgets shared with the SBC set row: a vote pill with its icon and count, and
 * a new or expiring badge, choosing drawables and colours by state and, for badges, by the current
 * theme.
 */
package com.renvevan.mvp.token_store;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ThemeUtils2;
import app.core.ViewUtils3;

final class TokenStoreStyles {

    /**
     * Active pills get the selected background with white icon and text; inactive ones use the
     * frame background, and the primary dark text colour for both icon and text.
     */
    static void applyLikeStyle(View pill, AppCompatImageView imageView, TextView textView, boolean active) {
        pill.setBackgroundResource(active ? R.drawable.main_player_top_button_selected_bg : R.drawable.sbc_likes_frame_bg);
        int tintColor = FbApplication.getDataController().getColor(active ? R.color.white : R.color.text_primary_dark_new);
        ViewUtils3.tint(imageView, tintColor);
        textView.setTextColor(tintColor);
    }

    /**
     * Positive badges switch drawable and green shade with the theme; negative badges use one
     * drawable and red in both themes.
     */
    static void applyBadgeStyle(TextView badge, boolean positive) {
        boolean dark = ThemeUtils2.isDarkTheme();
        badge.setBackgroundResource(positive ? (dark ? R.drawable.token_store_badge_positive_dark : R.drawable.token_store_badge_positive_light) : R.drawable.token_store_badge_negative);
        badge.setTextColor(FbApplication.getDataController().getColor(positive ? (dark ? R.color.green_primary : R.color.green_secondary) : R.color.red));
    }
}
