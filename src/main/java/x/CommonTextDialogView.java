package x;

/**
 * The card generator's one-value text dialog as its presenter drives it.
 */
public interface CommonTextDialogView {

    void close();
}
