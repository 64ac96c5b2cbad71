/*
 * Connects the evolution builder fragment's views to its fields and click methods, then clears
 * those fields again. bind looks up each id in the source through the ButterKnife Finder, casts
 * the view to the field's type and assigns it. Views that also trigger a fragment method get a
 * debouncing click listener that calls that method. unbind nulls every field that bind assigned
 * and leaves the click listeners on the views.
 */
package com.renvevan.mvp.evolution_builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * The binder is generic over subclasses of the fragment, so a subclass is bound with the same
 * lookups; ButterKnife finds this class by the fragment's class name plus the $$ViewBinder suffix.
 */
public class EvolutionBuilderFragment$$ViewBinder<T extends EvolutionBuilderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in the order written, so an exception on any view leaves every field after it unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from source, and the description string
    // appears in the message; castView throws when the found view is not of the field's type.
    target.layoutMain = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'"));
    // Reused for views that need both a field and a click listener, so the view is looked up only
    // once for both.
    View view;
    // The description names both the field and the handler, so a missing view reports both of
    // them.
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a quick double tap calls onTitle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // In the fragment, onTitle just forwards to onBack, so tapping the title acts like the
        // back arrow.
        target.onTitle();
      }
    });
    target.imageBg = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'"));
    target.recyclerHeader = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_header, "field 'recyclerHeader'"), R.id.recycler_header, "field 'recyclerHeader'"));
    target.imagePlayerSwitch = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_player_switch, "field 'imagePlayerSwitch'"), R.id.image_player_switch, "field 'imagePlayerSwitch'"));
    target.layoutBottomDrawer = ((FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom_drawer, "field 'layoutBottomDrawer'"), R.id.layout_bottom_drawer, "field 'layoutBottomDrawer'"));
    // The field is a plain View, so no castView step is needed after the lookup.
    target.drawerPeekSpace = ((View) finder.findRequiredView(source, R.id.drawer_peak_space, "field 'drawerPeekSpace'"));
    target.recyclerSteps = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_steps, "field 'recyclerSteps'"), R.id.recycler_steps, "field 'recyclerSteps'"));
    target.imageEvolution = ((AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_evolution, "field 'imageEvolution'"), R.id.image_evolution, "field 'imageEvolution'"));
    target.imageExpired = ((AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_expired, "field 'imageExpired'"), R.id.image_expired, "field 'imageExpired'"));
    target.imagePrice = ((AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'"), R.id.image_price, "field 'imagePrice'"));
    target.imageSorting = ((AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_sorting, "field 'imageSorting'"), R.id.image_sorting, "field 'imageSorting'"));
    target.layoutClearAllContainer = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'"), R.id.layout_clear_all_container, "field 'layoutClearAllContainer'"));
    target.layoutWholeFiltersPanel = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'"), R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'"));
    target.layoutFiltersContainer = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFiltersContainer'"), R.id.layout_filters_container, "field 'layoutFiltersContainer'"));
    target.layoutAscDesc = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'"), R.id.layout_asc_desc, "field 'layoutAscDesc'"));
    target.layoutNoData = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'"), R.id.layout_no_data, "field 'layoutNoData'"));
    target.imageNoData = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_no_data, "field 'imageNoData'"), R.id.image_no_data, "field 'imageNoData'"));
    target.imageNoDataOptions = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_no_data_options, "field 'imageNoDataOptions'"), R.id.image_no_data_options, "field 'imageNoDataOptions'"));
    target.textNoDataAddMyEvo = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_no_data_add_my_evo, "field 'textNoDataAddMyEvo'"), R.id.text_no_data_add_my_evo, "field 'textNoDataAddMyEvo'"));
    target.textNoDataRemove = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_no_data_remove, "field 'textNoDataRemove'"), R.id.text_no_data_remove, "field 'textNoDataRemove'"));
    target.imageEmptyHeader = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_empty_header, "field 'imageEmptyHeader'"), R.id.image_empty_header, "field 'imageEmptyHeader'"));
    // layout_empty_header is both stored as a field and made clickable, opening the search dialog
    // through onSearch.
    view = (View) finder.findRequiredView(source, R.id.layout_empty_header, "field 'layoutEmptyHeader' and method 'onSearch'");
    target.layoutEmptyHeader = ((ViewGroup) finder.castView(view, R.id.layout_empty_header, "field 'layoutEmptyHeader'"));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSearch asks the presenter to show the search dialog.
        target.onSearch();
      }
    });
    target.imageEvoPlaceholder = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_evo_placeholder, "field 'imageEvoPlaceholder'"), R.id.image_evo_placeholder, "field 'imageEvoPlaceholder'"));
    target.layoutEvoPlaceholder = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_evo_placeholder, "field 'layoutEvoPlaceholder'"), R.id.layout_evo_placeholder, "field 'layoutEvoPlaceholder'"));
    target.layoutFilters = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_filters, "field 'layoutFilters'"), R.id.layout_filters, "field 'layoutFilters'"));
    target.layoutEmptyStateHeader = ((ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_state_header, "field 'layoutEmptyStateHeader'"), R.id.layout_empty_state_header, "field 'layoutEmptyStateHeader'"));
    target.textEvoPlaceholder = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_evo_placeholder, "field 'textEvoPlaceholder'"), R.id.text_evo_placeholder, "field 'textEvoPlaceholder'"));
    target.imageCategories = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_categories, "field 'imageCategories'"), R.id.image_categories, "field 'imageCategories'"));
    ((View) finder.findRequiredView(source, R.id.image_back, "method 'onBack'")).setOnClickListener(new DebouncingOnClickListener() {
      // From here on, views get only a click listener and no field, so unbind has nothing of
      // theirs to clear.
      @Override
      public void doClick(View p0) {
        // onBack may show an exit confirmation dialog or close the screen straight away.
        target.onBack();
      }
    });
    ((View) finder.findRequiredView(source, R.id.text_switch_to_player, "method 'onPlayerSwitch'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPlayerSwitch does nothing when the header path holds no player.
        target.onPlayerSwitch();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_evolution, "method 'onEvolution'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the evolution filter through the presenter, passing the player year taken from the
        // arguments.
        target.onEvolution();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_expired, "method 'onExpiredFilter'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the expired filter through the presenter.
        target.onExpiredFilter();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_price, "method 'onPriceFilter'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the cost filter through the presenter.
        target.onPriceFilter();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_sorting, "method 'onSortingFilter'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the sort filter through the presenter.
        target.onSortingFilter();
      }
    });
    ((View) finder.findRequiredView(source, R.id.layout_categories, "method 'onCategories'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the category list the presenter last supplied, or an empty list if none has
        // arrived yet.
        target.onCategories();
      }
    });
  }

  /**
   * Only drops the fragment's references to its views; the listeners set in bind stay attached to
   * those views.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textTitle = null;
    target.imageBg = null;
    target.recyclerHeader = null;
    target.imagePlayerSwitch = null;
    target.layoutBottomDrawer = null;
    target.drawerPeekSpace = null;
    target.recyclerSteps = null;
    target.imageEvolution = null;
    target.imageExpired = null;
    target.imagePrice = null;
    target.imageSorting = null;
    target.layoutClearAllContainer = null;
    target.layoutWholeFiltersPanel = null;
    target.layoutFiltersContainer = null;
    target.layoutAscDesc = null;
    target.layoutNoData = null;
    target.imageNoData = null;
    target.imageNoDataOptions = null;
    target.textNoDataAddMyEvo = null;
    target.textNoDataRemove = null;
    target.imageEmptyHeader = null;
    target.layoutEmptyHeader = null;
    target.imageEvoPlaceholder = null;
    target.layoutEvoPlaceholder = null;
    target.layoutFilters = null;
    target.layoutEmptyStateHeader = null;
    target.textEvoPlaceholder = null;
    target.imageCategories = null;
  }
}
