/*
 * Connects PlayerEvolutionsAllPathsViewHolder to its row layout. bind finds ten views by id,
 * casting most of them to their field types and storing the title spacer and divider as plain
 * Views, and attaches click handlers to the details text and the details image. unbind nulls all
 * ten fields but leaves the listeners on the views.
 */
package com.renvevan.mvp.player.evolution_all_paths;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class PlayerEvolutionsAllPathsViewHolder$$ViewBinder<T extends PlayerEvolutionsAllPathsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the id is absent from the row view, so the row layout must contain
    // every id listed here.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
    target.recyclerHorizontal = finder.castView(view, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
    // Here the details views are both stored in fields and given click listeners; the same found
    // view is used for the cast and for setOnClickListener.
    view = finder.findRequiredView(source, R.id.text_view_details, "field 'textViewDetails' and method 'onTextViewDetails'");
    target.textViewDetails = finder.castView(view, R.id.text_view_details, "field 'textViewDetails'");
    // Debouncing drops rapid repeat taps, so one burst of taps on either details view posts the
    // event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTextViewDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_details, "field 'imageViewDetails' and method 'onImageViewDetails'");
    target.imageViewDetails = finder.castView(view, R.id.image_view_details, "field 'imageViewDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onImageViewDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
    target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
    view = finder.findRequiredView(source, R.id.card_main, "field 'cardMain'");
    target.cardMain = finder.castView(view, R.id.card_main, "field 'cardMain'");
    // Assigned without castView because these fields are declared as plain View, so no type check
    // is needed.
    view = finder.findRequiredView(source, R.id.view_title_vertical_space, "field 'viewTitleVerticalSpace'");
    target.viewTitleVerticalSpace = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.textTitle = null;
    target.recyclerHorizontal = null;
    target.textViewDetails = null;
    target.imageViewDetails = null;
    target.textPrice = null;
    target.textPoints = null;
    target.cardMain = null;
    target.viewTitleVerticalSpace = null;
    target.divider = null;
  }
}
