package app.core;

/**
 * A row that shows a player's details once its presenter has them.
 */
public interface ItemBinder {

    void bindPlayerDetails(PlayerInformationData player);
}
