/*
 * Connects a TokenStoreEarnFragment to its inflated layout. bind looks up each required view by id
 * in source, casts it to the field's type and stores it on the target. It also wires the three
 * filter labels to click handlers that call the target's matching filter method. unbind clears the
 * same seven fields, so the target holds no views after its layout is gone.
 */
package com.renvevan.mvp.token_store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class TokenStoreEarnFragment$$ViewBinder<T extends TokenStoreEarnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main,
        "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.layoutFilters = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_filters,
        "field 'layoutFilters'"), R.id.layout_filters, "field 'layoutFilters'");
    // The all-filter view is kept in a local so one lookup serves both the field and the click
    // listener. The description string names both uses, for the error raised when the id is
    // missing.
    View viewAll = (View) finder.findRequiredView(source, R.id.text_filter_all,
        "field 'textFilterAll' and method 'onFilterAll'");
    target.textFilterAll = (TextView) finder.castView(viewAll, R.id.text_filter_all, "field 'textFilterAll'");
    // DebouncingOnClickListener ignores a tap that comes right after another, so quick repeat taps
    // don't run onFilterAll twice.
    viewAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterAll();
      }
    });
    View viewSbc = (View) finder.findRequiredView(source, R.id.text_filter_sbc,
        "field 'textFilterSbc' and method 'onFilterSbc'");
    target.textFilterSbc = (TextView) finder.castView(viewSbc, R.id.text_filter_sbc, "field 'textFilterSbc'");
    viewSbc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterSbc();
      }
    });
    View viewObjectives = (View) finder.findRequiredView(source, R.id.text_filter_objectives,
        "field 'textFilterObjectives' and method 'onFilterObjectives'");
    target.textFilterObjectives = (TextView) finder.castView(viewObjectives, R.id.text_filter_objectives,
        "field 'textFilterObjectives'");
    viewObjectives.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterObjectives();
      }
    });
    target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler,
        "field 'recycler'"), R.id.recycler, "field 'recycler'");
    target.layoutEmpty = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty,
        "field 'layoutEmpty'"), R.id.layout_empty, "field 'layoutEmpty'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutFilters = null;
    target.textFilterAll = null;
    target.textFilterSbc = null;
    target.textFilterObjectives = null;
    target.recycler = null;
    target.layoutEmpty = null;
  }
}
