/*
 * Binds the views of EvolutionPlayersFragment and its builder click. bind looks up five required
 * views by id and casts them into the fragment's fields, and unbind nulls those fields.
 */
package com.renvevan.mvp.evolution_details.players;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EvolutionPlayersFragment$$ViewBinder<T extends EvolutionPlayersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.image_path_example, "field 'imagePathExample'");
    target.imagePathExample = finder.castView(view, R.id.image_path_example, "field 'imagePathExample'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, R.id.layout_empty, "field 'layoutEmpty'");
    view = finder.findRequiredView(source, R.id.text_builder_title, "field 'textBuilderTitle'");
    target.textBuilderTitle = finder.castView(view, R.id.text_builder_title, "field 'textBuilderTitle'");
    // The text_builder view is not kept in a field. It only gets a debouncing click listener that
    // calls onBuilder, and that listener drops rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.text_builder, "method 'onBuilder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuilder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are cleared. The click listener set in bind stays on its view.
    target.layoutMain = null;
    target.recycler = null;
    target.imagePathExample = null;
    target.layoutEmpty = null;
    target.textBuilderTitle = null;
  }
}
