package app.core;

/**
 * One SBC alert as a row of the alerts list.
 */
public class SbcListItem {

    private final SbcNotification sbcNotification;

    public SbcListItem(SbcNotification sbcNotification) {
        this.sbcNotification = sbcNotification;
    }
}
