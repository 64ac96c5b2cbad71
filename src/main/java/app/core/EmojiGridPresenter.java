/*
 * Fills one emoji grid, either from the app's emoji categories or, on the search tab, from
 * EmojiSearchedEvent results. attachView registers on the event bus, and loadEmojis records the
 * grid's category; the event handler checks that category, so results reach only the search tab.
 * On register the bus delivers the sticky result before any category is set, which is why
 * loadEmojis fetches it again.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills one emoji grid: the emojis of its category, or, for the "Search" tab, the latest
 * search results (EmojiSearchedEvent, sticky).
 */
public class EmojiGridPresenter extends BasePresenter {

    private static final String SEARCH_CATEGORY = "Search";

    private EmojiGridView view;
    private String category;

    public void attachView(EmojiGridView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void loadEmojis(String category) {
        // Stored before the view check so the event handler can match the search tab.
        this.category = category;
        if (view == null) {
            return;
        }
        if (SEARCH_CATEGORY.equals(category)) {
            // The search tab shows the latest results, and each new search as it arrives.
            EmojiSearchedEvent last = AppServices.getStickyEvent(EmojiSearchedEvent.class);
            // If attachView ran first, the sticky result arrived while category was still unset
            // and was ignored, so it is replayed here.
            if (last != null) {
                onEvent(last);
            }
            return;
        }
        // An unknown or null category, or no loaded packs, leaves the grid empty.
        List<PlayerSearchItem> emojis = new ArrayList<>();
        List<EmojiCategory> packs = FbApplication.getInstance().getEmojiCategories();
        if (packs != null && category != null) {
            for (EmojiCategory pack : packs) {
                // The first pack whose title matches is used; a matching pack with null items is
                // skipped and the search goes on.
                if (category.equals(pack.getTitle()) && pack.getItems() != null) {
                    emojis = pack.getItems();
                    break;
                }
            }
        }
        view.setEmojis(toItems(emojis));
    }

    private static List<EmojiItem> toItems(List<PlayerSearchItem> emojis) {
        List<EmojiItem> items = new ArrayList<>();
        for (PlayerSearchItem emoji : emojis) {
            items.add(new EmojiItem(emoji));
        }
        return items;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EmojiSearchedEvent event) {
        if (view == null || !SEARCH_CATEGORY.equals(category)) {
            return;
        }
        List<PlayerSearchItem> results = event.getSearchedList();
        // A result with a null list clears the grid rather than leaving the old emojis.
        view.setEmojis(toItems(results == null ? new ArrayList<>() : results));
    }
}
