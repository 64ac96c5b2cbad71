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
    private int pitchVersion;
    private int infoToggleMode;

    public SquadUpdateEvent(Squad squad) {
        this(false, false, squad, false, false, false, false, null, null);
    }

    /**
     * A card's info switch: the pitch shows every card in the card's info mode (infoToggleMode).
     */
    public SquadUpdateEvent(Squad squad, int infoToggleMode) {
        this(false, false, squad, false, false, false, true, null, null);
        this.infoToggleMode = infoToggleMode;
    }

    /**
     * The pitch's own re-bind after a rebuild, tagged with the pitch layout it was built for.
     */
    public SquadUpdateEvent(boolean silent, boolean forceRebuild, Squad squad, boolean keepPlayers, boolean toggled, boolean chemToggled, boolean infoToggle, String cardId, int pitchVersion) {
        this(silent, forceRebuild, squad, keepPlayers, toggled, chemToggled, infoToggle, cardId, null);
        this.pitchVersion = pitchVersion;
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
     * A switch of the builder's pitch layout (pitchVersion) without a squad yet.
     */
    /**
     * The squad menu's chemistry switch: the pitch is redrawn with the chemistry shown or hidden.
     */
    public SquadUpdateEvent(boolean silent, boolean forceRebuild, boolean keepPlayers, boolean chemToggled) {
        this(silent, forceRebuild, null, keepPlayers, false, chemToggled, false, null, null);
    }

    public SquadUpdateEvent(boolean silent, boolean forceRebuild, boolean keepPlayers, int pitchVersion) {
        this(silent, forceRebuild, null, keepPlayers, false, false, false, null, null);
        this.pitchVersion = pitchVersion;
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

    /** The info mode of the card that switched it; 0 when no card did. */
    public int getInfoToggle() {
        return infoToggleMode;
    }

    public String getFormationName() {
        return formation != null ? formation : squad != null && squad.getFormation() != null ? squad.getFormation().getName() : null;
    }
}
