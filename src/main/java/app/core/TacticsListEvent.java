/*
 * Carries the tactics to list, whether a new one may be added, and the listener for the user's
 * choice. The list is stored as the reference passed in, without a copy.
 */
package app.core;

import com.renvevan.mvp.tactic_builder.dialogs.TacticsListDialog;
import java.util.List;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class TacticsListEvent {

    private final List<TacticsListDialog.TacticItem> tactics;
    private final boolean canAddTactic;
    private final TacticsListDialog.TacticsListener listener;

    public TacticsListEvent(List<TacticsListDialog.TacticItem> tactics, boolean canAddTactic, TacticsListDialog.TacticsListener listener) {
        this.tactics = tactics;
        this.canAddTactic = canAddTactic;
        this.listener = listener;
    }

    public List<TacticsListDialog.TacticItem> getTactics() {
        return tactics;
    }

    /**
     * getSelected returns the canAddTactic flag, not a selection.
     */
    public boolean getSelected() {
        return canAddTactic;
    }

    public TacticsListDialog.TacticsListener getListener() {
        return listener;
    }
}
