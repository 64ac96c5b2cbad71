package app.core;

/**
 * Closes the player picker's search and the picker with it.
 */
public class CloseCommunitySearchEvent {
}
