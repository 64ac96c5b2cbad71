/*
 * Fills the three view fields that a HomeTabViewHolder uses to show a player card, and nulls them
 * in unbind, under ButterKnife's ViewBinder contract. Each id is looked up as required and cast to
 * its field type. The container must therefore be a RelativeLayout and the player view a
 * GenerationsPitchCardView, while layoutCardContainer only needs to be a ViewGroup.
 */
package com.renvevan.mvp.home.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class HomeTabViewHolder$$ViewBinder<T extends HomeTabViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.containerView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_tab_player_container_view, "field 'containerView'"), R.id.home_tab_player_container_view, "field 'containerView'");
        target.playerView = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.home_tab_player_view, "field 'playerView'"), R.id.home_tab_player_view, "field 'playerView'");
        target.layoutCardContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_card_container, "field 'layoutCardContainer'"), R.id.layout_card_container, "field 'layoutCardContainer'");
    }

    @Override
    public void unbind(T target) {
        target.containerView = null;
        target.playerView = null;
        target.layoutCardContainer = null;
    }
}
