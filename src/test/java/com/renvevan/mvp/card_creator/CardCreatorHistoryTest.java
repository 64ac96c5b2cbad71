package com.renvevan.mvp.card_creator;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.CardCreatorEntry;
import app.core.CardCreatorHistoryPresenter;
import app.core.CardCreatorHistoryView;
import app.core.CardCreatorItem;
import app.core.Countable;
import app.core.PreferencesManager;

/**
 * Job 32, card creator: a card saved to the history is listed there, and one deleted from the
 * list leaves the history. Runs with the app's own Application (the history is kept in its
 * preferences).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CardCreatorHistoryTest {

    @Test
    public void savedCardIsListedAndDeletedCardLeaves() {
        CardCreatorEntry entry = new Gson().fromJson("{\"id\":\"card-1\",\"customPacTitle\":\"SPD\"}", CardCreatorEntry.class);
        PreferencesManager.addCardCreatorHistory(entry);

        List<Countable> shown = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        CardCreatorHistoryPresenter presenter = new CardCreatorHistoryPresenter();
        presenter.attachView(new CardCreatorHistoryView() {
            @Override
            public void showItems(List<Countable> items) {
                shown.addAll(items);
            }

            @Override
            public void removeItemMatching(String searchText) {
                removed.add(searchText);
            }

            @Override
            public boolean onBackPressed() {
                return false;
            }
        });
        presenter.loadItems();

        assertEquals(1, shown.size());
        CardCreatorItem item = (CardCreatorItem) shown.get(0);
        assertEquals("card-1", item.getEntry().getId());

        presenter.onItemDeleted(item);
        assertEquals(1, removed.size());
        assertEquals(0, PreferencesManager.getCardCreatorHistory().size());
        presenter.detachView();
    }
}
