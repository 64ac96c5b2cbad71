/*
 * Connects the exclude filter row's layout to FilterExcludeItemViewHolder. bind stores the main
 * layout, the three chip containers and the untradable checkbox in the holder's fields. It also
 * gives the three add icons and the exclude button debounced click listeners that call the
 * matching holder methods. unbind clears only the five stored fields.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.exclude;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterExcludeItemViewHolder$$ViewBinder<T extends FilterExcludeItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.nations_container, "field 'layoutNations'");
    target.layoutNations = finder.castView(view, R.id.nations_container, "field 'layoutNations'");
    view = finder.findRequiredView(source, R.id.leagues_container, "field 'layoutLeagues'");
    target.layoutLeagues = finder.castView(view, R.id.leagues_container, "field 'layoutLeagues'");
    view = finder.findRequiredView(source, R.id.clubs_container, "field 'layoutClubs'");
    target.layoutClubs = finder.castView(view, R.id.clubs_container, "field 'layoutClubs'");
    view = finder.findRequiredView(source, R.id.checkbox_untradable, "field 'checkBoxUntradable'");
    target.checkBoxUntradable = finder.castView(view, R.id.checkbox_untradable, "field 'checkBoxUntradable'");
    // The add icons and the exclude button are looked up only to attach listeners and have no
    // field, yet findRequiredView still throws if any of these ids is missing from source.
    view = finder.findRequiredView(source, R.id.image_add_nation, "method 'onAddNation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddNation();
      }
    });
    view = finder.findRequiredView(source, R.id.image_add_leagues, "method 'onAddLeague'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddLeague();
      }
    });
    view = finder.findRequiredView(source, R.id.image_add_clubs, "method 'onAddClub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddClub();
      }
    });
    // Debouncing drops repeated clicks until it re-enables, so a quick double tap calls onExclude
    // once.
    view = finder.findRequiredView(source, R.id.button_exclude, "method 'onExclude'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExclude();
      }
    });
  }

  /**
   * The listeners installed in bind stay on their views after this.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutNations = null;
    target.layoutLeagues = null;
    target.layoutClubs = null;
    target.checkBoxUntradable = null;
  }
}
