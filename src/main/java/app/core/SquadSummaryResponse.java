package app.core;

/**
 * A squad's summary, as SquadService answers fetchSquadSummary.
 */
public class SquadSummaryResponse {
}
