/*
 * Connects the fragment's view fields to views found by id in the bound source, and routes clicks
 * on the clear icon to the fragment's onClearPressed. bind looks up and casts each view, then
 * assigns it to the matching field. unbind drops those references again. The description strings
 * only label each lookup in error messages.
 */
package com.renvevan.mvp.evolution_hub.tabs.evolutions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.tabs.TabLayout;

public class EvolutionsMainFragment$$ViewBinder<T extends EvolutionsMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description when the id is absent, so a
    // layout lacking any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.text_empty, "field 'textEmpty'");
    target.textEmpty = finder.castView(view, R.id.text_empty, "field 'textEmpty'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'valueEditText'");
    target.valueEditText = finder.castView(view, R.id.edit_search, "field 'valueEditText'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    // One lookup serves both the imageClear field and its click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onClearPressed'");
    target.imageClear = finder.castView(view, R.id.image_clear, "field 'imageClear'");
    // The debouncing listener collapses rapid repeat taps, so onClearPressed runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClearPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.tabs_categories, "field 'tabsCategories'");
    target.tabsCategories = finder.castView(view, R.id.tabs_categories, "field 'tabsCategories'");
  }

  /**
   * Nulls all seven fields set in bind; the click listener stays attached to the clear icon view
   * itself.
   */
  @Override public void unbind(T target) {
    target.recycler = null;
    target.textEmpty = null;
    target.layoutMain = null;
    target.valueEditText = null;
    target.layoutSearch = null;
    target.imageClear = null;
    target.tabsCategories = null;
  }
}
