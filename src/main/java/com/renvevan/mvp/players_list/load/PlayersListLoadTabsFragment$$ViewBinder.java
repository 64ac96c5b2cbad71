/*
 * Connects the tabs screen's views to the fragment's fields and its back image to onBack, then
 * clears those fields on unbind. Every lookup is required, so bind must run on an inflated layout
 * that has all these ids, or it fails and names the quoted field.
 */
package com.renvevan.mvp.players_list.load;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayersListLoadTabsFragment$$ViewBinder<T extends PlayersListLoadTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    // The back image gets no field, only a debounced click listener that forwards to the
    // fragment's onBack.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be released once the fragment's view is gone.
    target.layoutMain = null;
    target.tabs = null;
    target.pager = null;
    target.divider = null;
  }
}
