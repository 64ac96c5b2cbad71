package app.core;

import com.renvevan.mvp.builder.player_options.BuilderPlayerOptionsDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the options of a player placed on the squad builder's pitch: the slot's position,
 * whether extras are hidden while filling the pitch, the player's chemistry, the builder's
 * selection mode, whether the card is untradable, and the listener of the chosen option.
 */
@Getter
@AllArgsConstructor
public class BuilderPlayerOptionsEvent {
    private PlayerInformationData player;
    private String position;
    private boolean fillPitch;
    private int chemistry;
    private int selectionType;
    private boolean untradable;
    private BuilderPlayerOptionsDialog.PlayerOptionsListener listener;
}
