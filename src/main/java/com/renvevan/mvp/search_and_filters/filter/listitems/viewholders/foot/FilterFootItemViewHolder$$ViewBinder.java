/*
 * Connects the foot filter view holder to its layout. It stores the expanded container in
 * layoutMain and sends taps on the left and right foot views to the holder's click methods. The
 * holder can read layoutMain only after bind has run, and unbind clears only that reference.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.foot;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterFootItemViewHolder$$ViewBinder<T extends FilterFootItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the item
        // layout, so a renamed id shows up at bind time.
        view = (View) finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.filterItemFootLeft, "method 'leftFootClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftFootClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filterItemFootRight, "method 'rightFootClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightFootClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
    }
}
