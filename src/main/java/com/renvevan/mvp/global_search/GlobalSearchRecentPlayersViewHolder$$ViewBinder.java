/*
 * Binds the six views of a recent-players row to the view holder's fields and clears them again.
 * bind finds each required id in source, failing with the field name in the error if one is
 * absent, and casts it to the field's type. unbind nulls all six. No click listeners are attached
 * here, because the holder sets its own on every bind.
 */
package com.renvevan.mvp.global_search;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GlobalSearchRecentPlayersViewHolder$$ViewBinder<T extends GlobalSearchRecentPlayersViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_1, "field 'card1'");
    target.card1 = finder.castView(view, R.id.card_1, "field 'card1'");
    view = finder.findRequiredView(source, R.id.card_2, "field 'card2'");
    target.card2 = finder.castView(view, R.id.card_2, "field 'card2'");
    view = finder.findRequiredView(source, R.id.card_3, "field 'card3'");
    target.card3 = finder.castView(view, R.id.card_3, "field 'card3'");
    view = finder.findRequiredView(source, R.id.image_delete_1, "field 'imageDelete1'");
    target.imageDelete1 = finder.castView(view, R.id.image_delete_1, "field 'imageDelete1'");
    view = finder.findRequiredView(source, R.id.image_delete_2, "field 'imageDelete2'");
    target.imageDelete2 = finder.castView(view, R.id.image_delete_2, "field 'imageDelete2'");
    view = finder.findRequiredView(source, R.id.image_delete_3, "field 'imageDelete3'");
    target.imageDelete3 = finder.castView(view, R.id.image_delete_3, "field 'imageDelete3'");
  }

  @Override public void unbind(T target) {
    target.card1 = null;
    target.card2 = null;
    target.card3 = null;
    target.imageDelete1 = null;
    target.imageDelete2 = null;
    target.imageDelete3 = null;
  }
}
