package common;

/**
 * The screen shown after a premium purchase, as its presenter sees it.
 */
public interface PremiumSuccessView {
}
