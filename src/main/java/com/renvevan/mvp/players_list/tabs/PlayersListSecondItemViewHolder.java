/*
 * Fills one player row in a players list: identity details, weak foot, skill moves, work rates,
 * and either an evolution-path count or a meta-rating block. bind reads the SearchPlayer from the
 * item, sets the row height on tablets, and stores the listener cast to SearchPlayerActions. For
 * evolution players it shows the path count; for all others it calls bindMetaRating.
 * bindMetaRating works out the rating once, from the first entry of getRenvevanRatings, and writes
 * the result back onto the item, so later binds of the same item reuse it. Clicking the row
 * reports the player, and clicking the paths block calls removeFromWatched.
 */
package com.renvevan.mvp.players_list.tabs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PathStat;
import app.core.PlayersListSecondItem;
import app.core.SearchPlayerActions;
import app.core.RatingColors;
import app.core.ViewUtils3;

public class PlayersListSecondItemViewHolder extends BaseViewHolder<PlayersListSecondItem> {
    @Bind(R.id.layout_main)
    View layoutMain;
    @Bind(R.id.image_foot)
    AppCompatImageView imageFoot;
    @Bind(R.id.text_wf)
    TextView textWf;
    @Bind(R.id.image_wf)
    ImageView imageWf;
    @Bind(R.id.text_sm)
    TextView textSm;
    @Bind(R.id.image_sm)
    ImageView imageSm;
    @Bind(R.id.text_wr)
    TextView textWr;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.layout_paths)
    ViewGroup layoutPaths;
    @Bind(R.id.text_evo_paths)
    TextView textEvoPaths;
    @Bind(R.id.layout_wr)
    ViewGroup layoutWr;
    @Bind(R.id.layout_meta_rating)
    ViewGroup layoutMetaRating;
    @Bind(R.id.image_meta_rating)
    AppCompatImageView imageMetaRating;
    @Bind(R.id.text_meta_rating)
    TextView textMetaRating;
    @Bind(R.id.text_no_meta_rating)
    TextView textNoMetaRating;
    @Bind(R.id.text_meta_rating_position_role)
    TextView textMetaRatingPositionRole;

    /**
     * Holds the listener from the most recent bind; onEvoPathsClick and onPlayerClick read it
     * later, when a click arrives.
     */
    private SearchPlayerActions clickListener;

    public PlayersListSecondItemViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields from itemView; bind and bindMetaRating rely on these fields, so
        // this must run first.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows or hides the meta-rating block, and uses the item's name, rating, position and image
     * fields as a cache between binds.
     */
    private void bindMetaRating(PlayersListSecondItem item) {
        SearchPlayer player = item.getPlayer();
        // With no player, only the block is hidden; the item's cached fields are left untouched.
        if (player == null) {
            layoutMetaRating.setVisibility(View.GONE);
            return;
        }
        // Whether a meta rating applies depends only on the player's year; for other years the
        // whole block is GONE.
        if (ViewUtils3.hasMetaRating(player.getYear())) {
            layoutMetaRating.setVisibility(View.VISIBLE);
            // Reuse the meta rating stored on the item by an earlier bind
            if (item.getName() != null) {
                // "NO_META_RATING" marks an item already found to have no rating, so no rating
                // lookup is repeated for it.
                if (!item.getName().equals("NO_META_RATING")) {
                    imageMetaRating.setVisibility(View.VISIBLE);
                    imageMetaRating.setImageDrawable(item.getImage());
                    textMetaRating.setVisibility(View.VISIBLE);
                    textMetaRating.setText(item.getName());
                    textMetaRatingPositionRole.setVisibility(View.VISIBLE);
                    textMetaRatingPositionRole.setText(String.format(Locale.ENGLISH, "%s - %s", item.getRating(), item.getPosition()));
                    // Colours the rating part of the "rating - position" text, for example "ST" in
                    // "ST - Poacher".
                    ViewUtils3.highlightText(textMetaRatingPositionRole, item.getRating(), FbApplication.getInstance().getAppColor(R.color.text_primary_dark_new));
                    textNoMetaRating.setVisibility(View.GONE);
                } else {
                    imageMetaRating.setVisibility(View.GONE);
                    textMetaRating.setVisibility(View.GONE);
                    textMetaRatingPositionRole.setVisibility(View.GONE);
                    textNoMetaRating.setVisibility(View.VISIBLE);
                }
            } else {
                Integer averageRating = null;
                String name = null;
                String rating = null;
                String position = null;

                // Only the first entry of getRenvevanRatings is read; any later entries are
                // ignored.
                if (player.getRenvevanRatings() != null && !player.getRenvevanRatings().isEmpty()) {
                    PathStat latestRating = player.getRenvevanRatings().get(0);
                    // Example: a rating of 7.46 formatted with "%.1f" gives "7.5", which parses
                    // back to 7.5 and rounds to 8. The icon colour therefore follows the rounded
                    // display text, not the raw value.
                    name = ViewUtils3.formatFloat(latestRating.getRating(), "%.1f");
                    if (latestRating.getRating() != null) {
                        averageRating = Math.round(ViewUtils3.parseFloat(name));
                    }
                    // The variable named rating holds the entry's position and the one named
                    // position holds its role; each becomes "-" when missing.
                    rating = latestRating.getPosition() != null ? latestRating.getPosition() : "-";
                    position = latestRating.getRole() != null ? latestRating.getRole() : "-";
                } else {
                    rating = "-";
                    position = "-";
                }

                // averageRating stays null when there are no ratings or the first entry's rating
                // is null, and either case shows the no-rating text.
                if (averageRating != null) {
                    imageMetaRating.setVisibility(View.VISIBLE);
                    Drawable ratingDrawable = RatingColors.ratingIconDrawable(averageRating);
                    imageMetaRating.setImageDrawable(ratingDrawable);
                    textMetaRating.setVisibility(View.VISIBLE);
                    textMetaRating.setText(name);
                    textNoMetaRating.setVisibility(View.GONE);
                    textMetaRatingPositionRole.setVisibility(View.VISIBLE);
                    textMetaRatingPositionRole.setText(String.format(Locale.ENGLISH, "%s - %s", rating, position));
                    ViewUtils3.highlightText(textMetaRatingPositionRole, rating, FbApplication.getInstance().getAppColor(R.color.text_primary_dark_new));

                    // Caching these values means the next bind of this item takes the branch at
                    // the top and skips the lookup.
                    item.setName(name);
                    item.setRating(rating);
                    item.setPosition(position);
                    item.setImage(ratingDrawable);
                } else {
                    imageMetaRating.setVisibility(View.GONE);
                    textMetaRating.setVisibility(View.GONE);
                    textMetaRatingPositionRole.setVisibility(View.GONE);
                    textNoMetaRating.setVisibility(View.VISIBLE);
                    // Only the name and image are overwritten here; rating and position keep
                    // whatever values they held before.
                    item.setName("NO_META_RATING");
                    item.setImage(null);
                }
            }
        } else {
            layoutMetaRating.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(PlayersListSecondItem item, int position, final ItemClickListener clickListener) {
        final SearchPlayer player = item.getPlayer();

        // A null player returns before any view is touched, so the row keeps whatever an earlier
        // bind showed.
        if (player == null) {
            return;
        }

        // The height is set only on tablets; on other devices the row keeps the height from its
        // layout.
        if (ViewUtils3.isTablet(GlobalActivity.getInstance())) {
            ViewUtils3.setHeight(layoutMain, ViewUtils3.toPixels(FbApplication.getInstance().getAppDimension(R.dimen.tablet_player_list_item_height)));
        }

        // Throws ClassCastException if a non-null listener does not implement SearchPlayerActions;
        // a null listener passes through the cast unchanged.
        this.clickListener = (SearchPlayerActions) clickListener;

        // Evolution players never show the meta-rating block, and non-evolution players never show
        // the paths block.
        if (player.isEvolution()) {
            layoutMetaRating.setVisibility(View.GONE);
            if (player.getEvolutionPathLength() != null) {
                layoutPaths.setVisibility(View.VISIBLE);
                textEvoPaths.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getAppString(R.string.players_list_evo_paths), player.getEvolutionPathLength()));
                layoutPaths.setOnClickListener(view -> onEvoPathsClick(player, view));
            } else {
                // INVISIBLE keeps the block's space in the row, and clearing the listener stops a
                // click listener from an earlier bind of this view from firing.
                layoutPaths.setVisibility(View.INVISIBLE);
                layoutPaths.setOnClickListener(null);
            }
        } else {
            layoutPaths.setVisibility(View.GONE);
            bindMetaRating(item);
        }

        // Work-rate visibility is decided by year alone, apart from the per-value checks further
        // down.
        if (ViewUtils3.isWorkRateHidden(player.getYear())) {
            layoutWr.setVisibility(View.GONE);
        } else {
            layoutWr.setVisibility(View.VISIBLE);
        }

        divider.setVisibility(View.VISIBLE);

        if (player.getPlayerFoot() == null) {
            imageFoot.setVisibility(View.INVISIBLE);
        } else {
            imageFoot.setVisibility(View.VISIBLE);
            // Any value other than "Left", in any letter case and including an empty string, shows
            // the right-foot icon.
            if (player.getPlayerFoot().equalsIgnoreCase("Left"))
                imageFoot.setImageDrawable(FbApplication.getInstance().getAppDrawable(R.drawable.ic_left_foot));
            else imageFoot.setImageDrawable(FbApplication.getInstance().getAppDrawable(R.drawable.ic_right_foot));
        }

        // The text and its icon are hidden together whenever the value is null; an empty string
        // still counts as present.
        setTextOrHide(textWf, player.getWeakFoot());
        if (player.getWeakFoot() == null) {
            imageWf.setVisibility(View.INVISIBLE);
        } else {
            imageWf.setVisibility(View.VISIBLE);
        }

        setTextOrHide(textSm, player.getSkills());
        if (player.getSkills() == null) {
            imageSm.setVisibility(View.INVISIBLE);
        } else {
            imageSm.setVisibility(View.VISIBLE);
        }

        // The text is hidden only when both rates are null. If just one is set, the other is
        // formatted from "", so an attack rate of "High" with no defensive rate passes
        // formatWorkRate("High") and formatWorkRate("") into "%s/%s".
        if (player.getAttackWorkrate() == null && player.getDefensiveWorkrate() == null) {
            textWr.setVisibility(View.INVISIBLE);
        } else {
            textWr.setVisibility(View.VISIBLE);
            String aa = player.getAttackWorkrate() != null && player.getAttackWorkrate().length() > 0 ? player.getAttackWorkrate() : "";
            String da = player.getDefensiveWorkrate() != null && player.getDefensiveWorkrate().length() > 0 ? player.getDefensiveWorkrate() : "";
            setTextOrHide(textWr, String.format(Locale.ENGLISH, "%s/%s", ViewUtils3.formatWorkRate(aa), ViewUtils3.formatWorkRate(da)));
        }

        // The lambda captures the listener passed into this bind, so each rebind replaces the
        // click target.
        layoutMain.setOnClickListener(view -> onPlayerClick(clickListener, player, view));
    }

    /**
     * The field is the listener from the same bind cast to SearchPlayerActions, so the null check
     * effectively tests the captured listener.
     */
    private void onPlayerClick(ItemClickListener clickListener, final SearchPlayer player, View view) {
        if (this.clickListener != null)
            clickListener.onItemClick(player);
    }

    /**
     * A null value uses INVISIBLE rather than GONE, so the view keeps its place in the row.
     */
    private void setTextOrHide(TextView textView, String value) {
        if (value == null) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    /**
     * Sends the player to removeFromWatched on the stored listener, and does nothing when there is
     * no listener.
     */
    private void onEvoPathsClick(SearchPlayer player, View view) {
        if (clickListener != null) {
            clickListener.removeFromWatched(player);
        }
    }
}
