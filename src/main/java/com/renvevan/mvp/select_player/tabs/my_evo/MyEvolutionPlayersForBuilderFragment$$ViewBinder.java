/*
 * Connects the evolution players fragment to its layout: bind looks up six views by id and stores
 * them in the fragment's fields, and attaches debouncing click listeners that call onImageGrid,
 * onImageList and onLogin. unbind clears those six fields; the login text only gets a click
 * handler, so it has no field.
 */
package com.renvevan.mvp.select_player.tabs.my_evo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class MyEvolutionPlayersForBuilderFragment$$ViewBinder<T extends com.renvevan.mvp.select_player.tabs.my_evo.MyEvolutionPlayersForBuilderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One looked-up view serves both the stored field and its click listener.
        view = finder.findRequiredView(source, R.id.image_grid, "field 'imageGrid' and method 'onImageGrid'");
        target.imageGrid = finder.castView(view, R.id.image_grid, "field 'imageGrid'");
        // The target is captured as final so the listener calls onImageGrid on the fragment bound
        // here; the debouncing base class drops clicks that arrive before its posted re-enable
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageGrid();
            }
        });
        view = finder.findRequiredView(source, R.id.image_list, "field 'imageList' and method 'onImageList'");
        target.imageList = finder.castView(view, R.id.image_list, "field 'imageList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageList();
            }
        });
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_login_needed, "field 'layoutLoginNeeded'");
        target.layoutLoginNeeded = finder.castView(view, R.id.layout_login_needed, "field 'layoutLoginNeeded'");
        view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
        target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_login, "method 'onLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.imageGrid = null;
        target.imageList = null;
        target.recyclerView = null;
        target.layoutLoginNeeded = null;
        target.layoutHeader = null;
        target.textTitle = null;
    }
}
