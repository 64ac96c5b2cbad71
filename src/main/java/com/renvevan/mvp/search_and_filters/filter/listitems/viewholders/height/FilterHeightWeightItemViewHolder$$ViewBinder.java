/*
 * Wires the height and weight filter view holder to its layout. bind looks up sixteen views by id
 * from source, stores fourteen of them in the target's fields, and gives the two add buttons click
 * handlers that call addHeightFilter and addWeightFilter. unbind clears the same fourteen fields.
 * bind must run before the holder touches any bound field. Because the binder assigns the fields
 * directly, they must stay non-private and in this package.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.height;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type is generic over T, so subclasses of the holder reuse this binding. ButterKnife finds
 * this binder by the holder's class name plus the $$ViewBinder suffix.
 */
public class FilterHeightWeightItemViewHolder$$ViewBinder<T extends FilterHeightWeightItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with the id, and castView fails when the
    // view's type does not fit the field; the quoted string names the field in that error. Each
    // lookup pairs an id with the field it fills, so renaming a field means changing both.
    view = finder.findRequiredView(source, R.id.edit_cm_min, "field 'editCmMin'");
    target.editCmMin = finder.castView(view, R.id.edit_cm_min, "field 'editCmMin'");
    view = finder.findRequiredView(source, R.id.edit_cm_max, "field 'editCmMax'");
    target.editCmMax = finder.castView(view, R.id.edit_cm_max, "field 'editCmMax'");
    view = finder.findRequiredView(source, R.id.edit_feet_min, "field 'editFeetMin'");
    target.editFeetMin = finder.castView(view, R.id.edit_feet_min, "field 'editFeetMin'");
    view = finder.findRequiredView(source, R.id.edit_feet_max, "field 'editFeetMax'");
    target.editFeetMax = finder.castView(view, R.id.edit_feet_max, "field 'editFeetMax'");
    view = finder.findRequiredView(source, R.id.edit_inches_min, "field 'editInchesMin'");
    target.editInchesMin = finder.castView(view, R.id.edit_inches_min, "field 'editInchesMin'");
    view = finder.findRequiredView(source, R.id.edit_inches_max, "field 'editInchesMax'");
    target.editInchesMax = finder.castView(view, R.id.edit_inches_max, "field 'editInchesMax'");
    // layoutMain is bound to the expanded container, which the holder later passes to its theme
    // code as the root for id lookups.
    view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_cm, "field 'layoutCm'");
    target.layoutCm = finder.castView(view, R.id.layout_cm, "field 'layoutCm'");
    view = finder.findRequiredView(source, R.id.layout_feet_min, "field 'layoutFeetMin'");
    target.layoutFeetMin = finder.castView(view, R.id.layout_feet_min, "field 'layoutFeetMin'");
    view = finder.findRequiredView(source, R.id.layout_feet_max, "field 'layoutFeetMax'");
    target.layoutFeetMax = finder.castView(view, R.id.layout_feet_max, "field 'layoutFeetMax'");
    view = finder.findRequiredView(source, R.id.switch_cm_inch, "field 'switchCmInches'");
    target.switchCmInches = finder.castView(view, R.id.switch_cm_inch, "field 'switchCmInches'");
    view = finder.findRequiredView(source, R.id.switch_kg_lbs, "field 'switchKgLbs'");
    target.switchKgLbs = finder.castView(view, R.id.switch_kg_lbs, "field 'switchKgLbs'");
    view = finder.findRequiredView(source, R.id.edit_weight_min, "field 'editWeightMin'");
    target.editWeightMin = finder.castView(view, R.id.edit_weight_min, "field 'editWeightMin'");
    view = finder.findRequiredView(source, R.id.edit_weight_max, "field 'editWeightMax'");
    target.editWeightMax = finder.castView(view, R.id.edit_weight_max, "field 'editWeightMax'");
    view = finder.findRequiredView(source, R.id.button_add_height, "method 'addHeightFilter'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so one tap adds one filter. The view argument is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.addHeightFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.button_add_weight, "method 'addWeightFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.addWeightFilter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners stay set on the two button views.
    target.editCmMin = null;
    target.editCmMax = null;
    target.editFeetMin = null;
    target.editFeetMax = null;
    target.editInchesMin = null;
    target.editInchesMax = null;
    target.layoutMain = null;
    target.layoutCm = null;
    target.layoutFeetMin = null;
    target.layoutFeetMax = null;
    target.switchCmInches = null;
    target.switchKgLbs = null;
    target.editWeightMin = null;
    target.editWeightMax = null;
  }
}
