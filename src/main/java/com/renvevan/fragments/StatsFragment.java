/*
 * Shows the attribute values of one player from a list as pairs in rows of stat views.
 * onCreateView inflates the layout and binds the annotated fields. updateStats then stores the
 * list and index and picks the goalkeeper or outfield container by comparing the player's position
 * with the gk string. It fills that container's rows with two values each and hides the other
 * container, showing any missing value as "0". updateStats depends on the bound views, so it must
 * be called only after onCreateView has run.
 */
package com.renvevan.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.Player;
import com.renvevan.view.PlayerStatRowLayout;

import java.util.List;

public class StatsFragment extends Fragment {

    private static final String TAG = StatsFragment.class.getName();

    /**
     * Toggled against layoutGKPlayer: visible for outfield players, gone for goalkeepers.
     */
    @Bind(R.id.stats_common_player)
    LinearLayout layoutCommonPlayer;
    /**
     * Each PlayerStatRowLayout takes two strings through setValues, the first and second value in
     * the order of its name. The ids must match those used by the binder.
     */
    @Bind(R.id.stats_pace_dribbling)
    PlayerStatRowLayout rowPaceDribbling;
    @Bind(R.id.stats_acceleration_agility)
    PlayerStatRowLayout rowAccelerationAgility;
    @Bind(R.id.stats_sprint_speed_balance)
    PlayerStatRowLayout rowSprintSpeedBalance;
    @Bind(R.id.stats_shooting_reactions)
    PlayerStatRowLayout rowShootingReactions;
    @Bind(R.id.stats_positioning_ball_control)
    PlayerStatRowLayout rowPositioningBallConrol;
    @Bind(R.id.stats_finishing_dribbling)
    PlayerStatRowLayout rowFinishingDribbling;
    @Bind(R.id.stats_shot_power_defending)
    PlayerStatRowLayout rowShotPowerDefending;
    @Bind(R.id.stats_long_shots_interceptions)
    PlayerStatRowLayout rowLongShotsInterceptions;
    @Bind(R.id.stats_volleys_heading_accuracy)
    PlayerStatRowLayout rowVolleysHeadingAccurracy;
    @Bind(R.id.stats_penalties_marking)
    PlayerStatRowLayout rowPenaltiesMarking;
    @Bind(R.id.stats_passing_standing_tackle)
    PlayerStatRowLayout rowPassingStandingTackle;
    @Bind(R.id.stats_vision_sliding_tackle)
    PlayerStatRowLayout rowVisionSlidingTackle;
    @Bind(R.id.stats_crossing_physicality)
    PlayerStatRowLayout rowCrossingPhysicality;
    @Bind(R.id.stats_fk_accuracy_jumping)
    PlayerStatRowLayout rowFKAccuracyJumping;
    @Bind(R.id.stats_short_passing_stamina)
    PlayerStatRowLayout rowShortPassingStamina;
    @Bind(R.id.stats_long_passing_strength)
    PlayerStatRowLayout rowLongPassingStrength;
    @Bind(R.id.stats_curve_aggression)
    PlayerStatRowLayout rowCurveAggression;
    /**
     * The opposite of layoutCommonPlayer: it is visible, and only its three rows are filled, when
     * the selected player is a goalkeeper.
     */
    @Bind(R.id.stats_gk_player)
    LinearLayout layoutGKPlayer;
    @Bind(R.id.stats_diving_reflexes)
    PlayerStatRowLayout rowDivingReflexes;
    @Bind(R.id.stats_speed_handling)
    PlayerStatRowLayout rowSpeedHandling;
    @Bind(R.id.stats_kicking_positioning)
    PlayerStatRowLayout rowKickingPositioning;

    /**
     * Compared case-insensitively against a player's position to choose the goalkeeper layout. It
     * is set during binding, so it stays null until onCreateView runs.
     */
    @BindString(R.string.gk)
    String gkText;

