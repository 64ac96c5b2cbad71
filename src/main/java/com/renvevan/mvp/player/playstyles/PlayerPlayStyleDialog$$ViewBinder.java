/*
 * Wires the play-style dialog's views and click handlers. bind looks up each required view in the
 * source by id, casts it into the matching field of the target and attaches debouncing click
 * listeners that forward to onMain, onCancel and onLayoutTitle. unbind clears the six view fields,
 * so the dialog stops holding the views, while the listeners stay on the views themselves. A
 * missing id makes findRequiredView fail with the description string it was given.
 */
package com.renvevan.mvp.player.playstyles;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerPlayStyleDialog$$ViewBinder<T extends PlayerPlayStyleDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // layout_main is both a field and a click target, so the found view is kept in view and
        // used twice: once for the cast and once for the listener.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMain();
            }
        });
        target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
        target.imagePlayStyle = finder.castView(finder.findRequiredView(source, R.id.image_play_style, "field 'imagePlayStyle'"), R.id.image_play_style, "field 'imagePlayStyle'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.textDescription = finder.castView(finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
        // view_close and layout_title are click targets only; no field receives them, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.imagePlayStyle = null;
        target.textTitle = null;
        target.textDescription = null;
    }
}
