package com.renvevan.mvp.cheapest_by_rating.dialogs;

import java.util.List;

import app.core.ListItem;

/**
 * A picker dialog listing choices; its presenter fills it and closes it.
 */
public interface CheapestByRatingView {

    void setItems(List<? extends ListItem> items);

    void closeDialog();
}
