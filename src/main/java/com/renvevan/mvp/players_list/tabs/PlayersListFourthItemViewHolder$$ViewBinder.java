/*
 * Binds the view fields of PlayersListFourthItemViewHolder by looking up each required view by id,
 * and nulls them on unbind. layoutMain and divider are assigned as plain Views, while the five
 * text fields are cast to their declared TextView type. A view missing from the layout or of the
 * wrong class fails with a message naming the field.
 */
package com.renvevan.mvp.players_list.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayersListFourthItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.players_list.tabs.PlayersListFourthItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.text_likes, "field 'textLikes'");
    target.textLikes = finder.castView(view, R.id.text_likes, "field 'textLikes'");
    view = finder.findRequiredView(source, R.id.text_body, "field 'textBody'");
    target.textBody = finder.castView(view, R.id.text_body, "field 'textBody'");
    view = finder.findRequiredView(source, R.id.text_accelerate, "field 'textAccelerate'");
    target.textAccelerate = finder.castView(view, R.id.text_accelerate, "field 'textAccelerate'");
    view = finder.findRequiredView(source, R.id.text_total_igs, "field 'textTotalIgs'");
    target.textTotalIgs = finder.castView(view, R.id.text_total_igs, "field 'textTotalIgs'");
    view = finder.findRequiredView(source, R.id.text_height, "field 'textHeight'");
    target.textHeight = finder.castView(view, R.id.text_height, "field 'textHeight'");
  }

  /**
   * Nulls the same seven fields that bind assigned, so the holder drops its references to the view
   * tree.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.divider = null;
    target.textLikes = null;
    target.textBody = null;
    target.textAccelerate = null;
    target.textTotalIgs = null;
    target.textHeight = null;
  }
}
