/*
 * Renders one row of up to three recent-player cards, each with a delete icon that a long press
 * reveals. The card views are found once in the constructor through ButterKnife and reused across
 * binds. bind runs whenever the recycled holder is given a RecentThreePlayersItem: it hides every
 * delete icon, fills or blanks each card, and installs handlers. Those handlers pass taps and
 * deletions on only when the listener is a SearchPlayerActions.
 */
package com.renvevan.mvp.global_search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.PlayerCardWithAdditionalInfoView;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.SearchPlayerActions;
import app.core.RecentThreePlayersItem;

public class GlobalSearchRecentPlayersViewHolder extends BaseViewHolder<RecentThreePlayersItem> {

    @Bind(R.id.card_1) PlayerCardWithAdditionalInfoView card1;
    @Bind(R.id.card_2) PlayerCardWithAdditionalInfoView card2;
    @Bind(R.id.card_3) PlayerCardWithAdditionalInfoView card3;
    @Bind(R.id.image_delete_1) ImageView imageDelete1;
    @Bind(R.id.image_delete_2) ImageView imageDelete2;
    @Bind(R.id.image_delete_3) ImageView imageDelete3;

    public GlobalSearchRecentPlayersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(RecentThreePlayersItem item, int pos, ItemClickListener listener) {
        // The icons are hidden first because a recycled holder may still show an icon that a long
        // press revealed on a previous row.
        imageDelete1.setVisibility(View.GONE);
        imageDelete2.setVisibility(View.GONE);
        imageDelete3.setVisibility(View.GONE);
        // Each card goes through the same steps: with a player it is shown and given a listener;
        // without one it becomes INVISIBLE, which keeps its space so the other cards do not shift.
        if (item.getPlayer1() != null) {
            card1.setVisibility(View.VISIBLE);
            card1.setPlayer(item.getPlayer1(), new PlayerCardWithAdditionalInfoView.PlayerCardListener() {
                @Override
                public void onPlayerClick(SearchPlayer player) {
                    // Taps reach the listener only when it is a SearchPlayerActions; any other
                    // listener gets nothing.
                    if (listener instanceof SearchPlayerActions) {
                        listener.onItemClick(player);
                    }
                }

                @Override
                public void onPlayerLongClick(SearchPlayer player) {
                    // A long press toggles only this card's delete icon, so a second long press
                    // hides it again.
                    if (imageDelete1.getVisibility() == View.VISIBLE) {
                        imageDelete1.setVisibility(View.GONE);
                    } else {
                        imageDelete1.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // An empty slot keeps its old listener, but being invisible it takes no taps.
            card1.setVisibility(View.INVISIBLE);
        }
        if (item.getPlayer2() != null) {
            card2.setVisibility(View.VISIBLE);
            card2.setPlayer(item.getPlayer2(), new PlayerCardWithAdditionalInfoView.PlayerCardListener() {
                @Override
                public void onPlayerClick(SearchPlayer player) {
                    if (listener instanceof SearchPlayerActions) {
                        listener.onItemClick(player);
                    }
                }

                @Override
                public void onPlayerLongClick(SearchPlayer player) {
                    if (imageDelete2.getVisibility() == View.VISIBLE) {
                        imageDelete2.setVisibility(View.GONE);
                    } else {
                        imageDelete2.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            card2.setVisibility(View.INVISIBLE);
        }
        if (item.getPlayer3() != null) {
            card3.setVisibility(View.VISIBLE);
            card3.setPlayer(item.getPlayer3(), new PlayerCardWithAdditionalInfoView.PlayerCardListener() {
                @Override
                public void onPlayerClick(SearchPlayer player) {
                    if (listener instanceof SearchPlayerActions) {
                        listener.onItemClick(player);
                    }
                }

                @Override
                public void onPlayerLongClick(SearchPlayer player) {
                    if (imageDelete3.getVisibility() == View.VISIBLE) {
                        imageDelete3.setVisibility(View.GONE);
                    } else {
                        imageDelete3.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            card3.setVisibility(View.INVISIBLE);
        }
        // The click listeners are replaced on every bind, so each uses the current item and pos
        // rather than those of an earlier row. pos is the row position captured at this bind, and
        // all three icons report the same pos; the player passed with it tells them apart.
        imageDelete1.setOnClickListener((view) -> {
            if (listener instanceof SearchPlayerActions) {
                imageDelete1.setVisibility(View.GONE);
                ((SearchPlayerActions) listener).addToWatched(item.getPlayer1(), pos);
            }
        });
        imageDelete2.setOnClickListener((view) -> {
            // The icon is hidden before addToWatched is called with this card's player and the row
            // position.
            imageDelete2.setVisibility(View.GONE);
            if (listener instanceof SearchPlayerActions) {
                ((SearchPlayerActions) listener).addToWatched(item.getPlayer2(), pos);
            }
        });
        imageDelete3.setOnClickListener((view) -> {
            imageDelete3.setVisibility(View.GONE);
            if (listener instanceof SearchPlayerActions) {
                ((SearchPlayerActions) listener).addToWatched(item.getPlayer3(), pos);
            }
        });
    }
}
