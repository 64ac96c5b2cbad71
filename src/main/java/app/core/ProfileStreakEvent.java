/*
 * Immutable event holding a current streak, a start day, an end day and a label, all set once in
 * the constructor and read back through four getters whose names differ from the fields.
 */
package app.core;

import com.renvevan.mvp.profile.dialogs.ProfileStreakDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class ProfileStreakEvent {

    private final int currentStreak;
    private final int startDay;
    private final int endDay;
    private final String label;

    public ProfileStreakEvent(int currentStreak, int startDay, int endDay, String label) {
        this.currentStreak = currentStreak;
        this.startDay = startDay;
        this.endDay = endDay;
        this.label = label;
    }

    public int getStreak() {
        return currentStreak;
    }

    /**
     * Returns the constructor's startDay argument.
     */
    public int getBestStreak() {
        return startDay;
    }

    /**
     * Returns the constructor's endDay argument.
     */
    public int getDays() {
        return endDay;
    }

    /**
     * Returns the label string given to the constructor.
     */
    public String getListener() {
        return label;
    }
}
