package app.core;

/**
 * How a presenter or controller tells the user that the device is offline
 * (BaseScreen.checkConnection, BaseController.begin); the types that implement it name the modes
 * plainly.
 */
public interface ConnectionCheck {

    /**
     * PANEL also shows the connection message; DIALOG and SILENT only stop the request.
     */
    enum Mode {
        PANEL,
        DIALOG,
        SILENT
    }
}
