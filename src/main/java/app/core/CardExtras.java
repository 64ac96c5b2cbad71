package app.core;

/**
 * Extra data and actions a player card view can be given beside the card (store prices, the
 * user's actions), built by the service container for one player.
 */
public interface CardExtras {
}
