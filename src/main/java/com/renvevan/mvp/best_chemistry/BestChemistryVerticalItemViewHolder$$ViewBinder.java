/*
 * Looks up the compact list row's views by resource id in the given source, assigns them to the
 * holder's fields with a cast, and routes taps on the delete icon to the holder's onDelete. unbind
 * clears the same fields, and bind must run before the holder uses any of them.
 */
package com.renvevan.mvp.best_chemistry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class BestChemistryVerticalItemViewHolder$$ViewBinder<T extends BestChemistryVerticalItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_info, "field 'textInfo'");
    target.textInfo = finder.castView(view, R.id.text_info, "field 'textInfo'");
    // The ids are layout_analyzed and layout_not_analyzed, but the fields they fill are named
    // layoutAnalyzes and layoutNotAnalyzes.
    view = finder.findRequiredView(source, R.id.layout_analyzed, "field 'layoutAnalyzes'");
    target.layoutAnalyzes = finder.castView(view, R.id.layout_analyzed, "field 'layoutAnalyzes'");
    view = finder.findRequiredView(source, R.id.layout_not_analyzed, "field 'layoutNotAnalyzes'");
    target.layoutNotAnalyzes = finder.castView(view, R.id.layout_not_analyzed, "field 'layoutNotAnalyzes'");
    // The delete icon gets only a debouncing click listener and no field, so repeated quick taps
    // do not each reach onDelete.
    view = finder.findRequiredView(source, R.id.image_delete, "method 'onDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onDelete();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears the same six fields that bind assigned; the delete listener stays attached.
    target.layoutMain = null;
    target.textName = null;
    target.textDate = null;
    target.textInfo = null;
    target.layoutAnalyzes = null;
    target.layoutNotAnalyzes = null;
  }
}
