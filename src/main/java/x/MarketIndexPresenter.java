/*
 * Fills the market index popup. attach wraps each market type from ResourceLoader2 in a
 * MarketIndexListItem and hands the whole list to the dialog at once. close does nothing once
 * detach has cleared the dialog.
 */
package x;

import com.renvevan.FbApplication;
import com.renvevan.mvp.notifications.market.index_dialog.MarketIndexDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.MarketType;
import app.core.ResourceLoader2;

/**
 * Presenter of the market index popup: it lists the app's market indexes.
 */
public class MarketIndexPresenter {

    private MarketIndexDialog view;

    public void attach(MarketIndexDialog view) {
        this.view = view;
        List<MarketIndexListItem> items = new ArrayList<>();
        for (MarketType type : ResourceLoader2.getInstance(FbApplication.getInstance()).getMarketTypes()) {
            items.add(new MarketIndexListItem(type));
        }
        // The dialog is used directly here, so attach needs a non-null one.
        view.setItems(items);
    }

    public void detach() {
        view = null;
    }

    public void close() {
        if (view != null) {
            view.close();
        }
    }
}
