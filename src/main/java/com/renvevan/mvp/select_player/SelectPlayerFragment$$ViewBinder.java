/*
 * Connects each view in the screen_select layout to a matching field of a SelectPlayerFragment,
 * and routes clicks on five of those views to the fragment's handler methods. bind looks up every
 * view through the Finder, which requires the id to exist and casts the view to the field's type.
 * The description string passed with each lookup is used in the error if the lookup or cast fails.
 * unbind sets the fields back to null so the fragment keeps no view references; bind must run
 * before any bound field is read.
 */
package com.renvevan.mvp.select_player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.view.FlowLayout;

/**
 * The type parameter lets one binder serve SelectPlayerFragment and its subclasses. Typing target
 * as T lets the anonymous listeners call the fragment's handlers directly; those handlers are
 * package-private except onLevelClick, which works because the binder shares the fragment's
 * package.
 */
public class SelectPlayerFragment$$ViewBinder<T extends SelectPlayerFragment> implements ButterKnife.ViewBinder<T>
{

    public SelectPlayerFragment$$ViewBinder()
    {
    }

    /**
     * source is the root view given to ButterKnife.bind, and the Finder resolves every id against
     * it. target is final so the click listeners created below can capture it.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.searchResultsRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.search_results_list, "field 'searchResultsRecyclerView'"), R.id.search_results_list, "field 'searchResultsRecyclerView'");
        target.searchResultsEmptyTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.search_results_empty, "field 'searchResultsEmptyTextView'"), R.id.search_results_empty, "field 'searchResultsEmptyTextView'");
        target.valueEditText = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'"), R.id.search_panel_value, "field 'valueEditText'");
        // A view that is both a field and a click target is fetched only once, then cast for the
        // field and given the listener. Its description names both the field and the method, so an
        // error for a missing id reports both uses.
        View view = (View)finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClearPressed'");
        target.valueClearButton = (ImageView)finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView)
            {
                target.onClearPressed();
            }

        });
        target.quickPanel = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.filter_quick_panel, "field 'quickPanel'"), R.id.filter_quick_panel, "field 'quickPanel'");
        target.quickPanelFlowContainer = (FlowLayout)finder.castView((View)finder.findRequiredView(source, R.id.filters_quick_panel_flow_container, "field 'quickPanelFlowContainer'"), R.id.filters_quick_panel_flow_container, "field 'quickPanelFlowContainer'");
        target.progressBar = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.layoutMain = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutFilters = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_filters, "field 'layoutFilters'"), R.id.layout_filters, "field 'layoutFilters'");
        target.imageVersionGold = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_level_gold, "field 'imageVersionGold'"), R.id.image_level_gold, "field 'imageVersionGold'");
        target.imageVersionSilver = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_level_silver, "field 'imageVersionSilver'"), R.id.image_level_silver, "field 'imageVersionSilver'");
        target.imageVersionBronze = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_level_bronze, "field 'imageVersionBronze'"), R.id.image_level_bronze, "field 'imageVersionBronze'");
        target.imageGoldDetailsRare = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_gold_details_rare, "field 'imageGoldDetailsRare'"), R.id.image_gold_details_rare, "field 'imageGoldDetailsRare'");
        target.imageGoldDetailsNonRare = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_gold_details_non_rare, "field 'imageGoldDetailsNonRare'"), R.id.image_gold_details_non_rare, "field 'imageGoldDetailsNonRare'");
        target.imageSilverDetailsRare = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_silver_details_rare, "field 'imageSilverDetailsRare'"), R.id.image_silver_details_rare, "field 'imageSilverDetailsRare'");
        target.imageSilverDetailsNonRare = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_silver_details_non_rare, "field 'imageSilverDetailsNonRare'"), R.id.image_silver_details_non_rare, "field 'imageSilverDetailsNonRare'");
        target.imageBronzeDetailsRare = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_bronze_details_rare, "field 'imageBronzeDetailsRare'"), R.id.image_bronze_details_rare, "field 'imageBronzeDetailsRare'");
        target.imageBronzeDetailsNonRare = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_bronze_details_non_rare, "field 'imageBronzeDetailsNonRare'"), R.id.image_bronze_details_non_rare, "field 'imageBronzeDetailsNonRare'");
        target.layoutLevel = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_level, "field 'layoutLevel'"), R.id.layout_level, "field 'layoutLevel'");
        // dividerFilters and shadow are plain View fields, so the found view is assigned without a
        // castView step.
        target.dividerFilters = (View)finder.findRequiredView(source, R.id.divider_filters, "field 'dividerFilters'");
        // clickableView is reused for each remaining clickable view. Each listener captures
        // target, not clickableView, so reassigning the variable leaves earlier listeners
        // unchanged.
        View clickableView = (View)finder.findRequiredView(source, R.id.text_level, "field 'textLevel' and method 'onLevelClick'");
        target.textLevel = (TextView)finder.castView(clickableView, R.id.text_level, "field 'textLevel'");
        clickableView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView)
            {
                target.onLevelClick();
            }

        });
        target.shadow = (View)finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
        target.layoutSuggestionIconHero = (ViewGroup)finder.castView((View)finder.findRequiredView(source, R.id.layout_suggestion_icon_hero, "field 'layoutSuggestionIconHero'"), R.id.layout_suggestion_icon_hero, "field 'layoutSuggestionIconHero'");
        clickableView = (View)finder.findRequiredView(source, R.id.layout_suggestion_icon, "field 'layoutSuggestionIcon' and method 'onLayoutSuggestionIcon'");
        target.layoutSuggestionIcon = (ViewGroup)finder.castView(clickableView, R.id.layout_suggestion_icon, "field 'layoutSuggestionIcon'");
        clickableView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView)
            {
                target.onLayoutSuggestionIcon();
            }

        });
        clickableView = (View)finder.findRequiredView(source, R.id.layout_suggestion_hero, "field 'layoutSuggestionHero' and method 'onLayoutSuggestionHero'");
        target.layoutSuggestionHero = (ViewGroup)finder.castView(clickableView, R.id.layout_suggestion_hero, "field 'layoutSuggestionHero'");
        clickableView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView)
            {
                target.onLayoutSuggestionHero();
            }

        });
        target.imageIcon = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'"), R.id.image_icon, "field 'imageIcon'");
        target.imageHero = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_hero, "field 'imageHero'"), R.id.image_hero, "field 'imageHero'");
        target.textIcon = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_icon, "field 'textIcon'"), R.id.text_icon, "field 'textIcon'");
        target.textHero = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_hero, "field 'textHero'"), R.id.text_hero, "field 'textHero'");
        // The quick-panel clear button has a handler but no field, so it is looked up only to
        // attach the listener and has no matching line in unbind.
        clickableView = (View)finder.findRequiredView(source, R.id.filter_quick_panel_clear, "method 'onClearAllFiltersClicked'");
        clickableView.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View clickedView)
            {
                target.onClearAllFiltersClicked();
            }

        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views. Any fragment code that reads these fields after unbind gets null.
     */
    public void unbind(T target)
    {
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
        target.layoutSuggestionIconHero = null;
        target.layoutSuggestionIcon = null;
        target.layoutSuggestionHero = null;
        target.imageIcon = null;
        target.imageHero = null;
        target.textIcon = null;
        target.textHero = null;
    }
}
