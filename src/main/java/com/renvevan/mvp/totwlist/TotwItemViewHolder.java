/*
 * Shows one team-of-the-week row: the squad name and date in the squad's text colour, a card
 * tinted with the squad's background colour, a background image and up to four player cards. bind
 * sets the text and the click handler, then calls updateView. The list fragment also calls
 * updateView directly when a row's details change. While the item has no player list, updateView
 * asks the item's details loader for it and hides the cards and image; once players are set, it
 * draws them.
 */
package com.renvevan.mvp.totwlist;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.DateUtils;
import app.core.ItemClickListener;
import app.core.TotwSquad;
import app.core.TotwItem;
import app.core.ViewUtils3;

public class TotwItemViewHolder extends BaseViewHolder<TotwItem> {
    @Bind(R.id.item_totw)
    ViewGroup mainLayout;
    @Bind(R.id.squad_in_list_name)
    TextView squadNameTextView;
    @Bind(R.id.squad_in_list_date)
    TextView squadDateTextView;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.card_1)
    GenerationsPitchCardView card1;
    @Bind(R.id.card_2)
    GenerationsPitchCardView card2;
    @Bind(R.id.card_3)
    GenerationsPitchCardView card3;
    @Bind(R.id.card_4)
    GenerationsPitchCardView card4;

    /**
     * Squad from the most recent bind. The click handler reads this field at tap time, so a
     * recycled holder reports the squad it currently shows.
     */
    private TotwSquad squad;

    public TotwItemViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * This runs from a post on imageBg, so the bitmap is read from the item when the message runs,
     * not when it was queued.
     */
    private void applyBackground(TotwItem totwItem) {
        imageBg.setImageBitmap(totwItem.getBackground());
    }

    @Override
    public void bind(final TotwItem item, int position, final ItemClickListener listener) {
        squad = item.getSquad();
        String date = DateUtils.formatDate("dd.MM.yyyy", squad.getDate());
        int color = ViewUtils3.resolveColor(squad.getTextColor());
        squadNameTextView.setText(ViewUtils3.formatName(squad.getName()));
        squadNameTextView.setTextColor(color);
        squadDateTextView.setText(date);
        squadDateTextView.setTextColor(color);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(squad);
            }
        });
        // Colour and player cards are drawn in updateView, so a details refresh can redraw them
        // without resetting the text or the listener.
        updateView(item);
    }

    public void updateView(TotwItem item) {
        TotwSquad squadItem = item.getSquad();
        if (squadItem != null) {
            // The tint changes only when the item has a squad. With no squad, the card keeps
            // whatever colour the recycled view last had.
            int color = FbApplication.getDataController().getColor(R.color.white);
            try {
                color = Color.parseColor(squadItem.getBackgroundColor());
            } catch (Exception exception) {
                // keep the default color when the squad color can't be parsed
            }
            cardView.setCardBackgroundColor(color);
        }
        if (item.getPlayers() == null) {
            // players not loaded yet: request them and hide the cards meanwhile
            if (item.getDetailsLoader() != null && item.getSquad() != null) {
                // Squads of type 1 also pass their image URL, width and height to the loader;
                // other types pass null and zeros. Both calls pass the holder's current adapter
                // position.
                if (item.getSquad().getType() != 1) {
                    item.getDetailsLoader().loadPlayers(getBindingAdapterPosition(), item.getSquad().getName(), null, 0, 0);
                } else {
                    item.getDetailsLoader().loadPlayers(getBindingAdapterPosition(), item.getSquad().getName(), item.getSquad().getImageUrl(), item.getSquad().getImageWidth(), item.getSquad().getImageHeight());
                }
            }
            // Clearing the image and hiding all four cards keeps a recycled holder from showing
            // another row's content.
            imageBg.setImageBitmap(null);
            card1.setVisibility(View.INVISIBLE);
            card2.setVisibility(View.INVISIBLE);
            card3.setVisibility(View.INVISIBLE);
            card4.setVisibility(View.INVISIBLE);
            return;
        }
        if (item.getBackground() != null) {
            imageBg.post(() -> applyBackground(item));
        }

        // Cards fill from the front of the list. With two players, card1 and card2 show players 0
        // and 1, and card3 and card4 stay invisible; players past the fourth are not shown.
        // INVISIBLE rather than GONE keeps each card's space, so the row layout does not shift.
        if (item.getPlayers().size() > 0) {
            ViewUtils3.bindPitchCard(card1, item.getPlayers().get(0).toSearchPlayer(), true, false);
            card1.setVisibility(View.VISIBLE);
        } else {
            card1.setVisibility(View.INVISIBLE);
        }

        if (item.getPlayers().size() > 1) {
            ViewUtils3.bindPitchCard(card2, item.getPlayers().get(1).toSearchPlayer(), true, false);
            card2.setVisibility(View.VISIBLE);
        } else {
            card2.setVisibility(View.INVISIBLE);
        }

        if (item.getPlayers().size() > 2) {
            ViewUtils3.bindPitchCard(card3, item.getPlayers().get(2).toSearchPlayer(), true, false);
            card3.setVisibility(View.VISIBLE);
        } else {
            card3.setVisibility(View.INVISIBLE);
        }

        if (item.getPlayers().size() > 3) {
            ViewUtils3.bindPitchCard(card4, item.getPlayers().get(3).toSearchPlayer(), true, false);
            card4.setVisibility(View.VISIBLE);
        } else {
            card4.setVisibility(View.INVISIBLE);
        }
    }
}
