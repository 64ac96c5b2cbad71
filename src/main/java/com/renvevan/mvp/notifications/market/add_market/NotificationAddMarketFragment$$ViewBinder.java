/*
 * Binds the add-market screen's list and title to the fragment and sends taps on the back image to
 * onBack through ButterKnife's debouncing listener, which ignores rapid repeat taps. unbind clears
 * only the two fields, and the click listener stays on the view.
 */
package com.renvevan.mvp.notifications.market.add_market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class NotificationAddMarketFragment$$ViewBinder<T extends NotificationAddMarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_market, "field 'recyclerMarket'");
    target.recyclerMarket = finder.castView(view, R.id.recycler_market, "field 'recyclerMarket'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The back image is looked up only to attach the listener; it is not stored in a field.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerMarket = null;
    target.textTitle = null;
  }
}
