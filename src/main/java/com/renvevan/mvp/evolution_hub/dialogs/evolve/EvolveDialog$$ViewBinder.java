/*
 * Wires the evolve dialog's layout into its fields and click handlers. bind looks up each required
 * view in source by id, casts it to the field's type and stores it on target. It then attaches
 * debounced click listeners that forward taps on the cancel text and the evolve layout to the
 * dialog's methods. unbind later clears the eight view fields, and the two listeners stay on their
 * views.
 */
package com.renvevan.mvp.evolution_hub.dialogs.evolve;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class EvolveDialog$$ViewBinder<T extends com.renvevan.mvp.evolution_hub.dialogs.evolve.EvolveDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the inflated layout; castView then casts it to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.card_left, "field 'cardLeft'");
    target.cardLeft = finder.castView(view, R.id.card_left, "field 'cardLeft'");
    view = finder.findRequiredView(source, R.id.card_right, "field 'cardRight'");
    target.cardRight = finder.castView(view, R.id.card_right, "field 'cardRight'");
    view = finder.findRequiredView(source, R.id.image_dna_left, "field 'imageDnaLeft'");
    target.imageDnaLeft = finder.castView(view, R.id.image_dna_left, "field 'imageDnaLeft'");
    view = finder.findRequiredView(source, R.id.image_dna_right, "field 'imageDnaRight'");
    target.imageDnaRight = finder.castView(view, R.id.image_dna_right, "field 'imageDnaRight'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.image_evolve, "field 'imageEvolve'");
    target.imageEvolve = finder.castView(view, R.id.image_evolve, "field 'imageEvolve'");
    // Cancel and evolve are not kept as fields, only given click listeners; a
    // DebouncingOnClickListener drops a tap that follows another too closely.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onTextCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onTextCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_evolve, "method 'onLayoutEvolve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onLayoutEvolve();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored view references are dropped; the listeners set in bind remain attached to
    // their views.
    target.layoutMain = null;
    target.imageBg = null;
    target.cardLeft = null;
    target.cardRight = null;
    target.imageDnaLeft = null;
    target.imageDnaRight = null;
    target.textDescription = null;
    target.imageEvolve = null;
  }
}
