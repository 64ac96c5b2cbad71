/*
 * Draws one evolution result: the evolved player card, the evolution name and, when a
 * pre-evolution player exists, the chemistry change between the two. bind takes the evolved player
 * from the item, wires a card click to the shared item listener, then fills the card. The name is
 * set after a post to the card, and chemistry is reset before it is conditionally redrawn, so each
 * bind starts from cleared chemistry.
 */
package com.renvevan.mvp.builder.evolutions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ChemistryCalculator;
import app.core.EvolutionPlayersItem;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

public class EvolutionPlayersItemViewHolder extends BaseViewHolder<EvolutionPlayersItem> {

    @Bind(R.id.pitch_card_view)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_evolution_name)
    TextView textEvolutionName;
    @Bind(R.id.view_chemistry_diamonds)
    ChemistryDiamondsView chemistryDiamondsView;
    @Bind(R.id.text_chemistry)
    TextView textSquadChemistry;

    private boolean hidden = false;

    public EvolutionPlayersItemViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public void bind(final EvolutionPlayersItem item, int position, final ItemClickListener listener) {

        final PlayerInformationData playerInformation = item.getToPlayer();
        if (playerInformation == null) {
            return;
        }

        playerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card click checks the listener at tap time, so binding with a null listener
                // is allowed.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        playerCard.setShowAdditionalInfo(true);
        ViewUtils3.setupPlayerCard(playerCard, playerInformation);
        ViewUtils3.bindPlayerCard(playerCard, playerInformation, true, false);

        // Posting queues the name binding on the card's message queue, so it runs after the
        // current bind returns.
        playerCard.post(() -> {
            bindEvolutionName(playerInformation, listener);
        });

        PlayerInformationData fromPlayerInformation = item.getFromPlayer();
        // Chemistry is drawn only when a pre-evolution player exists; otherwise the diamonds and
        // chemistry text stay cleared.
        chemistryDiamondsView.setVisibility(View.INVISIBLE);
        textSquadChemistry.setText("");
        if (fromPlayerInformation != null) {
            updateChemistry(item.getLabel(), fromPlayerInformation.toSearchPlayer(), playerInformation.toSearchPlayer());
        }
    }

    private void updateChemistry(String role, SearchPlayer prevPlayer, SearchPlayer nextPlayer) {
        // Chemistry is drawn only when the current screen year supports it, a role label exists
        // and the remote config is available as a calculator; if any of these fails the diamonds
        // stay invisible and the text empty.
        if (ViewUtils3.supportsChemistry(FbApplication.getInstance().getCurrentScreenYear()) && role != null) {
            ChemistryCalculator calculator = FbApplication.getInstance().getRemoteConfig();
            if (calculator != null) {
                chemistryDiamondsView.setVisibility(View.VISIBLE);
                // The previous and next players are compared for the given role, and the result
                // goes into the diamonds view and the chemistry text in black.
                ViewUtils3.showChemistry(calculator, chemistryDiamondsView, role, prevPlayer, nextPlayer, textSquadChemistry, R.color.black, R.color.black);
            }
        }
    }

    /**
     * With no evolution the name is made invisible rather than gone, so the cell keeps its layout,
     * and clicks are turned off so a listener left from an earlier bind does not fire.
     */
    private void bindEvolutionName(PlayerInformationData pd, final ItemClickListener listener) {
        if (pd.getEvo() != null) {
            textEvolutionName.setText(pd.getEvo().getName());
            textEvolutionName.setOnClickListener(new EvolutionClickListener(this, listener, pd));
            textEvolutionName.setVisibility(View.VISIBLE);
        } else {
            textEvolutionName.setVisibility(View.INVISIBLE);
            textEvolutionName.setClickable(false);
        }
    }
}
