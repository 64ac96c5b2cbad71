/*
 * Connects a CompareSearchFragment to the views in its inflated layout, using ButterKnife's
 * Finder. bind looks up each required view by id, casts it to the type of the matching field on
 * the target, stores it there, and attaches click listeners that call the fragment's onClear,
 * onTextYear, onImageYear and onBack handlers. unbind sets the same view fields back to null so
 * the fragment no longer holds them after its view is gone. bind has to run on the freshly
 * inflated view before the fragment reads any of these fields.
 */
package com.renvevan.mvp.compare.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.ui.PagerDotsView;

/**
 * The type parameter lets this binder fill the package-visible fields of CompareSearchFragment or
 * of any subclass.
 */
public class CompareSearchFragment$$ViewBinder<T extends com.renvevan.mvp.compare.search.CompareSearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup, so each cast and listener line applies to the
   * view fetched just before it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and the method where there is one, so that a missing id
    // produces a readable failure message instead of a null field.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    // castView checks the view against the field's declared type, so a layout element of the wrong
    // class fails here rather than at a later use.
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.recycler_left, "field 'recyclerLeft'");
    target.recyclerLeft = (RecyclerView) finder.castView(view, R.id.recycler_left, "field 'recyclerLeft'");
    view = finder.findRequiredView(source, R.id.view_left_recycler_cover, "field 'viewLeftRecyclerCover'");
    // This field is a plain View, so it is assigned without a cast; the same holds for viewTitles
    // and dividerClear.
    target.viewLeftRecyclerCover = view;
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'");
    target.textNoData = (TextView) finder.castView(view, R.id.text_no_data, "field 'textNoData'");
    view = finder.findRequiredView(source, R.id.progress_pagination, "field 'progressPagination'");
    target.progressPagination = (ProgressBar) finder.castView(view, R.id.progress_pagination, "field 'progressPagination'");
    view = finder.findRequiredView(source, R.id.view_titles, "field 'viewTitles'");
    target.viewTitles = view;
    view = finder.findRequiredView(source, R.id.pager_dots, "field 'pagerDotsView'");
    target.pagerDotsView = (PagerDotsView) finder.castView(view, R.id.pager_dots, "field 'pagerDotsView'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = (ViewGroup) finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view = finder.findRequiredView(source, R.id.recycler_recent, "field 'recyclerRecent'");
    target.recyclerRecent = (RecyclerView) finder.castView(view, R.id.recycler_recent, "field 'recyclerRecent'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = (EditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClear'");
    target.imageClear = (ImageView) finder.castView(view, R.id.image_clear, "field 'imageClear'");
    // The debouncing listener discards rapid repeat taps, so a burst of clicks calls onClear once
    // instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = finder.findRequiredView(source, R.id.divider_clear, "field 'dividerClear'");
    target.dividerClear = view;
    view = finder.findRequiredView(source, R.id.text_recent_title, "field 'textRecentTitle'");
    target.textRecentTitle = (TextView) finder.castView(view, R.id.text_recent_title, "field 'textRecentTitle'");
    view = finder.findRequiredView(source, R.id.layout_player_selection_years_dropdown, "field 'layoutYearsDropdown'");
    target.layoutYearsDropdown = (ViewGroup) finder.castView(view, R.id.layout_player_selection_years_dropdown, "field 'layoutYearsDropdown'");
    view = finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutYearsDropdownList'");
    target.layoutYearsDropdownList = (LinearLayout) finder.castView(view, R.id.layout_years_dropdown_list, "field 'layoutYearsDropdownList'");
    // The year text and the drop-down arrow below both lead to the fragment's year toggle, so
    // either one opens or closes the list.
    view = finder.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onTextYear'");
    target.textYear = (TextView) finder.castView(view, R.id.text_year, "field 'textYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextYear();
      }
    });
    view = finder.findRequiredView(source, R.id.image_drop_down, "field 'imageYearDropDown' and method 'onImageYear'");
    target.imageYearDropDown = (ImageView) finder.castView(view, R.id.image_drop_down, "field 'imageYearDropDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageYear();
      }
    });
    // The back image gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Only the view fields are reset; the click listeners stay on the views, which are discarded
   * along with the view tree.
   */
  @Override
  public void unbind(T target) {
    // Clearing these references lets the old view hierarchy be garbage collected while the
    // fragment instance itself is retained.
    target.layoutMain = null;
    target.textTitle = null;
    target.pager = null;
    target.recyclerLeft = null;
    target.viewLeftRecyclerCover = null;
    target.textNoData = null;
    target.progressPagination = null;
    target.viewTitles = null;
    target.pagerDotsView = null;
    target.layoutSearch = null;
    target.recyclerRecent = null;
    target.editSearch = null;
    target.imageClear = null;
    target.dividerClear = null;
    target.textRecentTitle = null;
    target.layoutYearsDropdown = null;
    target.layoutYearsDropdownList = null;
    target.textYear = null;
    target.imageYearDropDown = null;
  }
}
