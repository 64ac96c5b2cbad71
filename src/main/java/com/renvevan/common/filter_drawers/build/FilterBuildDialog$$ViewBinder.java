/*
 * Extends the FilterDialog binding for FilterBuildDialog. bind first runs the parent's bind, then
 * looks up the height, weight, unit-toggle and button views and hooks the reset and apply clicks.
 * unbind clears the parent's four fields before the subclass's thirteen, in the same order as
 * bind. Every lookup is required, so the build layout must also contain the parent's ids,
 * including layout_frame and layout_popup.
 */
package com.renvevan.common.filter_drawers.build;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterBuildDialog$$ViewBinder<T extends FilterBuildDialog> extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's bind fills FilterDialog's fields and attaches onMain, onCancel and
    // onLayoutTitle; the inherited dialog code reads only those fields, so this call must come
    // first.
    super.bind(finder, target, source);

    View view;
    // FilterBuildDialog declares its own layoutMain, which hides the parent's field of that name,
    // so the same view is stored a second time here for the subclass; its click handler comes only
    // from the parent's bind.
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textCm = finder.castView(finder.findRequiredView(source, R.id.text_cm, "field 'textCm'"), R.id.text_cm, "field 'textCm'");
    target.textInches = finder.castView(finder.findRequiredView(source, R.id.text_inches, "field 'textInches'"), R.id.text_inches, "field 'textInches'");
    target.textKg = finder.castView(finder.findRequiredView(source, R.id.text_kg, "field 'textKg'"), R.id.text_kg, "field 'textKg'");
    target.textLbs = finder.castView(finder.findRequiredView(source, R.id.text_lbs, "field 'textLbs'"), R.id.text_lbs, "field 'textLbs'");
    target.editMinHeight = finder.castView(finder.findRequiredView(source, R.id.edit_min_height, "field 'editMinHeight'"), R.id.edit_min_height, "field 'editMinHeight'");
    target.editMaxHeight = finder.castView(finder.findRequiredView(source, R.id.edit_max_height, "field 'editMaxHeight'"), R.id.edit_max_height, "field 'editMaxHeight'");
    target.editMinHeightFeet = finder.castView(finder.findRequiredView(source, R.id.edit_min_height_feet, "field 'editMinHeightFeet'"), R.id.edit_min_height_feet, "field 'editMinHeightFeet'");
    target.editMaxHeightFeet = finder.castView(finder.findRequiredView(source, R.id.edit_max_height_feet, "field 'editMaxHeightFeet'"), R.id.edit_max_height_feet, "field 'editMaxHeightFeet'");
    target.editMinWeight = finder.castView(finder.findRequiredView(source, R.id.edit_min_weight, "field 'editMinWeight'"), R.id.edit_min_weight, "field 'editMinWeight'");
    target.editMaxWeight = finder.castView(finder.findRequiredView(source, R.id.edit_max_weight, "field 'editMaxWeight'"), R.id.edit_max_weight, "field 'editMaxWeight'");
    target.layoutApplyResetButtons = finder.castView(finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    // The spacing field is declared as a plain View, so the found view is stored without a cast.
    target.viewApplyResetSpacing = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
    view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    // The reset and apply views have no fields; they are looked up only to attach debounced
    // handlers that call onReset and onApply.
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

  @Override
  public void unbind(T target) {
    // This clears the parent's fields, including its layoutMain; the subclass's hiding layoutMain
    // is cleared separately below.
    super.unbind(target);
    target.layoutMain = null;
    target.textCm = null;
    target.textInches = null;
    target.textKg = null;
    target.textLbs = null;
    target.editMinHeight = null;
    target.editMaxHeight = null;
    target.editMinHeightFeet = null;
    target.editMaxHeightFeet = null;
    target.editMinWeight = null;
    target.editMaxWeight = null;
    target.layoutApplyResetButtons = null;
    target.viewApplyResetSpacing = null;
  }
}
