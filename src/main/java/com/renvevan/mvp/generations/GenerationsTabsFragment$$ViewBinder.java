/*
 * Binds the generations tabs screen's views onto a GenerationsTabsFragment, then releases them.
 * bind stores six view fields by id and wires taps on the filter label to onFilter and on the back
 * icon to onBack. unbind nulls the six fields.
 */
package com.renvevan.mvp.generations;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class GenerationsTabsFragment$$ViewBinder<T extends GenerationsTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for each view that also gets a click listener.
    View view;
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.tabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.pager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
    target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.text_filter, "field 'textFilter' and method 'onFilter'");
    target.textFilter = finder.castView(view, R.id.text_filter, "field 'textFilter'");
    // Taps are debounced, so a rapid second tap does not call onFilter again before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilter();
      }
    });
    // The back icon has no field, only a click handler, so unbind has nothing of its own to clear.
    view = (View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared; the click listeners stay attached to their views.
    target.layoutMain = null;
    target.tabs = null;
    target.pager = null;
    target.divider = null;
    target.textTitle = null;
    target.textFilter = null;
  }
}
