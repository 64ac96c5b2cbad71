/*
 * Looks up the row's layout, name text and divider by id, stores them in the holder's fields, and
 * sets them back to null on unbind. findRequiredView throws, naming the field, if an id is absent
 * from the row.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.body_type;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterChooserBodyTypeItemViewHolder$$ViewBinder<T extends FilterChooserBodyTypeItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.layout_main, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.text_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so it is stored without a cast.
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.rootLayout = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
