/*
 * Loads tag suggestion lists for a player, one CommentTag at a time, and passes the first
 * non-empty result to the attached screen. scheduleLoad cancels earlier work, orders the tags with
 * the requested one first, and then runs the chain either at once or after a 150 ms main-thread
 * delay. Each fetched list is kept in a small LRU cache keyed by tag and player. attachView must
 * come before scheduleLoad, because scheduleLoad does nothing while no view is set. The other
 * methods post event-bus events for counters, selections and search.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PlayerPricePresenter extends BasePresenter {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The third argument true makes the map access-ordered. Once a put brings it to 31 entries,
     * the least recently read or written entry is evicted, which caps the cache at 30 lists.
     */
    private final Map<String, List<TagSuggestion>> priceCache = new LinkedHashMap<String, List<TagSuggestion>>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, List<TagSuggestion>> eldest) {
            return size() > 30;
        }
    };
    private ScreenCallbacks view;
    private Runnable pendingRunnable;
    private PendingRequest request;

    private static String buildCacheKey(CommentTag type, String playerId) {
        // Joins the tag's string form and the player id, so each tag and player pair is cached
        // separately.
        return type + "/" + playerId;
    }

    private void loadPriceList(int tabIndex, CommentTag type, String playerId, Consumer<List<TagSuggestion>> listener) {
        String key = buildCacheKey(type, playerId);
        List<TagSuggestion> cached = priceCache.get(key);
        // On a cache hit the listener runs synchronously, and the screen is neither refreshed nor
        // given a new request.
        if (cached != null) {
            listener.accept(cached);
            return;
        }
        ScreenCallbacks currentView = this.view;
        if (currentView != null) currentView.onRefresh();
        // The request is kept so cancelPendingRequests can cancel it. On success the field is
        // cleared and the result is stored before the listener runs.
        request =
                getProgressDialog()
                        .comments
                        .search(
                                tabIndex,
                                type.getType(),
                                playerId,
                                list -> {
                                    request = null;
                                    // Caches and passes on a copy, not the list that search
                                    // supplied.
                                    List<TagSuggestion> loaded = new ArrayList<>(list);
                                    priceCache.put(key, loaded);
                                    listener.accept(loaded);
                                },
                                (gameError, failureCallback) -> onPriceListError(gameError, failureCallback));
    }

    /**
     * On failure the listener is never called, so the tag chain stops here and the screen only
     * gets onRetry.
     */
    private void onPriceListError(GameError gameError, ChangeListener2 failureCallback) {
        ScreenCallbacks currentView = this.view;
        if (currentView != null) currentView.onRetry();
    }

    /**
     * A non-empty page ends the chain. An empty page moves on to the next tag. If every tag is
     * empty, the first tag is reported with the empty list. For example, with tags [A, B, C], A
     * empty and B holding 4 items, B is delivered and C is never fetched.
     */
    private void onPageLoaded(int index, List<CommentTag> priceTypes, int tabIndex, String playerId, CommentTag type, List<TagSuggestion> list) {
        int nextIndex = index + 1;
        if (!list.isEmpty()) {
            deliverResults(type, playerId, list);
        } else if (nextIndex < priceTypes.size()) {
            loadPriceListAt(tabIndex, priceTypes, nextIndex, playerId);
        } else {
            deliverResults(priceTypes.get(0), playerId, list);
        }
    }

    private void deliverResults(CommentTag type, String playerId, List<TagSuggestion> list) {
        ScreenCallbacks currentView = this.view;
        if (currentView != null) {
            currentView.onResultsReady(type, playerId, list);
        }
    }

    /**
     * Clears the field first, because the runnable is now running and a later cancel must not try
     * to remove it from the handler.
     */
    private void startLoad(int tabIndex, List<CommentTag> priceTypes, String playerId) {
        pendingRunnable = null;
        loadPriceListAt(tabIndex, priceTypes, 0, playerId);
    }

    private void loadPriceListAt(int tabIndex, List<CommentTag> priceTypes, int index, String playerId) {
        CommentTag type = priceTypes.get(index);
        loadPriceList(tabIndex, type, playerId, list -> onPageLoaded(index, priceTypes, tabIndex, playerId, type, list));
    }

    private void showEmojiLimitError() {
        AppServices.register(new ShowToast24Event(String.format(
                FbApplication.getDataController().getResourceString(R.string.emoji_max_exeeded),
                3),
                431));
    }

    @Override
    public void unregisterScreen() {
        // Cancels work before view is nulled, and drops both sticky events so a later screen does
        // not receive stale values.
        cancelPendingRequests();
        AppServices.register(new EmptyPlaceholder6());
        super.unregisterScreen();
        view = null;
        AppServices.removeStickyEvent(CounterEvent.class);
        AppServices.removeStickyEvent(EmojiSearchedEvent.class);
    }

    public void cancelPendingRequests() {
        if (pendingRunnable != null) handler.removeCallbacks(pendingRunnable);
        pendingRunnable = null;
        if (request != null) request.cancel();
        request = null;
    }

    public void clearResults() {
        AppServices.post(new EmojiSearchedEvent(new ArrayList<>()));
    }

    public void scheduleLoad(int tabIndex, CommentTag type, String playerId, boolean debounce, boolean addOthers) {
        cancelPendingRequests();

        // Cancelling still happens when there is no view, but no load starts.
        if (view == null) return;

        List<CommentTag> priceTypes = new ArrayList<>();
        priceTypes.add(type);

        // The other tags are added, in enum order, only when asked for and when the player id is
        // non-empty.
        if (addOthers && !playerId.isEmpty()) {
            for (CommentTag t : CommentTag.values()) {
                if (t != type) priceTypes.add(t);
            }
        }

        String cacheKey = buildCacheKey(type, playerId);
        // Shows the loading state at once for an uncached primary tag, even before a debounced
        // load begins.
        if (!priceCache.containsKey(cacheKey)) view.onRefresh();

        pendingRunnable = () -> startLoad(tabIndex, priceTypes, playerId);
        if (debounce) {
            // A further scheduleLoad within 150 ms removes this runnable, so only the last call in
            // a burst loads.
            handler.postDelayed(pendingRunnable, 150);
        } else {
            pendingRunnable.run();
        }
    }

    public void postItemsAdded(int size, List<CommentPart> items) {
        AppServices.register(new CommentSubmitEvent(items, size));
    }

    public void postItemsRemoved(int size, List<CommentPart> items) {
        AppServices.register(new ReplyDraftEvent(size, items));
    }

    public void searchByName(String name) {
        FbApplication.getDataController().searchPlayers(name, list -> AppServices.post(new EmojiSearchedEvent(list)));
    }

    public void postTabIndex(int index) {
        AppServices.removeStickyEvent(CounterEvent.class);
        AppServices.post(new CounterEvent(index));
    }

    public void attachView(ScreenCallbacks mvpScreen) {
        super.registerEventBus();
        view = mvpScreen;
    }

    public void postCountChanged(int count) {
        AppServices.register(new CloseCommentsEvent(count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IncrementCounterEvent event) {
        // Reads the sticky CounterEvent, starting from 0 when none exists, then increments it and
        // posts it again.
        CounterEvent currentIndex = AppServices.getComponent(CounterEvent.class);
        if (currentIndex == null) currentIndex = new CounterEvent(0);
        currentIndex.setCount(currentIndex.getCount() + 1);
        AppServices.post(currentIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultsHolder eventHitMaxSelection) {
        showEmojiLimitError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecyclerTouchEvent rvEvent) {
        view.onDismiss2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Stub event) {
        view.onCancel();
    }
}
