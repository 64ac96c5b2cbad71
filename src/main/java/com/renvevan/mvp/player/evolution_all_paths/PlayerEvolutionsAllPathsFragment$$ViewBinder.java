/*
 * Wires the fragment's layout into PlayerEvolutionsAllPathsFragment: bind looks up the main
 * layout, the list and the title by id and stores them in the target's fields, and routes taps on
 * the back image to onBack; unbind clears those three fields again.
 */
package com.renvevan.mvp.player.evolution_all_paths;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerEvolutionsAllPathsFragment$$ViewBinder<T extends PlayerEvolutionsAllPathsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when an id is absent from source, so the
    // inflated layout must contain every view listed here.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the back image
    // calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.recycler = null;
    target.textTitle = null;
  }
}
