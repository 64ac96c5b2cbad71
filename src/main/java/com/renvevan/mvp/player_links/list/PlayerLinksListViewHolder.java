/*
 * Renders one player entry in the links grid. bind fills the card from the item's player data,
 * shows the item's chemistry in the diamonds view and sets margins by column. Tapping the card
 * hands the item's player data to the supplied listener. Views are attached in the constructor, so
 * bind can use them right away.
 */
package com.renvevan.mvp.player_links.list;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import core.PlayerListItem;
import app.core.ViewUtils3;

public class PlayerLinksListViewHolder extends BaseViewHolder<PlayerListItem> {

    @Bind(R.id.main_layout) ViewGroup layoutMain;
    @Bind(R.id.view_player) GenerationsPitchCardView playerCard;
    @Bind(R.id.view_chemistry_diamonds) ChemistryDiamondsView chemistryDiamondsView;


    public PlayerLinksListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final PlayerListItem item, int position, final ItemClickListener listener) {
        PlayerInformationData data = item.getPlayerInfo();
        applyItemMargins(position);
        ViewUtils3.bindPlayerCard(playerCard, data, true, false);
        chemistryDiamondsView.setChemistry(item.getChemistry());

        // A null listener makes the tap do nothing. The click handler is set again on every bind
        // because RecyclerView reuses holders for other items.
        playerCard.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onItemClick(item.getPlayerInfo());
            }
        });
    }

    private void applyItemMargins(int position) {
        // Position modulo 3 picks a column of the three-wide grid. For example, position 4 gives
        // 1, the middle cell, with 8 dp on both sides, while 0 and 2 pad only the outer edge by 16
        // dp.
        switch (position % 3) {
            case 0:
                ViewUtils3.setMargins(layoutMain, ViewUtils3.dpToPx(16.0f), 0, 0, 0);
                break;
            case 1:
                ViewUtils3.setMargins(layoutMain, ViewUtils3.dpToPx(8.0f), 0, ViewUtils3.dpToPx(8.0f), 0);
                break;
            case 2:
                ViewUtils3.setMargins(layoutMain, 0, 0, ViewUtils3.dpToPx(16.0f), 0);
                break;
        }
    }
}
