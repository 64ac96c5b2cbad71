package com.renvevan.mvp.compare.load;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.CompareLoadView;
import app.core.ComparePlayerItem;
import app.core.PlayerInformationData;

/**
 * The players of the compare load dialog: those handed to it, narrowed by the typed name. Without
 * players handed over the dialog has none to list.
 */
public class ComparePresenter {

    private CompareLoadView view;
    private final List<ComparePlayerItem> items = new ArrayList<>();

    public void bindView(CompareLoadView view) {
        this.view = view;
    }

    public void loadItems() {
        setItems(new ArrayList<>());
    }

    public void setItems(List<ComparePlayerItem> players) {
        items.clear();
        if (players != null) {
            items.addAll(players);
        }
        if (view != null) {
            view.showItems(items);
        }
    }

    /** An empty or null text lists every player again. */
    public void onSearchTextChanged(String text) {
        if (view == null) {
            return;
        }
        if (text == null || text.isEmpty()) {
            view.showItems(items);
            return;
        }
        String query = text.toLowerCase(Locale.ENGLISH);
        List<ComparePlayerItem> found = new ArrayList<>();
        for (ComparePlayerItem item : items) {
            PlayerInformationData player = item.getPlayerInformation();
            String name = player == null ? null : player.getPlayerFullName();
            if (name != null && name.toLowerCase(Locale.ENGLISH).contains(query)) {
                found.add(item);
            }
        }
        view.showItems(found);
    }

    public void onCloseClicked() {
        if (view != null) {
            view.closeDialog();
        }
    }

    public void onDialogDismissed() {
        view = null;
    }
}
