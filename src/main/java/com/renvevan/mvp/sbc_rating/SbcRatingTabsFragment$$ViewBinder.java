/*
 * Wires the rating tabs screen to its views by resource id. It fills the title, reset text, tab
 * strip, pager and main layout fields. It routes clicks on the reset text, back image and
 * calculator image to onReset, onBack and onCalculator on the target.
 */
package com.renvevan.mvp.sbc_rating;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcRatingTabsFragment$$ViewBinder<T extends SbcRatingTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_title, "field 'textScreenTitle'");
    // The reset text fills a field and also takes a click handler. The same found view is reused
    // for setOnClickListener below.
    view = finder.findRequiredView(source, R.id.text_reset, "field 'textReset' and method 'onReset'");
    target.textReset = finder.castView(view, R.id.text_reset, "field 'textReset'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has finished dispatching, so a quick double tap does not call onReset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReset();
      }
    });
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    // The back and calculator images are only clickable and are never stored in fields, which is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.image_calculator, "method 'onCalculator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCalculator();
      }
    });
  }

  /**
   * Only the five view fields are nulled here; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textScreenTitle = null;
    target.textReset = null;
    target.tabs = null;
    target.pager = null;
  }
}
