/*
 * Binds the sixteen views of a cheapest-player row into a CheapestPlayerItemViewHolder and nulls
 * them all on unbind. Each id is looked up under the source, cast to the field's type and
 * assigned. No click handlers are set here; the holder attaches its own in bind.
 */
package com.renvevan.mvp.cheapest_by_rating.players_fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CheapestPlayerItemViewHolder$$ViewBinder<T extends CheapestPlayerItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent and names the quoted field in the message. The row
   * layout must therefore contain all sixteen ids, including views the holder later hides, such as
   * the rating, positions, arrow and divider.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.image_player, "field 'imagePlayer'");
    target.imagePlayer = finder.castView(view, R.id.image_player, "field 'imagePlayer'");
    view = finder.findRequiredView(source, R.id.image_nation, "field 'imageNation'");
    target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
    view = finder.findRequiredView(source, R.id.image_club, "field 'imageClub'");
    target.imageClub = finder.castView(view, R.id.image_club, "field 'imageClub'");
    // layoutMain and divider are declared as plain View, so they are assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = view;
    // layoutPlayer and layoutPositions are cast to ViewGroup. A layout that used a non-group view
    // for these ids would fail at the cast.
    view = finder.findRequiredView(source, R.id.layout_player_list_item, "field 'layoutPlayer'");
    target.layoutPlayer = finder.castView(view, R.id.layout_player_list_item, "field 'layoutPlayer'");
    view = finder.findRequiredView(source, R.id.image_league, "field 'imageLeague'");
    target.imageLeague = finder.castView(view, R.id.image_league, "field 'imageLeague'");
    view = finder.findRequiredView(source, R.id.text_view_all, "field 'textViewAll'");
    target.textViewAll = finder.castView(view, R.id.text_view_all, "field 'textViewAll'");
    view = finder.findRequiredView(source, R.id.text_alt_position, "field 'textAltPositions'");
    target.textAltPositions = finder.castView(view, R.id.text_alt_position, "field 'textAltPositions'");
    view = finder.findRequiredView(source, R.id.text_position_short, "field 'textPositionShort'");
    target.textPositionShort = finder.castView(view, R.id.text_position_short, "field 'textPositionShort'");
    view = finder.findRequiredView(source, R.id.text_position_long, "field 'textPositionLong'");
    target.textPositionLong = finder.castView(view, R.id.text_position_long, "field 'textPositionLong'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.image_arrow, "field 'imageArrow'");
    target.imageArrow = finder.castView(view, R.id.image_arrow, "field 'imageArrow'");
    view = finder.findRequiredView(source, R.id.layout_position, "field 'layoutPositions'");
    target.layoutPositions = finder.castView(view, R.id.layout_position, "field 'layoutPositions'");
  }

  /**
   * Clears every field set in bind. Lookup order plays no part, since each field is independent.
   */
  @Override public void unbind(T target) {
    target.textPrice = null;
    target.textName = null;
    target.imagePlayer = null;
    target.imageNation = null;
    target.imageClub = null;
    target.layoutMain = null;
    target.layoutPlayer = null;
    target.imageLeague = null;
    target.textViewAll = null;
    target.textAltPositions = null;
    target.textPositionShort = null;
    target.textPositionLong = null;
    target.textRating = null;
    target.divider = null;
    target.imageArrow = null;
    target.layoutPositions = null;
  }
}
