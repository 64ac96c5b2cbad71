/*
 * Binds the two views that FullCardGridViewHolder reads. bind looks up each id in the source,
 * casts the view and stores it on the target, and unbind sets both fields back to null so the
 * holder no longer references those views.
 */
package com.renvevan.common.view_holders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class FullCardGridViewHolder$$ViewBinder<T extends com.renvevan.common.view_holders.FullCardGridViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the exception ButterKnife throws when the id is
        // missing or the cast fails.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
        target.playerCard = (GenerationsPitchCardView) finder.castView(view, R.id.player_card, "field 'playerCard'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.playerCard = null;
    }
}
