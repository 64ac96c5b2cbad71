package app.core;

import java.util.LinkedHashMap;

/**
 * A tactic's per-slot roles, keyed by slot number 1 to 11 (the n of "cardlidn"). Absent slots
 * have no entry.
 */
public class PlayerTactics extends LinkedHashMap<Integer, PlayerTactic> {

    public PlayerTactic get(int slot) {
        return super.get(slot);
    }

    public void set(int slot, PlayerTactic playerTactic) {
        put(slot, playerTactic);
    }
}
