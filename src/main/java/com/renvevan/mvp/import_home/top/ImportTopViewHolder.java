/*
 * Binds one ImportTopPlayerListItem to a grid cell. bind takes the PlayerSearchData, bindPlayer
 * draws the card, and bindStats fills in the games count, a goals or assists figure chosen by the
 * player's index, and that figure divided by games. A click on the card passes a SearchPlayer to
 * the listener. ButterKnife fills the view fields in the constructor, before any bind call.
 */
package com.renvevan.mvp.import_home.top;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerSearchData;
import app.core.ViewUtils3;
import app.core.ImportTopPlayerListItem;

public class ImportTopViewHolder extends BaseViewHolder<ImportTopPlayerListItem> {

    @Bind(R.id.view_player)
    GenerationsPitchCardView viewPlayer;
    @Bind(R.id.text_games)
    TextView textGames;
    @Bind(R.id.text_goals_assists_title)
    TextView textGoalsAssistsTitle;
    @Bind(R.id.text_goals_assists)
    TextView textGoalsAssists;
    @Bind(R.id.text_ratio)
    TextView textRatio;

    public ImportTopViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Turns the two count strings into a per-game ratio: for example "12" over "8" gives 1.5. A
     * null string, or text that Integer.parseInt rejects such as "12a", yields 0.
     */
    private float parseRatio(String goals, String games) {
        if (goals == null || games == null) {
            return 0;
        }
        try {
            int goalsI = Integer.parseInt(goals);
            int gamesI = Integer.parseInt(games);
            return (float) goalsI / (float) gamesI;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void bindPlayer(PlayerSearchData player) {
        if (player == null) {
            return;
        }
        ViewUtils3.bindPlayerCard(viewPlayer, player.toSearchPlayer());
    }

    private void bindStats(PlayerSearchData player) {
        float ratio = 0;
        // 3 shows goals, 258 shows assists; any other type leaves the ratio at 0
        switch (player.getIndex()) {
            case 3:
                textGoalsAssistsTitle.setText(FbApplication.getDataController().getLocalizedString(R.string.import_home_goals));
                textGoalsAssists.setText(String.format(Locale.US, "%s", player.getGoals()));
                ratio = parseRatio(player.getGoals(), player.getGames());
                break;
            case 258:
                textGoalsAssistsTitle.setText(FbApplication.getDataController().getLocalizedString(R.string.import_home_assists));
                textGoalsAssists.setText(String.format(Locale.US, "%s", player.getAssists()));
                ratio = parseRatio(player.getAssists(), player.getGames());
                break;
        }
        // Games and the ratio are set for every index; the ratio prints with two decimals and a
        // dot separator under Locale.US, so 1.5 becomes "1.50".
        textGames.setText(String.format(Locale.US, "%s", player.getGames()));
        textRatio.setText(String.format(Locale.US, "%.2f", ratio));
    }

    @Override
    public void bind(ImportTopPlayerListItem item, int position, ItemClickListener itemClickListener) {
        PlayerSearchData player = item.getImportTopPlayer();
        bindPlayer(player);
        bindStats(player);
        // The lambda captures the player and itemClickListener from this bind, so each rebind
        // replaces the previous card listener; a null listener makes the click do nothing.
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
