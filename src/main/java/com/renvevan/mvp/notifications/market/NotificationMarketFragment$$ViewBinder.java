/*
 * Connects the market notifications screen to its layout. bind looks up the market list, the
 * empty-state group, the app bar and the three filter radio buttons by id, casts each to its
 * field's type and stores it in the target. It then gives the add image a debounced click listener
 * that calls onAdd. Every lookup uses findRequiredView, so a layout without any of these ids fails
 * binding with the quoted field or method name in the message. unbind sets the six view fields to
 * null, and the fragment's delayed empty-state task checks layoutNothingAdded for exactly that.
 */
package com.renvevan.mvp.notifications.market;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class NotificationMarketFragment$$ViewBinder<T extends com.renvevan.mvp.notifications.market.NotificationMarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_market, "field 'recyclerMarket'");
    target.recyclerMarket = finder.castView(view, R.id.recycler_market, "field 'recyclerMarket'");
    view = finder.findRequiredView(source, R.id.layout_nothing_added, "field 'layoutNothingAdded'");
    target.layoutNothingAdded = finder.castView(view, R.id.layout_nothing_added, "field 'layoutNothingAdded'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.radio_all, "field 'radioAll'");
    target.radioAll = finder.castView(view, R.id.radio_all, "field 'radioAll'");
    view = finder.findRequiredView(source, R.id.radio_active, "field 'radioActive'");
    target.radioActive = finder.castView(view, R.id.radio_active, "field 'radioActive'");
    view = finder.findRequiredView(source, R.id.radio_completed, "field 'radioCompleted'");
    target.radioCompleted = finder.castView(view, R.id.radio_completed, "field 'radioCompleted'");
    view = finder.findRequiredView(source, R.id.image_add, "method 'onAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerMarket = null;
    target.layoutNothingAdded = null;
    target.appBarLayout = null;
    target.radioAll = null;
    target.radioActive = null;
    target.radioCompleted = null;
  }
}
