/*
 * Connects the comments header row's views to a PlayerCommentsHeaderItemViewHolder. bind looks up
 * each required view in source and stores it in the holder's field, and for the three filter
 * labels it also installs a click listener that calls the matching holder method. unbind sets all
 * four fields back to null.
 */
package com.renvevan.mvp.player.comments_header_item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerCommentsHeaderItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.comments_header_item.PlayerCommentsHeaderItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this description when the id is absent,
        // instead of returning null, so the cast and listener setup below use the view without a
        // null check.
        view = finder.findRequiredView(source, R.id.text_filter_top_rated, "field 'textFilterTopRated' and method 'onTextFilterTopRated'");
        target.textFilterTopRated = finder.castView(view, R.id.text_filter_top_rated, "field 'textFilterTopRated'");
        // The debouncing listener ignores taps that arrive right after another one, so a quick
        // double tap runs onTextFilterTopRated once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFilterTopRated();
            }
        });
        view = finder.findRequiredView(source, R.id.text_filter_new, "field 'textFilterNew' and method 'onTextFilterNew'");
        target.textFilterNew = finder.castView(view, R.id.text_filter_new, "field 'textFilterNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFilterNew();
            }
        });
        view = finder.findRequiredView(source, R.id.text_filter_controversial, "field 'textFilterControversial' and method 'onTextFilterControversial'");
        target.textFilterControversial = finder.castView(view, R.id.text_filter_controversial, "field 'textFilterControversial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFilterControversial();
            }
        });
        // The title gets no click handler, so it is only looked up, cast and stored.
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_comments_title, "field 'textTitle'"), R.id.text_comments_title, "field 'textTitle'");
    }

    @Override
    public void unbind(T target) {
        // unbind only drops the view references; the click listeners set in bind stay attached to
        // the views.
        target.textFilterTopRated = null;
        target.textFilterNew = null;
        target.textFilterControversial = null;
        target.textTitle = null;
    }
}
