/*
 * Looks up every view the card holder needs by resource id in the given source, casts each to its
 * field's type and assigns it to the holder, then routes taps on the delete icon to the holder's
 * onDelete. unbind clears the same fields so the holder no longer references those views. bind
 * must run before the holder touches any of its fields.
 */
package com.renvevan.mvp.best_chemistry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class BestChemistryItemViewHolder$$ViewBinder<T extends BestChemistryItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the
    // description string names the field so the failure points at it.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.space_left, "field 'spaceLeft'");
    // The spacer fields are declared as plain View, so no cast is needed.
    target.spaceLeft = view;
    view = finder.findRequiredView(source, R.id.space_right, "field 'spaceRight'");
    target.spaceRight = view;
    view = finder.findRequiredView(source, R.id.layout_center, "field 'layoutCenter'");
    target.layoutCenter = finder.castView(view, R.id.layout_center, "field 'layoutCenter'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.layout_analyzed, "field 'layoutAnalyzed'");
    target.layoutAnalyzed = finder.castView(view, R.id.layout_analyzed, "field 'layoutAnalyzed'");
    view = finder.findRequiredView(source, R.id.layout_not_analyzed, "field 'layoutNotAnalyzed'");
    target.layoutNotAnalyzed = finder.castView(view, R.id.layout_not_analyzed, "field 'layoutNotAnalyzed'");
    view = finder.findRequiredView(source, R.id.text_formation, "field 'textFormation'");
    target.textFormation = finder.castView(view, R.id.text_formation, "field 'textFormation'");
    view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
    target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.blur_view, "field 'blurView'");
    target.blurView = finder.castView(view, R.id.blur_view, "field 'blurView'");
    view = finder.findRequiredView(source, R.id.image_player, "field 'imagePlayer'");
    target.imagePlayer = finder.castView(view, R.id.image_player, "field 'imagePlayer'");
    // The field is called progress but is bound to the progress_chemistry id.
    view = finder.findRequiredView(source, R.id.progress_chemistry, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress_chemistry, "field 'progress'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    // The delete icon is not kept in a field; only its click listener is attached, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.image_delete, "method 'onDelete'");
    // The debouncing listener keeps rapid repeated taps from each posting a delete event.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onDelete();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind; the delete icon's listener stays attached to its view.
    target.layoutMain = null;
    target.spaceLeft = null;
    target.spaceRight = null;
    target.layoutCenter = null;
    target.textName = null;
    target.textDate = null;
    target.layoutAnalyzed = null;
    target.layoutNotAnalyzed = null;
    target.textFormation = null;
    target.textChemistry = null;
    target.layoutItem = null;
    target.blurView = null;
    target.imagePlayer = null;
    target.progress = null;
    target.imageBg = null;
  }
}
