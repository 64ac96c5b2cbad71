/*
 * Fills a list row for a club player item with a pitch card built from the player's card data and
 * the item's name. Tapping the row hands the player to the click listener. bindPlayer picks the
 * card's id by falling back from the player id to the default id, and then to "1".
 */
package com.renvevan.mvp.club_import.tabs.players;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.CardData2;
import app.core.ClubPlayerItem;
import app.core.ItemClickListener;
import app.core.PlayerItem2;
import app.core.ViewUtils3;

public class ClubImportPlayerViewHolder extends BaseViewHolder<ClubPlayerItem> {

    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public ClubImportPlayerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final ClubPlayerItem player, int position, final ItemClickListener clickListener) {
        bindPlayer(player.getPlayer(), player.getName());
        // With a null listener, taps do nothing. The listener receives the PlayerItem2, not the
        // ClubPlayerItem.
        layoutMain.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(player.getPlayer());
            }
        });
    }

    /**
     * Without card data nothing is drawn and the card is hidden, so whatever a previous bind left
     * is not shown when holders are reused.
     */
    public void bindPlayer(PlayerItem2 player, String title) {
        CardData2 cardData = player.getCardData();
        playerCard.setVisibility(cardData != null ? View.VISIBLE : View.GONE);
        if (cardData != null) {
            String playerId = player.getPlayerId();
            // Example: when getPlayerId and getDefaultId both return null, the card is shown with
            // id "1".
            if (playerId == null) {
                playerId = player.getDefaultId();
            }
            if (playerId == null) {
                playerId = "1";
            }
            // The SearchPlayer is built from the card data and the given title, then gets the
            // chosen id before both populate calls read it.
            SearchPlayer searchPlayer = cardData.toSearchPlayer(title);
            searchPlayer.setId(playerId);
            playerCard.setShowAdditionalInfo(true);
            ViewUtils3.populateCard(playerCard, searchPlayer);
            ViewUtils3.populateDetails(playerCard, searchPlayer, true, false);
        }
    }
}
