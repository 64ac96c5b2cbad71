/*
 * Connects the view holder's fields and click handlers to the views of an inflated row layout.
 * bind looks up each required view by resource id through the finder. Where the field is narrower
 * than View it casts the view to the field's type, then stores it on the target. For clickable ids
 * it installs a debouncing listener that forwards to the target's handler method. unbind clears
 * the same fields to null and leaves the listeners on the views. bind must run before any field or
 * handler of the target is used.
 */
package com.renvevan.mvp.player.info_item;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

@SuppressWarnings("unchecked")
public class PlayerInfoItemViewHolder$$ViewBinder<T extends PlayerInfoItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one lookup-then-assign step per id, in the same order as the field list. findRequiredView
   * fails when an id is absent from source, and its message names the field or method in the
   * description string. A layout missing any one of these ids stops the whole bind. A shared local
   * view carries each looked-up view into its cast and, where present, its listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView turns the plain View into the declared field type (ViewGroup here), so a layout
    // whose view at this id has another type fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.layout_player_info_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_player_info_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.player_tabs_notifications_button, "field 'textNotifications'");
    // The field is declared as plain View, so no cast is needed. Its click listener is installed
    // later by the holder's own notification logic, not by this binder.
    target.textNotifications = view;
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'");
    target.layoutMenu = finder.castView(view, R.id.layout_menu, "field 'layoutMenu'");
    view = finder.findRequiredView(source, R.id.layout_graphs_tabs, "field 'layoutGraphTabs'");
    target.layoutGraphTabs = finder.castView(view, R.id.layout_graphs_tabs, "field 'layoutGraphTabs'");
    view = finder.findRequiredView(source, R.id.layout_range, "field 'layoutGraphRanges'");
    target.layoutGraphRanges = finder.castView(view, R.id.layout_range, "field 'layoutGraphRanges'");
    view = finder.findRequiredView(source, R.id.text_daily, "field 'textDaily' and method 'onTextDaily'");
    target.textDaily = finder.castView(view, R.id.text_daily, "field 'textDaily'");
    // The debouncing listener filters rapid repeat taps, so a double tap on a range label runs the
    // handler once. The anonymous class captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Range-label handlers recolour the labels and scroll the holder's inner list to the
        // matching page.
        target.onTextDaily();
      }
    });
    view = finder.findRequiredView(source, R.id.text_today, "field 'textToday' and method 'onTextToday'");
    target.textToday = finder.castView(view, R.id.text_today, "field 'textToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextToday();
      }
    });
    view = finder.findRequiredView(source, R.id.text_yesterday, "field 'textYesterday' and method 'onTextYesterday'");
    target.textYesterday = finder.castView(view, R.id.text_yesterday, "field 'textYesterday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextYesterday();
      }
    });
    view = finder.findRequiredView(source, R.id.text_2_days_before, "field 'text2DaysBefore' and method 'onText2DaysBefore'");
    target.text2DaysBefore = finder.castView(view, R.id.text_2_days_before, "field 'text2DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText2DaysBefore();
      }
    });
    view = finder.findRequiredView(source, R.id.text_3_days_before, "field 'text3DaysBefore' and method 'onText3DaysBefore'");
    target.text3DaysBefore = finder.castView(view, R.id.text_3_days_before, "field 'text3DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText3DaysBefore();
      }
    });
    view = finder.findRequiredView(source, R.id.text_4_days_before, "field 'text4DaysBefore' and method 'onText4DaysBefore'");
    target.text4DaysBefore = finder.castView(view, R.id.text_4_days_before, "field 'text4DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText4DaysBefore();
      }
    });
    view = finder.findRequiredView(source, R.id.text_5_days_before, "field 'text5DaysBefore' and method 'onText5DaysBefore'");
    target.text5DaysBefore = finder.castView(view, R.id.text_5_days_before, "field 'text5DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText5DaysBefore();
      }
    });
    view = finder.findRequiredView(source, R.id.text_6_days_before, "field 'text6DaysBefore' and method 'onText6DaysBefore'");
    target.text6DaysBefore = finder.castView(view, R.id.text_6_days_before, "field 'text6DaysBefore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText6DaysBefore();
      }
    });
    // The 14-day label follows the same field-plus-handler pattern as the single-day labels above.
    view = finder.findRequiredView(source, R.id.text_14_days, "field 'text14Days' and method 'onText14Days'");
    target.text14Days = finder.castView(view, R.id.text_14_days, "field 'text14Days'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText14Days();
      }
    });
    // From and to values both open a date picker in the holder. Their title labels, bound further
    // down, route to the same handlers.
    view = finder.findRequiredView(source, R.id.text_from, "field 'textFrom' and method 'onTextFrom'");
    target.textFrom = finder.castView(view, R.id.text_from, "field 'textFrom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextFrom();
      }
    });
    view = finder.findRequiredView(source, R.id.text_to, "field 'textTo' and method 'onTextTo'");
    target.textTo = finder.castView(view, R.id.text_to, "field 'textTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextTo();
      }
    });
    // layoutZoom is kept as plain View because the holder only toggles its visibility.
    view = finder.findRequiredView(source, R.id.layout_zoom, "field 'layoutZoom'");
    target.layoutZoom = view;
    view = finder.findRequiredView(source, R.id.image_zoom, "field 'imageZoom' and method 'onImageZoom'");
    target.imageZoom = finder.castView(view, R.id.image_zoom, "field 'imageZoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onImageZoom();
      }
    });
    // The inner horizontal list that pages between graphs, stats, RPP and info; the holder
    // attaches its adapter and scroll listener to it later.
    view = finder.findRequiredView(source, R.id.recycler_player_info, "field 'recyclerPlayerInfo'");
    target.recyclerPlayerInfo = finder.castView(view, R.id.recycler_player_info, "field 'recyclerPlayerInfo'");
    view = finder.findRequiredView(source, R.id.layout_stats_header, "field 'layoutStatsHeader'");
    target.layoutStatsHeader = finder.castView(view, R.id.layout_stats_header, "field 'layoutStatsHeader'");
    view = finder.findRequiredView(source, R.id.text_stats, "field 'textStats' and method 'onTextStats'");
    target.textStats = finder.castView(view, R.id.text_stats, "field 'textStats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextStats();
      }
    });
    view = finder.findRequiredView(source, R.id.text_rpp, "field 'textRpp' and method 'onTextRpp'");
    target.textRpp = finder.castView(view, R.id.text_rpp, "field 'textRpp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextRpp();
      }
    });
    // Only the field is bound here. The holder installs the checked-change listener itself each
    // time it binds a player.
    view = finder.findRequiredView(source, R.id.switch_time_zone, "field 'switchTimeZone'");
    target.switchTimeZone = finder.castView(view, R.id.switch_time_zone, "field 'switchTimeZone'");
    view = finder.findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch'");
    target.layoutSwitch = finder.castView(view, R.id.layout_switch, "field 'layoutSwitch'");
    // The three top tabs each bind a label with a handler, followed by an indicator view that is
    // bound as plain View.
    view = finder.findRequiredView(source, R.id.text_tab_graphs, "field 'textTabGraphs' and method 'onTabGraphs'");
    target.textTabGraphs = finder.castView(view, R.id.text_tab_graphs, "field 'textTabGraphs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabGraphs();
      }
    });
    view = finder.findRequiredView(source, R.id.indicator_tab_graphs, "field 'indicatorTabGraphs'");
    target.indicatorTabGraphs = view;
    view = finder.findRequiredView(source, R.id.text_tab_stats, "field 'textTabStats' and method 'onTabStats'");
    target.textTabStats = finder.castView(view, R.id.text_tab_stats, "field 'textTabStats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabStats();
      }
    });
    view = finder.findRequiredView(source, R.id.indicator_tab_stats, "field 'indicatorTabStats'");
    target.indicatorTabStats = view;
    view = finder.findRequiredView(source, R.id.text_tab_info, "field 'textTabInfo' and method 'onTabInfo'");
    target.textTabInfo = finder.castView(view, R.id.text_tab_info, "field 'textTabInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.indicator_tab_info, "field 'indicatorTabInfo'");
    target.indicatorTabInfo = view;
    view = finder.findRequiredView(source, R.id.text_links, "field 'textLinks' and method 'onLinks'");
    target.textLinks = finder.castView(view, R.id.text_links, "field 'textLinks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLinks();
      }
    });
    view = finder.findRequiredView(source, R.id.text_similar, "field 'textSimilar' and method 'onSimilar'");
    target.textSimilar = finder.castView(view, R.id.text_similar, "field 'textSimilar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSimilar();
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.image_scroll, "field 'imageScroll'");
    target.imageScroll = finder.castView(view, R.id.image_scroll, "field 'imageScroll'");
    view = finder.findRequiredView(source, R.id.image_fcm, "field 'imageFcm'");
    target.imageFcm = finder.castView(view, R.id.image_fcm, "field 'imageFcm'");
    // This id is bound to a ViewGroup field and to the onFcmButton handler, so the whole container
    // is the tap target.
    view = finder.findRequiredView(source, R.id.player_tabs_fcm_button, "field 'layoutFcmButton' and method 'onFcmButton'");
    target.layoutFcmButton = finder.castView(view, R.id.player_tabs_fcm_button, "field 'layoutFcmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFcmButton();
      }
    });
    view = finder.findRequiredView(source, R.id.text_compare, "field 'textCompare' and method 'onCompare'");
    target.textCompare = finder.castView(view, R.id.text_compare, "field 'textCompare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCompare();
      }
    });
    // The field name and the handler name differ from the id; the code uses them exactly as named.
    view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textTabChemistry' and method 'showChemStylesClicked'");
    target.textTabChemistry = finder.castView(view, R.id.text_chemistry, "field 'textTabChemistry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showChemStylesClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_graphs_tabs_header, "field 'layoutGraphsTabsHeader'");
    target.layoutGraphsTabsHeader = finder.castView(view, R.id.layout_graphs_tabs_header, "field 'layoutGraphsTabsHeader'");
    view = finder.findRequiredView(source, R.id.text_zoom, "field 'textZoom' and method 'onTextZoom'");
    target.textZoom = finder.castView(view, R.id.text_zoom, "field 'textZoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextZoom();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onSharePressed'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSharePressed();
      }
    });
    // The fullscreen icon is stored as a plain View; only its visibility and click handler are
    // used.
    view = finder.findRequiredView(source, R.id.image_graph_fullscreen, "field 'imageGraphsFullscreen' and method 'onFullScreen'");
    target.imageGraphsFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFullScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.horizontal_scroll_graph_tabs, "field 'horizontalScrollViewGraphTabs'");
    target.horizontalScrollViewGraphTabs = finder.castView(view, R.id.horizontal_scroll_graph_tabs, "field 'horizontalScrollViewGraphTabs'");
    view = finder.findRequiredView(source, R.id.layout_scroll_graph_tabs, "field 'layoutScrollGraphTabs'");
    target.layoutScrollGraphTabs = finder.castView(view, R.id.layout_scroll_graph_tabs, "field 'layoutScrollGraphTabs'");
    view = finder.findRequiredView(source, R.id.text_evolutions, "field 'textEvolutions' and method 'onEvolutions'");
    target.textEvolutions = finder.castView(view, R.id.text_evolutions, "field 'textEvolutions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onEvolutions();
      }
    });
    view = finder.findRequiredView(source, R.id.text_playstyles, "field 'textPlayStyles' and method 'onPlayStyles'");
    target.textPlayStyles = finder.castView(view, R.id.text_playstyles, "field 'textPlayStyles'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPlayStyles();
      }
    });
    // From here on, ids bind only a handler and no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.player_tabs_menu_button, "method 'onMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onMenu();
      }
    });
    // The 1m, 3m, 6m, 1y and all buttons each set a fixed date range on the daily graph and then
    // flip the zoom panel.
    view = finder.findRequiredView(source, R.id.text_1m, "method 'onText1m'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText1m();
      }
    });
    view = finder.findRequiredView(source, R.id.text_3m, "method 'onText3m'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText3m();
      }
    });
    view = finder.findRequiredView(source, R.id.text_6m, "method 'onText6m'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText6m();
      }
    });
    view = finder.findRequiredView(source, R.id.text_1y, "method 'onText1y'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onText1y();
      }
    });
    view = finder.findRequiredView(source, R.id.text_all, "method 'onTextAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextAll();
      }
    });
    // The from and to title labels delegate to the same handlers as the value labels, which widens
    // the tap area for the picker.
    view = finder.findRequiredView(source, R.id.text_from_title, "method 'onTextFromTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextFromTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.text_to_title, "method 'onTextToTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextToTitle();
      }
    });
    // Copy-name and generations are handler-only bindings, like the range buttons above.
    view = finder.findRequiredView(source, R.id.layout_copy_name, "method 'onCopyNamePressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCopyNamePressed();
      }
    });
    view = finder.findRequiredView(source, R.id.text_generations, "method 'onGenerations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onGenerations();
      }
    });
  }

  /**
   * Nulls every field that bind assigned so the target no longer holds the views. The click
   * listeners stay attached to the views and still reference the target.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.textNotifications = null;
    target.layoutMenu = null;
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
    target.layoutZoom = null;
    target.imageZoom = null;
    target.recyclerPlayerInfo = null;
    target.layoutStatsHeader = null;
    target.textStats = null;
    target.textRpp = null;
    target.switchTimeZone = null;
    target.layoutSwitch = null;
    target.textTabGraphs = null;
    target.indicatorTabGraphs = null;
    target.textTabStats = null;
    target.indicatorTabStats = null;
    target.textTabInfo = null;
    target.indicatorTabInfo = null;
    target.textLinks = null;
    target.textSimilar = null;
    target.scrollView = null;
    target.imageScroll = null;
    target.imageFcm = null;
    target.layoutFcmButton = null;
    target.textCompare = null;
    target.textTabChemistry = null;
    target.layoutGraphsTabsHeader = null;
    target.textZoom = null;
    target.layoutShare = null;
    target.imageGraphsFullscreen = null;
    target.horizontalScrollViewGraphTabs = null;
    target.layoutScrollGraphTabs = null;
    target.textEvolutions = null;
    target.textPlayStyles = null;
  }
}
