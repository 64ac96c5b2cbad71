/*
 * Copies three views from an inflated item layout into the package-visible fields of an
 * AddMyEvolutionPlayerViewHolder, and sets them back to null when unbound.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo;

import butterknife.ButterKnife;

import com.renvevan.R;

public class AddMyEvolutionPlayerViewHolder$$ViewBinder<T extends AddMyEvolutionPlayerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout. The quoted field name is
        // used only in that error message.
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.image = finder.castView(finder.findRequiredView(source, R.id.image_add_my_evolution_player, "field 'image'"), R.id.image_add_my_evolution_player, "field 'image'");
        target.layoutContainer = finder.castView(finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'"), R.id.layout_container, "field 'layoutContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the holder from keeping references to the views once they are
        // unbound.
        target.layoutMain = null;
        target.image = null;
        target.layoutContainer = null;
    }
}
