/*
 * Connects a ClubImportSpotlightDialog to the views of its layout. bind finds each required view
 * by id in source, casts it to the field's type and stores it on the target. It also hooks two
 * debounced click handlers: one on layout_main, which also fills a field, and one on layout_title,
 * which fills none. unbind sets the eight fields it filled back to null and leaves the click
 * listeners on their views. A missing id or a view of the wrong type makes bind fail instead of
 * leaving a field null.
 */
package com.renvevan.mvp.club_import.dialogs;

import butterknife.ButterKnife;

public class ClubImportSpotlightDialog$$ViewBinder<T extends com.renvevan.mvp.club_import.dialogs.ClubImportSpotlightDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        // layout_main is both a field and a click target, so the one view looked up here is cast
        // for the field and also given the listener. A tap on it closes the dialog through onMain.
        view = (android.view.View) finder.findRequiredView(source, com.renvevan.R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = (android.view.ViewGroup) finder.castView(view, com.renvevan.R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onMain();
            }
        });
        target.layoutPopup = (android.view.ViewGroup) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.layout_popup, "field 'layoutPopup'"), com.renvevan.R.id.layout_popup, "field 'layoutPopup'");
        // The field named frameLayout is bound to layout_bottom_filters, and the dialog uses it as
        // its bottom sheet.
        target.frameLayout = (android.widget.FrameLayout) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.layout_bottom_filters, "field 'frameLayout'"), com.renvevan.R.id.layout_bottom_filters, "field 'frameLayout'");
        // The cast means the layout must declare MaxHeightRelativeLayout for this id. The dialog
        // sets its height cap in onCreate.
        target.layoutRecycler = (com.renvevan.common.ui.MaxHeightRelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.layout_recycler, "field 'layoutRecycler'"), com.renvevan.R.id.layout_recycler, "field 'layoutRecycler'");
        target.textTitle = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.text_title, "field 'textTitle'"), com.renvevan.R.id.text_title, "field 'textTitle'");
        target.progressBar = (android.widget.ProgressBar) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.progress_bar, "field 'progressBar'"), com.renvevan.R.id.progress_bar, "field 'progressBar'");
        target.recyclerView = (androidx.recyclerview.widget.RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.recycler, "field 'recyclerView'"), com.renvevan.R.id.recycler, "field 'recyclerView'");
        target.textPlayerStats = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, com.renvevan.R.id.text_player_stats, "field 'textPlayerStats'"), com.renvevan.R.id.text_player_stats, "field 'textPlayerStats'");
        // layout_title is bound only for its click, which toggles the bottom sheet through
        // onLayoutTitle.
        view = (android.view.View) finder.findRequiredView(source, com.renvevan.R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onLayoutTitle();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.layoutRecycler = null;
        target.textTitle = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.textPlayerStats = null;
    }
}
