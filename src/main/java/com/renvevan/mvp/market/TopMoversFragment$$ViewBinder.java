/*
 * Wires a TopMoversFragment to the views of its inflated layout. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target; for the two comparison labels
 * and the two sorting headers it also attaches a click listener that calls the matching handler on
 * the target. unbind clears the same eight fields, so it must run only after bind and before the
 * view hierarchy is reused.
 */
package com.renvevan.mvp.market;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.ui.SortingTextView;
import com.google.android.material.appbar.AppBarLayout;

public class TopMoversFragment$$ViewBinder<T extends TopMoversFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws if the id is missing from source, and the quoted description
		// names the field in that error, so a layout change that drops an id fails here at bind
		// time.
		target.layoutMain = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
		// One local is reused so each clickable view is found once and then both cast into its
		// field and given a listener.
		View view;
		view = (View)finder.findRequiredView(source, R.id.text_comparison_24, "field 'textComparison24' and method 'onComparison24'");
		target.textComparison24 = (TextView)finder.castView(view, R.id.text_comparison_24, "field 'textComparison24'");
		// The debouncing listener drops clicks that arrive in quick succession, so a double tap
		// toggles the comparison only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onComparison24();
			}
		});
		view = (View)finder.findRequiredView(source, R.id.text_comparison_4, "field 'textComparison4' and method 'onComparison4'");
		target.textComparison4 = (TextView)finder.castView(view, R.id.text_comparison_4, "field 'textComparison4'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onComparison4();
			}
		});
		target.recyclerPlayers = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'"), R.id.recycler_players, "field 'recyclerPlayers'");
		target.swipeRefreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'");
		target.appBarLayout = (AppBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
		view = (View)finder.findRequiredView(source, R.id.sorting_rating, "field 'sortingRating' and method 'onSortingByRating'");
		target.sortingRating = (SortingTextView)finder.castView(view, R.id.sorting_rating, "field 'sortingRating'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSortingByRating();
			}
		});
		view = (View)finder.findRequiredView(source, R.id.sorting_trend, "field 'sortingTrend' and method 'onSortingByTrend'");
		target.sortingTrend = (SortingTextView)finder.castView(view, R.id.sorting_trend, "field 'sortingTrend'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSortingByTrend();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only fields are nulled; the listeners set in bind stay attached to the views.
		target.layoutMain = null;
		target.textComparison24 = null;
		target.textComparison4 = null;
		target.recyclerPlayers = null;
		target.swipeRefreshLayout = null;
		target.appBarLayout = null;
		target.sortingRating = null;
		target.sortingTrend = null;
	}
}
