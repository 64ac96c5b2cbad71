/*
 * Shows one player as a list row. The constructor binds the row views and keeps the item view.
 * bind passes the player's information data to a shared row binder along with a click handler for
 * the whole row.
 */
package com.renvevan.mvp.evolution_details.preview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerDataClickListener;
import app.core.PlayerInformationData;
import com.renvevan.model.PlayerModel;
import app.core.ViewUtils3;

public class EvolutionPopularListViewHolder extends BaseViewHolder<PlayerModel> {

    @Bind(R.id.layout_main)
    View layoutMain;
    @Bind(R.id.layout_player_list_item)
    ViewGroup layoutMainContent;

    private View rootView;

    public EvolutionPopularListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    @Override
    public void bind(PlayerModel player, int position, final ItemClickListener listener) {

        // The data is held in a final local, so a click reports the player that was bound when the
        // handler was made.
        final PlayerInformationData playerInformationData = player.getPlayer();
        ViewUtils3.bindPlayerListItem(layoutMain, playerInformationData, false, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are forwarded only to a PlayerDataClickListener; any other listener type,
                // and null, leaves the click ignored.
                if (listener instanceof PlayerDataClickListener) {
                    ((PlayerDataClickListener) listener).onPlayerClicked(playerInformationData);
                }
            }
        });
    }
}
