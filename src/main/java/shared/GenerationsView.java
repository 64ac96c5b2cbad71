package shared;

import java.util.List;

import x.ChemistryItem;

/**
 * A player's generations screen: the rating of the player's card in each year as a graph, and
 * the cards of every year as rows.
 */
public interface GenerationsView {

    void showGraphPlayers(List<PlayerItem> players);

    void showItems(List<? extends ChemistryItem> items);

    boolean hasAppBar();
}
