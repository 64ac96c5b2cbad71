/*
 * Relays the fragment's guess countdown back to it: each tick redraws the timer label, and expiry
 * ends the game with the out-of-time message.
 */
package com.renvevan.mvp.higher_or_lower;

import com.renvevan.FbApplication;
import com.renvevan.R;

class GameTimerListener implements HigherOrLowerFragment.CountdownListener {
    public GameTimerListener(HigherOrLowerFragment fragment) {
        this.fragment = fragment;
    }

    private final HigherOrLowerFragment fragment;

    @Override
    public void onTick(int secondsLeft) {
        // Ticks arrive as truncated whole seconds, so 9,990 ms left comes in as 9 and is shown as
        // 10.
        fragment.updateTimer(secondsLeft + 1);
    }

    @Override
    public void onFinish() {
        fragment.onGameOver(FbApplication.getDataController().getString(R.string.higher_or_lower_ran_out_of_time));
    }
}
