package x;

/**
 * The popup that offers to link a store subscription to the account, as its presenter sees it.
 */
public interface LinkToPremiumView {

    /**
     * Closes the popup with its slide-out.
     */
    void dismissAnimated();
}
