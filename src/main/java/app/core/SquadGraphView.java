package app.core;

import java.util.List;

/**
 * A graph row that SquadGraphPresenter loads prices into: showGraph gets the entries for the
 * row at the given adapter position, refreshColors redraws after a theme change.
 */
public interface SquadGraphView {

    void showGraph(List<PriceHistoryEntry> content, int position);

    void refreshColors();

    default void setGraphData(List<PriceHistoryEntry> content, int position) {
        showGraph(content, position);
    }

    default void refresh() {
        refreshColors();
    }
}
