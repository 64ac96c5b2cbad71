/*
 * Connects a FilterRatingRangeViewHolder to its layout. bind finds each required view under source
 * and casts it into the holder's fields: the two seek bars, the two value labels, the four arrow
 * images and the main layout. It also sets a debounced click on the add button that calls
 * addFilter. unbind sets those nine fields back to null.
 */
package com.renvevan.mvp.filter.listitems.viewholders.rating;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FilterRatingRangeViewHolder$$ViewBinder<T extends FilterRatingRangeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363094, "field 'seekMin'");
    target.seekMin = finder.castView(view, 2131363094, "field 'seekMin'");
    view = finder.findRequiredView(source, 2131363093, "field 'seekMax'");
    target.seekMax = finder.castView(view, 2131363093, "field 'seekMax'");
    view = finder.findRequiredView(source, 2131363490, "field 'textMax'");
    target.textMax = finder.castView(view, 2131363490, "field 'textMax'");
    view = finder.findRequiredView(source, 2131363491, "field 'textMin'");
    target.textMin = finder.castView(view, 2131363491, "field 'textMin'");
    view = finder.findRequiredView(source, 2131362380, "field 'imageMinUp'");
    target.imageMinUp = finder.castView(view, 2131362380, "field 'imageMinUp'");
    view = finder.findRequiredView(source, 2131362379, "field 'imageMinDown'");
    target.imageMinDown = finder.castView(view, 2131362379, "field 'imageMinDown'");
    view = finder.findRequiredView(source, 2131362377, "field 'imageMaxUp'");
    target.imageMaxUp = finder.castView(view, 2131362377, "field 'imageMaxUp'");
    view = finder.findRequiredView(source, 2131362376, "field 'imageMaxDown'");
    target.imageMaxDown = finder.castView(view, 2131362376, "field 'imageMaxDown'");
    view = finder.findRequiredView(source, 2131362150, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, 2131362150, "field 'layoutMain'");
    // No field holds the add button. It is found only so it can receive the listener, which is why
    // unbind leaves it alone.
    view = finder.findRequiredView(source, 2131361869, "method 'addFilter'");
    // DebouncingOnClickListener ignores a click that comes right after an earlier one, so a fast
    // double tap calls addFilter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFilter();
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listener set in bind stays on its view.
   */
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
