package core;

import java.util.List;

import app.core.PlayerPriceListItem;

/**
 * The dialog listing the price of every player of the squad.
 */
public interface PlayersPricesView {

    void setPlayers(List<PlayerPriceListItem> data);
}
