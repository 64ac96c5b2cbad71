/*
 * Connects the combination filter dialog to its layout. After the shared dialog binder runs, bind
 * finds each required view by id and stores it in the dialog's field. It also hooks the reset and
 * apply views to the dialog's onReset and onApply through debouncing click listeners, which drop a
 * click that follows another too quickly. unbind calls the shared unbind and then clears the
 * stored view fields.
 */
package com.renvevan.common.filter_drawers.combo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterComboDialog$$ViewBinder<T extends FilterComboDialog>
        extends FilterDialog$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    // A missing id makes the lookup fail with a message naming the field.
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.layoutApplyResetButtons = finder.castView(finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
    // The spacing view is stored as a plain View, so it needs no cast.
    target.viewApplyResetSpacing = finder.findRequiredView(source, R.id.view_reset_apply_spacing, "field 'viewApplyResetSpacing'");
    target.textUseOnlySelected = finder.castView(finder.findRequiredView(source, R.id.text_use_only_selected, "field 'textUseOnlySelected'"), R.id.text_use_only_selected, "field 'textUseOnlySelected'");
    target.textHideCombinations = finder.castView(finder.findRequiredView(source, R.id.text_hide_combinations, "field 'textHideCombinations'"), R.id.text_hide_combinations, "field 'textHideCombinations'");
    target.textFreeOnlyCombinations = finder.castView(finder.findRequiredView(source, R.id.text_free_only_combinations, "field 'textFreeOnlyCombinations'"), R.id.text_free_only_combinations, "field 'textFreeOnlyCombinations'");
    target.textAllCombinations = finder.castView(finder.findRequiredView(source, R.id.text_all_combinations, "field 'textAllCombinations'"), R.id.text_all_combinations, "field 'textAllCombinations'");
    // Reset and apply are looked up only to attach listeners; the dialog keeps no field for them,
    // so unbind has nothing to clear for these two.
    View view = finder.findRequiredView(source, R.id.text_reset, "method 'onReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    target.textUseOnlySelected = null;
    target.textHideCombinations = null;
    target.textFreeOnlyCombinations = null;
    target.textAllCombinations = null;
  }
}
