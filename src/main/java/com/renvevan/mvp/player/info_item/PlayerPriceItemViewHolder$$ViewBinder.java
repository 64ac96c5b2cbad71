/*
 * Connects each view field of the price item holder to the view with the matching id in the given
 * source, and wires click handlers on those views. `bind` runs through the ids in a fixed
 * sequence: it looks up each required view, casts it to the field's type and stores it on the
 * target. Where a method is also named, it attaches a debouncing click listener that calls that
 * method on the target. `unbind` clears every field that `bind` set. `bind` must run before the
 * holder touches any field, and `unbind` after the last use of them.
 */
package com.renvevan.mvp.player.info_item;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Typed on the holder so that subclasses of `PlayerPriceItemViewHolder` can reuse the same field
 * and listener wiring.
 */
public class PlayerPriceItemViewHolder$$ViewBinder<T extends PlayerPriceItemViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch reference reused for every lookup; each block reassigns it before casting or
		// attaching a listener.
		View view;
		// `findRequiredView` raises an error if the id is not in the source, so every id listed
		// here must exist in the layout. The description string only feeds that error message.
		view = finder.findRequiredView(source, R.id.layout_player_info_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_player_info_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.layout_graphs_tabs, "field 'layoutGraphTabs'");
		target.layoutGraphTabs = finder.castView(view, R.id.layout_graphs_tabs, "field 'layoutGraphTabs'");
		view = finder.findRequiredView(source, R.id.layout_range, "field 'layoutGraphRanges'");
		target.layoutGraphRanges = finder.castView(view, R.id.layout_range, "field 'layoutGraphRanges'");
		// The description names both the field and the click method, because this one view is
		// stored on the target and also drives a handler.
		view = finder.findRequiredView(source, R.id.text_daily, "field 'textDaily' and method 'onTextDaily'");
		target.textDaily = finder.castView(view, R.id.text_daily, "field 'textDaily'");
		// The debouncing listener drops a click that arrives too soon after an earlier one, so a
		// fast double tap on a tab runs `onTextDaily` once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextDaily();
			}
		});
		view = finder.findRequiredView(source, R.id.text_today, "field 'textToday' and method 'onTextToday'");
		target.textToday = finder.castView(view, R.id.text_today, "field 'textToday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextToday();
			}
		});
		view = finder.findRequiredView(source, R.id.text_yesterday, "field 'textYesterday' and method 'onTextYesterday'");
		target.textYesterday = finder.castView(view, R.id.text_yesterday, "field 'textYesterday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextYesterday();
			}
		});
		view = finder.findRequiredView(source, R.id.text_2_days_before, "field 'text2DaysBefore' and method 'onText2DaysBefore'");
		target.text2DaysBefore = finder.castView(view, R.id.text_2_days_before, "field 'text2DaysBefore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText2DaysBefore();
			}
		});
		view = finder.findRequiredView(source, R.id.text_3_days_before, "field 'text3DaysBefore' and method 'onText3DaysBefore'");
		target.text3DaysBefore = finder.castView(view, R.id.text_3_days_before, "field 'text3DaysBefore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText3DaysBefore();
			}
		});
		view = finder.findRequiredView(source, R.id.text_4_days_before, "field 'text4DaysBefore' and method 'onText4DaysBefore'");
		target.text4DaysBefore = finder.castView(view, R.id.text_4_days_before, "field 'text4DaysBefore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText4DaysBefore();
			}
		});
		view = finder.findRequiredView(source, R.id.text_5_days_before, "field 'text5DaysBefore' and method 'onText5DaysBefore'");
		target.text5DaysBefore = finder.castView(view, R.id.text_5_days_before, "field 'text5DaysBefore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText5DaysBefore();
			}
		});
		view = finder.findRequiredView(source, R.id.text_6_days_before, "field 'text6DaysBefore' and method 'onText6DaysBefore'");
		target.text6DaysBefore = finder.castView(view, R.id.text_6_days_before, "field 'text6DaysBefore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText6DaysBefore();
			}
		});
		view = finder.findRequiredView(source, R.id.text_14_days, "field 'text14Days' and method 'onText14Days'");
		target.text14Days = finder.castView(view, R.id.text_14_days, "field 'text14Days'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText14Days();
			}
		});
		// The from and to date texts open date pickers through their handlers. Their title labels
		// further down route to the same handlers.
		view = finder.findRequiredView(source, R.id.text_from, "field 'textFrom' and method 'onTextFrom'");
		target.textFrom = finder.castView(view, R.id.text_from, "field 'textFrom'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextFrom();
			}
		});
		view = finder.findRequiredView(source, R.id.text_to, "field 'textTo' and method 'onTextTo'");
		target.textTo = finder.castView(view, R.id.text_to, "field 'textTo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextTo();
			}
		});
		// The horizontal pager of graphs. The holder attaches its own adapter, layout manager and
		// scroll listener to it later.
		view = finder.findRequiredView(source, R.id.recycler_player_info, "field 'recyclerPlayerInfo'");
		target.recyclerPlayerInfo = finder.castView(view, R.id.recycler_player_info, "field 'recyclerPlayerInfo'");
		view = finder.findRequiredView(source, R.id.image_achievement_token, "field 'imageAchievementToken'");
		target.imageAchievementToken = finder.castView(view, R.id.image_achievement_token, "field 'imageAchievementToken'");
		view = finder.findRequiredView(source, R.id.layout_graphs_tabs_header, "field 'layoutGraphsTabsHeader'");
		target.layoutGraphsTabsHeader = finder.castView(view, R.id.layout_graphs_tabs_header, "field 'layoutGraphsTabsHeader'");
		// Stored without `castView` because the field is declared as a plain `View`, so no cast is
		// needed.
		view = finder.findRequiredView(source, R.id.image_graph_fullscreen, "field 'imageGraphsFullscreen' and method 'onFullScreen'");
		target.imageGraphsFullscreen = view;
		// Opens the full-screen graph through the holder's graph fragment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFullScreen();
			}
		});
		view = finder.findRequiredView(source, R.id.horizontal_scroll_graph_tabs, "field 'horizontalScrollViewGraphTabs'");
		target.horizontalScrollViewGraphTabs = finder.castView(view, R.id.horizontal_scroll_graph_tabs, "field 'horizontalScrollViewGraphTabs'");
		view = finder.findRequiredView(source, R.id.layout_scroll_graph_tabs, "field 'layoutScrollGraphTabs'");
		target.layoutScrollGraphTabs = finder.castView(view, R.id.layout_scroll_graph_tabs, "field 'layoutScrollGraphTabs'");
		// The zoom and timezone icons share the header slot. The holder shows one or the other
		// depending on the selected tab.
		view = finder.findRequiredView(source, R.id.image_graph_zoom, "field 'imageGraphZoom' and method 'onGraphZoom'");
		target.imageGraphZoom = finder.castView(view, R.id.image_graph_zoom, "field 'imageGraphZoom'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGraphZoom();
			}
		});
		view = finder.findRequiredView(source, R.id.image_graph_timezone, "field 'imageGraphTimezone' and method 'onTimeZone'");
		target.imageGraphTimezone = finder.castView(view, R.id.image_graph_timezone, "field 'imageGraphTimezone'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTimeZone();
			}
		});
		view = finder.findRequiredView(source, R.id.image_graph_alert, "field 'imageGraphAlert'");
		target.imageGraphAlert = finder.castView(view, R.id.image_graph_alert, "field 'imageGraphAlert'");
		view = finder.findRequiredView(source, R.id.layout_graphs_evo_price, "field 'layoutEvoPrice'");
		target.layoutEvoPrice = finder.castView(view, R.id.layout_graphs_evo_price, "field 'layoutEvoPrice'");
		view = finder.findRequiredView(source, R.id.recycler_evo, "field 'recyclerEvo'");
		target.recyclerEvo = finder.castView(view, R.id.recycler_evo, "field 'recyclerEvo'");
		// Another plain `View` field, assigned directly for the same reason as the fullscreen
		// icon.
		view = finder.findRequiredView(source, R.id.view_evo_price_space, "field 'viewEvoPriceSpace'");
		target.viewEvoPriceSpace = view;
		view = finder.findRequiredView(source, R.id.text_evo_price, "field 'textEvoPrice'");
		target.textEvoPrice = finder.castView(view, R.id.text_evo_price, "field 'textEvoPrice'");
		view = finder.findRequiredView(source, R.id.text_evo_points, "field 'textEvoPoints'");
		target.textEvoPoints = finder.castView(view, R.id.text_evo_points, "field 'textEvoPoints'");
		view = finder.findRequiredView(source, R.id.layout_price_info_title, "field 'layoutPriceInfoTitle'");
		target.layoutPriceInfoTitle = finder.castView(view, R.id.layout_price_info_title, "field 'layoutPriceInfoTitle'");
		view = finder.findRequiredView(source, R.id.layout_price_price_1, "field 'layoutPricePrice1'");
		target.layoutPricePrice1 = finder.castView(view, R.id.layout_price_price_1, "field 'layoutPricePrice1'");
		view = finder.findRequiredView(source, R.id.text_price_price_1, "field 'textPricePrice1'");
		target.textPricePrice1 = finder.castView(view, R.id.text_price_price_1, "field 'textPricePrice1'");
		view = finder.findRequiredView(source, R.id.layout_player_info_price_header, "field 'layoutPlayerInfoPriceHeader'");
		target.layoutPlayerInfoPriceHeader = finder.castView(view, R.id.layout_player_info_price_header, "field 'layoutPlayerInfoPriceHeader'");
		// Bound only for its click, with no field. `onTextFromTitle` forwards to `onTextFrom`, so
		// tapping the label acts like tapping the date.
		view = finder.findRequiredView(source, R.id.text_from_title, "method 'onTextFromTitle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextFromTitle();
			}
		});
		// Same pattern for the "to" label, which forwards to `onTextTo`.
		view = finder.findRequiredView(source, R.id.text_to_title, "method 'onTextToTitle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextToTitle();
			}
		});
		// Click-only binding on the price details area, forwarding to `onPricesLayout`.
		view = finder.findRequiredView(source, R.id.layout_price_info_details, "method 'onPricesLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPricesLayout();
			}
		});
		// Click-only binding that opens the full sales history.
		view = finder.findRequiredView(source, R.id.text_history, "method 'onFullHistory'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFullHistory();
			}
		});
	}

	/**
	 * Sets every field assigned in `bind` back to null. Click listeners stay on the views, and the
	 * click-only views have no field to clear.
	 */
	@Override
	public void unbind(T target) {
		// The order matches `bind`. A field added to `bind` needs a matching line here, or the
		// holder keeps a reference after unbinding.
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
		target.imageAchievementToken = null;
		target.layoutGraphsTabsHeader = null;
		target.imageGraphsFullscreen = null;
		target.horizontalScrollViewGraphTabs = null;
		target.layoutScrollGraphTabs = null;
		target.imageGraphZoom = null;
		target.imageGraphTimezone = null;
		target.imageGraphAlert = null;
		target.layoutEvoPrice = null;
		target.recyclerEvo = null;
		target.viewEvoPriceSpace = null;
		target.textEvoPrice = null;
		target.textEvoPoints = null;
		target.layoutPriceInfoTitle = null;
		target.layoutPricePrice1 = null;
		target.textPricePrice1 = null;
		target.layoutPlayerInfoPriceHeader = null;
	}
}
