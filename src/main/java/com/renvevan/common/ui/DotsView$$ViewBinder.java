/*
 * Binds the dot container of a DotsView and puts click listeners on the two arrow views, which
 * call onLeftArrow and onRightArrow on the target. Each listener is a DebouncingOnClickListener,
 * which ignores a click that comes before the previous click's posted re-enable has run. unbind
 * clears only layoutDots; the arrow listeners stay set on their views.
 */
package com.renvevan.common.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class DotsView$$ViewBinder<T extends com.renvevan.common.ui.DotsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_dots, "field 'layoutDots'");
        target.layoutDots = finder.castView(view, R.id.layout_dots, "field 'layoutDots'");
        view = finder.findRequiredView(source, R.id.view_scroll_left, "method 'onLeftArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftArrow();
            }
        });
        view = finder.findRequiredView(source, R.id.view_scroll_right, "method 'onRightArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightArrow();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutDots = null;
    }
}
