package com.renvevan.mvp.cardview.player;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.List;

import lombok.Generated;

import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.CardFocusEvent;
import app.core.CardSelectedEvent;
import app.core.DragCardsEvent;
import app.core.DragEndedEvent;
import app.core.DragEventData;
import org.greenrobot.eventbus.Subscribe;
import app.core.GetPriceReturnedEvent;
import app.core.Logger;
import app.core.OptionsRefreshEvent;
import app.core.PedestalStopEvent;
import app.core.PitchSelectionEvent;
import app.core.PlayerChangedEvent;
import app.core.PlayerPrice;
import app.core.PlayerSelectedEvent;
import app.core.ResourceLoader2;
import app.core.SquadUpdateEvent;

// Base controller for player cards, handling drag, drop, and selection logic
public abstract class BasePlayerCardPresenter extends BaseScreen {

    private boolean selectionEnabled = false;
    private int screenType = 822;
    private BasePlayerCardPresenter.PlayerCardState state = BasePlayerCardPresenter.PlayerCardState.NO_EVENT;
    protected PlayerPitchCardLayout cardLayout;
    private int cardSortCode = 902;
    private long lastSwapTime = 0;
    // Tracks the state of a card
    public enum PlayerCardState {
        NO_EVENT,
        EMPTY_CLICKED,
        SELECTED,
        DRAG_STARTED,
        DRAG_ENDED,
    }

    @Generated
    public BasePlayerCardPresenter() {
    }


    protected abstract void openPlayerSelection(SearchPlayer player, Card card, boolean fullSuggestions);


    protected abstract boolean allowsEmptySelection();


    protected abstract boolean usesFilterSort();


    private Squad loadSquad() {
        SquadUpdateEvent squadUpdateEvent = AppServices.getComponent(SquadUpdateEvent.class);
        if (squadUpdateEvent == null) {
            return null;
        }
        return squadUpdateEvent.getSquad();
    }


    private void resetPitchCardView() {
        PlayerPitchCardLayout layout = cardLayout;
        if (layout != null) {
            GenerationsPitchCardView pitchCardView = layout.pitchCardView;
            if (pitchCardView != null) {
                pitchCardView.onCardReset();
            }
        }
    }

    @Override
    public void unregisterScreen() {
        cardLayout = null;
        super.unregisterScreen();
    }


    public boolean allowsDrag() {
        return true;
    }


    protected void onDragEvent(DragEventData data) {
        if (isDragStarted()) {
            throw null;
        }
    }

    protected void onCardsSwapped(PlayerPitchCardLayout first, PlayerPitchCardLayout second) {
        resetPitchCardView();
        cardLayout.setAlpha(1);
        Squad squad = loadSquad();
        if (squad == null) {
            return;
        }
        squad.getPlayerToCardsMap().put(((Card) first.getTag()).getId(), first.getPlayer());
        squad.getPlayerToCardsMap().put(((Card) second.getTag()).getId(), second.getPlayer());

        if(System.currentTimeMillis() - lastSwapTime > 200) {
            SquadUpdateEvent squadUpdateEvent = new SquadUpdateEvent(squad, first.getInfoToggle());
            AppServices.postDelayed2(squadUpdateEvent, 100);
        }
    }

    protected void resetState() {
        state = PlayerCardState.NO_EVENT;
    }

    protected String getBuilderKey() {
        return "empty_card_builder";
    }

    public int getScreenType() {
        return screenType;
    }

    protected boolean isDragStarted() {
        return this.state.equals(PlayerCardState.DRAG_STARTED);
    }

    protected boolean isEmptyClicked() {
        return this.state.equals(PlayerCardState.EMPTY_CLICKED);
    }

    protected boolean isSelected() {
        return this.state.equals(PlayerCardState.SELECTED);
    }

    protected void onPlayerSelected(SearchPlayer selected, Card card) {
    }

