/*
 * Wires the views of a CommonMessageDialog's inflated layout into its fields and routes clicks on
 * its three button views to its handler methods. bind looks up each view by id through the
 * ButterKnife Finder, casts it to the field's type and stores it on the target. The positive,
 * negative and neutral text views also get click listeners that call onPositive, onNegative and
 * onNeutral. unbind nulls the same eight fields, so it only makes sense after bind, and the target
 * cannot use its views once it has run.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.view.FixedHeightScrollView;

public class CommonMessageDialog$$ViewBinder<T extends CommonMessageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent. Every layout that
    // CommonMessageDialog inflates must therefore contain all eight ids, including the edit text
    // and list views that may stay hidden.
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = (TextView) finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.text_positive, "field 'textPositive' and method 'onPositive'");
    target.textPositive = (TextView) finder.castView(view, R.id.text_positive, "field 'textPositive'");
    // DebouncingOnClickListener drops further clicks until the current one has been posted
    // through. A quick double tap therefore cannot run onPositive twice and notify the listener
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPositive();
      }
    });
    view = finder.findRequiredView(source, R.id.text_negative, "field 'textNegative' and method 'onNegative'");
    target.textNegative = (TextView) finder.castView(view, R.id.text_negative, "field 'textNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNegative();
      }
    });
    view = finder.findRequiredView(source, R.id.text_neutral, "field 'textNeutral' and method 'onNeutral'");
    target.textNeutral = (TextView) finder.castView(view, R.id.text_neutral, "field 'textNeutral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNeutral();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.scroll_list, "field 'scrollItems'");
    target.scrollItems = (FixedHeightScrollView) finder.castView(view, R.id.scroll_list, "field 'scrollItems'");
    view = finder.findRequiredView(source, R.id.layout_list, "field 'layoutList'");
    target.layoutList = (LinearLayout) finder.castView(view, R.id.layout_list, "field 'layoutList'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  /**
   * Only the fields are cleared; the click listeners that bind set stay on the views.
   */
  @Override public void unbind(T target) {
    target.textMessage = null;
    target.textPositive = null;
    target.textNegative = null;
    target.textNeutral = null;
    target.editText = null;
    target.scrollItems = null;
    target.layoutList = null;
    target.layoutMain = null;
  }
}
