/*
 * Fills one player row in a players list from a PlayersListFirstItem. The constructor binds the
 * view fields through ButterKnife. bind then stores the click listener, derives a
 * PlayerInformationData record from the player, and passes it with the row view to shared helpers
 * that draw the card. After that it fills the version label, alternative positions, price trend,
 * evolution price and item score in turn. When the player or the derived record is null, bind
 * returns early and every view it has not yet touched keeps its previous state.
 */
package com.renvevan.mvp.players_list.tabs;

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

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.FormatUtils;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.PlayersListFirstItem;
import app.core.SearchPlayerActions;
import app.core.ViewUtils3;

public class PlayersListFirstItemViewHolder extends BaseViewHolder<PlayersListFirstItem> {

    @Bind(R.id.layout_main)
    View layoutMain;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.image_nation)
    ImageView imageNation;
    @Bind(R.id.image_play_style_1)
    ImageView imagePlayStyle1;
    @Bind(R.id.image_play_style_2)
    ImageView imagePlayStyle2;
    @Bind(R.id.image_play_style_3)
    ImageView imagePlayStyle3;
    @Bind(R.id.image_play_style_4)
    ImageView imagePlayStyle4;
    @Bind(R.id.image_play_style_5)
    ImageView imagePlayStyle5;
    @Bind(R.id.text_version_name)
    TextView textVersionName;
    @Bind(R.id.text_alt_position)
    TextView textAltPosition;
    @Bind(R.id.layout_price_trend)
    ViewGroup layoutPriceTrend;
    @Bind(R.id.image_price_trend)
    AppCompatImageView imagePriceTrend;
    @Bind(R.id.text_price_trend)
    TextView textPriceTrend;
    @Bind(R.id.view_arrow_space)
    View viewArrowSpace;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.image_coins)
    ImageView imageCoins;
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.image_item_score)
    ImageView imageItemScore;
    @Bind(R.id.text_item_score)
    TextView textItemScore;
    @Bind(R.id.layout_item_score)
    ViewGroup layoutItemScore;


    /**
     * Stored by each bind so the card click handler reads the listener from the most recent bind,
     * not the one captured at creation.
     */
    private SearchPlayerActions listener;

    public PlayersListFirstItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayersListFirstItem item, int position, ItemClickListener listener) {
        // The cast throws ClassCastException if the caller passes an ItemClickListener that is not
        // a SearchPlayerActions, even when the player is null.
        this.listener = (SearchPlayerActions) listener;
        SearchPlayer player = item.getPlayer();

        if (player == null) {
            return;
        }

        // The same year check in updateItemScore returns early for an invalid year, so the inner
        // score views are only updated when this container is shown.
        if (!ViewUtils3.isValidYear(player.getYear())) {
            layoutItemScore.setVisibility(View.GONE);
        } else {
            layoutItemScore.setVisibility(View.VISIBLE);
        }

        divider.setVisibility(View.VISIBLE);
        PlayerInformationData playerInformationData = PlayerStatsUtil.buildPlayerRecord(player);
        // Returning here leaves the item-score and divider visibility already set, but skips all
        // card, price and label updates.
        if(playerInformationData == null) {
            return;
        }

        ViewUtils3.bindPlayerCard(layoutMain, playerInformationData, false, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field through the outer instance, so a later bind on this holder
                // changes which listener receives the click.
                PlayersListFirstItemViewHolder.this.listener.onItemClick(player);
            }
        });

        ViewUtils3.setCardStyle(layoutMain, playerInformationData);

        if (item.getSearchText() != null) {
            // The search text and a green color from the data controller are passed to the name
            // styling helper. Without search text, the name keeps whatever style the card binding
            // gave it.
            ViewUtils3.applyNameStyle(textName, item.getSearchText(), FbApplication.getDataController().getColorById(R.color.green_primary));
        }

        // The arrow spacer is always hidden on this row. The visibility check only skips a
        // redundant call.
        if (viewArrowSpace.getVisibility() == View.VISIBLE) {
            viewArrowSpace.setVisibility(View.GONE);
        }

        ViewUtils3.setMargins(imageNation, 0, null, null, null);

        ViewUtils3.loadPlayStyleIcon(imagePlayStyle1, player.getPlayStyle1());
        ViewUtils3.loadPlayStyleIcon(imagePlayStyle2, player.getPlayStyle2());
        ViewUtils3.loadPlayStyleIcon(imagePlayStyle3, player.getPlayStyle3());
        ViewUtils3.loadPlayStyleIcon(imagePlayStyle4, player.getPlayStyle4());
        ViewUtils3.loadPlayStyleIcon(imagePlayStyle5, player.getPlayStyle5());

        // A non-null rare type name is used as-is. Otherwise a card item is looked up by rare
        // type, rating and year, and the label is hidden when no card item matches.
        if (player.getRareTypeName() != null) {
            textVersionName.setText(player.getRareTypeName());
            textVersionName.setVisibility(View.VISIBLE);
        } else {
            CardItem cardItem = FbApplication.getDataController().findCardItem(player.getRareTypeInt(), player.getRatingInt(), player.getYear());

            if (cardItem != null) {
                textVersionName.setText(cardItem.getName());
                textVersionName.setVisibility(View.VISIBLE);
            } else {
                textVersionName.setVisibility(View.GONE);
            }
        }

        // Hidden for both a null and an empty position string, so an empty label never takes up
        // space.
        if (player.getAlternativePositions() == null || player.getAlternativePositions().length() == 0) {
            textAltPosition.setVisibility(View.GONE);
        } else {
            textAltPosition.setText(player.getAlternativePositions());
            textAltPosition.setVisibility(View.VISIBLE);
        }

        updatePriceTrend(player);

        // All three checks are needed before getCoins can be read safely. When any of them fails,
        // layoutPrice's visibility is not changed here and keeps its prior state.
        if (player.isEvolution() && player.getEvolutionPathPrice() != null && player.getEvolutionPathPrice().getCoins() != null) {
            layoutPrice.setVisibility(View.VISIBLE);
            // The text is set through post, so it runs later on the UI thread, after work already
            // queued for the view. setPriceText re-reads the evolution price at that time.
            layoutPrice.post(() -> setPriceText(player));
        }

        updateItemScore(player);
    }

    private void setPriceText(SearchPlayer player) {
        textPrice.setText(FormatUtils.formatCompactString(player.getEvolutionPathPrice().getCoins()));
    }

    /**
     * Sets the score views' visibility and text from the player. A null or empty score hides both
     * the icon and the text.
     */
    private void updateItemScore(SearchPlayer player) {
        if (!ViewUtils3.isValidYear(player.getYear())) {
            return;
        }

        if (player.getItemScore() == null || player.getItemScore().isEmpty()) {
            textItemScore.setVisibility(View.GONE);
            imageItemScore.setVisibility(View.GONE);
        } else {
            textItemScore.setVisibility(View.VISIBLE);
            imageItemScore.setVisibility(View.VISIBLE);
            // The icon bitmap is loaded only when the image has no drawable, so a reused view
            // keeps its icon instead of reloading it.
            if (imageItemScore.getDrawable() == null) {
                imageItemScore.setImageBitmap(FbApplication.getDataController().getBitmapByName("item_score_icon"));
            }
            textItemScore.setText(FormatUtils.formatCompactDouble(player.getItemScore(),3));
        }
    }

    /**
     * Shows the platform price trend as a signed percentage. Locale.ENGLISH keeps the dot decimal
     * separator: -3.456 gives "-3.46%" and 2.5 gives "2.50%".
     */
    private void updatePriceTrend(SearchPlayer player) {
        float normalizedTrend = ViewUtils3.normalizeTrend(PlayerStatsUtil.getPlatformPriceTrend(player));

        // A zero trend only hides the container. It still falls through to the positive branch
        // below, which sets "0.00%" with the positive icon and color.
        if (normalizedTrend == 0) {
            layoutPriceTrend.setVisibility(View.GONE);
        } else {
            layoutPriceTrend.setVisibility(View.VISIBLE);
        }

        int trendIconId;
        int trendTextColor;

        if (normalizedTrend < 0) {
            trendIconId = R.drawable.ic_price_trend_negative;
            trendTextColor = FbApplication.getDataController().getColorById(R.color.negative);

            imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawableById(trendIconId));
            textPriceTrend.setTextColor(trendTextColor);
            textPriceTrend.setText(String.format(Locale.ENGLISH, "%.2f%%", normalizedTrend));
            // The negative branch passes 4dp as the third margin argument, while the positive
            // branch passes 8dp.
            ViewUtils3.setMargins(layoutPriceTrend, null, null, ViewUtils3.dpToPx(4), null);
        } else {
            trendIconId = R.drawable.ic_price_trend_positive;
            trendTextColor = FbApplication.getDataController().getColorById(R.color.positive);
            imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawableById(trendIconId));
            textPriceTrend.setTextColor(trendTextColor);
            textPriceTrend.setText(String.format(Locale.ENGLISH, "%.2f%%", normalizedTrend));
            ViewUtils3.setMargins(layoutPriceTrend, null, null, ViewUtils3.dpToPx(8), null);
        }
    }
}
