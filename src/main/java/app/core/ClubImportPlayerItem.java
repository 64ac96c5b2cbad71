package app.core;

/**
 * A row of the imported club's players list: the club player with its card, shown for the game
 * year of the search.
 */
public class ClubImportPlayerItem extends ClubPlayerItem {

    public ClubImportPlayerItem(PlayerItem2 player, String year) {
        super(player.getCardId(), year, player);
    }
}
