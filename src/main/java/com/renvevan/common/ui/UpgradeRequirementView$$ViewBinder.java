/*
 * Binds the six required views of an UpgradeRequirementView by id, failing on any missing id, and
 * clears them on unbind. Each found view is cast to its field's type.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class UpgradeRequirementView$$ViewBinder<T extends UpgradeRequirementView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imageAchieved = finder.castView(finder.findRequiredView(source, R.id.image_achieved, "field 'imageAchieved'"), R.id.image_achieved, "field 'imageAchieved'");
        // The text_requirement id fills the textRequirements field. The names differ, so match by
        // id when renaming.
        target.textRequirements = finder.castView(finder.findRequiredView(source, R.id.text_requirement, "field 'textRequirements'"), R.id.text_requirement, "field 'textRequirements'");
        target.textUpgrades = finder.castView(finder.findRequiredView(source, R.id.text_upgrades, "field 'textUpgrades'"), R.id.text_upgrades, "field 'textUpgrades'");
        target.textDone = finder.castView(finder.findRequiredView(source, R.id.text_done, "field 'textDone'"), R.id.text_done, "field 'textDone'");
        target.layoutRepeatable = finder.castView(finder.findRequiredView(source, R.id.layout_repeatable, "field 'layoutRepeatable'"), R.id.layout_repeatable, "field 'layoutRepeatable'");
    }

    /**
     * Nulls the same six fields so the view drops its references to the inflated children.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.imageAchieved = null;
        target.textRequirements = null;
        target.textUpgrades = null;
        target.textDone = null;
        target.layoutRepeatable = null;
    }
}
