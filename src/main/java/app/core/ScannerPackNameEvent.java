package app.core;

/**
 * Asks DialogEventHandler for a name for the scanned pack being saved.
 */
public class ScannerPackNameEvent {

    private final DialogEventHandler.InputListener listener;

    public ScannerPackNameEvent(DialogEventHandler.InputListener listener) {
        this.listener = listener;
    }

    public DialogEventHandler.InputListener getListener() {
        return listener;
    }
}
