/*
 * Connects one price row's nine views to the view holder's fields. bind finds each view by id in
 * the row and casts it to the field's type, and unbind sets all nine fields back to null.
 */
package com.renvevan.mvp.player_prices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PricePlayerItemViewHolder$$ViewBinder<T extends PricePlayerItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row layout, and the quoted field
    // description names the culprit in that error. The layout and these ids must stay in step.
    view = finder.findRequiredView(source, R.id.item_player_photo, "field 'photoImageView'");
    // castView casts to the type of the field being assigned. A layout view of another type fails
    // here, at bind time, rather than later.
    target.photoImageView = finder.castView(view, R.id.item_player_photo, "field 'photoImageView'");
    view = finder.findRequiredView(source, R.id.item_player_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.item_player_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.item_player_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.item_player_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.item_player_club_icon, "field 'clubImageView'");
    target.clubImageView = finder.castView(view, R.id.item_player_club_icon, "field 'clubImageView'");
    view = finder.findRequiredView(source, R.id.item_player_club_name, "field 'clubTextView'");
    target.clubTextView = finder.castView(view, R.id.item_player_club_name, "field 'clubTextView'");
    view = finder.findRequiredView(source, R.id.item_player_nation_icon, "field 'nationImageView'");
    target.nationImageView = finder.castView(view, R.id.item_player_nation_icon, "field 'nationImageView'");
    view = finder.findRequiredView(source, R.id.item_player_nation_name, "field 'nationTextView'");
    target.nationTextView = finder.castView(view, R.id.item_player_nation_name, "field 'nationTextView'");
    view = finder.findRequiredView(source, R.id.item_player_rating, "field 'playerRatingTextView'");
    target.playerRatingTextView = finder.castView(view, R.id.item_player_rating, "field 'playerRatingTextView'");
    // The row's root layout is bound too, so the holder can restyle its background on each bind.
    view = finder.findRequiredView(source, R.id.item_player_layout, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.item_player_layout, "field 'layoutMain'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views. Any holder method that
   * touches them after this would dereference null.
   */
  @Override public void unbind(T target) {
    target.photoImageView = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.clubImageView = null;
    target.clubTextView = null;
    target.nationImageView = null;
    target.nationTextView = null;
    target.playerRatingTextView = null;
    target.layoutMain = null;
  }
}
