/*
 * Binds the swap tracker screen's views and click handlers into the fragment. bind finds each
 * required view by id, casts it and stores it. For the sort, filter and news views it also
 * installs a debouncing click listener that calls the matching fragment method. unbind nulls the
 * stored view fields so the fragment holds no views once its layout is gone.
 */
package com.renvevan.mvp.swap_tracker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

public class SwapTrackerFragment$$ViewBinder<T extends com.renvevan.mvp.swap_tracker.SwapTrackerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.text_not_found, "field 'textNotFound'");
    target.textNotFound = finder.castView(view, R.id.text_not_found, "field 'textNotFound'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    // The description names both the field and the method, so an error for a missing id reports
    // both; the same view object is cast into the field and given the listener.
    view = finder.findRequiredView(source, R.id.layout_sort_expiration_date, "field 'layoutSortExpirationDate' and method 'onFilterExpiration'");
    target.layoutSortExpirationDate = finder.castView(view, R.id.layout_sort_expiration_date, "field 'layoutSortExpirationDate'");
    // The debouncing listener ignores clicks that follow the first before the main thread handles
    // its next message, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterExpiration();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sort_latest, "field 'layoutSortLatest' and method 'onFilterLatest'");
    target.layoutSortLatest = finder.castView(view, R.id.layout_sort_latest, "field 'layoutSortLatest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterLatest();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_filter_all, "field 'layoutFilterAll' and method 'onFilterAll'");
    target.layoutFilterAll = finder.castView(view, R.id.layout_filter_all, "field 'layoutFilterAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterAll();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_filter_type, "field 'layoutFilterType' and method 'onFilterType'");
    target.layoutFilterType = finder.castView(view, R.id.layout_filter_type, "field 'layoutFilterType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterType();
      }
    });
    // These four text views get no click handler; the fragment writes the progress counts and the
    // type-filter label into them.
    view = finder.findRequiredView(source, R.id.text_completed, "field 'textCompleted'");
    target.textCompleted = finder.castView(view, R.id.text_completed, "field 'textCompleted'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft'");
    target.textLeft = finder.castView(view, R.id.text_left, "field 'textLeft'");
    view = finder.findRequiredView(source, R.id.text_type_filter, "field 'textTypeFilter'");
    target.textTypeFilter = finder.castView(view, R.id.text_type_filter, "field 'textTypeFilter'");
    // The news image is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.image_news, "method 'onNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNews();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on the views; only the fragment's references are dropped.
    target.recycler = null;
    target.textNotFound = null;
    target.layoutMain = null;
    target.appBarLayout = null;
    target.layoutSortExpirationDate = null;
    target.layoutSortLatest = null;
    target.layoutFilterAll = null;
    target.layoutFilterType = null;
    target.textCompleted = null;
    target.textTotal = null;
    target.textLeft = null;
    target.textTypeFilter = null;
  }
}
