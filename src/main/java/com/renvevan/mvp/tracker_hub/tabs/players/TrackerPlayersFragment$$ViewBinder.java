/*
 * Wires the players fragment to its inflated layout. bind looks up each required view by id and
 * casts it into the matching fragment field. It also attaches click listeners to three header
 * areas, which forward to onName, onVersions and onSort. unbind clears only the view fields, so it
 * pairs with an earlier bind on the same target; the click listeners stay attached to the views
 * themselves. The ids here must stay in step with the layout and with the annotations on the
 * fragment.
 */
package com.renvevan.mvp.tracker_hub.tabs.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TrackerPlayersFragment$$ViewBinder<T extends TrackerPlayersFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails at bind time with the quoted
   * description naming the field or method that needed it, instead of leaving a null field that
   * fails later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'");
    target.recyclerPlayers = finder.castView(view, R.id.recycler_players, "field 'recyclerPlayers'");
    view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.image_name, "field 'imageName'");
    target.imageName = finder.castView(view, R.id.image_name, "field 'imageName'");
    view = finder.findRequiredView(source, R.id.image_versions, "field 'imageVersions'");
    target.imageVersions = finder.castView(view, R.id.image_versions, "field 'imageVersions'");
    view = finder.findRequiredView(source, R.id.image_sort, "field 'imageSort'");
    target.imageSort = finder.castView(view, R.id.image_sort, "field 'imageSort'");
    view = finder.findRequiredView(source, R.id.layout_name, "method 'onName'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on the
    // name header calls the fragment handler once; the same holds for the two headers below.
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
    view = finder.findRequiredView(source, R.id.layout_sort, "method 'onSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSort();
      }
    });
  }

  /**
   * Nulls the view references so the fragment does not keep the old view tree after its view is
   * gone; the clickable header layouts are not fields and are not touched here.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.recyclerPlayers = null;
    target.layoutWholeFiltersPanel = null;
    target.layoutClearAllContainer = null;
    target.layoutFilters = null;
    target.layoutAscDesc = null;
    target.textNoData = null;
    target.imageName = null;
    target.imageVersions = null;
    target.imageSort = null;
  }
}
