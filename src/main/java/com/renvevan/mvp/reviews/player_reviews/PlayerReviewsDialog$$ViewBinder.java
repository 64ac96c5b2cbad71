/*
 * Wires the player reviews dialog's list, refresh and progress views into its fields, and routes
 * the close button to closeDialogClicked. Each required view is found through the finder, which
 * throws if an id is absent. unbind clears only the three view fields.
 */
package com.renvevan.mvp.reviews.player_reviews;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerReviewsDialog$$ViewBinder<T extends PlayerReviewsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_reviews, "field 'recyclerView'"), R.id.recycler_reviews, "field 'recyclerView'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        ((View) finder.findRequiredView(source, R.id.button_close, "method 'closeDialogClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // DebouncingOnClickListener drops repeat clicks that come in quick succession, so
                // a double tap closes the dialog once.
                target.closeDialogClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The close button keeps its click listener, because only field references are cleared.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
