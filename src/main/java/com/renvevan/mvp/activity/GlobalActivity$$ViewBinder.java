/*
 * Connects the GlobalActivity screen to its inflated layout: bind looks up each view by resource
 * id, casts it to the type of the matching field on the activity, stores it there, and attaches
 * click listeners that forward taps to the activity's handler methods. unbind later clears the
 * same fields so that the activity stops referencing the views. The activity, or a caller acting
 * for it, must call bind after its layout exists and before any bound field or handler is used.
 * unbind applies only after bind and resets exactly the fields that bind assigned.
 */
package com.renvevan.mvp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Typed on T so that one binder serves GlobalActivity and any subclass of it, and writes straight
 * into the activity's fields. Those fields therefore cannot be private to the activity.
 */
public class GlobalActivity$$ViewBinder<T extends com.renvevan.mvp.activity.GlobalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are looked up inside source, and source is the root that holds the
   * layout. target is final because every anonymous click listener below captures it and calls
   * back into it long after bind returns. Lookups run in a fixed order, so the first id absent
   * from the layout stops the binding there, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup. Each view is held here just long
    // enough to cast it, store it and, where needed, attach a listener.
    View view;
    // findRequiredView throws if the id is not found under source. The quoted description names
    // the field, so the error message points at the exact binding that failed.
    view = finder.findRequiredView(source, R.id.main_drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.main_drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.content_drawer_layout, "field 'contentDrawerLayout'");
    target.contentDrawerLayout = finder.castView(view, R.id.content_drawer_layout, "field 'contentDrawerLayout'");
    // mainProgressBar is stored without castView because its field accepts a plain View. The same
    // holds for dividerClear, viewAdHolder, viewStreakSpace and the bottom-bar selection views
    // further down.
    view = finder.findRequiredView(source, R.id.main_progress_bar, "field 'mainProgressBar'");
    target.mainProgressBar = view;
    view = finder.findRequiredView(source, R.id.main_container, "field 'containerMain'");
    target.containerMain = finder.castView(view, R.id.main_container, "field 'containerMain'");
    view = finder.findRequiredView(source, R.id.container_search_and_filters, "field 'containerSearchAndFilter'");
    target.containerSearchAndFilter = finder.castView(view, R.id.container_search_and_filters, "field 'containerSearchAndFilter'");
    view = finder.findRequiredView(source, R.id.main_info_panel, "field 'infoPanel'");
    target.infoPanel = finder.castView(view, R.id.main_info_panel, "field 'infoPanel'");
    view = finder.findRequiredView(source, R.id.leftmenu_view, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.leftmenu_view, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.filter_view, "field 'filterLayout'");
    target.filterLayout = finder.castView(view, R.id.filter_view, "field 'filterLayout'");
    view = finder.findRequiredView(source, R.id.main_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.main_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.layout_ad, "field 'layoutAd'");
    target.layoutAd = finder.castView(view, R.id.layout_ad, "field 'layoutAd'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.layout_global_top_bar, "field 'layoutWholeTopPanel'");
    target.layoutWholeTopPanel = finder.castView(view, R.id.layout_global_top_bar, "field 'layoutWholeTopPanel'");
    // The description names both the field and the handler because this one view serves two
    // purposes. It fills editSearch and also receives the click listener attached next.
    view = finder.findRequiredView(source, R.id.edit_global_search, "field 'editSearch' and method 'onEditSearch'");
    target.editSearch = finder.castView(view, R.id.edit_global_search, "field 'editSearch'");
    // The listener is attached to the looked-up view rather than to the cast field, which is the
    // same object. DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a quick double tap does not run onEditSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick ignores its View argument and calls a no-argument handler on the activity. The
      // handler has no way to tell which view fired, which is fine because each listener is tied
      // to exactly one view.
      @Override public void doClick(View v) {
        target.onEditSearch();
      }
    });
    // The burger, back and clear icons follow the same pattern: field assignment first, then a
    // debounced listener that calls the matching handler.
    view = finder.findRequiredView(source, R.id.image_burger, "field 'imageBurger' and method 'onBurger'");
    target.imageBurger = finder.castView(view, R.id.image_burger, "field 'imageBurger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBurger();
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBack'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onImageBack();
      }
    });
    view = finder.findRequiredView(source, R.id.image_global_clear, "field 'imageGlobalClear' and method 'onImageClear'");
    target.imageGlobalClear = finder.castView(view, R.id.image_global_clear, "field 'imageGlobalClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onImageClear();
      }
    });
    view = finder.findRequiredView(source, R.id.divider_clear, "field 'dividerClear'");
    target.dividerClear = view;
    view = finder.findRequiredView(source, R.id.progress_search, "field 'progressSearch'");
    target.progressSearch = finder.castView(view, R.id.progress_search, "field 'progressSearch'");
    view = finder.findRequiredView(source, R.id.progress_pagination, "field 'progressPagination'");
    target.progressPagination = finder.castView(view, R.id.progress_pagination, "field 'progressPagination'");
    // The premium popup views are looked up with findOptionalView, so a layout without them still
    // binds without error. In that case each of these four fields receives null, and code that
    // touches them has to allow for that.
    view = finder.findOptionalView(source, R.id.layout_premium_popup, null);
    // Casting the result of findOptionalView works even when it is null, so layoutPremiumPopup
    // simply ends up null when the layout lacks the view.
    target.layoutPremiumPopup = finder.castView(view, R.id.layout_premium_popup, "field 'layoutPremiumPopup'");
    view = finder.findOptionalView(source, R.id.text_premium_popup_description, null);
    target.textPremiumPopupDescription = finder.castView(view, R.id.text_premium_popup_description, "field 'textPremiumPopupDescription'");
    view = finder.findOptionalView(source, R.id.text_premium_popup_hide, null);
    target.textPremiumPopupHide = finder.castView(view, R.id.text_premium_popup_hide, "field 'textPremiumPopupHide'");
    view = finder.findOptionalView(source, R.id.text_premium_popup_subscribe, null);
    target.textPremiumPopupSubscribe = finder.castView(view, R.id.text_premium_popup_subscribe, "field 'textPremiumPopupSubscribe'");
    // The year text and the dropdown arrow further down each get their own listener and their own
    // handler, onTextYear and onImageYear. Keeping the two handlers in agreement is up to the
    // activity.
    view = finder.findRequiredView(source, R.id.text_year, "field 'textGlobalSearchYear' and method 'onTextYear'");
    target.textGlobalSearchYear = finder.castView(view, R.id.text_year, "field 'textGlobalSearchYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTextYear();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_years_dropdown, "field 'layoutYearsDropdown'");
    target.layoutYearsDropdown = finder.castView(view, R.id.layout_years_dropdown, "field 'layoutYearsDropdown'");
    view = finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
    target.layoutListDropDownList = finder.castView(view, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
    view = finder.findRequiredView(source, R.id.image_year_drop_down, "field 'imageYearDropDown' and method 'onImageYear'");
    target.imageYearDropDown = finder.castView(view, R.id.image_year_drop_down, "field 'imageYearDropDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onImageYear();
      }
    });
    // viewCover and textCoverLoading are ordinary required views. A layout missing either one
    // fails bind with an exception that names the missing field.
    view = finder.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.viewCover = finder.castView(view, R.id.view_cover, "field 'viewCover'");
    view = finder.findRequiredView(source, R.id.layout_global_top_search, "field 'layoutGlobalTopSearch'");
    target.layoutGlobalTopSearch = finder.castView(view, R.id.layout_global_top_search, "field 'layoutGlobalTopSearch'");
    view = finder.findRequiredView(source, R.id.text_global_top_title, "field 'textGlobalTopTitle'");
    target.textGlobalTopTitle = finder.castView(view, R.id.text_global_top_title, "field 'textGlobalTopTitle'");
    view = finder.findRequiredView(source, R.id.image_title_search, "field 'imageTitleSearch' and method 'onImageTitleSearch'");
    target.imageTitleSearch = finder.castView(view, R.id.image_title_search, "field 'imageTitleSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onImageTitleSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_global_top_title, "field 'layoutGlobalTopTitle'");
    target.layoutGlobalTopTitle = finder.castView(view, R.id.layout_global_top_title, "field 'layoutGlobalTopTitle'");
    view = finder.findRequiredView(source, R.id.view_ad_holder, "field 'viewAdHolder'");
    target.viewAdHolder = view;
    view = finder.findRequiredView(source, R.id.layout_bottom_ad_placeholder, "field 'layoutBottomAdPlaceholder'");
    target.layoutBottomAdPlaceholder = finder.castView(view, R.id.layout_bottom_ad_placeholder, "field 'layoutBottomAdPlaceholder'");
    // The bell layout is itself the click target, and the count text inside it, bound next, has no
    // listener of its own.
    view = finder.findRequiredView(source, R.id.layout_top_bell, "field 'layoutTopBell' and method 'onTopBell'");
    target.layoutTopBell = finder.castView(view, R.id.layout_top_bell, "field 'layoutTopBell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTopBell();
      }
    });
    view = finder.findRequiredView(source, R.id.text_bell_number, "field 'textBellNumber'");
    target.textBellNumber = finder.castView(view, R.id.text_bell_number, "field 'textBellNumber'");
    // The streak label, icon and spacer each carry a separate listener with a separate handler.
    // They are three distinct tap areas, so changing one handler does not affect taps on the other
    // two.
    view = finder.findRequiredView(source, R.id.text_current_streak, "field 'textCurrentStreak' and method 'onCurrentStreakText'");
    target.textCurrentStreak = finder.castView(view, R.id.text_current_streak, "field 'textCurrentStreak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCurrentStreakText();
      }
    });
    view = finder.findRequiredView(source, R.id.image_current_streak, "field 'imageCurrentStreak' and method 'onCurrentStreakImage'");
    target.imageCurrentStreak = finder.castView(view, R.id.image_current_streak, "field 'imageCurrentStreak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCurrentStreakImage();
      }
    });
    // viewStreakSpace keeps the plain View type and still receives a listener. A view does not
    // need a specific subtype to be clickable.
    view = finder.findRequiredView(source, R.id.view_streak_space, "field 'viewStreakSpace' and method 'onCurrentStreakSpace'");
    target.viewStreakSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCurrentStreakSpace();
      }
    });
    // Fifteen bottom-bar entries are bound as fields only, with no listeners attached here. Any
    // click behaviour for them has to be installed by the activity after bind.
    view = finder.findRequiredView(source, R.id.bottom_bar_home, "field 'bottomBarHome'");
    target.bottomBarHome = finder.castView(view, R.id.bottom_bar_home, "field 'bottomBarHome'");
    view = finder.findRequiredView(source, R.id.bottom_bar_players, "field 'bottomBarPlayers'");
    target.bottomBarPlayers = finder.castView(view, R.id.bottom_bar_players, "field 'bottomBarPlayers'");
    view = finder.findRequiredView(source, R.id.bottom_bar_sbc, "field 'bottomBarSbc'");
    target.bottomBarSbc = finder.castView(view, R.id.bottom_bar_sbc, "field 'bottomBarSbc'");
    view = finder.findRequiredView(source, R.id.bottom_bar_builder, "field 'bottomBarBuilder'");
    target.bottomBarBuilder = finder.castView(view, R.id.bottom_bar_builder, "field 'bottomBarBuilder'");
    view = finder.findRequiredView(source, R.id.bottom_bar_evolutions, "field 'bottomBarEvolutions'");
    target.bottomBarEvolutions = finder.castView(view, R.id.bottom_bar_evolutions, "field 'bottomBarEvolutions'");
    view = finder.findRequiredView(source, R.id.bottom_bar_prices, "field 'bottomBarPrices'");
    target.bottomBarPrices = finder.castView(view, R.id.bottom_bar_prices, "field 'bottomBarPrices'");
    view = finder.findRequiredView(source, R.id.bottom_bar_card_creator, "field 'bottomBarCardCreator'");
    target.bottomBarCardCreator = finder.castView(view, R.id.bottom_bar_card_creator, "field 'bottomBarCardCreator'");
    view = finder.findRequiredView(source, R.id.bottom_bar_stats_calculator, "field 'bottomBarStatsCalculator'");
    target.bottomBarStatsCalculator = finder.castView(view, R.id.bottom_bar_stats_calculator, "field 'bottomBarStatsCalculator'");
    view = finder.findRequiredView(source, R.id.bottom_bar_tax_calculator, "field 'bottomBarTaxCalculator'");
    target.bottomBarTaxCalculator = finder.castView(view, R.id.bottom_bar_tax_calculator, "field 'bottomBarTaxCalculator'");
    view = finder.findRequiredView(source, R.id.bottom_bar_compare, "field 'bottomBarCompare'");
    target.bottomBarCompare = finder.castView(view, R.id.bottom_bar_compare, "field 'bottomBarCompare'");
    view = finder.findRequiredView(source, R.id.bottom_bar_pack_scan, "field 'bottomBarPackScan'");
    target.bottomBarPackScan = finder.castView(view, R.id.bottom_bar_pack_scan, "field 'bottomBarPackScan'");
    view = finder.findRequiredView(source, R.id.bottom_bar_evo_builder, "field 'bottomBarEvoBuilder'");
    target.bottomBarEvoBuilder = finder.castView(view, R.id.bottom_bar_evo_builder, "field 'bottomBarEvoBuilder'");
    view = finder.findRequiredView(source, R.id.bottom_bar_cheapest, "field 'bottomBarCheapest'");
    target.bottomBarCheapest = finder.castView(view, R.id.bottom_bar_cheapest, "field 'bottomBarCheapest'");
    view = finder.findRequiredView(source, R.id.bottom_bar_rating_combinations, "field 'bottomBarRatingCombinations'");
    target.bottomBarRatingCombinations = finder.castView(view, R.id.bottom_bar_rating_combinations, "field 'bottomBarRatingCombinations'");
    view = finder.findRequiredView(source, R.id.bottom_bar_totw, "field 'bottomBarTotw'");
    target.bottomBarTotw = finder.castView(view, R.id.bottom_bar_totw, "field 'bottomBarTotw'");
    // The five selection views are paired by name with the first five bottom-bar entries and
    // stored as plain Views. Nothing in this binder links a selection view to its entry.
    view = finder.findRequiredView(source, R.id.bottom_bar_selection_home, "field 'bottomBarSelectionHome'");
    target.bottomBarSelectionHome = view;
    view = finder.findRequiredView(source, R.id.bottom_bar_selection_players, "field 'bottomBarSelectionPlayers'");
    target.bottomBarSelectionPlayers = view;
    view = finder.findRequiredView(source, R.id.bottom_bar_selection_sbc, "field 'bottomBarSelectionSbc'");
    target.bottomBarSelectionSbc = view;
    view = finder.findRequiredView(source, R.id.bottom_bar_selection_builder, "field 'bottomBarSelectionBuilder'");
    target.bottomBarSelectionBuilder = view;
    view = finder.findRequiredView(source, R.id.bottom_bar_selection_evolutions, "field 'bottomBarSelectionEvolutions'");
    target.bottomBarSelectionEvolutions = view;
    // layoutBottomBar is bound from the layout_bottom_drawer id. If that id is renamed, this line
    // and the field's lookup description must change together.
    view = finder.findRequiredView(source, R.id.layout_bottom_drawer, "field 'layoutBottomBar'");
    target.layoutBottomBar = finder.castView(view, R.id.layout_bottom_drawer, "field 'layoutBottomBar'");
    view = finder.findRequiredView(source, R.id.text_cover_loading, "field 'textCoverLoading'");
    target.textCoverLoading = finder.castView(view, R.id.text_cover_loading, "field 'textCoverLoading'");
    // This lookup binds a method only, so no field is assigned. Its description says method, so a
    // missing view is reported against onPackScanner.
    view = finder.findRequiredView(source, R.id.layout_pack_scanner, "method 'onPackScanner'");
    // This listener is the only wiring for the pack-scanner layout. Since no field refers to that
    // view, unbind has nothing to clear for it, and the listener stays on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPackScanner();
      }
    });
  }

  /**
   * Reverses the field assignments of bind in the same order so that the activity no longer holds
   * references to the views. Click listeners are not removed, so any view that is still alive
   * keeps its listener and, through it, a reference to target. Calling bind again reassigns every
   * field.
   */
  @Override public void unbind(T target) {
    // Each field is set to null whether or not bind reached it. This makes unbind safe to call
    // after a bind that stopped partway.
    target.drawerLayout = null;
    target.contentDrawerLayout = null;
    target.mainProgressBar = null;
    target.containerMain = null;
    target.containerSearchAndFilter = null;
    target.infoPanel = null;
    target.navigationView = null;
    target.filterLayout = null;
    target.toolbar = null;
    target.layoutAd = null;
    target.imageBg = null;
    target.layoutWholeTopPanel = null;
    target.editSearch = null;
    target.imageBurger = null;
    target.imageBack = null;
    target.imageGlobalClear = null;
    target.dividerClear = null;
    target.progressSearch = null;
    target.progressPagination = null;
    // These four premium popup fields may already be null because they come from optional lookups.
    // Setting them to null again has no effect.
    target.layoutPremiumPopup = null;
    target.textPremiumPopupDescription = null;
    target.textPremiumPopupHide = null;
    target.textPremiumPopupSubscribe = null;
    target.textGlobalSearchYear = null;
    target.layoutYearsDropdown = null;
    target.layoutListDropDownList = null;
    target.imageYearDropDown = null;
    target.viewCover = null;
    target.layoutGlobalTopSearch = null;
    target.textGlobalTopTitle = null;
    target.imageTitleSearch = null;
    target.layoutGlobalTopTitle = null;
    target.viewAdHolder = null;
    target.layoutBottomAdPlaceholder = null;
    target.layoutTopBell = null;
    target.textBellNumber = null;
    target.textCurrentStreak = null;
    target.imageCurrentStreak = null;
    target.viewStreakSpace = null;
    // All fifteen bottom-bar entry fields are cleared here, matching the fields-only bindings made
    // in bind.
    target.bottomBarHome = null;
    target.bottomBarPlayers = null;
    target.bottomBarSbc = null;
    target.bottomBarBuilder = null;
    target.bottomBarEvolutions = null;
    target.bottomBarPrices = null;
    target.bottomBarCardCreator = null;
    target.bottomBarStatsCalculator = null;
    target.bottomBarTaxCalculator = null;
    target.bottomBarCompare = null;
    target.bottomBarPackScan = null;
    target.bottomBarEvoBuilder = null;
    target.bottomBarCheapest = null;
    target.bottomBarRatingCombinations = null;
    target.bottomBarTotw = null;
    // The five selection views are cleared like the other fields. After this line any activity
    // code that reads them sees null.
    target.bottomBarSelectionHome = null;
    target.bottomBarSelectionPlayers = null;
    target.bottomBarSelectionSbc = null;
    target.bottomBarSelectionBuilder = null;
    target.bottomBarSelectionEvolutions = null;
    target.layoutBottomBar = null;
    // textCoverLoading is the last field bind assigns, and clearing it ends the list. The
    // pack-scanner view has no field, so nothing follows for it.
    target.textCoverLoading = null;
  }
}
