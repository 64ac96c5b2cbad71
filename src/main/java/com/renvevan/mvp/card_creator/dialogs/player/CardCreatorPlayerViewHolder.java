/*
 * Draws one cell of the player grid and turns a tap into a selection. bind loads the player's
 * portrait, paints the cover from the item's selected flag, and installs a click handler. That
 * handler marks the item selected, repaints the cover and reports the player to the
 * PlayerSelectionCallback passed in as the listener. The dialog then clears other highlighted
 * cells, and notifyItemChanged makes RecyclerView rebind them, which repaints their covers.
 */
package com.renvevan.mvp.card_creator.dialogs.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.BaseViewHolder;
import app.core.GenericListCardCreatorPlayerItem;
import app.core.ItemClickListener;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class CardCreatorPlayerViewHolder extends BaseViewHolder<GenericListCardCreatorPlayerItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_player)
    ImageView imagePlayer;
    @Bind(R.id.view_cover)
    View viewCover;

    private PlayerSelectionCallback selectionListener;

    public CardCreatorPlayerViewHolder(View itemView) {
        super(itemView);
        // Fields are bound from the cell view at construction, so every bind call can use them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(GenericListCardCreatorPlayerItem item, int position, ItemClickListener listener) {
        final SearchPlayer player = item.getSearchPlayer();
        // An item without a SearchPlayer shows an empty cell that does not react to taps.
        if (player == null) {
            imagePlayer.setImageDrawable(null);
            viewCover.setBackground(null);
            layoutMain.setOnClickListener(null);
            return;
        }
        // The listener must be a PlayerSelectionCallback; any other ItemClickListener makes this
        // cast throw ClassCastException.
        this.selectionListener = (PlayerSelectionCallback) listener;
        updateSelectionCover(item);
        ViewUtils3.loadImage(PlayerStatsUtil.getPlayerImageUrl(player), imagePlayer);
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only one player can be selected
                item.setSelected(true);
                // Repaints this cell at once; clearing the others is left to the dialog's
                // listener.
                updateSelectionCover(item);
                if (selectionListener != null) {
                    selectionListener.onItemClick(player);
                }
            }
        });
    }

    private void updateSelectionCover(GenericListCardCreatorPlayerItem item) {
        // Selected items get the highlight drawable on the cover. Unselected ones get none, which
        // also clears a highlight left on a reused cell.
        if (item.isSelected()) {
            viewCover.setBackground(FbApplication.getDataController().getDrawable(R.drawable.bg_card_creator_player_selected));
        } else {
            viewCover.setBackground(null);
        }
    }
}
