/*
 * Fills ScannerAddPlayerDialog's title text field and connects its yes and cancel views to onYes
 * and onCancel through debouncing click listeners. unbind clears only textTitle, because the two
 * buttons are reached only through their listeners and not stored in fields.
 */
package com.renvevan.mvp.scanner.pack_details_search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ScannerAddPlayerDialog$$ViewBinder<T extends ScannerAddPlayerDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
        // The local view variable is reused for each lookup; each click listener captures target,
        // not the view.
        view = (View) finder.findRequiredView(source, R.id.text_yes, "method 'onYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYes();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_cancel, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textTitle = null;
    }
}
