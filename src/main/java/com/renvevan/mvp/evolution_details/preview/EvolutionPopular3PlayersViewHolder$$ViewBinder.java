/*
 * Binds the three pitch card fields of the three-player holder to the views with ids card1, card2
 * and card3 in the given source, and clears them again on unbind.
 */
package com.renvevan.mvp.evolution_details.preview;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionPopular3PlayersViewHolder$$ViewBinder<T extends EvolutionPopular3PlayersViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field text when an id is absent, so a layout
        // missing any one card cannot bind.
        target.card1 = finder.castView((View) finder.findRequiredView(source, R.id.card1, "field 'card1'"), R.id.card1, "field 'card1'");
        target.card2 = finder.castView((View) finder.findRequiredView(source, R.id.card2, "field 'card2'"), R.id.card2, "field 'card2'");
        target.card3 = finder.castView((View) finder.findRequiredView(source, R.id.card3, "field 'card3'"), R.id.card3, "field 'card3'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views.
        target.card1 = null;
        target.card2 = null;
        target.card3 = null;
    }
}
