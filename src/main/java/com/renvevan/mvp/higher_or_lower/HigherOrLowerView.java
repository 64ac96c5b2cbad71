/*
 * Callbacks that the Higher or Lower presenter uses to update the game screen.
 */
package com.renvevan.mvp.higher_or_lower;

import app.core.PlayerInformationData;

public interface HigherOrLowerView {
    void setYear(String year);

    /**
     * Here player1 is the card just answered, with its own correctness beside the round-wide
     * correctness value.
     */
    void showAnswer(String roundYear, Integer correctness, PlayerInformationData player1,
                    Integer player1Correctness, HigherOrLowerFragment.GuessCallback callback);

    void showRound(String roundYear, PlayerInformationData player1,
                   PlayerInformationData player2, String stat, Integer player1Correctness);

    void showPlayers(PlayerInformationData player1,
                     PlayerInformationData player2, String stat);

    void onLoginStateChanged();
}
