/*
 * Connects the views of the misc filter dialog's inflated layout to the dialog's fields and wires
 * its reset and apply buttons, then releases those references again. bind first lets the parent
 * binder fill the inherited fields. It then looks up each id in source through the ButterKnife
 * finder and casts the view to the field's declared type. unbind mirrors this: the parent clears
 * its fields, then every field set here is nulled. The two methods must stay in step, so a field
 * added to bind needs a matching null in unbind.
 */
package com.renvevan.common.filter_drawers.misc;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterMiscDialog$$ViewBinder<T extends FilterMiscDialog> extends FilterDialog$$ViewBinder<T> {
  /**
   * Runs after the dialog has set its content view, because every lookup below expects its view to
   * already exist in source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings come first so inherited fields are ready before the fields and listeners of
    // this class are set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout, and the error names the field
    // from the description string, so whichever layout was inflated must contain every id bound
    // here; castView then checks the view against the field's type.
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.layoutApplyResetButtons = finder.castView(finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    // Plain View fields need no cast, so the found view is assigned directly.
    target.viewApplyResetSpacing = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
    target.textGenderAll = finder.castView(finder.findRequiredView(source, R.id.text_gender_all, "field 'textGenderAll'"), R.id.text_gender_all, "field 'textGenderAll'");
    target.textGenderMen = finder.castView(finder.findRequiredView(source, R.id.text_gender_men, "field 'textGenderMen'"), R.id.text_gender_men, "field 'textGenderMen'");
    target.textGenderWomen = finder.castView(finder.findRequiredView(source, R.id.text_gender_women, "field 'textGenderWomen'"), R.id.text_gender_women, "field 'textGenderWomen'");
    target.textRealFaceYes = finder.castView(finder.findRequiredView(source, R.id.text_real_face_yes, "field 'textRealFaceYes'"), R.id.text_real_face_yes, "field 'textRealFaceYes'");
    target.textRealFaceNo = finder.castView(finder.findRequiredView(source, R.id.text_real_face_no, "field 'textRealFaceNo'"), R.id.text_real_face_no, "field 'textRealFaceNo'");
    target.nestedScroll = finder.castView(finder.findRequiredView(source, R.id.nested_scroll, "field 'nestedScroll'"), R.id.nested_scroll, "field 'nestedScroll'");
    target.layoutAccelerate = finder.castView(finder.findRequiredView(source, R.id.layout_accelerate, "field 'layoutAccelerate'"), R.id.layout_accelerate, "field 'layoutAccelerate'");
    target.gridAccelerate24 = finder.castView(finder.findRequiredView(source, R.id.grid_accelerate_24, "field 'gridAccelerate24'"), R.id.grid_accelerate_24, "field 'gridAccelerate24'");
    target.switchAccelerateIcs = finder.castView(finder.findRequiredView(source, R.id.switch_accelerate_ics, "field 'switchAccelerateIcs'"), R.id.switch_accelerate_ics, "field 'switchAccelerateIcs'");
    target.editRppMin = finder.castView(finder.findRequiredView(source, R.id.edit_rpp_min, "field 'editRppMin'"), R.id.edit_rpp_min, "field 'editRppMin'");
    target.layoutRppMin = finder.castView(finder.findRequiredView(source, R.id.layout_rpp_min, "field 'layoutRppMin'"), R.id.layout_rpp_min, "field 'layoutRppMin'");
    target.layoutBodyTypes = finder.castView(finder.findRequiredView(source, R.id.layout_body_types, "field 'layoutBodyTypes'"), R.id.layout_body_types, "field 'layoutBodyTypes'");
    target.recyclerBodyTypes = finder.castView(finder.findRequiredView(source, R.id.recycler_body_types, "field 'recyclerBodyTypes'"), R.id.recycler_body_types, "field 'recyclerBodyTypes'");
    target.textAccelerateSwitchTitle = finder.castView(finder.findRequiredView(source, R.id.text_accelerate_switch_title, "field 'textAccelerateSwitchTitle'"), R.id.text_accelerate_switch_title, "field 'textAccelerateSwitchTitle'");
    target.dividerAccelerate = finder.findRequiredView(source, R.id.divider_accelerate, "field 'dividerAccelerate'");
    // The button views are not stored; only their click listeners are attached, and the
    // description names the method for the missing-view error.
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself on
    // the main thread, which suppresses accidental double taps on reset or apply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });
  }

  /**
   * Clears the parent's fields first and then the fields of this class, the reverse of bind's
   * nesting.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling each reference lets the views be collected, and any later use of them fails with a
    // NullPointerException instead of touching a detached view.
    target.layoutMain = null;
    target.layoutApplyResetButtons = null;
    target.viewApplyResetSpacing = null;
    target.textGenderAll = null;
    target.textGenderMen = null;
    target.textGenderWomen = null;
    target.textRealFaceYes = null;
    target.textRealFaceNo = null;
    target.nestedScroll = null;
    target.layoutAccelerate = null;
    target.gridAccelerate24 = null;
    target.switchAccelerateIcs = null;
    target.editRppMin = null;
    target.layoutRppMin = null;
    target.layoutBodyTypes = null;
    target.recyclerBodyTypes = null;
    target.textAccelerateSwitchTitle = null;
    target.dividerAccelerate = null;
  }
}
