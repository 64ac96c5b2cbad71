package app.core;

/**
 * A squad's data, as SquadService answers fetchSquad.
 */
public class SquadDataResponse {
}
