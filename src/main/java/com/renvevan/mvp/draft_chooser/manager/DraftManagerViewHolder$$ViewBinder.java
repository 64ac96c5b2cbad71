/*
 * Fills a DraftManagerViewHolder's card, foreground and background fields from its row layout and
 * nulls them on unbind. Each field's view must exist under its id and is cast to the field's
 * declared type, a CommonPitchCardView for the card.
 */
package com.renvevan.mvp.draft_chooser.manager;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.cardview.CommonPitchCardView;

public class DraftManagerViewHolder$$ViewBinder<T extends DraftManagerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manager_card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.manager_card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.manager_card_foreground_view, "field 'foregroundView'");
    target.foregroundView = finder.castView(view, R.id.manager_card_foreground_view, "field 'foregroundView'");
    // The background field takes the shared empty_background id, the same id the player row binder
    // uses.
    view = finder.findRequiredView(source, R.id.empty_background, "field 'backgroundView'");
    target.backgroundView = finder.castView(view, R.id.empty_background, "field 'backgroundView'");
  }

  @Override public void unbind(T target) {
    target.cardView = null;
    target.foregroundView = null;
    target.backgroundView = null;
  }
}
