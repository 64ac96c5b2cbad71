/*
 * Binds an ImportAnalyzerRewardTypeViewHolder to its row view: bind looks up layout_main,
 * text_name and divider in source, casting the first two; this row has no icon view. A missing id
 * or a wrong view type stops binding. unbind nulls all three fields.
 */
package com.renvevan.mvp.import_analyser.filter_items;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportAnalyzerRewardTypeViewHolder$$ViewBinder<T extends com.renvevan.mvp.import_analyser.filter_items.ImportAnalyzerRewardTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
    target.rootLayout = (RelativeLayout) finder.castView(view, R.id.layout_main, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = (TextView) finder.castView(view, R.id.text_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  /**
   * Only these three fields are cleared, matching what bind set.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
