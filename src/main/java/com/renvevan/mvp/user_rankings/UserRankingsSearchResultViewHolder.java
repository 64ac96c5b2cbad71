/*
 * Fills one user-rankings search result row with the user's name, avatar, badges and level image,
 * plus three stat blocks for XP, streak and karma. The view fields are bound once in the
 * constructor, so bind can run many times as the holder is recycled. bind takes UserRanks from the
 * item and fills the header views. It then runs bindStat once per stat container, which gets its
 * icon, rank text and value text from UserRankingsStatUtils. Last, it sets the row click handler
 * and applies theme colours through applySelectionStyle.
 */
package com.renvevan.mvp.user_rankings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.AuthorView;

import app.core.AuthorInfo;
import app.core.BaseViewHolder;
import app.core.BoardType;
import app.core.ImageLoader;
import app.core.ItemClickListener;
import app.core.LeaderboardValue;
import app.core.ThemeUtils2;
import app.core.UserRanks;
import app.core.UserRankingsItem;
import app.core.ViewUtils3;

public class UserRankingsSearchResultViewHolder extends BaseViewHolder<UserRankingsItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_row)
    ViewGroup layoutRow;
    @Bind(R.id.author_view)
    AuthorView authorView;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.layout_user_badges)
    ViewGroup layoutUserBadges;
    @Bind(R.id.image_level)
    ImageView imageLevel;
    @Bind(R.id.layout_stat_xp)
    ViewGroup layoutStatXp;
    @Bind(R.id.layout_stat_streak)
    ViewGroup layoutStatStreak;
    @Bind(R.id.layout_stat_karma)
    ViewGroup layoutStatKarma;

    public UserRankingsSearchResultViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(UserRankingsItem data, int position, ItemClickListener listener) {
        // A null item or null ranks ends binding before any view is touched. user is not checked
        // and must be non-null.
        if (data == null || data.getUserRanks() == null) return;

        UserRanks ranks = data.getUserRanks();
        final AuthorInfo user = ranks.getUser();
        textName.setText(user.getName());
        authorView.bindAuthor(user, 32);
        ViewUtils3.addBadges(layoutUserBadges, user.getBadges(), 14);
        imageLevel.setImageBitmap(ImageLoader.getBitmap(user.getLevelId()));

        bindStat(layoutStatXp, BoardType.XP, ranks.getXp());
        bindStat(layoutStatStreak, BoardType.STREAK, ranks.getStreak());
        bindStat(layoutStatKarma, BoardType.KARMA, ranks.getKarma());

        // The listener is replaced on every bind that gets past the null check, so it captures the
        // user from that bind. A click copies that user's name into the shared data store as the
        // search query.
        layoutRow.setOnClickListener(v -> {
            ViewUtils3.handleClick(v);
            FbApplication.getInstance().getDataStore().setSearchQuery(user.getName());
        });

        applySelectionStyle(data.isSelected());
    }

    /**
     * A selected row gets a light or dark background on layout_row, looked up under layoutMain. An
     * unselected row has its background removed. The name, each stat's rank and value text, and
     * the divider are recoloured for the current theme on every call, whatever the selection.
     */
    private void applySelectionStyle(boolean selected) {
        if (selected) {
            ThemeUtils2.setThemeBackground(layoutMain, R.id.layout_row,
                    R.drawable.bg_global_search_not_selected_light,
                    R.drawable.bg_global_search_not_selected_dark);
        } else {
            layoutRow.setBackground(null);
        }

        ThemeUtils2.setThemeTextColor(layoutMain, R.id.text_name,
                R.color.text_primary_light, R.color.text_primary_dark);

        ViewGroup[] stats = new ViewGroup[]{layoutStatXp, layoutStatStreak, layoutStatKarma};
        for (ViewGroup stat : stats) {
            ThemeUtils2.setThemeTextColor(stat, R.id.text_stat_rank,
                    R.color.text_primary_light, R.color.text_primary_dark);
            ThemeUtils2.setThemeTextColor(stat, R.id.text_stat_value,
                    R.color.text_secondary_light, R.color.text_secondary_dark);
        }

        ThemeUtils2.setThemeDividerColor(layoutMain, R.id.divider,
                R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    /**
     * container must hold image_stat, text_stat_rank and text_stat_value, and value must be
     * non-null. A null rank shows the dash string and clears the value text, so an unranked stat
     * shows no number.
     */
    private void bindStat(ViewGroup container, BoardType type, LeaderboardValue value) {
        ImageView image = container.findViewById(R.id.image_stat);
        image.setImageDrawable(FbApplication.getDataController().getDrawable(UserRankingsStatUtils.getStatIcon(type)));

        TextView textRank = container.findViewById(R.id.text_stat_rank);
        textRank.setText(UserRankingsStatUtils.formatRank(value.getRank()));

        TextView textValue = container.findViewById(R.id.text_stat_value);
        textValue.setText(value.getRank() == null ? null : UserRankingsStatUtils.formatStatValue(itemView.getResources(), type, value.getValue()));
    }
}
