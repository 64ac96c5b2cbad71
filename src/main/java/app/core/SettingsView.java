package app.core;

/**
 * The settings screen as the account settings presenter sees it.
 */
public interface SettingsView {

    void updatePlatformDescription();

    void setPersonalizedAdvertising(boolean enabled);

    /**
     * state: "connected", "expired" or null; count: the EA sign-in attempts left; reconnection:
     * whether the connection may be renewed.
     */
    void showAccountState(String state, Integer count, Boolean reconnection);

    void startEaLogin();
}
