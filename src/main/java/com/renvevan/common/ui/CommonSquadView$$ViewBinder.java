/*
 * Binds the CommonSquadView fields: on bind it casts the main container, the background image and
 * the squad ConstraintLayout into their fields, and on unbind it clears them.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommonSquadView$$ViewBinder<T extends CommonSquadView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.imageBg = finder.castView(finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
    target.layoutSquad = finder.castView(finder.findRequiredView(source, R.id.layout_squad, "field 'layoutSquad'"), R.id.layout_squad, "field 'layoutSquad'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.imageBg = null;
    target.layoutSquad = null;
  }
}
