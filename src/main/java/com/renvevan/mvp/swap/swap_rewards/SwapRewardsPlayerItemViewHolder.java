/*
 * Shows one player reward in the swap-rewards list. bind turns the item's SwapRewardPlayer into a
 * PlayerInformationData model for the pitch card view, stores the click listener and fills the
 * card-count text. It then shows the price for the user's current platform in that platform's
 * colour and icon. The price, colour and icon helpers each read the platform code afresh from the
 * application's data controller, and each matches PS, XB, PC and STADIA ignoring case. The divider
 * is hidden on the list's last row.
 */
package com.renvevan.mvp.swap.swap_rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.SwapRewardPlayer;
import app.core.PlayerInformationData;
import app.core.PriceFormatter;
import core.SwapRewardsItem;
import core.SwapRewardsListener;
import app.core.ViewUtils3;

public class SwapRewardsPlayerItemViewHolder extends BaseViewHolder<SwapRewardsItem> {
    @Bind(R.id.card_player)
    GenerationsPitchCardView cardPlayer;
    @Bind(R.id.text_cards)
    TextView textCards;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.image_platform)
    ImageView imagePlatform;
    @Bind(R.id.divider)
    View divider;
    /**
     * Set from bind only when the supplied listener is a SwapRewardsListener, and read by the
     * card's click handler at the moment of the click.
     */
    private SwapRewardsListener listener;
    @BindColor(R.color.color_ps)
    int colorPlatformPS;
    @BindColor(R.color.color_xbox)
    int colorPlatformXbox;
    @BindColor(R.color.platform_chooser_color_pc)
    int colorPlatformPC;
    @BindColor(R.color.stadia)
    int colorPlatformStadia;
    @BindColor(R.color.white)
    int colorWhite;

    public SwapRewardsPlayerItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * An unrecognised platform gives white text, a hidden icon and, from formatPrice, an empty
     * price.
     */
    private void bindPrice(SwapRewardPlayer card) {
        int color = getPlatformColor();
        int icon = getPlatformIcon();
        // -1 is getPlatformIcon's value for no matching platform; GONE also removes the icon's
        // space from the row.
        if (icon == -1) {
            imagePlatform.setVisibility(View.GONE);
        } else {
            imagePlatform.setVisibility(View.VISIBLE);
            imagePlatform.setImageResource(icon);
        }
        textPrice.setTextColor(color);
        textPrice.setText(formatPrice(card));
    }

    /**
     * Picks the price field for the platform and formats it as a long, with STADIA sharing the PC
     * price. A price that does not parse as a number, or a platform outside the four codes, yields
     * an empty string.
     */
    private String formatPrice(SwapRewardPlayer card) {
        String platform = FbApplication.getDataController().getPlatform();
        try {
            if (platform.equalsIgnoreCase("PS")) {
                return PriceFormatter.format(Long.valueOf(card.getPsPrice()));
            } else if (platform.equalsIgnoreCase("XB")) {
                return PriceFormatter.format(Long.valueOf(card.getXboxPrice()));
            } else if (platform.equalsIgnoreCase("PC") || platform.equalsIgnoreCase("STADIA")) {
                return PriceFormatter.format(Long.valueOf(card.getPcPrice()));
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return "";
    }

    private int getPlatformColor() {
        String platform = FbApplication.getDataController().getPlatform();
        if (platform.equalsIgnoreCase("PS")) {
            return colorPlatformPS;
        } else if (platform.equalsIgnoreCase("XB")) {
            return colorPlatformXbox;
        } else if (platform.equalsIgnoreCase("PC")) {
            return colorPlatformPC;
        } else if (platform.equalsIgnoreCase("STADIA")) {
            return colorPlatformStadia;
        } else {
            return colorWhite;
        }
    }

    private int getPlatformIcon() {
        String platform = FbApplication.getDataController().getPlatform();
        if (platform.equalsIgnoreCase("PS")) {
            return R.drawable.ic_playstation_colored;
        } else if (platform.equalsIgnoreCase("XB")) {
            return R.drawable.ic_xbox_colored;
        } else if (platform.equalsIgnoreCase("PC")) {
            return R.drawable.ic_pc_colored;
        } else if (platform.equalsIgnoreCase("STADIA")) {
            return R.drawable.ic_stadia_logo;
        } else {
            return -1;
        }
    }

    private void bindCard(GenerationsPitchCardView cardView, PlayerInformationData player) {
        // Guards direct calls; bind already skips this method when createCardModel returned null.
        if (player == null) {
            return;
        }
        ViewUtils3.bindPlayerInfo(cardView, player);
    }

    /**
     * Returns null when the card has no item id, in which case bind leaves the card view
     * untouched. The player image is set only when the card has a player resource and its special
     * image flag is the string "1"; a resource of 123 then gives the image name p123.
     */
    private PlayerInformationData createCardModel(SwapRewardPlayer card) {
        if (card.getItemId() == null) return null;
        PlayerInformationData model = new PlayerInformationData();
        model.setId(card.getItemId());
        model.setPlayerId(card.getPlayerId());
        model.setClub(card.getPlayerClub());
        model.setLeague(card.getPlayerLeague());
        model.setNation(card.getPlayerNation());
        model.setRareType(card.getRareType());
        model.setPlayerRating(card.getPlayerRating());
        model.setPlayerPosition(card.getPlayerPosition());
        model.setCommonName(card.getPlayerCommon());
        model.setSpecialImage(card.getSpecialImage());
        model.setPlayerPace(card.getPlayerPace());
        model.setPlayerShooting(card.getPlayerShooting());
        model.setPassing(card.getPlayerPassing());
        model.setPlayerDribbling(card.getPlayerDribbling());
        model.setPlayerDefending(card.getPlayerDefending());
        model.setPlayerHeading(card.getPlayerHeading());
        if (card.getPlayerResource() != null && card.getSpecialImage() != null && card.getSpecialImage().equals("1")) {
            model.setPlayerImage("p" + card.getPlayerResource());
        }
        return model;
    }

    /**
     * Rebinds a possibly recycled row, so every text is set on each call, either to a value or to
     * an empty string.
     */
    @Override
    public void bind(SwapRewardsItem swapRewardsPlayerItem, int position, ItemClickListener listener) {
        SwapRewardPlayer card = swapRewardsPlayerItem.getCard();
        // An item without a card returns before anything is set, including the listener, texts and
        // divider.
        if (card == null) return;
        PlayerInformationData player = createCardModel(card);
        if (player != null) {
            bindCard(cardPlayer, player);
        }
        // A listener of any other type leaves the stored listener as it was.
        if (listener instanceof SwapRewardsListener) {
            this.listener = (SwapRewardsListener) listener;
        }
        // The handler uses the field at click time rather than the listener passed to this call,
        // and it reports the card captured in this bind.
        cardPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SwapRewardsPlayerItemViewHolder.this.listener != null) {
                    SwapRewardsPlayerItemViewHolder.this.listener.onCardClick(card);
                }
            }
        });
        // With no swap-player count the text is blanked, so a recycled row does not keep the
        // previous item's count.
        if(card.getNoSwapPlayers() != null)
            textCards.setText(String.format(FbApplication.getDataController().getString(R.string.swap_cards), card.getNoSwapPlayers()));
        else
            textCards.setText("");
        bindPrice(card);
        divider.setVisibility(swapRewardsPlayerItem.isLastItem() ? View.GONE : View.VISIBLE);
    }
}
