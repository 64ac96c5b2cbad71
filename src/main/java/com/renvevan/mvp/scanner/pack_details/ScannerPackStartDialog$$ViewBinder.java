/*
 * Connects the dialog's OK view to ScannerPackStartDialog.onOk through a debouncing click
 * listener, so rapid repeated taps do not call onOk more than once per debounce window.
 */
package com.renvevan.mvp.scanner.pack_details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ScannerPackStartDialog$$ViewBinder<T extends ScannerPackStartDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.text_ok, "method 'onOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOk();
            }
        });
    }

    /**
     * Nothing to clear: the dialog holds no bound view fields, only this click listener.
     */
    @Override
    public void unbind(T target) {
    }
}
