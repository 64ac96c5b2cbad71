/*
 * Shows the TOTW rows, then fills one row's players and background.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.List;

public interface TotwListView {

    void showItems(List<TotwItem> items);

    void updateItemDetails(int position, List<PlayerInformationData> players, Bitmap background);
}
