/*
 * Binds the base list views shared by every PlayerListFragment subclass, and nulls them on unbind.
 * Subclass binders call this bind first and then add their own fields.
 */
package com.renvevan.mvp.players_list.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerListFragment$$ViewBinder<T extends PlayerListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_recycler_cover, "field 'viewRecyclerCover'");
    // The cover is kept as a plain View, so no cast is needed.
    target.viewRecyclerCover = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, and the fragment's own null checks on layoutMain and
    // viewRecyclerCover depend on that.
    target.layoutMain = null;
    target.recyclerView = null;
    target.viewRecyclerCover = null;
  }
}
