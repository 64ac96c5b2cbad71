/*
 * Binds the ten numbered star views (five for skills, five for weak foot) and the expanded root
 * layout to the fields of FilterSpecificSkillsWeakFootItemViewHolder with ButterKnife. No click
 * listeners are attached here, because the holder attaches its own in bind. unbind sets all eleven
 * fields back to null.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.specific_skills_weak_foot;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterSpecificSkillsWeakFootItemViewHolder$$ViewBinder<T extends FilterSpecificSkillsWeakFootItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the field if the id is missing; castView checks
        // that the view matches the field's TextView type.
        view = finder.findRequiredView(source, R.id.filter_item_skills_1, "field 'skills1TextView'");
        target.skills1TextView = finder.castView(view, R.id.filter_item_skills_1, "field 'skills1TextView'");
        view = finder.findRequiredView(source, R.id.filter_item_skills_2, "field 'skills2TextView'");
        target.skills2TextView = finder.castView(view, R.id.filter_item_skills_2, "field 'skills2TextView'");
        view = finder.findRequiredView(source, R.id.filter_item_skills_3, "field 'skills3TextView'");
        target.skills3TextView = finder.castView(view, R.id.filter_item_skills_3, "field 'skills3TextView'");
        view = finder.findRequiredView(source, R.id.filter_item_skills_4, "field 'skills4TextView'");
        target.skills4TextView = finder.castView(view, R.id.filter_item_skills_4, "field 'skills4TextView'");
        view = finder.findRequiredView(source, R.id.filter_item_skills_5, "field 'skills5TextView'");
        target.skills5TextView = finder.castView(view, R.id.filter_item_skills_5, "field 'skills5TextView'");
        // The weak foot views use their own ids, separate from the skills ids, even though both
        // rows show the numbers 1 to 5.
        view = finder.findRequiredView(source, R.id.filter_item_weak_foot_1, "field 'weakFoot1TextView'");
        target.weakFoot1TextView = finder.castView(view, R.id.filter_item_weak_foot_1, "field 'weakFoot1TextView'");
        view = finder.findRequiredView(source, R.id.filter_item_weak_foot_2, "field 'weakFoot2TextView'");
        target.weakFoot2TextView = finder.castView(view, R.id.filter_item_weak_foot_2, "field 'weakFoot2TextView'");
        view = finder.findRequiredView(source, R.id.filter_item_weak_foot_3, "field 'weakFoot3TextView'");
        target.weakFoot3TextView = finder.castView(view, R.id.filter_item_weak_foot_3, "field 'weakFoot3TextView'");
        view = finder.findRequiredView(source, R.id.filter_item_weak_foot_4, "field 'weakFoot4TextView'");
        target.weakFoot4TextView = finder.castView(view, R.id.filter_item_weak_foot_4, "field 'weakFoot4TextView'");
        view = finder.findRequiredView(source, R.id.filter_item_weak_foot_5, "field 'weakFoot5TextView'");
        target.weakFoot5TextView = finder.castView(view, R.id.filter_item_weak_foot_5, "field 'weakFoot5TextView'");
        // The root is the same filter_item_expanded id the sorting row uses, and it is stored as
        // layoutMain.
        view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is cleared, so the holder keeps no view references after unbind.
        target.skills1TextView = null;
        target.skills2TextView = null;
        target.skills3TextView = null;
        target.skills4TextView = null;
        target.skills5TextView = null;
        target.weakFoot1TextView = null;
        target.weakFoot2TextView = null;
        target.weakFoot3TextView = null;
        target.weakFoot4TextView = null;
        target.weakFoot5TextView = null;
        target.layoutMain = null;
    }
}
