/*
 * Looks up the six views of a favorite-filter row and assigns them to the holder's fields, then
 * nulls them on unbind. Every lookup is required, so the row layout must contain all six ids.
 * castView converts each found view to its field's type.
 */
package com.renvevan.mvp.players_list.load.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FavoriteFilterItemViewHolder$$ViewBinder<T extends FavoriteFilterItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id main_layout feeds the field layoutMain. The quoted string only names the field in the
    // failure message.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.main_layout, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.flow_container, "field 'flowContainer'");
    target.flowContainer = finder.castView(view, R.id.flow_container, "field 'flowContainer'");
    view = finder.findRequiredView(source, R.id.layout_main_content, "field 'layoutMainContent'");
    target.layoutMainContent = finder.castView(view, R.id.layout_main_content, "field 'layoutMainContent'");
    view = finder.findRequiredView(source, R.id.text_delete, "field 'textDelete'");
    target.textDelete = finder.castView(view, R.id.text_delete, "field 'textDelete'");
    view = finder.findRequiredView(source, R.id.horizontal_scroll, "field 'horizontalScroll'");
    target.horizontalScroll = finder.castView(view, R.id.horizontal_scroll, "field 'horizontalScroll'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the holder's references to its row views.
    target.layoutMain = null;
    target.textTitle = null;
    target.flowContainer = null;
    target.layoutMainContent = null;
    target.textDelete = null;
    target.horizontalScroll = null;
  }
}
