package common;

/**
 * Asks for the soft keyboard to be hidden (the counterpart of ShowKeyboardEvent).
 */
public class HideKeyboardEvent {
}
