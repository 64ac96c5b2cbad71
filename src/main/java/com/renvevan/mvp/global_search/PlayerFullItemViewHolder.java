/*
 * Fills one search-result row with a player's card, details, version name, play-style icons, price
 * trend and optional delete and untradeable controls. The constructor binds the view fields
 * through ButterKnife, and each later bind call repaints the row for a SearchPlayerItem. User
 * actions go back to the ItemClickListener given to bind. The listener's runtime type decides
 * which callback runs. updatePriceTrend is a helper that bind calls to show the platform price
 * change as a signed percentage.
 */
package com.renvevan.mvp.global_search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.FormatUtils;
import app.core.ItemClickListener;
import app.core.PlayerDataClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.SearchPlayerActions;
import app.core.SearchPlayerItem;
import app.core.SearchPlayerPresenter;
import app.core.ViewUtils3;

public class PlayerFullItemViewHolder extends BaseViewHolder<SearchPlayerItem> {

    @Bind(R.id.layout_main)
    View layoutMain;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.card)
    GenerationsPitchCardView playerCard;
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
    @Nullable
    @Bind(R.id.text_delete)
    TextView textDelete;
    @Nullable
    @Bind(R.id.text_untradeable)
    TextView textUntradeable;
    @Bind(R.id.layout_inner)
    ViewGroup layoutInner;
    @Nullable
    @Bind(R.id.horizontal_scroll)
    HorizontalScrollView horizontalScroll;

    public PlayerFullItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns early, leaving the views as an earlier bind left them, when the item has no player
     * or no player record can be built from it. The order of the steps matters: the untradeable
     * branch writes "0" into textPrice, but the evolution-price step later in this method can
     * overwrite it.
     */
    @Override
    public void bind(SearchPlayerItem item, final int position, final ItemClickListener listener) {
        final SearchPlayer player = item.getPlayer();
        if (player == null) return;
        divider.setVisibility(View.VISIBLE);
        final PlayerInformationData playerInfo = PlayerStatsUtil.buildPlayerRecord(player);
        if (playerInfo == null) return;
        ViewUtils3.bindPlayerCard(playerCard, player, true, false, true);
        // A click on the main row always sends the SearchPlayer itself to onItemClick, unlike the
        // inner-layout click below.
        ViewUtils3.bindPlayerRow(layoutMain, playerInfo, false, item.getCardMode(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(player);
                }
            }
        });
        ViewUtils3.bindPlayerDetails(layoutMain, playerInfo);
        if (textUntradeable != null) {
            if (player.isUntradable() && item.shouldShowUntradeable()) {
                // Writing "0" here also runs for evolution players, whose path price set further
                // down replaces it, so the "0" survives only when that step is skipped.
                textPrice.setText("0");
                textUntradeable.setVisibility(View.VISIBLE);
            } else {
                textUntradeable.setVisibility(View.GONE);
            }
        }

        if (item.getHighlightText() != null)
            ViewUtils3.highlightText(textName, item.getHighlightText(), FbApplication.getDataController().getColor(R.color.green_primary));
        // A PlayerDataClickListener gets the record already built above. Any other listener gets
        // the player first. If that call throws, the record is rebuilt and passed instead, and a
        // second failure is ignored so the click never crashes the row.
        layoutInner.setOnClickListener((v) -> {
            if (listener != null) {
                if (listener instanceof PlayerDataClickListener) {
                    ((PlayerDataClickListener) listener).onPlayerInfoClick(playerInfo);
                } else {
                    // Try the player first, then its built record
                    try {
                        listener.onItemClick(player);
                    } catch (Exception exception) {
                        try {
                            listener.onItemClick(PlayerStatsUtil.buildPlayerRecord(player));
                        } catch (Exception ex) {

                        }
                    }
                }
            }
        });
        if (viewArrowSpace.getVisibility() == View.VISIBLE) viewArrowSpace.setVisibility(View.GONE);
        ViewUtils3.setMargins(imageNation, 0, null, null, null);
        ViewUtils3.setPlayStyleIcon(imagePlayStyle1, player.getPlayStyle1());
        ViewUtils3.setPlayStyleIcon(imagePlayStyle2, player.getPlayStyle2());
        ViewUtils3.setPlayStyleIcon(imagePlayStyle3, player.getPlayStyle3());
        ViewUtils3.setPlayStyleIcon(imagePlayStyle4, player.getPlayStyle4());
        ViewUtils3.setPlayStyleIcon(imagePlayStyle5, player.getPlayStyle5());
        // The version label prefers the name carried on the player. Otherwise it looks up a card
        // type by rare type, rating and year, and it is hidden when neither gives a name.
        if (player.getRareTypeName() != null) {
            textVersionName.setText(player.getRareTypeName());
            textVersionName.setVisibility(View.VISIBLE);
        } else {
            CardItem cardItem = FbApplication.getDataController().findCardType(player.getRareTypeInt(), player.getRatingInt(), player.getYear());
            if (cardItem != null) {
                textVersionName.setText(cardItem.getName());
                textVersionName.setVisibility(View.VISIBLE);
            } else {
                textVersionName.setVisibility(View.GONE);
            }
        }
        // Only visibility is decided here: a null or empty alternative-positions string hides the
        // label, and its text is not set in this method.
        if (player.getAlternativePositions() == null || player.getAlternativePositions().length() == 0) {
            textAltPosition.setVisibility(View.GONE);
        } else {
            textAltPosition.setVisibility(View.VISIBLE);
        }
        updatePriceTrend(player);
        // Shows the evolution path price, in compact format, only when both the price object and
        // its coins are non-null. When the condition fails, layoutPrice's visibility is left as it
        // was.
        if (player.isEvolution() && player.getEvolutionPathPrice() != null && player.getEvolutionPathPrice().getCoins() != null) {
            textPrice.setText(FormatUtils.formatCompactString(player.getEvolutionPathPrice().getCoins()));
            layoutPrice.setVisibility(View.VISIBLE);
        }

        ViewUtils3.applyBackground(layoutInner, ViewUtils3.getItemBackground());
        // Resets the horizontal scroll to the start so the row is not shown at the offset from an
        // earlier bind.
        if (horizontalScroll != null) {
            horizontalScroll.scrollTo(0, 0);
        }

        if (textDelete != null) {
            if (item.isDeletable()) {
                textDelete.setVisibility(View.VISIBLE);
                // SearchPlayerActions is tested first, so a listener implementing both interfaces
                // only gets addToWatched. The position captured at bind time is passed on, and any
                // other listener type does nothing.
                textDelete.setOnClickListener(view -> {
                    if (listener instanceof SearchPlayerActions) {
                        ((SearchPlayerActions) listener).addToWatched(player, position);
                    } else if (listener instanceof SearchPlayerPresenter) {
                        ((SearchPlayerPresenter) listener).trackDelete(player, position);
                    }
                });
            } else {
                textDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A trend of exactly 0 hides the trend layout, but the positive branch still sets its icon,
     * color and margin. Locale.ENGLISH keeps the decimal point, and no plus sign is added: -3.456
     * shows "-3.46%" in the negative color with a 4 dp third margin, while 2.5 shows "2.50%" in
     * the positive color with an 8 dp margin.
     */
    private void updatePriceTrend(SearchPlayer player) {
        float priceTrend = ViewUtils3.toFloat(PlayerStatsUtil.getPlatformPriceTrend(player));
        if (priceTrend == 0) {
            layoutPriceTrend.setVisibility(View.GONE);
        } else {
            layoutPriceTrend.setVisibility(View.VISIBLE);
        }
        if (priceTrend < 0) {
            imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_negative));
            textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.negative));
            textPriceTrend.setText(String.format(Locale.ENGLISH, "%.2f%%", priceTrend));
            ViewUtils3.setMargins(layoutPriceTrend, null, null, ViewUtils3.dpToPx(4), null);
        } else {
            imagePriceTrend.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_price_trend_positive));
            textPriceTrend.setTextColor(FbApplication.getDataController().getColor(R.color.positive));
            textPriceTrend.setText(String.format(Locale.ENGLISH, "%.2f%%", priceTrend));
            ViewUtils3.setMargins(layoutPriceTrend, null, null, ViewUtils3.dpToPx(8), null);
        }
    }
}
