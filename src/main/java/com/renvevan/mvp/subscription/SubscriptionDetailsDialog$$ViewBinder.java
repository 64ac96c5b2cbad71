/*
 * Binds the subscription dialog's views and attaches its two click handlers. The layout_main view
 * is both stored in a field and made to call onMain. The layout_title view is only given a
 * listener that calls onLayoutTitle. All six fields are required, so a layout missing any of them
 * fails at bind time.
 */
package com.renvevan.mvp.subscription;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SubscriptionDetailsDialog$$ViewBinder<T extends SubscriptionDetailsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // so a missing id reports both uses.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap does not close the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        target.layoutPopup = finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        target.layoutFreeTrial = finder.castView((View) finder.findRequiredView(source, R.id.layout_free_trial, "field 'layoutFreeTrial'"), R.id.layout_free_trial, "field 'layoutFreeTrial'");
        target.textFreeTrials = finder.castView((View) finder.findRequiredView(source, R.id.text_free_trial, "field 'textFreeTrials'"), R.id.text_free_trial, "field 'textFreeTrials'");
        target.scroll = finder.castView((View) finder.findRequiredView(source, R.id.scroll, "field 'scroll'"), R.id.scroll, "field 'scroll'");
        // The title is not kept in a field, so nothing for it is cleared in unbind.
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    /**
     * Only the field references are cleared. The click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.layoutFreeTrial = null;
        target.textFreeTrials = null;
        target.scroll = null;
    }
}
