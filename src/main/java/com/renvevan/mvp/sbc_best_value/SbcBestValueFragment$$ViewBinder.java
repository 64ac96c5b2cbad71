/*
 * Binds SbcBestValueFragment's result list, empty-state text, app bar, filter panel containers,
 * title and three filter icons to its fields by view id. It also attaches click handlers for the
 * categories, sets and price filter rows and for the back button. Each lookup is required, so a
 * missing id in the layout makes bind fail. unbind clears only the view fields.
 */
package com.renvevan.mvp.sbc_best_value;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcBestValueFragment$$ViewBinder<T extends SbcBestValueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and appears in the error if the view is missing or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.recycler_results, "field 'recyclerResults'");
    target.recyclerResults = finder.castView(view, R.id.recycler_results, "field 'recyclerResults'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.image_categories, "field 'imageCategories'");
    target.imageCategories = finder.castView(view, R.id.image_categories, "field 'imageCategories'");
    view = finder.findRequiredView(source, R.id.image_sets, "field 'imageSets'");
    target.imageSets = finder.castView(view, R.id.image_sets, "field 'imageSets'");
    view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
    target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
    // The categories row is looked up only to receive a click listener; it has no matching field,
    // so nothing is stored on the target.
    view = finder.findRequiredView(source, R.id.layout_categories, "method 'onFilterCategories'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, which
    // forwards to the fragment method named in the description.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterCategories();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sets, "method 'onFilterSets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSets();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_price, "method 'onFilterPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterPrice();
      }
    });
    // The back image is looked up only for its click, which routes to onBack; that method
    // navigates up through the global activity.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  /**
   * Nulls all eleven view fields set in bind; the four click listeners are not fields and stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.recyclerResults = null;
    target.textNoData = null;
    target.appBarLayout = null;
    target.layoutWholeFiltersPanel = null;
    target.layoutClearAllContainer = null;
    target.layoutFilters = null;
    target.layoutAscDesc = null;
    target.textTitle = null;
    target.imageCategories = null;
    target.imageSets = null;
    target.imagePrice = null;
  }
}
