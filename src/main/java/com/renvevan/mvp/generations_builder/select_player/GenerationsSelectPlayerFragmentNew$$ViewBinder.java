/*
 * Connects the views of the player selection screen's layout to the matching fields of
 * GenerationsSelectPlayerFragmentNew, and wires some of those views to its click handlers. bind
 * looks up each view by id in the inflated layout, casts it to the field's type and stores it in
 * the fragment. For clickable views it attaches a debouncing listener that forwards to a fragment
 * method. unbind later sets the stored fields back to null. The fragment calls ButterKnife.bind
 * right after inflating its layout, so every field below is set before its setup code reads them.
 */
package com.renvevan.mvp.generations_builder.select_player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The binder writes the fields and calls the handlers directly, so those members in the fragment
 * must stay non-private and in this package. Renaming a bound field or handler there means
 * changing the matching assignment here.
 */
public class GenerationsSelectPlayerFragmentNew$$ViewBinder<T extends GenerationsSelectPlayerFragmentNew> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener attaches to the view found
    // just before it, so a lookup and its listener must stay next to each other.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout. The
    // quoted description names the field in that error, so a broken layout shows up at bind time
    // rather than as a later NullPointerException.
    view = finder.findRequiredView(source, R.id.search_results_list, "field 'searchResultsRecyclerView'");
    // castView converts the found view to the field's declared type, so a layout widget of the
    // wrong class also fails here, during bind.
    target.searchResultsRecyclerView = finder.castView(view, R.id.search_results_list, "field 'searchResultsRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_results_empty, "field 'searchResultsEmptyTextView'");
    target.searchResultsEmptyTextView = finder.castView(view, R.id.search_results_empty, "field 'searchResultsEmptyTextView'");
    view = finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'");
    target.valueEditText = finder.castView(view, R.id.search_panel_value, "field 'valueEditText'");
    // The description names both the field and the handler because this single view feeds both of
    // them.
    view = finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClearPressed'");
    target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap runs onClearPressed once. The same holds for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final parameter captured by the listener, so the click always goes to the
        // fragment instance that was bound.
        target.onClearPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.filter_quick_panel, "field 'quickPanel'");
    target.quickPanel = finder.castView(view, R.id.filter_quick_panel, "field 'quickPanel'");
    view = finder.findRequiredView(source, R.id.filters_quick_panel_flow_container, "field 'quickPanelFlowContainer'");
    target.quickPanelFlowContainer = finder.castView(view, R.id.filters_quick_panel_flow_container, "field 'quickPanelFlowContainer'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.layout_filters, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.layout_filters, "field 'layoutFilters'");
    // The nine medal images bound from here through the bronze details are later filled by
    // setupFilterClicks with the rare and non-rare artwork.
    view = finder.findRequiredView(source, R.id.image_level_gold, "field 'imageVersionGold'");
    target.imageVersionGold = finder.castView(view, R.id.image_level_gold, "field 'imageVersionGold'");
    view = finder.findRequiredView(source, R.id.image_level_silver, "field 'imageVersionSilver'");
    target.imageVersionSilver = finder.castView(view, R.id.image_level_silver, "field 'imageVersionSilver'");
    view = finder.findRequiredView(source, R.id.image_level_bronze, "field 'imageVersionBronze'");
    target.imageVersionBronze = finder.castView(view, R.id.image_level_bronze, "field 'imageVersionBronze'");
    view = finder.findRequiredView(source, R.id.image_gold_details_rare, "field 'imageGoldDetailsRare'");
    target.imageGoldDetailsRare = finder.castView(view, R.id.image_gold_details_rare, "field 'imageGoldDetailsRare'");
    view = finder.findRequiredView(source, R.id.image_gold_details_non_rare, "field 'imageGoldDetailsNonRare'");
    target.imageGoldDetailsNonRare = finder.castView(view, R.id.image_gold_details_non_rare, "field 'imageGoldDetailsNonRare'");
    view = finder.findRequiredView(source, R.id.image_silver_details_rare, "field 'imageSilverDetailsRare'");
    target.imageSilverDetailsRare = finder.castView(view, R.id.image_silver_details_rare, "field 'imageSilverDetailsRare'");
    view = finder.findRequiredView(source, R.id.image_silver_details_non_rare, "field 'imageSilverDetailsNonRare'");
    target.imageSilverDetailsNonRare = finder.castView(view, R.id.image_silver_details_non_rare, "field 'imageSilverDetailsNonRare'");
    view = finder.findRequiredView(source, R.id.image_bronze_details_rare, "field 'imageBronzeDetailsRare'");
    target.imageBronzeDetailsRare = finder.castView(view, R.id.image_bronze_details_rare, "field 'imageBronzeDetailsRare'");
    view = finder.findRequiredView(source, R.id.image_bronze_details_non_rare, "field 'imageBronzeDetailsNonRare'");
    target.imageBronzeDetailsNonRare = finder.castView(view, R.id.image_bronze_details_non_rare, "field 'imageBronzeDetailsNonRare'");
    view = finder.findRequiredView(source, R.id.layout_level, "field 'layoutLevel'");
    target.layoutLevel = finder.castView(view, R.id.layout_level, "field 'layoutLevel'");
    // Tapping the level label toggles its highlight and shows or hides the level panel bound just
    // above.
    view = finder.findRequiredView(source, R.id.text_level, "field 'textLevel' and method 'onLevelClick'");
    target.textLevel = finder.castView(view, R.id.text_level, "field 'textLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelClick();
      }
    });
    // shadow is declared as a plain View, so the found view is stored without a cast.
    target.shadow = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    // Both the year label and the drop-down arrow bound next end up in the fragment's onYearClick,
    // so either one opens or closes the year list.
    view = finder.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onTextYear'");
    target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextYear();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutYearsList'");
    target.layoutYearsList = finder.castView(view, R.id.layout_years_dropdown_list, "field 'layoutYearsList'");
    view = finder.findRequiredView(source, R.id.image_drop_down, "field 'imageDropDown' and method 'onImageYear'");
    target.imageDropDown = finder.castView(view, R.id.image_drop_down, "field 'imageDropDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageYear();
      }
    });
    // layoutYears is the container whose visibility onYearClick checks to decide between opening
    // and closing the list.
    view = finder.findRequiredView(source, R.id.layout_player_selection_years_dropdown, "field 'layoutYears'");
    target.layoutYears = finder.castView(view, R.id.layout_player_selection_years_dropdown, "field 'layoutYears'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'");
    target.layoutEdit = finder.castView(view, R.id.layout_edit, "field 'layoutEdit'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The list and cards labels switch the result layout between a single column and a
    // three-column grid in the fragment.
    view = finder.findRequiredView(source, R.id.text_list, "field 'textList' and method 'onTextList'");
    target.textList = finder.castView(view, R.id.text_list, "field 'textList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextList();
      }
    });
    view = finder.findRequiredView(source, R.id.text_cards, "field 'textCards' and method 'onTextCards'");
    target.textCards = finder.castView(view, R.id.text_cards, "field 'textCards'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextCards();
      }
    });
    // This view has no field; it is looked up only to attach the handler that clears every filter.
    view = finder.findRequiredView(source, R.id.filter_quick_panel_clear, "method 'onClearAllFiltersClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllFiltersClicked();
      }
    });
    // The back image likewise has no field and only forwards taps to onBack.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * unbind nulls every field that bind assigned. This drops the fragment's references to the old
   * view tree so that a later bind can fill them again. The two handler-only views have no field
   * here because bind stores none for them.
   */
  @Override
  public void unbind(T target) {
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
    target.textLevel = null;
    target.shadow = null;
    target.textYear = null;
    target.layoutYearsList = null;
    target.imageDropDown = null;
    target.layoutYears = null;
    target.textPrice = null;
    target.layoutEdit = null;
    target.textTitle = null;
    target.textList = null;
    // After this, any fragment code that touches these fields before the next bind gets null.
    target.textCards = null;
  }
}
