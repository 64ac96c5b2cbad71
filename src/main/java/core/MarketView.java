/*
 * A market list page: takes its rows and reports its type and sort order.
 */
package core;

import java.util.List;
import app.core.Countable;

public interface MarketView {

    void setItems(List<Countable> items);
    int getType();
    int getSortOrder();
}
