package com.renvevan.mvp.consumables;

import com.renvevan.gateway.response.ConsumableItem;

import java.util.List;

/**
 * The older consumables screen, as its presenter drives it.
 */
public interface ConsumablesView {

    void setItems(List<ConsumableItem> items);

    void hideRefreshing();
}
