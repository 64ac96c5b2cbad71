/*
 * Shows up to three player pitch cards in one list row, each with an optional options icon. The
 * constructor binds the six views once, and bind then treats each slot the same way. A null player
 * hides that slot's card and icon but keeps their space. A present player gets its card filled,
 * and its icon appears only when the player's year allows options. An icon tap posts an action
 * event. A card tap is forwarded only when the listener is a SearchPlayerActions.
 */
package com.renvevan.mvp.evolution_hub.tabs.players;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.Global3PlayersFullCardsItem;
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.PlayerStatsUtil;
import app.core.SearchPlayerActions;
import app.core.ViewUtils3;

public class Global3PlayersFullCardsViewHolder extends BaseViewHolder<Global3PlayersFullCardsItem> {

    @Bind(R.id.card_1)
    GenerationsPitchCardView card1;
    @Bind(R.id.card_2)
    GenerationsPitchCardView card2;
    @Bind(R.id.card_3)
    GenerationsPitchCardView card3;

    @Bind(R.id.image_options_1)
    AppCompatImageView imageOptions1;
    @Bind(R.id.image_options_2)
    AppCompatImageView imageOptions2;
    @Bind(R.id.image_options_3)
    AppCompatImageView imageOptions3;

    /**
     * Views must be bound here, before any call to bind, because bind uses all six fields without
     * null checks.
     */
    public Global3PlayersFullCardsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Global3PlayersFullCardsItem item, int position, ItemClickListener itemClickListener) {
        // Slot 1. Slots 2 and 3 below repeat this logic with their own fields and
        // getPlayer2/getPlayer3, so a change to one slot usually belongs in all three.
        if (item.getPlayer1() != null) {
            card1.setVisibility(View.VISIBLE);
            if (ViewUtils3.isOptionsAvailable(item.getPlayer1().getYear())) {
                // The bitmap is looked up by name only while the icon has no drawable. A recycled
                // holder keeps its earlier image, so the lookup is skipped on later binds.
                if (imageOptions1.getDrawable() == null) {
                    imageOptions1.setImageBitmap(FbApplication.getInstance().getBitmapByName("options_icon"));
                }
                imageOptions1.setVisibility(View.VISIBLE);
            } else {
                // GONE frees the icon's space next to a shown card, whereas the empty-slot branch
                // uses INVISIBLE, which keeps it.
                imageOptions1.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled holder does not keep the
            // previous item's handlers. The lambda captures this item, so the event carries the
            // current player, action source and extra.
            imageOptions1.setOnClickListener(v -> AppServices.post(new ItemActionEvent(item.getPlayer1(), item.getActionSource(), item.getActionExtra())));
            ViewUtils3.bindPitchCard(card1, item.getPlayer1(), true, false);
            // Taps are ignored unless the listener passed to bind is a SearchPlayerActions. The
            // call itself still goes through the ItemClickListener interface.
            card1.setOnClickListener(v -> {
                if (itemClickListener instanceof SearchPlayerActions) {
                    itemClickListener.onItemClick(item.getPlayer1());
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space in the row, so a row with
            // only one or two players still lays out its cards in their own slots.
            card1.setVisibility(View.INVISIBLE);
            imageOptions1.setVisibility(View.INVISIBLE);
        }
        if (item.getPlayer2() != null) {
            card2.setVisibility(View.VISIBLE);
            if (ViewUtils3.isOptionsAvailable(item.getPlayer2().getYear())) {
                if (imageOptions2.getDrawable() == null) {
                    imageOptions2.setImageBitmap(FbApplication.getInstance().getBitmapByName("options_icon"));
                }
                imageOptions2.setVisibility(View.VISIBLE);
            } else {
                imageOptions2.setVisibility(View.GONE);
            }
            imageOptions2.setOnClickListener(v -> AppServices.post(new ItemActionEvent(item.getPlayer2(), item.getActionSource(), item.getActionExtra())));
            ViewUtils3.bindPitchCard(card2, item.getPlayer2(), true, false);
            card2.setOnClickListener(v -> {
                if (itemClickListener instanceof SearchPlayerActions) {
                    itemClickListener.onItemClick(item.getPlayer2());
                }
            });
        } else {
            card2.setVisibility(View.INVISIBLE);
            imageOptions2.setVisibility(View.INVISIBLE);
        }
        if (item.getPlayer3() != null) {
            card3.setVisibility(View.VISIBLE);
            if (ViewUtils3.isOptionsAvailable(item.getPlayer3().getYear())) {
                if (imageOptions3.getDrawable() == null) {
                    imageOptions3.setImageBitmap(FbApplication.getInstance().getBitmapByName("options_icon"));
                }
                imageOptions3.setVisibility(View.VISIBLE);
            } else {
                imageOptions3.setVisibility(View.GONE);
            }
            imageOptions3.setOnClickListener(v -> AppServices.post(new ItemActionEvent(item.getPlayer3(), item.getActionSource(), item.getActionExtra())));
            ViewUtils3.bindPitchCard(card3, item.getPlayer3(), true, false);
            card3.setOnClickListener(v -> {
                if (itemClickListener instanceof SearchPlayerActions) {
                    itemClickListener.onItemClick(item.getPlayer3());
                }
            });
        } else {
            card3.setVisibility(View.INVISIBLE);
            imageOptions3.setVisibility(View.INVISIBLE);
        }
    }
}
