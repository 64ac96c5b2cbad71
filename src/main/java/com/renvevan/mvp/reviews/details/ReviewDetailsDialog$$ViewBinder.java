/*
 * Connects the review details dialog to its inflated layout: bind looks up each view by resource
 * id, casts it to the type of the matching dialog field and stores it there, and attaches click
 * listeners that forward to the dialog's handler methods. unbind later clears those same fields.
 * ButterKnife selects this class for ReviewDetailsDialog and its subclasses through the type
 * parameter, so the field and handler names here must match the dialog exactly.
 */
package com.renvevan.mvp.reviews.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

/**
 * The bound T lets one binder serve the dialog and any subclass. Every member it touches must be
 * reachable from this package, which is why the dialog's bound fields and handlers are not
 * private.
 */
public class ReviewDetailsDialog$$ViewBinder<T extends ReviewDetailsDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that views are searched in, and the dialog passes itself through
   * ButterKnife.bind(this, this). Every lookup is required: findRequiredView throws with the
   * quoted description when the id is absent, and castView throws when the view is not of the
   * field's type. A layout edit that drops or retypes a view therefore breaks binding in onCreate
   * rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_user, "field 'textUser'");
    target.textUser = finder.castView(view, R.id.text_user, "field 'textUser'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    // ratingBar and the six progress_* lookups cast to RatingBar and ProgressBar rather than
    // TextView, matching the fields that the dialog fills from the review's ratings.
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.text_likes, "field 'textLikes'");
    target.textLikes = finder.castView(view, R.id.text_likes, "field 'textLikes'");
    view = finder.findRequiredView(source, R.id.text_pluses, "field 'textPluses'");
    target.textPluses = finder.castView(view, R.id.text_pluses, "field 'textPluses'");
    view = finder.findRequiredView(source, R.id.text_minuses, "field 'textMinuses'");
    target.textMinuses = finder.castView(view, R.id.text_minuses, "field 'textMinuses'");
    view = finder.findRequiredView(source, R.id.text_formation, "field 'textFormation'");
    target.textFormation = finder.castView(view, R.id.text_formation, "field 'textFormation'");
    view = finder.findRequiredView(source, R.id.text_position, "field 'textPosition'");
    target.textPosition = finder.castView(view, R.id.text_position, "field 'textPosition'");
    view = finder.findRequiredView(source, R.id.text_games, "field 'textGames'");
    target.textGames = finder.castView(view, R.id.text_games, "field 'textGames'");
    view = finder.findRequiredView(source, R.id.text_gpg, "field 'textGpg'");
    target.textGpg = finder.castView(view, R.id.text_gpg, "field 'textGpg'");
    view = finder.findRequiredView(source, R.id.text_apg, "field 'textApg'");
    target.textApg = finder.castView(view, R.id.text_apg, "field 'textApg'");
    view = finder.findRequiredView(source, R.id.text_pace, "field 'textPace'");
    target.textPace = finder.castView(view, R.id.text_pace, "field 'textPace'");
    view = finder.findRequiredView(source, R.id.progress_pace, "field 'progressPace'");
    target.progressPace = finder.castView(view, R.id.progress_pace, "field 'progressPace'");
    view = finder.findRequiredView(source, R.id.text_shooting, "field 'textShooting'");
    target.textShooting = finder.castView(view, R.id.text_shooting, "field 'textShooting'");
    view = finder.findRequiredView(source, R.id.progress_shooting, "field 'progressShooting'");
    target.progressShooting = finder.castView(view, R.id.progress_shooting, "field 'progressShooting'");
    view = finder.findRequiredView(source, R.id.text_passing, "field 'textPassing'");
    target.textPassing = finder.castView(view, R.id.text_passing, "field 'textPassing'");
    view = finder.findRequiredView(source, R.id.progress_passing, "field 'progressPassing'");
    target.progressPassing = finder.castView(view, R.id.progress_passing, "field 'progressPassing'");
    view = finder.findRequiredView(source, R.id.text_dribbling, "field 'textDribbling'");
    target.textDribbling = finder.castView(view, R.id.text_dribbling, "field 'textDribbling'");
    view = finder.findRequiredView(source, R.id.progress_dribbling, "field 'progressDribbling'");
    target.progressDribbling = finder.castView(view, R.id.progress_dribbling, "field 'progressDribbling'");
    view = finder.findRequiredView(source, R.id.text_defending, "field 'textDefending'");
    target.textDefending = finder.castView(view, R.id.text_defending, "field 'textDefending'");
    view = finder.findRequiredView(source, R.id.progress_defending, "field 'progressDefending'");
    target.progressDefending = finder.castView(view, R.id.progress_defending, "field 'progressDefending'");
    view = finder.findRequiredView(source, R.id.text_physicality, "field 'textPhysicality'");
    target.textPhysicality = finder.castView(view, R.id.text_physicality, "field 'textPhysicality'");
    view = finder.findRequiredView(source, R.id.progress_physicality, "field 'progressPhysicality'");
    target.progressPhysicality = finder.castView(view, R.id.progress_physicality, "field 'progressPhysicality'");
    view = finder.findRequiredView(source, R.id.text_overall, "field 'textOverall'");
    target.textOverall = finder.castView(view, R.id.text_overall, "field 'textOverall'");
    view = finder.findRequiredView(source, R.id.text_value, "field 'textValue'");
    target.textValue = finder.castView(view, R.id.text_value, "field 'textValue'");
    view = finder.findRequiredView(source, R.id.text_gc, "field 'textGc'");
    target.textGc = finder.castView(view, R.id.text_gc, "field 'textGc'");
    view = finder.findRequiredView(source, R.id.text_stamina, "field 'textStamina'");
    target.textStamina = finder.castView(view, R.id.text_stamina, "field 'textStamina'");
    // main_layout and layout_main are two distinct ids feeding two distinct fields, mainLayout and
    // layoutMain. Renaming either id in the layout means changing the matching line here.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.text_details_title, "field 'textDetailsTitle'");
    target.textDetailsTitle = finder.castView(view, R.id.text_details_title, "field 'textDetailsTitle'");
    // The id player_card_view maps to a field with a different name, playerView, so searching for
    // the field name will not find this id.
    view = finder.findRequiredView(source, R.id.player_card_view, "field 'playerView'");
    target.playerView = finder.castView(view, R.id.player_card_view, "field 'playerView'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_up, "field 'textUp'");
    target.textUp = finder.castView(view, R.id.text_up, "field 'textUp'");
    view = finder.findRequiredView(source, R.id.text_down, "field 'textDown'");
    target.textDown = finder.castView(view, R.id.text_down, "field 'textDown'");
    // layout_up is both stored and given a click listener, so the description names the field and
    // the method together. The listener is set on the local view, which is the same object just
    // cast into layoutUp.
    view = finder.findRequiredView(source, R.id.layout_up, "field 'layoutUp' and method 'onLayoutUp'");
    target.layoutUp = finder.castView(view, R.id.layout_up, "field 'layoutUp'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run, so a
    // fast double tap reaches onLayoutUp once. The view argument is ignored because the handler
    // takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLayoutUp();
      }
    });
    // Same pattern as layout_up, forwarding to onLayoutDown; the dialog then waits one second
    // before sending either vote.
    view = finder.findRequiredView(source, R.id.layout_down, "field 'layoutDown' and method 'onLayoutDown'");
    target.layoutDown = finder.castView(view, R.id.layout_down, "field 'layoutDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLayoutDown();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // layout_up_pressed, layout_down_pressed, layout_voting and shadow are stored without castView
    // because their fields are declared as plain View, so no type check is needed.
    view = finder.findRequiredView(source, R.id.layout_up_pressed, "field 'layoutUpPressed'");
    target.layoutUpPressed = view;
    view = finder.findRequiredView(source, R.id.layout_down_pressed, "field 'layoutDownPressed'");
    target.layoutDownPressed = view;
    view = finder.findRequiredView(source, R.id.layout_voting, "field 'layoutVoting'");
    target.layoutVoting = view;
    view = finder.findRequiredView(source, R.id.text_chem_style, "field 'textChemStyle'");
    target.textChemStyle = finder.castView(view, R.id.text_chem_style, "field 'textChemStyle'");
    view = finder.findRequiredView(source, R.id.shadow, "field 'viewShadow'");
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.layout_bc_banner, "field 'layoutBcBanner'");
    target.layoutBcBanner = finder.castView(view, R.id.layout_bc_banner, "field 'layoutBcBanner'");
    // button_close and view_card_cover have no field in the dialog. Only a listener is attached,
    // which is why the description names just the method and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.button_close, "method 'closeDialogClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeDialogClicked();
      }
    });
    // Clicks on the card cover go to onCardClick, which the dialog ignores while maintenance mode
    // is on.
    view = finder.findRequiredView(source, R.id.view_card_cover, "method 'onCardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCardClick();
      }
    });
  }

  /**
   * Sets to null exactly the fields assigned in bind, in the same order, so the dialog no longer
   * refers to the views. The click listeners set in bind stay on the views and are not removed
   * here.
   */
  @Override public void unbind(T target) {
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
    target.mainLayout = null;
    target.textDetailsTitle = null;
    target.playerView = null;
    target.layoutMain = null;
    target.textUp = null;
    target.textDown = null;
    target.layoutUp = null;
    target.layoutDown = null;
    target.progressBar = null;
    target.layoutUpPressed = null;
    target.layoutDownPressed = null;
    target.layoutVoting = null;
    target.textChemStyle = null;
    target.viewShadow = null;
    target.layoutBcBanner = null;
  }
}
