/*
 * Binds SbcCommunityFragment's fifteen view fields from the inflated layout and attaches seven
 * click handlers. Six filter rows each call their matching onFilter method, and the back image
 * calls onBack. Every lookup is required, so a layout that lacks any listed id fails at bind time
 * with the quoted description. The fragment calls ButterKnife.bind right after inflating, before
 * it touches any field. Unbind nulls the fields but leaves the listeners on their views.
 */
package com.renvevan.mvp.sbc_community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcCommunityFragment$$ViewBinder<T extends SbcCommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler_results, "field 'recyclerResults'");
    target.recyclerResults = finder.castView(view, R.id.recycler_results, "field 'recyclerResults'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    // appBarLayout is later handed to setupAppBar together with the presenter in onCreateView.
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.image_players, "field 'imagePlayers'");
    target.imagePlayers = finder.castView(view, R.id.image_players, "field 'imagePlayers'");
    view = finder.findRequiredView(source, R.id.image_challenges, "field 'imageChallenges'");
    target.imageChallenges = finder.castView(view, R.id.image_challenges, "field 'imageChallenges'");
    view = finder.findRequiredView(source, R.id.image_sets, "field 'imageSets'");
    target.imageSets = finder.castView(view, R.id.image_sets, "field 'imageSets'");
    view = finder.findRequiredView(source, R.id.image_rating, "field 'imageRating'");
    target.imageRating = finder.castView(view, R.id.image_rating, "field 'imageRating'");
    view = finder.findRequiredView(source, R.id.image_chemistry, "field 'imageChemistry'");
    target.imageChemistry = finder.castView(view, R.id.image_chemistry, "field 'imageChemistry'");
    view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
    target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
    // The three filter panel groups bound here are passed together to AppUtils.setupFilterPanel in
    // showFilters.
    view = finder.findRequiredView(source, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    target.layoutWholeFiltersPanel = finder.castView(view, R.id.layout_whole_filters_panel, "field 'layoutWholeFiltersPanel'");
    view = finder.findRequiredView(source, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    target.layoutClearAllContainer = finder.castView(view, R.id.layout_clear_all_container, "field 'layoutClearAllContainer'");
    view = finder.findRequiredView(source, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    target.layoutAscDesc = finder.castView(view, R.id.layout_asc_desc, "field 'layoutAscDesc'");
    view = finder.findRequiredView(source, R.id.layout_filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.layout_filters_container, "field 'layoutFilters'");
    // progressBar is changed only by showProgress and hideProgress.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // Click bindings only attach listeners and store no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.layout_sets, "method 'onFilterSets'");
    // DebouncingOnClickListener drops repeated clicks that come too close together, so one tap
    // reaches onFilterSets once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The final target is captured, so this listener keeps calling the same fragment instance
        // for as long as the view holds it.
        target.onFilterSets();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_challenges, "method 'onFilterChallenge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterChallenge();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_price, "method 'onFilterPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterPrice();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_rating, "method 'onFilterRating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterRating();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_chemistry, "method 'onFilterChemistry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterChemistry();
      }
    });
    // layout_players maps to onFilterPlayer, which forwards to presenter.filterPlayers.
    view = finder.findRequiredView(source, R.id.layout_players, "method 'onFilterPlayer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterPlayer();
      }
    });
    // onBack navigates up only when GlobalActivity returns an instance; otherwise the tap does
    // nothing.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  /**
   * Clears every bound field. Any later use of those fields needs a new bind first.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.recyclerResults = null;
    target.textNoData = null;
    target.appBarLayout = null;
    target.imagePlayers = null;
    target.imageChallenges = null;
    target.imageSets = null;
    target.imageRating = null;
    target.imageChemistry = null;
    target.imagePrice = null;
    target.layoutWholeFiltersPanel = null;
    target.layoutClearAllContainer = null;
    target.layoutAscDesc = null;
    target.layoutFilters = null;
    target.progressBar = null;
  }
}
