/*
 * Wires the global search fragment's fields and click handlers to the views of an inflated layout,
 * and clears those fields again. bind looks up sixteen required views by id. It stores fourteen of
 * them on the target, casting most to the declared field type, and gives three of them debounced
 * click listeners that call onListGrid, onDeleteAllText and onDeleteAllImage. unbind nulls only
 * the fields, so bind must run before any field is read.
 */
package com.renvevan.mvp.global_search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class GlobalSearchFragment$$ViewBinder<T extends GlobalSearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error that names the field or method in its last
   * argument when the id is absent from source. A layout missing any of these ids therefore breaks
   * binding instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.recycler_left, "field 'recyclerLeft'");
    target.recyclerLeft = finder.castView(view, R.id.recycler_left, "field 'recyclerLeft'");
    // viewLeftRecyclerCover is a plain View field, so the found view is stored without castView;
    // viewTitles below is handled the same way.
    view = finder.findRequiredView(source, R.id.view_left_recycler_cover, "field 'viewLeftRecyclerCover'");
    target.viewLeftRecyclerCover = view;
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
    target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.layoutNoData = finder.castView(view, R.id.layout_no_data, "field 'layoutNoData'");
    view = finder.findRequiredView(source, R.id.progress_pagination, "field 'progressPagination'");
    target.progressPagination = finder.castView(view, R.id.progress_pagination, "field 'progressPagination'");
    view = finder.findRequiredView(source, R.id.layout_recent_header, "field 'layoutRecentHeader'");
    target.layoutRecentHeader = finder.castView(view, R.id.layout_recent_header, "field 'layoutRecentHeader'");
    view = finder.findRequiredView(source, R.id.view_titles, "field 'viewTitles'");
    target.viewTitles = view;
    view = finder.findRequiredView(source, R.id.pager_dots, "field 'pagerDotsView'");
    target.pagerDotsView = finder.castView(view, R.id.pager_dots, "field 'pagerDotsView'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.recycler_recent, "field 'recyclerRecent'");
    target.recyclerRecent = finder.castView(view, R.id.recycler_recent, "field 'recyclerRecent'");
    // image_list_grid is both a field and a click target, so the same found view is cast and then
    // given a listener, and the description names both uses.
    view = finder.findRequiredView(source, R.id.image_list_grid, "field 'imageListGrid' and method 'onListGrid'");
    target.imageListGrid = finder.castView(view, R.id.image_list_grid, "field 'imageListGrid'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a fast double tap toggles the grid once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onListGrid();
      }
    });
    // text_all and image_clear have no field; they are looked up only to attach listeners, and
    // both end in the fragment clearing recent players through its presenter.
    view = finder.findRequiredView(source, R.id.text_all, "method 'onDeleteAllText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteAllText();
      }
    });
    view = finder.findRequiredView(source, R.id.image_clear, "method 'onDeleteAllImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteAllImage();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views and still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.pager = null;
    target.recyclerLeft = null;
    target.viewLeftRecyclerCover = null;
    target.textNoData = null;
    target.layoutAds = null;
    target.layoutNoData = null;
    target.progressPagination = null;
    target.layoutRecentHeader = null;
    target.viewTitles = null;
    target.pagerDotsView = null;
    target.layoutSearch = null;
    target.recyclerRecent = null;
    target.imageListGrid = null;
  }
}
