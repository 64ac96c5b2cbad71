/*
 * Connects a FilterSkillsWeakFootItemViewHolder's fields to the views of its inflated row, and
 * later releases them. bind looks up thirty star TextViews and two ViewGroups by resource id,
 * starting from source. It casts each view to its field's type and stores it on target. unbind
 * sets the same thirty-two fields back to null. Each field assigned here has a matching @Bind
 * annotation with the same id in the holder, so adding or renaming a bound field means changing
 * both places.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.skillsweakfoot;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * T is bounded by the holder type, so this binder can fill the fields of the holder or of a
 * subclass that inherits them; ButterKnife finds the binder by the target's class name with the
 * $$ViewBinder suffix.
 */
public class FilterSkillsWeakFootItemViewHolder$$ViewBinder<T extends FilterSkillsWeakFootItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The first ten lookups fill the specific skills and specific weak foot rows, five views
        // each, with suffixes 1 to 5 in id order.
        target.specificSkills1TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_skills_1, "field 'specificSkills1TextView'"), R.id.filter_item_specific_skills_1, "field 'specificSkills1TextView'");
        target.specificSkills2TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_skills_2, "field 'specificSkills2TextView'"), R.id.filter_item_specific_skills_2, "field 'specificSkills2TextView'");
        target.specificSkills3TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_skills_3, "field 'specificSkills3TextView'"), R.id.filter_item_specific_skills_3, "field 'specificSkills3TextView'");
        target.specificSkills4TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_skills_4, "field 'specificSkills4TextView'"), R.id.filter_item_specific_skills_4, "field 'specificSkills4TextView'");
        target.specificSkills5TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_skills_5, "field 'specificSkills5TextView'"), R.id.filter_item_specific_skills_5, "field 'specificSkills5TextView'");
        target.specificWeakFoot1TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_weak_foot_1, "field 'specificWeakFoot1TextView'"), R.id.filter_item_specific_weak_foot_1, "field 'specificWeakFoot1TextView'");
        target.specificWeakFoot2TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_weak_foot_2, "field 'specificWeakFoot2TextView'"), R.id.filter_item_specific_weak_foot_2, "field 'specificWeakFoot2TextView'");
        target.specificWeakFoot3TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_weak_foot_3, "field 'specificWeakFoot3TextView'"), R.id.filter_item_specific_weak_foot_3, "field 'specificWeakFoot3TextView'");
        target.specificWeakFoot4TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_weak_foot_4, "field 'specificWeakFoot4TextView'"), R.id.filter_item_specific_weak_foot_4, "field 'specificWeakFoot4TextView'");
        target.specificWeakFoot5TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_specific_weak_foot_5, "field 'specificWeakFoot5TextView'"), R.id.filter_item_specific_weak_foot_5, "field 'specificWeakFoot5TextView'");
        // The plain skills_N ids form the upper-bound skills row, since the holder posts
        // MaxSkillsFilter for clicks on them; the skills_min ids that follow form the lower-bound
        // row.
        target.skills1TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_1, "field 'skills1TextView'"), R.id.filter_item_skills_1, "field 'skills1TextView'");
        target.skills2TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_2, "field 'skills2TextView'"), R.id.filter_item_skills_2, "field 'skills2TextView'");
        target.skills3TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_3, "field 'skills3TextView'"), R.id.filter_item_skills_3, "field 'skills3TextView'");
        target.skills4TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_4, "field 'skills4TextView'"), R.id.filter_item_skills_4, "field 'skills4TextView'");
        target.skills5TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_5, "field 'skills5TextView'"), R.id.filter_item_skills_5, "field 'skills5TextView'");
        target.skillsMin1TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_min_1, "field 'skillsMin1TextView'"), R.id.filter_item_skills_min_1, "field 'skillsMin1TextView'");
        target.skillsMin2TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_min_2, "field 'skillsMin2TextView'"), R.id.filter_item_skills_min_2, "field 'skillsMin2TextView'");
        target.skillsMin3TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_min_3, "field 'skillsMin3TextView'"), R.id.filter_item_skills_min_3, "field 'skillsMin3TextView'");
        target.skillsMin4TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_min_4, "field 'skillsMin4TextView'"), R.id.filter_item_skills_min_4, "field 'skillsMin4TextView'");
        target.skillsMin5TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_skills_min_5, "field 'skillsMin5TextView'"), R.id.filter_item_skills_min_5, "field 'skillsMin5TextView'");
        // The plain weak_foot_N ids form the upper-bound weak foot row, then the weak_foot_min ids
        // form the lower-bound row, again five of each.
        target.weakFoot1TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_1, "field 'weakFoot1TextView'"), R.id.filter_item_weak_foot_1, "field 'weakFoot1TextView'");
        target.weakFoot2TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_2, "field 'weakFoot2TextView'"), R.id.filter_item_weak_foot_2, "field 'weakFoot2TextView'");
        target.weakFoot3TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_3, "field 'weakFoot3TextView'"), R.id.filter_item_weak_foot_3, "field 'weakFoot3TextView'");
        target.weakFoot4TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_4, "field 'weakFoot4TextView'"), R.id.filter_item_weak_foot_4, "field 'weakFoot4TextView'");
        target.weakFoot5TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_5, "field 'weakFoot5TextView'"), R.id.filter_item_weak_foot_5, "field 'weakFoot5TextView'");
        target.weakFootMin1TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_min_1, "field 'weakFootMin1TextView'"), R.id.filter_item_weak_foot_min_1, "field 'weakFootMin1TextView'");
        target.weakFootMin2TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_min_2, "field 'weakFootMin2TextView'"), R.id.filter_item_weak_foot_min_2, "field 'weakFootMin2TextView'");
        target.weakFootMin3TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_min_3, "field 'weakFootMin3TextView'"), R.id.filter_item_weak_foot_min_3, "field 'weakFootMin3TextView'");
        target.weakFootMin4TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_min_4, "field 'weakFootMin4TextView'"), R.id.filter_item_weak_foot_min_4, "field 'weakFootMin4TextView'");
        target.weakFootMin5TextView = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_weak_foot_min_5, "field 'weakFootMin5TextView'"), R.id.filter_item_weak_foot_min_5, "field 'weakFootMin5TextView'");
        // Both containers are cast to ViewGroup rather than TextView, so the views with these ids
        // must be ViewGroup subclasses, or castView fails.
        target.layoutCurrentYearFilterItems = finder.castView((View) finder.findRequiredView(source, R.id.layout_current_year_filter_items, "field 'layoutCurrentYearFilterItems'"), R.id.layout_current_year_filter_items, "field 'layoutCurrentYearFilterItems'");
        // layoutMain is bound to the view with id filter_item_expanded; the holder passes it as
        // the root to all of its ThemeUtils2 styling calls.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'"), R.id.filter_item_expanded, "field 'layoutMain'");
    }

    @Override
    public void unbind(T target) {
        target.specificSkills1TextView = null;
        target.specificSkills2TextView = null;
        target.specificSkills3TextView = null;
        target.specificSkills4TextView = null;
        target.specificSkills5TextView = null;
        target.specificWeakFoot1TextView = null;
        target.specificWeakFoot2TextView = null;
        target.specificWeakFoot3TextView = null;
        target.specificWeakFoot4TextView = null;
        target.specificWeakFoot5TextView = null;
        target.skills1TextView = null;
        target.skills2TextView = null;
        target.skills3TextView = null;
        target.skills4TextView = null;
        target.skills5TextView = null;
        target.skillsMin1TextView = null;
        target.skillsMin2TextView = null;
        target.skillsMin3TextView = null;
        target.skillsMin4TextView = null;
        target.skillsMin5TextView = null;
        target.weakFoot1TextView = null;
        target.weakFoot2TextView = null;
        target.weakFoot3TextView = null;
        target.weakFoot4TextView = null;
        target.weakFoot5TextView = null;
        target.weakFootMin1TextView = null;
        target.weakFootMin2TextView = null;
        target.weakFootMin3TextView = null;
        target.weakFootMin4TextView = null;
        target.weakFootMin5TextView = null;
        // A field added to bind also needs a matching null here, or its view stays referenced
        // after unbind.
        target.layoutCurrentYearFilterItems = null;
        target.layoutMain = null;
    }
}
