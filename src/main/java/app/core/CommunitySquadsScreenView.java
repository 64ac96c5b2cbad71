package app.core;

import java.util.List;

/**
 * The community squads screen as its filter presenter (SquadBuilderFragment) drives it.
 */
public interface CommunitySquadsScreenView {

    String getYear();

    void showFilters(List<FilterParam> filters);

    void showSquads(List<Countable> items);

    String getTitle2();
}
