/*
 * Connects a FilterEvolutionViewHolder's row views to its fields. bind looks up nine views by
 * resource id, casts eight of them into typed fields, and stores view_selection as a plain View.
 * unbind sets all nine fields back to null. This binder does no parent binding and attaches no
 * click handlers; the holder sets those up itself.
 */
package com.renvevan.common.filter_drawers.evolution;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterEvolutionViewHolder$$ViewBinder<T extends FilterEvolutionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup is required, so a row layout that lacks one of these ids is reported with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_unlock_within, "field 'textUnlockWithin'");
    target.textUnlockWithin = finder.castView(view, R.id.text_unlock_within, "field 'textUnlockWithin'");
    view = finder.findRequiredView(source, R.id.text_points, "field 'textPoints'");
    target.textPoints = finder.castView(view, R.id.text_points, "field 'textPoints'");
    view = finder.findRequiredView(source, R.id.image_points, "field 'imagePoints'");
    target.imagePoints = finder.castView(view, R.id.image_points, "field 'imagePoints'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
    target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
    view = finder.findRequiredView(source, R.id.view_selection, "field 'viewSelection'");
    // No cast is needed because viewSelection is declared as a plain View.
    target.viewSelection = view;
  }

  @Override public void unbind(T target) {
    // Clears every field that bind set, so the holder keeps no view references after unbinding.
    target.layoutMain = null;
    target.imageBg = null;
    target.textName = null;
    target.textUnlockWithin = null;
    target.textPoints = null;
    target.imagePoints = null;
    target.textPrice = null;
    target.imagePrice = null;
    target.viewSelection = null;
  }
}
