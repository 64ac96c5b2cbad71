/*
 * Callback contract for session notifications: named warnings, key updates and events, a readiness
 * check, failed requests and raw messages.
 */
package app.core;

public interface SessionCallback {
    public void onWarning(String name, String value);
    public void onKeyUpdated(String name, String value);
    public void onSessionEvent(String name, String value);
    public boolean isReady();
    public void onRequestFailed(String data);
    public void onMessage(String data);
}
