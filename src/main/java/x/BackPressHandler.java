package x;

/**
 * A screen that handles the back key itself; true when it did.
 */
public interface BackPressHandler {

    boolean onBackPressed();
}
