/*
 * Binds an ImportAnalyzerSetViewHolder to its row view: bind looks up layout_main, image_icon,
 * text_name and divider in source, casting the first three to their field types. A missing id or a
 * wrong view type stops binding with an error naming the field. unbind nulls all four fields.
 */
package com.renvevan.mvp.import_analyser.filter_items;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ImportAnalyzerSetViewHolder$$ViewBinder<T extends com.renvevan.mvp.import_analyser.filter_items.ImportAnalyzerSetViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'");
    target.rootLayout = (RelativeLayout) finder.castView(view, R.id.layout_main, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'iconImageView'");
    target.iconImageView = (ImageView) finder.castView(view, R.id.image_icon, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameTextView'");
    target.nameTextView = (TextView) finder.castView(view, R.id.text_name, "field 'nameTextView'");
    // No cast is needed here because the divider field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
