/*
 * Connects a LinkSubscriptionDialog to its inflated layout. bind first lets the FilterDialog
 * binder handle the inherited views. It then looks up the main layout and the message text by id,
 * and attaches debounced click handlers that pass the yes and no taps to the dialog. unbind
 * follows the same parent-first order and clears the two fields it set.
 */
package com.renvevan.common.subscription;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class LinkSubscriptionDialog$$ViewBinder<T extends LinkSubscriptionDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so a renamed or removed view breaks binding at once instead of leaving a null
        // field.
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_message, "field 'textMessage'"), R.id.text_message, "field 'textMessage'");
        ((View) finder.findRequiredView(source, R.id.text_yes, "method 'onYes'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onYes();
            }
        });
        ((View) finder.findRequiredView(source, R.id.text_no, "method 'onNo'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onNo();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.layoutMain = null;
        target.textMessage = null;
    }
}
