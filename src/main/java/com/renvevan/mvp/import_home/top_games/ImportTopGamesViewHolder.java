/*
 * Binds one ImportTopGamesItem to a list row. bind reads its PlayerSearchResult, draws the player
 * card through bindStats, and writes the games, the goals and a precomputed goal ratio. It also
 * wires a card click that passes a SearchPlayer to the listener. A row with no result is blanked
 * rather than skipped.
 */
package com.renvevan.mvp.import_home.top_games;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerSearchResult;
import app.core.ViewUtils3;
import app.core.ImportTopGamesItem;

public class ImportTopGamesViewHolder extends BaseViewHolder<ImportTopGamesItem> {

    @Bind(R.id.view_player)
    GenerationsPitchCardView viewPlayer;
    @Bind(R.id.text_games)
    TextView textGames;
    @Bind(R.id.text_goals)
    TextView textGoals;
    @Bind(R.id.text_g_ratio)
    TextView textGRatio;


    public ImportTopGamesViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Draws only the player card from the result; bind sets the stat labels itself.
     */
    private void bindStats(PlayerSearchResult player) {
        if (player == null) {
            return;
        }
        ViewUtils3.bindPlayerCard(viewPlayer, player.toSearchPlayer());
    }

    @Override
    public void bind(ImportTopGamesItem item, int position, ItemClickListener itemClickListener) {
        PlayerSearchResult player = item.getPlayerResult();
        // A null result hides the card and clears the stat texts and the click listener.
        if (player == null) {
            // INVISIBLE keeps the card's space so the row height stays the same; clearing the
            // texts and the listener stops a reused holder from showing or opening the previous
            // player.
            viewPlayer.setVisibility(View.INVISIBLE);
            textGames.setText("");
            textGoals.setText("");
            textGRatio.setText("");
            viewPlayer.setOnClickListener(null);
            return;
        }
        viewPlayer.setVisibility(View.VISIBLE);
        bindStats(player);
        textGames.setText(String.format(Locale.US, "%s", player.getGames()));
        textGoals.setText(String.format(Locale.US, "%s", player.getGoals()));
        // getGoalRatio prints with two decimals under Locale.US, for example 0.456 as "0.46".
        textGRatio.setText(String.format(Locale.US, "%.2f", player.getGoalRatio()));
        // The click copies the id and resource id into a new SearchPlayer; with a null listener
        // the click is ignored.
        viewPlayer.setOnClickListener(v -> {
            if (itemClickListener == null) {
                return;
            }
            SearchPlayer searchPlayer = new SearchPlayer();
            searchPlayer.setId(player.getId());
            searchPlayer.setResourceId(player.getPlayerResource());
            itemClickListener.onItemClick(searchPlayer);
        });
    }
}
