package app.core;

import com.renvevan.mvp.tactic_builder.dialogs.TacticImportDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class TacticImportEvent {

    private final TacticImportDialog.ImportListener listener;

    public TacticImportEvent(TacticImportDialog.ImportListener listener) {
        this.listener = listener;
    }

    public TacticImportDialog.ImportListener getListener() {
        return listener;
    }
}
