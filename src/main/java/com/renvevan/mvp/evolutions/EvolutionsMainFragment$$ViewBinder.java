/*
 * Connects an EvolutionsMainFragment to the views of its inflated layout. bind looks up each view
 * by resource id through the finder, casts it to the field's type and stores it on the target. It
 * also sends clicks on the clear icon to target.onClearPressed. unbind nulls every field that bind
 * set, so it pairs with an earlier bind once the target's views are discarded.
 */
package com.renvevan.mvp.evolutions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EvolutionsMainFragment$$ViewBinder<T extends EvolutionsMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error that findRequiredView raises when the
    // layout has no view with this id.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.text_empty, "field 'textEmpty'");
    target.textEmpty = finder.castView(view, R.id.text_empty, "field 'textEmpty'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'");
    target.valueEditText = finder.castView(view, R.id.search_panel_value, "field 'valueEditText'");
    // One lookup serves both the imageClear field and the click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearPressed'");
    target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
    // The debouncing listener drops taps that arrive while an earlier one is still pending, so a
    // quick double tap calls onClearPressed once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClearPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'");
    target.textScreenTitle = finder.castView(view, R.id.text_screen_title, "field 'textScreenTitle'");
    view = finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.viewToolbarSpace = view;
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the clear icon; only the target's references are
    // released here.
    target.recycler = null;
    target.textEmpty = null;
    target.layoutMain = null;
    target.valueEditText = null;
    target.imageClear = null;
    target.imageBg = null;
    target.layoutSearch = null;
    target.appBarLayout = null;
    target.textScreenTitle = null;
    target.viewToolbarSpace = null;
  }
}
