/*
 * Connects FilterPlayStylesFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching fragment field and assigns it. It also wires
 * click handlers that forward to the fragment's tab and back methods. unbind clears the same nine
 * fields so the fragment stops holding the views. bind must run before any fragment code reads
 * these fields, and onCreateView ensures this by calling ButterKnife.bind first.
 */
package com.renvevan.mvp.search_and_filters.filter.playstyles;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.view.EditTextWithBackListener;

public class FilterPlayStylesFragment$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.playstyles.FilterPlayStylesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted descriptions name the field or method and
    // appear in the exception thrown when a required id is missing or its view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_categories, "field 'layoutCategories'");
    target.layoutCategories = finder.castView(view, R.id.layout_categories, "field 'layoutCategories'");
    view = finder.findRequiredView(source, R.id.layout_playstyles_base, "field 'layoutPlayStylesBase' and method 'onPlayStylesBase'");
    target.layoutPlayStylesBase = finder.castView(view, R.id.layout_playstyles_base, "field 'layoutPlayStylesBase'");
    // Each tab gets both a field and a click handler. The debouncing listener drops repeat clicks
    // arriving in quick succession, so one burst of taps triggers a single tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayStylesBase();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_playstyles_plus, "field 'layoutPlayStylesPlus' and method 'onPlayStylesPlus'");
    target.layoutPlayStylesPlus = finder.castView(view, R.id.layout_playstyles_plus, "field 'layoutPlayStylesPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayStylesPlus();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_min_ps, "field 'editMinPs'");
    target.editMinPs = finder.castView(view, R.id.edit_min_ps, "field 'editMinPs'");
    view = finder.findRequiredView(source, R.id.edit_min_ps_plus, "field 'editMinPsPlus'");
    target.editMinPsPlus = finder.castView(view, R.id.edit_min_ps_plus, "field 'editMinPsPlus'");
    view = finder.findRequiredView(source, R.id.edit_exact_ps, "field 'editExactPs'");
    target.editExactPs = finder.castView(view, R.id.edit_exact_ps, "field 'editExactPs'");
    view = finder.findRequiredView(source, R.id.edit_exact_ps_plus, "field 'editExactPsPlus'");
    target.editExactPsPlus = finder.castView(view, R.id.edit_exact_ps_plus, "field 'editExactPsPlus'");
    // The back image and back text have no fields; they are looked up only to attach handlers, and
    // both handlers lead to closing the screen.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onImageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBack();
      }
    });
    view = finder.findRequiredView(source, R.id.text_back, "method 'onTextBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay attached to their views.
    target.layoutMain = null;
    target.recyclerView = null;
    target.layoutCategories = null;
    target.layoutPlayStylesBase = null;
    target.layoutPlayStylesPlus = null;
    target.editMinPs = null;
    target.editMinPsPlus = null;
    target.editExactPs = null;
    target.editExactPsPlus = null;
  }
}
