/*
 * A squad slot holding a ChemStyle, pitch coordinates, a slot index and a label. Lombok adds
 * getters for player, pitchX, pitchY and label, setters only for player and pitchX, and
 * constructors with no arguments or all five fields. isSamePosition compares two slots by
 * coordinates and by the occupant's id.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
public class SquadSlot {
    @Getter
    @Setter
    private ChemStyle player;
    @Getter
    @Setter
    private int pitchX;
    @Getter
    private int pitchY;
    /**
     * It has no getter or setter, so it is only ever set by the constructors.
     */
    private int slotIndex;
    @Getter
    private String label;

    /**
     * This four-argument form leaves label null.
     */
    public SquadSlot(ChemStyle player, int pitchX, int pitchY, int slotIndex) {
        this.player = player;
        this.pitchX = pitchX;
        this.pitchY = pitchY;
        this.slotIndex = slotIndex;
        label = null;
    }

    /**
     * Slots match when the coordinates are equal and either both are empty or both hold a
     * ChemStyle with equal ids. For example, two empty slots at (3, 5) match. If either slot is
     * empty while the other is filled, or this occupant's id is null, the result is false.
     */
    public boolean isSamePosition(SquadSlot other) {
        if (other == null) {
            return false;
        }
        if (pitchX == other.pitchX && pitchY == other.pitchY) {
            if (player == null && other.player == null) {
                return true;
            }
            if (player != null && other.player != null) {
                if (player.getId() != null && player.getId().equals(other.player.getId())
                        && pitchX == other.getPitchX() && pitchY == other.getPitchY()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The compare screen's names for the same fields: the chem style is kept in player, the
     * rating (player count) in pitchX and the chemistry (favourite count) in pitchY.
     */
    public ChemStyle getChemStyle() {
        return player;
    }

    public void setChemStyleData(ChemStyle chemStyle) {
        player = chemStyle;
    }

    public int getRating() {
        return pitchX;
    }

    public int getChemistry() {
        return pitchY;
    }

    /**
     * Returns the same pitchX value as getRating, under the compare screen's player-count name.
     */
    public int getPlayerCount() {
        return pitchX;
    }

    public int getFavoriteCount() {
        return pitchY;
    }
}
