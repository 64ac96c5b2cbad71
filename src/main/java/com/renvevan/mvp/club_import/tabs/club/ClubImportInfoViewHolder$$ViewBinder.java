/*
 * Binds the info view holder's nine view fields. For each one it looks up the view in the source
 * by resource id, casts it to the field's declared type and stores it in the target. The unbind
 * method sets the same nine fields back to null. Because findRequiredView is ButterKnife's
 * required lookup, a layout that lacks any of these ids makes binding fail instead of leaving a
 * field null. The quoted field name passed with each id is used only in that failure message.
 */
package com.renvevan.mvp.club_import.tabs.club;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ClubImportInfoViewHolder$$ViewBinder<T extends ClubImportInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, so each field must be assigned before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.layout_club_import_info, "field 'layoutMain'");
    // castView's generic return lets the same call fill a ViewGroup, TextView, ImageView or
    // RatingView field with no explicit cast.
    target.layoutMain = finder.castView(view, R.id.layout_club_import_info, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_squad_value, "field 'textSquadValue'");
    target.textSquadValue = finder.castView(view, R.id.text_squad_value, "field 'textSquadValue'");
    view = finder.findRequiredView(source, R.id.image_ea_club_meta_rating, "field 'imageEaClubMetaRating'");
    target.imageEaClubMetaRating = finder.castView(view, R.id.image_ea_club_meta_rating, "field 'imageEaClubMetaRating'");
    view = finder.findRequiredView(source, R.id.text_ea_club_meta_rating, "field 'textEaClubMetaRating'");
    target.textEaClubMetaRating = finder.castView(view, R.id.text_ea_club_meta_rating, "field 'textEaClubMetaRating'");
    view = finder.findRequiredView(source, R.id.text_ea_club_atk, "field 'textEaClubAtk'");
    target.textEaClubAtk = finder.castView(view, R.id.text_ea_club_atk, "field 'textEaClubAtk'");
    view = finder.findRequiredView(source, R.id.text_ea_club_mid, "field 'textEaClubMid'");
    target.textEaClubMid = finder.castView(view, R.id.text_ea_club_mid, "field 'textEaClubMid'");
    view = finder.findRequiredView(source, R.id.text_ea_club_def, "field 'textEaClubDef'");
    target.textEaClubDef = finder.castView(view, R.id.text_ea_club_def, "field 'textEaClubDef'");
    view = finder.findRequiredView(source, R.id.text_squad_rating, "field 'textSquadRating'");
    target.textSquadRating = finder.castView(view, R.id.text_squad_rating, "field 'textSquadRating'");
    view = finder.findRequiredView(source, R.id.rating_view, "field 'ratingView'");
    target.ratingView = finder.castView(view, R.id.rating_view, "field 'ratingView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned, so the holder no longer holds references to
    // views after unbinding.
    target.layoutMain = null;
    target.textSquadValue = null;
    target.imageEaClubMetaRating = null;
    target.textEaClubMetaRating = null;
    target.textEaClubAtk = null;
    target.textEaClubMid = null;
    target.textEaClubDef = null;
    target.textSquadRating = null;
    target.ratingView = null;
  }
}
