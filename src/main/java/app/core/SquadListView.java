package app.core;

import java.util.List;
import java.util.ArrayList;

public interface SquadListView {

    String getVersion();
    int getScreenType();
    void showFilters(ArrayList<FilterParam> p0);
    void showItems(List<Countable> p0);
    void showItems(ArrayList<Object> p0);
    void refresh();
}
