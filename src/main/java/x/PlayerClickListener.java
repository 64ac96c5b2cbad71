package x;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.ItemClickListener;

/**
 * Hears the player of a tapped row.
 */
public interface PlayerClickListener extends ItemClickListener<SearchPlayer> {
}
