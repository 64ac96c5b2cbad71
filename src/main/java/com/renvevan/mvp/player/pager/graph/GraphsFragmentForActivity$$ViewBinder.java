/*
 * Wires the views of a GraphsFragmentForActivity layout into the target's fields and routes clicks
 * on them to the target's handler methods, using ButterKnife's Finder. bind looks up each id in
 * the source view, then casts it to the field's type and sets the field. For a clickable id it
 * attaches a listener that calls the matching method. bind must run after the layout is inflated
 * and before any bound field is read. unbind later clears the fields it set.
 */
package com.renvevan.mvp.player.pager.graph;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Covers seven fields and eleven click handlers; four ids carry both a field and a handler, while
 * the title and preset-range ids only get a handler.
 */
public class GraphsFragmentForActivity$$ViewBinder<T extends GraphsFragmentForActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * The description string passed with each id names the field or method that needs the view, so
	 * a missing or wrongly typed view is reported with that name.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.graph_tabs,
				"field 'graphTabs'");
		target.graphTabs = (TabLayout) finder.castView(view, R.id.graph_tabs,
				"field 'graphTabs'");
		view = (View) finder.findRequiredView(source, R.id.graph_tabs_pager,
				"field 'graphTabsPager'");
		target.graphTabsPager = (ViewPager) finder.castView(view,
				R.id.graph_tabs_pager, "field 'graphTabsPager'");
		view = (View) finder.findRequiredView(source, R.id.layout_range,
				"field 'layoutRange'");
		target.layoutRange = (ViewGroup) finder.castView(view,
				R.id.layout_range, "field 'layoutRange'");
		view = (View) finder.findRequiredView(source, R.id.text_from,
				"field 'textFrom' and method 'onTextFrom'");
		target.textFrom = (TextView) finder.castView(view, R.id.text_from,
				"field 'textFrom'");
		// DebouncingOnClickListener drops further clicks on any view it wraps until the next
		// frame, so a fast double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextFrom();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.text_to,
				"field 'textTo' and method 'onTextTo'");
		target.textTo = (TextView) finder.castView(view, R.id.text_to,
				"field 'textTo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextTo();
			}
		});
		view = (View) finder.findRequiredView(source,
				R.id.image_graph_fullscreen,
				"field 'imageGraphFullscreen' and method 'onFullScreen'");
		target.imageGraphFullscreen = (ImageView) finder.castView(view,
				R.id.image_graph_fullscreen, "field 'imageGraphFullscreen'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFullScreen();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.layout_switch,
				"field 'layoutSwitch'");
		target.layoutSwitch = (ViewGroup) finder.castView(view,
				R.id.layout_switch, "field 'layoutSwitch'");
		// text_from_title has no field, so unbind has nothing to clear for it; its listener only
		// forwards to the target.
		view = (View) finder.findRequiredView(source, R.id.text_from_title,
				"method 'onTextFromTitle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextFromTitle();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.text_to_title,
				"method 'onTextToTitle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextToTitle();
			}
		});
		// The five preset ids each call their own range handler; none of them is stored on the
		// target.
		view = (View) finder.findRequiredView(source, R.id.text_1m,
				"method 'onText1m'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText1m();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.text_3m,
				"method 'onText3m'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText3m();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.text_6m,
				"method 'onText6m'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText6m();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.text_1y,
				"method 'onText1y'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onText1y();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.text_all,
				"method 'onTextAll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTextAll();
			}
		});
	}

	/**
	 * Only the seven fields are nulled. The click listeners set in bind stay on their views and
	 * still reference the target.
	 */
	@Override
	public void unbind(T target) {
		target.graphTabs = null;
		target.graphTabsPager = null;
		target.layoutRange = null;
		target.textFrom = null;
		target.textTo = null;
		target.imageGraphFullscreen = null;
		target.layoutSwitch = null;
	}
}
