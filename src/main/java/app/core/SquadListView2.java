package app.core;

import java.util.ArrayList;

public interface SquadListView2 {

    String getYear();
    void showFilters(ArrayList<FilterParam> p0);
}