    /**
     * Kept from the last updateStats call. The list is held by reference, and both fields are
     * overwritten even when the guard below rejects the input.
     */
    protected List<Player> players;
    protected int selectedIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.pager_stats, container, false);
        // Fills every @Bind and @BindString field from the new view. Before this the row fields
        // are null and updateStats would fail.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Nothing is shown or cleared when the guard fails: with a null or empty list, or an index at
     * or past the end, the previously shown values stay. Example: with three players, playerIndex
     * 2 fills the rows from the third player, while playerIndex 3 fails the guard and changes
     * nothing on screen.
     */
    public void updateStats(List<Player> playerList, int playerIndex) {
        players = playerList;
        selectedIndex = playerIndex;
        // A negative index passes this check and makes get throw, so callers must pass zero or
        // above.
        if (players != null && players.size() > 0 && players.size() > selectedIndex) {
            // The position must be non-null. Any letter case of the gk label counts as a
            // goalkeeper, because case is ignored in the comparison.
            if (players.get(selectedIndex).getPosition().equalsIgnoreCase(gkText)) {
                // GONE rather than INVISIBLE, so the hidden container takes no space in the
                // layout.
                layoutCommonPlayer.setVisibility(View.GONE);
                layoutGKPlayer.setVisibility(View.VISIBLE);
                // gk player; goalkeeper values are read from the same face-stat getters
                String diving = players.get(playerIndex).getPace();
                // This branch indexes by playerIndex while the other uses selectedIndex; both hold
                // the same value at this point.
                String reflexes = players.get(playerIndex).getDribbling();
                String speed = players.get(playerIndex).getShooting();
                String handling = players.get(playerIndex).getDefending();
                String kicking = players.get(playerIndex).getPassing();
                String positioning = players.get(playerIndex).getPhysicality();

                // Absent values become "0" so every row shows a number. An empty string is passed
                // through unchanged.
                diving = diving == null ? "0" : diving;
                reflexes = reflexes == null ? "0" : reflexes;
                speed = speed == null ? "0" : speed;
                handling = handling == null ? "0" : handling;
                kicking = kicking == null ? "0" : kicking;
                positioning = positioning == null ? "0" : positioning;

                // Only the goalkeeper rows are written here. The outfield rows keep whatever they
                // showed before, hidden.
                rowDivingReflexes.setValues(diving, reflexes);
                rowSpeedHandling.setValues(speed, handling);
                rowKickingPositioning.setValues(kicking, positioning);
            } else {
                // Every position that does not match gkText, including an empty one, takes this
                // outfield branch.
                layoutCommonPlayer.setVisibility(View.VISIBLE);
                layoutGKPlayer.setVisibility(View.GONE);
                // common player
                String pace = players.get(selectedIndex).getPace();
                // Each attribute is read separately from the same player. The order of the reads
                // has no effect; only the pairing below matters.
                String dribbling = players.get(selectedIndex).getDribbling();
                String acceleration = players.get(selectedIndex).getAcceleration();
                String agility = players.get(selectedIndex).getAgility();
                String sprintSpeed = players.get(selectedIndex).getSprintSpeed();
                String balance = players.get(selectedIndex).getBalance();
                String shooting = players.get(selectedIndex).getShooting();
                String reactions = players.get(selectedIndex).getReactions();
                String positioning = players.get(selectedIndex).getPositioning();
                String ballControl = players.get(selectedIndex).getBallControl();
                String finishing = players.get(selectedIndex).getFinishing();
                String shotPower = players.get(selectedIndex).getShotPower();
                String defending = players.get(selectedIndex).getDefending();
                String longShots = players.get(selectedIndex).getLongShots();
                String interceptions = players.get(selectedIndex).getInterceptions();
                String volleys = players.get(selectedIndex).getVolleys();
                String headingAccuracy = players.get(selectedIndex).getHeadingAccuracy();
                String penalties = players.get(selectedIndex).getPenalties();
                String marking = players.get(selectedIndex).getMarking();
                String passing = players.get(selectedIndex).getPassing();
                String standingTackle = players.get(selectedIndex).getStandingTackle();
                String vision = players.get(selectedIndex).getVision();
                String slidingTackle = players.get(selectedIndex).getSlidingTackle();
                String crossing = players.get(selectedIndex).getCrossing();
                String physicality = players.get(selectedIndex).getPhysicality();
                String fkAccuracy = players.get(selectedIndex).getFkAccuracy();
                String jumping = players.get(selectedIndex).getJumping();
                String shortPassing = players.get(selectedIndex).getShortPassing();
                String stamina = players.get(selectedIndex).getStamina();
                String longPassing = players.get(selectedIndex).getLongPassing();
                String strength = players.get(selectedIndex).getStrength();
                String curve = players.get(selectedIndex).getCurve();
                String aggression = players.get(selectedIndex).getAggression();

                // The same "0" default as the goalkeeper branch, applied to all thirty-three
                // values.
                pace = pace == null ? "0" : pace;
                dribbling = dribbling == null ? "0" : dribbling;
                acceleration = acceleration == null ? "0" : acceleration;
                agility = agility == null ? "0" : agility;
                sprintSpeed = sprintSpeed == null ? "0" : sprintSpeed;
                balance = balance == null ? "0" : balance;
                shooting = shooting == null ? "0" : shooting;
                reactions = reactions == null ? "0" : reactions;
                positioning = positioning == null ? "0" : positioning;
                ballControl = ballControl == null ? "0" : ballControl;
                finishing = finishing == null ? "0" : finishing;
                shotPower = shotPower == null ? "0" : shotPower;
                defending = defending == null ? "0" : defending;
                longShots = longShots == null ? "0" : longShots;
                interceptions = interceptions == null ? "0" : interceptions;
                volleys = volleys == null ? "0" : volleys;
                headingAccuracy = headingAccuracy == null ? "0" : headingAccuracy;
                penalties = penalties == null ? "0" : penalties;
                marking = marking == null ? "0" : marking;
                passing = passing == null ? "0" : passing;
                standingTackle = standingTackle == null ? "0" : standingTackle;
                vision = vision == null ? "0" : vision;
                slidingTackle = slidingTackle == null ? "0" : slidingTackle;
                crossing = crossing == null ? "0" : crossing;
                physicality = physicality == null ? "0" : physicality;
                fkAccuracy = fkAccuracy == null ? "0" : fkAccuracy;
                jumping = jumping == null ? "0" : jumping;
                shortPassing = shortPassing == null ? "0" : shortPassing;
                stamina = stamina == null ? "0" : stamina;
                longPassing = longPassing == null ? "0" : longPassing;
                strength = strength == null ? "0" : strength;
                curve = curve == null ? "0" : curve;
                aggression = aggression == null ? "0" : aggression;

                // Each row receives its first and second value in the order given. The goalkeeper
                // rows are not touched, so switching from a goalkeeper to an outfield player
                // leaves the old goalkeeper values in the hidden container.
                rowPaceDribbling.setValues(pace, dribbling);
                rowAccelerationAgility.setValues(acceleration, agility);
                rowSprintSpeedBalance.setValues(sprintSpeed, balance);
                rowShootingReactions.setValues(shooting, reactions);
                rowPositioningBallConrol.setValues(positioning, ballControl);
                rowFinishingDribbling.setValues(finishing, dribbling);
                rowShotPowerDefending.setValues(shotPower, defending);
                rowLongShotsInterceptions.setValues(longShots, interceptions);
                rowVolleysHeadingAccurracy.setValues(volleys, headingAccuracy);
                rowPenaltiesMarking.setValues(penalties, marking);
                rowPassingStandingTackle.setValues(passing, standingTackle);
                rowVisionSlidingTackle.setValues(vision, slidingTackle);
                rowCrossingPhysicality.setValues(crossing, physicality);
                rowFKAccuracyJumping.setValues(fkAccuracy, jumping);
                rowShortPassingStamina.setValues(shortPassing, stamina);
                rowLongPassingStrength.setValues(longPassing, strength);
                rowCurveAggression.setValues(curve, aggression);
            }
        }
    }
}
