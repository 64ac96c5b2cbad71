/*
 * Binds the report dialog's main layout to its field and forwards debounced clicks on the cancel
 * and report buttons to onCancel and onReport. unbind clears only layoutMain, since it is the one
 * view stored on the dialog.
 */
package com.renvevan.mvp.player.comments;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommentsReportDialog$$ViewBinder<T extends CommentsReportDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        ((View) finder.findRequiredView(source, R.id.button_cancel, "method 'onCancel'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        ((View) finder.findRequiredView(source, R.id.button_report, "method 'onReport'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReport();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
    }
}
