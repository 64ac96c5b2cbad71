/*
 * Wires SubscriptionDowngradeDialog's views and click handlers for ButterKnife. bind looks up each
 * id in the source and casts it into the matching field on the target. It attaches debounced click
 * listeners that forward four views to the dialog's handlers, and unbind nulls the eight stored
 * fields. The dialog must call bind before it touches any of these fields.
 */
package com.renvevan.mvp.common.dialogs.premium;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SubscriptionDowngradeDialog$$ViewBinder<T extends SubscriptionDowngradeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout without any of these views breaks binding immediately rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.image_bg_no_ads, "field 'imageBgNoAds'");
    target.imageBgNoAds = finder.castView(view, R.id.image_bg_no_ads, "field 'imageBgNoAds'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_trial, "field 'textTrial'");
    target.textTrial = finder.castView(view, R.id.text_trial, "field 'textTrial'");
    // One lookup serves both the textNoChanges field and its click handler, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.text_no_changes, "field 'textNoChanges' and method 'onNoChanges'");
    target.textNoChanges = finder.castView(view, R.id.text_no_changes, "field 'textNoChanges'");
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap reaches onNoChanges only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoChanges();
      }
    });
    // layout_no_ads, text_manage and image_close are only given listeners and are never stored,
    // which is why unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.layout_no_ads, "method 'onDowngrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDowngrade();
      }
    });
    view = finder.findRequiredView(source, R.id.text_manage, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.image_close, "method 'onImageClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners stay attached to their
    // views.
    target.layoutMain = null;
    target.imageBg = null;
    target.textName = null;
    target.textTitle = null;
    target.imageBgNoAds = null;
    target.textPrice = null;
    target.textTrial = null;
    target.textNoChanges = null;
  }
}
