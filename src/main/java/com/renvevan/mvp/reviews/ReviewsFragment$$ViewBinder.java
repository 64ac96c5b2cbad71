/*
 * Wires the views of the reviews fragment's layout into that fragment's fields, and clears them
 * again. bind looks up each id in the source through the finder, casts the view to the field's
 * type and stores it. findRequiredView throws when an id is missing, with the field name in the
 * message. unbind nulls the same seven fields, so bind must run before the fragment uses them, and
 * they must not be read after unbind.
 */
package com.renvevan.mvp.reviews;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class ReviewsFragment$$ViewBinder<T extends ReviewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the same id and field description twice, once to find the view and
        // once to cast it, so either error names the field.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_reviews, "field 'recyclerView'"), R.id.recycler_reviews, "field 'recyclerView'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        target.textScreenTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
        // The field is a plain View, so no cast step is needed.
        target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the fragment outlive its views without holding on to them.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.layoutMain = null;
        target.appBarLayout = null;
        target.textScreenTitle = null;
        target.viewToolbarSpace = null;
    }
}
