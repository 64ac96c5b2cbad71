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
}
