/*
 * Contract for a view that shows a market index: score series, items and details.
 */
package app.core;

import core.IndexDetails;

import java.util.List;

public interface MarketIndexView {
    void setScores(List<List<Float>> scoresData);

    void setItems(List<Countable> items);

    void setDetails(IndexDetails details);

    int getCount();
}
