package x;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.ItemClickListener;

/**
 * Hears the player of a tapped row.
 */
public interface PlayerClickListener extends ItemClickListener<SearchPlayer> {

    /** A scanned card's row hands over its recognised player. */
    default void onPlayerClick(Player player) {
        onItemClick(player.getPlayer());
    }
}
