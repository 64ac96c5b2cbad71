package common;

/**
 * The bronze tier's details screen as its presenter sees it.
 */
public interface PremiumBronzeView {

    void updateSubscribeButton();
}
