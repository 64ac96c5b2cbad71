package app.core;

import java.util.List;

/**
 * The community squads screen as its filter presenter (SquadBuilderFragment) drives it.
 */
public interface SquadListView2 {

    String getYear();

    void showFilters(List<FilterParam> filters);

    void showSquads(List<Countable> items);

    String getTitle2();
}
