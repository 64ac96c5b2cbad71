/*
 * Fills one row of the performance list from a player's data: a card view, the rating styled by
 * rarity, and text counts and ratios. The constructor records the rating view's layout background,
 * padding and text colors before any row is bound. applyRareStyle puts these back when a reused
 * row shows a player without a matching card style. bind hides rows without data. Otherwise it
 * sets every view and adds a card click that passes a SearchPlayer carrying only ids to the item
 * click listener.
 */
package com.renvevan.mvp.import_home.performance;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.GenericListItemImportPerformancePlayer;
import app.core.ItemClickListener;
import app.core.PlayerDataResponse;
import app.core.ViewUtils3;

public class ImportPerformanceViewHolder extends BaseViewHolder<GenericListItemImportPerformancePlayer> {

    @Bind(R.id.view_player) GenerationsPitchCardView viewPlayer;
    @Bind(R.id.text_rating) TextView textRating;
    @Bind(R.id.text_position) TextView textPosition;
    @Bind(R.id.text_games) TextView textGames;
    @Bind(R.id.text_goals) TextView textGoals;
    @Bind(R.id.text_g_ratio) TextView textGRatio;
    @Bind(R.id.text_assists) TextView textAssists;
    @Bind(R.id.text_a_ratio) TextView textARatio;
    @Bind(R.id.text_yellow) TextView textYellow;
    @Bind(R.id.text_red) TextView textRed;
    @Bind(R.id.text_owners) TextView textOwners;
    @Bind(R.id.text_chemistry_style) TextView textChemistryStyle;

    /**
     * Defaults read from textRating in the constructor. applyRareStyle restores them so a rarity
     * style from an earlier row does not stick to a reused holder.
     */
    private final Drawable defaultRatingBackground;
    private final int[] defaultRatingPadding;
    private final ColorStateList defaultRatingTextColors;

    public ImportPerformanceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        defaultRatingBackground = textRating.getBackground();
        // Stored as left, top, right, bottom, the order setPadding expects.
        defaultRatingPadding = new int[] {textRating.getPaddingLeft(), textRating.getPaddingTop(),
                textRating.getPaddingRight(), textRating.getPaddingBottom()};
        defaultRatingTextColors = textRating.getTextColors();
    }

    @Override
    public void bind(GenericListItemImportPerformancePlayer item, int position, ItemClickListener itemClickListener) {
        // A row without player data is hidden and returns before any other view is set.
        final PlayerDataResponse playerData = item.getImportPerformancePlayer();
        if (playerData == null) {
            // INVISIBLE keeps the row's space in the list. Clearing the card listener stops a
            // reused row from opening the previous player.
            itemView.setVisibility(View.INVISIBLE);
            viewPlayer.setOnClickListener(null);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        bindCard(playerData);
        textRating.setText(playerData.getRating());
        applyRareStyle(playerData.getRareType(), playerData.getRating(), textRating);
        textPosition.setText(playerData.getPosition());
        // %s prints the value's string form, so a null count shows the text null rather than
        // failing.
        textGames.setText(String.format(Locale.US, "%s", playerData.getGames()));
        textGoals.setText(String.format(Locale.US, "%s", playerData.getGoals()));
        if (playerData.getGoalRatio() != null) {
            // One decimal place, rounded half up, so 0.46 shows as 0.5; Locale.US keeps a dot as
            // the separator. A missing ratio shows 0.0.
            textGRatio.setText(String.format(Locale.US, "%.1f", playerData.getGoalRatio()));
        } else {
            textGRatio.setText("0.0");
        }
        textAssists.setText(String.format(Locale.US, "%s", playerData.getAssists()));
        if (playerData.getAssistRatio() != null) {
            textARatio.setText(String.format(Locale.US, "%.1f", playerData.getAssistRatio()));
        } else {
            textARatio.setText("0.0");
        }
        textOwners.setText(String.format(Locale.US, "%s", playerData.getOwners()));
        textChemistryStyle.setText(playerData.getCustomTag().toUpperCase());
        textYellow.setText(String.format(Locale.US, "%s", playerData.getYellowCards()));
        textRed.setText(String.format(Locale.US, "%s", playerData.getRedCards()));
        viewPlayer.setOnClickListener(view -> {
            // The listener is checked at click time, so a row bound without a listener still takes
            // the click but does nothing.
            if (itemClickListener == null) {
                return;
            }
            // Only sqlId and resourceId are copied; every other SearchPlayer field keeps its
            // default.
            SearchPlayer player = new SearchPlayer();
            player.setId(playerData.getSqlId());
            player.setResourceId(playerData.getResourceId());
            itemClickListener.onItemClick(player);
        });
    }

    /**
     * Both strings must be integers, since Integer.parseInt throws NumberFormatException
     * otherwise. With no matching card item, the text view returns to its layout style.
     */
    private void applyRareStyle(String rareType, String rating, TextView textView) {
        CardItem cardItem = FbApplication.getDataController().findCardItem(Integer.parseInt(rareType), Integer.parseInt(rating));
        // Restoring the recorded defaults is needed because holders are reused; without it a plain
        // row would keep the previous row's rarity background, padding and colors.
        if (cardItem == null) {
            textView.setBackgroundDrawable(defaultRatingBackground);
            textView.setPadding(defaultRatingPadding[0], defaultRatingPadding[1],
                    defaultRatingPadding[2], defaultRatingPadding[3]);
            textView.setTextColor(defaultRatingTextColors);
            return;
        }
        textView.setBackgroundDrawable(cardItem.getCardStyle().getRatingBackground());
        // Styled ratings get a uniform 5 dp padding, converted to pixels, in place of the layout
        // padding.
        int padding = ViewUtils3.dpToPx(5.0F);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(ViewUtils3.parseColor(cardItem.getCardStyle().getRatingTextColor()));
    }

    /**
     * Draws the card from the player converted to a SearchPlayer. The null guard only returns
     * early, which bind has already done for a missing player.
     */
    private void bindCard(PlayerDataResponse playerData) {
        if (playerData == null) {
            return;
        }
        ViewUtils3.bindPlayerCard(viewPlayer, playerData.toSearchPlayer());
    }
}
