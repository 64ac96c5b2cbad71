/*
 * Binds the four view fields of CheapestViewAllFragment from a layout source and clears them
 * again. bind must run after the fragment's view is inflated, and unbind before those views are
 * discarded.
 */
package com.renvevan.mvp.cheapest_by_rating.view_all;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CheapestViewAllFragment$$ViewBinder<T extends CheapestViewAllFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the field name as its description, so a missing or wrongly typed view
        // fails with an error that names the field. The cast type is inferred from the target
        // field.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        target.layoutMain =  finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    }

    public void unbind(T target) {
        target.recyclerView = null;
        target.progressBar = null;
        target.swipeRefreshLayout = null;
        target.layoutMain=null;
    }
}
