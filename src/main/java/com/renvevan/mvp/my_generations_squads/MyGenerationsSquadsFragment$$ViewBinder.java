/*
 * Connects a MyGenerationsSquadsFragment to its inflated layout. bind looks up each view by id in
 * source through the ButterKnife Finder, casts it to the type of the matching fragment field, and
 * stores it. It also wires click listeners that call the fragment's handler methods. The
 * fragment's ButterKnife.bind call reaches this class, so those fields can be used only after bind
 * has run. unbind clears the same fields afterwards and leaves the click listeners on the views.
 */
package com.renvevan.mvp.my_generations_squads;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class MyGenerationsSquadsFragment$$ViewBinder<T extends MyGenerationsSquadsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which throws if the id is missing from source. The
   * quoted description names the field or method, so the failure message says which binding broke.
   * castView then casts to the field's declared type, so a layout element of the wrong class fails
   * here rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.my_squads_list, "field 'recycler'"), R.id.my_squads_list, "field 'recycler'");
    target.layoutNoSquads = finder.castView((View) finder.findRequiredView(source, R.id.layout_no_squads, "field 'layoutNoSquads'"), R.id.layout_no_squads, "field 'layoutNoSquads'");
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textScreenTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
    target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
    target.textInfo = finder.castView((View) finder.findRequiredView(source, R.id.text_info, "field 'textInfo'"), R.id.text_info, "field 'textInfo'");
    // One local is reused for every view that needs a listener, because such a view is used twice:
    // once to fill a field and once to attach the click listener.
    View view;
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.layout_generations_only, "field 'layoutGenerationsOnly' and method 'onGenerationsOnly'");
    target.layoutGenerationsOnly = finder.castView(view, R.id.layout_generations_only, "field 'layoutGenerationsOnly'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls the handler once. target is final so the anonymous listener can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGenerationsOnly();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_custom_only, "field 'layoutCustomOnly' and method 'onCustomOnly'");
    target.layoutCustomOnly = finder.castView(view, R.id.layout_custom_only, "field 'layoutCustomOnly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCustomOnly();
      }
    });
    // The ids here differ from the field names: imageFilterDraft takes image_filter_custom and
    // imageFilterBuilder takes image_filter_generations.
    target.imageFilterDraft = finder.castView((View) finder.findRequiredView(source, R.id.image_filter_custom, "field 'imageFilterDraft'"), R.id.image_filter_custom, "field 'imageFilterDraft'");
    target.imageFilterBuilder = finder.castView((View) finder.findRequiredView(source, R.id.image_filter_generations, "field 'imageFilterBuilder'"), R.id.image_filter_generations, "field 'imageFilterBuilder'");
    target.layoutFilters = finder.castView((View) finder.findRequiredView(source, R.id.filters_container, "field 'layoutFilters'"), R.id.filters_container, "field 'layoutFilters'");
    target.scrollFilters = finder.castView((View) finder.findRequiredView(source, R.id.scroll_filters, "field 'scrollFilters'"), R.id.scroll_filters, "field 'scrollFilters'");
    target.layoutFilterButtons = finder.castView((View) finder.findRequiredView(source, R.id.layout_filter_buttons, "field 'layoutFilterButtons'"), R.id.layout_filter_buttons, "field 'layoutFilterButtons'");
    // Fields declared as plain View skip castView, because findRequiredView already returns a
    // View.
    target.viewFilterButtonsSpace = finder.findRequiredView(source, R.id.view_filter_buttons_space, "field 'viewFilterButtonsSpace'");
    target.textBuilderOrGenerationsOnly = finder.castView((View) finder.findRequiredView(source, R.id.text_builder_only, "field 'textBuilderOrGenerationsOnly'"), R.id.text_builder_only, "field 'textBuilderOrGenerationsOnly'");
    target.textDraftOrCustomOnly = finder.castView((View) finder.findRequiredView(source, R.id.text_draft_only, "field 'textDraftOrCustomOnly'"), R.id.text_draft_only, "field 'textDraftOrCustomOnly'");
    target.viewToolbarSpace = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    // From here on the views only get click listeners and are stored in no field, so their
    // descriptions name just the method.
    view = finder.findRequiredView(source, R.id.text_create_squad, "method 'onCreateSquad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCreateSquad();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_info_icon, "method 'onInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_rating, "method 'onRating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRating();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_chemistry, "method 'onChemistry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChemistry();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_formation, "method 'onFormation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFormation();
      }
    });
    view = finder.findRequiredView(source, R.id.button_apply, "method 'onApplyFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onApplyFilters();
      }
    });
    view = finder.findRequiredView(source, R.id.button_clear, "method 'onClearFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClearFilters();
      }
    });
  }

  /**
   * Nulls each field that bind assigned, so the fragment stops referencing the old views. The
   * listeners set in bind stay on those views and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.layoutNoSquads = null;
    target.layoutMain = null;
    target.textScreenTitle = null;
    target.appBarLayout = null;
    target.textInfo = null;
    target.layoutGenerationsOnly = null;
    target.layoutCustomOnly = null;
    target.imageFilterDraft = null;
    target.imageFilterBuilder = null;
    target.layoutFilters = null;
    target.scrollFilters = null;
    target.layoutFilterButtons = null;
    target.viewFilterButtonsSpace = null;
    target.textBuilderOrGenerationsOnly = null;
    target.textDraftOrCustomOnly = null;
    target.viewToolbarSpace = null;
  }
}
