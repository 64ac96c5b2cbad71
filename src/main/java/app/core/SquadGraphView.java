package app.core;

import java.util.List;
import java.util.ArrayList;

public interface SquadGraphView {

    void setGraphData(ArrayList<Object> p0, int p1);
    void setGraphData(List<PriceHistoryEntry> p0, int p1);
    void refresh();
}
