/*
 * Connects the dialog's layout to its fields and click handlers. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. It also hooks text_favorites,
 * text_recent, image_info and button_close to the target's tab, info and close methods. unbind
 * only nulls the nine view fields, so bind must run again before the dialog touches its views.
 */
package com.renvevan.mvp.search_and_filters.filter.previous_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PreviousFiltersDialog$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.previous_dialog.PreviousFiltersDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id bound here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.recycler_favorites, "field 'recyclerFavorites'");
    // The cast uses the target field's declared type, so a layout view of another class makes
    // binding fail at this point, not later when the field is used.
    target.recyclerFavorites = finder.castView(view, R.id.recycler_favorites, "field 'recyclerFavorites'");
    view = finder.findRequiredView(source, R.id.recycler_recent, "field 'recyclerRecent'");
    target.recyclerRecent = finder.castView(view, R.id.recycler_recent, "field 'recyclerRecent'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.text_favorites, "field 'textFavorites' and method 'onTabFavorite'");
    target.textFavorites = finder.castView(view, R.id.text_favorites, "field 'textFavorites'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onTabFavorite only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onTabFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.text_recent, "field 'textRecent' and method 'onTabRecent'");
    target.textRecent = finder.castView(view, R.id.text_recent, "field 'textRecent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onTabRecent();
      }
    });
    view = finder.findRequiredView(source, R.id.text_swipe_to_delete, "field 'textSwipeToDelete'");
    target.textSwipeToDelete = finder.castView(view, R.id.text_swipe_to_delete, "field 'textSwipeToDelete'");
    view = finder.findRequiredView(source, R.id.image_info, "field 'imageInfo' and method 'onImageInfo'");
    target.imageInfo = finder.castView(view, R.id.image_info, "field 'imageInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onImageInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.text_info, "field 'textInfo'");
    target.textInfo = finder.castView(view, R.id.text_info, "field 'textInfo'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // button_close has no field, only a click handler, which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClose();
      }
    });
  }

  /**
   * Clears the view references but leaves the click listeners set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.recyclerFavorites = null;
    target.recyclerRecent = null;
    target.textNoData = null;
    target.textFavorites = null;
    target.textRecent = null;
    target.textSwipeToDelete = null;
    target.imageInfo = null;
    target.textInfo = null;
    target.layoutMain = null;
  }
}
