/*
 * Manages two rows of player cards on a pitch substitutes panel. The subs row holds getSubCount()
 * cards and the res row holds getStarterCount() cards. attachPanel stores the panel. The first
 * updateCards call builds the cards once the subs row has been laid out, fills each card from the
 * current squad's card-to-player map, and refreshes them; later calls only refresh.
 * unregisterScreen snapshots the chosen players, then releases and removes the cards and resets
 * layoutPending, so the next attach rebuilds them.
 */
package app.core;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardPresenter;
import com.renvevan.mvp.generations_builder.GenerationsPlayerPitchCardLayout;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;

import java.util.HashMap;
import java.util.Map;

public abstract class PitchPresenter extends BasePresenter {

    /**
     * Null until attachPanel and again after unregisterScreen; the guarded methods return early
     * while it is null.
     */
    private PitchSubsPanelView panel;
    /**
     * Set to false by populateCards. While it is true, updateCards hands off to waitForLayout
     * instead of refreshing.
     */
    private boolean layoutPending = true;
    /**
     * The latest snapshot from collectPlayers, replaced by a new map on each call.
     */
    private Map<String, SearchPlayer> selectedPlayers;

    /**
     * Override these methods in subclasses
     */
    protected abstract GenerationsPitchCardPresenter getCardStyle();
    /**
     * getSubCount sets the number of subs-row cards and getStarterCount the number of res-row
     * cards. When both are zero, attachPanel skips its delayed check.
     */
    protected abstract int getSubCount();
    protected abstract int getStarterCount();

    /**
     * Clears pitch cards
     */
    private void clearCards() {
        // Every card is destroyed before its row's views are removed, so no card is detached
        // without its destroy call.
        if (panel == null) {
            return;
        }
        if (panel.getLayoutSubsPlayers() != null) {
            for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
                if (panel.getLayoutSubsPlayers().getChildAt(i) instanceof GenerationsPlayerPitchCardLayout) {
                    ((GenerationsPlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i)).destroy();
                }
            }
            panel.getLayoutSubsPlayers().removeAllViews();
        }

