/*
 * Puts the seven views of a work-rate filter row into the fields of a
 * FilterWorkRatesItemViewHolder and later clears them. bind finds each id inside source through
 * the finder and casts the view to the field's type. The quoted field name is passed along so that
 * a lookup or cast failure can name the field it was for. unbind nulls the same seven fields, so
 * the holder stops holding on to those views.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.workrates;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterWorkRatesItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.workrates.FilterWorkRatesItemViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of leaving the field null, so the layout must
    // contain all seven ids.
    view = finder.findRequiredView(source, R.id.filter_item_workrate_attack_high, "field 'attWorkrateHighTextView'");
    target.attWorkrateHighTextView = finder.castView(view, R.id.filter_item_workrate_attack_high, "field 'attWorkrateHighTextView'");
    view = finder.findRequiredView(source, R.id.filter_item_workrate_attack_medium, "field 'attWorkrateMedTextView'");
    target.attWorkrateMedTextView = finder.castView(view, R.id.filter_item_workrate_attack_medium, "field 'attWorkrateMedTextView'");
    view = finder.findRequiredView(source, R.id.filter_item_workrate_attack_low, "field 'attWorkrateLowTextView'");
    target.attWorkrateLowTextView = finder.castView(view, R.id.filter_item_workrate_attack_low, "field 'attWorkrateLowTextView'");
    view = finder.findRequiredView(source, R.id.filter_item_workrate_def_high, "field 'defWorkrateHighTextView'");
    target.defWorkrateHighTextView = finder.castView(view, R.id.filter_item_workrate_def_high, "field 'defWorkrateHighTextView'");
    view = finder.findRequiredView(source, R.id.filter_item_workrate_def_medium, "field 'defWorkrateMedTextView'");
    target.defWorkrateMedTextView = finder.castView(view, R.id.filter_item_workrate_def_medium, "field 'defWorkrateMedTextView'");
    view = finder.findRequiredView(source, R.id.filter_item_workrate_def_low, "field 'defWorkrateLowTextView'");
    target.defWorkrateLowTextView = finder.castView(view, R.id.filter_item_workrate_def_low, "field 'defWorkrateLowTextView'");
    // The container is cast to ViewGroup because the holder later searches it with findViewById
    // and restyles its children.
    view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any holder method that reads these fields would throw a
    // NullPointerException until bind runs again.
    target.attWorkrateHighTextView = null;
    target.attWorkrateMedTextView = null;
    target.attWorkrateLowTextView = null;
    target.defWorkrateHighTextView = null;
    target.defWorkrateMedTextView = null;
    target.defWorkrateLowTextView = null;
    target.layoutMain = null;
  }
}
