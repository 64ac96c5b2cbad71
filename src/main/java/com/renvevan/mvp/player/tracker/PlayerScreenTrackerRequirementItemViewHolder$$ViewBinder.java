/*
 * Connects the requirement row holder to its layout. bind looks up eight views by id in source and
 * stores them in the holder's fields, and unbind sets the same eight fields back to null. The
 * holder's constructor calls ButterKnife.bind, so the fields are filled before any item data is
 * bound to them.
 */
package com.renvevan.mvp.player.tracker;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenTrackerRequirementItemViewHolder$$ViewBinder<T extends PlayerScreenTrackerRequirementItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with a message naming the field when the id is absent from
        // source. castView then converts the found view to the field's declared type.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imageTitle = finder.castView((View) finder.findRequiredView(source, R.id.image_title, "field 'imageTitle'"), R.id.image_title, "field 'imageTitle'");
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.flowRewards = finder.castView((View) finder.findRequiredView(source, R.id.flow_rewards, "field 'flowRewards'"), R.id.flow_rewards, "field 'flowRewards'");
        target.textUpgradeTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_upgrade_title, "field 'textUpgradeTitle'"), R.id.text_upgrade_title, "field 'textUpgradeTitle'");
        target.upgradesView = finder.castView((View) finder.findRequiredView(source, R.id.upgrades_view, "field 'upgradesView'"), R.id.upgrades_view, "field 'upgradesView'");
        target.textTopUpgrades = finder.castView((View) finder.findRequiredView(source, R.id.text_top_upgrades, "field 'textTopUpgrades'"), R.id.text_top_upgrades, "field 'textTopUpgrades'");
        // layoutRepeatable is declared as a plain View, so it is assigned without a castView step.
        target.layoutRepeatable = (View) finder.findRequiredView(source, R.id.layout_repeatable, "field 'layoutRepeatable'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.imageTitle = null;
        target.textTitle = null;
        target.flowRewards = null;
        target.textUpgradeTitle = null;
        target.upgradesView = null;
        target.textTopUpgrades = null;
        target.layoutRepeatable = null;
    }
}
