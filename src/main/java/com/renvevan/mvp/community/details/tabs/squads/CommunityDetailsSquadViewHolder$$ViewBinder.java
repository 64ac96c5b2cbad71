/*
 * Copies the sixteen views of one community squad row from a view tree into a
 * CommunityDetailsSquadViewHolder's fields, and later clears them. bind looks up each id against
 * source through the Finder, one after another, and casts each view to the field's declared type.
 * unbind sets the same sixteen fields back to null. The holder's constructor starts this binding
 * through ButterKnife.bind, so every id here must exist in the row layout before a holder can be
 * built.
 */
package com.renvevan.mvp.community.details.tabs.squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T, so it also serves subclasses of the holder, whose fields it fills through the target
 * reference.
 */
public class CommunityDetailsSquadViewHolder$$ViewBinder<T extends CommunityDetailsSquadViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view. Each lookup is required, so a missing id stops binding with an
   * error that names the field in the quoted description, instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup, and each castView call converts it to the
    // field's type, such as ViewGroup, TextView, ProgressBar or CircleImageView.
    view = finder.findRequiredView(source, R.id.my_squad_in_list, "field 'mainLayout'");
    target.mainLayout = (ViewGroup) finder.castView(view, R.id.my_squad_in_list, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.squad_in_list_formation, "field 'squadFormationTextView'");
    target.squadFormationTextView = (TextView) finder.castView(view, R.id.squad_in_list_formation, "field 'squadFormationTextView'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = (TextView) finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
    target.textChemistry = (TextView) finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = (TextView) finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = (TextView) finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.progress_chemistry, "field 'progressChemistry'");
    target.progressChemistry = (ProgressBar) finder.castView(view, R.id.progress_chemistry, "field 'progressChemistry'");
    view = finder.findRequiredView(source, R.id.divider_price, "field 'dividerPrice'");
    // dividerPrice is declared as a plain View, so the found view is assigned without a cast.
    target.dividerPrice = view;
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = (ViewGroup) finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findRequiredView(source, R.id.layout_chemistry, "field 'layoutChemistry'");
    target.layoutChemistry = (ViewGroup) finder.castView(view, R.id.layout_chemistry, "field 'layoutChemistry'");
    view = finder.findRequiredView(source, R.id.image_avatar_bg, "field 'imageAvatarBg'");
    target.imageAvatarBg = (CircleImageView) finder.castView(view, R.id.image_avatar_bg, "field 'imageAvatarBg'");
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar'");
    target.imageAvatar = (CircleImageView) finder.castView(view, R.id.image_avatar, "field 'imageAvatar'");
    view = finder.findRequiredView(source, R.id.text_author, "field 'textAuthor'");
    target.textAuthor = (TextView) finder.castView(view, R.id.text_author, "field 'textAuthor'");
    view = finder.findRequiredView(source, R.id.text_by, "field 'textBy'");
    target.textBy = (TextView) finder.castView(view, R.id.text_by, "field 'textBy'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = (ImageView) finder.castView(view, R.id.image_bg, "field 'imageBg'");
  }

  /**
   * Drops every view reference that bind set, so the holder keeps no views alive; these fields
   * must not be used again after this call.
   */
  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.textName = null;
    target.squadFormationTextView = null;
    target.textDate = null;
    target.textChemistry = null;
    target.textPrice = null;
    target.textRating = null;
    target.progressChemistry = null;
    target.dividerPrice = null;
    target.layoutPrice = null;
    target.layoutChemistry = null;
    target.imageAvatarBg = null;
    target.imageAvatar = null;
    target.textAuthor = null;
    target.textBy = null;
    target.imageBg = null;
  }
}
