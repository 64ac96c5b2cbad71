package app.core;

import app.core.DialogEventHandler;
import com.renvevan.mvp.tactic_builder.dialogs.publication.TacticsStartDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class TacticsStartEvent {

    private final DialogEventHandler.MessageCallback l;

    public TacticsStartEvent(DialogEventHandler.MessageCallback l) {
        this.l = l;
    }

    public DialogEventHandler.MessageCallback getListener() {
        return l;
    }
}
