/*
 * Binds the foot filter dialog's views and click handlers after the base dialog binder has run.
 * Each view is looked up by id and cast into a field of the dialog. Debouncing listeners route
 * taps on the two foot layouts and the reset and apply texts to onLeft, onRight, onReset and
 * onApply. unbind nulls the five view fields after the base unbind.
 */
package com.renvevan.common.filter_drawers.foot;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterFootDialog$$ViewBinder<T extends com.renvevan.common.filter_drawers.foot.FilterFootDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields the superclass binds are set before any of this
    // dialog's fields.
    super.bind(finder, target, source);
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    View view;
    // One lookup serves both the field and the click listener, so the same view instance gets
    // both.
    view = finder.findRequiredView(source, R.id.layout_left_foot, "field 'layoutLeftFoot' and method 'onLeft'");
    target.layoutLeftFoot = finder.castView(view, R.id.layout_left_foot, "field 'layoutLeftFoot'");
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so a double tap calls onLeft only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_right_foot, "field 'layoutRightFoot' and method 'onRight'");
    target.layoutRightFoot = finder.castView(view, R.id.layout_right_foot, "field 'layoutRightFoot'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onRight();
      }
    });
    target.layoutApplyResetButtons = finder.castView((View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    target.viewApplyResetSpacing = (View) finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
    // The reset and apply texts get click handlers but are not stored in any field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onApply();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here. The click listeners set in bind stay on the views and still
    // point at the target.
    super.unbind(target);
    target.layoutMain = null;
    target.layoutLeftFoot = null;
    target.layoutRightFoot = null;
    target.layoutApplyResetButtons = null;
    target.viewApplyResetSpacing = null;
  }
}
