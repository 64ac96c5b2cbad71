/*
 * Renders a squad's formation on a pitch as one card view per formation card, and moves the cards
 * into place with a ChangeBounds transition. Each card is built twice with the same view id: a
 * visible copy in the pitch container, and a target copy in a detached ConstraintLayout whose
 * constraints are cloned onto the pitch. setPitchContainer must run before any render, because
 * every render path does nothing while the container is null. After a formation change finishes
 * animating, the squad's player-to-card map is rebuilt from the card views.
 */
package com.renvevan.mvp.tactic_builder;

import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.PositionTactic;
import com.renvevan.model.not_obfuscated.PositionTacticData;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.ChemistryHelper;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import app.core.PlayerService;
import app.core.PlayerTactic;
import app.core.PositionTacticUtils;
import app.core.SquadSaveOptions;
import app.core.ViewUtils3;

public class TacticBuilderPitchController extends BaseScreen {
    /**
     * Every card layout built here receives this one card state object, so all cards share it.
     */
    private TacticBuilderCardBase cardState = new TacticBuilderCardBase();
    private PlayerService service;
    private boolean animationEnabled = true;
    private List<Pair<Integer, Integer>> cardCenters;
    private Squad squad = null;
    private TacticBuilderPitchCardLayout.PitchCardListener listener;
    /**
     * Saved per-card tactics; when this is null, each card gets the default tactic for its
     * position and squad type.
     */
    private SquadSaveOptions positionTactics = null;
    /**
     * Kept from the last buildCardLayouts call because runTransition reads it later, from inside a
     * layout callback.
     */
    private boolean firstDraw = false;
    private boolean skipNextAnimation = true; // Skip animation on first render
    private boolean pendingNoAnimation = false; // One-shot suppression of the next move-animation
    private String squadType;
    /**
     * Holds the target copies of the cards; its constraints are the end state that runTransition
     * applies to the pitch.
     */
    private ConstraintLayout tempLayout;
    private ConstraintLayout pitchContainer;

    public TacticBuilderPitchController(TacticBuilderPitchCardLayout.PitchCardListener listener, String squadType) {
        this.listener = listener;
        this.service = ApiClient3.getApi().create(PlayerService.class);
        this.squadType = squadType;
    }

