/*
 * Draws one row of the evolution players list: up to two player pitch cards, each with a side
 * image, and the row's click behavior. bind reads the item's position value to decide whether the
 * images show, which card version each side uses and whether the row can be clicked. A view-all
 * item instead gets a row click that reports its title. Each card is drawn through bindPitchCard.
 */
package com.renvevan.mvp.evolution_details.players;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.EvolutionPlayerListItem;
import app.core.EvolutionPlayersItemListener;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

public class EvolutionsPlayerListItemViewHolder extends BaseViewHolder<EvolutionPlayerListItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Nullable
    @Bind(R.id.player_card_left)
    GenerationsPitchCardView playerCardLeft;
    @Nullable
    @Bind(R.id.player_card_right)
    GenerationsPitchCardView playerCardRight;
    @Nullable
    @Bind(R.id.image_dna_right)
    ImageView imageDnaRight;
    @Nullable
    @Bind(R.id.image_dna_left)
    ImageView imageDnaLeft;

    public EvolutionsPlayerListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EvolutionPlayerListItem item, int position, ItemClickListener listener) {
        // The bitmap is loaded only while the view has no drawable, so a recycled holder keeps the
        // image from its first load. For other position values the image is made INVISIBLE, so it
        // still takes up its space.
        if (imageDnaLeft != null) {
            if (item.getPosition() == 291) {
                if (imageDnaLeft.getDrawable() == null) {
                    Bitmap bitmap = FbApplication.getDataController().loadBitmap("dna_left_new");
                    imageDnaLeft.setImageBitmap(bitmap);
                }
                imageDnaLeft.setVisibility(View.VISIBLE);
            } else {
                imageDnaLeft.setVisibility(View.INVISIBLE);
            }
        }

        if (imageDnaRight != null) {
            if (item.getPosition() == 291) {
                if (imageDnaRight.getDrawable() == null) {
                    Bitmap bitmap = FbApplication.getDataController().loadBitmap("dna_right_new");
                    imageDnaRight.setImageBitmap(bitmap);
                }
                imageDnaRight.setVisibility(View.VISIBLE);
            } else {
                imageDnaRight.setVisibility(View.INVISIBLE);
            }
        }

        if (playerCardLeft != null) {
            if (item.getPrimaryData() == null) {
                playerCardLeft.setVisibility(View.INVISIBLE);
            } else {
                playerCardLeft.setVisibility(View.VISIBLE);
                PlayerInformationData playerCard;
                // The two sides choose in different ways. The left side uses getCard for every
                // position value except 967. The right side uses getCard only at 374 and
                // getLatestCard for all other values.
                if (item.getPosition() != 967) {
                    playerCard = item.getPrimaryData().getCard();
                } else {
                    playerCard = item.getPrimaryData().getLatestCard();
                }
                bindPitchCard(playerCardLeft, playerCard);
                PlayerInformationData finalPlayerCard = playerCard;
                // The card click is set only for an EvolutionPlayersItemListener. With any other
                // listener type the card keeps the click listener it had before.
                if (listener instanceof EvolutionPlayersItemListener) {
                    playerCardLeft.setOnClickListener(v -> ((EvolutionPlayersItemListener) listener).onPlayerClick(finalPlayerCard));
                }
            }
        }

        if (playerCardRight != null) {
            if (item.getSecondaryData() == null) {
                playerCardRight.setVisibility(View.INVISIBLE);
            } else {
                playerCardRight.setVisibility(View.VISIBLE);
                PlayerInformationData playerCard;
                if (item.getPosition() == 374) {
                    playerCard = item.getSecondaryData().getCard();
                } else {
                    playerCard = item.getSecondaryData().getLatestCard();
                }
                bindPitchCard(playerCardRight, playerCard);
                PlayerInformationData finalPlayerCard = playerCard;
                if (listener instanceof EvolutionPlayersItemListener) {
                    playerCardRight.setOnClickListener(v -> ((EvolutionPlayersItemListener) listener).onSecondPlayerClick(finalPlayerCard));
                }
            }
        }

        // For all other cases the row click is cleared, so a recycled holder does not keep the
        // handler of an earlier item.
        if (item.getPosition() == 291 && listener != null) {
            layoutMain.setOnClickListener(v -> listener.onItemClick(item));
        } else {
            layoutMain.setOnClickListener(null);
        }

        // Checked last, so a view-all item's handler replaces whatever the step above set.
        if (item.isShowViewAll() && listener instanceof EvolutionPlayersItemListener) {
            layoutMain.setOnClickListener(v -> ((EvolutionPlayersItemListener) listener).onViewAllClick(item.getTitle()));
        }
    }

    public void bindPitchCard(GenerationsPitchCardView cardView, PlayerInformationData playerDataWrapper) {
        // A missing card hides the view with INVISIBLE rather than GONE, so the row keeps its
        // layout.
        if (playerDataWrapper == null) {
            cardView.setVisibility(View.INVISIBLE);
            return;
        }
        cardView.setVisibility(View.VISIBLE);
        ViewUtils3.fillPitchCard(cardView, playerDataWrapper, true, false);
    }
}
