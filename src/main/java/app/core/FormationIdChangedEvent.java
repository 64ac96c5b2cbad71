package app.core;

/**
 * The builder switched to another pitch layout.
 */
public class FormationIdChangedEvent {
}
