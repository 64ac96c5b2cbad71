package app.core;

/**
 * The backend's user settings endpoints. The squad pitch creates it beside its player API; no
 * call of it is made from the code yet.
 */
public interface UserSettings {
}
