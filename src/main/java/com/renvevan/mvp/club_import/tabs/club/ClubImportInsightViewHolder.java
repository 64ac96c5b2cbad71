/*
 * Shows one club import insight row: a player card, a title, a styled description and one stat row
 * whose look depends on the stat's type. bind passes the insight and year to bindInsightData and
 * sets a click handler on the whole row that reports the insight. bindInsightData fills the card
 * only when the insight has a player with a club, and it always sets the title and description.
 * bindStatRow then picks one of four layouts for the stat.
 */
package com.renvevan.mvp.club_import.tabs.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ClubImportInsightItem;
import app.core.ClubInsightData;
import app.core.ClubPlayerInfo;
import core.NumberStatValue;
import app.core.FormatUtils;
import app.core.RenvevanPlayerRating;
import core.MetaRating;
import app.core.ItemClickListener;
import app.core.ItemTextUtils;
import app.core.RatingColors;
import app.core.StatValue;
import app.core.TextStatValue;
import app.core.ViewUtils3;

public class ClubImportInsightViewHolder extends BaseViewHolder<ClubImportInsightItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_stat_title)
    TextView textStatTitle;
    @Bind(R.id.layout_stat_value)
    ViewGroup layoutStatValue;
    @Bind(R.id.text_stat_value)
    TextView textStatValue;
    @Bind(R.id.image_coins)
    ImageView imageCoins;

    @Bind(R.id.layout_meta_rating)
    ViewGroup layoutMetaRating;
    @Bind(R.id.image_meta_rating)
    ImageView imageMetaRating;
    @Bind(R.id.text_meta_rating)
    TextView textMetaRating;

    public ClubImportInsightViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(final ClubImportInsightItem item, int position, ItemClickListener itemClickListener) {
        bindInsightData(item.getInsight(), item.getYear());
        // A new listener replaces the old one on each bind. The lambda captures this item, so a
        // click reports the insight bound most recently. The null check runs at click time, so a
        // null listener makes clicks do nothing.
        layoutMain.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item.getInsight());
            }
        });
    }

    public void bindInsightData(ClubInsightData insight, String year) {
        // insight is dereferenced with no null check, so callers must always supply one.
        ClubPlayerInfo player = insight.getPlayerData();
        if (player != null && player.getClub() != null) {
            SearchPlayer searchPlayer = player.getClub().getSearchPlayer(year);
            String id = player.getPlayerId();
            // The id falls back in order: the player id, then the fallback id, then the literal
            // "1". For example, a null player id with fallback "X" gives "X".
            if (id == null) {
                id = player.getFallbackId();
            }
            if (id == null) {
                id = "1";
            }
            searchPlayer.setId(id);
            // The extra-info flag is set before the card is bound, so the bind calls below see it.
            playerCard.setShowAdditionalInfo(true);
            ViewUtils3.bindPlayerCard(playerCard, searchPlayer);
            ViewUtils3.setPlayerInfo(playerCard, searchPlayer, true, false);
        }
        // When there is no player or club, only the card is left as it was; the title, description
        // and stat row are still rebound.
        textTitle.setText(insight.getTitle());
        // The three colours passed are primary text, positive and negative, in that order.
        ItemTextUtils.setStyledText(textDescription, insight.getDescription(),
                FbApplication.getDataController().getColor(R.color.text_primary_dark_new),
                FbApplication.getDataController().getColor(R.color.positive),
                FbApplication.getDataController().getColor(R.color.negative));

        bindStatRow(insight.getStatTitle(), insight.getStatValue());
    }

    private void bindStatRow(String statTitle, StatValue statValue) {
        // Clears the title and hides all three value views. layoutStatValue itself is never
        // changed here.
        if (statValue == null) {
            textStatTitle.setText(null);
            textStatValue.setVisibility(View.GONE);
            imageCoins.setVisibility(View.GONE);
            layoutMetaRating.setVisibility(View.GONE);
            return;
        }
        textStatTitle.setText(statTitle);
        // The type checks run in order and the first match wins. Every branch sets the visibility
        // of all three value views, so nothing is left over from the previous bind.
        if (statValue instanceof TextStatValue) {
            textStatValue.setVisibility(View.VISIBLE);
            imageCoins.setVisibility(View.GONE);
            layoutMetaRating.setVisibility(View.GONE);
            textStatValue.setText(((TextStatValue) statValue).getText());
            return;
        }
        if (statValue instanceof RenvevanPlayerRating) {
            textStatValue.setVisibility(View.GONE);
            imageCoins.setVisibility(View.GONE);
            RenvevanPlayerRating rating = (RenvevanPlayerRating) statValue;
            if (rating.getRenvevanRating() != null) {
                layoutMetaRating.setVisibility(View.VISIBLE);
                MetaRating renvevanRating = rating.getRenvevanRating();
                // The icon uses the value rounded to the nearest whole number, with halves rounded
                // up, so 86.5 becomes 87. The text keeps one decimal.
                imageMetaRating.setImageDrawable(RatingColors.ratingIconDrawable(Math.round(renvevanRating.getValue())));
                textMetaRating.setText(ViewUtils3.formatRating(renvevanRating.getValue(), "%.1f"));
            } else {
                layoutMetaRating.setVisibility(View.GONE);
            }

            return;
        }
        if (statValue instanceof NumberStatValue) {
            textStatValue.setVisibility(View.VISIBLE);
            imageCoins.setVisibility(View.VISIBLE);
            layoutMetaRating.setVisibility(View.GONE);
            // Number stats are the only kind shown with the coins icon, and their value is written
            // in compact form.
            textStatValue.setText(FormatUtils.formatCompactFloat(((NumberStatValue) statValue).getValue()));
            return;
        }
        // Any other subtype hides the text value, coins icon and meta-rating block.
        textStatValue.setVisibility(View.GONE);
        imageCoins.setVisibility(View.GONE);
        layoutMetaRating.setVisibility(View.GONE);
    }

}
