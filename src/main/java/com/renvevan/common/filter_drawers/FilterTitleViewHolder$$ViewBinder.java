/*
 * Binds the text_title view of a holder's item view to textTitle, failing binding if that id is
 * absent, and clears the field in unbind.
 */
package com.renvevan.common.filter_drawers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterTitleViewHolder$$ViewBinder<T extends FilterTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
  }
}
