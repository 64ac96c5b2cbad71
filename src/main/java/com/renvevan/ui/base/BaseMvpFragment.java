package com.renvevan.ui.base;

import app.core.BaseFragment;

/**
 * Base of the older screens that carry their own toolbar title: a tracked page named by its
 * title.
 */
public abstract class BaseMvpFragment extends BaseFragment {

    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return getTitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }
}
