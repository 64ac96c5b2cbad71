/*
 * Binds the four views a SearchFragment needs from its layout into the fragment's fields, and
 * clears them again on unbind. Every lookup uses findRequiredView, so a layout without one of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.renvevan.mvp.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SearchFragment$$ViewBinder<T extends com.renvevan.mvp.search.SearchFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair finds one id under source and casts it to the field's type. The quoted field name
   * labels the failure if the view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_results_list, "field 'searchResultsRecyclerView'");
    target.searchResultsRecyclerView = finder.castView(view, R.id.search_results_list, "field 'searchResultsRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_results_empty, "field 'searchResultsEmptyTextView'");
    target.searchResultsEmptyTextView = finder.castView(view, R.id.search_results_empty, "field 'searchResultsEmptyTextView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  /**
   * Clears all four references so the fragment keeps no views once unbound. Until the next bind,
   * these fields read as null.
   */
  @Override public void unbind(T target) {
    target.searchResultsRecyclerView = null;
    target.searchResultsEmptyTextView = null;
    target.progressBar = null;
    target.layoutMain = null;
  }
}
