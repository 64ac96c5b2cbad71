/*
 * Callback contract for player add, remove, update and move events. Each callback receives a ch2,
 * an nh2 and a boolean flag; moves also receive an int.
 */
package app.core;

public interface PlayerActionListener2 {
    void onPlayerAdded(ch2 context, nh2 player, boolean isAuctionAdd);
    void onPlayerRemoved(ch2 context, nh2 player, boolean isAuctionRemoval);
    void onPlayerUpdated(ch2 context, nh2 item, boolean isOtherUpdate);
    void onPlayerMoved(ch2 context, nh2 item, boolean isNewPlayer, int isOldPlayer);
}
