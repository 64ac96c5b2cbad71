/*
 * Connects the consent dialog's layout to its fields. bind finds each required view by id, casts
 * it to the field's type and stores it on the target. It also gives the agree text a debounced
 * click listener that calls onButtonAgree. unbind sets the same five fields back to null, so they
 * are only usable between the two calls.
 */
package com.renvevan.mvp.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class LoggedUserContentDialog$$ViewBinder<T extends LoggedUserContentDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    // One view serves both a field and a click method, so the description names both;
    // findRequiredView uses this text in its error when the id is absent.
    view = finder.findRequiredView(source, R.id.text_agree, "field 'textAgree' and method 'onButtonAgree'");
    target.textAgree = finder.castView(view, R.id.text_agree, "field 'textAgree'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not start the slide-out twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onButtonAgree();
      }
    });
    view = finder.findRequiredView(source, R.id.text_privacy_policy, "field 'textPrivacyPolicy'");
    target.textPrivacyPolicy = finder.castView(view, R.id.text_privacy_policy, "field 'textPrivacyPolicy'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.layoutBottom = null;
    target.textAgree = null;
    target.textPrivacyPolicy = null;
  }
}
