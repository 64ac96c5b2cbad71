package app.core;

import com.renvevan.model.not_obfuscated.PositionTactic;

/**
 * The role (short name) and focus stored for one pitch slot of a tactic.
 */
public class PlayerTactic extends PositionTactic {

    public PlayerTactic(String role, String focus) {
        super(role, focus);
    }
}
