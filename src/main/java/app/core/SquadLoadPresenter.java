/*
 * Turns two search request events into calls on a SearchRequestController and sends the results
 * back as events. Both handlers run on async threads. A request is dropped while another is
 * loading or when offline, and each callback hides loading whether it succeeds or fails.
 * Card-version results get image URLs built from the searched name and are stored in DataCache
 * before being sent. A failure sends an empty list.
 */
package app.core;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquadLoadPresenter extends BaseController {

    private SearchRequestController.ListCallback resultCallback = new SearchRequestController.ListCallback() {
        @Override
        public void onSuccess(Result2 result) {
            hideLoading();
            AppServices.register(new FilteredSearchReturnedEvent(result.getItems()));
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            e.printStackTrace();
            AppServices.register(new FilteredSearchReturnedEvent(new ArrayList<>()));
        }
    };

    private SearchRequestController.NameCallback stringCallback = new SearchRequestController.NameCallback() {
        // Written under the handler's lock and read when the result arrives; volatile makes that
        // write visible to whichever thread delivers the result.
        private volatile String name;

        @Override
        public void onSuccess(Result2 result) {
            // The name is read before loading is hidden, because once loading ends the next
            // request may overwrite it.
            String currentName = name;
            hideLoading();
            Result2 r = withNames(result, currentName);
            DataCache.getInstance().setSecondaryItems(r.getItems());
            AppServices.register(new FilterCardVersionsReturnedEvent(r.getItems()));
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            e.printStackTrace();
            AppServices.register(new FilterCardVersionsReturnedEvent(new ArrayList<>()));
        }

        @Override
        public void onResult(String name) {
            this.name = name;
        }
    };

    private SearchRequestController client;

    public SquadLoadPresenter(SearchRequestController client) {
        this.client = client;
    }

    private Result2 withNames(Result2 result, String name) {
        // A null result or null item list is returned unchanged, and items without a card image
        // are skipped.
        if (result == null || result.getItems() == null)
            return result;

        for (PlayerItem item : result.getItems()) {
            if (item == null || item.getCardImage() == null)
                continue;

            item.setCardImageUrl(RenvevanUrls.cardImageUrl(name, item.getCardImage()));
        }

        return result;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetFilterCardVersionsEvent event) {
        // The check and showLoading run together under the lock, so two async events cannot both
        // start a request; the request itself is issued outside the lock.
        synchronized (this) {
            if (isLoading() || !isConnected())
                return;

            showLoading();
            // The name is recorded before the request, so the success callback can build image
            // URLs from it.
            stringCallback.onResult(event.getValue());
        }
        client.searchPlayers(event.getValue(), stringCallback);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GetFilteredSearchEvent event) {
        synchronized (this) {
            if (isLoading() || !isConnected())
                return;

            showLoading();
        }
        client.searchPlayersWithFilter(event.getValue(), resultCallback);
    }
}
