/*
 * Connects a players-list fragment to the views in its inflated layout and routes taps on its
 * filter icons and toolbar controls to the fragment's handler methods. bind looks up each layout
 * ID through the given Finder, casts the result to the field's declared type and stores it on the
 * target. For a clickable view, the same looked-up object is both stored and given a debounced
 * click listener that calls one no-argument method on the target. unbind clears every field that
 * bind assigned but leaves the click listeners on the views. All assignments go straight into
 * package-private fields of the target, so this binder has to stay in the fragment's package.
 */
package com.renvevan.mvp.players_list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The type bound lets one binder serve the fragment or any subclass of it. ButterKnife.ViewBinder
 * is the contract ButterKnife calls with its Finder and the object to bind.
 */
public class PlayersListTabsFragment$$ViewBinder<T extends PlayersListTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // source is whatever the Finder searches; the fragment passes its inflated root view.
    // findRequiredView throws when the ID is absent, naming the quoted description in the message,
    // and castView throws when the found view is not the field's type. So a layout that lacks or
    // retypes any of these IDs fails at the first such lookup, and every field after it stays
    // unset.
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.layoutFilters = finder.castView(finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'"), R.id.layout_filters_container, "field 'layoutFilters'");
    // castView's result type is inferred from the field it is assigned to, so the cast target here
    // comes from the pager field's declared type rather than from any argument.
    target.pager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
    target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    // One local is reused for every clickable lookup, so each listener goes onto exactly the view
    // object that was just cast into its field.
    View view;
    // The description names both the field and the handler because this single lookup serves both.
    // It is the text that appears in the exception if image_name is missing.
    view = finder.findRequiredView(source, R.id.image_name, "field 'imageName' and method 'onName'");
    target.imageName = finder.castView(view, R.id.image_name, "field 'imageName'");
    // A DebouncingOnClickListener handles a click only while its shared enable flag is set, then
    // clears the flag and posts a step that sets it again. A second tap arriving before that step
    // runs is dropped, even when it lands on a different icon in this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is captured as a final parameter, so a later click still reaches the fragment
        // that was bound. The handler takes no arguments and clickedView is ignored.
        target.onName();
      }
    });
    view = finder.findRequiredView(source, R.id.image_version, "field 'imageVersion' and method 'onVersions'");
    target.imageVersion = finder.castView(view, R.id.image_version, "field 'imageVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVersions();
      }
    });
    view = finder.findRequiredView(source, R.id.image_position, "field 'imagePosition' and method 'onPosition'");
    target.imagePosition = finder.castView(view, R.id.image_position, "field 'imagePosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPosition();
      }
    });
    view = finder.findRequiredView(source, R.id.image_club, "field 'imageClub' and method 'onClub'");
    target.imageClub = finder.castView(view, R.id.image_club, "field 'imageClub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClub();
      }
    });
    view = finder.findRequiredView(source, R.id.image_nation, "field 'imageNation' and method 'onNation'");
    target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNation();
      }
    });
    view = finder.findRequiredView(source, R.id.image_league, "field 'imageLeague' and method 'onLeague'");
    target.imageLeague = finder.castView(view, R.id.image_league, "field 'imageLeague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLeague();
      }
    });
    // Containers with no click handler are fetched and cast in one expression, since nothing else
    // needs the reference.
    target.layoutClearAllContainer = finder.castView(finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'"), R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutWholeFiltersPanel = finder.castView(finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'"), R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice' and method 'onPrice'");
    target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrice();
      }
    });
    target.recyclerLeft = finder.castView(finder.findRequiredView(source, R.id.recycler_left, "field 'recyclerLeft'"), R.id.recycler_left, "field 'recyclerLeft'");
    // This field is declared as a plain View, so the found view is stored without castView;
    // viewTitles and shadowFilterIcons are handled the same way.
    target.viewLeftRecyclerCover = finder.findRequiredView(source, R.id.view_left_recycler_cover, "field 'viewLeftRecyclerCover'");
    target.viewTitles = finder.findRequiredView(source, R.id.view_titles, "field 'viewTitles'");
    target.layoutAscDesc = finder.castView(finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'"), R.id.layout_asc_desc, "field 'layoutAscDesc'");
    target.textFilterYear = finder.castView(finder.findRequiredView(source, R.id.text_filter_year, "field 'textFilterYear'"), R.id.text_filter_year, "field 'textFilterYear'");
    // progressPagination is cast to ProgressBar here. Changing its tag in the layout to an
    // unrelated type makes castView throw during bind, not later when the fragment shows or hides
    // it.
    target.progressPagination = finder.castView(finder.findRequiredView(source, R.id.progress_pagination, "field 'progressPagination'"), R.id.progress_pagination, "field 'progressPagination'");
    // The field and ID names differ here: R.id.image_year fills imageFilterYear and sends taps to
    // onYear. Renaming the field, the ID or the handler means updating this entry to match.
    view = finder.findRequiredView(source, R.id.image_year, "field 'imageFilterYear' and method 'onYear'");
    target.imageFilterYear = finder.castView(view, R.id.image_year, "field 'imageFilterYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onYear();
      }
    });
    view = finder.findRequiredView(source, R.id.image_rating, "field 'imageRating' and method 'onRating'");
    target.imageRating = finder.castView(view, R.id.image_rating, "field 'imageRating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRating();
      }
    });
    view = finder.findRequiredView(source, R.id.image_playstyles, "field 'imagePlaystyles' and method 'onPlayStyles'");
    target.imagePlaystyles = finder.castView(view, R.id.image_playstyles, "field 'imagePlaystyles'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayStyles();
      }
    });
    view = finder.findRequiredView(source, R.id.image_stats, "field 'imageStats' and method 'onStats'");
    target.imageStats = finder.castView(view, R.id.image_stats, "field 'imageStats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStats();
      }
    });
    // The same kind of mismatch applies here: image_sm_wf fills imageSmWf and calls onSkillWf, and
    // image_work_rate below fills imageWorkrate and calls onWorkRate.
    view = finder.findRequiredView(source, R.id.image_sm_wf, "field 'imageSmWf' and method 'onSkillWf'");
    target.imageSmWf = finder.castView(view, R.id.image_sm_wf, "field 'imageSmWf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkillWf();
      }
    });
    view = finder.findRequiredView(source, R.id.image_work_rate, "field 'imageWorkrate' and method 'onWorkRate'");
    target.imageWorkrate = finder.castView(view, R.id.image_work_rate, "field 'imageWorkrate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWorkRate();
      }
    });
    view = finder.findRequiredView(source, R.id.image_foot, "field 'imageFoot' and method 'onFoot'");
    target.imageFoot = finder.castView(view, R.id.image_foot, "field 'imageFoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFoot();
      }
    });
    view = finder.findRequiredView(source, R.id.image_build, "field 'imageBuild' and method 'onBuild'");
    target.imageBuild = finder.castView(view, R.id.image_build, "field 'imageBuild'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBuild();
      }
    });
    view = finder.findRequiredView(source, R.id.image_misc, "field 'imageMisc' and method 'onMisc'");
    target.imageMisc = finder.castView(view, R.id.image_misc, "field 'imageMisc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMisc();
      }
    });
    target.layoutEvolution = finder.castView(finder.findRequiredView(source, R.id.layout_evolution, "field 'layoutEvolution'"), R.id.layout_evolution, "field 'layoutEvolution'");
    target.layoutCombo = finder.castView(finder.findRequiredView(source, R.id.layout_combo, "field 'layoutCombo'"), R.id.layout_combo, "field 'layoutCombo'");
    view = finder.findRequiredView(source, R.id.image_evolution, "field 'imageEvolution' and method 'onEvolution'");
    target.imageEvolution = finder.castView(view, R.id.image_evolution, "field 'imageEvolution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEvolution();
      }
    });
    view = finder.findRequiredView(source, R.id.image_combo, "field 'imageCombo' and method 'onCombo'");
    target.imageCombo = finder.castView(view, R.id.image_combo, "field 'imageCombo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCombo();
      }
    });
    target.layoutPlaystyles = finder.castView(finder.findRequiredView(source, R.id.layout_playstyles, "field 'layoutPlaystyles'"), R.id.layout_playstyles, "field 'layoutPlaystyles'");
    target.textNoData = finder.castView(finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
    target.layoutAds = finder.castView(finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'"), R.id.layout_ads, "field 'layoutAds'");
    target.layoutNoData = finder.castView(finder.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'"), R.id.layout_no_data, "field 'layoutNoData'");
    target.pagerDotsView = finder.castView(finder.findRequiredView(source, R.id.pager_dots, "field 'pagerDotsView'"), R.id.pager_dots, "field 'pagerDotsView'");
    target.layoutName = finder.castView(finder.findRequiredView(source, R.id.layout_name, "field 'layoutName'"), R.id.layout_name, "field 'layoutName'");
    target.shadowFilterIcons = finder.findRequiredView(source, R.id.shadow_filter_icons, "field 'shadowFilterIcons'");
    target.scrollFilterIcons = finder.castView(finder.findRequiredView(source, R.id.scroll_filter_icons, "field 'scrollFilterIcons'"), R.id.scroll_filter_icons, "field 'scrollFilterIcons'");
    target.layoutFiltersScroll = finder.castView(finder.findRequiredView(source, R.id.layout_filters_scrollable, "field 'layoutFiltersScroll'"), R.id.layout_filters_scrollable, "field 'layoutFiltersScroll'");
    // layoutWorkRate and layoutRoles are both required, even though the fragment shows only one of
    // them at a time depending on the selected year. A hidden view must still exist in the layout
    // for this lookup to succeed.
    target.layoutWorkRate = finder.castView(finder.findRequiredView(source, R.id.layout_work_rate, "field 'layoutWorkRate'"), R.id.layout_work_rate, "field 'layoutWorkRate'");
    target.layoutRoles = finder.castView(finder.findRequiredView(source, R.id.layout_roles, "field 'layoutRoles'"), R.id.layout_roles, "field 'layoutRoles'");
    view = finder.findRequiredView(source, R.id.image_roles, "field 'imageRoles' and method 'onRoles'");
    target.imageRoles = finder.castView(view, R.id.image_roles, "field 'imageRoles'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRoles();
      }
    });
    target.layoutToolbar = finder.castView(finder.findRequiredView(source, R.id.layout_toolbar, "field 'layoutToolbar'"), R.id.layout_toolbar, "field 'layoutToolbar'");
    target.layoutYear = finder.castView(finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'"), R.id.layout_year, "field 'layoutYear'");
    target.layoutSearch = finder.castView(finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
    target.editSearch = finder.castView(finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearEdit'");
    target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.image_meta_rating, "field 'imageMetaRating' and method 'onMetaRating'");
    target.imageMetaRating = finder.castView(view, R.id.image_meta_rating, "field 'imageMetaRating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMetaRating();
      }
    });
    target.layoutMetaRating = finder.castView(finder.findRequiredView(source, R.id.layout_meta_rating, "field 'layoutMetaRating'"), R.id.layout_meta_rating, "field 'layoutMetaRating'");
    // The back, folder and save controls are looked up only to attach listeners, and no field
    // keeps them. findRequiredView still insists that each ID exists, so removing one from the
    // layout makes bind throw.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    // The folder icon's tap goes to onLoad, which opens saved filters; the ID alone does not show
    // that pairing.
    view = finder.findRequiredView(source, R.id.image_folder, "method 'onLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoad();
      }
    });
    // text_save acts as a button. Like the other two listener-only controls, its listener still
    // refers to target after unbind, because unbind only clears fields.
    view = finder.findRequiredView(source, R.id.text_save, "method 'onSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSave();
      }
    });
  }

  /**
   * unbind needs no Finder or source. It nulls each field that bind assigned, in the same order,
   * so the fragment stops holding its old views. A field added to bind but not here would keep
   * pointing at the old view.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutFilters = null;
    target.pager = null;
    target.appBarLayout = null;
    target.imageName = null;
    target.imageVersion = null;
    target.imagePosition = null;
    target.imageClub = null;
    target.imageNation = null;
    target.imageLeague = null;
    target.layoutClearAllContainer = null;
    target.layoutWholeFiltersPanel = null;
    target.imagePrice = null;
    target.recyclerLeft = null;
    target.viewLeftRecyclerCover = null;
    target.viewTitles = null;
    target.layoutAscDesc = null;
    target.textFilterYear = null;
    target.progressPagination = null;
    target.imageFilterYear = null;
    target.imageRating = null;
    target.imagePlaystyles = null;
    target.imageStats = null;
    target.imageSmWf = null;
    target.imageWorkrate = null;
    target.imageFoot = null;
    target.imageBuild = null;
    target.imageMisc = null;
    target.layoutEvolution = null;
    target.layoutCombo = null;
    target.imageEvolution = null;
    target.imageCombo = null;
    target.layoutPlaystyles = null;
    target.textNoData = null;
    target.layoutAds = null;
    target.layoutNoData = null;
    target.pagerDotsView = null;
    target.layoutName = null;
    target.shadowFilterIcons = null;
    target.scrollFilterIcons = null;
    target.layoutFiltersScroll = null;
    target.layoutWorkRate = null;
    target.layoutRoles = null;
    target.imageRoles = null;
    target.layoutToolbar = null;
    target.layoutYear = null;
    target.layoutSearch = null;
    target.editSearch = null;
    target.imageClear = null;
    target.imageMetaRating = null;
    // The three controls bound only for clicks (back, folder and save) have no field and so have
    // no entry here.
    target.layoutMetaRating = null;
  }
}
