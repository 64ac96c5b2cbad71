/*
 * Fills ManagerPitchCardLayout's cardView field from the pitch_card_view view through ButterKnife.
 * unbind sets the field back to null.
 */
package com.renvevan.mvp.cardview.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.cardview.CommonPitchCardView;

public class ManagerPitchCardLayout$$ViewBinder<T extends ManagerPitchCardLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pitch_card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.pitch_card_view, "field 'cardView'");
  }

  @Override
  public void unbind(T target) {
    target.cardView = null;
  }
}
