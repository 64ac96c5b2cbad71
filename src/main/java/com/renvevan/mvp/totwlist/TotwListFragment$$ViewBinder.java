/*
 * Assigns each view field of a TotwListFragment from the screen layout by id, and clears those
 * fields on unbind. The fragment binds in onCreateView and unbinds in onDestroyView. Each id must
 * exist in the inflated layout, since findRequiredView fails with the quoted field description
 * otherwise, and castView checks the field's declared type.
 */
package com.renvevan.mvp.totwlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class TotwListFragment$$ViewBinder<T extends TotwListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.totwListPullLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.totw_list_pull, "field 'totwListPullLayout'"), R.id.totw_list_pull, "field 'totwListPullLayout'");
        target.totwListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.totw_list, "field 'totwListView'"), R.id.totw_list, "field 'totwListView'");
        target.noTotwFoundTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_totw_found, "field 'noTotwFoundTextView'"), R.id.no_totw_found, "field 'noTotwFoundTextView'");
        target.textScreenTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // The field is a plain View, so this lookup needs no cast and skips castView.
        target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    }

    @Override
    public void unbind(T target) {
        // Clears all seven fields bound above, so the fragment holds no views between
        // onDestroyView and the next onCreateView.
        target.totwListPullLayout = null;
        target.totwListView = null;
        target.noTotwFoundTextView = null;
        target.textScreenTitle = null;
        target.appBarLayout = null;
        target.layoutMain = null;
        target.viewToolbarSpace = null;
    }
}
