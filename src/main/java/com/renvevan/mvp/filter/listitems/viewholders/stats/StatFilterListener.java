package com.renvevan.mvp.filter.listitems.viewholders.stats;

import com.renvevan.gateway.response.StatFilter;

import app.core.ItemClickListener;
import app.core.PremiumUtils;

/**
 * Hears the range typed for a stat in the filters (Done on the keyboard) and adds it as a stat
 * filter.
 */
public class StatFilterListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
    }

    public void onStatFilterChanged(String name, String key, int min, int max) {
        PremiumUtils.addFilter(new StatFilter(name, key, min, max));
    }
}
