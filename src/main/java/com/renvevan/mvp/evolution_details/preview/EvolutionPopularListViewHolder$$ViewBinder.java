/*
 * Binds layoutMain to layout_main and layoutMainContent to layout_player_list_item in the list row
 * holder, and nulls both on unbind.
 */
package com.renvevan.mvp.evolution_details.preview;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionPopularListViewHolder$$ViewBinder<T extends EvolutionPopularListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // layoutMain is declared as a plain View, so it skips the castView step that
        // layoutMainContent needs for its ViewGroup type.
        target.layoutMain = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMainContent = finder.castView((View) finder.findRequiredView(source, R.id.layout_player_list_item, "field 'layoutMainContent'"), R.id.layout_player_list_item, "field 'layoutMainContent'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutMainContent = null;
    }
}
