/*
 * Binds the five extra header views of PlayerListSecondFragment after the base binder has bound
 * the shared ones, and clears them again on unbind. Each view is looked up by id in the source and
 * cast to its field's type. ButterKnife fails when a required id is absent, and the quoted field
 * name labels that error.
 */
package com.renvevan.mvp.players_list.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerListSecondFragment$$ViewBinder<T extends PlayerListSecondFragment> extends PlayerListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sorting_paths, "field 'sortingPaths'");
    target.sortingPaths = finder.castView(view, R.id.sorting_paths, "field 'sortingPaths'");
    view = finder.findRequiredView(source, R.id.sorting_weak_foot, "field 'sortingWeakFoot'");
    target.sortingWeakFoot = finder.castView(view, R.id.sorting_weak_foot, "field 'sortingWeakFoot'");
    view = finder.findRequiredView(source, R.id.sorting_skills, "field 'sortingSkills'");
    target.sortingSkills = finder.castView(view, R.id.sorting_skills, "field 'sortingSkills'");
    view = finder.findRequiredView(source, R.id.text_wr, "field 'textWr'");
    target.textWr = finder.castView(view, R.id.text_wr, "field 'textWr'");
    view = finder.findRequiredView(source, R.id.sorting_meta_rating, "field 'sortingMetaRating'");
    target.sortingMetaRating = finder.castView(view, R.id.sorting_meta_rating, "field 'sortingMetaRating'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These are nulled after super.unbind so the fragment keeps no references to views of a layout
    // that is gone.
    target.sortingPaths = null;
    target.sortingWeakFoot = null;
    target.sortingSkills = null;
    target.textWr = null;
    target.sortingMetaRating = null;
  }
}
