/*
 * Connects a TotwSubsDialog to its content views: bind casts layout_main, layout_popup,
 * layout_frame and grid_players onto the target's fields and hangs debounced click listeners on
 * layout_main, view_close and layout_title that call onMain, onCancel and onLayoutTitle. unbind
 * nulls the four fields.
 */
package com.renvevan.mvp.singletotw.squad.dialogues;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TotwSubsDialog$$ViewBinder<T extends TotwSubsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single lookup of layout_main serves both the field and the onMain listener; each
    // findRequiredView fails with its quoted description when the id is missing.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMain();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    view = finder.findRequiredView(source, R.id.layout_frame, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout_frame, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.grid_players, "field 'gridPLayers'");
    target.gridPLayers = finder.castView(view, R.id.grid_players, "field 'gridPLayers'");
    // view_close and layout_title are never stored on the target, so unbind has nothing to clear
    // for them and leaves their listeners in place.
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.gridPLayers = null;
  }
}
