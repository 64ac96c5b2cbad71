/*
 * Connects a player row's view holder to its layout. bind looks up each of the twelve required
 * child views by resource id in the source, casts it to the type of the matching holder field and
 * stores it there. unbind sets those same twelve fields back to null. ButterKnife.bind in the
 * holder's constructor reaches this class by its name, and each id here pairs with one @Bind field
 * in the holder.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityDetailsHomePlayerViewHolder$$ViewBinder<T extends CommunityDetailsHomePlayerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each pair of calls first finds the view, with the
    // quoted text naming the field in the error raised when the id is missing, and then casts it
    // to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.player_card, "field 'playerCard'");
    target.playerCard = finder.castView(view, R.id.player_card, "field 'playerCard'");
    view = finder.findRequiredView(source, R.id.image_options, "field 'imageOptions'");
    target.imageOptions = finder.castView(view, R.id.image_options, "field 'imageOptions'");
    view = finder.findRequiredView(source, R.id.text_comments, "field 'textComments'");
    target.textComments = finder.castView(view, R.id.text_comments, "field 'textComments'");
    view = finder.findRequiredView(source, R.id.text_squads, "field 'textSquads'");
    target.textSquads = finder.castView(view, R.id.text_squads, "field 'textSquads'");
    view = finder.findRequiredView(source, R.id.text_evolved, "field 'textEvolved'");
    target.textEvolved = finder.castView(view, R.id.text_evolved, "field 'textEvolved'");
    view = finder.findRequiredView(source, R.id.text_likes_count, "field 'textLikesCount'");
    target.textLikesCount = finder.castView(view, R.id.text_likes_count, "field 'textLikesCount'");
    view = finder.findRequiredView(source, R.id.text_dislikes_count, "field 'textDislikesCount'");
    target.textDislikesCount = finder.castView(view, R.id.text_dislikes_count, "field 'textDislikesCount'");
    view = finder.findRequiredView(source, R.id.progress_likes, "field 'progressLikes'");
    target.progressLikes = finder.castView(view, R.id.progress_likes, "field 'progressLikes'");
    view = finder.findRequiredView(source, R.id.progress_dislikes, "field 'progressDislikes'");
    target.progressDislikes = finder.castView(view, R.id.progress_dislikes, "field 'progressDislikes'");
    view = finder.findRequiredView(source, R.id.layout_likes, "field 'layoutLikes'");
    target.layoutLikes = finder.castView(view, R.id.layout_likes, "field 'layoutLikes'");
    view = finder.findRequiredView(source, R.id.layout_dislikes, "field 'layoutDislikes'");
    target.layoutDislikes = finder.castView(view, R.id.layout_dislikes, "field 'layoutDislikes'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views, so any use of them
    // before the next bind would meet null.
    target.layoutMain = null;
    target.playerCard = null;
    target.imageOptions = null;
    target.textComments = null;
    target.textSquads = null;
    target.textEvolved = null;
    target.textLikesCount = null;
    target.textDislikesCount = null;
    target.progressLikes = null;
    target.progressDislikes = null;
    target.layoutLikes = null;
    target.layoutDislikes = null;
  }
}
