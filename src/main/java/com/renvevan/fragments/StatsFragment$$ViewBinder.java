/*
 * Wires the StatsFragment's view fields to the views of an inflated layout, and clears them again.
 * bind looks up each required view by resource id in source, casts it to the field's declared type
 * and stores it on the target. It then reads the goalkeeper label string from the resources of
 * source's context. unbind nulls the same twenty-two view fields so the target drops its
 * references to the view tree, but leaves the string field as it is. bind must run before the
 * target touches any of these fields, and after unbind they stay null until bind runs again.
 */
package com.renvevan.fragments;

import android.view.View;

import com.renvevan.R;

/**
 * Parameterised on T so the same binder serves StatsFragment and any subclass of it. Every field
 * it writes must stay non-private and keep its declared type, because the assignments are made
 * directly on target.
 */
public class StatsFragment$$ViewBinder<T extends com.renvevan.fragments.StatsFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * finder decides how views are searched in source, and target receives the results. Each
     * lookup is required: a missing id stops binding with an error whose message carries the
     * quoted field description, and fields assigned before that point stay set.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same local view is reused for every lookup. Each pair first finds the view, then
        // castView converts it to the type of the field on the left, failing with the same
        // description if the view's class does not match.
        view = finder.findRequiredView(source, R.id.stats_common_player, "field 'layoutCommonPlayer'");
        target.layoutCommonPlayer = finder.castView(view, R.id.stats_common_player, "field 'layoutCommonPlayer'");
        view = finder.findRequiredView(source, R.id.stats_pace_dribbling, "field 'rowPaceDribbling'");
        target.rowPaceDribbling = finder.castView(view, R.id.stats_pace_dribbling, "field 'rowPaceDribbling'");
        view = finder.findRequiredView(source, R.id.stats_acceleration_agility, "field 'rowAccelerationAgility'");
        target.rowAccelerationAgility = finder.castView(view, R.id.stats_acceleration_agility, "field 'rowAccelerationAgility'");
        view = finder.findRequiredView(source, R.id.stats_sprint_speed_balance, "field 'rowSprintSpeedBalance'");
        target.rowSprintSpeedBalance = finder.castView(view, R.id.stats_sprint_speed_balance, "field 'rowSprintSpeedBalance'");
        view = finder.findRequiredView(source, R.id.stats_shooting_reactions, "field 'rowShootingReactions'");
        target.rowShootingReactions = finder.castView(view, R.id.stats_shooting_reactions, "field 'rowShootingReactions'");
        // The description and the field keep the spelling rowPositioningBallConrol used by the
        // fragment, so renaming one side means renaming the other.
        view = finder.findRequiredView(source, R.id.stats_positioning_ball_control, "field 'rowPositioningBallConrol'");
        target.rowPositioningBallConrol = finder.castView(view, R.id.stats_positioning_ball_control, "field 'rowPositioningBallConrol'");
        view = finder.findRequiredView(source, R.id.stats_finishing_dribbling, "field 'rowFinishingDribbling'");
        target.rowFinishingDribbling = finder.castView(view, R.id.stats_finishing_dribbling, "field 'rowFinishingDribbling'");
        view = finder.findRequiredView(source, R.id.stats_shot_power_defending, "field 'rowShotPowerDefending'");
        target.rowShotPowerDefending = finder.castView(view, R.id.stats_shot_power_defending, "field 'rowShotPowerDefending'");
        view = finder.findRequiredView(source, R.id.stats_long_shots_interceptions, "field 'rowLongShotsInterceptions'");
        target.rowLongShotsInterceptions = finder.castView(view, R.id.stats_long_shots_interceptions, "field 'rowLongShotsInterceptions'");
        view = finder.findRequiredView(source, R.id.stats_volleys_heading_accuracy, "field 'rowVolleysHeadingAccurracy'");
        target.rowVolleysHeadingAccurracy = finder.castView(view, R.id.stats_volleys_heading_accuracy, "field 'rowVolleysHeadingAccurracy'");
        view = finder.findRequiredView(source, R.id.stats_penalties_marking, "field 'rowPenaltiesMarking'");
        target.rowPenaltiesMarking = finder.castView(view, R.id.stats_penalties_marking, "field 'rowPenaltiesMarking'");
        view = finder.findRequiredView(source, R.id.stats_passing_standing_tackle, "field 'rowPassingStandingTackle'");
        target.rowPassingStandingTackle = finder.castView(view, R.id.stats_passing_standing_tackle, "field 'rowPassingStandingTackle'");
        view = finder.findRequiredView(source, R.id.stats_vision_sliding_tackle, "field 'rowVisionSlidingTackle'");
        target.rowVisionSlidingTackle = finder.castView(view, R.id.stats_vision_sliding_tackle, "field 'rowVisionSlidingTackle'");
        view = finder.findRequiredView(source, R.id.stats_crossing_physicality, "field 'rowCrossingPhysicality'");
        target.rowCrossingPhysicality = finder.castView(view, R.id.stats_crossing_physicality, "field 'rowCrossingPhysicality'");
        view = finder.findRequiredView(source, R.id.stats_fk_accuracy_jumping, "field 'rowFKAccuracyJumping'");
        target.rowFKAccuracyJumping = finder.castView(view, R.id.stats_fk_accuracy_jumping, "field 'rowFKAccuracyJumping'");
        view = finder.findRequiredView(source, R.id.stats_short_passing_stamina, "field 'rowShortPassingStamina'");
        target.rowShortPassingStamina = finder.castView(view, R.id.stats_short_passing_stamina, "field 'rowShortPassingStamina'");
        view = finder.findRequiredView(source, R.id.stats_long_passing_strength, "field 'rowLongPassingStrength'");
        target.rowLongPassingStrength = finder.castView(view, R.id.stats_long_passing_strength, "field 'rowLongPassingStrength'");
        view = finder.findRequiredView(source, R.id.stats_curve_aggression, "field 'rowCurveAggression'");
        target.rowCurveAggression = finder.castView(view, R.id.stats_curve_aggression, "field 'rowCurveAggression'");
        // The goalkeeper container and its three rows are bound even though the fragment shows
        // only one of the two containers at a time, so the layout must contain both.
        view = finder.findRequiredView(source, R.id.stats_gk_player, "field 'layoutGKPlayer'");
        target.layoutGKPlayer = finder.castView(view, R.id.stats_gk_player, "field 'layoutGKPlayer'");
        view = finder.findRequiredView(source, R.id.stats_diving_reflexes, "field 'rowDivingReflexes'");
        target.rowDivingReflexes = finder.castView(view, R.id.stats_diving_reflexes, "field 'rowDivingReflexes'");
        view = finder.findRequiredView(source, R.id.stats_speed_handling, "field 'rowSpeedHandling'");
        target.rowSpeedHandling = finder.castView(view, R.id.stats_speed_handling, "field 'rowSpeedHandling'");
        view = finder.findRequiredView(source, R.id.stats_kicking_positioning, "field 'rowKickingPositioning'");
        target.rowKickingPositioning = finder.castView(view, R.id.stats_kicking_positioning, "field 'rowKickingPositioning'");
        // Unlike the views, the label comes from the resources of the context that finder derives
        // from source, so it reflects the configuration at bind time. unbind never clears it.
        target.gkText = finder.getContext(source).getResources().getString(R.string.gk);
    }

    /**
     * Releases exactly the fields bind set from views, in the same order. Any later use of them on
     * the target meets null.
     */
    @Override public void unbind(T target) {
        target.layoutCommonPlayer = null;
        target.rowPaceDribbling = null;
        target.rowAccelerationAgility = null;
        target.rowSprintSpeedBalance = null;
        target.rowShootingReactions = null;
        target.rowPositioningBallConrol = null;
        target.rowFinishingDribbling = null;
        target.rowShotPowerDefending = null;
        target.rowLongShotsInterceptions = null;
        target.rowVolleysHeadingAccurracy = null;
        target.rowPenaltiesMarking = null;
        target.rowPassingStandingTackle = null;
        target.rowVisionSlidingTackle = null;
        target.rowCrossingPhysicality = null;
        target.rowFKAccuracyJumping = null;
        target.rowShortPassingStamina = null;
        target.rowLongPassingStrength = null;
        target.rowCurveAggression = null;
        target.layoutGKPlayer = null;
        target.rowDivingReflexes = null;
        target.rowSpeedHandling = null;
        target.rowKickingPositioning = null;
    }
}
