/*
 * Binds one list row that shows up to three players as cards with additional info. Each card slot
 * is filled from its own getter on the item. A present player makes the card visible, turns its
 * extra info on and wires click and long-click listeners, while a missing player hides the card.
 * Clicks go to the row's ItemClickListener, and long clicks flip the player's home additional info
 * flag and redraw that card.
 */
package com.renvevan.mvp.home.tabs.categories;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.PlayerCardWithAdditionalInfoView;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.BaseViewHolder;
import app.core.HomeThreePlayersListItem;
import app.core.ItemClickListener;
import app.core.PlayerSelectionHandler;
import app.core.SearchPlayerPresenter;

public class Home3PlayersViewHolder extends BaseViewHolder<HomeThreePlayersListItem> {
    @Bind(R.id.cardWithAdditionalInfo1)
    PlayerCardWithAdditionalInfoView cardWithAdditionalInfo1;
    @Bind(R.id.cardWithAdditionalInfo2)
    PlayerCardWithAdditionalInfoView cardWithAdditionalInfo2;
    @Bind(R.id.cardWithAdditionalInfo3)
    PlayerCardWithAdditionalInfoView cardWithAdditionalInfo3;

    /**
     * Binds the three card fields once per holder; bind then reuses them for each item the row is
     * recycled for.
     */
    public Home3PlayersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(HomeThreePlayersListItem data, int position, ItemClickListener listener) {
        // Visibility is set in both branches because a recycled row may still have a card that an
        // earlier item hid or showed.
        if (data.getPlayer1() != null) {
            cardWithAdditionalInfo1.setVisibility(View.VISIBLE);
            cardWithAdditionalInfo1.setShowAdditionalInfo(true);
            cardWithAdditionalInfo1.setPlayer(data.getPlayer1(), new PlayerCardWithAdditionalInfoView.PlayerCardListener() {
                @Override
                public void onPlayerClick(SearchPlayer player) {

                    // Only the two listener types tested here receive the click. Any other
                    // listener, or null, makes the click do nothing.
                    if (listener instanceof SearchPlayerPresenter) {
                        listener.onItemClick(player);
                    } else if (listener instanceof PlayerSelectionHandler) {
                        listener.onItemClick(player);
                    }

                }

                @Override
                public void onPlayerLongClick(SearchPlayer player) {


                    // A long click toggles the flag stored on the player object and reloads the
                    // card from it, so the change is held by the player, not by the card. Example:
                    // true becomes false.
                    if (player != null) {
                        player.setShowHomeAdditionalInfo(!player.isShowHomeAdditionalInfo());
                        cardWithAdditionalInfo1.loadPlayer(player);
                    }
                }

            });
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the other cards stay in
            // their positions in the row.
            cardWithAdditionalInfo1.setVisibility(View.INVISIBLE);
        }

        // Same handling as the first card, for the second slot.
        if (data.getPlayer2() != null) {
            cardWithAdditionalInfo2.setVisibility(View.VISIBLE);
            cardWithAdditionalInfo2.setShowAdditionalInfo(true);
            cardWithAdditionalInfo2.setPlayer(data.getPlayer2(), new PlayerCardWithAdditionalInfoView.PlayerCardListener() {
                @Override
                public void onPlayerClick(SearchPlayer player) {

                    if (listener instanceof SearchPlayerPresenter) {
                        listener.onItemClick(player);
                    } else if (listener instanceof PlayerSelectionHandler) {
                        listener.onItemClick(player);
                    }

                }

                @Override
                public void onPlayerLongClick(SearchPlayer player) {


                    if (player != null) {
                        player.setShowHomeAdditionalInfo(!player.isShowHomeAdditionalInfo());
                        cardWithAdditionalInfo2.loadPlayer(player);
                    }
                }

            });
        } else {
            cardWithAdditionalInfo2.setVisibility(View.INVISIBLE);
        }

        // Same handling again, for the third slot.
        if (data.getPlayer3() != null) {
            cardWithAdditionalInfo3.setVisibility(View.VISIBLE);
            cardWithAdditionalInfo3.setShowAdditionalInfo(true);
            cardWithAdditionalInfo3.setPlayer(data.getPlayer3(), new PlayerCardWithAdditionalInfoView.PlayerCardListener() {
                @Override
                public void onPlayerClick(SearchPlayer player) {

                    if (listener instanceof SearchPlayerPresenter) {
                        listener.onItemClick(player);
                    } else if (listener instanceof PlayerSelectionHandler) {
                        listener.onItemClick(player);
                    }

                }

                @Override
                public void onPlayerLongClick(SearchPlayer player) {


                    if (player != null) {
                        player.setShowHomeAdditionalInfo(!player.isShowHomeAdditionalInfo());
                        cardWithAdditionalInfo3.loadPlayer(player);
                    }
                }

            });
        } else {
            cardWithAdditionalInfo3.setVisibility(View.INVISIBLE);
        }
    }
}
