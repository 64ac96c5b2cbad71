/*
 * Fills one row of the player search lists from a PlayerSearchItem. It draws the player card, five
 * play-style icons, a version label, an alternative-position marker, a price-trend badge and, for
 * evolutions, a path price. bind stops early when the item has no player or no
 * PlayerInformationData can be built, and then leaves the views as they were. A tap on the row
 * body or the inner layout reports the player through onItemClick. The add icon calls onAddPlayer
 * only when the listener is an AddPlayerClickListener, which is the type the search fragment
 * supplies.
 */
package com.renvevan.mvp.notifications.players.add_player;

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

import app.core.AddPlayerClickListener;
import app.core.BaseViewHolder;
import app.core.CardItem;
import app.core.FormatUtils;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.PlayerSearchItem;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class NotificationPlayerSearchViewHolder extends BaseViewHolder<PlayerSearchItem> {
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

    @Bind(R.id.layout_price_trend)
    ViewGroup layoutPriceTrend;

    @Bind(R.id.image_price_trend)
    AppCompatImageView imagePriceTrend;

    @Bind(R.id.text_price_trend)
    TextView textPriceTrend;

    @Bind(R.id.text_price)
    TextView textPrice;

    @Bind(R.id.image_coins)
    ImageView imageCoins;

    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;

    @Bind(R.id.text_name)
    TextView textName;

    @Bind(R.id.layout_inner)
    ViewGroup layoutInner;

    @Bind(R.id.image_add_player)
    ImageView imageAddPlayer;

    @Bind(R.id.horizontal_scroll)
    @Nullable
    HorizontalScrollView horizontalScroll;

    @Bind(R.id.text_delete)
    @Nullable
    TextView textDelete;

    @Bind(R.id.text_untradeable)
    @Nullable
    TextView textUntradeable;

    @Bind(R.id.text_alt_position)
    @Nullable
    TextView textAltPosition;

    public NotificationPlayerSearchViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Converts the platform price trend to a float and chooses the style by its sign. Example:
     * -3.456 shows the negative icon and colour as "-3.46%" with a 4dp margin, and 1.5 shows
     * "1.50%" in the positive style with an 8dp margin. Zero hides the badge, but it still falls
     * into the non-negative branch below.
     */
    private void bindPriceTrend(SearchPlayer player) {
        float priceTrend = ViewUtils3.toFloat(PlayerStatsUtil.getPlatformPriceTrend(player));
        if (priceTrend == 0) {
            layoutPriceTrend.setVisibility(View.GONE);
        } else {
            layoutPriceTrend.setVisibility(View.VISIBLE);
        }

        if (priceTrend < 0) {
            imagePriceTrend.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_price_trend_negative));
            textPriceTrend.setTextColor(FbApplication.getInstance().getColorResource(R.color.negative));
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
            textPriceTrend.setText(String.format(Locale.ENGLISH, "%.2f%%", priceTrend));
            ViewUtils3.setMargins(layoutPriceTrend, null, null, ViewUtils3.dpToPx(4f), null);
        } else {
            imagePriceTrend.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_price_trend_positive));
            textPriceTrend.setTextColor(FbApplication.getInstance().getColorResource(R.color.positive));
            textPriceTrend.setText(String.format(Locale.ENGLISH, "%.2f%%", priceTrend));
            ViewUtils3.setMargins(layoutPriceTrend, null, null, ViewUtils3.dpToPx(8f), null);
        }
    }

    @Override
    public void bind(PlayerSearchItem item, int position, ItemClickListener listener) {
        final SearchPlayer player = item.getPlayer();
        if (player == null) {
            return;
        }
        // The divider is made visible only for rows that get past the null-player check.
        divider.setVisibility(View.VISIBLE);
        final PlayerInformationData playerInfo = PlayerStatsUtil.buildPlayerRecord(player);
        if (playerInfo == null) {
            return;
        }
        ViewUtils3.bindPlayerCard(playerCard, player, true, false, false);
        // The click on the main layout and the inner-layout click below both report the same
        // player, and both skip the call when no listener was given.
        ViewUtils3.setupPlayerLayout(layoutMain, playerInfo, false, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(player);
                }
            }
        });

        layoutInner.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(player);
            }
        });

        imageAddPlayer.setOnClickListener(v -> {
            // Only an AddPlayerClickListener handles adding; with any other listener type the tap
            // on this icon does nothing.
            if (listener instanceof AddPlayerClickListener) ((AddPlayerClickListener) listener).onAddPlayer(player);
        });

        ViewUtils3.setMargins(imageNation, 0, null, null, null);

        // One call per slot, in order from 1 to 5, each with its own play-style value from the
        // player.
        ViewUtils3.setPlayStyleImage(imagePlayStyle1, player.getPlayStyle1());
        ViewUtils3.setPlayStyleImage(imagePlayStyle2, player.getPlayStyle2());
        ViewUtils3.setPlayStyleImage(imagePlayStyle3, player.getPlayStyle3());
        ViewUtils3.setPlayStyleImage(imagePlayStyle4, player.getPlayStyle4());
        ViewUtils3.setPlayStyleImage(imagePlayStyle5, player.getPlayStyle5());

        // The version label prefers the player's rare type name. Otherwise it looks up a card type
        // by rare type, rating and year, and hides the label when no card type matches.
        if (player.getRareTypeName() != null) {
            textVersionName.setText(player.getRareTypeName());
            textVersionName.setVisibility(View.VISIBLE);
        } else {
            CardItem cardItem = FbApplication.getInstance().findCardType(player.getRareTypeInt(), player.getRatingInt(), player.getYear());
            if (cardItem != null) {
                textVersionName.setText(cardItem.getName());
                textVersionName.setVisibility(View.VISIBLE);
            } else {
                textVersionName.setVisibility(View.GONE);
            }
        }
        // This view exists only in some layouts; when it is present, it is hidden for a null or
        // empty alternative-positions value and shown otherwise.
        if (textAltPosition != null) {
            if (player.getAlternativePositions() == null || player.getAlternativePositions().length() == 0)
                textAltPosition.setVisibility(View.GONE);
            else
                textAltPosition.setVisibility(View.VISIBLE);
        }

        // The trend badge is set for every bound row, whether or not the price block below is
        // shown.
        bindPriceTrend(player);

        // Shown only for evolutions whose path price and coins are both non-null. Otherwise
        // layoutPrice is hidden.
        if (player.isEvolution() && player.getEvolutionPathPrice() != null && player.getEvolutionPathPrice().getCoins() != null) {
            textPrice.setText(FormatUtils.formatCompactString(player.getEvolutionPathPrice().getCoins()));
            layoutPrice.setVisibility(View.VISIBLE);
        } else {
            layoutPrice.setVisibility(View.GONE);
        }
    }
}
