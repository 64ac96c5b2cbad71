/*
 * Connects the sort dialog's layout to its fields and click handlers. bind finds each required
 * view by id, casts eight of them and stores them on target. It attaches debounced listeners that
 * route taps on the main layout, the close view and the title row to onMain, onCancel and
 * onLayoutTitle. unbind clears only the stored view fields.
 */
package com.renvevan.mvp.evolution_hub.dialogs.sort_upgrades;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SortUpgradesDialog$$ViewBinder<T extends com.renvevan.mvp.evolution_hub.dialogs.sort_upgrades.SortUpgradesDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_main is both a field and a click target, so its description names both; the listener
    // goes on the same view just stored, before view is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onMain();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
    target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
    // The view with id layout_bottom is kept in frameLayout, which the dialog later drives as its
    // bottom sheet.
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.layout_bottom, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_newest, "field 'layoutNewest'");
    target.layoutNewest = finder.castView(view, R.id.layout_newest, "field 'layoutNewest'");
    view = finder.findRequiredView(source, R.id.layout_rating, "field 'layoutRating'");
    target.layoutRating = finder.castView(view, R.id.layout_rating, "field 'layoutRating'");
    view = finder.findRequiredView(source, R.id.radio_newest, "field 'radioNewest'");
    target.radioNewest = finder.castView(view, R.id.radio_newest, "field 'radioNewest'");
    view = finder.findRequiredView(source, R.id.radio_rating, "field 'radioRating'");
    target.radioRating = finder.castView(view, R.id.radio_rating, "field 'radioRating'");
    // The close view and the title row are needed only for their clicks, so no field holds them.
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onLayoutTitle();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listener objects set in bind stay on their views; only the dialog's view references are
    // dropped.
    target.layoutMain = null;
    target.layoutPopup = null;
    target.frameLayout = null;
    target.textTitle = null;
    target.layoutNewest = null;
    target.layoutRating = null;
    target.radioNewest = null;
    target.radioRating = null;
  }
}
