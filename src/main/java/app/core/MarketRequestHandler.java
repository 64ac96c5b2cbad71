/*
 * Controller that handles SingleTotwEvent on a background thread by loading market data for the
 * event's URL and squad on the current-year platform, then posts a MarketItemsEvent with the
 * items; on error it passes an empty MarketItemsEvent to AppServices.register.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MarketRequestHandler extends BaseController {

    private MarketDataLoader loader;

    public MarketRequestHandler(MarketDataLoader loader) {
        this.loader = loader;
    }

    private MarketDataLoader.Callback listener = new MarketDataLoader.Callback() {
        @Override
        public void onSuccess(MarketDataResponse result) {
            MarketRequestHandler.this.finishRequest();
            AppServices.post(new MarketItemsEvent(result.getItems()));
        }

        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
            MarketRequestHandler.this.finishRequest();
            AppServices.register(new MarketItemsEvent(new ArrayList<>()));
        }
    };

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(SingleTotwEvent event) {
        // The check and the start happen under one lock, so two concurrent events cannot both
        // begin a request; the load itself runs outside the lock.
        synchronized (this) {
            if (isRequestRunning() || !isRequestAllowed()) {
                return;
            }
            startRequest();
        }
        loader.load(event.getUrl(), event.getSquad(), FbApplication.getDataController().getPlatformForCurrentYear(), listener);
    }

}
