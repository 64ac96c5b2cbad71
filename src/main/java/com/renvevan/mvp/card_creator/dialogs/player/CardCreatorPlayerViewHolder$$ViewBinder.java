/*
 * Fills the three view fields of CardCreatorPlayerViewHolder from a grid cell's layout: the main
 * container, the portrait image and the cover view that carries the selection highlight. unbind
 * sets all three back to null. No click listeners are attached here, since the holder sets its own
 * in bind.
 */
package com.renvevan.mvp.card_creator.dialogs.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * A view binder for {@link CardCreatorPlayerViewHolder}
 */
public class CardCreatorPlayerViewHolder$$ViewBinder<T extends CardCreatorPlayerViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView(
                finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imagePlayer = finder.castView(
                finder.findRequiredView(source, R.id.image_player, "field 'imagePlayer'"), R.id.image_player, "field 'imagePlayer'");
        target.viewCover = finder.findRequiredView(
                source, R.id.view_cover, "field 'viewCover'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.imagePlayer = null;
        target.viewCover = null;
    }
}
