/*
 * Looks up the views a CommunityHubTabsFragment needs by id inside the given root and stores them
 * in its fields. It also routes taps on the back image to onBack through a debounced listener.
 * unbind clears the stored field references again. Every id below must be present in the inflated
 * layout, or the lookup fails.
 */
package com.renvevan.mvp.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommunityHubTabsFragment$$ViewBinder<T extends CommunityHubTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider field is a plain View, so the found view is stored directly without a cast.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        // The back image has no field, only a click listener, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.tabs = null;
        target.pager = null;
        target.divider = null;
        target.textTitle = null;
        target.imageBg = null;
    }
}