    protected void onPriceSelected(PlayerPrice playerPrice) {
        if (isEmptyClicked()) {
            resetState();
            PlayerSelectedEvent holder = AppServices.getComponent(PlayerSelectedEvent.class);
            if (holder != null && holder.getPlayer() != null) {
                SearchPlayer selected = holder.getPlayer();
                selected.setPrice(playerPrice);
                selected.setChemStyle(ResourceLoader2.getInstance(FbApplication.getInstance()).getBasicStyleName());
                this.updatePlayer(selected, false, false, false);
            }
        }
    }

    protected void postCardRemoval() {
        CardSelectedEvent event = new CardSelectedEvent(((Card) this.cardLayout.getTag()).getId(), false);
        AppServices.post(event);
    }

    /**
     * The alternatives icon of a card: the builder lists players for the card's slot, by
     * chemistry and then rating.
     */
    public void onAlternativesClicked(SearchPlayer player, Card card) {
        if (card == null) {
            return;
        }
        AppServices.register(new CardFocusEvent(card.getId()));
        AppServices.register(new app.core.BuilderSortEvent(card, "Chemistry_Score desc, Player_Rating", getScreenType()));
    }

    public void setCardSortCode(int cardSortCode) {
        this.cardSortCode = cardSortCode;
    }

    public void markEmptyClicked() {
        state = PlayerCardState.EMPTY_CLICKED;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    protected void markSelected() {
        state = PlayerCardState.SELECTED;
    }

    public void setCardLayout(PlayerPitchCardLayout cardLayout) {
        this.cardLayout = cardLayout;
        super.registerEventBus();
    }

    public void postDragCards(List<String> cardIds, int touchedCardLocalPosition) {
        Logger.log("drag card hash -> " + touchedCardLocalPosition);
        DragCardsEvent dragCardsEvent = new DragCardsEvent(cardIds, touchedCardLocalPosition);
        AppServices.register(dragCardsEvent);
    }

    public void postDragEnded() {
        AppServices.register(new DragEndedEvent());
    }

    protected void updatePlayer(SearchPlayer player, boolean totwHint, boolean swapAction, boolean removeSwapId) {
        cardLayout.setPlayer(player);
        Squad squad = loadSquad();
        if (squad == null) {
            return;
        }
        squad.getPlayerToCardsMap().put(((Card) this.cardLayout.getTag()).getId(), player);
        AppServices.post(new SquadUpdateEvent(
                false,
                false,
                squad,
                totwHint,
                swapAction,
                removeSwapId,
                false,
                swapAction ? null : ((Card) this.cardLayout.getTag()).getId(),
                this.cardSortCode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DragEventData data) {
        onDragEvent(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerChangedEvent event) {
        if (!isSelected()) {
            return;
        }

        SearchPlayer player = event.getPlayer();
        boolean hasPlayer = player != null;

        if (event.isInPlace()) {
            updatePlayer(event.getPlayer(), hasPlayer, false, false);
        } else {
            updatePlayer(event.getPlayer(), hasPlayer, true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetPriceReturnedEvent event) {
        onPriceSelected(event.getPrice());
    }

    @Subscribe
    public void onEvent(CardFocusEvent event) {
        if (event.getCardId().equalsIgnoreCase(((Card) cardLayout.getTag()).getId())) {

            markEmptyClicked();
        } else {

            resetState();
        }
    }

    @Subscribe
    public void onEvent(CardSelectedEvent event) {

        if (event.getCardId() == null) {
            resetState();
            cardLayout.stopAnimation();
        } else if (event.getCardId().equalsIgnoreCase(((Card) cardLayout.getTag()).getId())) {

            if (cardLayout != null) {
                cardLayout.playSelectionAnimation();
            }
            markSelected();
        } else if (isSelected()) {

            resetState();
            cardLayout.stopAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionsRefreshEvent event) {
        cardLayout.updatePositionText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PedestalStopEvent event) {
        if (isSelected()) {
            cardLayout.stopPedestalAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PitchSelectionEvent event) {
        if (isSelected()) {
            this.cardLayout.startSelection();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DragCardsEvent event) {
        if(cardLayout != null) {
            cardLayout.highlightPositions(event.getCardIds(), event.getTouchedCardPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DragEndedEvent event) {
        if(cardLayout != null) {
            cardLayout.resetPedestal();
        }
    }
}
