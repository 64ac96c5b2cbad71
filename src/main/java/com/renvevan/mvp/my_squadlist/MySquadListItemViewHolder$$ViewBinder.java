/*
 * Connects each view field of a MySquadListItemViewHolder to the view with the matching id inside
 * one list row, and later drops those references. Every id is looked up with findRequiredView and
 * then type-checked with castView. A row layout that lacks one of the thirteen ids, or holds it as
 * an incompatible view class, therefore fails during bind with an error naming the field, instead
 * of leaving that field null. unbind clears the same thirteen fields.
 */
package com.renvevan.mvp.my_squadlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class MySquadListItemViewHolder$$ViewBinder<T extends MySquadListItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, which the holder's constructor passes in. Each lookup is
   * independent, so the order of these assignments does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mainLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.my_squad_in_list, "field 'mainLayout'"), R.id.my_squad_in_list, "field 'mainLayout'");
    target.squadIconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.squad_in_list_icon, "field 'squadIconImageView'"), R.id.squad_in_list_icon, "field 'squadIconImageView'");
    target.textName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    target.squadFormationTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.squad_in_list_formation, "field 'squadFormationTextView'"), R.id.squad_in_list_formation, "field 'squadFormationTextView'");
    target.textDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
    target.textChemistry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'"), R.id.text_chemistry, "field 'textChemistry'");
    target.textPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_price, "field 'textPrice'"), R.id.text_price, "field 'textPrice'");
    target.textRating = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_rating, "field 'textRating'"), R.id.text_rating, "field 'textRating'");
    target.progressChemistry = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_chemistry, "field 'progressChemistry'"), R.id.progress_chemistry, "field 'progressChemistry'");
    target.imageDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete'"), R.id.image_delete, "field 'imageDelete'");
    // dividerPrice is declared as a plain View, so the found view is assigned without a castView
    // type check.
    target.dividerPrice = (View) finder.findRequiredView(source, R.id.divider_price, "field 'dividerPrice'");
    target.layoutPrice = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'"), R.id.layout_price, "field 'layoutPrice'");
    target.layoutChemistry = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_chemistry, "field 'layoutChemistry'"), R.id.layout_chemistry, "field 'layoutChemistry'");
  }

  /**
   * After this, every view field of the holder is null, and any call on one of them throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.squadIconImageView = null;
    target.textName = null;
    target.squadFormationTextView = null;
    target.textDate = null;
    target.textChemistry = null;
    target.textPrice = null;
    target.textRating = null;
    target.progressChemistry = null;
    target.imageDelete = null;
    target.dividerPrice = null;
    target.layoutPrice = null;
    target.layoutChemistry = null;
  }
}
