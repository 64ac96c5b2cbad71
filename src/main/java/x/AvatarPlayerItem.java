package x;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.PlayerListEntry;

/**
 * One found player of the avatar picker, shown as a search row.
 */
public class AvatarPlayerItem extends PlayerListEntry implements ChemistryItem {

    public AvatarPlayerItem(SearchPlayer player) {
        super(player);
    }
}
