/*
 * Connects a FilterPriceItemViewHolder to its layout. bind finds each required view inside source,
 * casts it into the matching holder field, and sets a debounced click on the add button that calls
 * addFilter. unbind sets the three view fields back to null.
 */
package com.renvevan.mvp.filter.listitems.viewholders.price;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FilterPriceItemViewHolder$$ViewBinder<T extends FilterPriceItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362173, "field 'minPriceEditText'");
    target.minPriceEditText = finder.castView(view, 2131362173, "field 'minPriceEditText'");
    view = finder.findRequiredView(source, 2131362172, "field 'maxPriceEditText'");
    target.maxPriceEditText = finder.castView(view, 2131362172, "field 'maxPriceEditText'");
    view = finder.findRequiredView(source, 2131362150, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, 2131362150, "field 'layoutMain'");
    // No field keeps the add button. It is looked up only to attach the listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131362171, "method 'addFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFilter();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.minPriceEditText = null;
    target.maxPriceEditText = null;
    target.layoutMain = null;
  }
}
