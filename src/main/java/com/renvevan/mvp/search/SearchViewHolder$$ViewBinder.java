/*
 * Fills the four view fields of a SearchViewHolder from its row view and clears them again on
 * unbind.
 */
package com.renvevan.mvp.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SearchViewHolder$$ViewBinder<T extends com.renvevan.mvp.search.SearchViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout_main is required and stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = view;
    // The other three use findOptionalView. When the row layout lacks the id, the field is left
    // null, which is why SearchViewHolder checks these fields before using them.
    view = finder.findOptionalView(source, R.id.layout_player_list_item, null);
    target.layoutMainContent = finder.castView(view, R.id.layout_player_list_item, "field 'layoutMainContent'");
    view = finder.findOptionalView(source, R.id.text_delete, null);
    target.textDelete = finder.castView(view, R.id.text_delete, "field 'textDelete'");
    view = finder.findOptionalView(source, R.id.horizontal_scroll, null);
    target.horizontalScroll = finder.castView(view, R.id.horizontal_scroll, "field 'horizontalScroll'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.layoutMainContent = null;
    target.textDelete = null;
    target.horizontalScroll = null;
  }
}
