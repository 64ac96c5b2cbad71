package app.core;

/**
 * Sticky marker: the next squad update changed nothing that needs a refresh of the squad views.
 */
public class SquadDirtyEvent {
}
