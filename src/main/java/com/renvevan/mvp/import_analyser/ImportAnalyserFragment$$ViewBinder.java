/*
 * Connects an ImportAnalyserFragment to its layout. bind looks up the required imageBg and
 * textOutOfCredits views and assigns them to the fragment. unbind clears both fields.
 */
package com.renvevan.mvp.import_analyser;

import android.view.View;

import butterknife.ButterKnife;

@SuppressWarnings("all")
public class ImportAnalyserFragment$$ViewBinder<T extends com.renvevan.mvp.import_analyser.ImportAnalyserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362304, "field 'imageBg'");
    target.imageBg = finder.castView(view, 2131362304, "field 'imageBg'");
    view = finder.findRequiredView(source, 2131363446, "field 'textOutOfCredits'");
    target.textOutOfCredits = finder.castView(view, 2131363446, "field 'textOutOfCredits'");
  }

  @Override
  public void unbind(T target) {
    // Only these two field references exist to clear. No listeners were set in bind.
    target.imageBg = null;
    target.textOutOfCredits = null;
  }
}
