/*
 * Binds the dialog's language list field to its layout view and clears it on unbind, so the dialog
 * no longer holds a reference to that view.
 */
package com.renvevan.mvp.language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class LanguageDialog$$ViewBinder<T extends com.renvevan.mvp.language.LanguageDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required, so a layout without this id fails here instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.recycler_languages, "field 'recyclerLanguages'");
    target.recyclerLanguages = finder.castView(view, R.id.recycler_languages, "field 'recyclerLanguages'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerLanguages = null;
  }
}
