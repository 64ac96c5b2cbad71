package app.core;

import com.renvevan.model.not_obfuscated.Squad;

import lombok.Getter;

/**
 * The squad on the pitch with what changed; held sticky by AppServices, so the builder reads the current squad from it.
 */
@Getter
public class SquadUpdateEvent {
    private boolean silent;
    private boolean forceRebuild;
    private Squad squad;
    private boolean keepPlayers;
    private boolean toggled;
    private boolean chemToggled;
    private boolean infoToggle;
    private String cardId;
    private String version;
    private String formation;

    public SquadUpdateEvent(Squad squad) {
        this(false, false, squad, false, false, false, false, null, null);
    }

    public SquadUpdateEvent(Squad squad, boolean infoToggle) {
        this(false, false, squad, false, false, false, infoToggle, null, null);
    }

    public SquadUpdateEvent(boolean silent, Squad squad) {
        this(silent, false, squad, false, false, false, false, null, null);
    }

    public SquadUpdateEvent(boolean silent, boolean forceRebuild, Squad squad) {
        this(silent, forceRebuild, squad, false, false, false, false, null, null);
    }

    /**
     * A formation change without a squad yet.
     */
    public SquadUpdateEvent(boolean silent, boolean forceRebuild, boolean keepPlayers, String formation) {
        this(silent, forceRebuild, null, keepPlayers, false, false, false, null, null);
        this.formation = formation;
    }

    public SquadUpdateEvent(boolean silent, boolean forceRebuild, Squad squad, boolean keepPlayers, boolean toggled, boolean chemToggled, boolean infoToggle) {
        this(silent, forceRebuild, squad, keepPlayers, toggled, chemToggled, infoToggle, null, null);
    }

    public SquadUpdateEvent(boolean silent, boolean forceRebuild, Squad squad, boolean keepPlayers, boolean toggled, boolean chemToggled, boolean infoToggle, String cardId) {
        this(silent, forceRebuild, squad, keepPlayers, toggled, chemToggled, infoToggle, cardId, null);
    }

    public SquadUpdateEvent(boolean silent, boolean forceRebuild, Squad squad, boolean keepPlayers, boolean toggled, boolean chemToggled, boolean infoToggle, String cardId, String version) {
        this.silent = silent;
        this.forceRebuild = forceRebuild;
        this.squad = squad;
        this.keepPlayers = keepPlayers;
        this.toggled = toggled;
        this.chemToggled = chemToggled;
        this.infoToggle = infoToggle;
        this.cardId = cardId;
        this.version = version;
    }

    // The squad pitch presenter names the same flags after what it does with them.

    public boolean isDisabled() {
        return silent;
    }

    public boolean isSkipAutoPosition() {
        return forceRebuild;
    }

    public boolean isKeepState() {
        return keepPlayers;
    }

    public boolean getInfoToggle() {
        return infoToggle;
    }

    public String getFormationName() {
        return formation != null ? formation : squad != null ? squad.getFormation() : null;
    }
}
