/*
 * Connects an objective row's fields to the views of its layout and releases them again. bind
 * looks up each view by id with findRequiredView, which fails with the quoted field description
 * when the id is missing, then casts it to the field's type. The status panel also gets a click
 * listener that calls onStatusPanel. unbind nulls every field that bind set, so the holder stops
 * referring to those views.
 */
package com.renvevan.mvp.objectives.inner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class ObjectivesInnerItemViewHolder$$ViewBinder<T extends ObjectivesInnerItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in a fixed order. A missing or wrongly typed view stops the bind at that
   * point, so fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'");
    target.imageLeft = finder.castView(view, R.id.image_left, "field 'imageLeft'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'");
    target.cardPlayer = finder.castView(view, R.id.card_player, "field 'cardPlayer'");
    view = finder.findRequiredView(source, R.id.text_reward_line_1, "field 'textRewardLine1'");
    target.textRewardLine1 = finder.castView(view, R.id.text_reward_line_1, "field 'textRewardLine1'");
    view = finder.findRequiredView(source, R.id.text_reward_line_2, "field 'textRewardLine2'");
    target.textRewardLine2 = finder.castView(view, R.id.text_reward_line_2, "field 'textRewardLine2'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted'");
    target.imageCompleted = finder.castView(view, R.id.image_completed, "field 'imageCompleted'");
    // The description names both the field and the click method, so an error for a missing
    // layout_status view mentions both.
    view = finder.findRequiredView(source, R.id.layout_status, "field 'layoutStatus' and method 'onStatusPanel'");
    target.layoutStatus = finder.castView(view, R.id.layout_status, "field 'layoutStatus'");
    // DebouncingOnClickListener drops clicks that come before the previous click has been handled,
    // so a double tap reaches onStatusPanel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The call is made on the holder itself. It has an effect only if the holder's bind stored
        // a listener earlier.
        target.onStatusPanel();
      }
    });
  }

  /**
   * Only the field references are cleared. The click listener set on layout_status stays attached
   * to that view.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.textStatus = null;
    target.textDescription = null;
    target.imageLeft = null;
    target.imageRight = null;
    target.cardPlayer = null;
    target.textRewardLine1 = null;
    target.textRewardLine2 = null;
    target.layoutMain = null;
    target.imageCompleted = null;
    target.layoutStatus = null;
  }
}
