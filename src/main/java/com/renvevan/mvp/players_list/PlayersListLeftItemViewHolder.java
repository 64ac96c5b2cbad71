/*
 * Shows one player in a list row as a pitch card. bind takes the item's SearchPlayer, makes the
 * row taller on tablets, lets ViewUtils3 fill the card and installs a click listener that passes
 * the player to the row's listener.
 */
package com.renvevan.mvp.players_list;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import core.PlayerListItem;
import app.core.SearchPlayerActions;
import app.core.ViewUtils3;

public class PlayersListLeftItemViewHolder extends BaseViewHolder<PlayerListItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.card)
    GenerationsPitchCardView playerCard;

    public PlayersListLeftItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PlayerListItem item, int position, ItemClickListener clickListener) {
        SearchPlayer player = item.getPlayer();
        // Tablets use a taller row.
        if (ViewUtils3.isTablet(GlobalActivity.getInstance())) {
            // The resource dimension goes through dpToPx, so its value is treated as dp and
            // converted to pixels.
            ViewUtils3.setHeight(layoutMain, ViewUtils3.dpToPx(FbApplication.getDataController().getDimension(R.dimen.tablet_player_list_item_height)));
        }
        ViewUtils3.setupPlayerCard(playerCard, player, true, false, true);
        playerCard.setOnClickListener(v -> {
            // Clicks do nothing unless the listener also implements SearchPlayerActions. A plain
            // ItemClickListener or a null listener fails the instanceof check.
            if (clickListener instanceof SearchPlayerActions)
                clickListener.onItemClick(player);
        });
    }
}
