package x;

/**
 * Callbacks of the older scanner dialogs.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /**
     * The answer to the scanner's add-player prompt.
     */
    public interface AddPlayerCallback {
        void onCancel();

        void onConfirm();
    }
}
