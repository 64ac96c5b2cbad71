/*
 * Binds the views of a skills and weak-foot filter row to the holder's fields, and clears them
 * again. bind finds each view in source by its resource id and casts it to the type of its field,
 * one field after another. unbind nulls the same eleven fields, so the holder stops holding the
 * row's views. bind must run before the holder reads any of these fields.
 */
package com.renvevan.mvp.filter.listitems.viewholders.skillsweakfoot;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterSkillsWeakFootItemViewHolder$$ViewBinder<T extends FilterSkillsWeakFootItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source. The quoted text names the field in
   * that error, so a layout that lacks a view fails here at bind time rather than later with a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_skills_1, "field 'skills1TextView'");
    // castView returns the type of the field it is assigned to, here TextView. A view of a
    // different class fails at this point, not at first use.
    target.skills1TextView = finder.castView(view, R.id.text_view_skills_1, "field 'skills1TextView'");
    view = finder.findRequiredView(source, R.id.text_view_skills_2, "field 'skills2TextView'");
    target.skills2TextView = finder.castView(view, R.id.text_view_skills_2, "field 'skills2TextView'");
    view = finder.findRequiredView(source, R.id.text_view_skills_3, "field 'skills3TextView'");
    target.skills3TextView = finder.castView(view, R.id.text_view_skills_3, "field 'skills3TextView'");
    view = finder.findRequiredView(source, R.id.text_view_skills_4, "field 'skills4TextView'");
    target.skills4TextView = finder.castView(view, R.id.text_view_skills_4, "field 'skills4TextView'");
    view = finder.findRequiredView(source, R.id.text_view_skills_5, "field 'skills5TextView'");
    target.skills5TextView = finder.castView(view, R.id.text_view_skills_5, "field 'skills5TextView'");
    view = finder.findRequiredView(source, R.id.text_view_weak_foot_1, "field 'weakFoot1TextView'");
    target.weakFoot1TextView = finder.castView(view, R.id.text_view_weak_foot_1, "field 'weakFoot1TextView'");
    view = finder.findRequiredView(source, R.id.text_view_weak_foot_2, "field 'weakFoot2TextView'");
    target.weakFoot2TextView = finder.castView(view, R.id.text_view_weak_foot_2, "field 'weakFoot2TextView'");
    view = finder.findRequiredView(source, R.id.text_view_weak_foot_3, "field 'weakFoot3TextView'");
    target.weakFoot3TextView = finder.castView(view, R.id.text_view_weak_foot_3, "field 'weakFoot3TextView'");
    view = finder.findRequiredView(source, R.id.text_view_weak_foot_4, "field 'weakFoot4TextView'");
    target.weakFoot4TextView = finder.castView(view, R.id.text_view_weak_foot_4, "field 'weakFoot4TextView'");
    view = finder.findRequiredView(source, R.id.text_view_weak_foot_5, "field 'weakFoot5TextView'");
    target.weakFoot5TextView = finder.castView(view, R.id.text_view_weak_foot_5, "field 'weakFoot5TextView'");
    // layoutMain is stored as a ViewGroup. The holder's styling code later looks up the child
    // views by id inside it.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  /**
   * After unbind, any read of these fields hits a NullPointerException until bind runs again. This
   * includes the holder's own bind, which sets listeners on them.
   */
  @Override public void unbind(T target) {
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
