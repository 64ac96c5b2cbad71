/*
 * Wires the search dialog's views and click handlers from its inflated layout, on top of the
 * bindings its filter-dialog superclass already makes. bind looks up each view by resource id,
 * casts it to the field's declared type and assigns it straight into the dialog's package-visible
 * fields, so the layout must be set before bind runs. Three views also get debounced click
 * listeners that call back into the dialog: the clear icon, the year label and the year dropdown
 * arrow. unbind reverses this by nulling every field after the superclass has released its own.
 */
package com.renvevan.mvp.evolution_builder.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EvoBuilderSearchDialog$$ViewBinder<T extends com.renvevan.mvp.evolution_builder.search.EvoBuilderSearchDialog> extends com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder<T> {
  /**
   * The superclass binds first so inherited fields are set before this dialog's own;
   * findRequiredView throws with the quoted description if an id is absent from the layout, so
   * every view here must exist.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progress_pagination, "field 'progressPagination'");
    target.progressPagination = finder.castView(view, R.id.progress_pagination, "field 'progressPagination'");
    view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClear'");
    target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // finished, so a double tap clears only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClear();
        }
      });
    view = finder.findRequiredView(source, R.id.divider_clear, "field 'dividerClear'");
    // The divider is kept as a plain View, so no cast is needed.
    target.dividerClear = view;
    view = finder.findRequiredView(source, R.id.text_year, "field 'textSearchYear' and method 'onTextYear'");
    target.textSearchYear = finder.castView(view, R.id.text_year, "field 'textSearchYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTextYear();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
    target.layoutListDropDownList = finder.castView(view, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
    view = finder.findRequiredView(source, R.id.image_year_drop_down, "field 'imageYearDropDown' and method 'onImageYear'");
    target.imageYearDropDown = finder.castView(view, R.id.image_year_drop_down, "field 'imageYearDropDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onImageYear();
        }
      });
    view = finder.findRequiredView(source, R.id.image_empty_state, "field 'imageEmptyState'");
    target.imageEmptyState = finder.castView(view, R.id.image_empty_state, "field 'imageEmptyState'");
    view = finder.findRequiredView(source, R.id.layout_recently_viewed, "field 'layoutRecentlyViewedTitle'");
    target.layoutRecentlyViewedTitle = finder.castView(view, R.id.layout_recently_viewed, "field 'layoutRecentlyViewedTitle'");
    view = finder.findRequiredView(source, R.id.scroll_years, "field 'scrollYears'");
    target.scrollYears = finder.castView(view, R.id.scroll_years, "field 'scrollYears'");
  }

  /**
   * Nulling the references lets the dialog drop its views once they are unbound; listeners set on
   * the views are not removed here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.editSearch = null;
    target.layoutContent = null;
    target.recycler = null;
    target.progressBar = null;
    target.progressPagination = null;
    target.imageClear = null;
    target.dividerClear = null;
    target.textSearchYear = null;
    target.layoutListDropDownList = null;
    target.imageYearDropDown = null;
    target.imageEmptyState = null;
    target.layoutRecentlyViewedTitle = null;
    target.scrollYears = null;
  }
}
