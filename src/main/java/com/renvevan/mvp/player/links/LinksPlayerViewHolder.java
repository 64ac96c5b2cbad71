/*
 * Shows one player list entry as a pitch card. A tap on the cover view becomes a SearchPlayer
 * built from the item's id, resource id and year, which is handed to the click listener passed
 * into bind.
 */
package com.renvevan.mvp.player.links;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;
import core.PlayerListItem;

public class LinksPlayerViewHolder extends BaseViewHolder<PlayerListItem> {

    @Bind(R.id.view_player)
    GenerationsPitchCardView viewPlayer;
    @Bind(R.id.view_cover)
    View viewCover;

    public LinksPlayerViewHolder(View itemView) {
        super(itemView);
        // Fields are filled once per holder here, so every later bind call on a reused holder can
        // use them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerListItem item, int position, ItemClickListener context) {
        PlayerInformationData playerItem = item.getPlayerInfo();
        ViewUtils3.bindPitchCard(viewPlayer, playerItem);
        // The listener is replaced on each bind, so the captured context and player always belong
        // to the item currently shown.
        viewCover.setOnClickListener(v -> notifyPlayerSelected(context, playerItem, v));
    }

    private static void notifyPlayerSelected(ItemClickListener context, PlayerInformationData playerItem, View v) {
        // Without a listener, taps on the cover are ignored and no SearchPlayer is built.
        if (context == null) {
            return;
        }
        SearchPlayer searchPlayer = new SearchPlayer();
        searchPlayer.setId(playerItem.getId());
        searchPlayer.setResourceId(playerItem.getResourceId());
        searchPlayer.setYear(playerItem.getYear());
        context.onItemClick(searchPlayer);
    }
}
