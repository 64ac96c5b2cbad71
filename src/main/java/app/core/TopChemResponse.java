package app.core;

/**
 * The answer to a player's top chemistry request, carried by GetPlayerTopChemReturnedEvent.
 */
public class TopChemResponse {
}
