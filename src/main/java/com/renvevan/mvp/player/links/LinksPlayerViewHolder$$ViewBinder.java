/*
 * Binds the two view fields of LinksPlayerViewHolder from an item view and clears them again. bind
 * fills both fields by id, and unbind sets both back to null.
 */
package com.renvevan.mvp.player.links;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class LinksPlayerViewHolder$$ViewBinder<T extends LinksPlayerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The card is checked for its declared type as well as for being present, so a layout with
        // a different view type under this id fails at binding time.
        target.viewPlayer = finder.<GenerationsPitchCardView>castView(finder.<View>findRequiredView(source, R.id.view_player, "field 'viewPlayer'"), R.id.view_player, "field 'viewPlayer'");
        target.viewCover = finder.<View>findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    }

    @Override
    public void unbind(T target) {
        target.viewPlayer = null;
        target.viewCover = null;
    }
}
