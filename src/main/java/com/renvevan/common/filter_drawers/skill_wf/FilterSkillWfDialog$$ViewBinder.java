/*
 * Attaches the skill dialog's views and click handlers to a FilterSkillWfDialog after the parent
 * binder has handled the base dialog, and drops the three view references again on unbind. bind
 * must run after the layout is set, because each lookup is required and fails with its description
 * string if the view is missing.
 */
package com.renvevan.common.filter_drawers.skill_wf;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterSkillWfDialog$$ViewBinder<T extends FilterSkillWfDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so the base dialog's fields are set before this subclass adds its
    // own.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    target.layoutApplyResetButtons = finder.castView(view, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    view = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
    // Stored as a plain View, so no cast is needed.
    target.viewApplyResetSpacing = view;
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not reset or apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onApply();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.layoutMain = null;
    target.layoutApplyResetButtons = null;
    target.viewApplyResetSpacing = null;
  }
}
