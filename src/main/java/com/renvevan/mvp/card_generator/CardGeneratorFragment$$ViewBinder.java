/*
 * Binds the card generator screen's views and click handlers onto a CardGeneratorFragment. bind
 * finds each view in the inflated layout by id, casts it, stores it in the fragment's matching
 * field, and wraps the fragment's click methods in debouncing listeners. unbind clears the same
 * fields again. Views bound only for a click handler are never stored, so they do not appear in
 * unbind. Field names and handler names here must match the fragment's package-visible members,
 * because the code assigns and calls them directly.
 */
package com.renvevan.mvp.card_generator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * T is bounded by CardGeneratorFragment, so the same binder also serves subclasses. It writes the
 * fragment's package-visible fields directly, which is why it sits in the fragment's package.
 */
public class CardGeneratorFragment$$ViewBinder<T extends CardGeneratorFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * A single local view is reused for every lookup. findRequiredView fails with the quoted
	 * description when an id is missing from the layout, so every id below must exist in
	 * screen_card_generator. Each cast fails with ClassCastException if the layout declares
	 * another widget type.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'");
		target.valueEditText = (EditText) view;
		// The clear icon is both stored and wired: the field lets the fragment show or hide it,
		// and its click runs onClear.
		view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
		target.valueClearButton = (ImageView) view;
		// ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
		// click's re-enable has run on the main thread. A rapid double tap on any of these views
		// therefore reaches the fragment once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				// target is final so that the anonymous listener can capture it. The fragment's
				// handler receives no View argument, so it cannot tell which view was tapped.
				target.onClear();
			}
		});
		// The card preview must be a GenerationsPitchCardView in the layout, or the cast fails
		// here.
		view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
		target.cardView = (GenerationsPitchCardView) view;
		view = finder.findRequiredView(source, R.id.button_share, "field 'buttonShare' and method 'onShare'");
		target.buttonShare = (Button) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onShare();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = (ViewGroup) view;
		view = finder.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'");
		target.layoutEdit = (ViewGroup) view;
		// The two tab dividers are kept as plain View with no cast, because the fragment only
		// toggles their visibility.
		view = finder.findRequiredView(source, R.id.divider_full_card, "field 'dividerFullCard'");
		target.dividerFullCard = view;
		view = finder.findRequiredView(source, R.id.divider_small_card, "field 'dividerSmallCard'");
		target.dividerSmallCard = view;
		view = finder.findRequiredView(source, R.id.layout_tabs, "field 'layoutTabs'");
		target.layoutTabs = (ViewGroup) view;
		view = finder.findRequiredView(source, R.id.layout_card_holder, "field 'layoutCardHolder'");
		target.layoutCardHolder = (ViewGroup) view;
		view = finder.findRequiredView(source, R.id.layout_filters, "field 'layoutFilters'");
		target.layoutFilters = (ViewGroup) view;
		view = finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'layoutBottomFilters'");
		target.layoutBottomFilters = (ViewGroup) view;
		view = finder.findRequiredView(source, R.id.image_filters_panel_top, "field 'imageFiltersPanelTop'");
		target.imageFiltersPanelTop = (ImageView) view;
		view = finder.findRequiredView(source, R.id.image_filter_background, "field 'imageFilterBackground'");
		target.imageFilterBackground = (ImageView) view;
		// The background filter label is both stored, so the fragment can recolor it, and
		// clickable through onFilterBackground.
		view = finder.findRequiredView(source, R.id.text_filter_background, "field 'textFilterBackground' and method 'onFilterBackground'");
		target.textFilterBackground = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFilterBackground();
			}
		});
		// The add-text label is handled the same way: the field is restyled by the fragment and
		// the click runs onFilterAddText.
		view = finder.findRequiredView(source, R.id.text_filter_add_text, "field 'textFilterAddText' and method 'onFilterAddText'");
		target.textFilterAddText = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFilterAddText();
			}
		});
		view = finder.findRequiredView(source, R.id.text_bg_top, "field 'textBgTop'");
		target.textBgTop = (TextView) view;
		view = finder.findRequiredView(source, R.id.text_bg_bottom, "field 'textBgBottom'");
		target.textBgBottom = (TextView) view;
		view = finder.findRequiredView(source, R.id.switch_translate_position, "field 'switchTranslatePosition'");
		target.switchTranslatePosition = (Switch) view;
		view = finder.findRequiredView(source, R.id.switch_translate_stats, "field 'switchTranslateStats'");
		target.switchTranslateStats = (Switch) view;
		view = finder.findRequiredView(source, R.id.layout_switch_position, "field 'layoutSwitchPosition'");
		target.layoutSwitchPosition = (ViewGroup) view;
		view = finder.findRequiredView(source, R.id.layout_switch_stats, "field 'layoutSwitchStats'");
		target.layoutSwitchStats = (ViewGroup) view;
		view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
		target.textScreenTitle = (TextView) view;
		// Field names here differ from the ids, for example layout_year goes into
		// layoutGlobalSearchYears. A rename has to follow the fragment's field names, not the ids.
		view = finder.findRequiredView(source, R.id.layout_year, "field 'layoutGlobalSearchYears'");
		target.layoutGlobalSearchYears = (ViewGroup) view;
		// The year text and the arrow image are wired to two handlers, which both open or close
		// the same year dropdown in the fragment.
		view = finder.findRequiredView(source, R.id.text_year, "field 'textSearchYear' and method 'onTextYear'");
		target.textSearchYear = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onTextYear();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_years_dropdown, "field 'layoutYearsDropdown'");
		target.layoutYearsDropdown = (ViewGroup) view;
		view = finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
		target.layoutListDropDownList = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.image_year_drop_down, "field 'imageYearDropDown' and method 'onImageYear'");
		target.imageYearDropDown = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onImageYear();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_overlay, "field 'layoutOverlay'");
		target.layoutOverlay = (ViewGroup) view;
		view = finder.findRequiredView(source, R.id.image_overlay, "field 'imageOverlay'");
		target.imageOverlay = (ImageView) view;
		view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
		target.viewToolbarSpace = view;
		// From here on, the views are bound only for their click handlers. No field keeps them, so
		// unbind has nothing to clear for them, and their listeners stay on the views.
		view = finder.findRequiredView(source, R.id.layout_full_card, "method 'onFullCard'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFullCard();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_small_card, "method 'onSmallCard'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onSmallCard();
			}
		});
		view = finder.findRequiredView(source, R.id.text_filters, "method 'onTextFilters'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onTextFilters();
			}
		});
		view = finder.findRequiredView(source, R.id.text_filter_black_white, "method 'onFilterBlackWhite'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFilterBlackWhite();
			}
		});
		view = finder.findRequiredView(source, R.id.text_filter_icon, "method 'onFilterIcon'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFilterIcon();
			}
		});
		view = finder.findRequiredView(source, R.id.text_filter_f_owner, "method 'onFilterFOwner'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFilterFOwner();
			}
		});
		// The id keeps the spelling text_filter_curved_ovelay. The fragment's filterTextIds, its
		// switch and its updateFilterStyles use the same spelling, so renaming it means changing
		// all of them together.
		view = finder.findRequiredView(source, R.id.text_filter_curved_ovelay, "method 'onFilterCurvedOverlay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFilterCurvedOverlay();
			}
		});
		view = finder.findRequiredView(source, R.id.text_filter_shine, "method 'onFilterShine'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFilterShine();
			}
		});
		view = finder.findRequiredView(source, R.id.text_filter_overlay, "method 'onFilterOverlay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onFilterOverlay();
			}
		});
		// Each of the four play-style labels has its own handler. The fragment turns each handler
		// into a fixed index from 0 to 3.
		view = finder.findRequiredView(source, R.id.text_filter_play_styles_1, "method 'onPlayStyles1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onPlayStyles1();
			}
		});
		view = finder.findRequiredView(source, R.id.text_filter_play_styles_2, "method 'onPlayStyles2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onPlayStyles2();
			}
		});
		view = finder.findRequiredView(source, R.id.text_filter_play_styles_3, "method 'onPlayStyles3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onPlayStyles3();
			}
		});
		view = finder.findRequiredView(source, R.id.text_filter_play_styles_4, "method 'onPlayStyles4'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onPlayStyles4();
			}
		});
		// Each of the three alternative-position labels runs a handler that reads one of the
		// player's extra positions in the fragment.
		view = finder.findRequiredView(source, R.id.text_alt_position_1, "method 'onAltPosition1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onAltPosition1();
			}
		});
		view = finder.findRequiredView(source, R.id.text_alt_position_2, "method 'onAltPosition2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onAltPosition2();
			}
		});
		view = finder.findRequiredView(source, R.id.text_alt_position_3, "method 'onAltPosition3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onAltPosition3();
			}
		});
	}

	/**
	 * unbind nulls the 31 fields that bind stored, in the same order. It leaves the click
	 * listeners on the views.
	 */
	@Override public void unbind(T target) {
		target.valueEditText = null;
		target.valueClearButton = null;
		target.cardView = null;
		target.buttonShare = null;
		target.layoutMain = null;
		target.layoutEdit = null;
		target.dividerFullCard = null;
		target.dividerSmallCard = null;
		target.layoutTabs = null;
		target.layoutCardHolder = null;
		target.layoutFilters = null;
		target.layoutBottomFilters = null;
		target.imageFiltersPanelTop = null;
		target.imageFilterBackground = null;
		target.textFilterBackground = null;
		target.textFilterAddText = null;
		target.textBgTop = null;
		target.textBgBottom = null;
		target.switchTranslatePosition = null;
		target.switchTranslateStats = null;
		target.layoutSwitchPosition = null;
		target.layoutSwitchStats = null;
		target.textScreenTitle = null;
		target.layoutGlobalSearchYears = null;
		target.textSearchYear = null;
		target.layoutYearsDropdown = null;
		target.layoutListDropDownList = null;
		target.imageYearDropDown = null;
		target.layoutOverlay = null;
		target.imageOverlay = null;
		target.viewToolbarSpace = null;
	}
}
