package app.core;

/**
 * Posted when the SDK's server refuses the signed-in user's credentials.
 */
public class CredentialRefusedEvent {
}
