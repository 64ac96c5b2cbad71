package app.core;

/**
 * Asks DialogEventHandler to open the SBC rating combinations how-to dialog.
 */
public class SbcRatingStartEvent {

    private final DialogEventHandler.MessageCallback l;

    public SbcRatingStartEvent(DialogEventHandler.MessageCallback l) {
        this.l = l;
    }

    public DialogEventHandler.MessageCallback getListener() {
        return l;
    }
}
