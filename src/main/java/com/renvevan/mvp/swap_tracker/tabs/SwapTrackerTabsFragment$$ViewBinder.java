/*
 * Assigns SwapTrackerTabsFragment's six view fields from the fragment's inflated layout through
 * ButterKnife's Finder, and clears them again in unbind. Each lookup is required, so bind fails if
 * the layout lacks any of these ids. The fragment must call it after inflating and before it
 * touches the fields. No click handlers are wired here.
 */
package com.renvevan.mvp.swap_tracker.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class SwapTrackerTabsFragment$$ViewBinder<T extends SwapTrackerTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        // The layout id is layout_app_bar_header while the field is layoutHeader, so a rename on
        // either side must keep this pairing.
        view = finder.findRequiredView(source, R.id.layout_app_bar_header, "field 'layoutHeader'");
        target.layoutHeader = finder.castView(view, R.id.layout_app_bar_header, "field 'layoutHeader'");
        view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
        target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
        view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
        // The toolbar space is stored as a plain View, so no cast step is needed.
        target.viewToolbarSpace = view;
    }

    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.tabs = null;
        target.pager = null;
        target.layoutHeader = null;
        target.textScreenTitle = null;
        target.viewToolbarSpace = null;
    }
}
