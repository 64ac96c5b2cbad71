/*
 * Wires the evolutions fragment's two view fields to the inflated layout. bind looks up
 * layout_main and recycler, casts them to the field types and stores them on the target. unbind
 * sets both fields back to null.
 */
package com.renvevan.mvp.player.evolution_new;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerEvolutionsFragmentNew$$ViewBinder<T extends PlayerEvolutionsFragmentNew> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted field name
        // appears in its error message.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.recycler = null;
    }
}
