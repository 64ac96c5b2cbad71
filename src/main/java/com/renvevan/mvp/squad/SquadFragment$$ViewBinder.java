/*
 * Binds SquadFragment's five pitch views from its layout by id; each lookup fails with an
 * exception when the id is missing. unbind nulls all five, which is why the fragment's release
 * code checks them for null.
 */
package com.renvevan.mvp.squad;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SquadFragment$$ViewBinder<T extends com.renvevan.mvp.squad.SquadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.builder_pitch_connections, "field 'cardConnectionsView'");
    target.cardConnectionsView = finder.castView(view, R.id.builder_pitch_connections, "field 'cardConnectionsView'");
    view = finder.findRequiredView(source, R.id.builder_pitch_view, "field 'pitchView'");
    target.pitchView = finder.castView(view, R.id.builder_pitch_view, "field 'pitchView'");
    view = finder.findRequiredView(source, R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'");
    target.managerPitchCardLayout = finder.castView(view, R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'");
    view = finder.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    // viewCover is declared as a plain View, so no cast is needed.
    target.viewCover = view;
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
  }

  @Override
  public void unbind(T target) {
    target.cardConnectionsView = null;
    target.pitchView = null;
    target.managerPitchCardLayout = null;
    target.viewCover = null;
    target.imageBg = null;
  }
}
