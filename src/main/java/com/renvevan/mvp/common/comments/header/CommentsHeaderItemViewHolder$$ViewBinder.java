/*
 * Wires the comments header holder's three filter labels by resource id and routes each label's
 * click to the matching handler on the holder. bind has to run before the holder touches these
 * fields, and every click goes through ButterKnife's DebouncingOnClickListener, which drops rapid
 * repeat taps. unbind only clears the three fields.
 */
package com.renvevan.mvp.common.comments.header;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommentsHeaderItemViewHolder$$ViewBinder<T extends CommentsHeaderItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string is used in that error. castView throws if the view is not a TextView.
        view = (View) finder.findRequiredView(source, R.id.text_filter_top_rated, "field 'textFilterTopRated' and method 'onTextFilterTopRated'");
        target.textFilterTopRated = (TextView) finder.castView(view, R.id.text_filter_top_rated, "field 'textFilterTopRated'");
        // The listener captures target, so a click on the label calls the holder's handler even
        // after unbind has cleared the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFilterTopRated();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_filter_new, "field 'textFilterNew' and method 'onTextFilterNew'");
        target.textFilterNew = (TextView) finder.castView(view, R.id.text_filter_new, "field 'textFilterNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFilterNew();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_filter_controversial, "field 'textFilterControversial' and method 'onTextFilterControversial'");
        target.textFilterControversial = (TextView) finder.castView(view, R.id.text_filter_controversial, "field 'textFilterControversial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFilterControversial();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners stay attached to the views; only the holder's references are
        // dropped.
        target.textFilterTopRated = null;
        target.textFilterNew = null;
        target.textFilterControversial = null;
    }
}
