/*
 * Builds the card versions row's list from the cards the resource loader holds for the version
 * RenvevanUrls gives, wrapping each card as a PlayerItem inside a VersionListItem. A tap on such
 * an item becomes a ClubFilter posted through PremiumUtils. attachView must come before
 * loadCardVersions, which does nothing while no view is attached.
 */
package com.renvevan.mvp.filter.listitems.viewholders.cardversions;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import app.core.CardItem;
import app.core.ClubFilter;
import app.core.PlayerItem;
import app.core.PremiumUtils;
import app.core.RenvevanUrls;
import app.core.ResourceLoader2;
import app.core.VersionListItem;

/**
 * The older card versions filter row: the current year's card versions to pick from; a pick is
 * applied as the card version filter.
 */
public class CardVersionsPresenter {

    private FilterCardVersionsItemViewHolder view;

    public void attachView(FilterCardVersionsItemViewHolder view) {
        this.view = view;
    }

    public void loadCardVersions() {
        if (view == null) {
            return;
        }
        List<VersionListItem> items = new ArrayList<>();
        List<CardItem> cards = ResourceLoader2.getInstance(FbApplication.getInstance()).getCardsForCategory(RenvevanUrls.getVersion());
        // A null card list still ends the loading state, with an empty list shown.
        if (cards != null) {
            for (CardItem card : cards) {
                items.add(new VersionListItem(new PlayerItem(card.getName(), card.getId(), card.getImage())));
            }
        }
        view.setLoading(false);
        view.setCardVersions(items);
    }

    public void onItemClicked(Object item) {
        if (item instanceof VersionListItem && ((VersionListItem) item).getCardVersion() != null) {
            PremiumUtils.post(new ClubFilter(((VersionListItem) item).getCardVersion()));
        }
    }
}
