/*
 * Wires the premium dialog's layout to its fields and click handlers. bind looks up each view by
 * id in the given source, casts it to the field's type and stores it on the target, and five views
 * get debounced click listeners that forward to the dialog's handler methods. unbind clears the
 * stored fields, so bind must run after the layout is set and before any field is read.
 */
package com.renvevan.mvp.settings.link_to_premium;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class LinkToPremiumDialog$$ViewBinder<T extends LinkToPremiumDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field and method for the error raised when the id is missing
    // from the layout, so a missing view fails at bind time instead of as a null later.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // A tap on the dim backdrop reaches onMain, which dismisses the dialog with the slide-down
    // animation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMain();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.text_get_premium_description_1, "field 'textDescription1'");
    target.textDescription1 = finder.castView(view, R.id.text_get_premium_description_1, "field 'textDescription1'");
    view = finder.findRequiredView(source, R.id.text_get_premium_description_2, "field 'textDescription2'");
    target.textDescription2 = finder.castView(view, R.id.text_get_premium_description_2, "field 'textDescription2'");
    view = finder.findRequiredView(source, R.id.layout_link_buttons, "field 'layoutLinkButtons'");
    target.layoutLinkButtons = finder.castView(view, R.id.layout_link_buttons, "field 'layoutLinkButtons'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_get_premium, "field 'textGetPremium' and method 'onPremium'");
    target.textGetPremium = finder.castView(view, R.id.text_get_premium, "field 'textGetPremium'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPremium();
      }
    });
    // The close, unlink and link views are bound only for clicks, so no field holds them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.text_unlink, "method 'onUnlink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnlink();
      }
    });
    view = finder.findRequiredView(source, R.id.text_link, "method 'onLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLink();
      }
    });
  }

  /**
   * Only fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.textDescription1 = null;
    target.textDescription2 = null;
    target.layoutLinkButtons = null;
    target.textTitle = null;
    target.textGetPremium = null;
  }
}
