/*
 * Pairs an achievement definition with the listener to call when its dialog is dismissed; both are
 * fixed at construction.
 */
package app.core;

import app.core.AchievementDefinition;
import com.renvevan.mvp.common.dialogs.message.AchievementDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class ShowAchievementToastEvent {

    private final AchievementDefinition achievement;
    private final AchievementDialog.DismissListener callback;

    public ShowAchievementToastEvent(AchievementDefinition achievement, AchievementDialog.DismissListener callback) {
        this.achievement = achievement;
        this.callback = callback;
    }

    /**
     * getTitle returns the whole AchievementDefinition, not a text.
     */
    public AchievementDefinition getTitle() {
        return achievement;
    }

    /**
     * getMessage returns the dismiss listener.
     */
    public AchievementDialog.DismissListener getMessage() {
        return callback;
    }
}
