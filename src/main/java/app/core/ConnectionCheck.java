package app.core;

/**
 * How a presenter tells the user that the device is offline (BaseScreen.checkConnection).
 */
public final class ConnectionCheck {

    private ConnectionCheck() {
    }

    /**
     * PANEL also shows the connection message panel; DIALOG and SILENT only hide the progress
     * and show the offline state.
     */
    public enum Mode {
        PANEL,
        DIALOG,
        SILENT
    }
}
