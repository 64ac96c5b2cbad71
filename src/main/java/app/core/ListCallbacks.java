/*
 * Callbacks to replace a list, report single-item or range changes with payload details, and
 * trigger a refresh.
 */
package app.core;

import java.util.List;

public interface ListCallbacks {

    void setItems(List<Countable> items);

    void onItemChanged(int position, Integer payload);

    void onRangeChanged(int positionStart, int itemCount, int payloadType, int payloadStart, int payloadCount);

    void onRefresh();
}
