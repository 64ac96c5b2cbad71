/*
 * Drives one pitch card on the squad-builder pitch: it reacts to bus events, tracks one
 * interaction state for that card and writes player changes into the shared squad. attachPitchCard
 * supplies the layout and registers on the event bus, and unregisterScreen drops the layout again.
 * Card clicks move the card into SELECTED after a single or double tap, and empty-card clicks move
 * it into EMPTY_CLICKED. Later price or player-change events are applied only in the matching
 * state, stored in the squad's player-to-cards map under the card id and announced with a new
 * SquadUpdateEvent; subclasses supply binding and edit rules.
 */
package com.renvevan.mvp.generations_builder;

import android.os.Handler;

import app.core.AppServices;
import app.core.RenvevanUrls;
import app.core.BaseScreen;
import app.core.CardClickedEvent;
import app.core.CardDragEvent;
import app.core.EmptyCardClickedEvent;
import app.core.GetPriceReturnedEvent;
import app.core.OptionsRefreshEvent;
import app.core.PlayerChangedEvent;
import app.core.PlayerPrice;
import app.core.ResourceLoader2;
import app.core.SearchPlayerHolder;
import app.core.SelectedPlayerEvent;
import app.core.ShowSelectionEvent;
import app.core.SquadUpdateEvent;
import app.core.StopSelectionAnimationEvent;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.activity.GlobalActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class GenerationsPitchCardPresenter extends BaseScreen {

    protected GenerationsPlayerPitchCardLayout pitchCard;

    /**
     * Set by the first tap on this card and cleared by a second tap or by the 300 ms timer, so the
     * click handler knows which tap it is seeing.
     */
    private boolean tapPending = false;


    public enum PitchCardState {
        NO_EVENT, EMPTY_CLICKED, SELECTED, DRAG_STARTED, DRAG_ENDED
    }

    ;

    /**
     * The card holds one state at a time; handlers check it to decide whether an event applies to
     * this card.
     */
    private PitchCardState state = PitchCardState.NO_EVENT;

    /**
     * Reads the squad from the SquadUpdateEvent held as an AppServices component; returns null
     * when none is registered, and callers then skip their map updates.
     */
    private Squad getSquad() {
        SquadUpdateEvent event = AppServices.getComponent(SquadUpdateEvent.class);
        if (event == null) {
            return null;
        }
        return event.getSquad();
    }

    /**
     * Time of the last swap that raised an update, in milliseconds; starting at 0 means the first
     * swap always raises one.
     */
    private long lastSwapTime = 0;

    @Override
    public void unregisterScreen() {
        // Cleared before unregistering so the delayed tap runnables, which check for null, leave a
        // detached card alone.
        pitchCard = null;
        super.unregisterScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardDragEvent event) {
        onDragStartEvent(event);
    }

    protected void onDragStartEvent(CardDragEvent event) {
        if (!isDragStarted()) {
            return;
        }
        throw null;
    }


    private void refreshPitchCard() {
        if (pitchCard == null) {
            return;
        }
        GenerationsPitchCardView pitchCardView = pitchCard.pitchCardView;
        if (pitchCardView == null) {
            return;
        }
        pitchCardView.onCardReset();
    }

    /**
     * Resets the card view and opacity, then records each layout's player under its own card id.
     * The map is written on every call, but a SquadUpdateEvent is raised, 100 ms later, only when
     * more than 200 ms passed since the last raised one: swaps at 1000 and 1150 ms raise one
     * event, and a third at 1250 ms raises another.
     */
    protected void swapCards(GenerationsPlayerPitchCardLayout srcPlayer, GenerationsPlayerPitchCardLayout targetPlayer) {
        refreshPitchCard();
        pitchCard.setAlpha(1);
        Squad squad = getSquad();
        if (squad == null) {
            return;
        }
        squad.getPlayerToCardsMap().put(((Card) srcPlayer.getTag()).getId(), srcPlayer.getPlayer());
        squad.getPlayerToCardsMap().put(((Card) targetPlayer.getTag()).getId(), targetPlayer.getPlayer());
        // avoid to send too many updates
        if (System.currentTimeMillis() - lastSwapTime > 200) {
            lastSwapTime = System.currentTimeMillis();
            AppServices.raiseEventDelayed(new SquadUpdateEvent(squad), 100);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerChangedEvent event) {
        // Player changes apply only to the selected card; a null player is passed on with
        // playerClicked false.
        if (!isSelected()) {
            return;
        }
        boolean playerClicked = event.getPlayer() != null;
        updatePlayer(event.getPlayer(), playerClicked, true, false);
    }

    /**
     * Shows the player on the card, stores it under this card's id and raises an immediate
     * SquadUpdateEvent. The last event argument is this card's id only when updateReserve is
     * false, otherwise null.
     */
    protected void updatePlayer(SearchPlayer player, boolean playerClicked, boolean updateReserve, boolean updateSquad) {
        pitchCard.setPlayer(player);
        Squad squad = getSquad();
        if (squad == null) {
            return;
        }
        squad.getPlayerToCardsMap().put(((Card) pitchCard.getTag()).getId(), player);
        AppServices.raiseEvent(new SquadUpdateEvent(false, false, squad, playerClicked, updateReserve, updateSquad, false, updateReserve ? null : ((Card) pitchCard.getTag()).getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetPriceReturnedEvent event) {
        applyPrice(event.getPrice());
    }

    public void setEmptyClicked() {
        this.state = PitchCardState.EMPTY_CLICKED;
    }

    protected void setSelected() {
        this.state = PitchCardState.SELECTED;
    }

    protected void resetState() {
        this.state = PitchCardState.NO_EVENT;
    }


    protected abstract boolean isInteractive();

    protected abstract boolean canEdit();


    /**
     * With no thread mode, greenrobot's default delivers this on the posting thread. The card
     * whose id matches, ignoring case, becomes EMPTY_CLICKED, and every other card resets to
     * NO_EVENT, even a selected one, without hiding its selection.
     */
    @Subscribe()
    public void onEvent(EmptyCardClickedEvent event) {
        if (event.getCardId().equalsIgnoreCase(((Card) pitchCard.getTag()).getId())) {
            setEmptyClicked();
        } else {
            resetState();
        }
    }

    @Subscribe
    public void onEvent(CardClickedEvent event) {
        // A click without a card id deselects every card.
        if (event.getCardId() == null) {
            resetState();
            pitchCard.hideSelection();
            return;
        }
        if (event.getCardId().equalsIgnoreCase(((Card) pitchCard.getTag()).getId())) {
            if (tapPending) {
                tapPending = false;
                // This is the SECOND tap within 300ms
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pitchCard != null) {
                            pitchCard.showSelectionPulse();
                        }
                        setSelected();
                        SearchPlayer player = pitchCard != null ? pitchCard.getPlayer() : null;
                        if (player != null
                                && GlobalActivity.getInstance() != null
                                && GlobalActivity.getInstance().getCurrentFragment() instanceof GenerationsBuilderFragmentToBeDeleted) {

                            if (((GenerationsBuilderFragmentToBeDeleted) GlobalActivity.getInstance().getCurrentFragment()).getSquadType() == SquadType.CUSTOM) {
                                AppServices.register(new SearchPlayerHolder(player, event.isFullCards()));
                            } else {
                                String year = player.getYear();
                                if (year == null) {
                                    year = RenvevanUrls.getVersion();
                                }
                                FbApplication.getInstance().getDataStore().loadPlayer(player.getId(), year);
                            }
                        }
                    }
                }, 100);
            } else {
                // This is the FIRST tap
                tapPending = true;
                // First tap: if no second tap clears the flag within 300 ms, the card is only
                // selected and pulses, with no player load.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tapPending) {
                            // The second tap never came, so it was a single tap
                            tapPending = false;
                            if (pitchCard != null) {
                                pitchCard.showSelectionPulse();
                            }
                            setSelected();
                        }
                    }
                }, 300);
            }
            return;
        }

        // A click on another card deselects this one only if it was selected; EMPTY_CLICKED is
        // kept.
        if (isSelected()) {
            resetState();
            pitchCard.hideSelection();
        }

    }

    protected boolean isDragStarted() {
        return state.equals(PitchCardState.DRAG_STARTED);
    }


    protected boolean isEmptyClicked() {
        return state.equals(PitchCardState.EMPTY_CLICKED);
    }

    protected boolean isSelected() {
        return state.equals(PitchCardState.SELECTED);
    }

    /**
     * Acts only on the empty-clicked card and resets its state first, so a repeated price event is
     * ignored. The player comes from the registered SelectedPlayerEvent; it gets the returned
     * price and the basic chem style name, then is placed on this card with no reserve or squad
     * update.
     */
    protected void applyPrice(PlayerPrice playerPrice) {
        if (!isEmptyClicked()) {
            return;
        }
        resetState();
        SelectedPlayerEvent event = AppServices.getComponent(SelectedPlayerEvent.class);
        if (event == null || event.getPlayer() == null) {
            return;
        }
        SearchPlayer player = event.getPlayer();
        player.setPrice(playerPrice);
        ResourceLoader2 resourceLoader = ResourceLoader2.getInstance(FbApplication.getInstance());
        player.setChemStyle(resourceLoader.getBasicStyleName());
        updatePlayer(player, false, false, false);
    }

    protected abstract void bindPlayer(final SearchPlayer player, Card card, boolean updateIfExists);

    protected void onPlayerChosen(SearchPlayer player, Card card) {
    }

    protected String getEmptyCardKey() {
        return "empty_card_default";
    }


    /**
     * Raises a CardClickedEvent with this card's id and full-card flag, which
     * onEvent(CardClickedEvent) treats as a tap on this card.
     */
    protected void postCardEvent() {
        AppServices.raiseEvent(new CardClickedEvent(((Card) pitchCard.getTag()).getId(), pitchCard.isFullCards()));
    }

    public void attachPitchCard(GenerationsPlayerPitchCardLayout pitchCardLayout) {
        // Stored before registering on the bus, since the handlers dereference pitchCard.
        this.pitchCard = pitchCardLayout;
        super.registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionsRefreshEvent event) {
        pitchCard.updatePositionText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopSelectionAnimationEvent event) {
        // Only the selected card reacts to the animation events; others ignore them.
        if (isSelected()) {
            pitchCard.stopSelectionAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowSelectionEvent event) {
        if (isSelected()) {
            pitchCard.showSelection();
        }
    }
}
