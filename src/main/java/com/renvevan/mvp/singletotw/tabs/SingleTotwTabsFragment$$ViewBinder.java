/*
 * Wires the tabs fragment to its inflated layout. bind looks up each required view by id, casts it
 * into the matching target field, and attaches click handlers on the back arrow and on both price
 * controls that call the fragment's handler methods. unbind nulls only the four view fields; the
 * click listeners stay on the views themselves. bind has to run before the fragment reads any
 * bound field.
 */
package com.renvevan.mvp.singletotw.tabs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SingleTotwTabsFragment$$ViewBinder<T extends com.renvevan.mvp.singletotw.tabs.SingleTotwTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is not in the
    // inflated layout, so a layout change breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'tabsPager'");
    target.tabsPager = finder.castView(view, R.id.pager_tabs, "field 'tabsPager'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.text_prices, "method 'onTextPrices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextPrices();
      }
    });
    view = finder.findRequiredView(source, R.id.image_prices, "method 'onImagePrices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImagePrices();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the handler methods hold no view references.
    target.tabLayout = null;
    target.tabsPager = null;
    target.layoutMain = null;
    target.textTitle = null;
  }
}
