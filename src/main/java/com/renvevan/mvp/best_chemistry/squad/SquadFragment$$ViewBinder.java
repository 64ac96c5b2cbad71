/*
 * Wires a SquadFragment's five view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup is required, so a layout missing one of these ids fails at
 * bind time with the quoted field name in the error instead of leaving a null field.
 */
package com.renvevan.mvp.best_chemistry.squad;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.cardview.manager.ManagerPitchCardLayout;

public class SquadFragment$$ViewBinder<T extends SquadFragment> implements ButterKnife.ViewBinder<T>
{
  /**
   * Each pair looks a view up by id, then casts it to the declared type of the matching field; the
   * quoted string only labels errors.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.builder_pitch_connections, "field 'cardConnectionsView'");
    target.cardConnectionsView = finder.castView(view, R.id.builder_pitch_connections, "field 'cardConnectionsView'");
    view = finder.findRequiredView(source, R.id.builder_pitch_view, "field 'pitchView'");
    target.pitchView = finder.castView(view, R.id.builder_pitch_view, "field 'pitchView'");
    view = finder.findRequiredView(source, R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'");
    target.managerPitchCardLayout = finder.castView(view, R.id.manager_pitch_card_layout, "field 'managerPitchCardLayout'");
    // viewCover is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.viewCover = view;
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
  }

  /**
   * Nulls every field set in bind, so the fragment keeps no view references once the views go
   * away.
   */
  @Override public void unbind(T target)
  {
    target.cardConnectionsView = null;
    target.pitchView = null;
    target.managerPitchCardLayout = null;
    target.viewCover = null;
    target.imageBg = null;
  }
}
