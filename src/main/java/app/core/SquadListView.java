package app.core;

import java.util.List;

/**
 * The saved squads list screen as its presenter (MySquadListPresenter) drives it.
 */
public interface SquadListView {

    MySquadListPresenter getTracker();

    void showSquads(List<Countable> squadList);

    void showFilters(List<FilterParam> filterParams);

    /** The year the squads are listed for; null lists squads of every year. */
    String getSelectedYear();

    String getTitle2();

    int getScreenType();

    /** Redraws the list's ad rows, enabled again. */
    void checkAllItems();

    void removeSquadAt(int index);

    /** Opens the listed squad with this id, if it is shown. */
    void selectSquad(String id);
}
