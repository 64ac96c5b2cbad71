/*
 * Connects the price-ranges fragment to its inflated layout. bind looks up each view by id and
 * stores it in the matching fragment field; five of the filter icons also get click listeners that
 * call the fragment's handlers. unbind clears those fields again. Every lookup uses
 * findRequiredView, so a layout without one of these ids fails in bind instead of leaving a null
 * field. The text passed with each lookup names the field or method, and it only appears in the
 * error raised when the view is missing or has the wrong type.
 */
package com.renvevan.mvp.price_ranges;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PriceRangesFragment$$ViewBinder<T extends PriceRangesFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Lookups run in field order. castView casts the found view to the declared field type and
	 * raises an error on a mismatch, so a layout change that swaps a widget type shows up here.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
		target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
		view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
		target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
		view = finder.findRequiredView(source, R.id.text_not_found, "field 'textNotFound'");
		target.textNotFound = finder.castView(view, R.id.text_not_found, "field 'textNotFound'");
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
		target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
		// The field is a plain View, so the found view is stored without a cast.
		view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
		target.viewToolbarSpace = view;
		// This one view feeds both a field and a click handler, which is why the description names
		// both.
		view = finder.findRequiredView(source, R.id.image_version, "field 'imageVersion' and method 'onVersions'");
		target.imageVersion = finder.castView(view, R.id.image_version, "field 'imageVersion'");
		// DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not open
		// the version filter dialog twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onVersions();
			}
		});
		// Same pattern for position, club, nation and league: store the icon, then forward
		// debounced clicks to the fragment's matching handler.
		view = finder.findRequiredView(source, R.id.image_position, "field 'imagePosition' and method 'onPosition'");
		target.imagePosition = finder.castView(view, R.id.image_position, "field 'imagePosition'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onPosition();
			}
		});
		view = finder.findRequiredView(source, R.id.image_club, "field 'imageClub' and method 'onClub'");
		target.imageClub = finder.castView(view, R.id.image_club, "field 'imageClub'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClub();
			}
		});
		view = finder.findRequiredView(source, R.id.image_nation, "field 'imageNation' and method 'onNation'");
		target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onNation();
			}
		});
		view = finder.findRequiredView(source, R.id.image_league, "field 'imageLeague' and method 'onLeague'");
		target.imageLeague = finder.castView(view, R.id.image_league, "field 'imageLeague'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onLeague();
			}
		});
		// The remaining lookups only fill fields. The filter panel containers, the sort toggle and
		// the price-update banner get no listeners here.
		view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
		target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
		view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
		target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
		view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
		target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
		view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
		target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
		view = finder.findRequiredView(source, R.id.layout_price_update, "field 'layoutPriceUpdate'");
		target.layoutPriceUpdate = finder.castView(view, R.id.layout_price_update, "field 'layoutPriceUpdate'");
		view = finder.findRequiredView(source, R.id.text_price_update, "field 'textPriceUpdate'");
		target.textPriceUpdate = finder.castView(view, R.id.text_price_update, "field 'textPriceUpdate'");
	}

	/**
	 * Nulls every field that bind set, so the fragment stops referencing views from a torn-down
	 * layout. The click listeners set in bind are not removed here.
	 */
	@Override public void unbind(T target) {
		target.swipeRefresh = null;
		target.recycler = null;
		target.textNotFound = null;
		target.layoutMain = null;
		target.appBarLayout = null;
		target.viewToolbarSpace = null;
		target.imageVersion = null;
		target.imagePosition = null;
		target.imageClub = null;
		target.imageNation = null;
		target.imageLeague = null;
		target.layoutWholeFiltersPanel = null;
		target.layoutClearAllContainer = null;
		target.layoutFilters = null;
		target.layoutAscDesc = null;
		target.layoutPriceUpdate = null;
		target.textPriceUpdate = null;
	}
}
