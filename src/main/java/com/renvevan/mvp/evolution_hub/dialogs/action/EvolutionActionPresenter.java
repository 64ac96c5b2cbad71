/*
 * Adapts the hub action presenter to the evolution actions menu. attachView installs a
 * ScreenListener that turns each loaded card into EvolutionActionInfo for the menu and closes the
 * menu when asked. setPlayer stores the player and starts the load. The stored player also
 * supplies the year for evolve and replace. The menu's ActionListener is wrapped so that the hub's
 * remove, add and select callbacks each report an id through onResult, and dismissal goes through
 * onClose.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.EvolutionCardJson;
import app.core.ScreenListener;
import x.EvolutionActionInfo;
import x.EvolutionActionView;

/**
 * The presenter of the evolution actions menu: the hub's action presenter, reached under the
 * menu's names. The card contexts it loads become the menu's EvolutionActionInfo, and the menu's
 * ActionListener hears the outcome of evolve and remove.
 */
public class EvolutionActionPresenter extends EvolutionHubActionPresenter {

    private EvolutionActionView actionView;
    private SearchPlayer player;

    public void attachView(EvolutionActionView view) {
        actionView = view;
        setView(new ScreenListener() {
            @Override
            public void onResult(EvolutionCardJson card) {
                // Once unregisterScreen has cleared actionView, late results are dropped; a null
                // card is ignored.
                if (actionView != null && card != null) {
                    actionView.setEvolutionInfo(EvolutionActionInfo.of(card));
                }
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onClose() {
                if (actionView != null) {
                    actionView.close();
                }
            }
        });
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Cleared so that the listener installed in attachView no longer reaches the menu.
        actionView = null;
    }

    public void setScreenType(int screenType) {
        // The menu's screen type becomes the hub's source id.
        setSourceId(screenType);
    }

    /** Loads what the menu may offer for this player. */
    public void setPlayer(SearchPlayer player) {
        this.player = player;
        // A null player is still stored, so year() then gives null, but nothing is loaded.
        if (player != null) {
            loadEvolutionData(player);
        }
    }

    public void removePlayer(SearchPlayer player, MyEvolutionActionDialog.ActionListener listener) {
        removePlayer(player, adapt(listener));
    }

    public void evolve(String sourceId, String targetId, String myEvolutionId, MyEvolutionActionDialog.ActionListener listener) {
        evolvePlayer(sourceId, targetId, myEvolutionId, year(), adapt(listener));
    }

    public void replaceInEvolution(String replaceId, String myEvolutionId) {
        // No listener is passed, so the menu hears nothing about the outcome; the same holds for
        // the three calls below.
        checkReplaceEvolution(replaceId, myEvolutionId, year(), null);
    }

    public void addToWatchlist(SearchPlayer player) {
        addToWatchlist(player, null);
    }

    public void addToMyEvolution(SearchPlayer player) {
        addToMyEvolutions(player, null);
    }

    public void saveEvolution(SearchPlayer player) {
        saveToEvolutions(player, null);
    }

    public void seeUpgrades(SearchPlayer player) {
        if (player != null) {
            FbApplication.getInstance().getDataStore().openMyUpgrades(player.getYear());
        }
    }

    /**
     * Null until setPlayer receives a player; evolve and replace then pass a null year.
     */
    private String year() {
        return player != null ? player.getYear() : null;
    }

    private static PlayerActionDialog.PlayerActionListener adapt(MyEvolutionActionDialog.ActionListener listener) {
        // A null menu listener stays null, so the hub gets no listener at all.
        if (listener == null) {
            return null;
        }
        return new PlayerActionDialog.PlayerActionListener() {
            @Override
            public void onRemovePlayer(String playerId) {
                listener.onResult(playerId);
            }

            @Override
            public void onAddPlayer(String playerId) {
                listener.onResult(playerId);
            }

            @Override
            public void onClear() {
            }

            @Override
            public void onDismiss() {
                listener.onClose();
            }

            @Override
            public void onSelectEvolution(String targetId) {
                listener.onResult(targetId);
            }
        };
    }
}
