/*
 * Connects an IndexFragment to its inflated layout through ButterKnife's Finder. bind looks up
 * each required view by id, casts it into the matching field of the target, and adds debounced
 * click listeners that forward taps to the fragment's handler methods. unbind sets every field
 * that bind assigned back to null, so bind must run before the fragment touches these fields and
 * unbind after it stops using them.
 */
package com.renvevan.mvp.market;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * with the quoted field or method text in the error, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
    target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
    view = finder.findRequiredView(source, R.id.text_open, "field 'textOpen'");
    target.textOpen = finder.castView(view, R.id.text_open, "field 'textOpen'");
    view = finder.findRequiredView(source, R.id.text_current_percent, "field 'textCurrentPercent'");
    target.textCurrentPercent = finder.castView(view, R.id.text_current_percent, "field 'textCurrentPercent'");
    view = finder.findRequiredView(source, R.id.text_highest, "field 'textHighest'");
    target.textHighest = finder.castView(view, R.id.text_highest, "field 'textHighest'");
    view = finder.findRequiredView(source, R.id.text_lowest, "field 'textLowest'");
    target.textLowest = finder.castView(view, R.id.text_lowest, "field 'textLowest'");
    view = finder.findRequiredView(source, R.id.text_momentum, "field 'textMomentum'");
    target.textMomentum = finder.castView(view, R.id.text_momentum, "field 'textMomentum'");
    // This view is both a field and a click source, so its description names both; the three
    // period tabs and the two sorting headers below follow the same pattern.
    view = finder.findRequiredView(source, R.id.text_live, "field 'textLive' and method 'onTextLive'");
    target.textLive = finder.castView(view, R.id.text_live, "field 'textLive'");
    // DebouncingOnClickListener drops clicks that arrive before a pending click has been let
    // through, so a quick double tap reaches onTextLive only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextLive();
      }
    });
    view = finder.findRequiredView(source, R.id.text_daily, "field 'textDaily' and method 'onTextDaily'");
    target.textDaily = finder.castView(view, R.id.text_daily, "field 'textDaily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextDaily();
      }
    });
    view = finder.findRequiredView(source, R.id.text_hourly, "field 'textHourly' and method 'onTextHourly'");
    target.textHourly = finder.castView(view, R.id.text_hourly, "field 'textHourly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextHourly();
      }
    });
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'");
    target.recyclerPlayers = finder.castView(view, R.id.recycler_players, "field 'recyclerPlayers'");
    view = finder.findRequiredView(source, R.id.image_price_trend, "field 'imagePriceTrend'");
    target.imagePriceTrend = finder.castView(view, R.id.image_price_trend, "field 'imagePriceTrend'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.sorting_rating, "field 'sortingRating' and method 'onSortingByRating'");
    target.sortingRating = finder.castView(view, R.id.sorting_rating, "field 'sortingRating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSortingByRating();
      }
    });
    view = finder.findRequiredView(source, R.id.sorting_trend, "field 'sortingTrend' and method 'onSortingByTrend'");
    target.sortingTrend = finder.castView(view, R.id.sorting_trend, "field 'sortingTrend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSortingByTrend();
      }
    });
    // The notification icon is bound only for its click handler and gets no field, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.icon_notification, "method 'onNotification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNotification();
      }
    });
  }

  /**
   * Clears exactly the seventeen fields assigned in bind. Listeners set on the views are not
   * removed here; they hold the target only through the views themselves.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.textCurrent = null;
    target.textOpen = null;
    target.textCurrentPercent = null;
    target.textHighest = null;
    target.textLowest = null;
    target.textMomentum = null;
    target.textLive = null;
    target.textDaily = null;
    target.textHourly = null;
    target.chart = null;
    target.recyclerPlayers = null;
    target.imagePriceTrend = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.sortingRating = null;
    target.sortingTrend = null;
  }
}
