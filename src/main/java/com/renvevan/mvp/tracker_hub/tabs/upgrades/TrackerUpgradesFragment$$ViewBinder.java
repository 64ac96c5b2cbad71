/*
 * Looks up each view the upgrades screen needs by its id and stores it, cast to the field's type,
 * in the matching fragment field. It also hooks the name and versions rows to the fragment's
 * onName and onVersions methods. If a required view is absent, the lookup fails with a message
 * that names the field or method it was for. unbind later sets those fields back to null.
 */
package com.renvevan.mvp.tracker_hub.tabs.upgrades;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TrackerUpgradesFragment$$ViewBinder<T extends TrackerUpgradesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for both click targets, since only their listeners are needed and
    // no field keeps them.
    View view;
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.recyclerUpgrades = finder.castView(finder.findRequiredView(source, R.id.recycler_upgrades, "field 'recyclerUpgrades'"), R.id.recycler_upgrades, "field 'recyclerUpgrades'");
    target.layoutWholeFiltersPanel = finder.castView(finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'"), R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    target.layoutClearAllContainer = finder.castView(finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'"), R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutFilters = finder.castView(finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'"), R.id.layout_filters_container, "field 'layoutFilters'");
    target.layoutAscDesc = finder.castView(finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'"), R.id.layout_asc_desc, "field 'layoutAscDesc'");
    target.textNoData = finder.castView(finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
    target.imageName = finder.castView(finder.findRequiredView(source, R.id.image_name, "field 'imageName'"), R.id.image_name, "field 'imageName'");
    target.imageVersions = finder.castView(finder.findRequiredView(source, R.id.image_versions, "field 'imageVersions'"), R.id.image_versions, "field 'imageVersions'");
    // The name row is looked up only to attach a click, so it has no field of its own; its
    // description says "method" so that a failed lookup names onName.
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onName'");
    // The debouncing listener collapses rapid repeat taps into one doClick, so one tap cannot send
    // the presenter two sort or filter requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onName();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_versions, "method 'onVersions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVersions();
      }
    });
  }

  /**
   * Only the nine fields are nulled here; the click listeners set in bind are not removed and stay
   * on their views.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.recyclerUpgrades = null;
    target.layoutWholeFiltersPanel = null;
    target.layoutClearAllContainer = null;
    target.layoutFilters = null;
    target.layoutAscDesc = null;
    target.textNoData = null;
    target.imageName = null;
    target.imageVersions = null;
  }
}
