/*
 * Attaches a tile holder's six view fields to the views under one inflated tile, and clears them
 * again. bind finds each required id under source, casts the view to the field's declared type and
 * stores it, so a missing or mistyped view fails with the quoted field description. unbind nulls
 * the same six fields.
 */
package com.renvevan.mvp.draft_chooser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;

public class DraftChooserTopPanelViewHolder$$ViewBinder<T extends DraftChooserTopPanelViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_draft_chooser_main, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.item_draft_chooser_main, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.item_draft_chooser_background, "field 'backgroundView'");
        target.backgroundView = finder.castView(view, R.id.item_draft_chooser_background, "field 'backgroundView'");
        view = finder.findRequiredView(source, R.id.item_draft_chooser_container, "field 'containerView'");
        // containerView is the view the fragment later gives a click listener, so it must exist in
        // every tile layout.
        target.containerView = finder.castView(view, R.id.item_draft_chooser_container, "field 'containerView'");
        view = finder.findRequiredView(source, R.id.item_draft_chooser_selection_overlay, "field 'selectionView'");
        target.selectionView = finder.castView(view, R.id.item_draft_chooser_selection_overlay, "field 'selectionView'");
        view = finder.findRequiredView(source, R.id.item_draft_chooser_foreground_view, "field 'foregroundView'");
        target.foregroundView = finder.castView(view, R.id.item_draft_chooser_foreground_view, "field 'foregroundView'");
        // chemistryDiamondsView has a custom view type, so the tile layout must place that class
        // under view_chemistry_diamonds for the cast to succeed.
        view = finder.findRequiredView(source, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
        target.chemistryDiamondsView = finder.castView(view, R.id.view_chemistry_diamonds, "field 'chemistryDiamondsView'");
    }

    @Override
    public void unbind(T target) {
        // Only references are cleared; the views and any listeners already set on them stay in
        // place.
        target.mainLayout = null;
        target.backgroundView = null;
        target.containerView = null;
        target.selectionView = null;
        target.foregroundView = null;
        target.chemistryDiamondsView = null;
    }
}
