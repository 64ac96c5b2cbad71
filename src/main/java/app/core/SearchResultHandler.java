/*
 * Click handler for market items: a tap opens the item's target through the data store.
 * notifyListener is a separate path that hands the item to the presenter for market options.
 */
package app.core;

import com.renvevan.FbApplication;

public class SearchResultHandler implements ItemClickListener<NotificationAddMarketItem> {
    private NotificationAddMarketPresenter listener;

    public SearchResultHandler(NotificationAddMarketPresenter listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no presenter was given.
     */
    public void notifyListener(NotificationAddMarketItem item) {
        if (listener != null) {
            listener.openMarketOptions(item);
        }
    }

    /**
     * A tap on a market row: the same as picking it from the list.
     */
    public void accept(NotificationAddMarketItem item) {
        onItemClick(item);
    }

    /**
     * Items without a target are ignored, so openTarget never receives null.
     */
    @Override
    public void onItemClick(NotificationAddMarketItem dataBinder) {
        if (dataBinder.getTarget() == null) return;
        FbApplication.getInstance().getDataStore().openTarget(dataBinder.getTarget());
    }
}
