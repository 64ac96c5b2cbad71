/*
 * Wires the price filter row's views into a FilterPriceItemViewHolder. bind looks up the two price
 * inputs and the expanded layout by resource id, casts each into the holder's field, and sends
 * debounced clicks on the add button to addFilter. unbind clears those three view fields.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.price;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class FilterPriceItemViewHolder$$ViewBinder<T extends FilterPriceItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in its message.
    view = finder.findRequiredView(source, R.id.filter_item_price_min, "field 'minPriceEditText'");
    target.minPriceEditText = finder.castView(view, R.id.filter_item_price_min, "field 'minPriceEditText'");
    view = finder.findRequiredView(source, R.id.filter_item_price_max, "field 'maxPriceEditText'");
    target.maxPriceEditText = finder.castView(view, R.id.filter_item_price_max, "field 'maxPriceEditText'");
    view = finder.findRequiredView(source, R.id.filter_item_expanded, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.filter_item_expanded, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.filter_item_price_add_filter_button, "method 'addFilter'");
    // The debouncing wrapper ignores a click that arrives before the previous one has been
    // handled, so a double tap runs addFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
