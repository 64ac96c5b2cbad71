package app.core;


import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the players list introduction dialog.
 */
@Getter
@AllArgsConstructor
public class PlayersListEvent {
    private DialogEventHandler.MessageCallback listener;
}
