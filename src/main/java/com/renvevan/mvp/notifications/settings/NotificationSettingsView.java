package com.renvevan.mvp.notifications.settings;

/**
 * The alert settings screens as their presenter sees them.
 */
public interface NotificationSettingsView {

    void setupViews();

    /**
     * Shows the stored switches; a screen without these switches keeps its own.
     */
    default void setSwitchStates(boolean players, boolean swap, boolean markets, boolean squads, boolean sbc, boolean otw, boolean scream, boolean inform) {
    }

    /**
     * True for the premium variant of the screen.
     */
    default boolean isPremiumScreen() {
        return false;
    }
}
