/*
 * Connects ComparisonStatsFragment's row and layout fields to views found under a given source
 * view, and later clears them. bind looks up each id with findRequiredView, casts the result to
 * the field's declared type with castView, and stores it on the target. It then reads the gk
 * string from the source's resources into gkText. unbind sets every view field bound here back to
 * null. Both methods follow the same field order as the fragment's declarations, and any new @Bind
 * field in the fragment needs one line in each method to stay in step.
 */
package com.renvevan.mvp.comparison;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Generic over ComparisonStatsFragment and its subclasses, so one binder fills the fields of any
 * such instance. It assigns the fields directly, which works because it shares the fragment's
 * package and the fields are package-private.
 */
public class ComparisonStatsFragment$$ViewBinder<T extends ComparisonStatsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the fragment as target and its inflated root view as source. Every view field must
   * be filled before updateRows runs, because updateRows dereferences them without null checks.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line follows the same pattern. findRequiredView looks up the id under source and fails
    // with an error that quotes the field description if no view has that id. castView then casts
    // the view to the field's declared type, so an id that points at a view of another class fails
    // here at bind time rather than later when a row is filled.
    target.rowGeneral = finder.castView(finder.findRequiredView(source, R.id.row_general, "field 'rowGeneral'"), R.id.row_general, "field 'rowGeneral'");
    target.rowPrice = finder.castView(finder.findRequiredView(source, R.id.row_price, "field 'rowPrice'"), R.id.row_price, "field 'rowPrice'");
    target.rowFoot = finder.castView(finder.findRequiredView(source, R.id.row_foot, "field 'rowFoot'"), R.id.row_foot, "field 'rowFoot'");
    target.rowSkills = finder.castView(finder.findRequiredView(source, R.id.row_skills, "field 'rowSkills'"), R.id.row_skills, "field 'rowSkills'");
    target.rowWeakFoot = finder.castView(finder.findRequiredView(source, R.id.row_weak_foot, "field 'rowWeakFoot'"), R.id.row_weak_foot, "field 'rowWeakFoot'");
    target.rowHeight = finder.castView(finder.findRequiredView(source, R.id.row_height, "field 'rowHeight'"), R.id.row_height, "field 'rowHeight'");
    target.rowAge = finder.castView(finder.findRequiredView(source, R.id.row_age, "field 'rowAge'"), R.id.row_age, "field 'rowAge'");
    target.rowDefWorkRate = finder.castView(finder.findRequiredView(source, R.id.row_def_work_rate, "field 'rowDefWorkRate'"), R.id.row_def_work_rate, "field 'rowDefWorkRate'");
    target.rowAttWorkRate = finder.castView(finder.findRequiredView(source, R.id.row_att_work_rate, "field 'rowAttWorkRate'"), R.id.row_att_work_rate, "field 'rowAttWorkRate'");
    // The two container layouts are bound like any row. updateRows shows one of them and sets the
    // other to GONE.
    target.layoutNoGK = finder.castView(finder.findRequiredView(source, R.id.layout_no_gk, "field 'layoutNoGK'"), R.id.layout_no_gk, "field 'layoutNoGK'");
    target.rowPaceTitle = finder.castView(finder.findRequiredView(source, R.id.row_pace_title, "field 'rowPaceTitle'"), R.id.row_pace_title, "field 'rowPaceTitle'");
    // Ids do not always carry the prefix of the group the field sits in; rowAgility, for example,
    // takes a row_pac id. Binding goes purely by id, so the field gets whichever view carries that
    // id in the layout.
    target.rowAcceleration = finder.castView(finder.findRequiredView(source, R.id.row_pac_acceleration, "field 'rowAcceleration'"), R.id.row_pac_acceleration, "field 'rowAcceleration'");
    target.rowSprintSpeed = finder.castView(finder.findRequiredView(source, R.id.row_pac_sprint_speed, "field 'rowSprintSpeed'"), R.id.row_pac_sprint_speed, "field 'rowSprintSpeed'");
    target.rowShootingTitle = finder.castView(finder.findRequiredView(source, R.id.row_shooting_title, "field 'rowShootingTitle'"), R.id.row_shooting_title, "field 'rowShootingTitle'");
    target.rowPositioning = finder.castView(finder.findRequiredView(source, R.id.row_sho_positioning, "field 'rowPositioning'"), R.id.row_sho_positioning, "field 'rowPositioning'");
    target.rowFinishing = finder.castView(finder.findRequiredView(source, R.id.row_sho_finishing, "field 'rowFinishing'"), R.id.row_sho_finishing, "field 'rowFinishing'");
    target.rowShotPower = finder.castView(finder.findRequiredView(source, R.id.row_sho_shot_power, "field 'rowShotPower'"), R.id.row_sho_shot_power, "field 'rowShotPower'");
    target.rowLongShots = finder.castView(finder.findRequiredView(source, R.id.row_sho_long_shots, "field 'rowLongShots'"), R.id.row_sho_long_shots, "field 'rowLongShots'");
    target.rowVolleys = finder.castView(finder.findRequiredView(source, R.id.row_sho_volleys, "field 'rowVolleys'"), R.id.row_sho_volleys, "field 'rowVolleys'");
    target.rowPenalties = finder.castView(finder.findRequiredView(source, R.id.row_sho_penalties, "field 'rowPenalties'"), R.id.row_sho_penalties, "field 'rowPenalties'");
    target.rowDribblingTitle = finder.castView(finder.findRequiredView(source, R.id.row_dribbling_title, "field 'rowDribblingTitle'"), R.id.row_dribbling_title, "field 'rowDribblingTitle'");
    target.rowAgility = finder.castView(finder.findRequiredView(source, R.id.row_pac_agility, "field 'rowAgility'"), R.id.row_pac_agility, "field 'rowAgility'");
    target.rowBalance = finder.castView(finder.findRequiredView(source, R.id.row_dri_balance, "field 'rowBalance'"), R.id.row_dri_balance, "field 'rowBalance'");
    target.rowReactions = finder.castView(finder.findRequiredView(source, R.id.row_dri_reactions, "field 'rowReactions'"), R.id.row_dri_reactions, "field 'rowReactions'");
    target.rowBallControl = finder.castView(finder.findRequiredView(source, R.id.row_dri_ball_control, "field 'rowBallControl'"), R.id.row_dri_ball_control, "field 'rowBallControl'");
    target.rowDribbling = finder.castView(finder.findRequiredView(source, R.id.row_pac_dribbling, "field 'rowDribbling'"), R.id.row_pac_dribbling, "field 'rowDribbling'");
    target.rowDefendingTitle = finder.castView(finder.findRequiredView(source, R.id.row_defending_title, "field 'rowDefendingTitle'"), R.id.row_defending_title, "field 'rowDefendingTitle'");
    target.rowInterceptions = finder.castView(finder.findRequiredView(source, R.id.row_def_interceptions, "field 'rowInterceptions'"), R.id.row_def_interceptions, "field 'rowInterceptions'");
    target.rowHeadingAccuracy = finder.castView(finder.findRequiredView(source, R.id.row_def_heading_accuracy, "field 'rowHeadingAccuracy'"), R.id.row_def_heading_accuracy, "field 'rowHeadingAccuracy'");
    target.rowMarking = finder.castView(finder.findRequiredView(source, R.id.row_def_marking, "field 'rowMarking'"), R.id.row_def_marking, "field 'rowMarking'");
    target.rowStandingTackle = finder.castView(finder.findRequiredView(source, R.id.row_def_standing_tackle, "field 'rowStandingTackle'"), R.id.row_def_standing_tackle, "field 'rowStandingTackle'");
    target.rowSlidingTackle = finder.castView(finder.findRequiredView(source, R.id.row_pac_sliding_tackle, "field 'rowSlidingTackle'"), R.id.row_pac_sliding_tackle, "field 'rowSlidingTackle'");
    target.rowPassingTitle = finder.castView(finder.findRequiredView(source, R.id.row_passing_title, "field 'rowPassingTitle'"), R.id.row_passing_title, "field 'rowPassingTitle'");
    target.rowVision = finder.castView(finder.findRequiredView(source, R.id.row_dri_vision, "field 'rowVision'"), R.id.row_dri_vision, "field 'rowVision'");
    target.rowCrossing = finder.castView(finder.findRequiredView(source, R.id.row_pas_crossing, "field 'rowCrossing'"), R.id.row_pas_crossing, "field 'rowCrossing'");
    target.rowFkAccuracy = finder.castView(finder.findRequiredView(source, R.id.row_pas_fk_accuracy, "field 'rowFkAccuracy'"), R.id.row_pas_fk_accuracy, "field 'rowFkAccuracy'");
    target.rowShortPassing = finder.castView(finder.findRequiredView(source, R.id.row_pas_short_passing, "field 'rowShortPassing'"), R.id.row_pas_short_passing, "field 'rowShortPassing'");
    target.rowLongPassing = finder.castView(finder.findRequiredView(source, R.id.row_pas_long_passing, "field 'rowLongPassing'"), R.id.row_pas_long_passing, "field 'rowLongPassing'");
    target.rowCurve = finder.castView(finder.findRequiredView(source, R.id.row_pas_curve, "field 'rowCurve'"), R.id.row_pas_curve, "field 'rowCurve'");
    target.rowPhysicalityTitle = finder.castView(finder.findRequiredView(source, R.id.row_physicality_title, "field 'rowPhysicalityTitle'"), R.id.row_physicality_title, "field 'rowPhysicalityTitle'");
    target.rowJumping = finder.castView(finder.findRequiredView(source, R.id.row_phy_jumping, "field 'rowJumping'"), R.id.row_phy_jumping, "field 'rowJumping'");
    target.rowStamina = finder.castView(finder.findRequiredView(source, R.id.row_phy_stamina, "field 'rowStamina'"), R.id.row_phy_stamina, "field 'rowStamina'");
    target.rowStrength = finder.castView(finder.findRequiredView(source, R.id.row_phy_strength, "field 'rowStrength'"), R.id.row_phy_strength, "field 'rowStrength'");
    target.rowAggression = finder.castView(finder.findRequiredView(source, R.id.row_phy_aggression, "field 'rowAggression'"), R.id.row_phy_aggression, "field 'rowAggression'");
    target.rowComposure = finder.castView(finder.findRequiredView(source, R.id.row_phy_composure, "field 'rowComposure'"), R.id.row_phy_composure, "field 'rowComposure'");
    // The goalkeeper container and its six title rows come last. They are bound even when the
    // player is not a goalkeeper, because updateRows can write to them in either branch.
    target.layoutGK = finder.castView(finder.findRequiredView(source, R.id.layout_gk, "field 'layoutGK'"), R.id.layout_gk, "field 'layoutGK'");
    target.rowDivingTitle = finder.castView(finder.findRequiredView(source, R.id.row_diving_title, "field 'rowDivingTitle'"), R.id.row_diving_title, "field 'rowDivingTitle'");
    target.rowSpeedTitle = finder.castView(finder.findRequiredView(source, R.id.row_speed_title, "field 'rowSpeedTitle'"), R.id.row_speed_title, "field 'rowSpeedTitle'");
    target.rowKickingTitle = finder.castView(finder.findRequiredView(source, R.id.row_kicking_title, "field 'rowKickingTitle'"), R.id.row_kicking_title, "field 'rowKickingTitle'");
    target.rowReflexesTitle = finder.castView(finder.findRequiredView(source, R.id.row_reflexes_title, "field 'rowReflexesTitle'"), R.id.row_reflexes_title, "field 'rowReflexesTitle'");
    target.rowHandlingTitle = finder.castView(finder.findRequiredView(source, R.id.row_handling_title, "field 'rowHandlingTitle'"), R.id.row_handling_title, "field 'rowHandlingTitle'");
    target.rowPositioningTitle = finder.castView(finder.findRequiredView(source, R.id.row_positioning_title, "field 'rowPositioningTitle'"), R.id.row_positioning_title, "field 'rowPositioningTitle'");
    // gkText is a string, not a view. finder.getContext(source) supplies a Context, and the
    // resource is read once per bind. updateRows compares the player's position against this
    // value.
    target.gkText = finder.getContext(source).getResources().getString(R.string.gk);
  }

  /**
   * Releases the view references taken in bind so the fragment does not hold on to views of a
   * layout that has gone away. After this, calling updateRows with both players set would fail on
   * the first row, so callers must not refresh rows between unbind and the next bind.
   */
  @Override
  public void unbind(T target) {
    // Only view fields are cleared here. gkText keeps the string loaded in bind.
    target.rowGeneral = null;
    target.rowPrice = null;
    target.rowFoot = null;
    target.rowSkills = null;
    target.rowWeakFoot = null;
    target.rowHeight = null;
    target.rowAge = null;
    target.rowDefWorkRate = null;
    target.rowAttWorkRate = null;
    target.layoutNoGK = null;
    target.rowPaceTitle = null;
    target.rowAcceleration = null;
    target.rowSprintSpeed = null;
    target.rowShootingTitle = null;
    target.rowPositioning = null;
    target.rowFinishing = null;
    target.rowShotPower = null;
    target.rowLongShots = null;
    target.rowVolleys = null;
    target.rowPenalties = null;
    target.rowDribblingTitle = null;
    target.rowAgility = null;
    target.rowBalance = null;
    target.rowReactions = null;
    target.rowBallControl = null;
    target.rowDribbling = null;
    target.rowDefendingTitle = null;
    target.rowInterceptions = null;
    target.rowHeadingAccuracy = null;
    target.rowMarking = null;
    target.rowStandingTackle = null;
    target.rowSlidingTackle = null;
    target.rowPassingTitle = null;
    target.rowVision = null;
    target.rowCrossing = null;
    target.rowFkAccuracy = null;
    target.rowShortPassing = null;
    target.rowLongPassing = null;
    target.rowCurve = null;
    target.rowPhysicalityTitle = null;
    target.rowJumping = null;
    target.rowStamina = null;
    target.rowStrength = null;
    target.rowAggression = null;
    target.rowComposure = null;
    target.layoutGK = null;
    target.rowDivingTitle = null;
    target.rowSpeedTitle = null;
    target.rowKickingTitle = null;
    target.rowReflexesTitle = null;
    target.rowHandlingTitle = null;
    target.rowPositioningTitle = null;
  }
}
