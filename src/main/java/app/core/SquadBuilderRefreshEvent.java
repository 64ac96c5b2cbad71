package app.core;

/**
 * Posted to the squad builder's filter screen; carries nothing.
 */
public class SquadBuilderRefreshEvent {
}
