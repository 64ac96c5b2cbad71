/*
 * Binds the FAQ fragment's background, title and app bar views to its fields, and wires two link
 * views to the fragment's onLink4 and onLink10 handlers. unbind clears only the three view fields.
 */
package com.renvevan.mvp.import_faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class ImportFaqFragment$$ViewBinder<T extends ImportFaqFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
        target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.text_link_4, "method 'onLink4'");
        // Debouncing ignores clicks that arrive before the listener is re-enabled after the
        // previous one, so rapid repeated taps do not each call the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLink4();
            }
        });
        view = finder.findRequiredView(source, R.id.text_link_10, "method 'onLink10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLink10();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on their views; only the field references are
        // cleared.
        target.imageBg = null;
        target.textScreenTitle = null;
        target.appBarLayout = null;
    }
}
