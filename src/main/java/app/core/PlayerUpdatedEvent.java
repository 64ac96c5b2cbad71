package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;

/**
 * Posted when the shown player's details changed, with that player.
 */
@Getter
public class PlayerUpdatedEvent {
    private SearchPlayer player;
}
