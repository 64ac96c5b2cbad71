package app.core;

/**
 * Hands out the app-wide components; the Application implements it.
 */
public interface AppComponentProvider {

    DataStore getDataStore();

    /**
     * The same store, by the name the screens that navigate use.
     */
    default DataStore getNavigator() {
        return getDataStore();
    }

    /**
     * Screen-level tracking: an event code and its parameters go out as one TrackCommonEvent,
     * which AnalyticsManager sends on.
     */
    default Analytics getAnalytics() {
        return (code, params) -> {
            StringBuilder name = new StringBuilder(String.valueOf(code));
            for (String param : params) {
                name.append('_').append(param);
            }
            AppServices.register(new TrackCommonEvent(name.toString()));
        };
    }

    interface Analytics {
        void logEvent(int code, String... params);
    }
}
