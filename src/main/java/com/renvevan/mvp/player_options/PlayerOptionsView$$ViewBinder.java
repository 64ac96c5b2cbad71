/*
 * Connects a PlayerOptionsView to its layout. It casts eight child views into the view's fields
 * and gives nine buttons click listeners, each of which calls one handler method on the view.
 * Every lookup goes through findRequiredView, so if any of the seventeen ids is missing, binding
 * stops with an exception instead of leaving a null field or a dead button. unbind nulls the eight
 * fields only and leaves the click listeners on the buttons.
 */
package com.renvevan.mvp.player_options;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerOptionsView$$ViewBinder<T extends PlayerOptionsView> implements ButterKnife.ViewBinder<T>
{
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// Reused for each clickable view in turn, since the lookup is only needed to attach its
		// listener.
		View view;
		// castView checks the found view against the field's declared type, for example CheckBox
		// for playerLoyaltyCheckbox, and fails on a mismatch.
		target.mainLayout = finder.castView((View)finder.findRequiredView(source, R.id.player_options_layout, "field 'mainLayout'"),R.id.player_options_layout,"field 'mainLayout'");
		target.playerLoyaltyCheckbox = finder.castView((View)finder.findRequiredView(source, R.id.player_options_loyalty, "field 'playerLoyaltyCheckbox'"),R.id.player_options_loyalty,"field 'playerLoyaltyCheckbox'");
		target.layoutPositions = finder.castView((View)finder.findRequiredView(source, R.id.layout_positions, "field 'layoutPositions'"),R.id.layout_positions,"field 'layoutPositions'");
		target.textPosition = finder.castView((View)finder.findRequiredView(source, R.id.text_position, "field 'textPosition'"),R.id.text_position,"field 'textPosition'");
		target.imagePosition = finder.castView((View)finder.findRequiredView(source, R.id.image_position, "field 'imagePosition'"),R.id.image_position,"field 'imagePosition'");
		target.imageUntradable = finder.castView((View)finder.findRequiredView(source, R.id.image_untradable, "field 'imageUntradable'"),R.id.image_untradable,"field 'imageUntradable'");
		target.layoutIconsInfo = finder.castView((View)finder.findRequiredView(source, R.id.layout_icons_info, "field 'layoutIconsInfo'"),R.id.layout_icons_info,"field 'layoutIconsInfo'");
		target.imageChampion = finder.castView((View)finder.findRequiredView(source, R.id.image_champion, "field 'imageChampion'"),R.id.image_champion,"field 'imageChampion'");
		view = finder.findRequiredView(source, R.id.player_options_close, "method 'panelCloseClicked'");
		// ButterKnife's debouncing listener drops a click that arrives before the main thread has
		// cleared the previous one, so a quick double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.panelCloseClicked(); }
		});
		// The position header toggles the alternative-position list; the same handler is also
		// called from code to collapse that list.
		view = finder.findRequiredView(source, R.id.player_options_position, "method 'onPositionClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.onPositionClicked(); }
		});
		view = finder.findRequiredView(source, R.id.player_options_untradable, "method 'onUntradableClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.onUntradableClicked(); }
		});
		view = finder.findRequiredView(source, R.id.player_options_remove, "method 'removeClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.removeClicked(); }
		});
		view = finder.findRequiredView(source, R.id.player_options_details, "method 'detailsClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.detailsClicked(); }
		});
		view = finder.findRequiredView(source, R.id.player_options_info, "method 'onOptionsInfo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.onOptionsInfo(); }
		});
		view = finder.findRequiredView(source, R.id.player_options_chem, "method 'onChemClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.onChemClicked(); }
		});
		view = finder.findRequiredView(source, R.id.player_options_champion, "method 'onChampionClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.onChampionClicked(); }
		});
		view = finder.findRequiredView(source, R.id.player_options_edit, "method 'editClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) { target.editClicked(); }
		});
	}
	/**
	 * The click listeners set in bind stay attached after unbind; only the field references are
	 * released.
	 */
	@Override public void unbind(T target)
	{
		target.mainLayout = null;
		target.playerLoyaltyCheckbox = null;
		target.layoutPositions = null;
		target.textPosition = null;
		target.imagePosition = null;
		target.imageUntradable = null;
		target.layoutIconsInfo = null;
		target.imageChampion = null;
	}
}