    /**
     * Build card layouts with optional animation control
     *
     * @param firstDraw If true, skip animation on first render
     */
    protected void buildCardLayouts(boolean firstDraw) {
        this.firstDraw = firstDraw;
        if (pitchContainer != null) {
            // Check if pending one-shot no-animation flag is set (from setSquadNoAnimation)
            boolean shouldAnimate = pendingNoAnimation ? false : (!firstDraw || !skipNextAnimation);
            // This is cleared before runTransition recomputes the choice, so at that point only
            // pendingNoAnimation can force a zero duration. Example: a first draw with no pending
            // flag gives shouldAnimate false here.
            skipNextAnimation = false; // Reset for future calls
            // Recycles and removes the existing card views before new ones are added, so a
            // re-render does not stack duplicates.
            clearPitch();
            if (squad != null && squad.getFormation() != null) {
                List<Card> cards = squad.getFormation().getCards();
                if (cards != null) {
                    // Holds one relative center per formation card, in formation order, taken from
                    // the target copies.
                    cardCenters = new ArrayList<>();
                    FbApplication application = FbApplication.getInstance();
                    // A fresh target layout is made for each render; it is not added to the view
                    // tree and serves only as a source of constraints.
                    tempLayout = new ConstraintLayout(pitchContainer.getContext());
                    // Waits until the pitch has laid out the newly added cards, so the transition
                    // starts from their centered positions.
                    pitchContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (pitchContainer != null) {
                                // The listener is removed on its first call, so the transition
                                // runs once per render and not on every later layout pass.
                                pitchContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                if (shouldAnimate) {
                                    // Add delay before animating
                                    pitchContainer.postDelayed(()->retryLayout(), 50);
                                } else {
                                    runTransition(pitchContainer, tempLayout, false);
                                }
                            }
                        }

                        private void retryLayout(){
                            runTransition(pitchContainer, tempLayout, false);
                        }
                    });
                    for (Card card : cards) {
                        // Both copies of this card get this id; ConstraintSet matches views by id,
                        // which is how the target constraints reach the visible card.
                        int commonId = View.generateViewId();

                        // The visible copy, sized from the pitch's current width and height.
                        TacticBuilderPitchCardLayout layout = new TacticBuilderPitchCardLayout(application, pitchContainer, card, pitchContainer.getWidth(), pitchContainer.getHeight(), cardState, listener);
                        layout.setId(commonId);
                        // This sets a null player when the squad's map has no entry for this card
                        // id.
                        layout.setPlayer(squad.getPlayerToCardsMap().get(card.getId()));
                        if (positionTactics != null) {
                            // When saved tactics exist but hold nothing for this card, no tactic
                            // is set on it.
                            PositionTacticData data = positionTactics.getTacticData(card.getId(), card.getPosition(), squadType);
                            if (data != null) {
                                layout.setPositionTactic(new PositionTactic(data.getRole(), data.getFocus()));
                            }
                        } else {
                            layout.setPositionTactic(PositionTacticUtils.getPositionTactic(card.getPosition(), squadType));
                        }
                        pitchContainer.addView(layout);
                        // The card starts centered; the transition moves it from here to its
                        // target position.
                        layout.centerInLayout(card, pitchContainer);


                        // The target copy has the same card and id, but it is placed in tempLayout
                        // at its formation position.
                        TacticBuilderPitchCardLayout layout2 = new TacticBuilderPitchCardLayout(application, pitchContainer, card, pitchContainer.getWidth(), pitchContainer.getHeight(), cardState, listener);
                        layout2.setId(commonId);
                        layout2.setPlayer(squad.getPlayerToCardsMap().get(card.getId()));
                        if (positionTactics != null) {
                            PositionTacticData data = positionTactics.getTacticData(card.getId(), card.getPosition(), squadType);
                            if (data != null) {
                                layout.setPositionTactic(new PositionTactic(data.getRole(), data.getFocus()));
                            }
                        } else {
                            layout.setPositionTactic(PositionTacticUtils.getPositionTactic(card.getPosition(), squadType));
                        }
                        tempLayout.addView(layout2);
                        layout2.placeCard(card, pitchContainer, tempLayout);

                        cardCenters.add(layout2.getRelativeCenter());
                    }
                }
            }
        }
    }

    /**
     * Copies tempLayout's constraints onto the pitch inside a delayed transition, so ChangeBounds
     * animates each card whose id matches. The animate flag only decides whether players are
     * pushed back to the squad when the transition ends; the duration is chosen separately below.
     */
    private void runTransition(ConstraintLayout layout, ConstraintLayout tempLayout, boolean animate) {

        if (layout == null || tempLayout == null) return;

        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(tempLayout);

        Transition changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new DecelerateInterpolator(2f));
        changeBounds.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition pitchTransition) {

            }

            @Override
            public void onTransitionEnd(@NonNull Transition pitchTransition) {
                // The listener detaches itself, so the transition keeps no reference to it after
                // one run.
                pitchTransition.removeListener(this);
                if (animate) {
                    // Only rebuildCards passes true, so the player map is rebuilt after a
                    // formation change finishes, and not after a full render.
                    pushPlayersToSquad();
                }
            }

            @Override
            public void onTransitionCancel(@NonNull Transition pitchTransition) {

            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {

            }
        });

        // Apply one-shot flag if set (beats everything) and consume it
        // Otherwise check firstDraw-based skipping
        boolean shouldAnimate = pendingNoAnimation ? false : (!firstDraw || !skipNextAnimation);
        // The flag is consumed here, so setSquadNoAnimation suppresses exactly one transition.
        pendingNoAnimation = false;

        changeBounds.setDuration(shouldAnimate ? 500L : 0L); // Use 0 duration if skipping animation

        // Start the transition on the layout before applying the constraints
        TransitionManager.beginDelayedTransition(layout, changeBounds);

        // This must follow beginDelayedTransition: the transition captures the start bounds first,
        // then animates to the bounds these constraints produce.
        constraintSet.applyTo(layout);
    }

    private void clearPitch() {
        if (pitchContainer == null) return;
        // Recycles each card view before the container drops it; other child types are removed
        // without recycling.
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            if (pitchContainer.getChildAt(i) instanceof TacticBuilderPitchCardLayout) {
                ((TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i)).recycle();
            }
        }
        pitchContainer.removeAllViews();
        pitchContainer.removeAllViewsInLayout();
        pitchContainer.invalidate();
    }

    private void pushPlayersToSquad() {
        // Cards with no tag or no player are left out, and the new map replaces the squad's map as
        // a whole.
        Map<String, SearchPlayer> playerMap = collectPlayers();
        if (playerMap != null && squad != null) {
            squad.setPlayerToCardsMap(playerMap);
        }
    }

    private Map<String, SearchPlayer> collectPlayers() {
        if (pitchContainer == null) return null;
        Map<String, SearchPlayer> playerMap = new HashMap<>();
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            TacticBuilderPitchCardLayout child = (TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i);
            // The tag holds the card the view currently shows; rebuildCards updates it to the new
            // formation's card.
            Card childCard = (Card) child.getTag();
            SearchPlayer player = child.getPlayer();
            if (childCard != null && player != null) {
                playerMap.put(childCard.getId(), player);
            }
        }
        return playerMap;
    }

    @Override
    public void unregisterScreen() {
        // Presenters are detached before clearPitch removes the views, because afterwards there
        // are no children left to reach.
        super.unregisterScreen();
        resetCards();
        clearPitch();
        // With the container null, render and rebuild calls do no work until setPitchContainer
        // runs again.
        pitchContainer = null;
    }

    private void resetCards() {
        if (pitchContainer != null) {
            for (int i = 0; i < pitchContainer.getChildCount(); i++) {
                if (pitchContainer.getChildAt(i) instanceof TacticBuilderPitchCardLayout) {
                    ((TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i)).detachPresenter();
                }
            }
        }
    }

    private TacticBuilderPitchCardLayout findCardLayout(String id) {
        // A linear scan by card id; it returns null for a missing or empty container, or when no
        // card view has that id.
        if (pitchContainer == null || pitchContainer.getChildCount() == 0) return null;
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            if (pitchContainer.getChildAt(i) instanceof TacticBuilderPitchCardLayout && ((TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i)).getCardId().equals(id)) {
                return (TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i);
            }
        }
        return null;
    }

    private PositionTactic buildPositionTactic(String slot, String position, SquadSaveOptions saveOptions) {
        if (saveOptions == null || slot == null || saveOptions.getPlayerTactics() == null) return null;
        // Strips the prefix to get the slot number, so "cardlid7" gives 7, which is used to look
        // up that slot's saved tactic.
        final int slotNo = ViewUtils3.toInt(slot.replace("cardlid", ""));
        PlayerTactic playerTactic = saveOptions.getPlayerTactics().get(slotNo);
        if (playerTactic != null) {
            // The saved role is resolved against this card's position and the squad type; the
            // focus is taken as saved.
            return new PositionTactic(PositionTacticUtils.getRoleByShort(position, playerTactic.getRole(), squadType), playerTactic.getFocus());
        }
        // A slot with no saved tactic gets an empty tactic rather than null, unlike the
        // missing-input case above.
        return new PositionTactic(null, null);
    }

    /**
     * Moves the existing card views to the current formation instead of recreating them: each view
     * is found by card id, retagged, and paired with a new target copy that shares its id.
     */
    protected void rebuildCards() {
        if (pitchContainer != null && squad != null && squad.getFormation() != null) {
            List<Card> cards = squad.getFormation().getCards();
            if (cards != null) {
                cardCenters = new ArrayList<>();
                FbApplication application = FbApplication.getInstance();
                if (tempLayout != null) {
                    // Clears the previous target layout before it is replaced by a new one.
                    tempLayout.removeAllViews();
                }
                tempLayout = new ConstraintLayout(pitchContainer.getContext());
                for (Card card : cards) {
                    TacticBuilderPitchCardLayout layout = findCardLayout(card.getId());
                    // A formation card with no matching view on the pitch is skipped, so it gets
                    // no target and does not move.
                    if (layout == null) continue;
                    layout.setTag(card);
                    layout.updatePositionText();

                    TacticBuilderPitchCardLayout layout2 = new TacticBuilderPitchCardLayout(application, pitchContainer, card, pitchContainer.getWidth(), pitchContainer.getHeight(), cardState, listener);
                    layout2.setId(layout.getId());
                    layout2.setPlayer(squad.getPlayerToCardsMap().get(card.getId()));
                    // The visible card's tactic is reset to the default for its new position;
                    // saved tactics are not consulted here.
                    layout.setPositionTactic(PositionTacticUtils.getPositionTactic(card.getPosition(), squadType));
                    tempLayout.addView(layout2);
                    layout2.placeCard(card, pitchContainer, tempLayout);
                    cardCenters.add(layout2.getRelativeCenter());
                }
                // Passes true so the player map is pushed to the squad once the move animation
                // ends.
                runTransition(pitchContainer, tempLayout, true);
            }
        }
    }

    public void selectCard(TacticBuilderPitchCardLayout card) {
        if (pitchContainer != null) {
            for (int i = 0; i < pitchContainer.getChildCount(); i++) {
                TacticBuilderPitchCardLayout child = (TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i);
                // Compares by reference: only the passed view is highlighted and all others are
                // cleared, so a null card clears every highlight.
                child.setHighlighted(child == card);
            }
        }
    }

    /**
     * Switches the squad to the given formation, if it differs, and animates the cards
     * to their new places.
     */
    public void setFormation(String formationName) {
        if (squad != null) {
            // The name is normalised before the comparison, and the comparison ignores case, so an
            // equivalent name leaves the squad and its cards untouched.
            String normalizedFormation = ChemistryHelper.normalizeName(formationName);
            if (squad.getFormation() == null || squad.getFormation().getName() == null ||
                    !squad.getFormation().getName().equalsIgnoreCase(normalizedFormation)) {
                squad.setFormation(FbApplication.getDataController().getFormation(normalizedFormation));
                // The rebuild moves the current views rather than redrawing them, so it relies on
                // an earlier render having created views for these card ids.
                rebuildCards();
            }
        }
    }

    /**
     * Set squad and render with animation
     *
     * @param firstDraw If true, skip animation for first render
     */
    public void setSquadAndRender(boolean firstDraw, Squad squad, SquadSaveOptions positionTactics) {
        // Both fields must be set before buildCardLayouts, which reads them from the fields rather
        // than from parameters.
        this.squad = squad;
        this.positionTactics = positionTactics;
        buildCardLayouts(firstDraw);
    }

    /**
     * Set squad for a one-shot no-animation render.
     * The next call to buildCardLayouts() will not animate.
     */
    public void setSquadNoAnimation(boolean firstDraw, Squad squad, SquadSaveOptions positionTactics) {
        // Set before rendering; runTransition reads it and clears it once the pitch has laid out.
        pendingNoAnimation = true;
        setSquadAndRender(firstDraw, squad, positionTactics);
    }

    /**
     * Must be called before rendering; it registers with the event bus on every call.
     */
    public void setPitchContainer(ConstraintLayout pitchContainer) {
        this.pitchContainer = pitchContainer;
        super.registerEventBus();
    }

    public void applyPositionTactics(SquadSaveOptions saveOptions) {
        // Returns without change until a squad with a formation and a card list has been set.
        if (pitchContainer == null || squad == null || squad.getFormation() == null || squad.getFormation().getCards() == null)
            return;
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            if (pitchContainer.getChildAt(i) instanceof TacticBuilderPitchCardLayout) {
                // The card id serves as the slot key for the saved-tactic lookup; a null
                // saveOptions sets a null tactic on every card.
                final String slot = ((TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i)).getCardId();
                final String cardPosition = ((TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i)).getPosition();
                ((TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i)).setPositionTactic(buildPositionTactic(slot, cardPosition, saveOptions));
            }
        }
    }

    public void resetPositionTactics() {
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            TacticBuilderPitchCardLayout child = (TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i);
            Card childCard = (Card) child.getTag();
            if (childCard != null) {
                // Restores the default tactic for each card's position and the squad type,
                // ignoring any saved tactic.
                child.setPositionTactic(PositionTacticUtils.getPositionTactic(childCard.getPosition(), squadType));
            }
        }
    }

    /**
     * Builds one entry per tagged card view, in child order; role and focus are null when a card
     * has no tactic.
     */
    public List<PositionTacticData> getPositionTacticData() {
        List<PositionTacticData> result = new ArrayList<>();
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            TacticBuilderPitchCardLayout child = (TacticBuilderPitchCardLayout) pitchContainer.getChildAt(i);
            Card childCard = (Card) child.getTag();
            if (childCard != null) {
                final PositionTactic positionTactic = child.getPositionTactic();
                result.add(new PositionTacticData(childCard.getId(), childCard.getPosition(),
                        positionTactic != null ? positionTactic.getRole() : null,
                        positionTactic != null ? positionTactic.getFocus() : null
                ));
            }
        }
        return result;
    }
}
