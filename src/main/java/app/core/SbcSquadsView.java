/*
 * A view that is handed the Countable rows to display.
 */
package app.core;

import java.util.List;

public interface SbcSquadsView {

    void showItems(List<Countable> p0);
}
