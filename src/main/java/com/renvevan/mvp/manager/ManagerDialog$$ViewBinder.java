/*
 * Looks up each view the dialog needs in the given source, casts it into the matching field of the
 * target and wires up the click handlers; unbind later clears those fields. Every lookup is
 * required, so a layout missing any of these ids fails during bind instead of leaving a field
 * null.
 */
package com.renvevan.mvp.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.view.FlowLayout;

public class ManagerDialog$$ViewBinder<T extends com.renvevan.mvp.manager.ManagerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
    // The clear-search image both fills a field and gets a listener, so one lookup serves both
    // roles.
    view = finder.findRequiredView(source, R.id.image_clear_search, "field 'imageClearSearch' and method 'onClear'");
    target.imageClearSearch = (ImageView) finder.castView(view, R.id.image_clear_search, "field 'imageClearSearch'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = finder.findRequiredView(source, R.id.filters_container, "field 'layoutFilters'");
    target.layoutFilters = (FlowLayout) finder.castView(view, R.id.filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // The close button and the nation row get no field; they are looked up only to attach their
    // click handlers.
    view = finder.findRequiredView(source, R.id.button_close, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nation, "method 'onNation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNation();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are set to null; the click listeners attached in bind stay on their views.
    target.layoutMain = null;
    target.recyclerView = null;
    target.editSearch = null;
    target.imageClearSearch = null;
    target.layoutFilters = null;
    target.progressBar = null;
  }
}
