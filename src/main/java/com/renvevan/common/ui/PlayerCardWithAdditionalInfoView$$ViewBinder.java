/*
 * Copies each of the eleven child views that PlayerCardWithAdditionalInfoView needs out of its
 * inflated layout into that view's package-private fields, and clears them again on unbind. The
 * view calls ButterKnife.bind(this, this) after inflating its layout, and ButterKnife routes that
 * call to bind here. unbind is the reverse path, which drops the references.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerCardWithAdditionalInfoView$$ViewBinder<T extends com.renvevan.common.ui.PlayerCardWithAdditionalInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup uses findRequiredView, so a layout missing one of these ids fails the bind
        // with an error naming the field from the quoted description instead of leaving the field
        // null. castView then casts the view to the field's declared type, for example
        // GenerationsPitchCardView for playerView.
        target.playerView = finder.castView(finder.findRequiredView(source, R.id.home_tab_player_view, "field 'playerView'"), R.id.home_tab_player_view, "field 'playerView'");
        target.layoutAdditionalInfo = finder.castView(finder.findRequiredView(source, R.id.layout_additional_info, "field 'layoutAdditionalInfo'"), R.id.layout_additional_info, "field 'layoutAdditionalInfo'");
        target.textPrice = finder.castView(finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.textWorkRates = finder.castView(finder.findRequiredView(source, R.id.text_work_rates, "field 'textWorkRates'"), R.id.text_work_rates, "field 'textWorkRates'");
        target.textSkills = finder.castView(finder.findRequiredView(source, R.id.text_skills, "field 'textSkills'"), R.id.text_skills, "field 'textSkills'");
        target.textWeakFoot = finder.castView(finder.findRequiredView(source, R.id.text_weak_foot, "field 'textWeakFoot'"), R.id.text_weak_foot, "field 'textWeakFoot'");
        target.textSkillsTitle = finder.castView(finder.findRequiredView(source, R.id.text_skills_title, "field 'textSkillsTitle'"), R.id.text_skills_title, "field 'textSkillsTitle'");
        target.textFootTitle = finder.castView(finder.findRequiredView(source, R.id.text_foot_title, "field 'textFootTitle'"), R.id.text_foot_title, "field 'textFootTitle'");
        target.imageSkills = finder.castView(finder.findRequiredView(source, R.id.image_skills, "field 'imageSkills'"), R.id.image_skills, "field 'imageSkills'");
        target.imageWeakFoot = finder.castView(finder.findRequiredView(source, R.id.image_weak_foot, "field 'imageWeakFoot'"), R.id.image_weak_foot, "field 'imageWeakFoot'");
        target.layoutCardContainer = finder.castView(finder.findRequiredView(source, R.id.layout_card_container, "field 'layoutCardContainer'"), R.id.layout_card_container, "field 'layoutCardContainer'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all eleven fields releases the view tree. Any later call on the target that
        // touches them, such as bindAdditionalInfo or setShowAdditionalInfo, would then
        // dereference null.
        target.playerView = null;
        target.layoutAdditionalInfo = null;
        target.textPrice = null;
        target.textWorkRates = null;
        target.textSkills = null;
        target.textWeakFoot = null;
        target.textSkillsTitle = null;
        target.textFootTitle = null;
        target.imageSkills = null;
        target.imageWeakFoot = null;
        target.layoutCardContainer = null;
    }
}
