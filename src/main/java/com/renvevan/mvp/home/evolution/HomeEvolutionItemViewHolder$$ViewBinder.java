/*
 * Copies views out of an inflated item layout into the fields of a HomeEvolutionItemViewHolder,
 * and clears them again. bind looks up each of the nine ids under source and casts it to its
 * field's type, using the quoted field name in any failure message. unbind nulls the same nine
 * fields, so the holder keeps no view references afterwards.
 */
package com.renvevan.mvp.home.evolution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class HomeEvolutionItemViewHolder$$ViewBinder<T extends HomeEvolutionItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view here is required. ButterKnife's findRequiredView fails when the id is absent
     * under source, and castView fails when the found view is not of the field's type. A layout
     * edit that drops or retypes one of these ids therefore breaks binding at runtime.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainView'");
        target.mainView = finder.castView(view, R.id.main_layout, "field 'mainView'");
        view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
        target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
        target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
        view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
        target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
        view = finder.findRequiredView(source, R.id.image_points, "field 'imagePoints'");
        target.imagePoints = finder.castView(view, R.id.image_points, "field 'imagePoints'");
        view = finder.findRequiredView(source, R.id.text_free, "field 'textFree'");
        target.textFree = finder.castView(view, R.id.text_free, "field 'textFree'");
    }

    /**
     * Must list the same fields that bind sets. A field added to bind but not here would keep its
     * view referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.textName = null;
        target.imageBg = null;
        target.mainView = null;
        target.playerCard = null;
        target.textPrice = null;
        target.textPoints = null;
        target.imagePrice = null;
        target.imagePoints = null;
        target.textFree = null;
    }
}
