/*
 * Builds player card views in the panel's subs container (getLayoutSubsPlayers) and res container
 * (getLayoutResPlayers) from the Squad in the SquadUpdateEvent that AppServices holds. After
 * setPanel, the first bindCards goes through waitForLayout, which fills both containers once the
 * subs container has a size and then refreshes the cards; later bindCards calls only refresh them.
 * unregisterScreen snapshots players, releases and removes the cards and resets state so the next
 * panel is filled afresh. Subclasses supply the card counts and card style.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.cardview.player.BasePlayerCardPresenter;
import com.renvevan.mvp.cardview.player.PlayerPitchCardLayout;
import com.renvevan.mvp.pitch_subs.PitchSubsPanelView;

import java.util.HashMap;
import java.util.Map;

public abstract class PitchSubsPresenter extends BaseScreen {
    
    /**
     * Last snapshot from collectPlayers, card id to player, replaced on each call.
     */
    private Map<String, SearchPlayer> playersByTag;
    private PitchSubsPanelView panel;
    /**
     * True until populatePitch runs, and while true bindCards defers to waitForLayout;
     * unregisterScreen sets it back.
     */
    private boolean awaitingLayout = true;
    
    private void populatePitch() {
        if (panel == null) {
            return;
        }
        // A non-empty subs container means the cards already exist, so a repeated call adds no
        // duplicates.
        if (panel.getLayoutSubsPlayers().getChildCount() > 0) {
            return;
        }
        // Cleared before the squad check, so with no squad, later bindCards calls refresh zero
        // cards instead of waiting again.
        awaitingLayout = false;
        FbApplication app = FbApplication.getInstance();
        Squad squad = getSquad();
        if (squad == null) {
            return;
        }
        // Ids start at cardlid12 and these cards go into the subs container; a count of 7 gives
        // cardlid12 to cardlid18. Each card gets the player the squad maps to its id.
        for (int i = 0; i < getStartingCount(); i++) {
            String cardId = "cardlid" + (i + 12);
            Card card = new Card(cardId);
            PlayerPitchCardLayout viewPlayer = new PlayerPitchCardLayout(app, card, true, false, getCardStyle());
            viewPlayer.setPlayer(squad.getPlayerToCardsMap().get(cardId));
            panel.getLayoutSubsPlayers().addView(viewPlayer);
        }
        // Ids start at cardlid19 and these cards go into the res container; a count of 5 gives
        // cardlid19 to cardlid23. The two boolean flags are the reverse of the first loop's.
        for (int i = 0; i < getSubCount(); i++) {
            String cardId = "cardlid" + (i + 19);
            Card card = new Card(cardId);
            PlayerPitchCardLayout viewPlayer = new PlayerPitchCardLayout(app, card, false, true, getCardStyle());
            viewPlayer.setPlayer(squad.getPlayerToCardsMap().get(cardId));
            panel.getLayoutResPlayers().addView(viewPlayer);
        }
    }

    private Squad getSquad() {
        // Null when AppServices holds no SquadUpdateEvent, and then populatePitch adds no cards.
        SquadUpdateEvent event = AppServices.getComponent(SquadUpdateEvent.class);
        if (event == null) {
            return null;
        }
        return event.getSquad();
    }

    /**
     * Calls releasePresenter on every card in both containers and skips children that are not
     * PlayerPitchCardLayout; the views stay attached.
     */
    private void refreshCards() {
        if (panel == null) {
            return;
        }
        if (panel.getLayoutSubsPlayers() == null || panel.getLayoutResPlayers() == null) {
            return;
        }
        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            if (panel.getLayoutSubsPlayers().getChildAt(i) instanceof PlayerPitchCardLayout) {
                ((PlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i)).releasePresenter();
            }
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            if (panel.getLayoutResPlayers().getChildAt(i) instanceof PlayerPitchCardLayout) {
                ((PlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i)).releasePresenter();
            }
        }
    }

    /**
     * Calls release on each card and then removes all children; each container is handled on its
     * own, so a null one does not stop the other.
     */
    private void removeCardViews() {
        if (panel == null) {
            return;
        }
        if (panel.getLayoutSubsPlayers() != null) {
            for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
                if (panel.getLayoutSubsPlayers().getChildAt(i) instanceof PlayerPitchCardLayout) {
                    ((PlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i)).release();
                }
            }
            panel.getLayoutSubsPlayers().removeAllViews();
        }
        if (panel.getLayoutResPlayers() != null) {
            for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
                if (panel.getLayoutResPlayers().getChildAt(i) instanceof PlayerPitchCardLayout) {
                    ((PlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i)).release();
                }
            }
            panel.getLayoutResPlayers().removeAllViews();
        }
    }

    /**
     * Needs a non-null panel, which both callers check. A measured subs container is filled and
     * refreshed at once; otherwise the work waits for the next global layout pass, and nothing is
     * scheduled if the observer is no longer alive.
     */
    private void waitForLayout() {
        if (panel.getLayoutSubsPlayers().getHeight() > 0 && panel.getLayoutSubsPlayers().getWidth() > 0) {
            populatePitch();
            bindCards(false);
        } else {
            // Captured so the listener can detach from this view even if the panel field is
            // cleared before it fires.
            final View subsLayout = panel.getLayoutSubsPlayers();
            ViewTreeObserver obs = panel.getLayoutSubsPlayers().getViewTreeObserver();
            if (obs.isAlive()) {
                obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        populatePitch();
                        bindCards(false);
                        // The listener removes itself after its first pass.
                        if (subsLayout.getViewTreeObserver() != null) {
                            // Both calls detach the same listener; removeGlobalOnLayoutListener is
                            // the older, deprecated name.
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

    /**
     * Order matters: collectPlayers must read the cards before refreshCards and removeCardViews
     * release and remove them, and resetting awaitingLayout makes the next panel be filled again.
     */
    @Override
    public void unregisterScreen() {
        if (panel != null) {
            panel.clearDragListeners();
        }
        collectPlayers();
        refreshCards();
        removeCardViews();
        panel = null;
        awaitingLayout = true;
    }

    /**
     * Empties every card without removing it; it needs a non-null panel and casts every child, so
     * both containers must hold only PlayerPitchCardLayout views.
     */
    public void clearPlayers() {
        if (panel.getLayoutSubsPlayers() == null || panel.getLayoutResPlayers() == null) {
            return;
        }
        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            ((PlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i)).setPlayer(null);
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            ((PlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i)).setPlayer(null);
        }
    }

    /**
     * Returns null with no panel; otherwise maps the id of each view's Card tag to its player,
     * skipping cards lacking either. The res container is read last, so its entry wins for a
     * repeated id.
     */
    public Map<String, SearchPlayer> collectPlayers() {
        if (panel == null) {
            return null;
        }
        playersByTag = new HashMap<>();
        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            PlayerPitchCardLayout player = (PlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i);
            Card card = (Card) player.getTag();
            SearchPlayer searchPlayer = player.getPlayer();
            if (card != null && searchPlayer != null) {
                playersByTag.put(card.getId(), searchPlayer);
            }
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            PlayerPitchCardLayout player = (PlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i);
            Card card = (Card) player.getTag();
            SearchPlayer searchPlayer = player.getPlayer();
            if (card != null && searchPlayer != null) {
                playersByTag.put(card.getId(), searchPlayer);
            }
        }
        return playersByTag;
    }

    public PitchSubsPanelView getPanel() {
        return panel;
    }

    /**
     * Ignores null, so only unregisterScreen clears the panel; awaitingLayout is left as it is.
     */
    public void setPanel(PitchSubsPanelView panel) {
        if (panel == null) {
            return;
        }
        this.panel = panel;
    }

    /**
     * With animated false each card's animation is stopped before refreshAll, while true leaves
     * running animations alone.
     */
    public void bindCards(boolean animated) {
        if (panel == null) {
            return;
        }
        if (panel.getLayoutSubsPlayers() == null || panel.getLayoutResPlayers() == null) {
            return;
        }
        if (awaitingLayout) {
            waitForLayout();
        } else {
            for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
                PlayerPitchCardLayout player = (PlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i);
                if (!animated) {
                    player.stopAnimation();
                }
                player.refreshAll();
            }
            for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
                PlayerPitchCardLayout player = (PlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i);
                if (!animated) {
                    player.stopAnimation();
                }
                player.refreshAll();
            }
        }
    }

    /**
     * Sets full-card mode on every card and refreshes each so the change shows at once.
     */
    public void setCardsHighlighted(boolean highlighted) {
        if (panel == null) {
            return;
        }
        if (panel.getLayoutSubsPlayers() == null || panel.getLayoutResPlayers() == null) {
            return;
        }
        for (int i = 0; i < panel.getLayoutSubsPlayers().getChildCount(); i++) {
            PlayerPitchCardLayout player = (PlayerPitchCardLayout) panel.getLayoutSubsPlayers().getChildAt(i);
            player.setFullCardMode(highlighted);
            player.refreshAll();
        }
        for (int i = 0; i < panel.getLayoutResPlayers().getChildCount(); i++) {
            PlayerPitchCardLayout player = (PlayerPitchCardLayout) panel.getLayoutResPlayers().getChildAt(i);
            player.setFullCardMode(highlighted);
            player.refreshAll();
        }
    }

    /**
     * Style handed to every card that populatePitch creates.
     */
    protected abstract BasePlayerCardPresenter getCardStyle();

    /**
     * Number of cards populatePitch puts in the res container.
     */
    protected abstract int getSubCount();

    /**
     * Number of cards populatePitch puts in the subs container.
     */
    protected abstract int getStartingCount();
}