        if (panel.getLayoutResPlayers() != null) {
            for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
                if (panel.getLayoutResPlayers().getChildAt(i) instanceof GenerationsPlayerPitchCardLayout) {
                    ((GenerationsPlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i)).destroy();
                }
            }
            panel.getLayoutResPlayers().removeAllViews();
        }
    }

    /**
     * Populates the cards if needed
     */
    private void populateCards() {
        // skip if the cards are already loaded
        if (panel == null || panel.getLayoutSubsPlayers().getChildCount() > 0) {
            return;
        }
        // Cleared before the squad check. If no squad is available, the rows stay empty and the
        // flag stays false, so cards are not built again until unregisterScreen resets it.
        layoutPending = false;

        FbApplication app = FbApplication.getInstance();
        Squad squad = getSquad();

        if (squad == null) {
            return;
        }

        for (int i = 0; i < getSubCount(); i++) {
            // Subs ids count up from 12; with getSubCount() of 3 they are cardlid12, cardlid13 and
            // cardlid14.
            String cardId = "cardlid" + (i + 12);
            Card card = new Card(cardId);
            GenerationsPlayerPitchCardLayout cardView = new GenerationsPlayerPitchCardLayout(app, card, true, false, getCardStyle());
            cardView.setPlayer(squad.getPlayerToCardsMap().get(cardId));
            panel.getLayoutSubsPlayers().addView(cardView);
        }
        for (int i = 0; i < getStarterCount(); i++) {
            // Res ids count up from 19; with getStarterCount() of 2 they are cardlid19 and
            // cardlid20. The two ranges stay distinct only while getSubCount() is at most 7.
            String cardId = "cardlid" + (i + 19);
            Card card = new Card(cardId);
            // Subs and res cards differ only in the two boolean flags passed to the layout.
            GenerationsPlayerPitchCardLayout cardView = new GenerationsPlayerPitchCardLayout(app, card, false, true, getCardStyle());
            cardView.setPlayer(squad.getPlayerToCardsMap().get(cardId));
            panel.getLayoutResPlayers().addView(cardView);
        }
    }

    /**
     * Gets the squad
     */
    private Squad getSquad() {
        // The squad comes from the SquadUpdateEvent held by AppServices; the result is null when
        // none is stored.
        SquadUpdateEvent event = AppServices.getComponent(SquadUpdateEvent.class);
        if (event == null) {
            return null;
        }
        return event.getSquad();
    }

    /**
     * Reads the tracking flag; the value is not used
     */
    private void checkTrackingEnabled() {
        AnalyticsTracker.getInstance(FbApplication.getInstance()).isEnabled().booleanValue();
    }

    /**
     * Releases the cards
     */
    private void releaseCards() {
        // Only the presenters are released and the views stay attached. unregisterScreen calls
        // this before clearCards destroys and removes them.
        if (panel == null || panel.getLayoutSubsPlayers() == null || panel.getLayoutResPlayers() == null) {
            return;
        }

        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            if (panel.getLayoutSubsPlayers().getChildAt(i) instanceof GenerationsPlayerPitchCardLayout) {
                ((GenerationsPlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i)).releasePresenter();
            }
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            if (panel.getLayoutResPlayers().getChildAt(i) instanceof GenerationsPlayerPitchCardLayout) {
                ((GenerationsPlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i)).releasePresenter();
            }
        }
    }

    /**
     * Updates visibility
     */
    private void updateVisibility() {
        // The res row's scroll view is hidden when getStarterCount() is 0. This needs panel to be
        // set.
        panel.getResPlayersScrollView().setVisibility(getStarterCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void waitForLayout() {
        // If the subs row already has a size, the cards are built and refreshed at once; otherwise
        // the work waits for the next global layout pass.
        if (panel.getLayoutSubsPlayers().getHeight() > 0 && panel.getLayoutSubsPlayers().getWidth() > 0) {
            populateCards();
            // Once populateCards has cleared layoutPending, this call takes the refresh path and
            // hides every selection.
            updateCards(false);
        } else {
            final View subsLayout = panel.getLayoutSubsPlayers();
            final ViewTreeObserver observer = panel.getLayoutSubsPlayers().getViewTreeObserver();
            // A listener is added only while the observer is alive; otherwise this call builds
            // nothing.
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        populateCards();
                        updateCards(false);
                        // The view's current observer is fetched rather than the captured one,
                        // because the captured observer may no longer be alive. Removing the
                        // listener after its first run makes it fire once; which removal method is
                        // used depends on AppUtils.isDebugBuild().
                        if (subsLayout.getViewTreeObserver() != null) {
                            if (AppUtils.isDebugBuild()) {
                                subsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                subsLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void unregisterScreen() {
        // Order matters. Players are snapshotted while the cards still exist, then presenters are
        // released, then the cards are destroyed and removed. Resetting layoutPending makes the
        // next attach rebuild them.
        collectPlayers();
        releaseCards();
        clearCards();
        panel = null;
        layoutPending = true;
    }

    /**
     * Clears all players
     */
    public void clearPlayers() {
        // panel must be attached. Children are cast without a type check, so both rows must hold
        // only card layouts.
        if (panel.getLayoutSubsPlayers() == null || panel.getLayoutResPlayers() == null) {
            return;
        }

        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            ((GenerationsPlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i)).setPlayer(null);
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            ((GenerationsPlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i)).setPlayer(null);
        }
    }

    /**
     * Collects players from UI instances
     */
    public Map<String, SearchPlayer> collectPlayers() {
        if (panel == null) {
            return null;
        }

        // Keys are card ids taken from each view's tag. Cards with no tag or no player are left
        // out, and a res entry overwrites a subs entry with the same id. Returns null when no
        // panel is attached.
        selectedPlayers = new HashMap<>();
        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i);
            Card card = (Card) cardView.getTag();
            SearchPlayer player = cardView.getPlayer();
            if (card != null && player != null) {
                selectedPlayers.put(card.getId(), player);
            }
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i);
            Card card = (Card) cardView.getTag();
            SearchPlayer player = cardView.getPlayer();
            if (card != null && player != null) {
                selectedPlayers.put(card.getId(), player);
            }
        }

        return selectedPlayers;
    }

    /**
     * Attaches the panel
     */
    public void attachPanel(PitchSubsPanelView panel) {
        // A null panel is ignored, and any earlier panel stays in place.
        if (panel == null) {
            return;
        }

        this.panel = panel;
        // Visibility is applied as soon as the panel is stored, even when both counts are zero;
        // the cards themselves are built later by updateCards.
        updateVisibility();

        // skip if there are no subs and starters
        if (getStarterCount() == 0 && getSubCount() == 0) {
            return;
        }

        // read the tracking flag after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkTrackingEnabled();
            }
        }, 2000L);
    }

    /**
     * Updates view on all cards
     */
    public void updateCards(boolean isClickEnabled) {
        if (panel == null || panel.getLayoutSubsPlayers() == null || panel.getLayoutResPlayers() == null) {
            return;
        }

        // The first update after attach or unregisterScreen builds the cards instead. The caller's
        // isClickEnabled is not used on this path, because the deferred refresh passes false.
        if (layoutPending) {
            waitForLayout();
            return;
        }

        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i);
            // With clicks disabled, each selection is cleared before the refresh; with clicks
            // enabled, selections are kept.
            if (!isClickEnabled)
                cardView.hideSelection();
            cardView.refreshViews();
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i);
            if (!isClickEnabled)
                cardView.hideSelection();
            cardView.refreshViews();
        }
    }

    /**
     * Sets cards enabled
     */
    public void setCardsEnabled(boolean enabled) {
        if (panel == null || panel.getLayoutSubsPlayers() == null || panel.getLayoutResPlayers() == null) {
            return;
        }

        // set enabled state of the cards
        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i);
            // Each card is refreshed right after its mode changes, so the new state shows at once.
            cardView.setFullCardMode(enabled);
            cardView.refreshViews();
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i);
            cardView.setFullCardMode(enabled);
            cardView.refreshViews();
        }
    }

    /**
     * Sets cards toggled
     */
    public void setCardsToggled(boolean toggled) {
        if (panel == null || panel.getLayoutSubsPlayers() == null || panel.getLayoutResPlayers() == null) {
            return;
        }

        // toggle state
        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i);
            // Same two-row pass as setCardsEnabled, applying the toggled flag instead.
            cardView.setToggled(toggled);
            cardView.refreshViews();
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            GenerationsPlayerPitchCardLayout cardView = (GenerationsPlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i);
            cardView.setToggled(toggled);
            cardView.refreshViews();
        }
    }
}
