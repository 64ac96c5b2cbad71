package x;

/**
 * A premium tier's details screen as its presenter sees it.
 */
public interface PremiumDetailsView {

    /**
     * Shows the subscribe button for the tier, or the purchased label when the user holds it.
     */
    void setupSubscribeButton();
}
