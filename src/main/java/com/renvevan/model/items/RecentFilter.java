package com.renvevan.model.items;

import app.core.FilterGroup;
import core.RecentItem;

/**
 * A recent filter group as a row of the previous filters dialog.
 */
public class RecentFilter extends RecentItem {

    public RecentFilter(FilterGroup filterGroup) {
        super(filterGroup);
    }
}
