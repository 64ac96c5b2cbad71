package app.core;

/**
 * A slot's role short name and focus as the tactic builder writes it into a PositionTacticMap.
 */
public class PositionTacticValue extends PlayerTactic {

    public PositionTacticValue(String role, String focus) {
        super(role, focus);
    }
}
