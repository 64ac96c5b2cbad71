package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * Base of the controllers that the app registers on the event bus (AppServices) to answer request
 * events from the network. A controller runs one request at a time: it starts one only while
 * none is running and the device is online, marks it running until the answer comes, and drops
 * the events that arrive meanwhile. Subclasses ask by several names.
 */
public abstract class BaseController implements ConnectionCheck {

    /**
     * Set and cleared on the bus's background threads as well as the main one.
     */
    private volatile boolean running = false;

    protected boolean isConnected() {
        return FbApplication.isNetworkConnected();
    }

    protected boolean isActive() {
        return isConnected();
    }

    protected boolean isNetworkAvailable() {
        return isConnected();
    }

    protected boolean isAttached() {
        return isConnected();
    }

    protected boolean isRequestAllowed() {
        return isConnected();
    }

    protected boolean canStart() {
        return isConnected();
    }

    protected boolean canLoad() {
        return isConnected();
    }

    protected boolean isLoading() {
        return running;
    }

    protected boolean isRequestRunning() {
        return running;
    }

    protected boolean isRunning() {
        return running;
    }

    protected boolean isInProgress() {
        return running;
    }

    /**
     * True when the device is online. Unlike the busy checks (isRunning, isLoading...), it lets
     * requests run side by side: the market index controller serves every page's requests at once.
     */
    protected boolean isReady() {
        return isConnected();
    }

    protected void showLoading() {
        running = true;
    }

    protected void startRequest() {
        showLoading();
    }

    protected void started() {
        showLoading();
    }

    protected void beginRequest() {
        showLoading();
    }

    protected void startLoading() {
        showLoading();
    }

    protected void startProgress() {
        showLoading();
    }

    protected void hideLoading() {
        running = false;
    }

    protected void finishRequest() {
        hideLoading();
    }

    protected void finished() {
        hideLoading();
    }

    protected void endRequest() {
        hideLoading();
    }

    protected void stopLoading() {
        hideLoading();
    }

    protected void stopProgress() {
        hideLoading();
    }

    protected void finish() {
        hideLoading();
    }

    protected void resetState() {
        hideLoading();
    }

    /**
     * Starts a request when none is running and the device is online, and says whether it did.
     * Offline, every mode but SILENT and DIALOG also tells the user.
     */
    protected synchronized boolean begin(Mode mode) {
        if (running) {
            return false;
        }
        if (!isConnected()) {
            if (mode == Mode.PANEL) {
                AppServices.register(new ErrorEvent(R.string.internet_connection_error_content, 268));
            }
            return false;
        }
        running = true;
        return true;
    }
}
