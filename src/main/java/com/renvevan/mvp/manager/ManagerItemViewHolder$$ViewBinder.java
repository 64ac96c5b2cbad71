/*
 * Fills a manager list row's three views. bind finds the row layout, the pitch card view and the
 * chemistry label by id in the source and casts each into the target holder's field. unbind sets
 * all three back to null so the holder lets go of its views.
 */
package com.renvevan.mvp.manager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.cardview.CommonPitchCardView;

public class ManagerItemViewHolder$$ViewBinder<T extends ManagerItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_manager_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.item_manager_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.pitch_card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.pitch_card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
    target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
  }

  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.cardView = null;
    target.textChemistry = null;
  }
}
