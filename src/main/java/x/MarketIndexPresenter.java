package x;

import com.renvevan.mvp.notifications.market.index_dialog.MarketIndexDialog;

public class MarketIndexPresenter {


    public void attach(MarketIndexDialog p0) {
    }

    public void detach() {
    }

    public void close() {
    }
}
