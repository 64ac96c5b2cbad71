/*
 * A callback interface that receives messages, toggle changes, ranges, item lists and a completion
 * signal.
 */
package app.core;

import java.util.List;

public interface EventCallback {

    void onMessage(String message);

    void onToggle(int position, boolean checked);

    void onRange(int id, int min, int max);

    void onItems(List<Countable> items);

    void onDone();
}
