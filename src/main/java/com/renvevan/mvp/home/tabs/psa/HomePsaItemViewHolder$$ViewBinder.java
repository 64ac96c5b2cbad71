/*
 * Fills HomePsaItemViewHolder's six view fields from its row layout: the main layout, three text
 * views for name, date and date type, and two images. Each lookup is required, so all six ids must
 * be in the layout, and each view is cast to the field's type.
 */
package com.renvevan.mvp.home.tabs.psa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class HomePsaItemViewHolder$$ViewBinder<T extends HomePsaItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The main layout is bound as a ViewGroup, which the holder uses both as the click target and
    // as the root for theme color lookups.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_date_type, "field 'textDateType'");
    target.textDateType = finder.castView(view, R.id.text_date_type, "field 'textDateType'");
    view = finder.findRequiredView(source, R.id.image_1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image_1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image_2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image_2, "field 'image2'");
  }

  /**
   * After unbind the holder keeps none of the row's views.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.textName = null;
    target.textDate = null;
    target.textDateType = null;
    target.image1 = null;
    target.image2 = null;
  }
}
