/*
 * Fills one list row with an evolution player's card and an upgrades badge, and forwards clicks on
 * the card. The constructor binds the annotated view fields through ButterKnife, so they are set
 * before bind runs for any item. The same holder is bound to different items as the list scrolls,
 * so bind sets the upgrades area's visibility on every path instead of relying on its previous
 * state.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.EvolutionPlayerItem;
import app.core.ItemClickListener;
import app.core.ViewUtils3;

public class MyEvolutionPlayerViewHolder extends BaseViewHolder<EvolutionPlayerItem> {
    @Bind(R.id.home_tab_player_container_view)
    RelativeLayout containerView;
    @Bind(R.id.card_view)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_upgrades)
    ViewGroup layout_upgrades;
    @Bind(R.id.text_upgrades)
    TextView textUpgrades;
    @Bind(R.id.image_upgrades)
    ImageView imageUpgrades;

    public MyEvolutionPlayerViewHolder(View itemView) {
        super(itemView);
        butterknife.ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EvolutionPlayerItem object, int position, final ItemClickListener listener) {
        SearchPlayer player = object.getPlayer();
        ViewUtils3.showPlayerCard(playerCard, player, true, false);
        int upgrades = object.getUpgradesCount();
        if (upgrades > 0) {
            imageUpgrades.setVisibility(View.VISIBLE);
            textUpgrades.setVisibility(View.VISIBLE);
            layout_upgrades.setVisibility(View.VISIBLE);
            // Counts above 99 show a fixed string instead of the number. For example, 150 shows
            // the 99-plus text, while 99 is formatted into the count string using Locale.ENGLISH.
            if (upgrades > 99)
                textUpgrades.setText(FbApplication.getDataController().getString(R.string.evolution_hub_my_upgrades_number_99_plus));
            else
                textUpgrades.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_upgrades_number), object.getUpgradesCount()));
        } else {
            // Keeps the upgrades area's space while hiding its content
            if (object.isUpgradesSpaceReserved()) {
                imageUpgrades.setVisibility(View.INVISIBLE);
                textUpgrades.setVisibility(View.INVISIBLE);
                layout_upgrades.setVisibility(View.VISIBLE);
            } else
                layout_upgrades.setVisibility(View.GONE);
        }

        // Each bind replaces the previous listener with one that captures this item's player. With
        // a null listener, the click does nothing.
        playerCard.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(player);
        });
    }
}
