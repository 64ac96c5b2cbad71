/*
 * Fills one list row for a step of an evolution path: the step's player card, a label, and DNA
 * images whose visibility shows where the step sits in the chain. When a previous player is given,
 * the player's stats are turned into changes from that player before the card is bound.
 */
package com.renvevan.mvp.evolution_details.summary;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import core.PathItem;
import app.core.EvolutionViewHelper;
import app.core.ItemClickListener;
import core.ViewUtils;

public class EvolutionsPathViewHolder extends BaseViewHolder<PathItem> {
    @Bind(R.id.image_dna_left)
    AppCompatImageView imageDnaLeft;
    @Bind(R.id.image_dna_right)
    AppCompatImageView imageDnaRight;
    @Bind(R.id.card)
    GenerationsPitchCardView card;
    @Bind(R.id.text_name)
    TextView textName;

    public EvolutionsPathViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PathItem data, int position, ItemClickListener itemClickListener) {
        // A row with no item or no player keeps its earlier content.
        if (data == null || data.getPlayer() == null) {
            return;
        }

        if (data.getPreviousPlayer() != null) {
            // Unlike in the level row, the changes are written into the item's own player, so they
            // must be set before bindPlayerCard reads that player.
            data.getPlayer().setEvolutionStats(EvolutionViewHelper.buildStatChanges(data.getPreviousPlayer(), data.getPlayer()));
        }
        ViewUtils.bindPlayerCard(card, data.getPlayer(), true, false);
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getInstance().loadBitmap("dna_right_new"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getInstance().loadBitmap("dna_left_new"));
        }
        // Position 0 is the base card and shows only the right DNA image. Later steps show both
        // images, except special levels, where the right image is GONE; for example, a special
        // level 5 gets the level label and only the left image.
        if (position == 0) {
            textName.setText(FbApplication.getInstance().getStringResource(R.string.evolution_base_card));
            imageDnaLeft.setVisibility(View.INVISIBLE);
            imageDnaRight.setVisibility(View.VISIBLE);
        } else if (!data.isSpecialLevel()) {
            imageDnaLeft.setVisibility(View.VISIBLE);
            imageDnaRight.setVisibility(View.VISIBLE);
            textName.setText(String.format(FbApplication.getInstance().getStringResource(R.string.evolution_level), data.getLevel()));
        } else {
            imageDnaLeft.setVisibility(View.VISIBLE);
            imageDnaRight.setVisibility(View.GONE);
            textName.setText(String.format(FbApplication.getInstance().getStringResource(R.string.evolution_level), data.getLevel()));
        }
    }
}
