/*
 * Shows one evolution requirement set as a list row: its name, a player card, and price and points
 * values with their icons, or a free label when there is no price. The views are bound once in the
 * constructor and then reused. Each call to bind overwrites the text, the visibility and the click
 * target with the new item's values.
 */
package com.renvevan.mvp.home.evolution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.EvolutionItem;
import app.core.EvolutionRequirementSet;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.PriceFormatter;
import app.core.ViewUtils3;

public class HomeEvolutionItemViewHolder extends BaseViewHolder<EvolutionItem> {

    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.main_layout)
    ViewGroup mainView;
    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_points)
    TextView textPoints;
    @Bind(R.id.image_price)
    ImageView imagePrice;
    @Bind(R.id.image_points)
    ImageView imagePoints;
    @Bind(R.id.text_free)
    TextView textFree;

    public HomeEvolutionItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Price and points are decided separately, in this order. The no-price branch also hides the
     * points views, but the points block below runs afterwards and shows them again when points
     * are set. A null value or exactly "0" counts as absent. Commas are stripped before
     * formatting, so "1,500" reaches PriceFormatter as "1500".
     */
    @Override
    public void bind(EvolutionItem model, int position, ItemClickListener listener) {
        EvolutionRequirementSet set = model.getRequirementSet();
        // The click passes the requirement set, not the wrapping EvolutionItem, to the listener.
        mainView.setOnClickListener(v -> listener.onItemClick(set));
        imageBg.setImageBitmap(FbApplication.getDataController().getUIBitmap("home_evolution_bg"));
        textName.setText(set.getName());
        bindPlayerCard(playerCard, set.getPlayer());
        if (set.getPrice() != null && !(set.getPrice().equals("0"))) {
            textFree.setVisibility(View.GONE);
            textPrice.setText(PriceFormatter.format(set.getPrice().replace(",", "")));
            textPrice.setVisibility(View.VISIBLE);
            imagePrice.setVisibility(View.VISIBLE);
        } else {
            textFree.setVisibility(View.VISIBLE);
            imagePrice.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
            textPrice.setVisibility(View.GONE);
            textPoints.setVisibility(View.GONE);
        }

        if (set.getPoints() != null && !(set.getPoints().equals("0"))) {
            textPoints.setText(PriceFormatter.format(set.getPoints().replace(",", "")));
            textPoints.setVisibility(View.VISIBLE);
            imagePoints.setVisibility(View.VISIBLE);
        } else {
            textPoints.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
        }
    }

    /**
     * A null player makes the card INVISIBLE rather than GONE, so it still takes its space and the
     * row layout does not shift.
     */
    public void bindPlayerCard(GenerationsPitchCardView playerCardView, PlayerInformationData playerInformationData) {
        if (playerInformationData == null) {
            playerCardView.setVisibility(View.INVISIBLE);
        } else {
            playerCardView.setVisibility(View.VISIBLE);
            ViewUtils3.populateCard(playerCardView, playerInformationData);
        }
    }
}
