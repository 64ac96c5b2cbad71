/*
 * Connects the preview fragment's sixteen view fields and seven click handlers to views inside an
 * inflated layout. bind looks up each id under source through ButterKnife's Finder and casts it
 * into the matching field on target. For the clickable ids it also attaches a listener that
 * forwards the click to a method on target. unbind nulls the same sixteen fields, but it leaves
 * the click listeners on the views.
 */
package com.renvevan.mvp.evolution_details.preview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Binds only targets of EvolutionsPreviewFragment or a subclass, because it writes that class's
 * package-visible fields and calls its package-visible click methods directly.
 */
public class EvolutionsPreviewFragment$$ViewBinder<T extends EvolutionsPreviewFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * The source is the root view the lookups search under, and the Finder decides how each id is
	 * resolved against it.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single local is reused for every lookup, so each setOnClickListener call attaches to
		// the view found just before it.
		View view;
		// findRequiredView fails with an exception that includes this description text when the id
		// is absent from the layout, so every id here must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.text_title_players, "field 'textTitlePlayers' and method 'onTextTitlePlayers'");
		target.textTitlePlayers = finder.castView(view, R.id.text_title_players, "field 'textTitlePlayers'");
		// DebouncingOnClickListener drops further clicks until the next frame, so a double tap
		// calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// target is final so the anonymous listener can capture it, and the listener keeps
				// the fragment reachable for as long as the view holds it.
				target.onTextTitlePlayers();
			}
		});
		view = finder.findRequiredView(source, R.id.text_title_stats, "field 'textTitleStats' and method 'onTextTitleStats'");
		target.textTitleStats = finder.castView(view, R.id.text_title_stats, "field 'textTitleStats'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onTextTitleStats();
			}
		});
		view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
		target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
		view = finder.findRequiredView(source, R.id.card_left, "field 'cardLeft'");
		target.cardLeft = finder.castView(view, R.id.card_left, "field 'cardLeft'");
		view = finder.findRequiredView(source, R.id.card_right, "field 'cardRight'");
		target.cardRight = finder.castView(view, R.id.card_right, "field 'cardRight'");
		view = finder.findRequiredView(source, R.id.recycler_stats, "field 'recyclerStats'");
		target.recyclerStats = finder.castView(view, R.id.recycler_stats, "field 'recyclerStats'");
		view = finder.findRequiredView(source, R.id.recycler_players, "field 'recyclerPlayers'");
		target.recyclerPlayers = finder.castView(view, R.id.recycler_players, "field 'recyclerPlayers'");
		view = finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'");
		target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
		view = finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'");
		target.imageDnaRight = finder.castView(view, R.id.image_dna_right, "field 'imageDnaRight'");
		view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBack'");
		target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onImageBack();
			}
		});
		view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
		target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
		view = finder.findRequiredView(source, R.id.text_requirements, "field 'textRequirements'");
		target.textRequirements = finder.castView(view, R.id.text_requirements, "field 'textRequirements'");
		view = finder.findRequiredView(source, R.id.flow_requirements, "field 'flowRequirements'");
		target.flowRequirements = finder.castView(view, R.id.flow_requirements, "field 'flowRequirements'");
		view = finder.findRequiredView(source, R.id.layout_players, "field 'layoutPlayers'");
		target.layoutPlayers = finder.castView(view, R.id.layout_players, "field 'layoutPlayers'");
		view = finder.findRequiredView(source, R.id.layout_stats, "field 'layoutStats'");
		target.layoutStats = finder.castView(view, R.id.layout_stats, "field 'layoutStats'");
		// These four ids have no field on the target, so only a listener is attached and unbind
		// has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.layout_search_players, "method 'onSearchPlayers'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSearchPlayers();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_search_stats, "method 'onSearchStats'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSearchStats();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_all_players_players, "method 'onAllPlayersPlayers'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAllPlayersPlayers();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_all_players_stats, "method 'onAllPlayersStats'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAllPlayersStats();
			}
		});
	}

	/**
	 * Clears every field set in bind so the target drops its view references after its view is
	 * destroyed, and no click handler is detached here.
	 */
	@Override
	public void unbind(T target) {
		target.layoutMain = null;
		target.textTitlePlayers = null;
		target.textTitleStats = null;
		target.imageBg = null;
		target.cardLeft = null;
		target.cardRight = null;
		target.recyclerStats = null;
		target.recyclerPlayers = null;
		target.imageDnaLeft = null;
		target.imageDnaRight = null;
		target.imageBack = null;
		target.appBarLayout = null;
		target.textRequirements = null;
		target.flowRequirements = null;
		target.layoutPlayers = null;
		target.layoutStats = null;
	}
}
