/*
 * Binds the summary entry holder's four view fields and clears all of them on unbind. text_title
 * and layout_main are required, so a layout without them fails at bind time.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

public class GenericListFilterStatSummaryItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary.GenericListFilterStatSummaryItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // text_name is looked up as optional with no error description, so a layout without it leaves
    // the field null; checkbox below is handled the same way.
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findOptionalView(source, R.id.checkbox, null);
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.textName = null;
    target.layoutMain = null;
    target.checkbox = null;
  }
}
