/*
 * Connects CommunitySquadsFragment fields to the views of its inflated layout and wires the
 * fragment's click handlers. bind looks up each id in source through the ButterKnife Finder, casts
 * the view to the declared field type and stores it on the target. Seven ids also get a
 * DebouncingOnClickListener that calls the matching handler method on the target. unbind clears
 * the same thirteen view fields, and bind must have run before any fragment code reads them.
 */
package com.renvevan.mvp.community_squads;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CommunitySquadsFragment$$ViewBinder<T extends CommunitySquadsFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with an error that quotes the given description when the id is absent
     * from source, and castView fails when the view does not match the field's type. A layout
     * missing any of these ids therefore fails here rather than leaving a null field behind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.layoutMain = finder.castView(finder.<View>findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.appBarLayout = finder.castView(finder.<View>findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.layoutFilters = finder.castView(finder.<View>findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'"), R.id.layout_filters_container, "field 'layoutFilters'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutClearAllContainer = finder.castView(finder.<View>findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'"), R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
        target.layoutWholeFiltersPanel = finder.castView(finder.<View>findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'"), R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
        target.layoutAscDesc = finder.castView(finder.<View>findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'"), R.id.layout_asc_desc, "field 'layoutAscDesc'");
        // One local is reused for every id that needs a click listener, because the listener goes
        // on the found view rather than on a field.
        View view;
		// layout_price is the only id that is both stored in a field and given a click handler, so
		// one lookup serves both and its description names both.
		view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice' and method 'onPrice'");
		target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
		// DebouncingOnClickListener drops further clicks on any debounced view until the main
		// thread has run the re-enable it posts, so a quick double tap reaches onPrice once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPrice();
			}
		});
        target.textYear = finder.castView(finder.<View>findRequiredView(source, R.id.text_my_squads_year, "field 'textYear'"), R.id.text_my_squads_year, "field 'textYear'");
        target.imageYearDropDown = finder.castView(finder.<View>findRequiredView(source, R.id.image_my_squads_year, "field 'imageYearDropDown'"), R.id.image_my_squads_year, "field 'imageYearDropDown'");
        target.textNoSquads = finder.castView(finder.<View>findRequiredView(source, R.id.text_no_squads, "field 'textNoSquads'"), R.id.text_no_squads, "field 'textNoSquads'");
        target.swipeRefreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'");
		// These ids only receive a listener; the fragment keeps no field for them, so the view is
		// found but neither cast nor stored.
		view = finder.findRequiredView(source, R.id.layout_rating, "method 'onRating'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRating();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_chemistry, "method 'onChemistry'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onChemistry();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_formation, "method 'onFormation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFormation();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_players, "method 'onPlayers'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPlayers();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_cln, "method 'onCln'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCln();
			}
		});
		view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBack();
			}
		});
    }

    /**
     * Sets the thirteen fields assigned in bind back to null; the click listeners set in bind stay
     * on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.layoutMain = null;
        target.appBarLayout = null;
        target.layoutFilters = null;
        target.textTitle = null;
        target.layoutClearAllContainer = null;
        target.layoutWholeFiltersPanel = null;
        target.layoutAscDesc = null;
        target.layoutPrice = null;
        target.textYear = null;
        target.imageYearDropDown = null;
        target.textNoSquads = null;
        target.swipeRefreshLayout = null;
    }
}
