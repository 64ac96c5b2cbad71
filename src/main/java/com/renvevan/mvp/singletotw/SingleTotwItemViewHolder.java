/*
 * Row holder that draws one player of a team-of-the-week list. Views are bound once in the
 * constructor. bind fills the row through ViewUtils3.bindPlayerView and forwards taps to the
 * list's click listener, and for a player with no price it forces the price area to show zero.
 */
package com.renvevan.mvp.singletotw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import core.PlayerListItem;
import app.core.ViewUtils3;

public class SingleTotwItemViewHolder extends BaseViewHolder<PlayerListItem> {

    @Nullable
    @Bind(R.id.layout_player_list_item)
    ViewGroup layoutMainContent;

    @Bind(R.id.layout_main)
    View layoutMain;

    private PlayerListItem item;

    public SingleTotwItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerListItem item, int position, final ItemClickListener listener) {
        this.item = item;
        PlayerInformationData player = item.getPlayer();
        ViewUtils3.bindPlayerView(layoutMain, player, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the player itself, not the list item or its position.
                listener.onItemClick(player);
            }
        });
        // Each lookup is null-checked, so a row layout lacking any of these ids still binds. The
        // arrow spacer is hidden and only the text is set to 0; a priced player's views are left
        // exactly as bindPlayerView set them.
        if(player.getLcPrice() == null) {
            // Without a price, show the price layout with a zero price
            TextView priceTextView = (TextView) layoutMain.findViewById(R.id.text_price);
            ViewGroup priceLayout = (ViewGroup) layoutMain.findViewById(R.id.layout_price);
            View arrowView = layoutMain.findViewById(R.id.view_arrow_space);
            if (arrowView != null) {
                arrowView.setVisibility(View.GONE);
            }
            if (priceLayout != null) {
                priceLayout.setVisibility(View.VISIBLE);
            }
            if (priceTextView != null) {
                priceTextView.setText("0");
            }
        }
    }
}
