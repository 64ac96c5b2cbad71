package com.renvevan.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.model.PlayerModel;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.List;

import app.core.Countable;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

/**
 * Card and layout helpers of the evolution screens; the shared view helpers come from ViewUtils3.
 */
public class PlayerCardUtils extends ViewUtils3 {

    protected PlayerCardUtils() {
    }

    /** The model's player on the pitch card, as a compact card. */
    public static void bindPitchCard(GenerationsPitchCardView view, PlayerModel player) {
        if (view == null || player == null || player.getPlayer() == null) {
            return;
        }
        ViewUtils3.bindPitchCard(view, player.getPlayer());
    }

    public static void bindPitchCard(GenerationsPitchCardView view, PlayerModel player, boolean fullCard, boolean updatingAllowed) {
        if (view == null || player == null || player.getPlayer() == null) {
            return;
        }
        ViewUtils3.bindPitchCard(view, player.getPlayer(), fullCard, updatingAllowed);
    }

    /** The stat rows of the model's player; empty, never null. */
    public static List<Countable> getStatItems(PlayerModel player) {
        if (player == null) {
            return new ArrayList<>();
        }
        return PlayerStatsUtil.buildStatRows(player.getPlayer());
    }

    /**
     * Makes the presenter reachable from the recycler (as its tag), for rows that report back to
     * the screen's presenter.
     */
    public static void attachRecyclerToPresenter(RecyclerView recycler, Object presenter) {
        if (recycler != null) {
            recycler.setTag(presenter);
        }
    }
}
