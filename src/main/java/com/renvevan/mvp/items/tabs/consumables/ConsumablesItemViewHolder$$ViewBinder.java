/*
 * Wires ConsumablesItemViewHolder's row views: the container, the name, price and updated-time
 * text views, and the image view. Each is found by id in the row view and cast to its field's
 * type. A missing id fails with the matching field description, and unbind sets all five fields
 * back to null.
 */
package com.renvevan.mvp.items.tabs.consumables;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ConsumablesItemViewHolder$$ViewBinder<T extends ConsumablesItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_updated, "field 'textUpdated'");
    target.textUpdated = finder.castView(view, R.id.text_updated, "field 'textUpdated'");
    // imageName is cast to AppCompatImageView, so the layout's image_name view must be of that
    // type.
    view = finder.findRequiredView(source, R.id.image_name, "field 'imageName'");
    target.imageName = finder.castView(view, R.id.image_name, "field 'imageName'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textName = null;
    target.textPrice = null;
    target.textUpdated = null;
    target.imageName = null;
  }
}
