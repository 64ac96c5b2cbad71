/*
 * Connects PlayerGraphsActivity's layout views to its fields and click handlers. bind looks up
 * each id in the source view tree and checks the view's type. It stores the view in the matching
 * activity field, and for clickable ids it attaches a debounced listener that calls the activity's
 * handler. unbind sets the same fields back to null. The field and handler names used here must
 * match the activity's, and every id must exist in the inflated layout, or bind stops with an
 * exception partway through.
 */
package com.renvevan.mvp.player_graps_activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * Generic over T, so the same code binds PlayerGraphsActivity or any subclass of it. The binder
 * keeps no state of its own; everything it touches belongs to the target passed in.
 */
public class PlayerGraphsActivity$$ViewBinder<T extends PlayerGraphsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are resolved against source. For ButterKnife.bind(this) in an activity,
   * source is the activity itself. Views are handled strictly in this order, so an exception
   * partway leaves every earlier field assigned and every later one null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, quoting the description so the
    // message names the field. castView then throws if the view is not of the declared type. Both
    // checks happen before the field is written.
    view = finder.findRequiredView(source, R.id.layout_player_info_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_player_info_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_graphs_tabs, "field 'layoutGraphTabs'");
    target.layoutGraphTabs = (ViewGroup) finder.castView(view, R.id.layout_graphs_tabs, "field 'layoutGraphTabs'");
    view = finder.findRequiredView(source, R.id.layout_range, "field 'layoutGraphRanges'");
    target.layoutGraphRanges = (ViewGroup) finder.castView(view, R.id.layout_range, "field 'layoutGraphRanges'");
    // One lookup serves both the field and the handler, so the description names both and an error
    // points at either use of this id.
    view = finder.findRequiredView(source, R.id.text_daily, "field 'textDaily' and method 'onTextDaily'");
    target.textDaily = (TextView) finder.castView(view, R.id.text_daily, "field 'textDaily'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread. A fast double tap on any of these views therefore runs a
    // handler once. The listener captures target, which must be final for the anonymous class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextDaily();
      }
    });
    view = finder.findRequiredView(source, R.id.text_today, "field 'textToday' and method 'onTextToday'");
    target.textToday = (TextView) finder.castView(view, R.id.text_today, "field 'textToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextToday();
      }
    });
    view = finder.findRequiredView(source, R.id.text_yesterday, "field 'textYesterday' and method 'onTextYesterday'");
    target.textYesterday = (TextView) finder.castView(view, R.id.text_yesterday, "field 'textYesterday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextYesterday();
      }
    });
    view = finder.findRequiredView(source, R.id.text_2_days_before, "field 'text2DaysBefore' and method 'onText2DaysBefore'");
    target.text2DaysBefore = (TextView) finder.castView(view, R.id.text_2_days_before, "field 'text2DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onText2DaysBefore();
      }
    });
    view = finder.findRequiredView(source, R.id.text_3_days_before, "field 'text3DaysBefore' and method 'onText3DaysBefore'");
    target.text3DaysBefore = (TextView) finder.castView(view, R.id.text_3_days_before, "field 'text3DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onText3DaysBefore();
      }
    });
    view = finder.findRequiredView(source, R.id.text_4_days_before, "field 'text4DaysBefore' and method 'onText4DaysBefore'");
    target.text4DaysBefore = (TextView) finder.castView(view, R.id.text_4_days_before, "field 'text4DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onText4DaysBefore();
      }
    });
    view = finder.findRequiredView(source, R.id.text_5_days_before, "field 'text5DaysBefore' and method 'onText5DaysBefore'");
    target.text5DaysBefore = (TextView) finder.castView(view, R.id.text_5_days_before, "field 'text5DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onText5DaysBefore();
      }
    });
    view = finder.findRequiredView(source, R.id.text_6_days_before, "field 'text6DaysBefore' and method 'onText6DaysBefore'");
    target.text6DaysBefore = (TextView) finder.castView(view, R.id.text_6_days_before, "field 'text6DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onText6DaysBefore();
      }
    });
    view = finder.findRequiredView(source, R.id.text_14_days, "field 'text14Days' and method 'onText14Days'");
    target.text14Days = (TextView) finder.castView(view, R.id.text_14_days, "field 'text14Days'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onText14Days();
      }
    });
    view = finder.findRequiredView(source, R.id.text_from, "field 'textFrom' and method 'onTextFrom'");
    target.textFrom = (TextView) finder.castView(view, R.id.text_from, "field 'textFrom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextFrom();
      }
    });
    view = finder.findRequiredView(source, R.id.text_to, "field 'textTo' and method 'onTextTo'");
    target.textTo = (TextView) finder.castView(view, R.id.text_to, "field 'textTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextTo();
      }
    });
    // The recycler, the fullscreen image, the player card, the scroll view and its inner tab
    // layout get fields but no listeners; the activity configures them itself.
    view = finder.findRequiredView(source, R.id.recycler_player_info, "field 'recyclerPlayerInfo'");
    target.recyclerPlayerInfo = (RecyclerView) finder.castView(view, R.id.recycler_player_info, "field 'recyclerPlayerInfo'");
    view = finder.findRequiredView(source, R.id.image_graph_fullscreen, "field 'imageGraphFullscreen'");
    target.imageGraphFullscreen = (ImageView) finder.castView(view, R.id.image_graph_fullscreen, "field 'imageGraphFullscreen'");
    view = finder.findRequiredView(source, R.id.view_player, "field 'viewPlayer'");
    // GenerationsPitchCardView is a custom view class, so castView fails here if the layout holds
    // any other class under view_player.
    target.viewPlayer = (GenerationsPitchCardView) finder.castView(view, R.id.view_player, "field 'viewPlayer'");
    view = finder.findRequiredView(source, R.id.horizontal_scroll_graph_tabs, "field 'horizontalScrollViewGraphTabs'");
    target.horizontalScrollViewGraphTabs = (HorizontalScrollView) finder.castView(view, R.id.horizontal_scroll_graph_tabs, "field 'horizontalScrollViewGraphTabs'");
    view = finder.findRequiredView(source, R.id.layout_scroll_graph_tabs, "field 'layoutScrollGraphTabs'");
    target.layoutScrollGraphTabs = (LinearLayout) finder.castView(view, R.id.layout_scroll_graph_tabs, "field 'layoutScrollGraphTabs'");
    // The zoom and time zone icons are cast to AppCompatImageView, which is narrower than the
    // ImageView used for the back and fullscreen images. The layout must use that class or a
    // subclass for these two ids.
    view = finder.findRequiredView(source, R.id.image_graph_zoom, "field 'imageGraphZoom' and method 'onGraphZoom'");
    target.imageGraphZoom = (AppCompatImageView) finder.castView(view, R.id.image_graph_zoom, "field 'imageGraphZoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGraphZoom();
      }
    });
    view = finder.findRequiredView(source, R.id.image_graph_timezone, "field 'imageGraphTimezone' and method 'onTimeZone'");
    target.imageGraphTimezone = (AppCompatImageView) finder.castView(view, R.id.image_graph_timezone, "field 'imageGraphTimezone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTimeZone();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_graph_alert, "field 'layoutAlert'");
    target.layoutAlert = (ViewGroup) finder.castView(view, R.id.layout_graph_alert, "field 'layoutAlert'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onBack'");
    target.imageBack = (ImageView) finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
    // text_to_title and text_from_title get click handlers but no field, so unbind has nothing to
    // clear for them. Their handlers route to the same date pickers as the value labels.
    view = finder.findRequiredView(source, R.id.text_to_title, "method 'onTextToTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextToTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.text_from_title, "method 'onTextFromTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTextFromTitle();
      }
    });
  }

  /**
   * Clears only the fields assigned in bind. Click listeners stay attached to the views, and the
   * two title labels keep theirs as well. Code that reads these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.layoutGraphTabs = null;
    target.layoutGraphRanges = null;
    target.textDaily = null;
    target.textToday = null;
    target.textYesterday = null;
    target.text2DaysBefore = null;
    target.text3DaysBefore = null;
    target.text4DaysBefore = null;
    target.text5DaysBefore = null;
    target.text6DaysBefore = null;
    target.text14Days = null;
    target.textFrom = null;
    target.textTo = null;
    target.recyclerPlayerInfo = null;
    target.imageGraphFullscreen = null;
    target.viewPlayer = null;
    target.horizontalScrollViewGraphTabs = null;
    target.layoutScrollGraphTabs = null;
    target.imageGraphZoom = null;
    target.imageGraphTimezone = null;
    target.layoutAlert = null;
    target.imageBack = null;
  }
}
