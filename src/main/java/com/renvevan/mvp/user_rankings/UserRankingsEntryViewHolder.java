/*
 * Renders one row of a ranking board from a UserRankingItem. bind fills in the rank and the trend,
 * then calls bindUser, bindValue and applyRowStyle in that order. A null author stands for a
 * deleted user, and it drives both the user part of the row and the name color. Because holders
 * are recycled, each of those helpers sets the views it touches in both branches, so state from a
 * previous row doesn't carry over.
 */
package com.renvevan.mvp.user_rankings;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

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
import app.core.PriceTrendBinder;
import app.core.RankingEntry;
import app.core.ThemeUtils2;
import app.core.UserRankingItem;
import app.core.ViewUtils3;

public class UserRankingsEntryViewHolder extends BaseViewHolder<UserRankingItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_row)
    ViewGroup layoutRow;
    @Bind(R.id.text_rank)
    TextView textRank;
    @Bind(R.id.text_trend)
    TextView textTrend;
    @Bind(R.id.image_trend)
    AppCompatImageView imageTrend;
    @Bind(R.id.author_view)
    AuthorView authorView;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.layout_user_badges)
    ViewGroup layoutUserBadges;
    @Bind(R.id.image_level)
    ImageView imageLevel;
    @Bind(R.id.image_value)
    ImageView imageValue;
    @Bind(R.id.text_value)
    TextView textValue;

    public UserRankingsEntryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(UserRankingItem object, int position, ItemClickListener longClickCallback) {
        // A null item or entry leaves the views as they are and binds nothing.
        if (object == null || object.getRankingEntry() == null) {
            return;
        }
        RankingEntry entry = object.getRankingEntry();
        AuthorInfo author = entry.getAuthor();
        textRank.setText(UserRankingsStatUtils.formatRank(entry.getRank()));
        PriceTrendBinder.bindPriceTrend(entry.getTrend(), textTrend, imageTrend);
        bindUser(author);
        // The item's ranking meta is the board type, which picks both the stat icon and how the
        // value is formatted.
        bindValue(object.getRankingMeta(), entry.getValue());
        // A null author marks the row as a deleted user.
        applyRowStyle(author == null, object.isHighlighted());
    }

    private void applyRowStyle(boolean deletedUser, boolean highlighted) {
        // The current user's row gets a themed background, and other rows get none, so a recycled
        // highlight does not stick.
        if (highlighted) {
            ThemeUtils2.applyChildBackgroundDrawable(layoutMain, R.id.layout_row, R.drawable.bg_global_search_not_selected_light, R.drawable.bg_global_search_not_selected_dark);
        } else {
            layoutRow.setBackground(null);
        }
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_rank, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_trend, R.color.text_primary_light, R.color.text_primary_dark);
        // A deleted user's name is shown in the secondary text color, and every other name in the
        // primary color.
        if (deletedUser) {
            ThemeUtils2.applyTextColor(layoutMain, R.id.text_name, R.color.text_secondary_light, R.color.text_secondary_dark);
        } else {
            ThemeUtils2.applyTextColor(layoutMain, R.id.text_name, R.color.text_primary_light, R.color.text_primary_dark);
        }
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyChildBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    private void bindUser(AuthorInfo author) {
        // For deleted users, every user view is reset: placeholder name, hidden avatar, no badges,
        // no level, and no click.
        if (author == null) {
            textName.setText(FbApplication.getDataController().getString(R.string.user_rankings_deleted_user));
            authorView.setVisibility(View.INVISIBLE);
            layoutUserBadges.removeAllViews();
            imageLevel.setImageBitmap(null);
            // The listener is removed and the row made unclickable, so tapping a deleted user's
            // row opens nothing.
            layoutRow.setOnClickListener(null);
            layoutRow.setClickable(false);
            return;
        }
        textName.setText(author.getUsername());
        // It is made visible again because a recycled holder may have hidden it for a deleted
        // user.
        authorView.setVisibility(View.VISIBLE);
        authorView.bindAuthor(author, 32);
        ViewUtils3.addUserBadges(layoutUserBadges, author.getBadges(), 14);
        Bitmap levelBitmap = ImageLoader.getLevelBitmap(author.getLevel());
        imageLevel.setImageBitmap(levelBitmap);
        // Setting a listener makes the row clickable again after a deleted-user bind; it opens the
        // profile by the captured author's username.
        layoutRow.setOnClickListener(v -> FbApplication.getInstance().getDataStore().openUserProfile(author.getUsername()));
    }

    private void bindValue(BoardType boardType, int value) {
        imageValue.setImageDrawable(FbApplication.getDataController().getDrawable(UserRankingsStatUtils.getStatIcon(boardType)));
        // The item view's resources are passed in so the formatter can use them for the value's
        // text.
        textValue.setText(UserRankingsStatUtils.formatStatValue(itemView.getResources(), boardType, value));
    }
}
