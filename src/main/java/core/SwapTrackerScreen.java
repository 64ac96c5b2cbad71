package core;

import app.core.EventCallback;

/**
 * One tab of the swap tracker: its rows, counts and completed marks.
 */
public interface SwapTrackerScreen extends EventCallback {
}
