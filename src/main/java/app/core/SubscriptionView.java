package app.core;

/**
 * The no-ads subscription screen as its presenter sees it.
 */
public interface SubscriptionView {

    /**
     * Shows the subscribe button for what the user holds now and the selected plan's price.
     */
    void updateSubscribeButton();
}
