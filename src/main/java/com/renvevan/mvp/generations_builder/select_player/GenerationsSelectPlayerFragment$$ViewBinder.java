/*
 * Connects a GenerationsSelectPlayerFragment to its inflated layout. bind looks up each view by
 * resource id, casts it to the field's declared type and stores it on the target, and it wires
 * five clickable views to the fragment's handler methods. Every lookup goes through
 * findRequiredView, so a layout without one of these ids fails inside bind with the description
 * string naming the field or method, instead of leaving a null field. unbind is the counterpart
 * for when the fragment drops its view, and it clears those field references.
 */
package com.renvevan.mvp.generations_builder.select_player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The generic bound lets one binder serve the fragment and its subclasses. Every field assigned
 * here must stay non-private on the fragment, because bind writes to it directly.
 */
public class GenerationsSelectPlayerFragment$$ViewBinder<T extends GenerationsSelectPlayerFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView checks the found view against the field's declared type. The repeated id and
        // description only feed the error message when that check fails.
        target.searchResultsRecyclerView = finder.castView(finder.findRequiredView(source, R.id.search_results_list, "field 'searchResultsRecyclerView'"), R.id.search_results_list, "field 'searchResultsRecyclerView'");
        target.searchResultsEmptyTextView = finder.castView(finder.findRequiredView(source, R.id.search_results_empty, "field 'searchResultsEmptyTextView'"), R.id.search_results_empty, "field 'searchResultsEmptyTextView'");
        target.valueEditText = finder.castView(finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'"), R.id.search_panel_value, "field 'valueEditText'");
        // The clear button is both a field and a click target, so it is fetched once into a local
        // view and reused for the cast and the listener. The description names both uses so a
        // failure points at either one.
        View view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClearPressed'");
        target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been released on the main thread, so a rapid double tap calls onClearPressed
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearPressed();
            }
        });
        target.quickPanel = finder.castView(finder.findRequiredView(source, R.id.filter_quick_panel, "field 'quickPanel'"), R.id.filter_quick_panel, "field 'quickPanel'");
        target.quickPanelFlowContainer = finder.castView(finder.findRequiredView(source, R.id.filters_quick_panel_flow_container, "field 'quickPanelFlowContainer'"), R.id.filters_quick_panel_flow_container, "field 'quickPanelFlowContainer'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutFilters = finder.castView(finder.findRequiredView(source, R.id.layout_filters, "field 'layoutFilters'"), R.id.layout_filters, "field 'layoutFilters'");
        target.imageVersionGold = finder.castView(finder.findRequiredView(source, R.id.image_level_gold, "field 'imageVersionGold'"), R.id.image_level_gold, "field 'imageVersionGold'");
        target.imageVersionSilver = finder.castView(finder.findRequiredView(source, R.id.image_level_silver, "field 'imageVersionSilver'"), R.id.image_level_silver, "field 'imageVersionSilver'");
        target.imageVersionBronze = finder.castView(finder.findRequiredView(source, R.id.image_level_bronze, "field 'imageVersionBronze'"), R.id.image_level_bronze, "field 'imageVersionBronze'");
        target.imageGoldDetailsRare = finder.castView(finder.findRequiredView(source, R.id.image_gold_details_rare, "field 'imageGoldDetailsRare'"), R.id.image_gold_details_rare, "field 'imageGoldDetailsRare'");
        target.imageGoldDetailsNonRare = finder.castView(finder.findRequiredView(source, R.id.image_gold_details_non_rare, "field 'imageGoldDetailsNonRare'"), R.id.image_gold_details_non_rare, "field 'imageGoldDetailsNonRare'");
        target.imageSilverDetailsRare = finder.castView(finder.findRequiredView(source, R.id.image_silver_details_rare, "field 'imageSilverDetailsRare'"), R.id.image_silver_details_rare, "field 'imageSilverDetailsRare'");
        target.imageSilverDetailsNonRare = finder.castView(finder.findRequiredView(source, R.id.image_silver_details_non_rare, "field 'imageSilverDetailsNonRare'"), R.id.image_silver_details_non_rare, "field 'imageSilverDetailsNonRare'");
        target.imageBronzeDetailsRare = finder.castView(finder.findRequiredView(source, R.id.image_bronze_details_rare, "field 'imageBronzeDetailsRare'"), R.id.image_bronze_details_rare, "field 'imageBronzeDetailsRare'");
        target.imageBronzeDetailsNonRare = finder.castView(finder.findRequiredView(source, R.id.image_bronze_details_non_rare, "field 'imageBronzeDetailsNonRare'"), R.id.image_bronze_details_non_rare, "field 'imageBronzeDetailsNonRare'");
        target.layoutLevel = finder.castView(finder.findRequiredView(source, R.id.layout_level, "field 'layoutLevel'"), R.id.layout_level, "field 'layoutLevel'");
        // dividerFilters and shadow are declared as plain View, so the found view is stored
        // without a cast.
        target.dividerFilters = finder.findRequiredView(source, R.id.divider_filters, "field 'dividerFilters'");
        // The local view is reassigned for each view that is both a field and a click target:
        // text_level here, then text_year and image_drop_down.
        view = finder.findRequiredView(source, R.id.text_level, "field 'textLevel' and method 'onLevelClick'");
        target.textLevel = finder.castView(view, R.id.text_level, "field 'textLevel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLevelClick();
            }
        });
        target.shadow = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
        view = finder.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onTextYear'");
        target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextYear();
            }
        });
        target.layoutYearsList = finder.castView(finder.findRequiredView(source, R.id.layout_years_list, "field 'layoutYearsList'"), R.id.layout_years_list, "field 'layoutYearsList'");
        // The arrow and the year text call different handlers, and in the fragment both handlers
        // toggle the same year list.
        view = finder.findRequiredView(source, R.id.image_drop_down, "field 'imageDropDown' and method 'onImageYear'");
        target.imageDropDown = finder.castView(view, R.id.image_drop_down, "field 'imageDropDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageYear();
            }
        });
        target.layoutYears = finder.castView(finder.findRequiredView(source, R.id.layout_years, "field 'layoutYears'"), R.id.layout_years, "field 'layoutYears'");
        target.layoutYearSelectionPanel = finder.castView(finder.findRequiredView(source, R.id.layout_year, "field 'layoutYearSelectionPanel'"), R.id.layout_year, "field 'layoutYearSelectionPanel'");
        target.textPrice = finder.castView(finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
        target.layoutEdit = finder.castView(finder.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'"), R.id.layout_edit, "field 'layoutEdit'");
        target.layoutSuggestionIconHero = finder.castView(finder.findRequiredView(source, R.id.layout_suggestion_icon_hero, "field 'layoutSuggestionIconHero'"), R.id.layout_suggestion_icon_hero, "field 'layoutSuggestionIconHero'");
        ((View) finder.findRequiredView(source, R.id.filter_quick_panel_clear, "method 'onClearAllFiltersClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // filter_quick_panel_clear has no field on the fragment, only a click handler. It
                // is bound for the listener alone, so unbind has no reference to clear for it.
                target.onClearAllFiltersClicked();
            }
        });
    }

    /**
     * After this runs, every bound view field on the fragment is null. Fragment code that runs
     * later must not touch these fields without first checking them.
     */
    @Override
    public void unbind(T target) {
        // Only the fragment's references are cleared. The click listeners set in bind remain
        // attached to the views.
        target.searchResultsRecyclerView = null;
        target.searchResultsEmptyTextView = null;
        target.valueEditText = null;
        target.valueClearButton = null;
        target.quickPanel = null;
        target.quickPanelFlowContainer = null;
        target.progressBar = null;
        target.layoutMain = null;
        target.layoutFilters = null;
        target.imageVersionGold = null;
        target.imageVersionSilver = null;
        target.imageVersionBronze = null;
        target.imageGoldDetailsRare = null;
        target.imageGoldDetailsNonRare = null;
        target.imageSilverDetailsRare = null;
        target.imageSilverDetailsNonRare = null;
        target.imageBronzeDetailsRare = null;
        target.imageBronzeDetailsNonRare = null;
        target.layoutLevel = null;
        target.dividerFilters = null;
        target.textLevel = null;
        target.shadow = null;
        target.textYear = null;
        target.layoutYearsList = null;
        target.imageDropDown = null;
        target.layoutYears = null;
        target.layoutYearSelectionPanel = null;
        target.textPrice = null;
        target.layoutEdit = null;
        target.layoutSuggestionIconHero = null;
    }
}
