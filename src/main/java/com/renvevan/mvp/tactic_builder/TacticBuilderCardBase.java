/*
 * A screen-lifecycle base that holds the pitch layout its card belongs to; setting the layout
 * registers with the event bus, and unregistering drops the layout before the base cleanup runs.
 */
package com.renvevan.mvp.tactic_builder;

import app.core.BaseScreen;

public class TacticBuilderCardBase extends BaseScreen {
    protected TacticBuilderPitchCardLayout pitchLayout;
    private CardEvent event = CardEvent.NO_EVENT;

    protected String getEmptyTag() {
        return "empty_card_tactic";
    }

    @Override
    public void unregisterScreen() {
        pitchLayout = null;
        super.unregisterScreen();
    }

    public void setPitchLayout(TacticBuilderPitchCardLayout pitchLayout) {
        this.pitchLayout = pitchLayout;
        super.registerEventBus();
    }

    public enum CardEvent {
        NO_EVENT, EMPTY_CLICKED, SELECTED, DRAG_STARTED, DRAG_ENDED
    }
}
