/*
 * Connects the view fields of ReviewItemViewHolder to the views of one inflated review row, and
 * later releases them. ButterKnife.bind on the holder reaches bind here. It looks up each view by
 * resource id under the given source and assigns it to the matching package-private field of the
 * target, and unbind clears the same fields. Both methods must name the same set of fields, and
 * bind must run before the holder reads any of them.
 */
package com.renvevan.mvp.reviews;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Typed on the holder class so each assignment can write its fields directly; the class sits in
 * the holder's package because those fields have no access modifier.
 */
public class ReviewItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.reviews.ReviewItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder, from the constructor's ButterKnife.bind call, with source being the row
   * view; a view missing from the layout stops binding at that field with an error that names it
   * through the quoted description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails rather than returning null when the id is absent, and castView
    // converts the found View to the field's declared type, here TextView, failing with the same
    // description if the view is of another class.
    target.textRating = finder.castView(finder.findRequiredView(source, R.id.text_rating, "field 'textRating'"), R.id.text_rating, "field 'textRating'");
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textUser = finder.castView(finder.findRequiredView(source, R.id.text_user, "field 'textUser'"), R.id.text_user, "field 'textUser'");
    target.textDate = finder.castView(finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
    target.textDescription = finder.castView(finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
    // The cast target follows the field type, so rating_bar must be a RatingBar in the layout or
    // binding fails at this line.
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
    target.textLikes = finder.castView(finder.findRequiredView(source, R.id.text_likes, "field 'textLikes'"), R.id.text_likes, "field 'textLikes'");
    target.textPluses = finder.castView(finder.findRequiredView(source, R.id.text_pluses, "field 'textPluses'"), R.id.text_pluses, "field 'textPluses'");
    target.textMinuses = finder.castView(finder.findRequiredView(source, R.id.text_minuses, "field 'textMinuses'"), R.id.text_minuses, "field 'textMinuses'");
    target.textFormation = finder.castView(finder.findRequiredView(source, R.id.text_formation, "field 'textFormation'"), R.id.text_formation, "field 'textFormation'");
    target.textPosition = finder.castView(finder.findRequiredView(source, R.id.text_position, "field 'textPosition'"), R.id.text_position, "field 'textPosition'");
    target.textGames = finder.castView(finder.findRequiredView(source, R.id.text_games, "field 'textGames'"), R.id.text_games, "field 'textGames'");
    target.textGpg = finder.castView(finder.findRequiredView(source, R.id.text_gpg, "field 'textGpg'"), R.id.text_gpg, "field 'textGpg'");
    target.textApg = finder.castView(finder.findRequiredView(source, R.id.text_apg, "field 'textApg'"), R.id.text_apg, "field 'textApg'");
    target.textPace = finder.castView(finder.findRequiredView(source, R.id.text_pace, "field 'textPace'"), R.id.text_pace, "field 'textPace'");
    // Each stat pairs a text view with a ProgressBar; both ids must exist, since either one
    // missing throws and leaves every later field unassigned.
    target.progressPace = finder.castView(finder.findRequiredView(source, R.id.progress_pace, "field 'progressPace'"), R.id.progress_pace, "field 'progressPace'");
    target.textShooting = finder.castView(finder.findRequiredView(source, R.id.text_shooting, "field 'textShooting'"), R.id.text_shooting, "field 'textShooting'");
    target.progressShooting = finder.castView(finder.findRequiredView(source, R.id.progress_shooting, "field 'progressShooting'"), R.id.progress_shooting, "field 'progressShooting'");
    target.textPassing = finder.castView(finder.findRequiredView(source, R.id.text_passing, "field 'textPassing'"), R.id.text_passing, "field 'textPassing'");
    target.progressPassing = finder.castView(finder.findRequiredView(source, R.id.progress_passing, "field 'progressPassing'"), R.id.progress_passing, "field 'progressPassing'");
    target.textDribbling = finder.castView(finder.findRequiredView(source, R.id.text_dribbling, "field 'textDribbling'"), R.id.text_dribbling, "field 'textDribbling'");
    target.progressDribbling = finder.castView(finder.findRequiredView(source, R.id.progress_dribbling, "field 'progressDribbling'"), R.id.progress_dribbling, "field 'progressDribbling'");
    target.textDefending = finder.castView(finder.findRequiredView(source, R.id.text_defending, "field 'textDefending'"), R.id.text_defending, "field 'textDefending'");
    target.progressDefending = finder.castView(finder.findRequiredView(source, R.id.progress_defending, "field 'progressDefending'"), R.id.progress_defending, "field 'progressDefending'");
    target.textPhysicality = finder.castView(finder.findRequiredView(source, R.id.text_physicality, "field 'textPhysicality'"), R.id.text_physicality, "field 'textPhysicality'");
    target.progressPhysicality = finder.castView(finder.findRequiredView(source, R.id.progress_physicality, "field 'progressPhysicality'"), R.id.progress_physicality, "field 'progressPhysicality'");
    target.textOverall = finder.castView(finder.findRequiredView(source, R.id.text_overall, "field 'textOverall'"), R.id.text_overall, "field 'textOverall'");
    target.textValue = finder.castView(finder.findRequiredView(source, R.id.text_value, "field 'textValue'"), R.id.text_value, "field 'textValue'");
    target.textGc = finder.castView(finder.findRequiredView(source, R.id.text_gc, "field 'textGc'"), R.id.text_gc, "field 'textGc'");
    target.textStamina = finder.castView(finder.findRequiredView(source, R.id.text_stamina, "field 'textStamina'"), R.id.text_stamina, "field 'textStamina'");
    // The layout id main_layout_review differs from the field name; the error text quotes the
    // field name, layoutMain, not the id.
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.main_layout_review, "field 'layoutMain'"), R.id.main_layout_review, "field 'layoutMain'");
    // Bound to the same card id that applyTheme in the holder passes when setting the card
    // background.
    target.cardView = finder.castView(finder.findRequiredView(source, R.id.card, "field 'cardView'"), R.id.card, "field 'cardView'");
    // Last lookup; any field added to the holder with a new binding needs a matching line here and
    // in unbind.
    target.textChemStyle = finder.castView(finder.findRequiredView(source, R.id.text_chem_style, "field 'textChemStyle'"), R.id.text_chem_style, "field 'textChemStyle'");
  }

  /**
   * Drops every view reference that bind set, so a holder kept after its views are gone does not
   * hold them; fields read after this are null.
   */
  @Override
  public void unbind(T target) {
    // Clears fields in the same order bind assigned them, which makes a missing pair easy to spot.
    target.textRating = null;
    target.textTitle = null;
    target.textUser = null;
    target.textDate = null;
    target.textDescription = null;
    target.ratingBar = null;
    target.textLikes = null;
    target.textPluses = null;
    target.textMinuses = null;
    target.textFormation = null;
    target.textPosition = null;
    target.textGames = null;
    target.textGpg = null;
    target.textApg = null;
    target.textPace = null;
    target.progressPace = null;
    target.textShooting = null;
    target.progressShooting = null;
    target.textPassing = null;
    target.progressPassing = null;
    target.textDribbling = null;
    target.progressDribbling = null;
    target.textDefending = null;
    target.progressDefending = null;
    target.textPhysicality = null;
    target.progressPhysicality = null;
    target.textOverall = null;
    target.textValue = null;
    target.textGc = null;
    target.textStamina = null;
    target.layoutMain = null;
    target.cardView = null;
    target.textChemStyle = null;
  }
}
