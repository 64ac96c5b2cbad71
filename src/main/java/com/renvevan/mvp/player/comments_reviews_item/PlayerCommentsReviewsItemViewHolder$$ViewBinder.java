/*
 * Connects the comments/reviews tab row's views to a PlayerCommentsReviewsItemViewHolder. The two
 * tab labels are stored and wired to onComments and onReviews through debouncing click listeners,
 * and the two divider views are stored as plain views. unbind nulls all four fields.
 */
package com.renvevan.mvp.player.comments_reviews_item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerCommentsReviewsItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.comments_reviews_item.PlayerCommentsReviewsItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup fails with this description if the layout lacks the id, so the listener below
        // never sees a null view.
        view = finder.findRequiredView(source, R.id.text_reviews, "field 'textReviews' and method 'onReviews'");
        target.textReviews = finder.castView(view, R.id.text_reviews, "field 'textReviews'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReviews();
            }
        });
        view = finder.findRequiredView(source, R.id.text_comments, "field 'textComments' and method 'onComments'");
        target.textComments = finder.castView(view, R.id.text_comments, "field 'textComments'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComments();
            }
        });
        // The dividers are plain View fields, so they need no cast and get no click handler.
        target.dividerComments = finder.findRequiredView(source, R.id.divider_comments, "field 'dividerComments'");
        target.dividerReviews = finder.findRequiredView(source, R.id.divider_reviews, "field 'dividerReviews'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are dropped; the click listeners set in bind stay on the views.
        target.textReviews = null;
        target.textComments = null;
        target.dividerComments = null;
        target.dividerReviews = null;
    }
}
