package app.core;

/**
 * The slot map the tactic builder fills from the pitch before saving or publishing a tactic.
 */
public class PositionTacticMap extends PlayerTactics {
}
