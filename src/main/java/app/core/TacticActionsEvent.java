/*
 * Carries a tactic title and two permission flags, plus the listener for the chosen action, to the
 * dialog handler. All values are final and set once in the constructor. The getters return them
 * under other names: getTactic gives the title, isPublished gives canMakeDefault, and getPosition
 * gives canDelete.
 */
package app.core;

import com.renvevan.mvp.tactic_builder.dialogs.TacticActionsDialog;

/**
 * Asks DialogEventHandler for the actions sheet of one tactic (rename, make default, delete).
 */
public class TacticActionsEvent {

    private final String title;
    private final boolean canMakeDefault;
    private final boolean canDelete;
    private final TacticActionsDialog.ActionsListener listener;

    public TacticActionsEvent(String title, boolean canMakeDefault, boolean canDelete, TacticActionsDialog.ActionsListener listener) {
        this.title = title;
        this.canMakeDefault = canMakeDefault;
        this.canDelete = canDelete;
        this.listener = listener;
    }

    public String getTactic() {
        return title;
    }

    public boolean isPublished() {
        return canMakeDefault;
    }

    public boolean getPosition() {
        return canDelete;
    }

    public TacticActionsDialog.ActionsListener getListener() {
        return listener;
    }
}
