/*
 * Footer row of a watch list, which never asks for a top margin.
 */
package app.core;

import lombok.Getter;

import com.renvevan.R;

@Getter
public class WatchlistFooterItem implements Countable {

    private boolean hasProgress;


    public boolean hasTopMargin() {
        return false;
    }

    public WatchlistFooterItem(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    @Override
    public int getCount() {
        // The count is a layout resource id, not a number of items.
        return R.layout.item_add_my_watchlist;
    }
}
