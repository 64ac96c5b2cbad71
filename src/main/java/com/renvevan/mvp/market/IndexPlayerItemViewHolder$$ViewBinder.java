/*
 * Connects a market player row to its eleven views. bind looks up each required id in the source
 * and stores the view in the target holder's field, cast to that field's type. unbind nulls every
 * one of those fields. A missing id makes ButterKnife fail with the quoted field description.
 */
package com.renvevan.mvp.market;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class IndexPlayerItemViewHolder$$ViewBinder<T extends IndexPlayerItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_change, "field 'textChange'");
    target.textChange = finder.castView(view, R.id.text_change, "field 'textChange'");
    view = finder.findRequiredView(source, R.id.image_photo, "field 'imagePhoto'");
    target.imagePhoto = finder.castView(view, R.id.image_photo, "field 'imagePhoto'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    // mainLayout is declared as a plain View, so the found view is stored without a cast.
    target.mainLayout = view;
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.text_nation, "field 'textNation'");
    target.textNation = finder.castView(view, R.id.text_nation, "field 'textNation'");
    view = finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'");
    target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
    view = finder.findRequiredView(source, R.id.text_club, "field 'textClub'");
    target.textClub = finder.castView(view, R.id.text_club, "field 'textClub'");
    view = finder.findRequiredView(source, R.id.image_club, "field 'imageClub'");
    target.imageClub = finder.castView(view, R.id.image_club, "field 'imageClub'");
    // Cast to a ViewGroup: this is the container the holder hides when a player has neither a
    // nation image URL nor a club image URL.
    view = finder.findRequiredView(source, R.id.layout_nation, "field 'layoutNation'");
    target.layoutNation = finder.castView(view, R.id.layout_nation, "field 'layoutNation'");
  }

  /**
   * Clearing the references lets the holder drop its views once the row is unbound.
   */
  @Override public void unbind(T target) {
    target.textPrice = null;
    target.textName = null;
    target.textChange = null;
    target.imagePhoto = null;
    target.mainLayout = null;
    target.textRating = null;
    target.textNation = null;
    target.imageNation = null;
    target.textClub = null;
    target.imageClub = null;
    target.layoutNation = null;
  }
}
