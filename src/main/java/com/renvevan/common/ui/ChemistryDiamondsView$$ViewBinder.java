/*
 * Binds the ChemistryDiamondsView fields to its inflated layout. bind looks up the main container,
 * the off-position image and the three diamond images by id and casts each one into its field;
 * unbind sets them all back to null. Each lookup carries the field name, so a missing or mistyped
 * view fails with that name in the message.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ChemistryDiamondsView$$ViewBinder<T extends ChemistryDiamondsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textOffPosition = finder.castView(finder.findRequiredView(source, R.id.image_off_position, "field 'textOffPosition'"), R.id.image_off_position, "field 'textOffPosition'");
    target.imageDiamond1 = finder.castView(finder.findRequiredView(source, R.id.image_diamond_1, "field 'imageDiamond1'"), R.id.image_diamond_1, "field 'imageDiamond1'");
    target.imageDiamond2 = finder.castView(finder.findRequiredView(source, R.id.image_diamond_2, "field 'imageDiamond2'"), R.id.image_diamond_2, "field 'imageDiamond2'");
    target.imageDiamond3 = finder.castView(finder.findRequiredView(source, R.id.image_diamond_3, "field 'imageDiamond3'"), R.id.image_diamond_3, "field 'imageDiamond3'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.textOffPosition = null;
    target.imageDiamond1 = null;
    target.imageDiamond2 = null;
    target.imageDiamond3 = null;
  }
}
