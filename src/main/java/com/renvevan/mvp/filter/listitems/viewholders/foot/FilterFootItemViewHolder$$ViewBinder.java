/*
 * Binds the foot row's main layout field and wires two buttons to leftFootClicked and
 * rightFootClicked; unbind clears the field.
 */
package com.renvevan.mvp.filter.listitems.viewholders.foot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FilterFootItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.filter.listitems.viewholders.foot.FilterFootItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362150, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, 2131362150, "field 'layoutMain'");
        view = finder.findRequiredView(source, 2131362143, "method 'leftFootClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap posts one
        // selection.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leftFootClicked();
            }
        });
        view = finder.findRequiredView(source, 2131362144, "method 'rightFootClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightFootClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listeners stay on the button views.
        target.layoutMain = null;
    }
}
