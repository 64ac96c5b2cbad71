/*
 * Generated ButterKnife binder for RareTypeItemViewHolder. bind finds each of the six required
 * views by id in the source, failing with the field name in the quoted message if one is missing,
 * then casts the typed ones and assigns them to the holder's package-private fields. unbind sets
 * the same six fields back to null, so the holder keeps no view references afterwards.
 */
package com.renvevan.mvp.player;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class RareTypeItemViewHolder$$ViewBinder<T extends RareTypeItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.rareTypeTextView, "field 'textView'");
        target.textView = finder.castView(view, R.id.rareTypeTextView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.image_evolution, "field 'imageEvolution'");
        target.imageEvolution = finder.castView(view, R.id.image_evolution, "field 'imageEvolution'");
        view = finder.findRequiredView(source, R.id.image_rare_type, "field 'imageRareType'");
        target.imageRareType = finder.castView(view, R.id.image_rare_type, "field 'imageRareType'");
        // viewSelected is a plain View field and needs no cast.
        view = finder.findRequiredView(source, R.id.view_selected, "field 'viewSelected'");
        target.viewSelected = view;
        view = finder.findRequiredView(source, R.id.image_evolution_rare_type, "field 'imageEvolutionRareType'");
        target.imageEvolutionRareType = finder.castView(view, R.id.image_evolution_rare_type, "field 'imageEvolutionRareType'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textView = null;
        target.imageEvolution = null;
        target.imageRareType = null;
        target.viewSelected = null;
        target.imageEvolutionRareType = null;
    }
}
