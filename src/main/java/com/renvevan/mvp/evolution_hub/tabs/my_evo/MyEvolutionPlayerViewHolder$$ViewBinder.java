/*
 * Connects a MyEvolutionPlayerViewHolder's five view fields to the views with matching resource
 * ids under the given source, and disconnects them again. bind looks up each id with
 * findRequiredView, then castView converts the result to the field's declared type. The quoted
 * field name is the text ButterKnife puts in its error when a view is absent or has the wrong
 * type.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class MyEvolutionPlayerViewHolder$$ViewBinder<T extends MyEvolutionPlayerViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.containerView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_tab_player_container_view, "field 'containerView'"), R.id.home_tab_player_container_view, "field 'containerView'");
        target.playerCard = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.card_view, "field 'playerCard'"), R.id.card_view, "field 'playerCard'");
        target.layout_upgrades = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_upgrades, "field 'layout_upgrades'"), R.id.layout_upgrades, "field 'layout_upgrades'");
        target.textUpgrades = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_upgrades, "field 'textUpgrades'"), R.id.text_upgrades, "field 'textUpgrades'");
        target.imageUpgrades = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_upgrades, "field 'imageUpgrades'"), R.id.image_upgrades, "field 'imageUpgrades'");
    }

    /**
     * Nulls exactly the fields that bind assigned, so a field added to one method must also be
     * added to the other.
     */
    @Override
    public void unbind(T target) {
        target.containerView = null;
        target.playerCard = null;
        target.layout_upgrades = null;
        target.textUpgrades = null;
        target.imageUpgrades = null;
    }
}
