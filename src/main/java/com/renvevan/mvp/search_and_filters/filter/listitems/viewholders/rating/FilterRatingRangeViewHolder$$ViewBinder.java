/*
 * Connects the rating range row's views to a FilterRatingRangeViewHolder. bind finds two seek
 * bars, their two value labels, four step arrow images and the expanded layout by id. It casts
 * each into the matching holder field and sends debounced clicks on the add button to addFilter.
 * unbind nulls those nine view fields so the holder stops referencing them.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.rating;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterRatingRangeViewHolder$$ViewBinder<T extends FilterRatingRangeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source and names the quoted field in its
    // message, so a layout lacking any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.seek_rating_min, "field 'seekMin'");
    target.seekMin = finder.castView(view, R.id.seek_rating_min, "field 'seekMin'");
    view = finder.findRequiredView(source, R.id.seek_rating_max, "field 'seekMax'");
    target.seekMax = finder.castView(view, R.id.seek_rating_max, "field 'seekMax'");
    view = finder.findRequiredView(source, R.id.text_rating_max, "field 'textMax'");
    target.textMax = finder.castView(view, R.id.text_rating_max, "field 'textMax'");
    view = finder.findRequiredView(source, R.id.text_rating_min, "field 'textMin'");
    target.textMin = finder.castView(view, R.id.text_rating_min, "field 'textMin'");
    // Only the references are set here. The holder's setupStepButtons attaches the click,
    // long-press and touch listeners to these four images.
    view = finder.findRequiredView(source, R.id.image_min_up, "field 'imageMinUp'");
    target.imageMinUp = finder.castView(view, R.id.image_min_up, "field 'imageMinUp'");
    view = finder.findRequiredView(source, R.id.image_min_down, "field 'imageMinDown'");
    target.imageMinDown = finder.castView(view, R.id.image_min_down, "field 'imageMinDown'");
    view = finder.findRequiredView(source, R.id.image_max_up, "field 'imageMaxUp'");
    target.imageMaxUp = finder.castView(view, R.id.image_max_up, "field 'imageMaxUp'");
    view = finder.findRequiredView(source, R.id.image_max_down, "field 'imageMaxDown'");
    target.imageMaxDown = finder.castView(view, R.id.image_max_down, "field 'imageMaxDown'");
    view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.button_add, "method 'addFilter'");
    // The debouncing wrapper ignores a second click that arrives before the first has been
    // handled, so one tap adds one RatingFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addFilter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.seekMin = null;
    target.seekMax = null;
    target.textMax = null;
    target.textMin = null;
    target.imageMinUp = null;
    target.imageMinDown = null;
    target.imageMaxUp = null;
    target.imageMaxDown = null;
    target.layoutMain = null;
  }
}
