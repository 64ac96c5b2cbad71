package core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The builder's player options closed: player is the player an action was chosen for (null when
 * none), dismissed tells that the options were closed without an action.
 */
@Getter
@AllArgsConstructor
public class BuilderEvent {
    private SearchPlayer player;
    private boolean dismissed;
}
