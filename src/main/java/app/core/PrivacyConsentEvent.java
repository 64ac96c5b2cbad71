package app.core;

public class PrivacyConsentEvent {
}
