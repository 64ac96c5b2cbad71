/*
 * Shows one similar player as a card in a grid cell, setting side margins from the cell's position
 * and forwarding taps to the list's click listener. The constructor binds the views once, and bind
 * then runs for each item the cell displays. Margins follow the fragment's three-column grid.
 */
package com.renvevan.mvp.player.similar;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.SimilarPlayerItem;
import app.core.ViewUtils3;

public class SimilarPlayerViewHolder extends BaseViewHolder<SimilarPlayerItem> {

    @Bind(R.id.view_player) GenerationsPitchCardView playerCard;
    @Bind(R.id.main_layout) ViewGroup layoutMain;
    @Bind(R.id.view_cover) View viewCover;

    public SimilarPlayerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SimilarPlayerItem item, int position, ItemClickListener clickListener) {
        PlayerInformationData player = item.getPlayer();

        applyItemMargins(position);

        ViewUtils3.bindPlayerCard(playerCard, player, true, false);
        playerCard.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(item.getPlayer());
            }
        });
    }

    // margins depend on the item's column in the three-column grid
    private void applyItemMargins(int position) {
        // Example: position 4 gives 4 % 3 = 1, the middle column, which gets 8dp on both sides. A
        // negative position gives a negative remainder in Java, falls to default, and leaves the
        // margins as they were.
        switch (position % 3) {
            case 0: {
                ViewUtils3.setMargins(layoutMain,
                        ViewUtils3.dpToPx(16.0f), 0, 0, 0);
                break;
            }
            case 2: {
                ViewUtils3.setMargins(layoutMain,
                        0, 0, ViewUtils3.dpToPx(16.0f), 0);
                break;
            }
            case 1: {
                ViewUtils3.setMargins(layoutMain,
                        ViewUtils3.dpToPx(8.0f), 0, ViewUtils3.dpToPx(8.0f), 0);
                break;
            }
            default:
        }
    }
}
