/*
 * Binds the five fields of NotificationSbcItemViewHolder to their views by id when bind runs on a
 * row, and releases them in unbind. findRequiredView fails the bind if the layout lacks one of the
 * ids, naming the field in its message, and castView then types the view to the field.
 */
package com.renvevan.mvp.notifications.sbc;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class NotificationSbcItemViewHolder$$ViewBinder<T extends NotificationSbcItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_card, "field 'imageCard'");
    target.imageCard = finder.castView(view, R.id.image_card, "field 'imageCard'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_target_value, "field 'textTargetValue'");
    target.textTargetValue = finder.castView(view, R.id.text_target_value, "field 'textTargetValue'");
    view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
    target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
  }

  /**
   * Nulling the fields lets the holder drop its views after unbinding; a later bind sets them
   * again.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.imageCard = null;
    target.textName = null;
    target.textTargetValue = null;
    target.textCurrent = null;
  }
}
