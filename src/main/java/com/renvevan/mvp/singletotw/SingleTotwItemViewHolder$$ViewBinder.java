/*
 * Binds a player row's views into SingleTotwItemViewHolder. layout_main is required.
 * layout_player_list_item is looked up as optional, so a row layout without that id leaves
 * layoutMainContent null instead of failing.
 */
package com.renvevan.mvp.singletotw;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SingleTotwItemViewHolder$$ViewBinder<T extends SingleTotwItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = view;
    view = finder.findOptionalView(source, R.id.layout_player_list_item, null);
    target.layoutMainContent = (ViewGroup) finder.castView(view, R.id.layout_player_list_item, "field 'layoutMainContent'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.layoutMainContent = null;
  }
}
