/*
 * Connects the players-carousel view holder to its layout. bind looks up the four required views
 * by id, stores each in the matching holder field, and attaches a click listener to the view-all
 * text that calls the holder's onViewAll. unbind nulls the four fields.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommunityDetailsHomePlayersViewHolder$$ViewBinder<T extends CommunityDetailsHomePlayersViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_view_all, "field 'textViewAll' and method 'onViewAll'");
    target.textViewAll = finder.castView(view, R.id.text_view_all, "field 'textViewAll'");
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap calls onViewAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewAll();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.recycler = null;
    target.textTitle = null;
    target.textViewAll = null;
  }
}
