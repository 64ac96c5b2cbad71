/*
 * Wires a fragment's layout to its view fields and click handlers. bind looks up each view by id
 * under the given source root and casts it into the matching field of the target. For clickable
 * views it also installs a listener that forwards the click to a method of the target. unbind
 * nulls the same twelve fields, so the fragment must call bind after inflating and before touching
 * any field, and must not read them after unbind.
 */
package com.renvevan.mvp.import_home.tradepile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ImportTradepileFragment$$ViewBinder<T extends com.renvevan.mvp.import_home.tradepile.ImportTradepileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. findRequiredView throws an exception naming the quoted field or
   * method when the id is absent from the source tree. castView throws when the view is not of the
   * field's declared type. So a layout change that drops or retypes one of these views fails at
   * bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below calls a method on target and never
    // reads this variable, so reassigning it does not change which method a click reaches.
    View view;
    view = finder.findRequiredView(source, R.id.filters_container, "field 'layoutFilters'");
    target.layoutFilters = finder.castView(view, R.id.filters_container, "field 'layoutFilters'");
    view = finder.findRequiredView(source, R.id.scroll_filters, "field 'scrollFilters'");
    target.scrollFilters = finder.castView(view, R.id.scroll_filters, "field 'scrollFilters'");
    view = finder.findRequiredView(source, R.id.layout_filter_buttons, "field 'layoutFilterButtons'");
    target.layoutFilterButtons = finder.castView(view, R.id.layout_filter_buttons, "field 'layoutFilterButtons'");
    view = finder.findRequiredView(source, R.id.text_no_players, "field 'textNoPlayers'");
    target.textNoPlayers = finder.castView(view, R.id.text_no_players, "field 'textNoPlayers'");
    view = finder.findRequiredView(source, R.id.image_top_bg, "field 'imageTopBg'");
    target.imageTopBg = finder.castView(view, R.id.image_top_bg, "field 'imageTopBg'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    // The clear icon is both a field and a click source, so one lookup serves both: the field
    // assignment and the listener that calls onClearSearch.
    view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearSearch'");
    target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
    // DebouncingOnClickListener ignores any further click, from this or any other such listener,
    // until a re-enable posted to the main thread has run. A fast double tap therefore calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClearSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.layout_sort_list, "field 'layoutSortList'");
    target.layoutSortList = finder.castView(view, R.id.layout_sort_list, "field 'layoutSortList'");
    view = finder.findRequiredView(source, R.id.text_sort, "field 'textSort' and method 'onSort'");
    target.textSort = finder.castView(view, R.id.text_sort, "field 'textSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSort();
      }
    });
    view = finder.findRequiredView(source, R.id.text_order, "field 'textOrder' and method 'onOrder'");
    target.textOrder = finder.castView(view, R.id.text_order, "field 'textOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOrder();
      }
    });
    // From here on, views are bound for clicks only and get no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.layout_rating, "method 'onRating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onRating();
      }
    });
    view = finder.findRequiredView(source, R.id.button_apply, "method 'onApplyFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onApplyFilters();
      }
    });
    view = finder.findRequiredView(source, R.id.button_clear, "method 'onClearFilters'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClearFilters();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_club, "method 'onClub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClub();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nation, "method 'onNation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNation();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_league, "method 'onLeague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLeague();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_position, "method 'onPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPosition();
      }
    });
    // The layout_level view calls onVersions; the id and the method name differ, so trace this
    // click by the method name.
    view = finder.findRequiredView(source, R.id.layout_level, "method 'onVersions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onVersions();
      }
    });
    // text_quantity, text_bought_for and text_2nd_bin act as sort options here. The lookup is
    // scoped to source, so the row layout's own text_quantity view is not affected.
    view = finder.findRequiredView(source, R.id.text_quantity, "method 'onQuantity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onQuantity();
      }
    });
    view = finder.findRequiredView(source, R.id.text_bought_for, "method 'onBoughtFor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBoughtFor();
      }
    });
    view = finder.findRequiredView(source, R.id.text_2nd_bin, "method 'on2ndBin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.on2ndBin();
      }
    });
  }

  /**
   * Clears the twelve fields set in bind, in the same order. After this, any use of them in the
   * fragment throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.layoutFilters = null;
    target.scrollFilters = null;
    target.layoutFilterButtons = null;
    target.textNoPlayers = null;
    target.imageTopBg = null;
    target.recycler = null;
    target.layoutSearch = null;
    target.imageClear = null;
    target.editSearch = null;
    target.layoutSortList = null;
    target.textSort = null;
    target.textOrder = null;
  }
}
