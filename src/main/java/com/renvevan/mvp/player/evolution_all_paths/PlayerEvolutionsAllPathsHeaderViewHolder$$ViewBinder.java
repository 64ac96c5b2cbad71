/*
 * Connects PlayerEvolutionsAllPathsHeaderViewHolder to its row layout. bind finds six views by id
 * and assigns them to the holder's fields, then routes taps on the details text and on the details
 * image to two separate holder methods. unbind nulls the six fields but leaves the click listeners
 * on the views.
 */
package com.renvevan.mvp.player.evolution_all_paths;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerEvolutionsAllPathsHeaderViewHolder$$ViewBinder<T extends PlayerEvolutionsAllPathsHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the id is absent from the row view, so the header layout must contain
    // all eight ids used here.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
    target.recyclerHorizontal = finder.castView(view, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
    target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
    // The details text and image are looked up only to attach listeners and are not kept in
    // fields; both handlers end in the holder's single openDetails method.
    view = finder.findRequiredView(source, R.id.text_view_details, "method 'onTextAllPaths'");
    // Debouncing drops rapid repeat taps, so one burst of taps posts the details event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextAllPaths();
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_details, "method 'onImageAllPaths'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onImageAllPaths();
      }
    });
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.textTitle = null;
    target.recyclerHorizontal = null;
    target.imageBg = null;
    target.textPrice = null;
    target.textPoints = null;
  }
}
