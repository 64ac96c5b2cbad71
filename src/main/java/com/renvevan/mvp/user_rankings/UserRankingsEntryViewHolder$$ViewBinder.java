/*
 * Binds the eleven views of one ranking row (rank, trend, author, name, badges, level, stat icon
 * and value) into the view holder's fields by id. If any is missing, the lookup fails with a
 * message naming the field. unbind sets every one of those fields back to null. The holder's
 * constructor calls ButterKnife.bind on its item view, which is what runs this binding, so every
 * field is set before the first bind of a ranking item.
 */
package com.renvevan.mvp.user_rankings;

import butterknife.ButterKnife;

import com.renvevan.R;

public class UserRankingsEntryViewHolder$$ViewBinder<T extends UserRankingsEntryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.layoutRow = finder.castView(finder.findRequiredView(source, R.id.layout_row, "field 'layoutRow'"), R.id.layout_row, "field 'layoutRow'");
    target.textRank = finder.castView(finder.findRequiredView(source, R.id.text_rank, "field 'textRank'"), R.id.text_rank, "field 'textRank'");
    target.textTrend = finder.castView(finder.findRequiredView(source, R.id.text_trend, "field 'textTrend'"), R.id.text_trend, "field 'textTrend'");
    target.imageTrend = finder.castView(finder.findRequiredView(source, R.id.image_trend, "field 'imageTrend'"), R.id.image_trend, "field 'imageTrend'");
    target.authorView = finder.castView(finder.findRequiredView(source, R.id.author_view, "field 'authorView'"), R.id.author_view, "field 'authorView'");
    target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    target.layoutUserBadges = finder.castView(finder.findRequiredView(source, R.id.layout_user_badges, "field 'layoutUserBadges'"), R.id.layout_user_badges, "field 'layoutUserBadges'");
    target.imageLevel = finder.castView(finder.findRequiredView(source, R.id.image_level, "field 'imageLevel'"), R.id.image_level, "field 'imageLevel'");
    target.imageValue = finder.castView(finder.findRequiredView(source, R.id.image_value, "field 'imageValue'"), R.id.image_value, "field 'imageValue'");
    target.textValue = finder.castView(finder.findRequiredView(source, R.id.text_value, "field 'textValue'"), R.id.text_value, "field 'textValue'");
  }

  /**
   * It clears the same eleven fields that bind set, in the same order, leaving the holder with no
   * references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.layoutRow = null;
    target.textRank = null;
    target.textTrend = null;
    target.imageTrend = null;
    target.authorView = null;
    target.textName = null;
    target.layoutUserBadges = null;
    target.imageLevel = null;
    target.imageValue = null;
    target.textValue = null;
  }
}
