/*
 * Connects ImportAnalysisResultsFragment to the views of its inflated layout and sends taps on
 * those views to its handler methods. bind looks up each id in source with findRequiredView, casts
 * the view to the field's type with castView and stores it on the target. Where a view has a
 * handler, bind also attaches a DebouncingOnClickListener that calls one no-argument target
 * method. The fragment calls ButterKnife.bind right after inflating its layout, so every field
 * below is set before setupRecycler and updateCcVisibility read them. unbind undoes only the field
 * assignments; the click listeners stay on the views.
 */
package com.renvevan.mvp.import_analysis_results;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ImportAnalysisResultsFragment$$ViewBinder<T extends ImportAnalysisResultsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that ButterKnife puts in its exception message when
   * the id is absent from source or the view has the wrong type, so a layout missing any of these
   * ids fails here rather than later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.layout_analyse_results, "field 'layoutAnalyseResults'");
    target.layoutAnalyseResults = finder.castView(view, R.id.layout_analyse_results, "field 'layoutAnalyseResults'");
    view = finder.findRequiredView(source, R.id.recycler_results, "field 'recyclerResults'");
    target.recyclerResults = finder.castView(view, R.id.recycler_results, "field 'recyclerResults'");
    view = finder.findRequiredView(source, R.id.filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.scroll_filters, "field 'scrollFilters'");
    target.scrollFilters = finder.castView(view, R.id.scroll_filters, "field 'scrollFilters'");
    view = finder.findRequiredView(source, R.id.layout_filter_buttons, "field 'layoutFilterButtons'");
    target.layoutFilterButtons = finder.castView(view, R.id.layout_filter_buttons, "field 'layoutFilterButtons'");
    // layout_mark is both stored in layoutMark and wired to onLayoutMark, so its lookup
    // description names the field and the method while the cast below names only the field.
    view = finder.findRequiredView(source, R.id.layout_mark, "field 'layoutMark' and method 'onLayoutMark'");
    target.layoutMark = finder.castView(view, R.id.layout_mark, "field 'layoutMark'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls onLayoutMark once and flips markApplied
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutMark();
      }
    });
    view = finder.findRequiredView(source, R.id.image_hide_cc, "field 'imageHideCc'");
    target.imageHideCc = finder.castView(view, R.id.image_hide_cc, "field 'imageHideCc'");
    view = finder.findRequiredView(source, R.id.image_show_cc, "field 'imageShowCc'");
    target.imageShowCc = finder.castView(view, R.id.image_show_cc, "field 'imageShowCc'");
    view = finder.findRequiredView(source, R.id.image_mark_cc, "field 'imageMarkCc'");
    target.imageMarkCc = finder.castView(view, R.id.image_mark_cc, "field 'imageMarkCc'");
    view = finder.findRequiredView(source, R.id.image_unmark_cc, "field 'imageUnmarkCc'");
    target.imageUnmarkCc = finder.castView(view, R.id.image_unmark_cc, "field 'imageUnmarkCc'");
    view = finder.findRequiredView(source, R.id.text_hide_cc, "field 'textHideCc'");
    target.textHideCc = finder.castView(view, R.id.text_hide_cc, "field 'textHideCc'");
    view = finder.findRequiredView(source, R.id.text_show_cc, "field 'textShowCc'");
    target.textShowCc = finder.castView(view, R.id.text_show_cc, "field 'textShowCc'");
    view = finder.findRequiredView(source, R.id.text_mark_cc, "field 'textMarkCc'");
    target.textMarkCc = finder.castView(view, R.id.text_mark_cc, "field 'textMarkCc'");
    view = finder.findRequiredView(source, R.id.text_unmark_cc, "field 'textUnmarkCc'");
    target.textUnmarkCc = finder.castView(view, R.id.text_unmark_cc, "field 'textUnmarkCc'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    // From here on the views are not kept in fields; they are looked up only to attach a click
    // handler, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_players, "method 'onFilterPlayers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPlayers();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sets, "method 'onFilterSets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterSets();
      }
    });
    view = finder.findRequiredView(source, R.id.button_clear, "method 'onClearFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearFilters();
      }
    });
    // Ids and handler names do not pair by name: layout_rewards calls onFilterPacks,
    // layout_reward_type calls onFilterReward and layout_cost_to_complete calls onFilterPrice, and
    // the fragment's @OnClick annotations must keep the same pairing.
    view = finder.findRequiredView(source, R.id.layout_rewards, "method 'onFilterPacks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPacks();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_coins, "method 'onFilterCoins'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterCoins();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_reward_type, "method 'onFilterReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterReward();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cost_to_complete, "method 'onFilterPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPrice();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_hide, "method 'onLayoutHide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutHide();
      }
    });
    // Both apply and clear end in presenter.openSavedSquad; apply first empties the adapter, while
    // clear first drops the presenter's filters.
    view = finder.findRequiredView(source, R.id.button_apply, "method 'onApplyFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFilters();
      }
    });
  }

  /**
   * Nulls the eighteen bound fields so the fragment no longer holds views of a discarded layout;
   * after this, fragment methods that touch them, such as updateCcVisibility or setFilters, would
   * throw NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.imageBg = null;
    target.layoutAnalyseResults = null;
    target.recyclerResults = null;
    target.layoutFilters = null;
    target.scrollFilters = null;
    target.layoutFilterButtons = null;
    target.layoutMark = null;
    target.imageHideCc = null;
    target.imageShowCc = null;
    target.imageMarkCc = null;
    target.imageUnmarkCc = null;
    target.textHideCc = null;
    target.textShowCc = null;
    target.textMarkCc = null;
    target.textUnmarkCc = null;
    target.textNoData = null;
    target.textScreenTitle = null;
    target.appBarLayout = null;
  }
}
