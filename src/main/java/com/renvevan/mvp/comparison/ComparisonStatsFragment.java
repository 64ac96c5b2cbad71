/*
 * Shows two players side by side in a fragment, one row per attribute, with each row holding the
 * first player's value and the compared player's value. The views are injected by ButterKnife when
 * the view is created. Data can arrive before or after that: setPlayers stores both players and
 * refreshes at once only if the view already exists, otherwise onCreateView does the first
 * refresh. updateRows fills the general info rows, then uses the first player's position to choose
 * between the goalkeeper layout and the outfield layout, showing one and hiding the other. Missing
 * stat values are shown as "0".
 */
package com.renvevan.mvp.comparison;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.Player;
import app.core.DateUtils;
import app.core.PriceFormatter;
import com.renvevan.view.ComparePlayerInfoRowLayout;
import com.renvevan.view.ComparePlayerStatRowLayout;

/**
 * Holds two Player references and a flag, and turns them into row values. Nothing is drawn until
 * both players are set and the view exists.
 */
public class ComparisonStatsFragment extends Fragment {

    /**
     * View fields are filled by the ButterKnife binder from the ids given here. They are
     * package-private so that binder can assign them, and they stay null until onCreateView binds
     * them.
     */
    @Bind(R.id.row_general) ComparePlayerStatRowLayout rowGeneral;
    @Bind(R.id.row_price) ComparePlayerInfoRowLayout rowPrice;
    @Bind(R.id.row_foot) ComparePlayerInfoRowLayout rowFoot;
    @Bind(R.id.row_skills) ComparePlayerInfoRowLayout rowSkills;
    @Bind(R.id.row_weak_foot) ComparePlayerInfoRowLayout rowWeakFoot;
    @Bind(R.id.row_height) ComparePlayerInfoRowLayout rowHeight;
    @Bind(R.id.row_age) ComparePlayerInfoRowLayout rowAge;
    @Bind(R.id.row_def_work_rate) ComparePlayerInfoRowLayout rowDefWorkRate;
    @Bind(R.id.row_att_work_rate) ComparePlayerInfoRowLayout rowAttWorkRate;

    /**
     * Container for the outfield stat rows. It is VISIBLE unless the first player is a goalkeeper,
     * in which case it is GONE.
     */
    @Bind(R.id.layout_no_gk) LinearLayout layoutNoGK;
    @Bind(R.id.row_pace_title) ComparePlayerStatRowLayout rowPaceTitle;
    @Bind(R.id.row_pac_acceleration) ComparePlayerStatRowLayout rowAcceleration;
    @Bind(R.id.row_pac_sprint_speed) ComparePlayerStatRowLayout rowSprintSpeed;
    @Bind(R.id.row_shooting_title) ComparePlayerStatRowLayout rowShootingTitle;
    @Bind(R.id.row_sho_positioning) ComparePlayerStatRowLayout rowPositioning;
    @Bind(R.id.row_sho_finishing) ComparePlayerStatRowLayout rowFinishing;
    @Bind(R.id.row_sho_shot_power) ComparePlayerStatRowLayout rowShotPower;
    @Bind(R.id.row_sho_long_shots) ComparePlayerStatRowLayout rowLongShots;
    @Bind(R.id.row_sho_volleys) ComparePlayerStatRowLayout rowVolleys;
    @Bind(R.id.row_sho_penalties) ComparePlayerStatRowLayout rowPenalties;
    @Bind(R.id.row_dribbling_title) ComparePlayerStatRowLayout rowDribblingTitle;
    @Bind(R.id.row_pac_agility) ComparePlayerStatRowLayout rowAgility;
    @Bind(R.id.row_dri_balance) ComparePlayerStatRowLayout rowBalance;
    @Bind(R.id.row_dri_reactions) ComparePlayerStatRowLayout rowReactions;
    @Bind(R.id.row_dri_ball_control) ComparePlayerStatRowLayout rowBallControl;
    @Bind(R.id.row_pac_dribbling) ComparePlayerStatRowLayout rowDribbling;
    @Bind(R.id.row_defending_title) ComparePlayerStatRowLayout rowDefendingTitle;
    @Bind(R.id.row_def_interceptions) ComparePlayerStatRowLayout rowInterceptions;
    @Bind(R.id.row_def_heading_accuracy) ComparePlayerStatRowLayout rowHeadingAccuracy;
    @Bind(R.id.row_def_marking) ComparePlayerStatRowLayout rowMarking;
    @Bind(R.id.row_def_standing_tackle) ComparePlayerStatRowLayout rowStandingTackle;
    @Bind(R.id.row_pac_sliding_tackle) ComparePlayerStatRowLayout rowSlidingTackle;
    @Bind(R.id.row_passing_title) ComparePlayerStatRowLayout rowPassingTitle;
    @Bind(R.id.row_dri_vision) ComparePlayerStatRowLayout rowVision;
    @Bind(R.id.row_pas_crossing) ComparePlayerStatRowLayout rowCrossing;
    @Bind(R.id.row_pas_fk_accuracy) ComparePlayerStatRowLayout rowFkAccuracy;
    @Bind(R.id.row_pas_short_passing) ComparePlayerStatRowLayout rowShortPassing;
    @Bind(R.id.row_pas_long_passing) ComparePlayerStatRowLayout rowLongPassing;
    @Bind(R.id.row_pas_curve) ComparePlayerStatRowLayout rowCurve;
    @Bind(R.id.row_physicality_title) ComparePlayerStatRowLayout rowPhysicalityTitle;
    @Bind(R.id.row_phy_jumping) ComparePlayerStatRowLayout rowJumping;
    @Bind(R.id.row_phy_stamina) ComparePlayerStatRowLayout rowStamina;
    @Bind(R.id.row_phy_strength) ComparePlayerStatRowLayout rowStrength;
    @Bind(R.id.row_phy_aggression) ComparePlayerStatRowLayout rowAggression;
    @Bind(R.id.row_phy_composure) ComparePlayerStatRowLayout rowComposure;

