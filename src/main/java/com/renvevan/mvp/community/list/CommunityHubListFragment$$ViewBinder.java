/*
 * Binds the community hub list fragment's views. bind looks up nineteen views in the inflated
 * source by resource id, casts each one to its field's type and stores it directly on the target.
 * It also wires four click listeners that call the target's handler methods. unbind sets the same
 * nineteen fields back to null. The fields it writes are package-private on the fragment, so bind
 * must run after the layout is inflated and before the fragment reads any of them.
 */
package com.renvevan.mvp.community.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * T is bounded to the fragment type, so the binder can assign its fields and call its handler
 * methods without casts.
 */
public class CommunityHubListFragment$$ViewBinder<T extends com.renvevan.mvp.community.list.CommunityHubListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a view's click listener has to be attached before
    // the local is reassigned to the next view.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source,
    // and castView does the same on a type mismatch, so every one of these views must exist in the
    // layout with a matching type.
    view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    view = (View) finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = (TextView) finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = (View) finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    target.layoutAscDesc = (ViewGroup) finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    view = (View) finder.findRequiredView(source, R.id.layout_name, "field 'layoutName'");
    target.layoutName = (ViewGroup) finder.castView(view, R.id.layout_name, "field 'layoutName'");
    view = (View) finder.findRequiredView(source, R.id.layout_league, "field 'layoutLeague'");
    target.layoutLeague = (ViewGroup) finder.castView(view, R.id.layout_league, "field 'layoutLeague'");
    // The description names both the field and the handler because one view feeds both, so a
    // missing layout_sort breaks both bindings together.
    view = (View) finder.findRequiredView(source, R.id.layout_sort, "field 'layoutSort' and method 'onFilterSort'");
    target.layoutSort = (ViewGroup) finder.castView(view, R.id.layout_sort, "field 'layoutSort'");
    // The debouncing listener drops taps that arrive while an earlier tap is still being
    // debounced, so a fast double tap calls onFilterSort once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterSort();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = (ViewGroup) finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = (View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
    // The field is declared as a plain View, so the found view is stored without castView.
    view = (View) finder.findRequiredView(source, R.id.view_space_league_1, "field 'viewSpaceLeague1'");
    target.viewSpaceLeague1 = view;
    view = (View) finder.findRequiredView(source, R.id.view_space_league_2, "field 'viewSpaceLeague2'");
    target.viewSpaceLeague2 = view;
    view = (View) finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearPressed'");
    target.imageClear = (ImageView) finder.castView(view, R.id.image_clear, "field 'imageClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearPressed();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_name, "field 'imageName' and method 'onName'");
    target.imageName = (ImageView) finder.castView(view, R.id.image_name, "field 'imageName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onName();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_league, "field 'imageLeague' and method 'onLeague'");
    target.imageLeague = (ImageView) finder.castView(view, R.id.image_league, "field 'imageLeague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLeague();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_sort, "field 'imageSort'");
    target.imageSort = (ImageView) finder.castView(view, R.id.image_sort, "field 'imageSort'");
    view = (View) finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutClearAllContainer = (ViewGroup) finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    view = (View) finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    target.layoutWholeFiltersPanel = (ViewGroup) finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    // The id layout_filters_container lands in the field layoutFilters; the two names differ, so
    // renaming one does not rename the other.
    view = (View) finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
    target.layoutFilters = (ViewGroup) finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.layoutMain = null;
    target.recycler = null;
    target.textNoData = null;
    target.layoutAscDesc = null;
    target.layoutName = null;
    target.layoutLeague = null;
    target.layoutSort = null;
    target.layoutSearch = null;
    target.editSearch = null;
    target.viewSpaceLeague1 = null;
    target.viewSpaceLeague2 = null;
    target.imageClear = null;
    target.imageName = null;
    target.imageLeague = null;
    target.imageSort = null;
    target.layoutClearAllContainer = null;
    target.layoutWholeFiltersPanel = null;
    target.layoutFilters = null;
    target.swipeRefreshLayout = null;
  }
}
