/*
 * Looks up the four views of a two-chip rating row in the inflated layout and assigns them to the
 * holder's fields. unbind nulls the same fields so the holder stops referencing those views.
 */
package com.renvevan.common.filter_drawers.meta_rating;

import butterknife.ButterKnife;

import com.renvevan.R;

/** Generated ButterKnife view binder for {@link FilterMetaRating2ItemsViewHolder}. */
public class FilterMetaRating2ItemsViewHolder$$ViewBinder<T extends FilterMetaRating2ItemsViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textLeft = finder.castView(finder.findRequiredView(source, R.id.text_left, "field 'textLeft'"), R.id.text_left, "field 'textLeft'");
    target.textRight = finder.castView(finder.findRequiredView(source, R.id.text_right, "field 'textRight'"), R.id.text_right, "field 'textRight'");
    target.layoutLeft = finder.castView(finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'"), R.id.layout_left, "field 'layoutLeft'");
    target.layoutRight = finder.castView(finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'"), R.id.layout_right, "field 'layoutRight'");
  }

  @Override public void unbind(T target) {
    target.textLeft = null;
    target.textRight = null;
    target.layoutLeft = null;
    target.layoutRight = null;
  }
}
