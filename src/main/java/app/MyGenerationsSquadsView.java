package app;

import java.util.List;

import x.FilterItem;
import x.SquadListItem;

/**
 * The generations squads list, as its presenter drives it.
 */
public interface MyGenerationsSquadsView {

    boolean hasToolbar();

    void showSquads(List<SquadListItem> items);

    void onItemRemoved(int position);

    void onItemChanged(int position);

    void updateTheme();

    void showFilters(List<FilterItem> filtersItems);
}
