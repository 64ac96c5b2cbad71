package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.PlayerInformationData;

/**
 * One level of an evolution's summary: the level's slot (its number and upgrades), the card before
 * and after the level, and the presenter that opens the level's path. Every level but the first
 * is spaced from the one above it.
 */
public class EvolutionLevelItem implements Countable {

    private final EvolutionSlotData slot;
    private PlayerInformationData oldPlayer;
    private PlayerInformationData newPlayer;
    private final boolean last;
    private final EvolutionSelectionListener pathListener;

    public EvolutionLevelItem(EvolutionSlotData slot, PlayerInformationData oldPlayer, PlayerInformationData newPlayer, boolean last, EvolutionSelectionListener pathListener) {
        this.slot = slot;
        this.oldPlayer = oldPlayer;
        this.newPlayer = newPlayer;
        this.last = last;
        this.pathListener = pathListener;
    }

    public EvolutionSlotData getSlot() {
        return slot;
    }

    public EvolutionLevelInfo getLevel() {
        return slot;
    }

    public PlayerInformationData getLeftPlayer() {
        return oldPlayer;
    }

    public PlayerInformationData getRightPlayer() {
        return newPlayer;
    }

    public void setOldPlayer(PlayerInformationData oldPlayer) {
        this.oldPlayer = oldPlayer;
    }

    public void setNewPlayer(PlayerInformationData newPlayer) {
        this.newPlayer = newPlayer;
    }

    public boolean isLast() {
        return last;
    }

    public EvolutionSelectionListener getPathListener() {
        return pathListener;
    }

    public boolean hasTopSpacing() {
        return slot != null && slot.getLevelNumber() > 1;
    }

    @Override
    public int getCount() {
        return R.layout.item_evolution_level;
    }
}
