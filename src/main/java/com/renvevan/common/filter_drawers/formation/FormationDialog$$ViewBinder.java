/*
 * Binds the formation dialog's recycler and title views by id after the base dialog binder runs.
 * unbind calls the base unbind and then nulls both fields.
 */
package com.renvevan.common.filter_drawers.formation;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FormationDialog$$ViewBinder<T extends com.renvevan.common.filter_drawers.formation.FormationDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.recyclerView = null;
    target.textTitle = null;
  }
}
