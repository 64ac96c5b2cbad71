/*
 * Looks up each view that HomeTabBaseFragment fills through @Bind in the inflated root passed as
 * source, casts it to the field's type and stores it on the fragment, and unbind later clears
 * those same fields. bind has to run after the whole screen, including any header layout, is
 * inflated, because each required lookup fails when its id is absent.
 */
package com.renvevan.mvp.home.tabs.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class HomeTabBaseFragment$$ViewBinder<T extends HomeTabBaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for every lookup; each call passes a field description that ButterKnife puts in
        // its error when the id is missing or the view has another type.
        android.view.View view;
        view = (View) finder.findRequiredView(source, R.id.home_tab_header_container, "field 'headerContainer'");
        target.headerContainer = (RelativeLayout) finder.castView(view, R.id.home_tab_header_container, "field 'headerContainer'");
        view = (View) finder.findRequiredView(source, R.id.home_tab_content, "field 'contentRecyclerView'");
        target.contentRecyclerView = (RecyclerView) finder.castView(view, R.id.home_tab_content, "field 'contentRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.home_tab_content_empty, "field 'contentEmptyTextView'");
        target.contentEmptyTextView = (TextView) finder.castView(view, R.id.home_tab_content_empty, "field 'contentEmptyTextView'");
        view = (View) finder.findRequiredView(source, R.id.text_info, "field 'textInfo'");
        target.textInfo = (TextView) finder.castView(view, R.id.text_info, "field 'textInfo'");
        view = (View) finder.findRequiredView(source, R.id.text_watched_info, "field 'textWatched'");
        target.textWatched = (TextView) finder.castView(view, R.id.text_watched_info, "field 'textWatched'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = (View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        // The grid toggle is the only optional view: when the layout has no image_list_grid the
        // lookup yields null, the field stays null, and the fragment checks for null before using
        // it.
        view = (View) finder.findOptionalView(source, R.id.image_list_grid, null);
        target.imageListGrid = (AppCompatImageView) finder.castView(view, R.id.image_list_grid, "field 'imageListGrid'");
    }

    /**
     * Nulls every field that bind set, so the fragment keeps no view references after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.headerContainer = null;
        target.contentRecyclerView = null;
        target.contentEmptyTextView = null;
        target.textInfo = null;
        target.textWatched = null;
        target.swipeRefresh = null;
        target.appBarLayout = null;
        target.imageListGrid = null;
    }
}
