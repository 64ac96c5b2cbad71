/*
 * Fills the version dialog with one item per card of the current version's category, and closes
 * the dialog on request. attachView must come first; after dismissal the view is dropped.
 */
package com.renvevan.mvp.card_generator.dialogs.version;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import app.core.CardItem;
import app.core.PlayerItem;
import app.core.RenvevanUrls;
import app.core.ResourceLoader2;
import app.core.VersionListItem;

/**
 * The card generator's version picker: the card versions of the current year.
 */
public class VersionDialogPresenter {

    private VersionDialog view;

    public void attachView(VersionDialog view) {
        this.view = view;
        List<VersionListItem> items = new ArrayList<>();
        List<CardItem> cards = ResourceLoader2.getInstance(FbApplication.getInstance()).getCardsForCategory(RenvevanUrls.getVersion());
        // A null card list leaves the dialog with an empty list rather than failing.
        if (cards != null) {
            for (CardItem card : cards) {
                items.add(new VersionListItem(new PlayerItem(card.getName(), card.getId(), card.getImage())));
            }
        }
        view.setItems(items);
    }

    public void onCloseClicked() {
        // After onDialogDismissed the view is null, so a late close click does nothing.
        if (view != null) {
            view.closeDialog();
        }
    }

    public void onDialogDismissed() {
        view = null;
    }
}
