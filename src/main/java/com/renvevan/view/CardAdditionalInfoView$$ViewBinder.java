/*
 * Fills CardAdditionalInfoView's fourteen view fields from the source view by id and clears all of
 * them in unbind. Each lookup is required, and its quoted description names the field it was for.
 * The eleven typed fields go through castView to their declared widget types. The three dividers
 * are plain View fields and take the found view as is. No click listeners are set here.
 */
package com.renvevan.view;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CardAdditionalInfoView$$ViewBinder<T extends CardAdditionalInfoView> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error that quotes the description. Binding therefore stops at
     * the first missing id, and the fields after it stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
        view = finder.findRequiredView(source, R.id.text_foot, "field 'textFoot'");
        target.textFoot = finder.castView(view, R.id.text_foot, "field 'textFoot'");
        view = finder.findRequiredView(source, R.id.image_foot, "field 'imageFoot'");
        target.imageFoot = finder.castView(view, R.id.image_foot, "field 'imageFoot'");
        view = finder.findRequiredView(source, R.id.text_weak_foot, "field 'textWeakFoot'");
        target.textWeakFoot = finder.castView(view, R.id.text_weak_foot, "field 'textWeakFoot'");
        view = finder.findRequiredView(source, R.id.text_weak_foot_title, "field 'textWeakFootTitle'");
        target.textWeakFootTitle = finder.castView(view, R.id.text_weak_foot_title, "field 'textWeakFootTitle'");
        view = finder.findRequiredView(source, R.id.text_skills, "field 'textSkills'");
        target.textSkills = finder.castView(view, R.id.text_skills, "field 'textSkills'");
        view = finder.findRequiredView(source, R.id.image_skills, "field 'imageSkills'");
        target.imageSkills = finder.castView(view, R.id.image_skills, "field 'imageSkills'");
        view = finder.findRequiredView(source, R.id.text_attack_work_rates, "field 'textAttackWorkRates'");
        target.textAttackWorkRates = finder.castView(view, R.id.text_attack_work_rates, "field 'textAttackWorkRates'");
        view = finder.findRequiredView(source, R.id.text_deffence_work_rates, "field 'textDeffenceWorkRates'");
        target.textDeffenceWorkRates = finder.castView(view, R.id.text_deffence_work_rates, "field 'textDeffenceWorkRates'");
        view = finder.findRequiredView(source, R.id.text_hyphen, "field 'textHyphen'");
        target.textHyphen = finder.castView(view, R.id.text_hyphen, "field 'textHyphen'");
        view = finder.findRequiredView(source, R.id.divider_1, "field 'divider1'");
        // The divider fields are declared as View, so no cast is needed.
        target.divider1 = view;
        view = finder.findRequiredView(source, R.id.divider_2, "field 'divider2'");
        target.divider2 = view;
        view = finder.findRequiredView(source, R.id.divider_3, "field 'divider3'");
        target.divider3 = view;
    }

    /**
     * Nulls every field that bind set, so the target no longer holds its child views. The setters
     * of CardAdditionalInfoView would then hit null fields and must not run afterwards.
     */
    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.layoutContent = null;
        target.textFoot = null;
        target.imageFoot = null;
        target.textWeakFoot = null;
        target.textWeakFootTitle = null;
        target.textSkills = null;
        target.imageSkills = null;
        target.textAttackWorkRates = null;
        target.textDeffenceWorkRates = null;
        target.textHyphen = null;
        target.divider1 = null;
        target.divider2 = null;
        target.divider3 = null;
    }
}
