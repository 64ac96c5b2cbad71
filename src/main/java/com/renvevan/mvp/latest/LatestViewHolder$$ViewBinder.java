/*
 * Binds the view fields of a LatestViewHolder to the views in its item layout by resource id, and
 * clears them again. bind looks up each id in the source through the ButterKnife Finder, casts the
 * view to the field's type and assigns it. unbind sets the same nineteen fields back to null. Only
 * the outer item layout is required. Every other lookup is optional, so a layout that lacks one of
 * those ids leaves that field null instead of failing.
 */
package com.renvevan.mvp.latest;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * The bound type may be any subclass of LatestViewHolder, because the fields are assigned
 * directly. That direct assignment requires the holder's fields to be non-private and in this
 * package.
 */
public class LatestViewHolder$$ViewBinder<T extends LatestViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup/cast pair reuses the single local view, and the pairs follow the order in which
   * the holder declares its fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the only required lookup: if item_player_layout is missing, the Finder reports an
    // error naming searchPlayerItem instead of returning null.
    view = finder.findRequiredView(source, R.id.item_player_layout, "field 'searchPlayerItem'");
    target.searchPlayerItem = finder.castView(view, R.id.item_player_layout, "field 'searchPlayerItem'");
    // Optional lookups pass no description, and a missing view leaves the field null. This is why
    // LatestViewHolder marks these fields @Nullable.
    view = finder.findOptionalView(source, R.id.layout_card, null);
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    view = finder.findOptionalView(source, R.id.pitch_card_view, null);
    target.cardView = finder.castView(view, R.id.pitch_card_view, "field 'cardView'");
    view = finder.findOptionalView(source, R.id.item_player_name, null);
    target.playerNameTextView = finder.castView(view, R.id.item_player_name, "field 'playerNameTextView'");
    view = finder.findOptionalView(source, R.id.item_player_photo, null);
    target.playerImageView = finder.castView(view, R.id.item_player_photo, "field 'playerImageView'");
    view = finder.findOptionalView(source, R.id.item_player_club, null);
    target.clubImageView = finder.castView(view, R.id.item_player_club, "field 'clubImageView'");
    view = finder.findOptionalView(source, R.id.item_player_rating, null);
    target.playerRatingTextView = finder.castView(view, R.id.item_player_rating, "field 'playerRatingTextView'");
    view = finder.findOptionalView(source, R.id.text_price, null);
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findOptionalView(source, R.id.text_club, null);
    target.textClub = finder.castView(view, R.id.text_club, "field 'textClub'");
    view = finder.findOptionalView(source, R.id.text_nation, null);
    target.textNation = finder.castView(view, R.id.text_nation, "field 'textNation'");
    view = finder.findOptionalView(source, R.id.image_nation, null);
    target.imageNation = finder.castView(view, R.id.image_nation, "field 'imageNation'");
    view = finder.findOptionalView(source, R.id.layout_price, null);
    target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
    view = finder.findOptionalView(source, R.id.layout_name, null);
    target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
    view = finder.findOptionalView(source, R.id.item_player_league, null);
    target.imageLeague = finder.castView(view, R.id.item_player_league, "field 'imageLeague'");
    view = finder.findOptionalView(source, R.id.item_player_alternative_position, null);
    target.textAlternativePositions = finder.castView(view, R.id.item_player_alternative_position, "field 'textAlternativePositions'");
    view = finder.findOptionalView(source, R.id.text_added, null);
    target.textAdded = finder.castView(view, R.id.text_added, "field 'textAdded'");
    view = finder.findOptionalView(source, R.id.image_platform, null);
    target.imagePlatform = finder.castView(view, R.id.image_platform, "field 'imagePlatform'");
    view = finder.findOptionalView(source, R.id.image_stadia, null);
    target.imageStadia = finder.castView(view, R.id.image_stadia, "field 'imageStadia'");
    view = finder.findOptionalView(source, R.id.layout_shared_market_icons, null);
    target.layoutSharedMarketIcons = finder.castView(view, R.id.layout_shared_market_icons, "field 'layoutSharedMarketIcons'");
  }

  /**
   * Drops every view reference held by the target. A later bind call fills them again.
   */
  @Override public void unbind(T target) {
    target.searchPlayerItem = null;
    target.layoutCard = null;
    target.cardView = null;
    target.playerNameTextView = null;
    target.playerImageView = null;
    target.clubImageView = null;
    target.playerRatingTextView = null;
    target.textPrice = null;
    target.textClub = null;
    target.textNation = null;
    target.imageNation = null;
    target.layoutPrice = null;
    target.layoutName = null;
    target.imageLeague = null;
    target.textAlternativePositions = null;
    target.textAdded = null;
    target.imagePlatform = null;
    target.imageStadia = null;
    target.layoutSharedMarketIcons = null;
  }
}
