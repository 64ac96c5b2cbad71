/*
 * Wires the karma dialog to its layout. bind looks up views by id in the given source, stores four
 * of them in the target's fields, and attaches click listeners that forward to onMain and
 * onLayoutTitle. unbind drops the field references again.
 */
package com.renvevan.mvp.profile.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ProfileKarmaDialog$$ViewBinder<T extends ProfileKarmaDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the layoutMain field and the onMain handler. findRequiredView fails,
    // quoting the description string, if the id is not in the inflated layout.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMain();
      }
    });
    target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'"), R.id.layout_bottom_filters, "field 'frameLayout'");
    target.textKarma = finder.castView(finder.findRequiredView(source, R.id.text_karma, "field 'textKarma'"), R.id.text_karma, "field 'textKarma'");
    // layout_title gets only a click listener and no field.
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutTitle();
      }
    });
  }

  /**
   * Nulls every field assigned in bind. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textKarma = null;
  }
}
