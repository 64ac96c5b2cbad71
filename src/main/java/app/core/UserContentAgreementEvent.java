package app.core;

/**
 * Asks DialogEventHandler to show its dialog; carries no values.
 */
public class UserContentAgreementEvent {
}
