package com.renvevan.core.ui;

/**
 * Base of the pages shown inside a tabbed screen: a page has a subtitle, may be empty and can drop
 * its content; pages are not tracked on their own.
 */
public abstract class BaseFragment extends app.core.BaseFragment {

    public abstract String getSubtitle();

    public abstract boolean isEmpty();

    public abstract void clearContent();

    @Override
    public String getPageName() {
        return getSubtitle();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }
}
