package com.renvevan.utils;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.ManagerFullPitchCardSizesNew;
import app.core.PlayerInformationData;
import app.core.TextStyleConfig;
import com.renvevan.mvp.cardview.CommonPitchCardView;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

/**
 * Card helpers: binding a player of either model onto a pitch card, and card facts of a player.
 */
public final class CardUtils {

    private CardUtils() {
    }

    /** The player (a search result or a player record) on the card; other values leave it as it is. */
    public static void bindCard(GenerationsPitchCardView view, Object player) {
        if (view == null || player == null) {
            return;
        }
        if (player instanceof PlayerInformationData) {
            ViewUtils3.bindCard(view, (PlayerInformationData) player);
        } else if (player instanceof SearchPlayer) {
            ViewUtils3.bindCard(view, (SearchPlayer) player);
        }
    }

    /** Whether the card carries the champion mark. */
    public static boolean getChampion(SearchPlayer player) {
        return player != null && player.isChampion();
    }

    /** The player's image for the player's year. */
    public static String getPlayerUrl(SearchPlayer player) {
        return player == null ? null : PlayerStatsUtil.getPlayerImageUrl(player);
    }

    /** The text and image layout of a manager's pitch card, with or without a league badge. */
    public static TextStyleConfig getCardConfig(CommonPitchCardView view, boolean hasLeague) {
        return ManagerFullPitchCardSizesNew.getInstance(view, hasLeague);
    }

}