    /**
     * Container for the goalkeeper rows. Its visibility is always the opposite of layoutNoGK's.
     */
    @Bind(R.id.layout_gk) LinearLayout layoutGK;
    @Bind(R.id.row_diving_title) ComparePlayerStatRowLayout rowDivingTitle;
    @Bind(R.id.row_speed_title) ComparePlayerStatRowLayout rowSpeedTitle;
    @Bind(R.id.row_kicking_title) ComparePlayerStatRowLayout rowKickingTitle;
    @Bind(R.id.row_reflexes_title) ComparePlayerStatRowLayout rowReflexesTitle;
    @Bind(R.id.row_handling_title) ComparePlayerStatRowLayout rowHandlingTitle;
    @Bind(R.id.row_positioning_title) ComparePlayerStatRowLayout rowPositioningTitle;

    /**
     * Loaded from resources at bind time. Positions are compared against it ignoring case to
     * detect a goalkeeper.
     */
    @BindString(R.string.gk) String gkText;

    /**
     * Left-hand player. Together with comparedPlayer it must be non-null before updateRows draws
     * anything.
     */
    protected Player player;
    /**
     * Right-hand player. Its own position is never checked; it is shown in whichever layout the
     * first player's position selects.
     */
    protected Player comparedPlayer;
    /**
     * Set once onCreateView has bound the views, so setPlayers knows whether the row fields can be
     * touched yet. Nothing in this class sets it back to false.
     */
    protected boolean viewCreated = false;

