/*
 * Lists the current version's cards as assets, each with its name and image URL, in a dialog, and
 * closes the dialog on request. The view is held from attachView until onDialogDismissed.
 */
package com.renvevan.mvp.card_generator.dialogs.version_backend_assets;

import com.renvevan.FbApplication;
import com.renvevan.gateway.response.BackendAssetModel;
import com.renvevan.model.items.BackendAssetItem;
import com.renvevan.mvp.cheapest_by_rating.dialogs.CheapestByRatingView;

import java.util.ArrayList;
import java.util.List;

import app.core.CardItem;
import app.core.RenvevanUrls;
import app.core.ResourceLoader2;

/**
 * The asset picker of the card generator: the card designs of the current year with their images.
 */
public class BackendAssetsPresenter {

    private CheapestByRatingView view;

    public void attachView(CheapestByRatingView view) {
        this.view = view;
        List<BackendAssetItem> items = new ArrayList<>();
        List<CardItem> cards = ResourceLoader2.getInstance(FbApplication.getInstance()).getCardsForCategory(RenvevanUrls.getVersion());
        // A null card list still reaches setItems, as an empty list.
        if (cards != null) {
            for (CardItem card : cards) {
                // A card without images still gets an item with a null URL, which
                // BackendAssetSelectListener then ignores when it is picked.
                items.add(new BackendAssetItem(new BackendAssetModel(card.getName(), card.getImages() != null ? card.getImages().getUrl() : null)));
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
