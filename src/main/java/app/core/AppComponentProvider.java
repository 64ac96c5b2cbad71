package app.core;

/**
 * Hands out the app-wide components; the Application implements it.
 */
public interface AppComponentProvider {

    DataStore getDataStore();
}