    /**
     * Rebuilds every visible row from the two stored players. Each row gets one value per player
     * through setValues(first, second). The general block is always filled; then exactly one of
     * the two stat blocks is filled and shown.
     */
    public void updateRows() {
        // With either player missing the method does nothing, so rows keep whatever they last
        // showed.
        if (player != null && comparedPlayer != null) {
            String price1 = player.getPrice();
            // An empty or null price becomes "0" before formatting, so PriceFormatter always
            // receives a non-empty string.
            if (price1 == null || price1.isEmpty()) {
                price1 = "0";
            }
            price1 = PriceFormatter.format(price1);
            String foot1 = player.getFoot();
            String skills1 = player.getSkillMoves();
            String weakFoot1 = player.getWeakFoot();
            String height1 = player.getHeight();
            // The age is computed from the birthdate on every refresh rather than stored. For
            // example, if DateUtils.ageInYears returns 27, the row shows "27".
            String age1 = String.valueOf(DateUtils.ageInYears(player.getBirthdate()));
            String attWR1 = player.getAttackWorkRate();
            String defWR1 = player.getDefenseWorkRate();

            String price2 = comparedPlayer.getPrice();
            if (price2 == null || price2.isEmpty()) {
                price2 = "0";
            }
            price2 = PriceFormatter.format(price2);
            String foot2 = comparedPlayer.getFoot();
            String skills2 = comparedPlayer.getSkillMoves();
            String weakFoot2 = comparedPlayer.getWeakFoot();
            String height2 = comparedPlayer.getHeight();
            String age2 = String.valueOf(DateUtils.ageInYears(comparedPlayer.getBirthdate()));
            String attWR2 = comparedPlayer.getAttackWorkRate();
            String defWR2 = comparedPlayer.getDefenseWorkRate();

            // The general row is a header row and receives no player values.
            rowGeneral.setValues(null, null);
            rowPrice.setValues(price1, price2);
            rowFoot.setValues(foot1, foot2);
            rowSkills.setValues(skills1, skills2);
            rowWeakFoot.setValues(weakFoot1, weakFoot2);

            rowHeight.setValues(height1, height2);
            rowAge.setValues(age1, age2);
            rowDefWorkRate.setValues(defWR1, defWR2);
            rowAttWorkRate.setValues(attWR1, attWR2);

            // Only the first player's position decides the layout; any case difference is ignored.
            // The result sets both layouts' visibility, so switching between a goalkeeper and an
            // outfield player on a later call flips them back correctly.
            if (player.getPosition().equalsIgnoreCase(gkText)) {
                layoutNoGK.setVisibility(View.GONE);
                layoutGK.setVisibility(View.VISIBLE);

                // Goalkeeper attributes are stored in the same six slots as the outfield category titles
                String diving1 = player.getPace();
                // The getter-to-row pairing here differs from the outfield branch. For example,
                // reflexes come from getDribblingTitle and speed from getDefendingTitle, so
                // changing Player's fields means keeping both branches in step.
                String reflexes1 = player.getDribblingTitle();
                String handling1 = player.getShootingTitle();
                String speed1 = player.getDefendingTitle();
                String kicking1 = player.getPassingTitle();
                String positioning1 = player.getPhysicalityTitle();

                String diving2 = comparedPlayer.getPace();
                String reflexes2 = comparedPlayer.getDribblingTitle();
                String handling2 = comparedPlayer.getShootingTitle();
                String speed2 = comparedPlayer.getDefendingTitle();
                String kicking2 = comparedPlayer.getPassingTitle();
                String positioning2 = comparedPlayer.getPhysicalityTitle();

                // Only null is replaced with "0". An empty string passes through unchanged, unlike
                // the price check above.
                if (diving1 == null) {
                    diving1 = "0";
                }
                if (reflexes1 == null) {
                    reflexes1 = "0";
                }
                if (handling1 == null) {
                    handling1 = "0";
                }
                if (speed1 == null) {
                    speed1 = "0";
                }
                if (kicking1 == null) {
                    kicking1 = "0";
                }
                if (positioning1 == null) {
                    positioning1 = "0";
                }

                if (diving2 == null) {
                    diving2 = "0";
                }
                if (reflexes2 == null) {
                    reflexes2 = "0";
                }
                if (handling2 == null) {
                    handling2 = "0";
                }
                if (speed2 == null) {
                    speed2 = "0";
                }
                if (kicking2 == null) {
                    kicking2 = "0";
                }
                if (positioning2 == null) {
                    positioning2 = "0";
                }

                // Every goalkeeper row is filled here. The outfield rows keep their earlier values
                // while their container is hidden.
                rowDivingTitle.setValues(diving1, diving2);
                rowReflexesTitle.setValues(reflexes1, reflexes2);
                rowHandlingTitle.setValues(handling1, handling2);
                rowSpeedTitle.setValues(speed1, speed2);
                rowKickingTitle.setValues(kicking1, kicking2);
                rowPositioningTitle.setValues(positioning1, positioning2);
            } else {
                // Outfield branch: the outfield container is shown and the goalkeeper container is
                // hidden before any rows are written.
                layoutNoGK.setVisibility(View.VISIBLE);
                layoutGK.setVisibility(View.GONE);

                // All thirty-five outfield values for the first player are read first and then
                // null-checked in a separate pass. The compared player follows the same two passes
                // below.
                String paceTitle1 = player.getPace();
                String dribblingTitle1 = player.getDribblingTitle();
                String dribbling1 = player.getDribbling();
                String acceleration1 = player.getAcceleration();
                String agility1 = player.getAgility();
                String sprintSpeed1 = player.getSprintSpeed();
                String balance1 = player.getBalance();
                // shootPower1 takes the shooting category value and feeds rowShootingTitle. The
                // separate shotPower1 from getShotPower feeds rowShotPower.
                String shootPower1 = player.getShootingTitle();
                String reactions1 = player.getReactions();
                // positioning1 comes from getPositioningTitle and is used for two rows below.
                String positioning1 = player.getPositioningTitle();
                String ballControl1 = player.getBallControl();
                String finishing1 = player.getFinishing();
                String shotPower1 = player.getShotPower();
                String defending1 = player.getDefendingTitle();
                String longShots1 = player.getLongShots();
                String interceptions1 = player.getInterceptions();
                String volleys1 = player.getVolleys();
                String headingAcc1 = player.getHeadingAccuracy();
                String penalties1 = player.getPenalties();
                String marking1 = player.getMarking();
                String passingTitle1 = player.getPassingTitle();
                String standingTackle1 = player.getStandingTackle();
                String vision1 = player.getVision();
                String slidingTackle1 = player.getSlidingTackle();
                String crossing1 = player.getCrossing();
                String physicalityTitle1 = player.getPhysicalityTitle();
                String fkAcc1 = player.getFkAccuracy();
                String jumping1 = player.getJumping();
                String shortPassing1 = player.getShortPassing();
                String stamina1 = player.getStamina();
                String longPassing1 = player.getLongPassing();
                String strength1 = player.getStrength();
                String curve1 = player.getCurve();
                String aggression1 = player.getAggression();
                String composure1 = player.getComposure();

                // Same rule as the goalkeeper branch: null becomes "0" and any other string, empty
                // included, is shown as is.
                if (paceTitle1 == null) {
                    paceTitle1 = "0";
                }
                if (dribblingTitle1 == null) {
                    dribblingTitle1 = "0";
                }
                if (dribbling1 == null) {
                    dribbling1 = "0";
                }
                if (acceleration1 == null) {
                    acceleration1 = "0";
                }
                if (agility1 == null) {
                    agility1 = "0";
                }
                if (sprintSpeed1 == null) {
                    sprintSpeed1 = "0";
                }
                if (balance1 == null) {
                    balance1 = "0";
                }
                if (shootPower1 == null) {
                    shootPower1 = "0";
                }
                if (reactions1 == null) {
                    reactions1 = "0";
                }
                if (positioning1 == null) {
                    positioning1 = "0";
                }
                if (finishing1 == null) {
                    finishing1 = "0";
                }
                if (ballControl1 == null) {
                    ballControl1 = "0";
                }
                if (shotPower1 == null) {
                    shotPower1 = "0";
                }
                if (defending1 == null) {
                    defending1 = "0";
                }
                if (longShots1 == null) {
                    longShots1 = "0";
                }
                if (interceptions1 == null) {
                    interceptions1 = "0";
                }
                if (volleys1 == null) {
                    volleys1 = "0";
                }
                if (headingAcc1 == null) {
                    headingAcc1 = "0";
                }
                if (penalties1 == null) {
                    penalties1 = "0";
                }
                if (marking1 == null) {
                    marking1 = "0";
                }
                if (passingTitle1 == null) {
                    passingTitle1 = "0";
                }
                if (standingTackle1 == null) {
                    standingTackle1 = "0";
                }
                if (vision1 == null) {
                    vision1 = "0";
                }
                if (slidingTackle1 == null) {
                    slidingTackle1 = "0";
                }
                if (crossing1 == null) {
                    crossing1 = "0";
                }
                if (physicalityTitle1 == null) {
                    physicalityTitle1 = "0";
                }
                if (fkAcc1 == null) {
                    fkAcc1 = "0";
                }
                if (jumping1 == null) {
                    jumping1 = "0";
                }
                if (shortPassing1 == null) {
                    shortPassing1 = "0";
                }
                if (stamina1 == null) {
                    stamina1 = "0";
                }
                if (longPassing1 == null) {
                    longPassing1 = "0";
                }
                if (strength1 == null) {
                    strength1 = "0";
                }
                if (curve1 == null) {
                    curve1 = "0";
                }
                if (aggression1 == null) {
                    aggression1 = "0";
                }
                if (composure1 == null) {
                    composure1 = "0";
                }

                // Mirrors the first player's reads getter for getter, so each pair passed to
                // setValues below comes from the same getter.
                String paceTitle2 = comparedPlayer.getPace();
                String dribblingTitle2 = comparedPlayer.getDribblingTitle();
                String dribbling2 = comparedPlayer.getDribbling();
                String acceleration2 = comparedPlayer.getAcceleration();
                String agility2 = comparedPlayer.getAgility();
                String sprintSpeed2 = comparedPlayer.getSprintSpeed();
                String balance2 = comparedPlayer.getBalance();
                String shootPower2 = comparedPlayer.getShootingTitle();
                String reactions2 = comparedPlayer.getReactions();
                String positioning2 = comparedPlayer.getPositioningTitle();
                String ballControl2 = comparedPlayer.getBallControl();
                String finishing2 = comparedPlayer.getFinishing();
                String shotPower2 = comparedPlayer.getShotPower();
                String defending2 = comparedPlayer.getDefendingTitle();
                String longShots2 = comparedPlayer.getLongShots();
                String interceptions2 = comparedPlayer.getInterceptions();
                String volleys2 = comparedPlayer.getVolleys();
                String headingAcc2 = comparedPlayer.getHeadingAccuracy();
                String penalties2 = comparedPlayer.getPenalties();
                String marking2 = comparedPlayer.getMarking();
                String passingTitle2 = comparedPlayer.getPassingTitle();
                String standingTackle2 = comparedPlayer.getStandingTackle();
                String vision2 = comparedPlayer.getVision();
                String slidingTackle2 = comparedPlayer.getSlidingTackle();
                String crossing2 = comparedPlayer.getCrossing();
                String physicalityTitle2 = comparedPlayer.getPhysicalityTitle();
                String fkAcc2 = comparedPlayer.getFkAccuracy();
                String jumping2 = comparedPlayer.getJumping();
                String shortPassing2 = comparedPlayer.getShortPassing();
                String stamina2 = comparedPlayer.getStamina();
                String longPassing2 = comparedPlayer.getLongPassing();
                String strength2 = comparedPlayer.getStrength();
                String curve2 = comparedPlayer.getCurve();
                String aggression2 = comparedPlayer.getAggression();
                String composure2 = comparedPlayer.getComposure();

                if (paceTitle2 == null) {
                    paceTitle2 = "0";
                }
                if (dribblingTitle2 == null) {
                    dribblingTitle2 = "0";
                }
                if (dribbling2 == null) {
                    dribbling2 = "0";
                }
                if (acceleration2 == null) {
                    acceleration2 = "0";
                }
                if (agility2 == null) {
                    agility2 = "0";
                }
                if (sprintSpeed2 == null) {
                    sprintSpeed2 = "0";
                }
                if (balance2 == null) {
                    balance2 = "0";
                }
                if (shootPower2 == null) {
                    shootPower2 = "0";
                }
                if (reactions2 == null) {
                    reactions2 = "0";
                }
                if (positioning2 == null) {
                    positioning2 = "0";
                }
                if (finishing2 == null) {
                    finishing2 = "0";
                }
                if (ballControl2 == null) {
                    ballControl2 = "0";
                }
                if (shotPower2 == null) {
                    shotPower2 = "0";
                }
                if (defending2 == null) {
                    defending2 = "0";
                }
                if (longShots2 == null) {
                    longShots2 = "0";
                }
                if (interceptions2 == null) {
                    interceptions2 = "0";
                }
                if (volleys2 == null) {
                    volleys2 = "0";
                }
                if (headingAcc2 == null) {
                    headingAcc2 = "0";
                }
                if (penalties2 == null) {
                    penalties2 = "0";
                }
                if (marking2 == null) {
                    marking2 = "0";
                }
                if (passingTitle2 == null) {
                    passingTitle2 = "0";
                }
                if (standingTackle2 == null) {
                    standingTackle2 = "0";
                }
                if (vision2 == null) {
                    vision2 = "0";
                }
                if (slidingTackle2 == null) {
                    slidingTackle2 = "0";
                }
                if (crossing2 == null) {
                    crossing2 = "0";
                }
                if (physicalityTitle2 == null) {
                    physicalityTitle2 = "0";
                }
                if (fkAcc2 == null) {
                    fkAcc2 = "0";
                }
                if (jumping2 == null) {
                    jumping2 = "0";
                }
                if (shortPassing2 == null) {
                    shortPassing2 = "0";
                }
                if (stamina2 == null) {
                    stamina2 = "0";
                }
                if (longPassing2 == null) {
                    longPassing2 = "0";
                }
                if (strength2 == null) {
                    strength2 = "0";
                }
                if (curve2 == null) {
                    curve2 = "0";
                }
                if (aggression2 == null) {
                    aggression2 = "0";
                }
                if (composure2 == null) {
                    composure2 = "0";
                }

                // Rows are filled group by group: pace, shooting, dribbling, defending, passing,
                // physicality. Each call pairs the first player's value with the compared player's
                // value.
                rowPaceTitle.setValues(paceTitle1, paceTitle2);
                rowAcceleration.setValues(acceleration1, acceleration2);
                rowSprintSpeed.setValues(sprintSpeed1, sprintSpeed2);
                rowShootingTitle.setValues(shootPower1, shootPower2);
                // rowPositioningTitle sits in the goalkeeper container, which is hidden in this
                // branch. It is still written here with the outfield positioning value.
                rowPositioningTitle.setValues(positioning1, positioning2);
                rowFinishing.setValues(finishing1, finishing2);
                // Gets the same pair as rowPositioningTitle two lines above, both from
                // getPositioningTitle.
                rowPositioning.setValues(positioning1, positioning2);
                rowShotPower.setValues(shotPower1, shotPower2);
                rowLongShots.setValues(longShots1, longShots2);
                rowVolleys.setValues(volleys1, volleys2);
                rowPenalties.setValues(penalties1, penalties2);
                rowDribblingTitle.setValues(dribblingTitle1, dribblingTitle2);
                rowAgility.setValues(agility1, agility2);
                rowBalance.setValues(balance1, balance2);
                rowReactions.setValues(reactions1, reactions2);
                rowBallControl.setValues(ballControl1, ballControl2);
                rowDribbling.setValues(dribbling1, dribbling2);
                rowDefendingTitle.setValues(defending1, defending2);
                rowInterceptions.setValues(interceptions1, interceptions2);
                rowHeadingAccuracy.setValues(headingAcc1, headingAcc2);
                rowMarking.setValues(marking1, marking2);
                rowStandingTackle.setValues(standingTackle1, standingTackle2);
                rowSlidingTackle.setValues(slidingTackle1, slidingTackle2);
                rowPassingTitle.setValues(passingTitle1, passingTitle2);
                rowVision.setValues(vision1, vision2);
                rowCrossing.setValues(crossing1, crossing2);
                rowFkAccuracy.setValues(fkAcc1, fkAcc2);
                rowShortPassing.setValues(shortPassing1, shortPassing2);
                rowLongPassing.setValues(longPassing1, longPassing2);
                rowCurve.setValues(curve1, curve2);
                rowPhysicalityTitle.setValues(physicalityTitle1, physicalityTitle2);
                rowJumping.setValues(jumping1, jumping2);
                rowStamina.setValues(stamina1, stamina2);
                rowStrength.setValues(strength1, strength2);
                rowAggression.setValues(aggression1, aggression2);
                rowComposure.setValues(composure1, composure2);
            }
        }
    }

    /**
     * Stores both players, replacing any earlier pair, and refreshes at once only if the views are
     * bound. Otherwise the first refresh happens in onCreateView, so callers may set players
     * before the fragment is shown.
     */
    public void setPlayers(Player player1, Player player2) {
        player = player1;
        comparedPlayer = player2;
        // Without this guard, a call made before onCreateView would reach updateRows while the row
        // fields are still null.
        if (viewCreated) {
            updateRows();
        }
    }

    /**
     * The order matters: inflate, then bind, then set the flag, then refresh. updateRows
     * dereferences the bound fields, so it can only run after ButterKnife.bind.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_comparison_stats, container, false);
        // Fills every @Bind and @BindString field from v, including gkText, which updateRows needs
        // for the position check.
        ButterKnife.bind(this, v);
        // From here on, setPlayers refreshes the rows directly.
        viewCreated = true;
        // Draws players that were set before the view existed. If none were set yet, the null
        // check in updateRows makes this a no-op.
        updateRows();
        return v;
    }
}
