/*
 * Binds LanguageFragment's two view fields by id from the given source; findRequiredView fails
 * when an id is missing.
 */
package com.renvevan.mvp.settings.language;

import butterknife.ButterKnife;

import com.renvevan.R;

public class LanguageFragment$$ViewBinder<T extends com.renvevan.mvp.settings.language.LanguageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.recyclerLanguages = finder.castView(finder.findRequiredView(source, R.id.recycler_languages, "field 'recyclerLanguages'"), R.id.recycler_languages, "field 'recyclerLanguages'");
  }

  /**
   * Nulls both fields so the fragment keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.recyclerLanguages = null;
  }
}
