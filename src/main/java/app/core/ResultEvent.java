package app.core;

/**
 * Keyboard change posted on the bus: success when the keyboard is shown, with its height as the
 * result.
 */
public class ResultEvent {

    private final boolean success;
    private final int result;

    public ResultEvent(boolean success, int result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getResult() {
        return result;
    }
}
