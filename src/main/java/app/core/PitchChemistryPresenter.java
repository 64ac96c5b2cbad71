/*
 * Abstract screen presenter that lays out pitch card views for the current squad's formation,
 * works out each starting player's chemistry from the formation's link matrix, and publishes squad
 * totals and connection data as events. attachViews stores the views and registers for events. The
 * sticky SquadUpdateEvent handler then either lays out the pitch once the container has a size, or
 * refreshes card state, chemistry, the connection grid and the stats. Each build places a visible
 * card plus a twin with the same view id in a separate measuring layout. The twin layout's
 * constraints are animated onto the real container, and the connection overlay fades in when that
 * transition ends. The container's first eleven children are read as starting slots in order, so
 * child order must match the rows of chemistryLinks and connectionGrid.
 */
package app.core;

import android.util.Pair;

import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.card_connections.CardConnectionsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardPresenter;
import com.renvevan.mvp.generations_builder.GenerationsPlayerPitchCardLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public abstract class PitchChemistryPresenter extends BaseScreen {
    private boolean bound = false;

    /**
     * Holds the visible cards; set by attachViews and nulled by unregisterScreen, which is why
     * most methods first return when it is null.
     */
    protected ConstraintLayout pitchContainer;
    private CardConnectionsView connectionsView;
    /**
     * Supplies bench players through collectPlayers and receives the cards' enabled and toggled
     * states.
     */
    private PitchPresenter playersProvider;
    /**
     * Card centers taken from the twin cards, in formation card order, and sent with
     * ConnectionsEvent.
     */
    private List<Pair<Integer, Integer>> relativeCenters;
    /**
     * Measuring layout that holds the twin cards; its constraints are cloned and applied to
     * pitchContainer in relayoutConnections.
     */
    private ConstraintLayout connectionLayout;
    /**
     * Symmetric slot-by-slot table of link kinds; fillConnectionGrid writes only the entries of
     * pairs that chemistryLinks marks as linked.
     */
    private ChemistryLink[][] connectionGrid = new ChemistryLink[11][11];

    /**
     * True at start and after a formation change, so the next non-silent SquadUpdateEvent lays out
     * the pitch instead of refreshing cards; rebuildWithFormation clears it.
     */
    private boolean needsRebuild = true;
    /**
     * Count of cards holding a player after the last refreshCards pass; compared on the next pass.
     */
    private int lastFilledCount = 0;
    /**
     * Formation adjacency matrix indexed [slot][slot], loaded in rebuildWithFormation; while null,
     * every chemistry and link count step does nothing.
     */
    private boolean[][] chemistryLinks;
    /**
     * When non-null, getSquad returns this instead of the squad of the sticky update event.
     */
    private Squad squadOverride = null;
    /**
     * Chooses a 50 ms delayed, 500 ms animated relayout over an immediate, zero-length one.
     */
    private boolean animateOnLayout = true;
    private SquadType squadType;
    /**
     * Service used by submitSquad to save squads and by the BuilderSortEvent handler to search
     * players.
     */
    private PlayerService squadApi = ApiClient3.getApi().create(PlayerService.class);
    private SquadUpdateEvent lastSquadEvent;

    /**
     * With toggle true the card's toggled state flips; with false it is cleared, so every refresh
     * pass without a toggle resets it.
     */
    private void applyToggle(GenerationsPlayerPitchCardLayout cardView, boolean toggle) {
        cardView.setToggled(toggle ? !cardView.isToggled() : false);
    }

    /**
     * Unlike applyToggle, a false toggle leaves the chem-toggled state as it is; only true flips
     * it.
     */
    private void applyChemToggle(GenerationsPlayerPitchCardLayout cardView, boolean toggle) {
        if (!toggle) return;
        cardView.setChemToggled(toggle ? !cardView.isChemToggled() : false);
    }

    /**
     * Publishes the squad's current manager so listeners can stay in step; does nothing without a
     * squad or manager.
     */
    private void postManagerUpdate() {
        Squad squad = getSquad();
        if (squad == null || squad.getManager() == null) return;
        DeleteManagerEvent event = new DeleteManagerEvent(squad.getManager(), true);
        AppServices.register(event);
    }

    /**
     * For each slot linked to this card that holds a player, adds the level of the link between
     * the two players and counts the player. The sum, the count, the slot position and the manager
     * go to calculateChemistry. For example, three linked slots with two filled at levels 2 and 1
     * give totalChem 3 and linkedPlayers 2.
     */
    private void updateChemistry(SearchPlayer player, Card card) {
        if (chemistryLinks == null) return;
        Squad squad = getSquad();
        if (squad == null) return;

        // The card's row in chemistryLinks; playerAtSlot reads neighbours by the same index as
        // container children.
        int pos = SlotIndexes.indexOf(card.getId());
        int totalChem = 0;
        int linkedPlayers = 0;
        for (int i = 0; i < 11; i++) {
            if (i == pos || !chemistryLinks[pos][i]) continue;
            SearchPlayer link = playerAtSlot(i);
            if (link == null) continue;
            linkedPlayers += 1;
            totalChem += ChemistryHelper.linkTypeLevel(ChemistryHelper.getChemistryLink(player, link));
        }

        int chem = ChemistryHelper.calculateChemistry(card.getPosition(), player, totalChem, linkedPlayers, squad.getManager());
        String position = card.getPosition();
        String playerPosition = player.getPosition();
        player.setPositionColor(ChemistryHelper.getPositionColor(position, playerPosition));
        player.setChemistry(chem);
        // Chemistry, position colour and manager bonus are all stored on the player object, which
        // the card view shows on its next redraw.
        player.setManagerChemistry(ChemistryHelper.getManagerNationBonus(player, squad.getManager()));
    }

    /**
     * Players of a special year move to the slot position only if their full position list
     * contains it; otherwise their position is left alone.
     */
    private void updatePosition(SearchPlayer player, String slotPosition) {
        if (ViewUtils3.isSpecialYear(player.getYear())) {
            if (player.getFullPositionsList().contains(slotPosition)) {
                player.setPosition(slotPosition);
            }
            return;
        }

        String position = player.getPosition();
        // For other players, the slot position is taken only when the formation record named after
        // the current position lists it; otherwise the position is written back unchanged.
        position = hasAlternatePosition(player.getPosition(), slotPosition) ? slotPosition : position;
        player.setPosition(position);
    }

    /**
     * A new options presenter is requested for each card view built, twins included.
     */
    protected abstract GenerationsPitchCardPresenter createCardOptions();

    /**
     * Sums the chemistry of the filled starting slots and caps it at 100; eleven players at 10
     * each give 110, which returns 100.
     */
    public int getTotalChemistry() {
        int total = 0;
        for (int i = 0; i < 11; i++) {
            SearchPlayer player = playerAtSlot(i);
            if (player == null) continue;
            total += player.getChemistry();
        }
        return total > 100 ? 100 : total;
    }

    /**
     * Sums the prices of filled, tradable starters that have a price value; a non-numeric value
     * makes Integer.parseInt throw.
     */
    public int getTotalPrice() {
        int total = 0;
        for (int i = 0; i < 11; i++) {
            SearchPlayer player = playerAtSlot(i);
            if (player == null || player.getPrice() == null || player.getPrice().getValue() == null) continue;
            if (player.isUntradable()) continue;
            total += Integer.parseInt(player.getPrice().getValue());
        }
        return total;
    }

    /**
     * Rating is the average of starters and bench, plus each starter's full excess over that
     * average and half of each bench player's excess, divided by the count again. For example, ten
     * starters at 80 and one at 91 with no bench: total 891, count 11, average 81. The 91 adds 10,
     * giving 901, and 901 / 11 returns 81.
     */
    public int getOverallRating() {
        Map<String, SearchPlayer> cardMap = playersProvider.collectPlayers();
        // Without bench data the rating is 0, even when starters are present.
        if (cardMap == null) return 0;

        double total = 0;

        for (int i = 0; i < 11; i++) {
            SearchPlayer player = playerAtSlot(i);
            if (player == null) continue;
            total += player.getRating() == null ? 0 : Integer.parseInt(player.getRating());
        }

        int subsCount = 0;
        // Bench players sit at slots 11 to 17, which slotToCardId turns into card ids "cardlid12"
        // to "cardlid18".
        for (int i = 0; i < 7; i++) {
            SearchPlayer player = cardMap.get(slotToCardId(i + 11));
            if (player == null) continue;
            total += player.getRating() == null ? 0 : Integer.parseInt(player.getRating());
            subsCount += 1;
        }

        // all eleven starting slots always count, filled or not
        int count = subsCount + 11;
        // Empty starting slots add 0 to the total but still count, so they lower the average.
        double average = total / count;

        for (int i = 0; i < 11; i++) {
            SearchPlayer player = playerAtSlot(i);
            if (player == null) continue;
            double rating = player.getRating() == null ? 0 : Integer.parseInt(player.getRating());
            // Only ratings above the average add anything; starters add their whole excess.
            if (rating > average) {
                total += rating - average;
            }
        }

        for (int i = 0; i < 7; i++) {
            SearchPlayer player = cardMap.get(slotToCardId(i + 11));
            if (player == null) continue;
            double rating = player.getRating() == null ? 0 : Integer.parseInt(player.getRating());
            if (rating > average) {
                // Bench players add half their excess.
                total += (rating - average) / 2;
            }
        }

        // Math.round returns a long, so the division by count is integer division and floor
        // changes nothing.
        return (int) Math.floor(Math.round(total) / count);
    }

    /**
     * Hides the overlay and destroys the current cards, then gives each formation card a visible
     * view constrained to the container. Each also gets a twin in the measuring layout that shares
     * the same generated view id. Because the ids match, a ConstraintSet cloned from the twins
     * moves the visible cards when relayoutConnections applies it.
     */
    protected void buildPitch() {
        if (pitchContainer == null) return;
        if (connectionsView != null) connectionsView.setVisibility(View.GONE);

        clearPitchCards();

        Squad squad = getSquad();
        if (squad == null || squad.getFormation() == null) return;

        List<Card> cards = squad.getFormation().getCards();
        if (cards == null) return;

        relativeCenters = new ArrayList<>();
        FbApplication app = FbApplication.getInstance();

        connectionLayout = new ConstraintLayout(pitchContainer.getContext());

        // Registered before the cards are added, so it fires on the layout pass after they are
        // placed.
        ViewTreeObserver connectionsObserver = pitchContainer.getViewTreeObserver();
        connectionsObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // CUSTOM squads push the card state to the squad after the transition, instead of
                // posting stats.
                boolean transitionForceUpdate = squadType == SquadType.CUSTOM;
                if (pitchContainer == null) return;
                // Removes itself first so that each build triggers the relayout just once.
                pitchContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (animateOnLayout) {
                    boolean forceUpdate = transitionForceUpdate;
                    pitchContainer.postDelayed(() -> relayoutConnections(pitchContainer, connectionLayout, forceUpdate), 50);
                } else {
                    relayoutConnections(pitchContainer, connectionLayout, transitionForceUpdate);
                }
            }
        });

        for (Card card : cards) {
            // Shared by the visible card and its twin so that the cloned constraints find the
            // visible view.
            int cardId = View.generateViewId();

            GenerationsPlayerPitchCardLayout pitchCard = new GenerationsPlayerPitchCardLayout(
                    app, pitchContainer, card, pitchContainer.getWidth(), pitchContainer.getHeight(),
                    createCardOptions()
            );
            pitchCard.setId(cardId);
            pitchCard.setPlayer(squad.getPlayerToCardsMap().get(card.getId()));
            if (squadType == SquadType.CUSTOM) {
                pitchCard.setFullCards(true);
            }
            pitchContainer.addView(pitchCard);
            // The visible card is placed from the container's own constraints; the twin below is
            // laid out inside the measuring layout.
            pitchCard.fillParentConstraints(card, pitchContainer);

            GenerationsPlayerPitchCardLayout measureCard = new GenerationsPlayerPitchCardLayout(
                    app, pitchContainer, card, pitchContainer.getWidth(), pitchContainer.getHeight(),
                    createCardOptions()
            );
            measureCard.setId(cardId);
            measureCard.setPlayer(squad.getPlayerToCardsMap().get(card.getId()));
            if (squadType == SquadType.CUSTOM) {
                measureCard.setFullCards(true);
            }
            connectionLayout.addView(measureCard);
            measureCard.layoutCard(card, pitchContainer, connectionLayout);
            // Centers are collected in formation card order, one per twin.
            relativeCenters.add(measureCard.getRelativeCenter());
        }
    }

    /**
     * Clones the measuring layout's constraints and applies them to the container inside a delayed
     * ChangeBounds transition, so the cards slide to their measured places. When it ends, the
     * overlay fades in and either the card state is pushed or the stats are posted. Nothing
     * happens when either layout is null.
     */
    private void relayoutConnections(ConstraintLayout container, ConstraintLayout measureLayout, boolean forceUpdate) {
        if (container != null && measureLayout != null) {
            ConstraintSet currentConstraints = new ConstraintSet();
            currentConstraints.clone(measureLayout);
            Transition transition = new ChangeBounds();
            transition.setInterpolator(new DecelerateInterpolator(2));
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(@NonNull Transition transition) {
                }

                @Override
                public void onTransitionCancel(@NonNull Transition transition) {
                }

                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    transition.removeListener(this);
                    runFadeIn();
                    if (forceUpdate) {
                        pushSquadStateToCards();
                        if (playersProvider != null) {
                            playersProvider.setCardsEnabled(isFirstCardCustom());
                        }
                    } else {
                        postSquadStats();
                    }
                }

                @Override
                public void onTransitionPause(@NonNull Transition transition) {
                }

                @Override
                public void onTransitionResume(@NonNull Transition transition) {
                }
            });
            // With animation off the duration is 0, yet the end callback still carries out the
            // follow-up steps.
            transition.setDuration(animateOnLayout ? 500 : 0);
            TransitionManager.beginDelayedTransition(container, transition);
            currentConstraints.applyTo(container);
        }
    }

    /**
     * Releases the card presenters before destroying the card views. It then nulls the container
     * so that later events find no pitch, and drops the sticky PitchDestroyEvent.
     */
    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        resetCardStates();
        clearPitchCards();
        pitchContainer = null;
        AppServices.removeStickyEvent(PitchDestroyEvent.class);
    }

    /**
     * Maps a zero-based slot to a one-based card id, so slot 0 gives "cardlid1"; -1 gives null.
     */
    public static String slotToCardId(int slot) {
        if (slot == -1) return null;
        return "cardlid" + (slot + 1);
    }

    /**
     * The squad comes from the override if one is set, else from the last sticky SquadUpdateEvent,
     * else null.
     */
    protected Squad getSquad() {
        if (squadOverride != null) return squadOverride;
        SquadUpdateEvent event = AppServices.getComponent(SquadUpdateEvent.class);
        return event == null ? null : event.getSquad();
    }

    public void setSquadType(SquadType squadType) {
        this.squadType = squadType;
    }

    /**
     * Returns the first card view whose card id equals the one given, skipping children of other
     * types.
     */
    private GenerationsPlayerPitchCardLayout findCardLayout(String cardId) {
        if (pitchContainer == null || pitchContainer.getChildCount() == 0) return null;

        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            if (!(pitchContainer.getChildAt(i) instanceof GenerationsPlayerPitchCardLayout)) continue;
            if (!((GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i)).getCardId().equals(cardId)) continue;
            return (GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i);
        }

        return null;
    }

    /**
     * The overlay turns VISIBLE only when the fade ends; buildPitch and rearrangePitch hide it
     * beforehand.
     */
    private void runFadeIn() {
        if (connectionsView == null) return;
        Animation fadeIn = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_in);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                connectionsView.setVisibility(View.VISIBLE);
            }
        });
        connectionsView.startAnimation(fadeIn);
    }

    /**
     * Swaps in the named formation when the name differs, ignoring case, when the squad has none,
     * or when the event is forced. It marks a rebuild and posts an update, which sends control to
     * layoutWhenReady.
     */
    @Subscribe
    public void onEvent(FormationChangedEvent event) {
        Squad squad = getSquad();
        if (squad == null) return;
        if (squad.getFormation() == null || !squad.getFormation().getName().equalsIgnoreCase(event.getFormationName()) || event.isForced()) {
            squad.setFormation(FbApplication.getDataController().getFormation(event.getFormationName()));
            needsRebuild = true;
            AppServices.post(new SquadUpdateEvent(squad));
        }
    }

    /**
     * Releases each card's presenter; used in unregisterScreen before the cards are destroyed.
     */
    private void resetCardStates() {
        if (pitchContainer == null) return;
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            if (!(pitchContainer.getChildAt(i) instanceof GenerationsPlayerPitchCardLayout)) continue;
            ((GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i)).releasePresenter();
        }
    }

    private void applyCardStates(boolean addEvent, boolean updateAll, boolean hasToggle, boolean hasChemToggle, String updateCard) {
        refreshCards(addEvent, updateAll, hasToggle, hasChemToggle, updateCard, false);
    }

    /**
     * For each card it updates the position, recomputes chemistry, sets the toggled state, and
     * redraws if needed. With updateCard set, only that card's player may change position.
     * Otherwise editing screens reposition every player unless updateAll is set. Cards without a
     * player keep playerChanged true, so the redraw rule always lets them through.
     */
    private void refreshCards(boolean addEvent, boolean updateAll, boolean hasToggle, boolean hasChemToggle, String updateCard, boolean isTotw) {
        if (pitchContainer == null) return;

        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout childView = (GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i);
            childView.setTotwSquad(isTotw);
            Card card = (Card) childView.getTag();
            SearchPlayer player = childView.getPlayer();
            boolean playerChanged = true;
            // Neither side changes during the loop, so this is the same for every card.
            boolean countUnchanged = lastFilledCount == countFilledCards();
            if (player != null && card != null) {
                String code = player.getStringCode();
                if (updateCard != null) {
                    if (updateCard.equalsIgnoreCase(card.getId())) {
                        updatePosition(player, card.getPosition());
                    }
                } else if (allowsEditing() && !updateAll) {
                    updatePosition(player, card.getPosition());
                }
                updateChemistry(player, card);
                applyToggle(childView, hasToggle);
                // The player's code is compared before and after the position and chemistry
                // updates; a difference means the card shows something new.
                boolean unchanged = ViewUtils3.isSameValue(code, player.getStringCode());
                if (unchanged && !childView.isToggled()) {
                    playerChanged = false;
                }
            }
            if (!addEvent) {
                // When players are not being kept, every card's selection is cleared and a
                // CardResetEvent is sent.
                resetPlayerCard(childView);
            }
            applyChemToggle(childView, hasChemToggle);
            // The bulb depends on neighbours, so it is recomputed for every card, filled or empty.
            childView.setHasBulb(needsBulb((Card) childView.getTag()));
            // redraw when the player changed or the number of filled cards stayed the same
            if (playerChanged || childView.isChemToggled() || countUnchanged) {
                childView.setPlayer(player);
                childView.refreshViews();
            }
        }
        // Recorded after the pass, so the next pass compares against this one.
        lastFilledCount = countFilledCards();
        PitchPresenter provider = playersProvider;
        if (provider != null) {
            provider.setCardsToggled(hasToggle);
        }
    }

    /**
     * Fills connectionGrid from the players now in each pair of linked slots; pairs that are not
     * linked keep whatever they held.
     */
    private void fillConnectionGrid() {
        if (chemistryLinks == null) return;

        // the grid is symmetric, so each linked pair is computed once
        for (int i = 0; i < 11; i++) {
            for (int j = i + 1; j < 11; j++) {
                if (!chemistryLinks[i][j]) continue;
                ChemistryLink link = ChemistryHelper.getChemistryLink(playerAtSlot(i), playerAtSlot(j));
                connectionGrid[i][j] = link;
                connectionGrid[j][i] = link;
            }
        }
    }

    /**
     * Each card is destroyed before the views are removed, and the container is invalidated so it
     * redraws empty.
     */
    private void clearPitchCards() {
        if (pitchContainer == null) return;

        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            if (!(pitchContainer.getChildAt(i) instanceof GenerationsPlayerPitchCardLayout)) continue;
            ((GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i)).destroy();
        }

        pitchContainer.removeAllViews();
        pitchContainer.removeAllViewsInLayout();
        pitchContainer.invalidate();
    }

    /**
     * Counts children holding both a Card tag and a player.
     */
    private int countFilledCards() {
        if (pitchContainer == null) return 0;

        int count = 0;

        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i);
            Card card = (Card) cardView.getTag();
            SearchPlayer player = cardView.getPlayer();
            if (player == null || card == null) continue;
            count += 1;
        }

        return count;
    }

    /**
     * Drops the cached best-chemistry squad and its selection when the incoming squad differs from
     * it by equalsForBestChemistry; nothing happens when nothing is cached.
     */
    private void updateChemistryCache(Squad squad) {
        if (SquadCache.getCurrentSquad() == null) return;
        if (SquadCache.getCurrentSquad().equalsForBestChemistry(squad)) return;
        SquadCache.setCurrentSquad(null);
        SquadCache.setSelected(null);
    }

    /**
     * Bundles rating, chemistry and price into one SquadStatsEvent.
     */
    private void postSquadStats() {
        SquadSaveInfo squadSaveInfo = new SquadSaveInfo(
                getOverallRating(), getTotalChemistry(), getTotalPrice()
        );
        SquadStatsEvent reqEvent = new SquadStatsEvent(squadSaveInfo);
        AppServices.post(reqEvent);
    }

    private void rebuildSquad(boolean updateAll) {
        rebuildWithFormation(updateAll, false);
    }

    protected abstract boolean allowsEditing();

    /**
     * The first child's full-card mode stands for the whole pitch; with no container or no
     * children the squad type decides.
     */
    private boolean isFirstCardCustom() {
        boolean isCustom = false;
        if (pitchContainer == null) {
            isCustom = squadType == SquadType.CUSTOM;
        } else {
            if (pitchContainer.getChildCount() > 0) {
                isCustom = ((GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(0)).isFullCards();
            } else {
                isCustom = squadType == SquadType.CUSTOM;
            }
        }
        return isCustom;
    }

    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isCardSwapAllowed() {
        return false;
    }

    /**
     * Views are stored before registering, so handlers that run on registration find the container
     * and provider set.
     */
    public void attachViews(ConstraintLayout pitchContainer, PitchPresenter playersProvider, CardConnectionsView connectionsView) {
        this.pitchContainer = pitchContainer;
        this.playersProvider = playersProvider;
        this.connectionsView = connectionsView;
        super.registerEventBus();
    }

    /**
     * Cards are sized from the container, so the rebuild waits for the first layout when width or
     * height is still 0. Expects pitchContainer to be non-null.
     */
    private void layoutWhenReady(boolean updateAll) {
        if (pitchContainer.getHeight() > 0 && pitchContainer.getWidth() > 0) {
            rebuildSquad(updateAll);
        } else {
            ViewTreeObserver viewTreeObserver = pitchContainer.getViewTreeObserver();
            if (!viewTreeObserver.isAlive()) return;

            // Removes itself after the rebuild, so it runs just once.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rebuildSquad(updateAll);
                    if (AppUtils.isDebugBuild()) {
                        if (pitchContainer != null)
                            pitchContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        if (pitchContainer != null)
                            pitchContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * Clears needsRebuild first, so the update posted at the end goes down the refresh branch
     * instead of rebuilding again. A full build runs when forced or when no card views exist;
     * otherwise the existing cards are rearranged.
     */
    private void rebuildWithFormation(boolean updateAll, boolean forceFullBuild) {
        needsRebuild = false;
        Squad squad = getSquad();
        if (squad == null || squad.getFormation() == null) return;

        // Links are loaded before the build, so chemistry and bulbs in the later refresh use the
        // new formation.
        chemistryLinks = FbApplication.getDataController().getFormationLinks(squad.getFormation().getName());
        if (forceFullBuild) {
            buildPitch();
        } else if (!hasPitchCards()) {
            buildPitch();
        } else {
            rearrangePitch();
        }
        AppServices.post(new SquadUpdateEvent(false, false, squad, false, updateAll, false, false));
    }

    /**
     * first is the number of slots linked to the card and second how many of them hold a player,
     * so missing counts empty neighbours. Note && binds before ||. Four links with one filled give
     * missing 3, so false. Three links with one filled give missing 2, so true. Two links with
     * none filled give false. An unknown card gives (0, 0) and so true.
     */
    protected boolean needsBulb(Card card) {
        Pair<Integer, Integer> counts = countLinkedPlayers(card.getId());
        int missing = counts.first - counts.second;
        return missing <= 1 || counts.second >= 1 && missing <= 2;
    }

    /**
     * Returns the number of linked slots first and the number of filled linked slots second,
     * despite the variable names.
     */
    private Pair<Integer, Integer> countLinkedPlayers(String cardId) {
        Integer total = 0;
        Integer linked = 0;

        int pos = SlotIndexes.indexOf(cardId);
        if (pos != -1 && chemistryLinks != null) {
            for (int i = 0; i < 11; i++) {
                if (i == pos || !chemistryLinks[pos][i]) continue;
                linked += 1;
                SearchPlayer link = playerAtSlot(i);
                if (link == null) continue;
                total += 1;
            }
        }

        return new Pair<>(linked, total);
    }

    /**
     * The slot is the child index; slots past the child count give null.
     */
    private SearchPlayer playerAtSlot(int slot) {
        if (pitchContainer == null || slot >= pitchContainer.getChildCount()) return null;
        GenerationsPlayerPitchCardLayout view = (GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(slot);
        return view.getPlayer();
    }

    /**
     * Filled neighbours in slot order; empty for an unknown card or before links are loaded.
     */
    private List<SearchPlayer> linkedPlayers(String cardId) {
        List<SearchPlayer> result = new ArrayList<>();
        int pos = SlotIndexes.indexOf(cardId);
        if (pos == -1 || chemistryLinks == null) return result;

        for (int i = 0; i < 11; i++) {
            if (i == pos || !chemistryLinks[pos][i]) continue;
            SearchPlayer link = playerAtSlot(i);
            if (link == null) continue;
            result.add(link);
        }

        return result;
    }

    /**
     * The first formation record whose name matches, ignoring case, decides the answer; with no
     * match it is false.
     */
    private boolean hasAlternatePosition(String pitchPosition, String alternate) {
        for (FormationRecord record : FbApplication.getDataController().getFormations()) {
            if (record.getName() == null || !record.getName().equalsIgnoreCase(pitchPosition)) continue;
            return record.getPositions() != null && record.getPositions().contains(alternate);
        }
        return false;
    }

    private boolean hasPitchCards() {
        if (pitchContainer == null || pitchContainer.getChildCount() == 0) return false;

        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            if (pitchContainer.getChildAt(i) instanceof GenerationsPlayerPitchCardLayout) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the squad's formation, hash, name, chemistry and price, and passes the squad id unless
     * it is saved as new. Expects the squad to have a formation. The call runs on the io scheduler
     * and reports on the main thread only if checkConnectionPanel allows it. Success needs status
     * "success" and a returned squad; anything else publishes a failed SquadSavedEvent.
     */
    private void submitSquad(Squad squad, String userToken, String name, int chem, int price, boolean newSave) {
        if (squad == null) return;

        // The hash takes a flag that is true for every type except GENERATIONS, which is also the
        // only type sent as "1".
        String hash = SquadHashHelper.generateHash(squad, squad.getType() != SquadType.GENERATIONS);
        String formation = squad.getFormation().getName();
        String isLegacy = squad.getType() == SquadType.GENERATIONS ? "1" : "0";

        Observable req = squadApi.saveSquad(userToken, formation, hash, name, String.valueOf(chem), String.valueOf(price), isLegacy, "0", newSave ? null : squad.getId());
        requestPlayerRefresh();

        if (checkConnectionPanel()) disposables.add((Disposable) req.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SquadSaveResponse>(true) {
            @Override
            public void onNext(SquadSaveResponse response) {
                if (ViewUtils3.isSameValue(response.getStatus(), "success") && response.getSquad() != null) {
                    AppServices.register(new SquadSavedEvent(true, response.getSquad()));
                } else {
                    AppServices.register(new SquadSavedEvent(false, null));
                }
            }
        }));
    }

    /**
     * Empties every card, the provider's players and the manager, then pushes the empty map to the
     * squad. Expects the container and provider to be attached.
     */
    @Subscribe
    public void onEvent(ClearSquadEvent event) {
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout view = (GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i);
            view.setPlayer(null);
        }
        playersProvider.clearPlayers();

        Squad squad = getSquad();
        if (squad == null) return;
        squad.setManager(null);
        // Posted before the update; when the update handler finds a SquadDirtyEvent it removes it
        // and skips SquadRefreshEvent once.
        AppServices.post(new SquadDirtyEvent());
        AppServices.post(new SquadUpdateEvent(true, squad));
        pushSquadStateToCards();
    }

    private void resetPlayerCard(GenerationsPlayerPitchCardLayout cardView) {
        AppServices.register(new CardResetEvent());
        cardView.hideSelection();
    }

    /**
     * Acts only when the named formation really differs: it sets it, marks a rebuild, posts an
     * update, resets the pitch, and announces the change under a normalized name.
     */
    @Subscribe
    public void onEvent(FormationSelectedEvent event) {
        Squad squad = getSquad();
        if (squad == null) return;

        if (squad.getFormation() == null || !squad.getFormation().getName().equalsIgnoreCase(event.getFormationName())) {
            squad.setFormation(FbApplication.getDataController().getFormation(event.getFormationName()));
            needsRebuild = true;
            AppServices.post(new SquadUpdateEvent(squad));
            AppServices.register(new ResetPitchEvent());

            String formationName = ChemistryHelper.normalizeName(event.getFormationName());
            AppServices.post(new FormationChangedEvent(formationName));
            AppServices.register(new TrackUserActionEvent("Squad builder", "Builder formation changed with players", formationName));
        }
    }

    /**
     * Starters are taken from the card views, then provider players are added on top, replacing
     * any entry with the same card id. The merged map replaces the squad's map and an update is
     * posted.
     */
    private void pushSquadStateToCards() {
        Map<String, SearchPlayer> cardMap = collectCardPlayers();
        if (cardMap == null) return;

        Map<String, SearchPlayer> providerPlayers = playersProvider.collectPlayers();
        if (providerPlayers != null) cardMap.putAll(providerPlayers);

        Squad squad = getSquad();
        if (squad == null) return;

        squad.setPlayerToCardsMap(cardMap);
        AppServices.post(new SquadUpdateEvent(false, false, squad, false, true, false, false));
    }

    /**
     * Maps card id to player for filled cards; null only without a container.
     */
    private Map<String, SearchPlayer> collectCardPlayers() {
        if (pitchContainer == null) return null;

        Map<String, SearchPlayer> cardMap = new HashMap<>();
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i);
            Card card = (Card) cardView.getTag();
            SearchPlayer player = cardView.getPlayer();
            if (card == null || player == null) continue;
            cardMap.put(card.getId(), player);
        }

        return cardMap;
    }

    /**
     * The cache check and the stored event happen even for silent updates. On the refresh branch
     * cards are recomputed before the grid and the stats, so both use fresh chemistry. A
     * SquadDirtyEvent found at the end is used up once and suppresses SquadRefreshEvent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SquadUpdateEvent event) {
        updateChemistryCache(event.getSquad());
        lastSquadEvent = event;
        if (event.isSilent()) return;

        if (needsRebuild) {
            layoutWhenReady(event.isForceRebuild());
        } else {
            applyCardStates(event.isKeepPlayers(), event.isForceRebuild(), event.isToggled(), event.isChemToggled(), event.getCardId());
            playersProvider.updateCards(event.isKeepPlayers());
            postManagerUpdate();
            fillConnectionGrid();
            AppServices.register(new ConnectionsEvent(chemistryLinks, connectionGrid, relativeCenters));
            postSquadStats();
            SquadDirtyEvent dirtyEvent = AppServices.getComponent(SquadDirtyEvent.class);
            if (dirtyEvent != null) {
                AppServices.removeStickyEvent(SquadDirtyEvent.class);
                return;
            }
            AppServices.register(new SquadRefreshEvent(event.getSquad()));
        }
    }

    /**
     * Unless cancelled, sets the event's manager on the squad and posts an update so chemistry is
     * recomputed with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteManagerEvent event) {
        if (event.isCancel()) return;
        Squad squad = getSquad();
        if (squad == null) return;
        squad.setManager(event.getManager());
        AppServices.post(new SquadUpdateEvent(false, false, squad, true, true, false, false));
    }

    /**
     * Finds whether every filled card is loyal, then sets all filled players to the opposite. So
     * all loyal turns loyalty off for everyone, and any one not loyal turns it on for all. With no
     * players the flag stays true and nothing changes.
     */
    @Subscribe
    public void onEvent(LoyaltyToggleEvent event) {
        if (pitchContainer == null) return;

        boolean loyaltyFlag = true;

        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i);
            SearchPlayer player = cardView.getPlayer();
            if (player == null || player.isLoyalty()) continue;
            loyaltyFlag = false;
            break;
        }

        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i);
            SearchPlayer player = cardView.getPlayer();
            if (player == null) continue;
            player.setLoyalty(!loyaltyFlag);
        }

        pushSquadStateToCards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuilderMarkerEvent event) {
        throw null;
    }

    /**
     * Gathers the filled neighbours of the chosen card and joins their ids, clubs, leagues and
     * nations. It announces a suggestion request and runs a player search for the card's position.
     * With no filled neighbours nothing is sent; a response without players goes to onError.
     */
    @Subscribe
    public void onEvent(BuilderSortEvent event) {
        if (event.getCard() == null) return;
        List<SearchPlayer> linked = linkedPlayers(event.getCard().getId());
        if (linked.size() < 1) return;

        String prices = ChemistryHelper.joinPlayerIds(linked);

        String clubs = ChemistryHelper.joinClubs(linked);
        String leagues = ChemistryHelper.joinLeagues(linked);
        String nations = ChemistryHelper.joinNations(linked);

        DoGetSuggestionsWithLevelEvent sendEvent = new DoGetSuggestionsWithLevelEvent(prices, clubs, leagues, nations, event.getCard().getPosition(), event.getOrder(), null, 0);
        AppServices.register(sendEvent);

        Observable req = squadApi.searchPlayers(prices, clubs, leagues, nations, event.getOrder(), "1", FbApplication.getDataController().getPlatform(), event.getCard().getPosition(), "1");
        requestPlayerRefresh();

        if (checkConnectionPanel()) disposables.add((Disposable) req.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<PlayersListResponse>(true) {
            @Override
            public void onNext(PlayersListResponse response) {
                if (response.getPlayers() != null) {
                    AppServices.register(new SearchPlayersPage(SquadMapper.toSearchPlayers(response.getPlayers()), response.getPage()));
                } else {
                    onError(new Throwable());
                }

            }
        }));
    }

    /**
     * Publishes the starters in slot order, skipping empty slots.
     */
    @Subscribe
    public void onEvent(PlayersRequestEvent event) {
        List<SearchPlayer> players = new ArrayList<>();

        for (int i = 0; i < 11; i++) {
            SearchPlayer player = playerAtSlot(i);
            if (player != null) players.add(player);
        }

        AppServices.register(new PitchPlayersEvent(players));
    }

    /**
     * Replaces the price of each starter the event covers, then reposts stats so the total price
     * follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PricesUpdatedEvent event) {
        for (int i = 0; i < 11; i++) {
            SearchPlayer player = playerAtSlot(i);
            if (player == null) continue;
            PlayerPrice price = event.getPrice(player.getId());
            if (price == null) continue;
            player.setPrice(price);
        }
        postSquadStats();
    }

    @Subscribe
    public void onEvent(CardSwapEvent event) {
        isCardSwapAllowed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoyaltyChangedEvent event) {
        if (pitchContainer == null) return;
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            if (!(pitchContainer.getChildAt(i) instanceof GenerationsPlayerPitchCardLayout)) {
                continue;
            }
            ((GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i)).refreshAll();
        }
    }

    /**
     * Flips each filled player's chem-style flag and rebinds the card so the change shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChemStyleChangedEvent event) {
        if (pitchContainer == null) return;
        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i);
            SearchPlayer player = cardView.getPlayer();
            if (player == null) continue;
            player.setUseChemStyle(!player.isUseChemStyle());
            cardView.setPlayer(player);
            cardView.refreshAll();
        }
    }

    @Subscribe
    public void onEvent(CardStyleEvent event) {
        applyChemStyle(event.isEnabled());
    }

    /**
     * Sets the full-card mode on every child, which isFirstCardCustom later reads, and matches the
     * provider's cards. It then pushes the state to the squad.
     */
    public void applyChemStyle(boolean status) {
        if (pitchContainer == null) return;

        for (int i = 0; i < pitchContainer.getChildCount(); i++) {
            ((GenerationsPlayerPitchCardLayout) pitchContainer.getChildAt(i)).setFullCardMode(status);
        }

        PitchPresenter provider = playersProvider;
        if ( provider != null) provider.setCardsEnabled(status);

        pushSquadStateToCards();
    }

    /**
     * Keeps the existing card views, retags them with the new formation's cards, and builds fresh
     * twins under the same view ids. Formation cards without a matching view are skipped. The
     * relayout runs with forceUpdate true, so the card state is pushed after the animation.
     */
    protected void rearrangePitch() {
        if (pitchContainer == null) return;
        if (connectionsView != null) connectionsView.setVisibility(View.GONE);

        Squad squad = getSquad();
        if (squad == null || squad.getFormation() == null) return;

        List<Card> cards = squad.getFormation().getCards();
        if (cards == null) return;

        relativeCenters = new ArrayList<>();
        FbApplication app = FbApplication.getInstance();

        // Old twins are removed before the measuring layout is replaced.
        if (connectionLayout != null) connectionLayout.removeAllViews();
        connectionLayout = new ConstraintLayout(pitchContainer.getContext());

        // existing cards are kept and moved to the new formation's slots
        for (Card card : cards) {
            GenerationsPlayerPitchCardLayout pitchCard = findCardLayout(card.getId());
            if (pitchCard == null) continue;
            pitchCard.setTag(card);
            pitchCard.updatePositionText();

            GenerationsPlayerPitchCardLayout measureCard = new GenerationsPlayerPitchCardLayout(
                    app, pitchContainer, card, pitchContainer.getWidth(), pitchContainer.getHeight(),
                    createCardOptions()
            );
            measureCard.setId(pitchCard.getId());
            measureCard.setPlayer(squad.getPlayerToCardsMap().get(card.getId()));
            connectionLayout.addView(measureCard);
            measureCard.layoutCard(card, pitchContainer, connectionLayout);
            relativeCenters.add(measureCard.getRelativeCenter());
        }
        relayoutConnections(pitchContainer, connectionLayout, true);
    }

    /**
     * Checks, in order, for a squad, a user token, and at least one player or a manager; each
     * failure hides loading and posts an error. Then it submits the squad with the chemistry and
     * price carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GenerationsSquadNameEvent event) {
        Squad squad = event.getSquad();
        if (squad == null) {
            AppServices.register(new HideLoadingEvent());
            ErrorEvent errorEvent = new ErrorEvent(R.string.cant_save_empty_squad, 268);
            AppServices.register(errorEvent);
            return;
        }

        User user = FbApplication.getDataController().getUser();
        if (user.getToken() == null) {
            AppServices.register(new HideLoadingEvent());
            ErrorEvent errorEvent = new ErrorEvent(R.string.common_error, 268);
            AppServices.register(errorEvent);
            return;
        }

        // A squad holding only a manager can still be saved.
        if (!squad.hasAtLeastOnePlayer() && !squad.hasManager()) {
            AppServices.register(new HideLoadingEvent());
            ErrorEvent errorEvent = new ErrorEvent(R.string.cant_save_empty_squad, 268);
            AppServices.register(errorEvent);
            return;
        }

        SquadTotalUpdatedEvent updatedEvent = AppServices.getComponent(SquadTotalUpdatedEvent.class);
        // When a totals event is present, its chemistry is written onto the squad itself, apart
        // from the value sent to the server.
        if (updatedEvent != null) squad.setChemistry(String.valueOf(updatedEvent.getTotalChem()));

        submitSquad(squad, user.getToken(), event.getName(), event.getSquadTotals().getChemistry(), (int) event.getSquadTotals().getPrice(), event.isSaveNew());
    }
}
