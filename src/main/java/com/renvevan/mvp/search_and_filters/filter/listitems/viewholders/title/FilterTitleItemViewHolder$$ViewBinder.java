/*
 * Binds the title row's layout, title text, arrow image and "new" badge fields. All four are
 * required, so a layout missing any of them fails at bind time.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.title;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

public class FilterTitleItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.title.FilterTitleItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_item_title_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.filter_item_title_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.filter_item_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.filter_item_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.filter_item_title_arrow, "field 'titleArrowTextView'");
    target.titleArrowTextView = finder.castView(view, R.id.filter_item_title_arrow, "field 'titleArrowTextView'");
    view = finder.findRequiredView(source, R.id.text_new, "field 'textNew'");
    target.textNew = finder.castView(view, R.id.text_new, "field 'textNew'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the holder drop its view references once unbound.
    target.rootLayout = null;
    target.titleTextView = null;
    target.titleArrowTextView = null;
    target.textNew = null;
  }
}
