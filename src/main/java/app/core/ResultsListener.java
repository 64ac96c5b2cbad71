/*
 * Callback that receives a replacement list of favorite items and an updated count.
 */
package app.core;

import java.util.List;

public interface ResultsListener {
    void onItemsChanged(List<FavoriteItem> items);

    void onCountChanged(int count);
}
