/*
 * Looks up the fragment's main layout and its RecyclerView by ID, casting each one and failing
 * with the quoted description when a view is absent. unbind clears both fields. The layout ID
 * recycler is stored in the field recyclerView.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityDetailsHomeFragment$$ViewBinder<T extends com.renvevan.mvp.community.details.tabs.home.CommunityDetailsHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.recyclerView = null;
    }
}
