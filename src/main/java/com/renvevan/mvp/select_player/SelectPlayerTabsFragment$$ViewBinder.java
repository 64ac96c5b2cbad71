/*
 * Connects the tabs screen fragment to its inflated layout: bind looks up the main layout, tab
 * strip and title views by id and stores them in the fragment's fields, and wires the back image
 * to the fragment's onBack through a debouncing click listener; unbind clears the three view
 * fields afterwards.
 */
package com.renvevan.mvp.select_player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SelectPlayerTabsFragment$$ViewBinder<T extends com.renvevan.mvp.select_player.SelectPlayerTabsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        // The back image only receives a click handler and is never stored in a field, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.tabs = null;
        target.textTitle = null;
    }
}
